package unnamed;

/**
 * Stand-in for the host's ChatAllowedCharacters.
 */
public class v {

    /** isAllowedCharacter: printable characters other than the section sign. */
    public static boolean a(char c) {
        return c >= ' ' && c != '\u00a7' && c != 127;
    }
}
