/*
 * Lines here are fixed English text, where the game's firework charge tooltip builds them from
 * translation keys.
 */
package unnamed;

import java.util.List;

/**
 * Stand-in for the host's ItemFireworkCharge: the description lines of one explosion.
 */
public class wb {

    private static final String[] shapes = {"Small Ball", "Large Ball", "Star-shaped", "Creeper-shaped", "Burst"};
    private static final String[] colors = {"Black", "Red", "Green", "Brown", "Blue", "Purple", "Cyan",
            "Light Gray", "Gray", "Pink", "Lime", "Yellow", "Light Blue", "Magenta", "Orange", "White"};

    /** Adds the shape, the colours, the fade colours, trail and twinkle. */
    public static void a(bs explosion, List lines) {
        byte type = explosion.c("Type");
        lines.add(type >= 0 && type < shapes.length ? shapes[type] : "Unknown Shape");
        lines.add(names(explosion.k("Colors")));
        if (explosion.k("FadeColors").length > 0) {
            lines.add("Fade to " + names(explosion.k("FadeColors")));
        }
        if (explosion.n("Trail")) {
            lines.add("Trail");
        }
        if (explosion.n("Flicker")) {
            lines.add("Twinkle");
        }
    }

    private static String names(int[] rgb) {
        StringBuilder names = new StringBuilder();
        for (int color : rgb) {
            int dye = 0;
            while (dye < 16 && vt.c[dye] != color) {
                dye++;
            }
            names.append(names.length() > 0 ? ", " : "").append(dye < 16 ? colors[dye] : "Custom");
        }
        return names.toString();
    }
}
