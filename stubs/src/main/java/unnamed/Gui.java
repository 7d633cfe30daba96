package unnamed;

/**
 * Stand-in for the host's Gui base class. The renderer is a stand-in, so its drawing helpers draw
 * nothing; text goes through the font renderer, which measures it.
 */
public class Gui {

    /** zLevel */
    protected float j;

    /** drawRect */
    public static void a(int x1, int y1, int x2, int y2, int color) {
    }

    /** drawGradientRect */
    protected void a(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
    }

    /** drawCenteredString */
    public void a(awv font, String text, int x, int y, int color) {
        font.a(text, x - font.a(text) / 2, y, color);
    }

    /** drawString */
    public void b(awv font, String text, int x, int y, int color) {
        font.a(text, x, y, color);
    }

    /** drawTexturedModalRect */
    public void b(int x, int y, int u, int v, int width, int height) {
    }
}
