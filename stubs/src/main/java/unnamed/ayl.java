package unnamed;

/**
 * Stand-in for the host's GuiContainer: a 176 x 166 screen, centred, over a container's slots.
 */
public class ayl extends axr {

    public tj inventorySlots;
    public int guiLeft;
    public int guiTop;

    public ayl(tj container) {
        inventorySlots = container;
    }

    public void A_() {
        guiLeft = (h - 176) / 2;
        guiTop = (i - 166) / 2;
    }
}
