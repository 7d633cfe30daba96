/*
 * Builds an editing screen for one item taken from index slotIndex of parContainer, and writes the
 * result back to that entry. A_ lays out a paged picker of every block and item id, text fields
 * for id, count, damage, name, colour, repair cost, lore and some per-item extras, and buttons
 * that toggle single bits of the damage value. Each key press or click goes through updateSlot,
 * which rebuilds the edited item from the text fields and the enchants, potions and fireworks
 * compounds. Those three compounds and the static favorites list outlive rebuilds of the layout.
 * Saving copies the item into slotOld and sends it with slotIndex on the "MC|mdslot" channel.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiModifySlot extends GuiContainerTextBoxes {
	/**
	 * Layout extents of the whole panel; every position in A_ is an offset inside this 416 by 252
	 * area, shifted by addX and addY.
	 */
	private int buttonHeight = 252; 
	private int buttonWidth = 416;
	/**
	 * Offsets that centre the panel; A_ recomputes them on every call.
	 */
	private int addX;
	private int addY;

	/**
	 * Keeps initOnce to the first A_ call, so rebuilding the layout does not reset the enchants,
	 * potions and fireworks compounds.
	 */
	private boolean firstInit = true;
	
	private ayl parent;
	
	/**
	 * slot is the entry being edited, taken from modSlotContainer; slotOld is the entry of
	 * parContainer that save() writes the result into.
	 */
	private ul slot;
	private ul slotOld;
	private wm item;
	private int mouseX = 0;
	private int mouseY = 0;
	
	private GuiNamedTextField id;
	private GuiNamedTextField count;
	private GuiNamedTextField damage;
	
	private GuiNamedTextField name;
	private GuiNamedTextField color;
	private GuiNamedTextField repairCost;
	private GuiNamedTextField lore;
	private GuiNamedTextField playerHead;
	private GuiNamedTextField flight;
	private GuiNamedTextField author;
	private GuiNamedTextField title;
	
	private GuiNamedTextField search;
	
	private ays leftButton;
	private ays rightButton;
	
	private ays loreLeftButton;
	private ays loreRightButton;
	/**
	 * Lore lines, with loreLine as the 1-based index of the line shown in the lore box; the lore
	 * buttons keep loreLine between 1 and loreArray.size().
	 */
	private ArrayList loreArray = new ArrayList();
	private int loreLine;
	
	private tj currentContainer;
	
	/**
	 * Written after the item in the packet built by save().
	 */
	private int slotIndex;
	
	/**
	 * Index in d.c of the first entry on the current picker page; pages hold 71 entries and start
	 * at 1.
	 */
	private int chooseItemIndex;
	
	/**
	 * Filled once by initOnce, then handed to the chooser screens; updateSlot copies their
	 * contents into the item.
	 */
	private bs enchants;
	private bs potions;
	private bs fireworks;
	private ca explosions;
	private ca pages;
	
	private GuiScrollBox favoriteBox;
	
	/**
	 * Static, so favourites are shared by every instance of this screen for as long as the class
	 * stays loaded.
	 */
	public static ArrayList favorites = new ArrayList();
	
	public GuiModifySlot(ayl parent, tj parContainer, int index, ContainerModifySlot modSlotContainer) {
		super(modSlotContainer);
		
		this.parent = parent;
		
        ul currentSlot = parContainer.a(index);
        slot = modSlotContainer.a(0);
        // The edited slot starts empty unless currentSlot.d() holds; only then is currentSlot's
        // value copied in.
        if(currentSlot.d()) {
        	 slot.c(currentSlot.c());
        }

        item = slot.c();
        slotOld = currentSlot;
        
        currentContainer = parContainer;
        slotIndex = index;
	}
	
	/**
	 * Sets up the three extra compounds, seeded from the edited item's tag when it has "ench",
	 * "CustomPotionEffects" or "Fireworks" keys. Apart from the first A_ call, it runs again only
	 * when a favourite is loaded.
	 */
	private void initOnce() {
		enchants = new bs();
        potions = new bs();
        fireworks = new bs();
        explosions = new ca();
        
        // Fireworks defaults to the explosions list and a Flight of 1; the block below replaces
        // both when the item already has a "Fireworks" tag.
        fireworks.a("Explosions", explosions);
        fireworks.a("Flight", (byte)1);

        if(slot.d() && slot.c().p() && slot.c().d.b("ench"))
        	enchants.a("ench", slot.c().d.m("ench").b());
        
        if(slot.d() && slot.c().p() && slot.c().d.b("CustomPotionEffects") && !potions.b("CustomPotionEffects"))
        	potions.a("CustomPotionEffects", slot.c().d.m("CustomPotionEffects").b());
        
        if(slot.d() && slot.c().p() && slot.c().d.b("Fireworks")) {
        	fireworks.a("Explosions", slot.c().d.l("Fireworks").m("Explosions").b());
        	fireworks.a("Flight", slot.c().d.l("Fireworks").c("Flight"));
        }
	}
	
	/**
	 * Rebuilds the whole layout: picker entries, buttons and text fields. Text fields are refilled
	 * from the edited item, so values typed but not yet applied by updateSlot are lost.
	 */
	@Override
	public void A_() { 
		// 208 and 126 are half of buttonWidth and buttonHeight, so with g = 500 the panel starts
		// at x = 42.
		addX = g / 2 - 208;
		addY = h / 2 - 126;

		slot.h = 2+addX;
		slot.i = 22+addY;
		
		lt inv = slot.f;
		// Drops every d.c entry after index 0 so repeated A_ calls don't pile up duplicates; index
		// 0 is kept.
		d.c.subList(1, d.c.size()).clear();
		
		int index = 1;
		int index2 = 1;
		chooseItemIndex = 1;
		// Adds one entry per non-null apa.r id below 255, numbered consecutively by index2, parked
		// at (-20, -20) until a page places it.
		for(index = 1; index < 255; index++) {
			if(apa.r[index] != null) {
				d.a(new ul(inv, index2, -20, -20));
				d.a(index2).c(new wm(apa.r[index]));
				index2++;
			}
		}
		
		// Items start at id 256; the ids below it are the blocks listed above.
		for(index = 256; index < wk.f.length; index++) {
			if(wk.f[index] != null) {
				d.a(new ul(inv, index2, -20, -20));
				d.a(index2).c(new wm(wk.f[index]));
				index2++;
			}
		}
		
		// Lays out the first page as 6 columns of 12: index 13 goes to column 13/12 = 1, row 13%12
		// = 1, so x = 21+addX and y = 43+addY. Index 0 would take column 0, row 0, which is left
		// for the edited slot placed at (2+addX, 22+addY); that is why a page holds 71 entries and
		// not 72.
		for(index = chooseItemIndex; index < chooseItemIndex+71; index++) {
			d.a(index).h = 3 + (index/12) * 18+addX;
			d.a(index).i = 25 + (index%12) * 18+addY;
		}
		
		i.clear();
		textFields.clear();
		
		//9000 - 9015 bitflags
		//9016 damage flag update
		
		i.add(new awg(9000, 120 + addX, buttonHeight - 75 + addY, 29, 20, "1"));
		i.add(new awg(9001, 150 + addX, buttonHeight - 75 + addY, 29, 20, "2"));
		i.add(new awg(9002, 180 + addX, buttonHeight - 75 + addY, 29, 20, "4"));
		i.add(new awg(9003, 210 + addX, buttonHeight - 75 + addY, 29, 20, "8"));
		i.add(new awg(9004, 240 + addX, buttonHeight - 75 + addY, 29, 20, "16"));
		i.add(new awg(9005, 270 + addX, buttonHeight - 75 + addY, 29, 20, "32"));
		i.add(new awg(9006, 300 + addX, buttonHeight - 75 + addY, 29, 20, "64"));
		i.add(new awg(9007, 330 + addX, buttonHeight - 75 + addY, 29, 20, "128"));
		i.add(new awg(9008, 360 + addX, buttonHeight - 75 + addY, 29, 20, "256"));
		i.add(new awg(9009, 390 + addX, buttonHeight - 75 + addY, 29, 20, "512"));
		i.add(new awg(9010, 120 + addX, buttonHeight - 50 + addY, 39, 20, "1024"));
		i.add(new awg(9011, 160 + addX, buttonHeight - 50 + addY, 39, 20, "2048"));
		i.add(new awg(9012, 200 + addX, buttonHeight - 50 + addY, 39, 20, "4096"));
		i.add(new awg(9013, 240 + addX, buttonHeight - 50 + addY, 39, 20, "8192"));
		i.add(new awg(9014, 280 + addX, buttonHeight - 50 + addY, 39, 20, "16384"));
		i.add(new awg(9015, 320 + addX, buttonHeight - 50 + addY, 39, 20, "-"));
		i.add(new awg(9016, 360 + addX, buttonHeight - 50 + addY, 39, 20, "updt"));
		// Button labels for set bits carry this prefix; the loop adds it for each set bit of
		// slot.c().k() and strips it otherwise, so the labels match the damage shown.
		String modifier = "\u00A72";
		// If slot.c() is null the k() call throws, and the catch leaves the remaining labels
		// unchanged.
		try {
			for(Object btn : i) {
				if(btn instanceof awg && ((awg)btn).f >= 9000 && ((awg)btn).f <= 9015) {
					String buttonText = ((awg)btn).e;
					if((slot.c().k() & (1 << (((awg)btn).f - 9000))) != 0) {
						if(buttonText.length() >= modifier.length() && buttonText.substring(0, modifier.length()).equals(modifier)) continue;
						
						((awg)btn).e = modifier+buttonText;
					} else {
						if(buttonText.length() > modifier.length() && buttonText.substring(0, modifier.length()).equals(modifier))
							((awg)btn).e = buttonText.substring(modifier.length(), buttonText.length());
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		i.add(new awg(5999, buttonWidth / 2 - 51 + addX, buttonHeight - 25 + addY, 50, 20, "save"));
		i.add(new awg(5998, buttonWidth / 2 + 1 + addX, buttonHeight - 25 + addY, 50, 20, "cancel"));
		
		leftButton = new ays(5997, 5 + addX, buttonHeight - 12 + addY, false);
		rightButton = new ays(5996, 85 + addX, buttonHeight - 12 + addY, true);
		
		i.add(leftButton);
		i.add(rightButton);
		// Paging starts at chooseItemIndex 1, so leftButton.g starts false.
		leftButton.g = false;
		
		id = new GuiNamedTextField(l, 25 + addX, 13 + addY, 80, 10, "item id:");
		count = new GuiNamedTextField(l, 125 + addX, 13 + addY, 80, 10, "stack count:");
		damage = new GuiNamedTextField(l, 225 + addX, 13 + addY, 80, 10, "damage:");
		
		// id, count and damage are only prefilled when slot.d() holds; otherwise they stay empty
		// and updateSlot drops the item until an id is typed.
		if(slot.d()) {
			id.a("" + slot.c().c);
			count.a("" + slot.c().a);
			damage.a("" + slot.c().k());
		}
		
		textFields.add(id);
		textFields.add(count);
		textFields.add(damage);
		
		name = new GuiNamedTextField(l, 125 + addX, 37 + addY, 80, 10, "item name:");
		color = new GuiNamedTextField(l, 225 + addX, 37 + addY, 80, 10, "armor color in hex:");
		repairCost = new GuiNamedTextField(l, 125 + addX, 62 + addY, 80, 10, "repair cost:");
		
		textFields.add(name);
		textFields.add(color);
		textFields.add(repairCost);
		
		if(slot.c() != null) {
			if(slot.c().d != null && slot.c().d.b("display")) {
				bs displayTag = slot.c().d.l("display");
				if(displayTag.b("Name"))
					name.a(displayTag.i("Name"));
			}
			
			if(slot.c().p() && slot.c().d.b("RepairCost"))
				repairCost.a(slot.c().d.e("RepairCost")+"");
			
			// The colour is shown in hex, and updateSlot parses it back with radix 16.
			if(slot.c().d != null && slot.c().d.b("display")) {
				bs displayTag = slot.c().d.l("display");
				if(displayTag.b("color"))
					color.a(Integer.toHexString(displayTag.e("color")));
			}
		}
		
		i.add(new awg(5992, 323+addX, 60+addY, 85, 20, "enchantments"));
		i.add(new awg(5991, 323+addX, 80+addY, 85, 20, "custom potions"));
		i.add(new awg(5990, 323+addX, 100+addY, 85, 20, "fireworks"));
		
		loreArray.clear();
		lore = new GuiNamedTextField(l, 325 + addX, 13 + addY, 80, 10, "lore line 1/1");
		loreLine = 1;
		
		textFields.add(lore);
		
		if(slot.c() != null && slot.c().d != null && slot.c().d.b("display")) {
			bs displayTag = slot.c().d.l("display");
			if(displayTag.b("Lore")) {
				for(index = 0; displayTag.m("Lore").c() > index; index++)
					loreArray.add(((ce)displayTag.m("Lore").b(index)).a);
				
				lore.a((String)loreArray.get(0));
			}
		}
		
		// Keeps at least one lore entry so loreArray.get(loreLine-1) and the set in updateSlot
		// stay in range.
		if(loreArray.size() == 0) loreArray.add("");
		lore.a((String)loreArray.get(0));
		
		loreLeftButton = new ays(5995, 304 + addX, 8 + addY, false);
		loreRightButton = new ays(5994, 402 + addX, 8 + addY, true);
		
		i.add(loreLeftButton);
		i.add(loreRightButton);
		
		i.add(new awg(5993, 323+addX, 30+addY, 85, 20, "remove line"));
		
		// playerHead, flight, author and color share the same position; updateTextBoxes sets their
		// e and c flags by item id.
		playerHead = new GuiNamedTextField(l, 225 + addX, 37 + addY, 80, 10, "player head name");
		textFields.add(playerHead);
		if(slot.c() != null && slot.c().d != null && slot.c().d.b("SkullOwner"))
			playerHead.a(slot.c().d.i("SkullOwner"));
		
		flight = new GuiNamedTextField(l, 225 + addX, 37 + addY, 80, 10, "flight duration");
		textFields.add(flight);
		if(slot.c() != null && slot.c().d != null && slot.c().d.b("Fireworks") && slot.c().d.l("Fireworks").b("Flight"))
			flight.a(slot.c().d.l("Fireworks").c("Flight")+"");
		
		author = new GuiNamedTextField(l, 225 + addX, 37 + addY, 80, 10, "author");
		title = new GuiNamedTextField(l, 225 + addX, 62 + addY, 80, 10, "title");
		
		textFields.add(author);
		textFields.add(title);
		
		if(slot.c() != null && slot.c().d != null) {
			if(slot.c().d.b("author"))
				author.a(slot.c().d.i("author"));
			
			if(slot.c().d.b("title"))
				title.a(slot.c().d.i("title"));
			
			if(slot.c().d.b("pages"))
				pages = (ca)slot.c().d.m("pages").b();
		}
		
		// Draws each favourite in a 25-pixel row: a slot background at half scale, the item, and a
		// highlight with a tooltip when the mouse is over it.
		favoriteBox = new GuiScrollBox(addX + 130, addY + 80, 50, 90, favorites.size(), 25) {
			@Override
			public void drawElement(int index, int element) {
				GL11.glEnable(GL12.GL_RESCALE_NORMAL);
				 
				GuiModifySlot.this.f.p.b("/gui/slot.png");
				// Coordinates are doubled before drawing at half scale, so the 36 by 36 texture
				// covers 18 by 18 pixels at (xPosition+6, yPosition+element+3).
				GL11.glScalef(0.5F, 0.5F, 0.5F);
				b((xPosition + 6) * 2, (yPosition + element + 3) * 2, 0, 0, 36, 36);
				GL11.glScalef(2F, 2F, 2F);
				
		        avb.c();
		        short light = 240;
		        short light1 = 240;
	            bkn.a(bkn.b, light / 1.0F, light1 / 1.0F);
		        
	            // j and ayl.a_2.f are raised to 200 while the favourite is drawn and set back to 0
	            // at the end of drawElement.
	            j = 200F;
	            
    	        ayl.a_2.f = 200F;
	            
    	        ayl.a_2.b(GuiModifySlot.this.l, GuiModifySlot.this.f.p, (wm)favorites.get(index), xPosition+7, yPosition + element + 4);
	            ayl.a_2.a(GuiModifySlot.this.l, GuiModifySlot.this.f.p, (wm)favorites.get(index), xPosition+7, yPosition + element + 4, null);
	            
	            //tooltip
	            
	            int mouseX = (Mouse.getX() * GuiModifySlot.this.g) / GuiModifySlot.this.f.c;
	            // Converts raw LWJGL mouse pixels to the g by h space; Y is flipped because LWJGL
	            // counts from the bottom edge, and the -1 keeps the bottom row at h-1.
	            int mouseY = GuiModifySlot.this.h - (Mouse.getY() * GuiModifySlot.this.h) / GuiModifySlot.this.f.d - 1;
	            
	    		// Hit box is the 16 by 16 item area starting at (xPosition+7,
	    		// yPosition+element+4); lighting and depth test are off while the highlight is
	    		// drawn.
	    		if(mouseX > xPosition+7 && mouseX < xPosition+24 && mouseY > yPosition + element + 4 && mouseY < yPosition + element + 24 && favorites.get(index) != null) {
	    			GL11.glDisable(GL11.GL_LIGHTING);
	    			GL11.glDisable(GL11.GL_DEPTH_TEST);
	    			
	    			a(xPosition+7, yPosition + element + 4, xPosition+7+16, yPosition + element + 4+16, 0x80FFFFFF, 0x80FFFFFF);
	    			
	    			GL11.glEnable(GL11.GL_LIGHTING);
	    			GL11.glEnable(GL11.GL_DEPTH_TEST);
	    			renderTooltip((wm)favorites.get(index), mouseX, mouseY);
	    		}
	            // tooltip
	            j = 0;
	            
	            ayl.a_2.f = 0;
	            
	            GL11.glDisable(GL11.GL_LIGHTING);
	            GL11.glColor4f(1F, 1F, 1F, 1F);
			}
		};
		// The delete and use buttons act on this index; the buttons are switched off below when
		// the list is empty.
		favoriteBox.selected = 0;
		
		i.add(new awg(5989, 190+addX, 90+addY, 85, 20, "save favorite"));
		i.add(new awg(5988, 190+addX, 112+addY, 40, 20, "delete"));
		i.add(new awg(5987, 190+addX, 134+addY, 30, 20, "use"));
		
		if (favorites.isEmpty()) {
			((awg)getButtonFromId(5988)).g = false;
			((awg)getButtonFromId(5987)).g = false;
		}
		
		// The flag is cleared after the first call, so later layout rebuilds keep the compounds as
		// they are.
		if (firstInit) initOnce();
		firstInit = false;
		
		if (slot.c() != null && slot.c().d != null) {
			slot.c().d.c();
		}
		
		search = new GuiNamedTextField(l, addX+30, h-addY-13, 50, 10, "search", 0, 20);
		textFields.add(search);
		
		// Applies the freshly filled text fields at once, then sets the extra fields' flags for
		// the resulting item.
		updateSlot();
		updateTextBoxes(slot);
	}
	
	/**
	 * Dispatches on button id: 5999/5998 save or cancel, 5997/5996 page the picker, 5995-5993 edit
	 * lore, 5992-5990 open choosers, 5989-5987 manage favourites, 9000-9016 edit damage bits.
	 */
	@Override
	public void a(awg btn) {		
		if(btn.f == 5999) {
			save();
			exitGui();
		} else if(btn.f == 5998) {
			exitGui();
		} else if(btn.f == 5997) { //left items button
			// Parks the current page's entries off screen before the page changes, so only one
			// page is visible.
			for(int index = chooseItemIndex; index < chooseItemIndex+71 && index < d.c.size(); index++) {
				d.a(index).h = -20;
				d.a(index).i = -20;
			}
			
			// Going back from 72 gives 1; entry 72 then maps to relative (72-72+1) = 1, column 0
			// row 1, leaving row 0 for the edited slot.
			chooseItemIndex -= 71;
			
			for(int index = chooseItemIndex; index < chooseItemIndex+71 && index < d.c.size(); index++) {
				d.a(index).h = 3 + ((index-chooseItemIndex+1)/12) * 18+addX;
				d.a(index).i = 25 + ((index-chooseItemIndex+1)%12) * 18+addY;
			}
			rightButton.g = true;
			
			// At the first page the button that was pressed has its g cleared.
			if(chooseItemIndex <= 1) {
				btn.g = false;
			}
		} else if(btn.f == 5996) { //right items button
			for(int index = chooseItemIndex; index < chooseItemIndex+71 && index < d.c.size(); index++) {
				d.a(index).h = -20;
				d.a(index).i = -20;
			}
			
			chooseItemIndex += 71;
			
			for(int index = chooseItemIndex; index < chooseItemIndex+71 && index < d.c.size(); index++) {
				d.a(index).h = 3 + ((index-chooseItemIndex+1)/12) * 18+addX;
				d.a(index).i = 25 + ((index-chooseItemIndex+1)%12) * 18+addY;
			}
			leftButton.g = true;
			
			// The right button's g is cleared once the page reaches the end of d.c; with 150
			// entries that happens when chooseItemIndex reaches 143, since 143+71 ≥ 150.
			if(chooseItemIndex+71 >= d.c.size()) {
				btn.g = false;
			}
		} else if(btn.f == 5995) { //lore left button
			// The current text is stored before moving back; the add first makes sure index
			// loreLine-1 exists.
			if(loreLine > 1) {
				if(loreLine > loreArray.size())
					loreArray.add("");
				
				loreArray.set(loreLine-1, lore.b());
				loreLine--;
				lore.a((String)loreArray.get(loreLine-1));
				updateSlot();
				lore.setAboveText("lore line "+loreLine+"/"+loreArray.size());
			}
		} else if(btn.f == 5994) { //lore right button
			if(loreLine >= loreArray.size()) {
				loreArray.add("");
				loreArray.set(loreLine-1, lore.b());
				loreLine++;
				lore.a("");
			} else {
				loreArray.set(loreLine-1, lore.b());
				loreLine++;
				lore.a((String)loreArray.get(loreLine-1));
			}
			lore.setAboveText("lore line "+loreLine+"/"+loreArray.size());
			updateSlot();
		} else if(btn.f == 5993) { //remove lore line
			// The last remaining line cannot be removed. Removing the last of 3 lines moves
			// loreLine from 3 to 2, so it stays within the list.
			if(loreArray.size() > 1) {
				loreArray.remove(loreLine-1);
				if(loreLine > loreArray.size()) loreLine--;
				
				lore.a((String)loreArray.get(loreLine-1));
			}
			lore.setAboveText("lore line "+loreLine+"/"+loreArray.size());
			updateSlot();
		} else if(btn.f == 5992) {
			// The chooser gets the same enchants compound that updateSlot reads, so what it stores
			// under "ench" is applied to the item.
			ModLoader.getMinecraftInstance().a(new GuiChooseEnchantment(enchants, this));
		} else if(btn.f == 5991) {
			ModLoader.getMinecraftInstance().a(new GuiChoosePotions(potions, "CustomPotionEffects", this));
		} else if(btn.f == 5990) {
			ModLoader.getMinecraftInstance().a(new GuiChooseFireworks(fireworks, "Explosions", this));
		} else if(btn.f == 5989) { //save favorite
			// Adds the item as it is after the last updateSlot; delete and use are switched on
			// since the list is now non-empty.
			favorites.add(slot.c());
			
			((awg)getButtonFromId(5988)).g = true;
			((awg)getButtonFromId(5987)).g = true;
			
			favoriteBox.add();
		} else if(btn.f == 5988) { //delete favorite
			// Removes the entry at favoriteBox.selected; once the list is empty, delete and use
			// are switched off again.
			favorites.remove(favoriteBox.selected);
			if (favorites.isEmpty()) {
				btn.g = false;
				((awg)getButtonFromId(5987)).g = false;
			}
			favoriteBox.remove();
		} else if(btn.f == 5987) { //use favorite
			// Loads the favourite, reseeds the compounds from its tags via initOnce, and rebuilds
			// the layout so the fields show it.
			slot.c(((wm) favorites.get(favoriteBox.selected)));
			initOnce();
			A_();
		} else if(btn.f >= 9000 && btn.f <= 9016) {
			// cur is the bit number: 9000 is bit 0 and 9014 is bit 14; 15 and 16 are handled
			// separately.
			int cur = btn.f - 9000;
			String modifier = "\u00A72";
			try {
				if(cur == 16) { //damage flag updt button
					updtButton(modifier);
				} else if(cur == 15) { //damage flag button
					// Toggles the sign bit of the short: -(1 + (0x7FFF ^ v)) equals v with bit 15
					// flipped, so 5 becomes -32763 and -32763 becomes 5.
					damage.a(""+(-(1 + (0x7FFF ^ Short.parseShort(damage.b())))));
					if(btn.e.length() > modifier.length() && btn.e.substring(0, modifier.length()).equals(modifier))
						btn.e = btn.e.substring(modifier.length(), btn.e.length());
					else btn.e = modifier+btn.e;
				} else {
					// XOR toggles one bit: damage 5 with button 9001 (cur 1) gives 5 ^ 2 = 7. A
					// non-numeric damage throws, and the catch leaves both field and label
					// unchanged.
					damage.a(""+(Short.parseShort(damage.b()) ^ (1 << cur)));
					if(btn.e.length() > modifier.length() && btn.e.substring(0, modifier.length()).equals(modifier))
						btn.e = btn.e.substring(modifier.length(), btn.e.length());
					else btn.e = modifier+btn.e;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void a(char c, int i) { //key typed
		// The key is still passed on and the slot updated afterwards.
		if (i == Keyboard.KEY_ESCAPE) exitGui();
		super.a(c, i);
		updateSlot();
		// When search.l() holds, the picker is filtered again on every key.
		if (search.l()) updateItemList(search.b());
	}

	@Override
	public void a(int i, int j, int k) { //mouse clicked
		super.a(i, j, k);
		// Rebuilds the item after each click, so edits made through clicks are applied
		// immediately.
		updateSlot();
		favoriteBox.mouseClick(i, j);
	}
	
	/**
	 * Same rebuild as A_, but keeps only entries whose tooltip lines match search, and always
	 * returns to the first page.
	 */
	private void updateItemList(String search) {
		lt inv = slot.f;
		// Entry 0 of d.c is kept here as well.
		d.c.subList(1, d.c.size()).clear();
		
		int index = 1;
		int index2 = 1;
		chooseItemIndex = 1;
		leftButton.g = false;
		for(index = 1; index < 255; index++) {
			if(apa.r[index] != null) {
				if (getMatchesTooltip(search, new wm(apa.r[index]))) {
					d.a(new ul(inv, index2, -20, -20));
					d.a(index2).c(new wm(apa.r[index]));
					index2++;
				}
			}
		}
		
		// Items start at id 256; the ids below it are the blocks listed above.
		for(index = 256; index < wk.f.length; index++) {
			if(wk.f[index] != null) {
				if (getMatchesTooltip(search, new wm(wk.f[index]))) {
					d.a(new ul(inv, index2, -20, -20));
					d.a(index2).c(new wm(wk.f[index]));
					index2++;
				}
			}
		}
		
		// Unlike A_, this layout checks the list size because a filter can leave fewer than 71
		// matches.
		for(index = chooseItemIndex; index < chooseItemIndex+71; index++) {
			if(index < d.c.size()) {
				d.a(index).h = 3 + (index/12) * 18+addX;
				d.a(index).i = 25 + (index%12) * 18+addY;
			}
		}
		// Paging right is offered only when the results run past this page.
		rightButton.g = chooseItemIndex+71 < d.c.size();
	}
	
	/**
	 * Case-insensitive substring test over every line of item.a(...). An empty search matches any
	 * item with at least one line; an item with no lines never matches.
	 */
	@SuppressWarnings("unchecked")
	private boolean getMatchesTooltip(String search, wm item) {
		boolean contains = false;
		Iterator iter = item.a(this.f.g, this.f.z.x).iterator();
		while(iter.hasNext()) {
			String line = (String)iter.next();
			if (line.toLowerCase().contains(search.toLowerCase()))
				return true;
		}
		return false;
	}
	
	/**
	 * Rebuilds the edited item from scratch on each call, so a key is written only when its field
	 * or compound has content. Any parse failure, such as a non-numeric id or count, or an id
	 * outside apa.r, empties the slot.
	 */
	private void updateSlot() {
		try {
			// An id is accepted when either apa.r or wk.f has an entry for it.
			if(apa.r[Short.parseShort(id.b())] == null && wk.f[Short.parseShort(id.b())] == null) {
				slot.c(null);
			} else {
				slot.c(new wm(Short.parseShort(id.b()), Short.parseShort(count.b()), Short.parseShort(damage.b())));
				if(!name.b().equals(""))
					slot.c().c(name.b());
				
				if(!repairCost.b().equals(""))
					slot.c().c(Integer.parseInt(repairCost.b()));
				
				// Parsed as hex: "ff0000" stores 16711680 under display/color.
				if(!color.b().equals("")) {
					if(slot.c().d == null) slot.c().d = new bs();
					if(!slot.c().d.b("display"))
						slot.c().d.a("display", new bs());
					
					bs displayTag = slot.c().d.l("display");
					displayTag.a("color", Integer.parseInt(color.b(), 16));
				}
				
				// Stores the line being edited before the lore list is written, so text that
				// hasn't been paged away from is kept.
				loreArray.set(loreLine-1, lore.b());
				
				// A lore tag is only written when there are several lines or the single line is
				// non-empty.
				if(loreArray.size() > 1 || (loreArray.size() == 1 && !((String)loreArray.get(0)).equals(""))) {
					if(slot.c().d == null) slot.c().d = new bs();

					if(!slot.c().d.b("display"))
						slot.c().d.a("display", new bs());
					
					// A new empty list replaces "Lore" first, so it holds exactly the lines in
					// loreArray, in order.
					slot.c().d.l("display").a("Lore", new ca());
					
					ca loreTagList = slot.c().d.l("display").m("Lore");
					
					for(int i = 0; i < loreArray.size(); i++) {
						loreTagList.a(new ce("",(String)loreArray.get(i)));
					}
				}
				
				if(enchants.b("ench")) {
					if(slot.c().d == null) slot.c().d = new bs();
					slot.c().d.a("ench", enchants.m("ench"));
				}
				
				if(potions.b("CustomPotionEffects")) {
					if(slot.c().d == null) slot.c().d = new bs();
					slot.c().d.a("CustomPotionEffects", potions.m("CustomPotionEffects"));
				}
				
				// The fireworks compound is attached only when its Explosions list has at least
				// one entry.
				if(fireworks.m("Explosions").c() > 0) {
					if(slot.c().d == null) slot.c().d = new bs();
					slot.c().d.a("Fireworks", fireworks);
				}
				
				// A head owner is written only for the wk.bR id; it also forces the damage field
				// and slot.c().b to 3.
				if(!playerHead.b().equals("") && slot.c().c == wk.bR.cp) {
					if(slot.c().d == null) slot.c().d = new bs();
					slot.c().d.a("SkullOwner", playerHead.b());
					damage.a("3");
					slot.c().b(3);
				}
				
				// Flight must parse as a byte (-128 to 127); anything else throws and empties the
				// slot.
				if(!flight.b().equals("") && slot.c().c == wk.bV.cp) {
					if(slot.c().d == null) slot.c().d = new bs();
					if(!slot.c().d.b("Fireworks"))
						slot.c().d.a("Fireworks", new bs());
					
					slot.c().d.l("Fireworks").a("Flight", Byte.parseByte(flight.b()));
				}
				
				if(!author.b().equals("") && slot.c().c == wk.bH.cp) {
					if(slot.c().d == null) slot.c().d = new bs();
					slot.c().d.a("author", author.b());
				}
				
				if(!title.b().equals("") && slot.c().c == wk.bH.cp) {
					if(slot.c().d == null) slot.c().d =  new bs();
					slot.c().d.a("title", title.b());
				}
				
				// Pages read from the item in A_ are put back for either the wk.bH or the wk.bG
				// id.
				if(pages != null && (slot.c().c == wk.bH.cp || slot.c().c == wk.bG.cp)) {
					if(slot.c().d == null) slot.c().d =  new bs();
					slot.c().d.a("pages", pages);
				}
				
				// Syncs the bit-button labels with the damage text just used.
				updtButton("\u00A72");
			}
		} catch (Exception e) {
			slot.c(null);
			e.printStackTrace();
		}
		
		// Runs even after a failure, so the lore label always shows the current position.
		lore.setAboveText("lore line "+loreLine+"/"+loreArray.size());
	}
	
	/**
	 * A click on a null entry or one whose g is 0 is ignored. Otherwise the clicked id fills the
	 * id box, while count and damage keep their text and default to 1 and 0 only when empty.
	 */
	@Override
	protected void a(ul clickedSlot, int i, int j, int k) {
		if(clickedSlot != null && clickedSlot.g != 0) {
			id.a(clickedSlot.c().c+"");
			if(count.b().equals(""))
				count.a("1");
			if(damage.b().equals(""))
				damage.a("0");
			
			updateTextBoxes(clickedSlot);
		}
	}
	
	/**
	 * Sets the e and c flags of the extra fields by item id; all five are cleared when
	 * targetSlot.c() is null.
	 */
	private void updateTextBoxes(ul targetSlot) {
		if(targetSlot.c() != null) {
			int itemID = targetSlot.c().c;
			
			if(itemID == wk.bR.cp) {
				playerHead.e(true);
				playerHead.c(true);
			} else {
				playerHead.e(false);
				playerHead.c(false);
			}
			
			if(itemID == wk.W.cp || itemID == wk.Y.cp || itemID == wk.Z.cp || itemID == wk.X.cp) {
				color.e(true);
				color.c(true);
			} else {
				color.e(false);
				color.c(false);
			}
			
			if(itemID == wk.bV.cp) {
				flight.e(true);
				flight.c(true);
			} else {
				flight.e(false);
				flight.c(false);
			}
			
			if(itemID == wk.bH.cp) {
				author.e(true);
				author.c(true);
				title.e(true);
				title.c(true);
			} else {
				author.e(false);
				author.c(false);
				title.e(false);
				title.c(false);
			}
		} else {
			playerHead.e(false);
			playerHead.c(false);
			
			color.e(false);
			color.c(false);
			
			flight.e(false);
			flight.c(false);
			
			author.e(false);
			author.c(false);
			
			title.e(false);
			title.c(false);
		}
	}
	
	/**
	 * Draws the edited slot's background at half scale behind the inherited drawing, then the
	 * favourites box.
	 */
	@Override
	protected void a(float f, int mouseX, int mouseY) {
		super.a(f, mouseX, mouseY);
		
		GL11.glColor4f(1F, 1F, 1F, 1F);
		
		double scaleby = 0.5;
		GL11.glScaled(scaleby, scaleby, scaleby);
		
		this.f.p.b("/gui/slot.png");
        int slotx = slot.h-1;
        int sloty = slot.i-1;
        // slot.h is 2+addX, so slotx is 1+addX; doubling it before the 0.5 scale puts the 18-pixel
        // background one pixel up and left of the slot.
        b(((int)(slotx*(1/scaleby))), ((int)(sloty*(1/scaleby))), 0, 0, 36, 36);
        
        // Undoes the scale above so favoriteBox draws at normal size.
        GL11.glScaled(1/scaleby, 1/scaleby, 1/scaleby);
        
        favoriteBox.draw(mouseX, mouseY);
        favoriteBox.update(mouseX, mouseY);
	}

	@Override
	public void a(int mx, int my, float f) { // draw loop
		// Keeps the latest mouse position in fields before the inherited draw runs.
		mouseX = mx;
		mouseY = my;

		super.a(mx, my, f);
	}
	
	/**
	 * Builds the lines from stack.a(...), prefixes them with format strings, and draws them in a
	 * framed box near (x, y), moved left or up to stay within g and h.
	 */
	final void renderTooltip(wm stack, int x, int y) {
		List list = stack.a((this.f.g), this.f.z.x);
		for(int lineIndex = 0; lineIndex < list.size(); lineIndex++) {
			if(lineIndex == 0) {
				// The first line gets "\247" plus the hex of stack.v().e; every other line gets
				// a.h.
				list.set(lineIndex, "\247" + Integer.toHexString(stack.v().e) + (String)list.get(lineIndex));
			} else {
				list.set(lineIndex, a.h + (String)list.get(lineIndex));
			}
		}

		if(!list.isEmpty()) {
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
			avb.a();
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			int maxWidth = 0;
			Iterator lineIterator = list.iterator();

			while(lineIterator.hasNext()) {
				String line = (String)lineIterator.next();
				int lineWidth = l.a(line);
				if(lineWidth > maxWidth) {
					maxWidth = lineWidth;
				}
			}

			int tooltipX = x + 12;
			int tooltipY = y - 12;
			int tooltipHeight = 8;
			if(list.size() > 1) {
				tooltipHeight += 2 + (list.size() - 1) * 10;
			}
			// When the box would run past g it flips to the cursor's left: x+12-28-maxWidth puts
			// its right edge 16 pixels left of x.
			if(tooltipX + maxWidth > g) {
				tooltipX -= 28 + maxWidth;
			}
			if(tooltipY + tooltipHeight + 6 > h) {
				tooltipY = h - tooltipHeight - 6;
			}
			// j and a_2.f are raised to 300 while the tooltip is drawn and set back to 0
			// afterwards.
			this.j = 300F;
			
			a_2.f = 300F;
			
			int backgroundColor = 0xf0100010;
			a(tooltipX - 3, tooltipY - 4, tooltipX + maxWidth + 3, tooltipY - 3, backgroundColor, backgroundColor); //drawGradientRect
			a(tooltipX - 3, tooltipY + tooltipHeight + 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 4, backgroundColor, backgroundColor); //drawGradientRect
			a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor); //drawGradientRect
			a(tooltipX - 4, tooltipY - 3, tooltipX - 3, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor); //drawGradientRect
			a(tooltipX + maxWidth + 3, tooltipY - 3, tooltipX + maxWidth + 4, tooltipY + tooltipHeight + 3, backgroundColor, backgroundColor); //drawGradientRect
			int borderColorStart = 0x505000ff;
			// Halves each colour channel and keeps alpha: 0x505000ff becomes 0x5028007f, the lower
			// end of the side borders' gradient.
			int borderColorEnd = (borderColorStart & 0xfefefe) >> 1 | borderColorStart & 0xff000000;
			a(tooltipX - 3, tooltipY - 3 + 1, tooltipX - 3 + 1, (tooltipY + tooltipHeight + 3) - 1, borderColorStart, borderColorEnd); //drawGradientRect
			a(tooltipX + maxWidth + 2, tooltipY - 3 + 1, tooltipX + maxWidth + 3, (tooltipY + tooltipHeight + 3) - 1, borderColorStart, borderColorEnd); //drawGradientRect
			a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY - 3 + 1, borderColorStart, borderColorStart); //drawGradientRect
			a(tooltipX - 3, tooltipY + tooltipHeight + 2, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, borderColorEnd, borderColorEnd); //drawGradientRect
			for(int lineNo = 0; lineNo < list.size(); lineNo++) {
				String text = (String)list.get(lineNo);
				l.a(text, tooltipX, tooltipY, -1);
				if(lineNo == 0) {
					tooltipY += 2;
				}
				tooltipY += 10;
			}

			this.j = 0F;
			
			a_2.f = 0F;
			
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			avb.b();
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		}
	}
	
	/**
	 * Applies the fields once more, writes the result into slotOld, and sends the item followed by
	 * slotIndex as one "MC|mdslot" payload.
	 */
	private void save() {
		updateSlot();
		slotOld.c(slot.c());

		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		DataOutputStream data = new DataOutputStream(byteout);

		try {
			// The item is written first and the int after it, so the payload's order is item, then
			// index.
			ei.a(slot.c(), data);
			data.writeInt(slotIndex);
		} catch (IOException e) {
			e.printStackTrace();
		}
		this.f.r().c(new dk("MC|mdslot", byteout.toByteArray()));
	}
	
	/**
	 * For buttons 9000 to 9015, adds the modifier prefix when bit (id - 9000) of the damage text
	 * is set and strips it when clear. A non-numeric damage makes the parse throw.
	 */
	private void updtButton(String modifier) {
		for(Object btn : i) {
			if(btn instanceof awg && ((awg)btn).f >= 9000 && ((awg)btn).f <= 9015) {
				String buttonText = ((awg)btn).e;
				if((Short.parseShort(damage.b()) & (1 << (((awg)btn).f - 9000))) != 0) {
					if(buttonText.length() >= modifier.length() && buttonText.substring(0, modifier.length()).equals(modifier)) continue;
					
					((awg)btn).e = modifier+buttonText;
				} else {
					if(buttonText.length() > modifier.length() && buttonText.substring(0, modifier.length()).equals(modifier))
						((awg)btn).e = buttonText.substring(modifier.length(), buttonText.length());
				}
			}
		}
	}
	
	/**
	 * Hands parent back to getMinecraftInstance().a, returning to the screen this one was opened
	 * from.
	 */
	private void exitGui() {
		ModLoader.getMinecraftInstance().a(parent);
	}
	
	/**
	 * Saves configs through mod_Invedit.instance whenever this override is called.
	 */
	@Override
	public void b() {
		mod_Invedit.instance.saveConfigs();
	}
}
