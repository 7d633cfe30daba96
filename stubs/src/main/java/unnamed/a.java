package unnamed;

/**
 * Stand-in for the host's EnumChatFormatting.
 */
public class a {

    /** GRAY */
    public static final String h = "\u00a77";
}
