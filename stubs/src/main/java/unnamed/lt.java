package unnamed;

/**
 * Stand-in for the host's IInventory: a fixed number of stack places.
 */
public class lt {

    private final wm[] stacks;

    public lt(int size) {
        stacks = new wm[size];
    }

    /** getStackInSlot */
    public wm a(int index) {
        return stacks[index];
    }

    /** setInventorySlotContents */
    public void a(int index, wm stack) {
        stacks[index] = stack;
    }
}
