/*
 * Checks how the mod works with the host: the data file under mods, favourites read on connect and
 * written on disconnect, the key that opens the editor over a slot, and the path a saved slot
 * takes to the server. A save changes the client inventory at once. The server copy changes only
 * when Minecraft.runTick hands the sent payloads to ModLoader.serverCustomPayload. Tests that
 * change the server player's mode or open container restore it in finally, because the host lasts
 * the whole JVM.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

import org.junit.Before;
import org.junit.Test;

public class ModTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private File datFile() {
        return new File(Host.dataDir, "mods/nbtmod.dat");
    }

    @Test
    public void loadMakesTheDataFile() {
        assertTrue(datFile().isFile());
    }

    @Test
    public void connectReadsAnOldFavoritesListAsTheFirstPage() throws Exception {
        // Writes a file with a bare favItems list, which connect must load as the first favourites
        // page, the same list object as favorites.
        bs settings = new bs();
        ca favItems = new ca();
        favItems.a(new wm(264, 7, 0).writeToNBT(new bs()));
        settings.a("favItems", favItems);
        CompressedStreamTools.writeCompressed(settings, new FileOutputStream(datFile()));
        ModLoader.clientConnect(Host.mc.r());
        assertEquals(1, GuiModifySlot.favoritePages.size());
        assertSame(GuiModifySlot.favoritePages.get(0), GuiModifySlot.favorites);
        assertEquals(264, ((wm) GuiModifySlot.favorites.get(0)).c);
        assertEquals(7, ((wm) GuiModifySlot.favorites.get(0)).a);
    }

    @Test
    public void keyOverASlotOpensTheEditorOnItsStack() throws Exception {
        Host.editor(0);
        assertEquals(276, Host.edited().c);
        assertEquals("276", Host.field("id").b());
    }

    @Test
    public void keyOverNoSlotOpensNothing() {
        ayl inventory = (ayl) Host.screen();
        // LWJGL puts (0, 0) at the window's bottom left, which the test expects to lie over no
        // slot, so the inventory screen must stay shown.
        org.lwjgl.input.Mouse.setCursorPosition(0, 0);
        ModLoader.keyPressed(org.lwjgl.input.Keyboard.KEY_R);
        assertSame(inventory, Host.screen());
    }

    @Test
    public void keyWithNoScreenPrintsTheHintOnce() {
        Host.mc.a((axr) null);
        // message is reset first, so the single print is counted from this test alone.
        mod_Invedit.message = false;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            ModLoader.keyPressed(org.lwjgl.input.Keyboard.KEY_R);
            ModLoader.keyPressed(org.lwjgl.input.Keyboard.KEY_R);
        } finally {
            System.setOut(out);
        }
        // split with limit -1 keeps trailing empty pieces, so the number of pieces less one is the
        // number of times the hint appears.
        assertEquals(1, printed.toString().split("Try opening your inventory", -1).length - 1);
    }

    @Test
    public void saveReachesTheClientSlotThenTheServerSlot() throws Exception {
        Host.editor(1);
        Host.fill("count", "5");
        Host.fill("damage", "9");
        Host.fill("name", "Coat");
        Host.press("save");
        wm client = Host.mc.g.inventory.a(1);
        assertEquals(5, client.a);
        assertEquals(9, client.k());
        assertTrue(Host.screen() instanceof ayl);
        // The server slot keeps count 1 until runTick delivers the payload.
        assertEquals(1, Host.mc.serverHandler.playerEntity.inventory.a(1).a);
        Host.mc.runTick();
        wm server = Host.mc.serverHandler.playerEntity.inventory.a(1);
        assertEquals(299, server.c);
        assertEquals(5, server.a);
        assertEquals(9, server.k());
        assertEquals("Coat", server.d.l("display").i("Name"));
    }

    @Test
    public void theServerTakesASlotFromACreativePlayerOnly() throws Exception {
        EntityPlayer server = Host.mc.serverHandler.playerEntity;
        // With the server player out of creative mode, the sent slot is ignored and slot 8 stays
        // at 64.
        server.capabilities.isCreativeMode = false;
        try {
            Host.editor(8);
            Host.fill("count", "5");
            Host.press("save");
            Host.mc.runTick();
            assertEquals(64, server.inventory.a(8).a);
        } finally {
            server.capabilities.isCreativeMode = true;
        }
    }

    /**
     * Builds a 27-slot chest whose slot 0 holds a 264 stack of 3; the client and the server each
     * get their own copy.
     */
    private static tj chest() {
        tj chest = new tj();
        lt items = new lt(27);
        items.a(0, new wm(264, 3, 0));
        chest.a(new ul(items, 0, 8, 18));
        return chest;
    }

    @Test
    public void saveInAChestReachesTheServersChestSlot() throws Exception {
        EntityPlayer server = Host.mc.serverHandler.playerEntity;
        tj serverChest = chest();
        server.openContainer = serverChest;
        try {
            // The editor opens on the chest's slot 0, so the save lands in the server chest's slot
            // 0, while the player's slot 0 keeps 276.
            Host.mc.a(new ayl(chest()));
            Host.editor(0);
            Host.fill("count", "5");
            Host.press("save");
            Host.mc.runTick();
            assertEquals(5, serverChest.a(0).c().a);
            assertEquals(276, server.inventory.a(0).c);
        } finally {
            server.openContainer = server.inventoryContainer;
        }
    }

    @Test
    public void favoritesOutliveDisconnectAndConnectFromAnEmptyFile() throws Exception {
        // Connecting with a zero-length data file must still work. A favourite saved afterwards is
        // written on disconnect and read back on the next connect.
        new FileOutputStream(datFile()).close();
        GuiModifySlot.favorites.clear();
        ModLoader.clientConnect(Host.mc.r());
        Host.editor(0);
        Host.press("save favorite");
        ModLoader.clientDisconnect(Host.mc.r());
        GuiModifySlot.favorites.clear();
        ModLoader.clientConnect(Host.mc.r());
        assertEquals(1, GuiModifySlot.favorites.size());
        assertEquals(276, ((wm) GuiModifySlot.favorites.get(0)).c);
    }
}
