/*
 * Client and server mod that opens a slot editing screen for the slot under the mouse and keeps
 * favorite item pages in a compressed file named nbtmod.dat in the mods folder. load creates the
 * folder and file; connecting reads the file into GuiModifySlot.favoritePages and disconnecting
 * writes those pages back, both through the settings field. On the server, payloads on the
 * AUW|mdslot channel carry an item stack and a slot index, which are applied to the player's open
 * container only in creative mode. keyboardEvent shows a one-time chat hint instead when no screen
 * is open.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class mod_Invedit extends BaseMod
{
	// config
	private bs settings;
	
	/**
	 * Default key is R; load registers it with ModLoader so keyboardEvent is called for it.
	 */
	public KeyBinding allUWant = new KeyBinding("All-U-Want", Keyboard.KEY_R);
	
	public static List<bs> favItems = new ArrayList<bs>();
	public static int favNum = 0;

	public static File modsFolder;
	public static File datFile;
	
	public static mod_Invedit instance;
	//A variable to make sure the message is displayed only once:
	public static boolean message = false;

	public mod_Invedit()
	{
	}

	public String getVersion()
	{
		return "version 1.12 by sample_modder";
	}

	public void load()
	{
	    instance = this;
	    // The same channel name is checked in serverCustomPayload.
	    ModLoader.registerPacketChannel(this, "AUW|mdslot");
	    ModLoader.registerKey(this, allUWant, false);
		settings = new bs();
		modsFolder = new File(Minecraft.x().mcDataDir, "mods");
		datFile = new File(modsFolder, "nbtmod.dat");
		if (!modsFolder.exists())
			modsFolder.mkdir();
		if (!datFile.exists())
			try
			{
				datFile.createNewFile();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	}
	
	public void clientConnect(NetHandlerPlayClient handler)
	{
		// The file is recreated if it was removed while running, before loadConfigs reads it.
		if (!datFile.exists())
			try
			{
				datFile.createNewFile();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		loadConfigs();
		
		System.out.println("CONNECT");
	}

	public void clientDisconnect(NetHandlerPlayClient handler)
	{
		saveConfigs();
		System.out.println("DISCONNECT");
	}

	public void keyboardEvent(KeyBinding keyBinding) {
	    // check if a container is open
        if (Minecraft.x().currentScreen instanceof ayl && !(Minecraft.x().currentScreen instanceof GuiModifySlot)) {
            ayl gui = (ayl) Minecraft.x().currentScreen;
            //Get the current slot (and index)
            int index = getCurrentSlotIndex(gui);
            //if it doesn't exist, it's not worth it:
            if (index != -1) {
                //If all goes well, we'll open this.
                Minecraft.x().a(new GuiModifySlot(gui, gui.inventorySlots, index, new ContainerModifySlot()));
            }
            // message is set once any such screen has seen the key, even when no slot was under
            // the mouse, so the chat hint below never appears after that.
            message = true;
        } else if (Minecraft.x().currentScreen == null && !message) {
            Minecraft.x().ingameGUI.getChatGUI().printChatMessage("Try opening your inventory if you want All-U-Want to work.");
            message = true;
        }
	}
	
	public void serverCustomPayload(NetServerHandler serverHandler, dk packet) {
		if ("AUW|mdslot".equals(packet.channel)) {
			DataInputStream input;
			try {
				// The data is read as an item stack followed by an int index; this order must
				// match whatever writes the packet, and any read failure is printed and ignored.
				input = new DataInputStream(new ByteArrayInputStream(packet.data));
				wm stack = ei.readItemStack(input);
				int index = input.readInt();
				if (serverHandler.playerEntity.capabilities.isCreativeMode) { // only a creative player may set a slot
					tj container = serverHandler.playerEntity.openContainer;
					container.a(index).c(stack);
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void saveConfigs() {
		System.out.println("saving configs");
		try {
			// Items
			ca favItemPages = new ca();
			for (int i = 0; i < GuiModifySlot.favoritePages.size(); i++) {
			    ca page = new ca();
	            for (int j = 0; j < GuiModifySlot.favoritePages.get(i).size(); j++) {
	                   page.a(GuiModifySlot.favoritePages.get(i).get(j).writeToNBT(new bs()));
	                }
	            favItemPages.a(page);
			}
			
			settings.a("favItemsPages", favItemPages);
			
			CompressedStreamTools.writeCompressed(settings, new FileOutputStream(datFile));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void loadConfigs() {
		try {
			// If the file is empty or unreadable this throws before the clear, so favoritePages
			// and favorites keep their current contents and only a stack trace is printed.
			settings = CompressedStreamTools.readCompressed(new FileInputStream(datFile));
			// Items
			GuiModifySlot.favoritePages.clear();
			// Older files with a single favItems list are migrated: that list becomes the first
			// page under favItemsPages and the old key is removed.
			if (settings.b("favItems")) {
			    //Make the favItems into a Favorites Page and save it under that.
			    settings.a("favItemsPages", new ca());
			    settings.m("favItemsPages").a(settings.m("favItems"));
	               settings.o("favItems");
			}
			
			if (settings.b("favItemsPages")) {
                // Pages are rebuilt in stored order, and each entry is turned back into a stack
                // with loadItemStackFromNBT.
                for (int i = 0; i < settings.m("favItemsPages").c(); i++) {
                    ArrayList<wm> l = new ArrayList<wm>();
                    for (int j = 0; j < ((ca) settings.m("favItemsPages").b(i)).c(); j++) {
                        l.add(wm.loadItemStackFromNBT((bs) ((ca) settings.m("favItemsPages").b(i)).b(j)));
                    }
                    GuiModifySlot.favoritePages.add(l);
                }
            }  else {
                System.out.println("ERROR LOADING FAVORITES");
            }
		    
            // An empty page is added when nothing loaded, so get(0) below cannot fail; favorites
            // then refers to the same list object as page 0.
            if (GuiModifySlot.favoritePages.isEmpty()) {
                GuiModifySlot.favoritePages.add(new ArrayList<wm>());
            }
            GuiModifySlot.favorites = GuiModifySlot.favoritePages.get(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public static int getCurrentSlotIndex(ayl gui) {
        Iterator<ul> iter = gui.inventorySlots.inventorySlots.iterator();
        ScaledResolution resolution = new ScaledResolution(Minecraft.x().z, 
                Minecraft.x().c, 
                Minecraft.x().d);
        int scaledWidth = resolution.getScaledWidth();
        int scaledHeight = resolution.getScaledHeight();

        // The mouse is scaled from the raw position and flipped because LWJGL counts y from the
        // bottom. Scaled width 427 over 854 turns x 200 into 100; scaled height 240 over 480 turns
        // y 100 into 240 - 50 - 1 = 189.
        int mouseX = Mouse.getX() * scaledWidth / Minecraft.x().c;
        int mouseY = scaledHeight - Mouse.getY() * scaledHeight / Minecraft.x().d - 1;

        int guiLeft = gui.guiLeft;
        int guiTop = gui.guiTop;
        
        int count = -1;
        while (iter.hasNext()) {
            count++;
            ul slot = iter.next();
            
            int slotX = slot.h;
            int slotY = slot.i;

            int tempX = mouseX;
            int tempY = mouseY;

            tempX -= guiLeft;
            tempY -= guiTop;

            // Hit area is 18 by 18: with slot.h 8, tempX from 7 to 24 matches; the first hit
            // returns its position in iteration order, and -1 means no slot was under the mouse.
            if (tempX >= slotX - 1 && tempX < slotX + 16 + 1 && tempY >= slotY - 1 && tempY < slotY + 16 + 1) {
                return count;
            }
        }
        return -1;
	}
}
