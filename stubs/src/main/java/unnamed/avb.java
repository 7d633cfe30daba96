package unnamed;

/**
 * Stand-in for the host's RenderHelper: no-ops, as the renderer is a stand-in.
 */
public class avb {

    public static void a() {
    }

    public static void b() {
    }

    public static void c() {
    }
}
