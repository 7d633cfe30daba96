package unnamed;

/**
 * Stand-in for the host's StringTranslate. The stand-in's names are already in English, its one
 * language, so a key translates to itself.
 */
public class bo {

    /** translateToLocal */
    public static String a(String key) {
        return key;
    }
}
