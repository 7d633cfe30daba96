package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** Starts the stand-in host with the mod once per test JVM, and gives its screens input. */
class Host {

    static Minecraft mc;
    static File dataDir;

    /** The host started, with the player's inventory shown. */
    static Minecraft start() throws Exception {
        if (mc == null) {
            dataDir = Files.createTempDirectory("invedit").toFile();
            mc = new Minecraft(dataDir);
            mc.startGame("unnamed.mod_Invedit");
        }
        mc.a(new ayl(mc.g.inventoryContainer));
        return mc;
    }

    static axr screen() {
        return mc.currentScreen;
    }

    static void click(int x, int y) {
        screen().a(x, y, 0);
    }

    static awg button(String label) {
        for (Object button : screen().k) {
            if (((awg) button).e.replace("\u00a72", "").equals(label)) {
                return (awg) button;
            }
        }
        throw new AssertionError("no button " + label);
    }

    static void press(String label) {
        press(button(label));
    }

    static void press(awg button) {
        click(button.c + button.a / 2, button.d + button.b / 2);
    }

    static awg button(int id) {
        return ((GuiWithTextBoxes) screen()).getButtonFromId(id);
    }

    static void key(char c, int code) {
        screen().a(c, code);
    }

    static void type(String text) {
        for (char c : text.toCharArray()) {
            key(c, 0);
        }
    }

    static Object get(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    static aws field(String name) throws Exception {
        return (aws) get(screen(), name);
    }

    /** Focuses the screen's field of that name alone and types its new text over the old. */
    static void fill(String name, String text) throws Exception {
        for (aws field : ((GuiWithTextBoxes) screen()).textFields) {
            field.d(false);
        }
        field(name).d(true);
        key('\0', Keyboard.KEY_END);
        while (field(name).b().length() > 0) {
            key('\b', Keyboard.KEY_BACK);
        }
        type(text);
    }

    /** Presses the mod's key with the mouse over the inventory slot of that index. */
    static void keyOverSlot(int index) {
        ayl inventory = (ayl) screen();
        ul slot = inventory.inventorySlots.a(index);
        int x = inventory.guiLeft + slot.h + 8;
        int y = inventory.guiTop + slot.i + 8;
        Mouse.setCursorPosition(x * mc.c / inventory.h, (inventory.i - 1 - y) * mc.d / inventory.i);
        ModLoader.keyPressed(Keyboard.KEY_R);
    }

    /** Opens the slot editor on the inventory slot of that index. */
    static GuiModifySlot editor(int index) {
        keyOverSlot(index);
        return (GuiModifySlot) screen();
    }

    /** The stack the editor has built from its fields. */
    static wm edited() throws Exception {
        return ((ul) get(screen(), "slot")).c();
    }
}
