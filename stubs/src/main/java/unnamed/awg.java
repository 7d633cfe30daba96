package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Stand-in for the host's GuiButton. Drawing is a no-op, as the renderer is a stand-in.
 */
public class awg extends Gui {

    /** width, height */
    protected int a, b;
    /** xPosition, yPosition */
    public int c, d;
    /** displayString */
    public String e;
    /** id */
    public int f;
    /** enabled, drawButton (visible) */
    public boolean g = true, h = true;

    public awg(int id, int x, int y, int width, int height, String text) {
        f = id;
        c = x;
        d = y;
        a = width;
        b = height;
        e = text;
    }

    /** drawButton */
    public void a(Minecraft mc, int mouseX, int mouseY) {
    }

    public boolean mousePressed(Minecraft mc, int x, int y) {
        return g && h && x >= c && y >= d && x < c + a && y < d + b;
    }
}
