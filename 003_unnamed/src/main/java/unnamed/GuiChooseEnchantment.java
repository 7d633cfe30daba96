/*
 * Edits a list of id and level pairs kept under tagName in the compound ench, plus a flag glowie
 * that can only be changed while that list is empty. A_ loads the pairs into enchants and builds
 * two scroll boxes whose drawString reads rows straight from possibleEnchants and enchants, so
 * every change to enchants is followed by add() or remove() on enchantsChosenBox to keep its count
 * in step. a(awg) dispatches on button.f: 7201 adds the selected id with the typed level, 7202
 * removes the selected pair, 7203 flips glowie, and 7200 calls save(ench) and then
 * this.g.a(parent).
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class GuiChooseEnchantment extends GuiWithTextBoxes {

    axr parent;
    private bs ench;
    private GuiScrollBox enchantListBox;
    private GuiScrollBox enchantsChosenBox;
    private aws level;
    private boolean formatError;
    private awg glowieButton;
    private boolean glowie = false;
    private int addX;
    private int addY;
    private String tagName;

    public ArrayList enchants = new ArrayList();
    /**
     * The ids offered in the left box, indexed by enchantListBox.selected; that box gets one row
     * per element here.
     */
    public short[] possibleEnchants = new short[]{0, 1, 2, 3, 4, 5, 6, 7, 16, 17, 18, 19, 20, 21, 32, 33, 34, 35, 48, 49, 50, 51};

    public GuiChooseEnchantment(bs ench, axr parent, String tagListName) {
        this.parent = parent;
        this.ench = ench;
        this.tagName = tagListName;

    }

    /**
     * Every widget is placed from addX = h / 2 - 208 and addY = i / 2 - 126; with h = 854 and i =
     * 480 that gives addX 219 and addY 114.
     */
    public void A_() {
        this.addX = h / 2 - 208;
        this.addY = this.i / 2 - 126;
        // The tag being present, even as an empty list, is what turns glowie on. This is how
        // save() records the effect with no enchantments. Its entries are loaded anew each time.
        enchants.clear();
        if (ench.b(tagName)) {
            ca effects = ench.m(tagName);
            for (int i = 0; i < effects.c(); i++) {
                short id = ((bs) effects.b(i)).d("id");
                short level = ((bs) effects.b(i)).d("lvl");
                enchants.add(new short[]{id, level});
            }
            glowie = true;
        } else {
            glowie = false;
        }
        k.add(new awg(7200, h / 2 - 50, this.i - addY - 20, 100, 20, "Done"));
        enchantListBox = new GuiScrollBox(addX, addY, 135, 220, possibleEnchants.length, 10) {
            public void drawString(int i, int y) {
                m.a(getNameFromEnchant(possibleEnchants[i]), this.xPos + 3, y + 1, 16777215, false);
            }
        };
        enchantListBox.selected = 0;
        enchantsChosenBox = new GuiScrollBox(addX + 140, addY, 165, 220, enchants.size(), 20){
            public void drawString(int i, int y) {
                m.a("" + getNameFromEnchant((short) ((short[])enchants.get(i))[0]) + " " + getLvlFromInt((int) ((short[])enchants.get(i))[1]), this.xPos + 3, y + 1, 16777215, false);
            }
        };
        enchantsChosenBox.selected = 0;
        level = new GuiNamedTextField(this.m, this.h - addX - 100, addY + 70, 100, 10, "Enchant Level");
        level.a("1");
        textFields.add(level);
        k.add(new awg(7201, this.h - addX - 100, addY, 100, 20, "Add Enchant"));
        k.add(new awg(7202, this.h - addX - 100, addY + 30, 100, 20, "Remove Enchant"));
        ((awg) k.get(k.size() - 1)).g = enchants.size() != 0;

        // A non-empty list forces glowie on, and the 7203 toggle gets g only while the list is
        // empty.
        glowie = enchants.size() == 0 ? glowie : true;
        glowieButton = new awg(7203, this.h - addX - 102, addY + 90, 104, 20, "Enchant Effect: " + (glowie ? "On" : "Off"));
        glowieButton.g = enchants.size() == 0;
        k.add(glowieButton);
        super.A_();
    }

    /**
     * The dispatch runs only when button.g is true, but the glowie refresh after it runs on every
     * call, so the toggle text and its g follow the current list.
     */
    protected void a(awg button) {
        if (button.g)
            if (button.f == 7200) {
                save(ench);
                this.g.a(this.parent);
            } else if (button.f == 7201) {
                try {
                    // Adds the selected id with the level parsed from the field: "5" gives {id,
                    // 5}, while "abc", or "40000", which does not fit a short, throws, adds
                    // nothing and sets formatError.
                    enchants.add(new short[]{possibleEnchants[enchantListBox.selected], Short.parseShort(this.level.b())});
                    this.formatError = false;
                    getButtonFromId(7202).g = true;
                    enchantsChosenBox.add();
                } catch (Exception e) {
                    e.printStackTrace();
                    this.formatError = true;
                }
            } else if (button.f == 7202) {
                // Removes the pair at the selected row; if the selection then lies past the end it
                // goes back to row 0, so three pairs with row 2 selected leave two pairs and
                // selection 0.
                enchants.remove(enchantsChosenBox.selected);
                if (enchants.size() < enchantsChosenBox.selected + 1)
                    enchantsChosenBox.selected = 0;
                if (enchants.size() == 0)
                    getButtonFromId(7202).g = false;
                enchantsChosenBox.remove();
            } else if (button.f == 7203) {
                System.out.println("1" + glowie);
                glowie = !glowie;
                System.out.println("1" + glowie);
            } else {
                System.out.println(button.f);
            }
        if (enchants.size() != 0){
            glowie = true;
            glowieButton.g = false;
        } else {
            glowieButton.g = true;
        }

        glowieButton.e = "Enchant Effect: " + (glowie ? "On" : "Off");

        super.a(button);
    }

    public void a(int par1, int par2, float par3) {
        c(0);
        enchantListBox.draw(par1, par2);
        enchantsChosenBox.draw(par1, par2);
        enchantListBox.update(par1, par2);
        enchantsChosenBox.update(par1, par2);
        if (formatError) {
            this.a(m, "One of the numbers is formated wrong.", h / 2, this.i - 30, 16755370);
        }
        super.a(par1, par2, par3);
    }

    public void a(int par1, int par2, int par3) {
        super.a(par1, par2, par3);
        enchantListBox.mouseClick(par1, par2);
        enchantsChosenBox.mouseClick(par1, par2);

    }

    /**
     * Each pair becomes a compound with "id" and "lvl" in a new list stored under tagName. With no
     * pairs, glowie chooses between storing an empty list and calling tagCompound.o(tagName). The
     * same compound that was passed in is returned.
     */
    private bs save(bs tagCompound) {
        if (!enchants.isEmpty()) {
            ca list = new ca();
            for (Iterator iterator = enchants.iterator(); iterator.hasNext(); ) {
                short[] enchant = (short[]) (short[]) iterator.next();

                bs tags = new bs();
                tags.a("id", enchant[0]);
                tags.a("lvl", enchant[1]);

                list.a(tags);
            }

            tagCompound.a(tagName, list);
        } else {
            System.out.println(glowie);
            if (!glowie)
                tagCompound.o(tagName);
            else
                tagCompound.a(tagName, new ca());
        }

        return tagCompound;
    }
}
