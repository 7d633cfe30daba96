package unnamed;

/**
 * Stand-in for the host's ScaledResolution: the largest whole scale that leaves the screen at
 * least 320 x 240.
 */
public class ScaledResolution {

    private final int width, height;

    public ScaledResolution(avy settings, int displayWidth, int displayHeight) {
        int scale = 1;
        while (displayWidth / (scale + 1) >= 320 && displayHeight / (scale + 1) >= 240) {
            scale++;
        }
        width = (displayWidth + scale - 1) / scale;
        height = (displayHeight + scale - 1) / scale;
    }

    public int getScaledWidth() {
        return width;
    }

    public int getScaledHeight() {
        return height;
    }
}
