/*
 * getName here gives the plain English name, where the game's returns an unlocalized translation
 * key.
 */
package unnamed;

/**
 * Stand-in for the host's Enchantment: the enchantments list by id.
 */
public class yz {

    /** enchantmentsList */
    public static final yz[] b = new yz[256];

    /** effectId */
    public final int z;
    private final String name;

    yz(int id, String name) {
        z = id;
        this.name = name;
        b[id] = this;
    }

    /** getName: the key bo.a translates. */
    public String a() {
        return name;
    }

    static {
        for (String enchantment : ("0 Protection|1 Fire Protection|2 Feather Falling|3 Blast Protection"
                + "|4 Projectile Protection|5 Respiration|6 Aqua Affinity|7 Thorns|16 Sharpness|17 Smite"
                + "|18 Bane of Arthropods|19 Knockback|20 Fire Aspect|21 Looting|32 Efficiency|33 Silk Touch"
                + "|34 Unbreaking|35 Fortune|48 Power|49 Punch|50 Flame|51 Infinity").split("\\|")) {
            int space = enchantment.indexOf(' ');
            new yz(Integer.parseInt(enchantment.substring(0, space)), enchantment.substring(space + 1));
        }
    }
}
