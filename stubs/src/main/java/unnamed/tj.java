package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the host's Container: its slots, numbered in the order they are added.
 */
public class tj {

    public List<ul> inventorySlots = new ArrayList<ul>();

    /** addSlotToContainer */
    protected ul a(ul slot) {
        slot.g = inventorySlots.size();
        inventorySlots.add(slot);
        return slot;
    }

    /** getSlot */
    public ul a(int index) {
        return inventorySlots.get(index);
    }
}
