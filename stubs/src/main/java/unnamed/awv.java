package unnamed;

/**
 * Stand-in for the host's FontRenderer. It draws nothing, as the renderer is a stand-in, but
 * measures text: 6 px a character, 4 px a space, and a section sign with the code after it is an
 * invisible format code.
 */
public class awv {

    public awv(avy settings, String fontTexture, bge renderEngine, boolean unicode) {
    }

    /** drawStringWithShadow: returns the x where the text ends. */
    public int a(String text, int x, int y, int color) {
        return a(text, x, y, color, true);
    }

    /** drawString */
    public int a(String text, int x, int y, int color, boolean shadow) {
        return x + a(text);
    }

    /** getStringWidth */
    public int a(String text) {
        int width = 0;
        for (int n = 0; n < text.length(); n++) {
            if (text.charAt(n) == '\u00a7' && n + 1 < text.length()) {
                n++;
            } else {
                width += a(text.charAt(n));
            }
        }
        return width;
    }

    /** getCharWidth */
    public int a(char c) {
        return c == ' ' ? 4 : 6;
    }
}
