package unnamed;

import org.lwjgl.input.Keyboard;

/**
 * Stand-in for the host's GuiTextField: a click focuses it, a focused and enabled field takes
 * typed characters, backspace and the cursor keys, and its text stays within the maximum length.
 * Drawing is a no-op, as the renderer is a stand-in.
 */
public class aws extends Gui {

    private final int x, y, width, height;
    private String text = "";
    private int maxLength = 32;
    private int cursor, selectionEnd, cursorCounter;
    private boolean focused, enabled = true, visible = true;

    public aws(awv font, int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /** setText: cut to the maximum length, cursor at the end. */
    public void a(String s) {
        text = s.length() > maxLength ? s.substring(0, maxLength) : s;
        setCursor(text.length());
    }

    /** getText */
    public String b() {
        return text;
    }

    /** writeText: the allowed characters of s replace the selection, as far as there is room. */
    public void b(String s) {
        StringBuilder allowed = new StringBuilder();
        for (char c : s.toCharArray()) {
            if (v.a(c)) {
                allowed.append(c);
            }
        }
        int start = Math.min(cursor, selectionEnd);
        int end = Math.max(cursor, selectionEnd);
        int room = maxLength - text.length() + end - start;
        String added = allowed.length() > room ? allowed.substring(0, room) : allowed.toString();
        text = text.substring(0, start) + added + text.substring(end);
        setCursor(start + added.length());
    }

    /** textboxKeyTyped */
    public boolean a(char c, int key) {
        if (!focused || !enabled) {
            return false;
        }
        if (key == Keyboard.KEY_BACK) {
            if (cursor != selectionEnd) {
                b("");
            } else if (cursor > 0) {
                text = text.substring(0, cursor - 1) + text.substring(cursor);
                setCursor(cursor - 1);
            }
        } else if (key == Keyboard.KEY_LEFT) {
            setCursor(cursor - 1);
        } else if (key == Keyboard.KEY_RIGHT) {
            setCursor(cursor + 1);
        } else if (key == Keyboard.KEY_HOME) {
            setCursor(0);
        } else if (key == Keyboard.KEY_END) {
            setCursor(text.length());
        } else if (v.a(c)) {
            b(Character.toString(c));
        } else {
            return false;
        }
        return true;
    }

    public void mouseClicked(int mouseX, int mouseY, int button) {
        focused = visible && enabled && mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
    }

    public void updateCursorCounter() {
        cursorCounter++;
    }

    /** drawTextBox */
    public void f() {
    }

    /** setMaxStringLength */
    public void f(int length) {
        maxLength = length;
        if (text.length() > length) {
            a(text.substring(0, length));
        }
    }

    /** getMaxStringLength */
    public int g() {
        return maxLength;
    }

    /** getCursorPosition */
    public int h() {
        return cursor;
    }

    /** getSelectionEnd */
    public int n() {
        return selectionEnd;
    }

    /** moveCursorBy: moves the cursor, and drops the selection, by n from the selection end. */
    public void d(int n) {
        setCursor(selectionEnd + n);
    }

    private void setCursor(int position) {
        cursor = selectionEnd = Math.max(0, Math.min(position, text.length()));
    }

    /** isFocused */
    public boolean l() {
        return focused;
    }

    /** setFocused */
    public void d(boolean focus) {
        focused = focus;
    }

    /** getVisible */
    public boolean q() {
        return visible;
    }

    /** setVisible */
    public void e(boolean show) {
        visible = show;
    }

    /** setEnabled */
    public void c(boolean enable) {
        enabled = enable;
    }
}
