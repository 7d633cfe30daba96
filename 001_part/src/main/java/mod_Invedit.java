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

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class mod_Invedit extends BaseMod
{
	// config
	private NBTTagCompound settings;
	
	public KeyBinding allUWant = new KeyBinding("All-U-Want", Keyboard.KEY_R);
	
	public static List<NBTTagCompound> favItems = new ArrayList<NBTTagCompound>();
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
	    ModLoader.registerPacketChannel(this, "AUW|mdslot");
	    ModLoader.registerKey(this, allUWant, false);
		settings = new NBTTagCompound();
		modsFolder = new File(Minecraft.getMinecraft().mcDataDir, "mods");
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
        if (Minecraft.getMinecraft().currentScreen instanceof GuiContainer && !(Minecraft.getMinecraft().currentScreen instanceof GuiModifySlot)) {
            GuiContainer gui = (GuiContainer) Minecraft.getMinecraft().currentScreen;
            //Get the current slot (and index)
            int index = getCurrentSlotIndex(gui);
            //if it doesn't exist, it's not worth it:
            if (index != -1) {
                Slot currentSlot = (Slot)gui.inventorySlots.getSlot(index);
                //If all goes well, we'll open this.
                Minecraft.getMinecraft().displayGuiScreen(new GuiModifySlot(gui, currentSlot.getStack(), index) {
                    @Override
                    protected void save() {
                        //Client Side
                        if (parent instanceof GuiContainer) {
                            GuiContainer inventory = (GuiContainer)parent;
                            inventory.inventorySlots.getSlot(slotIndex).putStack(stack);
                        }
                        
                        //Server Side
                        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                        DataOutputStream output = new DataOutputStream(byteStream);
                        try {
                            Packet.writeItemStack(stack, output);
                            output.writeInt(slotIndex);
                            mc.getNetHandler().addToSendQueue(new Packet250CustomPayload("AUW|mdslot", byteStream.toByteArray()));
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            message = true;
        } else if (Minecraft.getMinecraft().currentScreen == null && !message) {
            Minecraft.getMinecraft().ingameGUI.getChatGUI().printChatMessage("Try opening your inventory if you want All-U-Want to work.");
            message = true;
        }
	}
	
	public void serverCustomPayload(NetServerHandler serverHandler, Packet250CustomPayload packet) {
		if ("AUW|mdslot".equals(packet.channel)) {
			DataInputStream input;
			try {
				input = new DataInputStream(new ByteArrayInputStream(packet.data));
				ItemStack stack = Packet.readItemStack(input);
				int index = input.readInt();
				if (Minecraft.getMinecraft().currentScreen instanceof GuiContainer) { // we're in a container
					Container container = serverHandler.playerEntity.inventoryContainer;
					container.getSlot(index).putStack(stack);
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
			NBTTagList favItemPages = new NBTTagList();
			for (int i = 0; i < GuiModifySlot.favoritePages.size(); i++) {
			    NBTTagList page = new NBTTagList();
	            for (int j = 0; j < GuiModifySlot.favoritePages.get(i).size(); j++) {
	                   page.appendTag((NBTBase) GuiModifySlot.favoritePages.get(i).get(j).writeToNBT(new NBTTagCompound()));
	                }
	            favItemPages.appendTag(page);
			}
			
			settings.setTag("favItemsPages", favItemPages);
			
			CompressedStreamTools.writeCompressed(settings, new FileOutputStream(datFile));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	public void loadConfigs() {
		try {
			settings = CompressedStreamTools.readCompressed(new FileInputStream(datFile));
			// Items
			GuiModifySlot.favoritePages.clear();
			if (settings.hasKey("favItems")) {
			    //Make the favItems into a Favorites Page and save it under that.
			    settings.setTag("favItemsPages", new NBTTagList());
			    settings.getTagList("favItemsPages").appendTag(settings.getTagList("favItems"));
	               settings.removeTag("favItems");
			}
			
			if (settings.hasKey("favItemsPages")) {
                for (int i = 0; i < settings.getTagList("favItemsPages").tagCount(); i++) {
                    ArrayList<ItemStack> l = new ArrayList<ItemStack>();
                    for (int j = 0; j < ((NBTTagList) settings.getTagList("favItemsPages").tagAt(i)).tagCount(); j++) {
                        l.add(ItemStack.loadItemStackFromNBT((NBTTagCompound) ((NBTTagList) settings.getTagList("favItemsPages").tagAt(i)).tagAt(j)));
                    }
                    GuiModifySlot.favoritePages.add(l);
                }
            }  else {
                System.out.println("ERROR LOADING FAVORITES");
            }
		    
            if (GuiModifySlot.favoritePages.isEmpty()) {
                GuiModifySlot.favoritePages.add(new ArrayList<ItemStack>());
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}
	
	public static int getCurrentSlotIndex(GuiContainer gui) {
		Slot currentSlot = null;
        Iterator<Slot> iter = gui.inventorySlots.inventorySlots.iterator();
        ScaledResolution resolution = new ScaledResolution(Minecraft.getMinecraft().gameSettings, 
                Minecraft.getMinecraft().displayWidth, 
                Minecraft.getMinecraft().displayHeight);
        int scaledWidth = resolution.getScaledWidth();
        int scaledHeight = resolution.getScaledHeight();

        int mouseX = Mouse.getX() * scaledWidth / Minecraft.getMinecraft().displayWidth;
        int mouseY = scaledHeight - Mouse.getY() * scaledHeight / Minecraft.getMinecraft().displayHeight - 1;

        int guiLeft = gui.guiLeft;
        int guiTop = gui.guiTop;
        
        int count = -1;
        while (iter.hasNext()) {
            count++;
            Slot slot = iter.next();
            
            int slotX = slot.xDisplayPosition;
            int slotY = slot.yDisplayPosition;

            int tempX = mouseX;
            int tempY = mouseY;

            tempX -= guiLeft;
            tempY -= guiTop;

            if (tempX >= slotX - 1 && tempX < slotX + 16 + 1 && tempY >= slotY - 1 && tempY < slotY + 16 + 1) {
                return count;
            }
        }
        return -1;
	}
}
