package unnamed;

/**
 * Stand-in for the host's OpenGlHelper: no-ops, as the renderer is a stand-in.
 */
public class bkn {

    /** lightmapTexUnit */
    public static int b;

    public static void a(int unit, float x, float y) {
    }
}
