package unnamed;

/**
 * Stand-in for the host's Item: the items list, with the items the mod names and a few more of
 * the game's items by id and name.
 */
public class wk {

    /** itemsList */
    public static final wk[] f = new wk[32000];

    /** itemID */
    public final int cp;
    final String name;

    /** leather cap, tunic, pants and boots */
    public static final wk W = new wk(298, "Leather Cap"), X = new wk(299, "Leather Tunic"),
            Y = new wk(300, "Leather Pants"), Z = new wk(301, "Leather Boots");
    /** writable book, written book */
    public static final wk bH = new wk(386, "Book and Quill"), bG = new wk(387, "Written Book");
    /** skull */
    public static final wk bR = new wk(397, "Head");
    /** firework rocket, firework star, enchanted book */
    public static final wk bV = new wk(401, "Firework Rocket"), bW = new wk(402, "Firework Star"),
            bX = new wk(403, "Enchanted Book");

    wk(int id, String name) {
        cp = id;
        this.name = name;
        f[id] = this;
    }

    static {
        for (String item : ("256 Iron Shovel|257 Iron Pickaxe|258 Iron Axe|259 Flint and Steel|260 Apple|261 Bow"
                + "|262 Arrow|263 Coal|264 Diamond|265 Iron Ingot|266 Gold Ingot|267 Iron Sword|268 Wooden Sword"
                + "|272 Stone Sword|276 Diamond Sword|277 Diamond Shovel|278 Diamond Pickaxe|279 Diamond Axe|280 Stick"
                + "|281 Bowl|287 String|288 Feather|289 Gunpowder|297 Bread|310 Diamond Helmet|311 Diamond Chestplate"
                + "|312 Diamond Leggings|313 Diamond Boots|322 Golden Apple|331 Redstone|339 Paper|340 Book"
                + "|341 Slimeball|346 Fishing Rod|351 Dye|352 Bone|357 Cookie|364 Steak|368 Ender Pearl|373 Potion"
                + "|381 Eye of Ender|384 Bottle o' Enchanting|388 Emerald|399 Nether Star").split("\\|")) {
            new wk(Integer.parseInt(item.substring(0, item.indexOf(' '))), item.substring(item.indexOf(' ') + 1));
        }
    }
}
