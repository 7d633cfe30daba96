/*
 * A screen for editing one stack held in a slot, and for sending the result away as a byte
 * payload. The editable copy lives in slot 0 of a ContainerModifySlot. A_ builds the controls, a
 * block and item picker list, and text fields filled from that stack. After each key press, click
 * or button action, updateSlot rebuilds the stack from the field text and from held compounds such
 * as enchants and fireworks. save writes the stack back into the source slot, then sends it with
 * its slot index on the "AUW|mdslot" channel. Favorites are kept in static lists that every
 * instance of the screen shares.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL12;

public class GuiModifySlot extends GuiWithTextBoxes {
	/**
	 * A single renderer held in a static field, so every instance shares it; drawStack and
	 * renderTooltip set its f field and then reset it to 0.
	 */
	protected static bhj itemRenderer = new bhj();
	/**
	 * buttonWidth and buttonHeight are the size of the laid-out area. A_ centers it by subtracting
	 * half of each, 208 and 126.
	 */
	private int buttonHeight = 252;
	private int buttonWidth = 416;

	private int addX;
	private int addY;
	/**
	 * Makes A_ call initOnce only on its first run, so the held compounds survive later rebuilds
	 * of the controls.
	 */
	private boolean firstInit = true;
	private ayl parent;

	/**
	 * slot is the editable copy inside the ContainerModifySlot. slotOld is the slot in the source
	 * container that save writes back into.
	 */
	private ul slot;
	private ul slotOld;
	/**
	 * Index 0 always holds slot itself. Indices 1 and up are picker entries, and each entry's g
	 * field is set to its own index, so every picker entry has g of at least 1.
	 */
	private List slots = new ArrayList();
	/**
	 * drawStack sets this flag and records the hovered stack and its position. The draw method
	 * clears the flag at the start of each frame and reads it once all stacks are drawn.
	 */
	private boolean mousedStackExists = false;
	private wm mousedStack;
	private int mousedStackX;
	private int mousedStackY;

	private wm item;

	private int mouseX = 0;
	private int mouseY = 0;

	/**
	 * Set by the 9016 button handler. The mouse handler calls d(true) on this field right after
	 * super.a returns, then sets it back to null.
	 */
	private aws hackeyKeepFocus = null;

	private GuiNamedTextField id, count, damage, name, color, repairCost, lore;
	private GuiNamedTextField playerHead, flight;
	private GuiNamedTextField author, title;
	private GuiNamedTextField search;
	private GuiButtonMoreItems leftButton;
	private GuiButtonMoreItems rightButton;
	private GuiButtonMoreItems loreLeftButton;
	private GuiButtonMoreItems loreRightButton;
	/**
	 * Text of every lore line, edited one line at a time through the single lore field. loreLine
	 * is 1-based, so line n is stored at index n - 1.
	 */
	private ArrayList loreArray = new ArrayList();
	private int loreLine;
	private tj currentContainer;

	private int slotIndex;

	/**
	 * List index of the first picker entry on the visible page. It starts at 1 and moves in steps
	 * of 71.
	 */
	private int chooseItemIndex;

	/**
	 * Working compounds that the chooser screens edit. updateSlot copies them onto the rebuilt
	 * stack each time it runs.
	 */
	private bs enchants;
	private bs bookEnchants;
	private bs potions;
	private bs fireworks;
	private ca explosions;
	private bs explosion;

	private ca pages;

	private GuiScrollBox favoriteBox;

	/**
	 * A static list shared by every instance. favoriteBox draws entries from it, and the save
	 * favorite, delete and use buttons change or read it.
	 */
	public static ArrayList favorites = new ArrayList();

	/**
	 * The pages of favorites that the mod saves and loads; the first page is favorites.
	 */
	public static ArrayList<ArrayList<wm>> favoritePages = new ArrayList<ArrayList<wm>>(Collections.<ArrayList<wm>>singletonList(favorites));

	/**
	 * Copies the stack from slot slotIndex of currentContainer into slot 0 of the given container,
	 * but only when currentSlot.d() holds. Otherwise the edit slot keeps whatever it already had.
	 */
	public GuiModifySlot(ayl parent, tj currentContainer, int slotIndex, ContainerModifySlot container) {
		super();
		this.parent = parent;
		ul currentSlot = currentContainer.a(slotIndex);
		slot = container.a(0);
		if (currentSlot.d()) {
			slot.c(currentSlot.c());
		}
		item = slot.c();
		slotOld = currentSlot;
		this.currentContainer = currentContainer;
		this.slotIndex = slotIndex;
	}

	/**
	 * Fills the held compounds from the current stack's keyed data. It runs on the first A_ and
	 * again when a favorite is used, so these values stay the same when A_ rebuilds the controls
	 * for any other reason. fireworks starts with an empty Explosions list and Flight 1. Both are
	 * replaced if the stack carries Fireworks.
	 */
	private void initOnce() {
		enchants = new bs();
		bookEnchants = new bs();
		potions = new bs();
		fireworks = new bs();
		explosions = new ca();
		fireworks.a("Explosions", explosions);
		fireworks.a("Flight", (byte) 1);
		// The stack's Explosion entry is taken when present. Otherwise a fresh compound is used,
		// which updateSlot ignores until it gains Colors.
		explosion = slot.d() && slot.c().p() && slot.c().d.b("Explosion") ? (bs) slot.c().d.l("Explosion").b() : new bs();
		if (slot.d() && slot.c().p() && slot.c().d.b("ench")) {
			enchants.a("ench", slot.c().d.m("ench").b());
		}
		if (slot.d() && slot.c().p()
				&& slot.c().d.b("StoredEnchantments")) {
			bookEnchants.a("StoredEnchantments",
					slot.c().d.m("StoredEnchantments").b());
		}
		if (slot.d() && slot.c().p()
				&& slot.c().d.b("CustomPotionEffects")
				&& !potions.b("CustomPotionEffects")) {
			potions.a("CustomPotionEffects",
					slot.c().d.m("CustomPotionEffects").b());
		}
		if (slot.d() && slot.c().p()
				&& slot.c().d.b("Fireworks")) {
			fireworks.a(
					"Explosions",
					slot.c().d.l("Fireworks").m("Explosions")
							.b());
			fireworks.a("Flight", slot.c().d.l("Fireworks").c("Flight"));
		}
	}

	/**
	 * Rebuilds every control, text field and picker entry from scratch, then refills the fields
	 * from the stack in slot. It ends with updateSlot and updateTextBoxes, so the stack and the
	 * visible fields agree.
	 */
	@Override
	public void A_() {
		// Example: with h = 854 and i = 480, addX = 219 and addY = 114. Every control is placed at
		// an offset from that point.
		addX = h / 2 - 208;
		addY = i / 2 - 126;

		slot.h = 2 + addX;
		slot.i = 22 + addY;

		lt inv = slot.f;
		slots.clear();
		slots.add(slot);
		// This local i shadows the field i for the rest of the method. That is why the search box
		// below reads this.i explicitly.
		int i = 1;
		int j = 1;
		chooseItemIndex = 1;

		// Only block ids 1 to 254 are scanned. j counts the entries added, so the first non-null
		// block becomes list index 1.
		for (i = 1; i < 255; i++) {
			if (apa.r[i] != null) {
				slots.add(new ul(inv, j, -20, -20));
				((ul) slots.get(j)).g = slots.size() - 1;
				((ul) slots.get(j)).c(new wm(apa.r[i]));
				j++;
			}
		}

		// Items start at id 256; the ids below it are the blocks listed above.
		for (i = 256; i < wk.f.length; i++) {
			if (wk.f[i] != null) {
				slots.add(new ul(inv, j, -20, -20));
				((ul) slots.get(j)).g = slots.size() - 1;
				((ul) slots.get(j)).c(new wm(wk.f[i], 1, 0));
				j++;
			}
		}

		// Lays out the first page. Index i goes to column i / 12 and row i % 12, 18 pixels apart.
		// Example: i = 1 is column 0, row 1, and i = 12 is column 1, row 0. Cell 0 is left for the
		// edit slot.
		for (i = chooseItemIndex; i < chooseItemIndex + 71; i++) {
			((ul) slots.get(i)).h = 3 + (i / 12) * 18 + addX;
			((ul) slots.get(i)).i = 25 + (i % 12) * 18 + addY;
		}

		this.k.clear();
		textFields.clear();

		// potion buttons
		this.k.add(new awg(9000, 120 + addX, buttonHeight - 75 + addY, 29, 20, "1"));
		this.k.add(new awg(9001, 150 + addX, buttonHeight - 75 + addY, 29, 20, "2"));
		this.k.add(new awg(9002, 180 + addX, buttonHeight - 75 + addY, 29, 20, "4"));
		this.k.add(new awg(9003, 210 + addX, buttonHeight - 75 + addY, 29, 20, "8"));
		this.k.add(new awg(9004, 240 + addX, buttonHeight - 75 + addY, 29, 20, "16"));
		this.k.add(new awg(9005, 270 + addX, buttonHeight - 75 + addY, 29, 20, "32"));
		this.k.add(new awg(9006, 300 + addX, buttonHeight - 75 + addY, 29, 20, "64"));
		this.k.add(new awg(9007, 330 + addX, buttonHeight - 75 + addY, 29, 20, "128"));
		this.k.add(new awg(9008, 360 + addX, buttonHeight - 75 + addY, 29, 20, "256"));
		this.k.add(new awg(9009, 390 + addX, buttonHeight - 75 + addY, 29, 20, "512"));
		this.k.add(new awg(9010, 120 + addX, buttonHeight - 50 + addY, 39, 20, "1024"));
		this.k.add(new awg(9011, 160 + addX, buttonHeight - 50 + addY, 39, 20, "2048"));
		this.k.add(new awg(9012, 200 + addX, buttonHeight - 50 + addY, 39, 20, "4096"));
		this.k.add(new awg(9013, 240 + addX, buttonHeight - 50 + addY, 39, 20, "8192"));
		this.k.add(new awg(9014, 280 + addX, buttonHeight - 50 + addY, 39, 20, "16384"));
		this.k.add(new awg(9015, 320 + addX, buttonHeight - 50 + addY, 39, 20, "-"));
		// 9016 is not a bit button. It appends a '§' character to each text field for which l() is
		// true.
		this.k.add(new awg(9016, 360 + addX, buttonHeight - 50 + addY, 39, 20, "§"));
		String marker = "\u00a72";
		// Each bit button whose bit is set in the stack's damage gets the marker prefix, and a
		// button whose bit is clear loses it. If the slot is empty, slot.c() is null; the
		// exception is caught and printed, and the labels stay as they are.
		try {
			for (Object gui : this.k) {
				if (gui instanceof awg && ((awg) gui).f >= 9000 && ((awg) gui).f <= 9015) {
					String str = ((awg) gui).e;
					if ((slot.c().k() & (1 << (((awg) gui).f - 9000))) != 0) {
						if (str.length() >= marker.length() && str.substring(0, marker.length()).equals(marker)) {
							continue;
						}
						((awg) gui).e = marker + str;
					} else {
						if (str.length() > marker.length() && str.substring(0, marker.length()).equals(marker)) {
							((awg) gui).e = str.substring(marker.length(), str.length());
						}
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// buttons
		this.k.add(new awg(5999, (buttonWidth / 2) - 51 + addX, buttonHeight - 25 + addY, 50, 20, "save"));
		this.k.add(new awg(5998, (buttonWidth / 2) + 1 + addX, buttonHeight - 25 + addY, 50, 20, "cancel"));

		leftButton = new GuiButtonMoreItems(5997, 5 + addX, buttonHeight - 12 + addY, false);
		rightButton = new GuiButtonMoreItems(5996, 85 + addX, buttonHeight - 12 + addY, true);
		this.k.add(leftButton);
		this.k.add(rightButton);
		// The picker always opens on its first page, so paging left starts with its g field set to
		// false.
		leftButton.g = false;

		// text boxes
		id = new GuiNamedTextField(m, 25 + addX, 13 + addY, 80, 10, "item id:");
		count = new GuiNamedTextField(m, 125 + addX, 13 + addY, 80, 10, "stack count:");
		damage = new GuiNamedTextField(m, 225 + addX, 13 + addY, 80, 10, "damage:");
		// id, count and damage are only prefilled when slot.d() holds. With empty fields,
		// updateSlot fails to parse and clears the slot.
		if (slot.d()) {
			id.a(slot.c().c + "");
			count.a(slot.c().a + "");
			damage.a(slot.c().k() + "");
		}
		textFields.add(id);
		textFields.add(count);
		textFields.add(damage);
		name = new GuiNamedTextField(m, 125 + addX, 37 + addY, 80, 10, "item name:");
		color = new GuiNamedTextField(m, 225 + addX, 37 + addY, 80, 10, "armor color in hex:");
		repairCost = new GuiNamedTextField(m, 125 + addX, 62 + addY, 80, 10, "repair cost:");
		textFields.add(name);
		textFields.add(color);
		textFields.add(repairCost);

		if (slot.c() != null) {
			if (slot.c().d != null && slot.c().d.b("display")) {
				bs display = slot.c().d.l("display");
				if (display.b("Name")) {
					name.a(display.i("Name"));
				}
			}
			if (slot.c().p() && slot.c().d.b("RepairCost")) {
				repairCost.a(slot.c().d.e("RepairCost") + "");
			}
			if (slot.c().d != null && slot.c().d.b("display")) {
				bs display = slot.c().d.l("display");

				if (display.b("color")) {
					// The color is shown as hex without padding and read back as base 16 in
					// updateSlot. Example: 255 is shown as "ff".
					color.a(Integer.toHexString(display.e("color")));
				}

			}
		}

		this.k.add(new awg(5992, 323 + addX, 60 + addY, 85, 20, "enchantments"));
		this.k.add(new awg(5986, 323 + addX, 120 + addY, 85, 20, "book enchants"));
		this.k.add(new awg(5991, 323 + addX, 80 + addY, 85, 20, "custom potions"));
		this.k.add(new awg(5990, 323 + addX, 100 + addY, 85, 20, "fireworks"));

		loreArray.clear();
		lore = new GuiNamedTextField(m, 325 + addX, 13 + addY, 80, 10, "lore line 1/1");
		loreLine = 1;
		textFields.add(lore);
		// The lore list is filled in order from the display Lore entries. If nothing is found, a
		// single empty line is added, so loreArray always has at least one element.
		if (slot.c() != null && slot.c().d != null
				&& slot.c().d.b("display")) {
			bs display = slot.c().d.l("display");
			if (display.b("Lore")) {
				for (i = 0; display.m("Lore").c() > i; i++) {
					loreArray.add(((ce) display.m("Lore").b(i)).a);
				}
				lore.a((String) loreArray.get(0));
			}
		}
		if (loreArray.size() == 0) {
			loreArray.add("");
		}
		lore.a((String) loreArray.get(0));

		loreLeftButton = new GuiButtonMoreItems(5995, 304 + addX, 8 + addY, false);
		loreRightButton = new GuiButtonMoreItems(5994, 402 + addX, 8 + addY, true);
		this.k.add(loreLeftButton);
		this.k.add(loreRightButton);
		this.k.add(new awg(5993, 323 + addX, 30 + addY, 85, 20, "remove line"));

		// player head
		playerHead = new GuiNamedTextField(m, 225 + addX, 37 + addY, 80, 10, "player head name");
		textFields.add(playerHead);
		if (slot.c() != null && slot.c().d != null
				&& slot.c().d.b("SkullOwner")) {
			playerHead.a(slot.c().d.i("SkullOwner"));
		}

		// fireworks
		flight = new GuiNamedTextField(m, 225 + addX, 37 + addY, 80, 10, "flight duration");
		textFields.add(flight);
		if (slot.c() != null && slot.c().d != null
				&& slot.c().d.b("Fireworks")
				&& slot.c().d.l("Fireworks").b("Flight")) {
			flight.a(slot.c().d.l("Fireworks").c("Flight") + "");
		}

		// writable book
		author = new GuiNamedTextField(m, 225 + addX, 37 + addY, 80, 10, "author");
		title = new GuiNamedTextField(m, 225 + addX, 62 + addY, 80, 10, "title");
		textFields.add(author);
		textFields.add(title);
		if (slot.c() != null && slot.c().d != null) {
			if (slot.c().d.b("author")) {
				author.a(slot.c().d.i("author"));
			}
			if (slot.c().d.b("title")) {
				title.a(slot.c().d.i("title"));
			}
			if (slot.c().d.b("pages")) {
				pages = ((ca) slot.c().d.m("pages").b());
			}
		}

		// favorites
		favoriteBox = new GuiScrollBox(addX + 130, addY + 80, 50, 90, favorites.size(), 25) {
			@Override
			public void drawEntry(int y, int x, int index) {
				// mouseX and mouseY are stored by the draw method only after the background pass,
				// which draws this box. Its entries therefore test hover against the previous
				// frame's position.
				drawStack((wm) favorites.get(index), x + 2, y + 2, mouseX, mouseY, false);
				GuiModifySlot.this.b(GuiModifySlot.this.m, ((wm) favorites.get(index)).a(
						GuiModifySlot.this.g.g, GuiModifySlot.this.g.z.x).get(0).toString(), x + 25, y + 2,
						0xFFFFFFFF);
			}
		};
		favoriteBox.selected = 0;
		this.k.add(new awg(5989, 190 + addX, 90 + addY, 85, 20, "save favorite"));
		this.k.add(new awg(5988, 190 + addX, 112 + addY, 40, 20, "delete"));
		this.k.add(new awg(5987, 190 + addX, 134 + addY, 30, 20, "use"));

		if (favorites.isEmpty()) {
			getButtonFromId(5988).g = false;
			getButtonFromId(5987).g = false;
		}

		// The flag is cleared only after initOnce runs, so later rebuilds such as a favorite's use
		// call initOnce themselves.
		if (firstInit) {
			initOnce();
		}
		firstInit = false;

		if (slot.c() != null) {
			if (slot.c().d != null) {
				slot.c().d.c();
			}
		}

		// searchbox - keep this last
		search = new GuiNamedTextField(m, addX + 30, this.i - addY - 13, 50, 10, "search", 0, 20);
		textFields.add(search);
		
		updateSlot();
		updateTextBoxes(slot);
	}

	/**
	 * Dispatches on the button's id f. It handles save and cancel, picker and lore paging, the
	 * chooser screens, favorites, the damage bit buttons and the 9016 character button.
	 */
	@Override
	public void a(awg button) {
		if (button.f == 5999) {
			save();
			exitGui();
		} else if (button.f == 5998) {
			exitGui();
		} else if (button.f == 5997) {
			// Moves the current page off screen to -20, -20 before another page is placed.
			// Positions use (i - chooseItemIndex + 1), so each page fills cells 1 to 71 with the
			// same layout as the first page.
			for (int i = chooseItemIndex; i < chooseItemIndex + 71 && i < slots.size(); i++) {
				((ul) slots.get(i)).h = -20;
				((ul) slots.get(i)).i = -20;
			}
			chooseItemIndex -= 71;
			for (int i = chooseItemIndex; i < chooseItemIndex + 71 && i < slots.size(); i++) {
				((ul) slots.get(i)).h = 3 + ((i - chooseItemIndex + 1) / 12) * 18 + addX;
				((ul) slots.get(i)).i = 25 + ((i - chooseItemIndex + 1) % 12) * 18 + addY;
			}
			rightButton.g = true;
			// Example: for a list of 300, pages start at 1, 72, 143, 214 and 285. Moving left to 1
			// turns this button off.
			if (chooseItemIndex <= 1) {
				button.g = false;
			}
		} else if (button.f == 5996) {
			for (int i = chooseItemIndex; i < chooseItemIndex + 71 && i < slots.size(); i++) {
				((ul) slots.get(i)).h = -20;
				((ul) slots.get(i)).i = -20;
			}
			chooseItemIndex += 71;
			for (int i = chooseItemIndex; i < chooseItemIndex + 71 && i < slots.size(); i++) {
				((ul) slots.get(i)).h = 3 + ((i - chooseItemIndex + 1) / 12) * 18 + addX;
				((ul) slots.get(i)).i = 25 + ((i - chooseItemIndex + 1) % 12) * 18 + addY;
			}
			leftButton.g = true;
			// Example: going from 214 to 285 with 300 entries gives 356 >= 300, so paging right is
			// switched off.
			if (chooseItemIndex + 71 >= slots.size()) {
				button.g = false;
			}
		} else if (button.f == 5995) {
			// The field's text is first saved into the current line, then the previous line is
			// loaded. The size check adds a line when loreLine has run past the list, so set stays
			// in range.
			if (loreLine > 1) {
				if (loreLine > loreArray.size()) {
					loreArray.add("");
				}
				loreArray.set(loreLine - 1, lore.b());
				loreLine--;
				lore.a((String) loreArray.get(loreLine - 1));
				updateSlot();
				lore.setAboveText("lore line " + loreLine + "/" + loreArray.size());
			}
		} else if (button.f == 5994) {
			if (loreLine >= loreArray.size()) {
				loreArray.add("");
				loreArray.set(loreLine - 1, lore.b());
				loreLine++;
				lore.a("");
			} else {
				loreArray.set(loreLine - 1, lore.b());
				loreLine++;
				lore.a((String) loreArray.get(loreLine - 1));
			}
			lore.setAboveText("lore line " + loreLine + "/" + loreArray.size());
			updateSlot();
		} else if (button.f == 5993) {
			if (loreArray.size() > 1) {
				loreArray.remove(loreLine - 1);
				if (loreLine > loreArray.size()) {
					loreLine--;
				}
				lore.a((String) loreArray.get(loreLine - 1));
			}
			lore.setAboveText("lore line " + loreLine + "/" + loreArray.size());
			updateSlot();
		} else if (button.f == 5986) {
			ModLoader.getMinecraftInstance().a(
					new GuiChooseEnchantment(bookEnchants, this, "StoredEnchantments"));
		} else if (button.f == 5992) {
			ModLoader.getMinecraftInstance().a(new GuiChooseEnchantment(enchants, this, "ench"));
		} else if (button.f == 5991) {
			ModLoader.getMinecraftInstance().a(new GuiChoosePotions(potions, "CustomPotionEffects", this));
		} else if (button.f == 5990 && slot.d() && slot.c().c == wk.bW.cp) {
			ModLoader.getMinecraftInstance().a(new GuiChooseFireworkStar(explosion, this));
		} else if (button.f == 5990) {
			ModLoader.getMinecraftInstance().a(new GuiChooseFireworks(fireworks, "Explosions", this));
		} else if (button.f == 5989 && slot.d()) {
			// The stack in slot is added as it is. Delete and use are switched back on, since the
			// list is no longer empty.
			favorites.add(slot.c());
			getButtonFromId(5988).g = true;
			getButtonFromId(5987).g = true;
			favoriteBox.add();
		} else if (button.f == 5988) {
			favorites.remove(favoriteBox.selected);
			if (favorites.isEmpty()) {
				button.g = false;
				getButtonFromId(5987).g = false;
			}
			favoriteBox.remove();
		} else if (button.f == 5987) {
			// initOnce must run before A_. A_ skips initOnce after its first run, and the held
			// compounds would otherwise keep the previous stack's values.
			slot.c((wm) favorites.get(favoriteBox.selected));
			initOnce();
			A_();
		} else if (button.f >= 9000 && button.f <= 9015) {
			// Bits 0 to 14 are flipped with XOR. Example: damage 5 with button 9001 gives 5 ^ 2 =
			// 7. The label gains the marker prefix if it lacked it, and loses it otherwise.
			int power = button.f - 9000;
			String marker = "\u00a72";
			try {
				if (power == 15) {
					// Flips the sign bit within the short range. Example: 5 gives 0x7FFF ^ 5 =
					// 32762, and -(32763) = -32763. Applied to -32763, the same steps give 5
					// again. A damage field that does not parse goes to the catch and nothing
					// changes.
					damage.a("" + (-(1 + (0x7FFF ^ Short.parseShort(damage.b())))));
					if (button.e.length() > marker.length()
							&& button.e.substring(0, marker.length()).equals(marker)) {
						button.e = button.e.substring(marker.length(),
								button.e.length());
					} else {
						button.e = marker + button.e;
					}
				} else {
					damage.a("" + (Short.parseShort(damage.b()) ^ (1 << power)));
					if (button.e.length() > marker.length()
							&& button.e.substring(0, marker.length()).equals(marker)) {
						button.e = button.e.substring(marker.length(),
								button.e.length());
					} else {
						button.e = marker + button.e;
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (button.f == 9016) {
			for (aws field : textFields) {
				if (field.l()) {
					field.a(field.b() + '§');
					field.d(false);
					// Each matching field gets d(false) and is remembered. The mouse handler
					// undoes that once the click has been processed.
					hackeyKeepFocus = field;
				}
			}
		}
	}

	@Override
	public void a(char par1, int par2) {
		// super.a and updateSlot still run after leaving.
		if (par2 == Keyboard.KEY_ESCAPE) {
			exitGui();
		}
		super.a(par1, par2);
		updateSlot();
		// Only when search.l() is true is the picker list rebuilt from the search text after every
		// key.
		if (search.l()) {
			updateItemList(search.b());
		}
	}

	@Override
	public void a(int x, int y, int button) {
		super.a(x, y, button);
		// Restores a field set aside by the 9016 button. This runs after super.a, which is where
		// the button press is handled.
		if (hackeyKeepFocus != null) {
			hackeyKeepFocus.d(true);
			hackeyKeepFocus = null;
		}

		// Do slot stuff for item picker
		for (ul slot : (List<ul>) slots) {
			// A click counts if it falls strictly inside the entry's 20 by 20 box. g != 0 limits
			// this to picker entries. Clicking one sets the id, and fills in count 1 and damage 0
			// only when those fields are empty.
			if ((x > slot.h && x < slot.h + 20 && y > slot.i && y < slot.i + 20)
					&& slot != null && slot.g != 0) {
				id.a(slot.c().c + "");
				if (count.b().equals("")) {
					count.a("1");
				}
				if (damage.b().equals("")) {
					damage.a("0");
				}
				updateTextBoxes(slot);
			}
		}

		updateSlot();

		favoriteBox.mouseClick(x, y);
	}

	/**
	 * Rebuilds the picker like A_, but keeps only the blocks and items whose tooltip contains key.
	 * It scans the full apa.r range. An empty key matches every line, so nothing is filtered out.
	 * The list always restarts on page one.
	 */
	private void updateItemList(String key) {
		lt inv = slot.f;
		slots.clear();
		slots.add(slot);
		int i = 1;
		int j = 1;
		chooseItemIndex = 1;

		// update chooseItemIndex button
		leftButton.g = false;

		for (i = 1; i < apa.r.length; i++) {
			if (apa.r[i] != null && getMatchesTooltip(key, new wm(apa.r[i]))) {
				slots.add(new ul(inv, j, -20, -20));
				((ul) slots.get(j)).g = slots.size() - 1;
				((ul) slots.get(j)).c(new wm(apa.r[i]));
				j++;
			}
		}

		// Items start at id 256; the ids below it are the blocks listed above.
		for (i = 256; i < wk.f.length; i++) {
			if (wk.f[i] != null && getMatchesTooltip(key, new wm(wk.f[i]))) {
				slots.add(new ul(inv, j, -20, -20));
				((ul) slots.get(j)).g = slots.size() - 1;
				((ul) slots.get(j)).c(new wm(wk.f[i]));
				j++;
			}
		}

		// Only the first 71 entries are placed. Later ones stay at -20, -20 until paged to.
		for (i = chooseItemIndex; i < chooseItemIndex + 71; i++) {
			if (i < slots.size()) {
				((ul) slots.get(i)).h = 3 + (i / 12) * 18 + addX;
				((ul) slots.get(i)).i = 25 + (i % 12) * 18 + addY;
			}
		}
		// Paging right is offered only when the results run past this page.
		rightButton.g = chooseItemIndex + 71 < slots.size();
	}

	/**
	 * Matching is case-insensitive and stops at the first tooltip line that contains key. Example:
	 * key "Ab" matches a line "xaBy".
	 */
	private boolean getMatchesTooltip(String key, wm stack) {
		Iterator lines = stack.a(g.g, g.z.x).iterator();
		while (lines.hasNext()) {
			String line = (String) lines.next();
			if (line.toLowerCase().contains(key.toLowerCase())) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Builds a new stack from the id, count and damage text, which drops any earlier data, and
	 * then adds the other fields and held compounds back on. Any parse failure, bad index or other
	 * exception empties the slot.
	 */
	private void updateSlot() {
		try {
			// The slot is cleared when the id is found in neither table. A negative or too large
			// id throws, and the catch clears the slot as well.
			if (apa.r[Short.parseShort(id.b())] == null
					&& wk.f[Short.parseShort(id.b())] == null) {
				slot.c(null);
			} else {
				slot.c(new wm(Short.parseShort(id.b()), Short.parseShort(count.b()), Short
						.parseShort(damage.b())));
				if (!name.b().equals("")) {
					slot.c().c(name.b());
				}
				if (!repairCost.b().equals("")) {
					slot.c().c(Integer.parseInt(repairCost.b()));
				}
				if (!color.b().equals("")) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					if (!slot.c().d.b("display")) {
						slot.c().d.a("display", new bs());
					}
					bs display = slot.c().d.l("display");
					display.a("color", Integer.parseInt(color.b(), 16));
				}
				// The lore field is saved into the current line first, so the shown text is
				// included. Lore is written only when there is more than one line, or one line
				// that is not empty.
				loreArray.set(loreLine - 1, lore.b());
				if (loreArray.size() > 1 || (loreArray.size() == 1 && !((String) loreArray.get(0)).equals(""))) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					if (!slot.c().d.b("display")) {
						slot.c().d.a("display", new bs());
					}
					slot.c().d.l("display").a("Lore", new ca());
					ca loreNbtList = slot.c().d.l("display").m(
							"Lore");
					for (int i = 0; i < loreArray.size(); i++) {
						loreNbtList.a(new ce("", (String) loreArray.get(i)));
					}
				}
				if (enchants.b("ench")) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					slot.c().d.a("ench", enchants.m("ench"));
				}
				if (bookEnchants.b("StoredEnchantments")) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					slot.c().d.a("StoredEnchantments",
							bookEnchants.m("StoredEnchantments"));
				}
				if (potions.b("CustomPotionEffects")) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					slot.c().d.a("CustomPotionEffects", potions.m("CustomPotionEffects"));
				}
				// The fireworks compound is attached only once its Explosions list has at least
				// one entry. The default Flight of 1 alone does not add it.
				if (fireworks.m("Explosions").c() > 0) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					slot.c().d.a("Fireworks", fireworks);
				}
				if (explosion.b("Colors")) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					slot.c().d.a("Explosion", explosion);
				}
				// When a player head name is set for the item with id wk.bR.cp, the damage text
				// and the stack's damage are both forced to 3, so the fields and stack agree.
				if (!playerHead.b().equals("") && slot.c().c == wk.bR.cp) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					slot.c().d.a("SkullOwner", playerHead.b());
					damage.a("3");
					slot.c().b(3);
				}
				// A flight duration must parse as a byte. Example: "3" is stored as Flight 3,
				// while "200" throws and clears the slot.
				if (!flight.b().equals("") && slot.c().c == wk.bV.cp) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					if (!slot.c().d.b("Fireworks")) {
						slot.c().d.a("Fireworks", new bs());
					}
					slot.c().d.l("Fireworks")
							.a("Flight", Byte.parseByte(flight.b()));
				}
				if (!author.b().equals("") && slot.c().c == wk.bH.cp) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					slot.c().d.a("author", author.b());
				}
				if (!title.b().equals("") && slot.c().c == wk.bH.cp) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					slot.c().d.a("title", title.b());
				}
				if (pages != null
						&& (slot.c().c == wk.bH.cp || slot.c().c == wk.bG.cp)) {
					if (slot.c().d == null) {
						slot.c().d = new bs();
					}
					slot.c().d.a("pages", pages);
				}
				// The bit buttons are refreshed from the damage text. This is done only on
				// success, because the parse in updtButton would throw on bad input.
				updtButton("§2");
			}
		} catch (Exception e) {
			slot.c(null);
			e.printStackTrace();
		}
		lore.setAboveText("lore line " + loreLine + "/" + loreArray.size());
	}

	/**
	 * Sets the e and c flags of the item-specific fields from the item's id, all to false when the
	 * slot is empty. playerHead, color and flight share one position, and author shares it too, so
	 * these checks pick which of them gets its flags set.
	 */
	private void updateTextBoxes(ul par1Slot) {
		if (par1Slot.c() != null) {
			int id = par1Slot.c().c;
			// item: skull
			if (id == wk.bR.cp) {
				playerHead.e(true);
				playerHead.c(true);
			} else {
				playerHead.e(false);
				playerHead.c(false);
			}
			// item: leather armor
			if (id == wk.W.cp || id == wk.X.cp
					|| id == wk.Y.cp || id == wk.Z.cp) {
				color.e(true);
				color.c(true);
			} else {
				color.e(false);
				color.c(false);
			}
			// item: firework
			if (id == wk.bV.cp) {
				flight.e(true);
				flight.c(true);
			} else {
				flight.e(false);
				flight.c(false);
			}
			// item: writable book
			if (id == wk.bH.cp) {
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
			// item: enchanted book
			if (id == wk.bX.cp) {
				// The book enchants button gets g and h set only for the item whose id is
				// wk.bX.cp, and both cleared otherwise.
				getButtonFromId(5986).g = true;
				getButtonFromId(5986).h = true;
			} else {
				getButtonFromId(5986).g = false;
				getButtonFromId(5986).h = false;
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
			getButtonFromId(5986).g = false;
			getButtonFromId(5986).h = false;
		}
	}

	protected void drawGuiContainerBackgroundLayer(float var1, int x, int y) {
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		// The texture region is drawn at half scale, so its 36 by 36 pixels cover 18 by 18.
		// Coordinates are doubled to cancel the scale. Example: slotX 100 is drawn at 200. The
		// inverse scale afterwards restores the matrix for the draws that follow.
		double scaleby = 0.5;
		GL11.glScaled(scaleby, scaleby, scaleby);

		g.p.b("/gui/slot.png");
		int slotX = slot.h - 1;
		int slotY = slot.i - 1;
		this.b((int) (slotX * (1 / scaleby)), (int) (slotY * (1 / scaleby)), 0, 0, 36, 36);

		GL11.glScaled(1 / scaleby, 1 / scaleby, 1 / scaleby);

		favoriteBox.draw(x, y);
		favoriteBox.update(x, y);

		// Every picker entry with a stack is drawn, including the ones parked at -20, -20. Drawing
		// also records which stack the mouse is over.
		for (ul slot : (List<ul>) slots) {
			if (slot.d()) {
				drawStack(slot.c(), slot.h, slot.i, x, y, false);
			}
		}

	}

	/**
	 * The order here matters. The hover flag is cleared, then the background pass draws the stacks
	 * and records the hovered one, then super draws the controls. The highlight and tooltip come
	 * last so they sit above everything.
	 */
	@Override
	public void a(int par1, int par2, float par3) {
		mousedStackExists = false;
		e();
		this.drawGuiContainerBackgroundLayer(par3, par1, par2);
		mouseX = par1;
		mouseY = par2;
		super.a(par1, par2, par3);
		if (mousedStackExists) {
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			a(mousedStackX, mousedStackY, mousedStackX + 16, mousedStackY + 16, -2130706433,
					-2130706433);
			renderTooltip(mousedStack, par1, par2);
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
		}

	}

	/**
	 * Prefixes the first tooltip line with a code built from stack.v().e and every other line with
	 * a.h. It then draws a box sized to the widest line. The list returned by stack.a is changed
	 * in place.
	 */
	private void renderTooltip(wm stack, int x, int y) {
		List list = stack.a(g.g, g.z.x);

		for (int lineIndex = 0; lineIndex < list.size(); ++lineIndex) {
			if (lineIndex == 0) {
				list.set(lineIndex, "\u00a7" + Integer.toHexString(stack.v().e)
						+ (String) list.get(lineIndex));
			} else {
				list.set(lineIndex, a.h + (String) list.get(lineIndex));
			}
		}

		if (!list.isEmpty()) {
			GL11.glDisable(GL12.GL_RESCALE_NORMAL);
			avb.a();
			GL11.glDisable(GL11.GL_LIGHTING);
			GL11.glDisable(GL11.GL_DEPTH_TEST);
			int maxWidth = 0;
			Iterator lineIterator = list.iterator();

			while (lineIterator.hasNext()) {
				String line = (String) lineIterator.next();
				int lineWidth = m.a(line);

				if (lineWidth > maxWidth) {
					maxWidth = lineWidth;
				}
			}

			int tooltipX = x + 12;
			int tooltipY = y - 12;
			int tooltipHeight = 8;

			// Example: three lines give 8 + 2 + 2 * 10 = 30 pixels. The extra 2 matches the gap
			// added after the first line when the text is drawn.
			if (list.size() > 1) {
				tooltipHeight += 2 + (list.size() - 1) * 10;
			}

			// Flips the box to the left of the cursor when it would run past h. Example: x = 400,
			// maxWidth = 100 and h = 480 give tooltipX 412. Since 512 > 480, it moves to 412 - 128
			// = 284.
			if (tooltipX + maxWidth > h) {
				tooltipX -= 28 + maxWidth;
			}

			// Clamps the box upward so its bottom edge plus 6 pixels stays within i.
			if (tooltipY + tooltipHeight + 6 > i) {
				tooltipY = i - tooltipHeight - 6;
			}

			j = 300.0F;
			itemRenderer.f = 300.0F;
			int backgroundColor = -267386864;
			a(tooltipX - 3, tooltipY - 4, tooltipX + maxWidth + 3, tooltipY - 3, backgroundColor,
					backgroundColor);
			a(tooltipX - 3, tooltipY + tooltipHeight + 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 4,
					backgroundColor, backgroundColor);
			a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3, backgroundColor,
					backgroundColor);
			a(tooltipX - 4, tooltipY - 3, tooltipX - 3, tooltipY + tooltipHeight + 3, backgroundColor,
					backgroundColor);
			a(tooltipX + maxWidth + 3, tooltipY - 3, tooltipX + maxWidth + 4, tooltipY + tooltipHeight + 3,
					backgroundColor, backgroundColor);
			int borderColorStart = 1347420415;
			// Clears the low bit of each of the lower three bytes, shifts them right by one and
			// keeps the top byte. Each of those bytes ends up as half its value.
			int borderColorEnd = (borderColorStart & 16711422) >> 1 | borderColorStart & -16777216;
			a(tooltipX - 3, tooltipY - 3 + 1, tooltipX - 3 + 1, tooltipY + tooltipHeight + 3 - 1, borderColorStart,
					borderColorEnd);
			a(tooltipX + maxWidth + 2, tooltipY - 3 + 1, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3 - 1,
					borderColorStart, borderColorEnd);
			a(tooltipX - 3, tooltipY - 3, tooltipX + maxWidth + 3, tooltipY - 3 + 1, borderColorStart,
					borderColorStart);
			a(tooltipX - 3, tooltipY + tooltipHeight + 2, tooltipX + maxWidth + 3, tooltipY + tooltipHeight + 3,
					borderColorEnd, borderColorEnd);

			// Lines are 10 pixels apart, with 2 extra pixels below the first line.
			for (int lineNo = 0; lineNo < list.size(); ++lineNo) {
				String text = (String) list.get(lineNo);

				m.a(text, tooltipX, tooltipY, -1);

				if (lineNo == 0) {
					tooltipY += 2;
				}

				tooltipY += 10;
			}

			j = 0.0F;
			itemRenderer.f = 0.0F;
			GL11.glEnable(GL11.GL_LIGHTING);
			GL11.glEnable(GL11.GL_DEPTH_TEST);
			avb.b();
			GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		}
	}

	/**
	 * Rebuilds the stack from the fields first, so the last edits are included. The result is then
	 * written into the source slot and sent with slotIndex.
	 */
	private void save() {
		updateSlot();
		slotOld.c(slot.c());

		ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
		DataOutputStream output = new DataOutputStream(byteStream);

		try {
			// Payload order is the stack, then the slot index as an int. Whatever reads
			// "AUW|mdslot" must read them in this order.
			ei.a(slot.c(), output); // slot
			output.writeInt(slotIndex);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// The bytes are sent on the "AUW|mdslot" channel through g.r().c.
		g.r().c(new dk("AUW|mdslot", byteStream.toByteArray()));
	}

	/**
	 * Same marking rule as in A_, but it reads the bits from the damage text rather than from the
	 * stack. A damage text that does not parse throws out to the caller.
	 */
	private void updtButton(String marker) {
		for (Object gui : k) {
			if (gui instanceof awg && ((awg) gui).f >= 9000 && ((awg) gui).f <= 9015) {
				String str = ((awg) gui).e;
				if (((Short.parseShort(damage.b())) & (1 << (((awg) gui).f - 9000))) != 0) {
					if (str.length() >= marker.length() && str.substring(0, marker.length()).equals(marker)) {
						continue;
					}
					((awg) gui).e = marker + str;
				} else {
					if (str.length() > marker.length() && str.substring(0, marker.length()).equals(marker)) {
						((awg) gui).e = str.substring(marker.length(), str.length());
					}
				}
			}

		}
	}

	private void exitGui() {
		ModLoader.getMinecraftInstance().a(parent);
	}

	/**
	 * Calls saveConfigs on the mod's shared instance.
	 */
	@Override
	public void b() {
		mod_Invedit.instance.saveConfigs();
	}

	/**
	 * Draws an ItemStack.
	 */
	final void drawStack(wm stack, int x, int y, int mouseX, int mouseY, boolean slot) {
		// When slot is true, a slot frame is drawn first at half scale, offset by one pixel from
		// x, y. The j and itemRenderer.f fields are set to 200 for the item draw and reset to 0
		// afterwards.
		GL11.glEnable(GL12.GL_RESCALE_NORMAL);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		if (slot) {
			g.p.b("/gui/slot.png");
			GL11.glScalef(0.5F, 0.5F, 0.5F);
			this.b(x * 2 - 2, y * 2 - 2, 0, 0, 36, 36);
			GL11.glScalef(2.0F, 2.0F, 2.0F);
		}
		avb.c();
		short lightX = 240;
		short lightY = 240;
		bkn.a(bkn.b, lightX / 1.0F, lightY / 1.0F);
		j = 200.0F;
		itemRenderer.f = 200.0F;
		itemRenderer.b(m, g.p, stack, x, y);
		itemRenderer.a(m, g.p, stack, x, y, null);

		// The mouse counts as over the stack when it lies strictly between x and x + 19, and
		// likewise for y. Example: at x = 100, mouseX 101 to 118 qualifies. A later draw
		// overwrites an earlier match, so the last stack drawn under the cursor wins.
		if (x > mouseX - 19 && x < mouseX && y > mouseY - 19 && y < mouseY && stack != null) {
			mousedStackExists = true;
			mousedStack = stack;
			mousedStackX = x;
			mousedStackY = y;
		}

		j = 0.0F;
		itemRenderer.f = 0.0F;
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
	}
}
