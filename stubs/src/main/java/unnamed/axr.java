package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/**
 * Stand-in for the host's GuiScreen: holds the screen's size, buttons and font, hands clicks on
 * enabled buttons to a(awg), and closes on Escape.
 */
public class axr extends Gui {

    /** mc */
    public Minecraft g;
    /** width, height */
    public int h, i;
    /** buttonList */
    protected List k = new ArrayList();
    /** fontRenderer */
    public awv m;

    /** Called by the host when the screen is shown: setWorldAndResolution. */
    public void a(Minecraft mc, int width, int height) {
        g = mc;
        m = mc.fontRenderer;
        h = width;
        i = height;
        k.clear();
        A_();
    }

    /** initGui */
    public void A_() {
    }

    /** drawScreen */
    public void a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : k) {
            ((awg) button).a(g, mouseX, mouseY);
        }
    }

    /** keyTyped */
    protected void a(char c, int key) {
        if (key == Keyboard.KEY_ESCAPE) {
            g.a((axr) null);
        }
    }

    /** mouseClicked: the first enabled, visible button under the cursor is pressed. */
    protected void a(int x, int y, int mouseButton) {
        if (mouseButton == 0) {
            for (Object button : k) {
                if (((awg) button).mousePressed(g, x, y)) {
                    a((awg) button);
                    return;
                }
            }
        }
    }

    /** actionPerformed */
    protected void a(awg button) {
    }

    public void updateScreen() {
    }

    /** onGuiClosed */
    public void b() {
    }

    /** drawWorldBackground */
    public void c(int tint) {
        e();
    }

    /** drawDefaultBackground */
    public void e() {
    }

    /** The current mouse event, in screen coordinates. */
    public void handleMouseInput() {
        if (Mouse.getEventButtonState()) {
            a(Mouse.getEventX() * h / g.c, i - Mouse.getEventY() * i / g.d - 1, Mouse.getEventButton());
        }
    }

    /** The current keyboard event. */
    public void handleKeyboardInput() {
        if (Keyboard.getEventKeyState()) {
            a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }
}
