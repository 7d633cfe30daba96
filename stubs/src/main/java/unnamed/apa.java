package unnamed;

/**
 * Stand-in for the host's Block: the blocks list, with a few of the game's blocks by id and name.
 */
public class apa {

    /** blocksList */
    public static final apa[] r = new apa[4096];

    public final int blockID;
    final String name;

    apa(int id, String name) {
        blockID = id;
        this.name = name;
        // A second block with the same id silently replaces the first here, where the game's Block
        // constructor throws for an occupied id.
        r[id] = this;
    }

    static {
        for (String block : ("1 Stone|2 Grass Block|3 Dirt|4 Cobblestone|5 Wooden Planks|6 Sapling|7 Bedrock|12 Sand"
                + "|13 Gravel|14 Gold Ore|15 Iron Ore|16 Coal Ore|17 Wood|18 Leaves|19 Sponge|20 Glass|21 Lapis Lazuli Ore"
                + "|22 Lapis Lazuli Block|24 Sandstone|35 Wool|41 Block of Gold|42 Block of Iron|45 Bricks|46 TNT"
                + "|47 Bookshelf|48 Moss Stone|49 Obsidian|50 Torch|54 Chest|56 Diamond Ore|57 Block of Diamond"
                + "|58 Crafting Table|61 Furnace|65 Ladder|73 Redstone Ore|79 Ice|80 Snow|81 Cactus|82 Clay|86 Pumpkin"
                + "|87 Netherrack|88 Soul Sand|89 Glowstone|98 Stone Bricks|103 Melon|112 Nether Brick|121 End Stone"
                + "|133 Block of Emerald|152 Block of Redstone|155 Block of Quartz").split("\\|")) {
            new apa(Integer.parseInt(block.substring(0, block.indexOf(' '))), block.substring(block.indexOf(' ') + 1));
        }
    }
}
