package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's ItemStack: id, count, damage and tags.
 */
public class wm {

    /** stackSize */
    public int a;
    /** itemID */
    public int c;
    /** stackTagCompound */
    public bs d;
    private int damage;

    public wm(apa block) {
        this(block.blockID, 1, 0);
    }

    public wm(wk item) {
        this(item.cp, 1, 0);
    }

    public wm(wk item, int count, int damage) {
        this(item.cp, count, damage);
    }

    public wm(int id, int count, int damage) {
        c = id;
        a = count;
        this.damage = damage;
    }

    /** getItemDamage */
    public int k() {
        return damage;
    }

    /** setItemDamage */
    public void b(int damage) {
        this.damage = damage;
    }

    /** hasTagCompound */
    public boolean p() {
        return d != null;
    }

    private bs tag() {
        if (d == null) {
            d = new bs();
        }
        return d;
    }

    /** setItemName: the display name. */
    public void c(String name) {
        if (!tag().b("display")) {
            d.a("display", new bs());
        }
        d.l("display").a("Name", name);
    }

    /** setRepairCost */
    public void c(int cost) {
        tag().a("RepairCost", cost);
    }

    /** getTooltip: the display name, else the block's or item's name, then the lore lines. */
    public List a(EntityPlayer player, boolean advanced) {
        // The player and advanced arguments are ignored here; the game also lists enchantments
        // and, when advanced, the item id.
        List lines = new ArrayList();
        bs display = p() ? d.l("display") : new bs();
        lines.add(display.b("Name") ? display.i("Name") : c < 256 ? apa.r[c].name : wk.f[c].name);
        for (int n = 0; n < display.m("Lore").c(); n++) {
            lines.add(((ce) display.m("Lore").b(n)).a);
        }
        return lines;
    }

    /** getRarity */
    public EnumRarity v() {
        // Always common here, where the game takes the item's rarity, raised for enchanted stacks.
        return EnumRarity.common;
    }

    public bs writeToNBT(bs compound) {
        compound.a("id", (short) c);
        compound.a("Count", (byte) a);
        compound.a("Damage", (short) damage);
        if (d != null) {
            compound.a("tag", d);
        }
        return compound;
    }

    public static wm loadItemStackFromNBT(bs compound) {
        wm stack = new wm(compound.d("id"), compound.c("Count"), compound.d("Damage"));
        if (compound.b("tag")) {
            stack.d = compound.l("tag");
        }
        return stack;
    }
}
