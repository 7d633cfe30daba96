package unnamed;

/**
 * Stand-in for the host's RenderItem: no-ops, as the renderer is a stand-in.
 */
public class bhj {

    /** zLevel */
    public float f;

    /** renderItemAndEffectIntoGUI */
    public void b(awv font, bge engine, wm stack, int x, int y) {
    }

    /** renderItemOverlayIntoGUI */
    public void a(awv font, bge engine, wm stack, int x, int y, String text) {
    }
}
