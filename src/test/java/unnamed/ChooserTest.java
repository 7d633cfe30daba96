/*
 * Drives the enchantment, potion and firework chooser screens through the shared Host. Each test
 * opens the slot editor over a starting inventory slot and presses the chooser's button. It then
 * works the lists with clicks, typed fields and labelled buttons, and checks either the screen's
 * own lists or the tags the editor's stack reads back. The slot numbers select stacks given at
 * start: slots 0, 4, 7, 2 and 3 hold ids 276, 403, 373, 401 and 402. The host is made only once
 * per JVM, so tests that loop over screens return to the inventory themselves before each next
 * pass.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.Host.*;

import org.junit.Before;
import org.junit.Test;

public class ChooserTest {

    @Before
    public void setUp() throws Exception {
        // start builds the host only on its first call; later calls just show the inventory again,
        // so inventory contents and static lists left by earlier tests carry over.
        start();
    }

    /** Opens the editor on that inventory slot, then the chooser behind that editor button. */
    private axr chooser(int slot, String button) {
        // editor presses the mod key over the slot, so the inventory screen must be the one shown,
        // which setUp ensures.
        editor(slot);
        press(button);
        return screen();
    }

    @Test
    public void enchantmentsListEveryEnchantmentAndAddOneAtTheTypedLevel() throws Exception {
        chooser(0, "enchantments");
        assertEquals(22, GuiChooseEnchantment.possibleEnchants.length);
        // The click at y 85 picks a row in the list of possible enchantments, whose id is read
        // back below as 16.
        click(55, 85);
        fill("level", "5");
        press("Add Enchant");
        press("Done");
        // Done writes the chosen list into the stack, and its first ench entry must carry the
        // picked id and the typed level 5.
        bs ench = (bs) edited().d.m("ench").b(0);
        assertEquals(16, ench.d("id"));
        assertEquals(5, ench.d("lvl"));
    }

    @Test
    public void aBadLevelAddsNothingAndShowsTheError() throws Exception {
        GuiChooseEnchantment screen = (GuiChooseEnchantment) chooser(0, "enchantments");
        // A level that is not a number makes Add Enchant add nothing and sets formatError instead.
        fill("level", "x");
        press("Add Enchant");
        assertTrue(screen.enchants.isEmpty());
        assertEquals(true, get(screen, "formatError"));
    }

    @Test
    public void removingTheLastRowSelectsTheFirst() throws Exception {
        GuiChooseEnchantment screen = (GuiChooseEnchantment) chooser(0, "enchantments");
        // The clicks at y 5 and y 15 pick different rows for the two adds, and the click at x 195
        // lands in the chosen box, so Remove deletes the row selected there.
        click(55, 5);
        press("Add Enchant");
        click(55, 15);
        press("Add Enchant");
        click(195, 25);
        press("Remove");
        assertEquals(1, screen.enchants.size());
        assertEquals(0, ((short[]) screen.enchants.get(0))[0]);
        // With two rows and the second selected, GuiScrollBox.remove takes numElements to 1, and
        // since 1 >= 1 the selection falls back to 0.
        assertEquals(0, ((GuiScrollBox) get(screen, "enchantsChosenBox")).selected);
    }

    @Test
    public void glowTogglesOnlyWhileTheListIsEmpty() throws Exception {
        chooser(0, "enchantments");
        // The glow button's label shows its state and flips on each press while the list is empty.
        press("Glow: Off");
        assertEquals("Glow: On", button(7203).e);
        press("Add Enchant");
        // Once the list has an entry, the glow button's g flag is expected false; Remove empties
        // the list and the label reads Off again.
        assertFalse(button(7203).g);
        press("Remove");
        assertEquals("Glow: Off", button(7203).e);
        press("Glow: Off");
        press("Done");
        // Glow with no enchantments is stored as an ench key holding a list with no entries.
        assertEquals(0, edited().d.m("ench").c());
        assertTrue(edited().d.b("ench"));
    }

    @Test
    public void bookEnchantmentsAreStored() throws Exception {
        // Slot 4 opens the book variant, whose Done writes StoredEnchantments and leaves ench
        // unset.
        chooser(4, "book enchants");
        press("Add Enchant");
        press("Done");
        assertEquals(1, edited().d.m("StoredEnchantments").c());
        assertFalse(edited().d.b("ench"));
    }

    @Test
    public void potionsAddWithStrengthAndDuration() throws Exception {
        chooser(7, "custom potions");
        // GuiBoxPotionList shows row i as id i + 1, so y 45 picks the row for id 2; the typed
        // strength 2 is stored as Amplifier 1, one lower.
        click(55, 45);
        fill("amplifier", "2");
        fill("duration", "1:30");
        press("Add");
        press("Save");
        bs effect = (bs) edited().d.m("CustomPotionEffects").b(0);
        assertEquals(2, effect.c("Id"));
        assertEquals(1, effect.c("Amplifier"));
        // 1:30 is 90 seconds, stored as 90 × 20 = 1800 ticks.
        assertEquals(1800, effect.e("Duration"));
    }

    private int addedDuration(GuiChoosePotions screen, String text) throws Exception {
        int before = screen.potions.size();
        fill("duration", text);
        press("Add");
        // Returns -1 when Add appended nothing, otherwise b() of the appended entry, which the
        // checks below compare with tick counts.
        return screen.potions.size() == before ? -1 : ((ml) screen.potions.get(before)).b();
    }

    @Test
    public void durationsAreTicksOrMinutesAndSeconds() throws Exception {
        GuiChoosePotions screen = (GuiChoosePotions) chooser(7, "custom potions");
        // A bare number is taken as ticks. A colon splits minutes from seconds at 20 ticks per
        // second, and either side may be empty: ":30" gives 30 × 20 = 600 and "1:" gives 60 × 20 =
        // 1200. Two colons are refused and set formatError.
        assertEquals(200, addedDuration(screen, "200"));
        assertEquals(600, addedDuration(screen, ":30"));
        assertEquals(1200, addedDuration(screen, "1:"));
        assertEquals(-1, addedDuration(screen, "1:2:3"));
        assertEquals(true, get(screen, "formatError"));
    }

    @Test
    public void potionsEditInPlaceAndRemove() throws Exception {
        GuiChoosePotions screen = (GuiChoosePotions) chooser(7, "custom potions");
        press("Add");
        // Edit loads the first entry into the fields; the default Add shows amplifier text 1 and
        // duration 1000.
        press("Edit");
        assertEquals("1", field("amplifier").b());
        assertEquals("1000", field("duration").b());
        // y 55 is one row below y 45, so the entry gets id 3, and the typed strength 4 becomes 4 −
        // 1 = 3; both values read back are 3.
        click(55, 55);
        fill("amplifier", "4");
        press("Done");
        ml effect = (ml) screen.potions.get(0);
        assertEquals(3, effect.a());
        assertEquals(3, effect.c());
        press("time");
        assertTrue(screen.ticks);
        press("Save");
        // Reopening loads the saved effect; removing it and saving leaves the stack's d null
        // rather than holding an empty list.
        press("custom potions");
        press("Remove");
        assertFalse(button(7202).g);
        press("Save");
        assertNull(edited().d);
    }

    @Test
    public void aBadNumberEnablesNoRowButtonsAndKeepsTheEditedEffect() throws Exception {
        GuiChoosePotions screen = (GuiChoosePotions) chooser(7, "custom potions");
        // A bad amplifier adds nothing, so no row exists and buttons 7202 and 7203 keep g false.
        fill("amplifier", "x");
        press("Add");
        assertFalse(button(7202).g);
        assertFalse(button(7203).g);
        fill("amplifier", "1");
        press("Add");
        press("Edit");
        // A bad number during Edit keeps the entry unchanged and leaves the screen in edit mode,
        // its button still labelled Done.
        fill("amplifier", "x");
        press("Done");
        assertEquals(1, screen.potions.size());
        assertEquals("Done", button(7203).e);
        assertEquals(true, get(screen, "formatError"));
    }

    @Test
    public void aScreenShownAgainLoadsItsStoredEntriesOnce() throws Exception {
        // Each row gives a slot, the chooser button, the add button, the close button and the name
        // of the list field to check.
        String[][] screens = {{"0", "enchantments", "Add Enchant", "Done", "enchants"},
                {"7", "custom potions", "Add", "Save", "potions"}, {"3", "fireworks", "Add Color", "Save", "colors"}};
        for (String[] open : screens) {
            chooser(Integer.parseInt(open[0]), open[1]);
            press(open[2]);
            press(open[3]);
            press(open[1]);
            // Repeats the setup call that showing a screen makes, with the screen's own h and i;
            // the list must still hold one entry, not a second copy of the stored one.
            screen().a(mc, screen().h, screen().i);
            assertEquals(1, ((java.util.List) get(screen(), open[4])).size());
            // Goes back to the inventory so the next pass can press the mod key over a slot.
            mc.a(new ayl(mc.g.inventoryContainer));
        }
    }

    @Test
    public void fireworksAddAnExplosionWithItsColoursShapeAndTrail() throws Exception {
        chooser(2, "fireworks");
        // Colors is expected as vt.c[1] followed by the typed 0xff8800, so one colour is already
        // there before Add Color; the fade list gets only the typed colour.
        fill("color", "ff8800");
        press("Add Color");
        press("Add Fade Color");
        // Shape and trail buttons show the current setting and advance it when pressed: Small Ball
        // moves to Type 1, and No Trail turns Trail on.
        press("Small Ball");
        press("No Trail");
        press("Add Explosion");
        press("Save");
        bs explosion = (bs) edited().d.l("Fireworks").m("Explosions").b(0);
        assertArrayEquals(new int[] {vt.c[1], 0xff8800}, explosion.k("Colors"));
        assertArrayEquals(new int[] {0xff8800}, explosion.k("FadeColors"));
        assertEquals(1, explosion.c("Type"));
        assertTrue(explosion.n("Trail"));
        assertFalse(explosion.n("Flicker"));
    }

    @Test
    public void aPaletteClickPicksItsColourAndABadHexAddsNothing() throws Exception {
        GuiChooseFireworks screen = (GuiChooseFireworks) chooser(2, "fireworks");
        // The position is two 15 px cells across and one down, plus 1 px inside the cell, from the
        // palette's corner; the field then holds vt.c[6] in hex.
        click(53 + 10 + 2 * 15 + 1, 150 + 15 + 1);
        assertEquals(Integer.toHexString(vt.c[6]), field("color").b());
        // zz is not a hex number, so the starting colour stays the only entry and formatError is
        // set.
        fill("color", "zz");
        press("Add Color");
        assertEquals(1, screen.colors.size());
        assertEquals(true, get(screen, "formatError"));
    }

    @Test
    public void explosionsEditAndRemove() throws Exception {
        GuiChooseFireworks screen = (GuiChooseFireworks) chooser(2, "fireworks");
        press("Add Explosion");
        // Small Ball is pressed between the two adds, so the second explosion gets Type 1.
        press("Small Ball");
        press("Add Explosion");
        click(265, 54 + 25 + 5);
        press("Large Ball");
        // Edit replaces the shape pressed just before with the selected second explosion's Type 1,
        // shown as Large Ball.
        press("Edit");
        assertEquals("Large Ball", button(7203).e);
        press("No Flicker");
        // Done writes the toggled flicker back into explosion 1 in place.
        press("Done");
        assertTrue(((bs) screen.explosions.b(1)).n("Flicker"));
        // Removing with the second row selected resets the selection to 0 through
        // GuiScrollBox.remove.
        press("Remove Explosion");
        assertEquals(1, screen.explosions.c());
        assertEquals(0, ((GuiScrollBox) get(screen, "explosionsBox")).selected);
        press("Save");
        assertEquals(1, edited().d.l("Fireworks").m("Explosions").c());
    }

    @Test
    public void editLoadsAnExplosionsColoursWithTheirRemoveButtons() throws Exception {
        GuiChooseFireworks screen = (GuiChooseFireworks) chooser(2, "fireworks");
        press("Add Explosion");
        // The explosion was added before both fade colours, so Edit swaps the two pending fade
        // colours for its empty list; button 7213 then has g false.
        press("Add Fade Color");
        press("Add Fade Color");
        click(53 + 80 + 5, 10 + 15 + 5);
        press("Edit");
        assertFalse(button(7213).g);
        press("Remove Fade Color");
        assertTrue(screen.fadeColors.isEmpty());
    }

    @Test
    public void aStarExplosionChangesInPlaceAndGoesWithItsLastColour() throws Exception {
        // Slot 3 opens the star chooser, which edits its explosion object directly, so the
        // reference is taken before any change.
        chooser(3, "fireworks");
        bs explosion = (bs) get(screen(), "explosion");
        press("Remove Color");
        press("Add Color");
        // Small Ball advances that same object to Type 1, which the host's description names Large
        // Ball.
        press("Small Ball");
        assertEquals(1, explosion.c("Type"));
        java.util.List lines = new java.util.ArrayList();
        wb.a(explosion, lines);
        assertEquals("Large Ball", lines.get(0));
        // Removing the last colour drops the Colors key, and saving then leaves the stack with no
        // d.
        press("Remove Color");
        assertFalse(explosion.b("Colors"));
        press("Save");
        assertNull(edited().d);
    }

    @Test
    public void everyScreenDrawsItsEntries() throws Exception {
        // Each row gives a slot, the chooser button and the add button; slots 2 and 3 both use the
        // fireworks button but hold different stacks.
        String[][] screens = {{"0", "enchantments", "Add Enchant"}, {"7", "custom potions", "Add"},
                {"2", "fireworks", "Add Explosion"}, {"3", "fireworks", "Add Color"}};
        for (String[] open : screens) {
            chooser(Integer.parseInt(open[0]), open[1]);
            press(open[2]);
            // Draws the chooser with one entry and the mouse at 100, 100, then draws the editor
            // with a name set and the mouse at 10, 39. The test passes if no drawing step throws.
            screen().a(100, 100, 0F);
            press(screen() instanceof GuiChooseEnchantment ? "Done" : "Save");
            fill("name", "Shown");
            screen().a(10, 39, 0F);
            mc.a(new ayl(mc.g.inventoryContainer));
        }
    }
}
