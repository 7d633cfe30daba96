package unnamed;

/**
 * Stand-in for the host's EnumRarity: the colour code of a stack's name.
 */
public class EnumRarity {

    static final EnumRarity common = new EnumRarity(15);

    /** rarityColor */
    public final int e;

    EnumRarity(int color) {
        e = color;
    }
}
