/*
 * Exercises the slot editor screen one field at a time through Host. Each typed field or pressed
 * button rebuilds the stack held in the editor's slot at once, and the test reads that stack back.
 * Slots 0 to 8 hold the stacks given at start, with ids 276, 299, 401, 402, 403, 386, 397, 373 and
 * 1. Also covered are the picker pages and search, the favourites, the section-sign button, and
 * leaving by cancel or Escape.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Host.*;

import org.junit.Before;
import org.junit.Test;
import org.lwjgl.input.Keyboard;

public class EditorTest {

    @Before
    public void setUp() throws Exception {
        start();
    }

    @Test
    public void idCountAndDamageRebuildTheStackAndABadIdEmptiesIt() throws Exception {
        // Slot 8 starts as id 1 with count 64; an id of 999, or text that is not a number, empties
        // the slot.
        editor(8);
        fill("id", "264");
        fill("count", "3");
        fill("damage", "2");
        assertEquals(264, edited().c);
        assertEquals(3, edited().a);
        assertEquals(2, edited().k());
        fill("id", "999");
        assertNull(edited());
        fill("id", "x");
        assertNull(edited());
    }

    @Test
    public void damageBitsToggleAndTheirLabelsFollowTheDamage() throws Exception {
        editor(0);
        press("16");
        assertEquals("16", field("damage").b());
        assertEquals("\u00a7216", button(9004).e);
        press("16");
        assertEquals("0", field("damage").b());
        assertEquals("16", button(9004).e);
        // 5 = 1 + 4, so buttons 9000 and 9002 are marked and 9001 is not.
        fill("damage", "5");
        assertEquals("\u00a721", button(9000).e);
        assertEquals("2", button(9001).e);
        assertEquals("\u00a724", button(9002).e);
    }

    @Test
    public void theSignBitTogglesWithinAShort() throws Exception {
        editor(0);
        fill("damage", "5");
        // The - button flips bit 15 of the damage read as a short: 5 − 32768 = −32763, and a
        // second press restores 5.
        press("-");
        assertEquals("-32763", field("damage").b());
        assertEquals(-32763, edited().k());
        press("-");
        assertEquals("5", field("damage").b());
    }

    @Test
    public void nameLeatherColourAndRepairCost() throws Exception {
        editor(0);
        // q() is false on the color field for slot 0 and true for slot 1, id 299; the typed colour
        // is then stored under display color.
        assertFalse(field("color").q());
        mc.a(new ayl(mc.g.inventoryContainer));
        editor(1);
        assertTrue(field("color").q());
        fill("name", "Red Coat");
        fill("color", "ff0000");
        fill("repairCost", "4");
        bs tag = edited().d;
        assertEquals("Red Coat", tag.l("display").i("Name"));
        assertEquals(0xff0000, tag.l("display").e("color"));
        assertEquals(4, tag.e("RepairCost"));
    }

    private String[] lore() throws Exception {
        // Collects the text of each display Lore entry, in order.
        ca list = edited().d.l("display").m("Lore");
        String[] lines = new String[list.c()];
        for (int n = 0; n < lines.length; n++) {
            lines[n] = ((ce) list.b(n)).a;
        }
        return lines;
    }

    @Test
    public void loreLinesNextBackAndRemove() throws Exception {
        editor(0);
        fill("lore", "one");
        // Button 5994 stores the line and moves to a new empty one; 5995 moves back a line after
        // storing the typed "three".
        press(button(5994));
        assertEquals("", field("lore").b());
        fill("lore", "two");
        press(button(5994));
        fill("lore", "three");
        press(button(5995));
        assertEquals("two", field("lore").b());
        assertEquals("lore line 2/3", ((GuiNamedTextField) field("lore")).getAboveText());
        assertArrayEquals(new String[] {"one", "two", "three"}, lore());
        press("remove line");
        assertEquals("three", field("lore").b());
        assertArrayEquals(new String[] {"one", "three"}, lore());
        press("remove line");
        assertEquals("one", field("lore").b());
        assertEquals("lore line 1/1", ((GuiNamedTextField) field("lore")).getAboveText());
        assertArrayEquals(new String[] {"one"}, lore());
    }

    @Test
    public void skullOwnerSetsDamageThree() throws Exception {
        editor(6);
        assertTrue(field("playerHead").q());
        // Setting the owner also sets damage 3 and writes 3 into the damage field.
        fill("playerHead", "Steve");
        assertEquals("Steve", edited().d.i("SkullOwner"));
        assertEquals(3, edited().k());
        assertEquals("3", field("damage").b());
    }

    @Test
    public void rocketFlight() throws Exception {
        editor(2);
        fill("flight", "2");
        assertEquals(2, edited().d.l("Fireworks").c("Flight"));
    }

    @Test
    public void bookAuthorTitleAndItsPagesKept() throws Exception {
        // Slot 5 is replaced with a 386 stack holding one page, which must survive the author and
        // title edits.
        wm book = new wm(386, 1, 0);
        book.d = new bs();
        ca pages = new ca();
        pages.a(new ce("", "page one"));
        book.d.a("pages", pages);
        mc.g.inventory.a(5, book);
        editor(5);
        fill("author", "Ann");
        fill("title", "Notes");
        assertEquals("Ann", edited().d.i("author"));
        assertEquals("Notes", edited().d.i("title"));
        assertEquals("page one", ((ce) edited().d.m("pages").b(0)).a);
    }

    @Test
    public void sectionButtonWritesIntoTheFocusedFieldAndKeepsItsFocus() throws Exception {
        editor(0);
        fill("name", "a");
        // The section-sign button appends to the focused field and l() stays true, so the next
        // typed c lands there as well.
        press("\u00a7");
        assertEquals("a\u00a7", field("name").b());
        assertTrue(field("name").l());
        type("c");
        assertEquals("a\u00a7c", edited().d.l("display").i("Name"));
    }

    @Test
    public void pickerPagesAndPicks() throws Exception {
        editor(0);
        // y 39 is the first picker cell; page one starts at id 1, and 5997 has g false there.
        click(10, 39);
        assertEquals("1", field("id").b());
        assertFalse(button(5997).g);
        press(button(5996));
        click(10, 39);
        // Counts ids from 1 that have a non-null entry, in apa.r below 256 or in wk.f from 256 up;
        // the first cell of page two must hold ids[71], the 72nd such id.
        int[] ids = new int[72];
        for (int id = 1, n = 0; n < 72; id++) {
            if (id < 256 ? apa.r[id] != null : wk.f[id] != null) {
                ids[n++] = id;
            }
        }
        assertEquals("" + ids[71], field("id").b());
        assertTrue(button(5997).g);
        press(button(5997));
        click(10, 39);
        assertEquals("1", field("id").b());
    }

    @Test
    public void pickerSearchFiltersByTooltip() throws Exception {
        editor(0);
        // With the search text set, the first cell shows 56 and the cell 18 px lower shows 57.
        fill("search", "diamond");
        click(10, 39);
        assertEquals("56", field("id").b());
        click(10, 57);
        assertEquals("57", field("id").b());
    }

    @Test
    public void favoritesSaveUseAndDelete() throws Exception {
        // favorites is static and outlives each test on the shared host, so it is emptied first.
        GuiModifySlot.favorites.clear();
        editor(0);
        fill("id", "x");
        press("save favorite");
        assertTrue(GuiModifySlot.favorites.isEmpty());
        // A bad id saved nothing; the valid stack saved with count 2 brings 2 back over the typed
        // 9 when used.
        fill("id", "276");
        fill("count", "2");
        press("save favorite");
        fill("count", "9");
        press("use");
        assertEquals("2", field("count").b());
        // Deleting the only favourite empties the list and leaves use with g false.
        press("delete");
        assertTrue(GuiModifySlot.favorites.isEmpty());
        assertFalse(button("use").g);
    }

    @Test
    public void fireworksOnAStarEditItsExplosion() throws Exception {
        editor(3);
        press("fireworks");
        assertTrue(screen() instanceof GuiChooseFireworkStar);
        // Save returns to the editor, with a single colour 0 in the Explosion tag.
        press("Add Color");
        press("Save");
        assertTrue(screen() instanceof GuiModifySlot);
        assertArrayEquals(new int[] {0}, edited().d.l("Explosion").k("Colors"));
    }

    @Test
    public void cancelAndEscapeLeaveTheSlot() throws Exception {
        editor(0);
        fill("count", "7");
        press("cancel");
        assertTrue(screen() instanceof ayl);
        editor(0);
        fill("count", "7");
        // Escape also leaves without saving: slot 0 keeps count 1 although 7 was typed.
        key('\0', Keyboard.KEY_ESCAPE);
        assertEquals(1, mc.g.inventory.a(0).a);
    }
}
