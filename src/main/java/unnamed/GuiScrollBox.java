package unnamed;

import org.lwjgl.input.Mouse;

/**
 * A list of numElements rows, each elementHeight tall, in a column xWidth wide with a scroll bar
 * filling the rest of the width. A click on a row selects it; a click on the bar, or dragging
 * along it, scrolls.
 */
public class GuiScrollBox extends Gui {

    public int xPosition;
    public int yPosition;
    public int xWidth;
    public int elementHeight;
    public int selected;
    public int numElements;
    private final int width;
    private final int height;
    private int top;

    public GuiScrollBox(int x, int y, int width, int height, int numElements, int xWidth, int elementHeight) {
        xPosition = x;
        yPosition = y;
        this.width = width;
        this.height = height;
        this.numElements = numElements;
        this.xWidth = xWidth;
        this.elementHeight = elementHeight;
    }

    /**
     * The row column leaves 25 px of the width to the bar.
     */
    public GuiScrollBox(int x, int y, int width, int height, int numElements, int elementHeight) {
        this(x, y, width, height, numElements, width - 25, elementHeight);
    }

    /**
     * Draws row index at the offset from the box's corner; by default through drawEntry.
     */
    public void drawElement(int index, int xOffset, int yOffset) {
        drawEntry(yPosition + yOffset, xPosition + xOffset, index);
    }

    /**
     * Draws row index with its top left corner at (x, y).
     */
    public void drawEntry(int y, int x, int index) {
    }

    public void add() {
        numElements++;
    }

    /**
     * One row fewer. A selection past the end falls back to the first row.
     */
    public void remove() {
        numElements--;
        if (selected >= numElements) {
            selected = 0;
        }
        top = Math.min(top, positions() - 1);
    }

    public void draw(int mouseX, int mouseY) {
        a(xPosition, yPosition, xPosition + width, yPosition + height, 0x80000000);
        for (int row = top; row < numElements && row < top + visibleRows(); row++) {
            int y = (row - top) * elementHeight;
            if (row == selected) {
                a(xPosition, yPosition + y, xPosition + xWidth, yPosition + y + elementHeight, 0x60FFFFFF);
            }
            drawElement(row, 0, y);
        }
        a(xPosition + xWidth + 5, yPosition + top * height / positions(), xPosition + width - 5,
                yPosition + (top + 1) * height / positions(), 0xFFC0C0C0);
    }

    /**
     * Scrolls while the left button is held on the bar.
     */
    public void update(int mouseX, int mouseY) {
        if (Mouse.isButtonDown(0)) {
            scroll(mouseX, mouseY);
        }
    }

    public void mouseClick(int x, int y) {
        if (x >= xPosition && x < xPosition + xWidth && y >= yPosition && (y - yPosition) / elementHeight < visibleRows()) {
            int row = top + (y - yPosition) / elementHeight;
            if (row < numElements) {
                selected = row;
            }
        }
        scroll(x, y);
    }

    private void scroll(int x, int y) {
        if (x >= xPosition + xWidth && x < xPosition + width && y >= yPosition && y < yPosition + height) {
            top = (y - yPosition) * positions() / height;
        }
    }

    private int visibleRows() {
        return height / elementHeight;
    }

    /**
     * How many rows the list can start at.
     */
    private int positions() {
        return Math.max(1, numElements - visibleRows() + 1);
    }
}
