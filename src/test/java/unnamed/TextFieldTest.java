package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class TextFieldTest {

    private GuiNamedTextField field;

    @Before
    public void setUp() throws Exception {
        Host.start();
        field = new GuiNamedTextField(Host.mc.fontRenderer, 0, 0, 80, 10, "caption");
        field.d(true);
    }

    @Test
    public void aTypedSectionSignIsKeptOnce() throws Exception {
        Host.editor(0);
        Host.fill("name", "\u00a7cRed");
        assertEquals("\u00a7cRed", Host.field("name").b());
        assertEquals("\u00a7cRed", Host.edited().d.l("display").i("Name"));
    }

    @Test
    public void writtenTextKeepsAllowedCharactersAndSectionSignsOnly() {
        field.b("a\u0001\u00a7b\n");
        assertEquals("a\u00a7b", field.b());
    }

    @Test
    public void insertedTextIsCutToTheRoomLeftAndTheCursorFollowsIt() {
        field.f(8);
        field.a("abcdef");
        field.a('\0', Keyboard.KEY_HOME);
        field.a('\0', Keyboard.KEY_RIGHT);
        field.a('\0', Keyboard.KEY_RIGHT);
        field.b("xyz1234");
        assertEquals("abxycdef", field.b());
        assertEquals(4, field.h());
        field.b("q");
        assertEquals("abxycdef", field.b());
    }

    @Test
    public void theFontShowsSectionSignsAndTheirCodes() {
        FontRendererNoColor font = new FontRendererNoColor(Host.mc.z, "/font/default.png", Host.mc.p, false);
        assertEquals(4, font.a('\u00a7'));
        assertEquals(14, font.a("\u00a7ax", 0, 0, -1));
    }
}
