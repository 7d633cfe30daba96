package unnamed;

/**
 * Stand-in for the host's Slot: one place of an inventory, shown at (h, i) on its screen.
 */
public class ul {

    /** inventory */
    public final lt f;
    private final int index;
    /** slotNumber, xDisplayPosition, yDisplayPosition */
    public int g, h, i;

    public ul(lt inventory, int index, int x, int y) {
        f = inventory;
        this.index = index;
        h = x;
        i = y;
    }

    /** getStack */
    public wm c() {
        return f.a(index);
    }

    /** putStack */
    public void c(wm stack) {
        f.a(index, stack);
    }

    /** getHasStack */
    public boolean d() {
        return c() != null;
    }
}
