/*
 * Edits one explosion compound through a six-step type cycle, trail and flicker toggles and two
 * hex color lists. updateExplosion rewrites that compound from the editor state after A_, after
 * every mouse click and after every key event. A_ reads Type, Trail, Flicker, Colors and the
 * optional FadeColors back into the fields, so the stored values show again when the screen is
 * rebuilt. The scroll boxes' drawString reads colors and fadeColors by row, so each list change is
 * paired with add() or remove() on the matching box. The render pass hands explosion to wb.a and
 * lists the lines it returns on the right.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GuiChooseFireworkStar extends GuiWithTextBoxes {

	axr parent;
	private bs explosion;
	private GuiScrollBox colorBox;
	private GuiScrollBox fadeColorBox;
	private GuiNamedTextField color;
	private boolean formatError;
	private byte type;
	private boolean trail;
	private boolean flicker;
	List colors = new ArrayList();
	List fadeColors = new ArrayList();
	private int addX;
	private int addY;
	private String[] types = new String[] { "Small Ball","Large Ball","Star","Creeper","Burst","?" };

	public GuiChooseFireworkStar(bs explosion, axr parent) {
		this.parent = parent;
		this.explosion = explosion;
	}

	public void A_() {
		// A_ can run more than once for the same screen, so fields and color lists are cleared and
		// toggles reset before rebuilding.
		this.textFields.clear();
		this.colors.clear();
		this.fadeColors.clear();
		this.addX = this.h / 2 - 208;
		this.addY = this.i / 2 - 126;
		this.type = 0;
		this.trail = false;
		this.flicker = false;

		// Stored values are loaded only when Colors, Type, Trail and Flicker are all present;
		// otherwise the defaults just set stay. FadeColors is read only if it is present.
		if ((this.explosion != null) && (this.explosion.b("Colors")) && (this.explosion.b("Type")) && (this.explosion.b("Trail")) && (this.explosion.b("Flicker"))) {
			for (int i = 0; i < explosion.k("Colors").length; i++) {
				colors.add(Integer.valueOf(explosion.k("Colors")[i]));
			}
			if ((this.explosion.b("FadeColors"))) {
				for (int i = 0; i < explosion.k("FadeColors").length; i++) {
					fadeColors.add(Integer.valueOf(explosion.k("FadeColors")[i]));
				}
			}
			this.type = this.explosion.c("Type");
			this.trail = this.explosion.n("Trail");
			this.flicker = this.explosion.n("Flicker");
		}

		k.add(new awg(7203, this.addX + 125, this.addY + 5, 55, 20, this.types[this.type]));
		k.add(new awg(7204, this.addX + 68, this.addY + 5, 55, 20, this.trail ? "Trail" : "No Trail"));
		k.add(new awg(7205, this.addX + 5, this.addY + 5, 60, 20, this.flicker ? "Flicker" : "No Flicker"));
		k.add(new awg(7200, this.addX + 208 - 50, this.i - 20 - this.addY, 100, 20, "Save"));
		this.colorBox = new GuiScrollBox(this.addX + 100, this.addY + 50, 95, 130, this.colors.size(), 15) {
			public void drawString(int i, int y) {
				m.a("#" + Integer.toHexString(((Integer) GuiChooseFireworkStar.this.colors.get(i)).intValue()), this.xPos + 3, y + 1, 16777215, false);
			}
		};
		this.colorBox.selected = 0;
		this.fadeColorBox = new GuiScrollBox(this.addX + 200, this.addY + 50, 95, 130, this.fadeColors.size(), 15) {
			public void drawString(int i, int y) {
				m.a("#" + Integer.toHexString(((Integer) GuiChooseFireworkStar.this.fadeColors.get(i)).intValue()), this.xPos + 3, y + 1, 16777215, false);
			}
		};
		this.fadeColorBox.selected = 0;
		this.color = new GuiNamedTextField(this.m, this.addX + 25, this.i - this.addY - 25, 50, 10, "Color in Hex");
		textFields.add(this.color);
		this.color.a("0");
		k.add(new awg(7210, this.addX + 100, this.addY + 185, 55, 20, "Add Color"));
		k.add(new awg(7211, this.addX + 200, this.addY + 185, 85, 20, "Add Fade Color"));

		k.add(new awg(7212, this.addX + 100, this.addY + 210, 75, 20, "Remove Color"));
		k.add(new awg(7213, this.addX + 200, this.addY + 210, 100, 20, "Remove Fade Color"));
		getButtonFromId(7212).g = !this.colors.isEmpty();
		getButtonFromId(7213).g = !this.fadeColors.isEmpty();
		updateExplosion();
		super.A_();
	}

	protected void a(awg button) {
		if (button.g) if (button.f == 7200) {
			save();
			this.g.a(this.parent);
		} else if (button.f == 7203) {
			// Steps through the six texts in types: after 5 the next press gives 6, which wraps
			// back to 0.
			this.type = (byte) (this.type + 1);
			if (this.type > 5) {
				this.type = 0;
			}
			button.e = this.types[this.type];
		} else if (button.f == 7204) {
			this.trail = (!this.trail);
			button.e = (this.trail ? "Trail" : "No Trail");
		} else if (button.f == 7205) {
			this.flicker = (!this.flicker);
			button.e = (this.flicker ? "Flicker" : "No Flicker");
		} else if (button.f == 7210) {
			try {
				// The field is parsed as hex, so "ff0000" adds 16711680. Other text adds nothing
				// and sets formatError.
				this.colors.add(Integer.valueOf(Integer.parseInt(this.color.b(), 16)));
				this.colorBox.add();

				getButtonFromId(7212).g = true;
			} catch (NumberFormatException e) {
				this.formatError = true;
			}
		} else if (button.f == 7211) {
			try {
				this.fadeColors.add(Integer.valueOf(Integer.parseInt(this.color.b(), 16)));
				this.fadeColorBox.add();

				getButtonFromId(7213).g = true;
			} catch (NumberFormatException e) {
				this.formatError = true;
			}
		} else if (button.f == 7212) {
			// Removes the selected color and clears this button's g once the box reports zero
			// rows.
			this.colors.remove(this.colorBox.selected);
			this.colorBox.remove();
			if (this.colorBox.numElements == 0) {
				button.g = false;
			}
		} else if (button.f == 7213) {
			this.fadeColors.remove(this.fadeColorBox.selected);
			this.fadeColorBox.remove();
			if (this.fadeColorBox.numElements == 0) {
				button.g = false;
			}
		}
		super.a(button);
	}

	protected void a(int par1, int par2, int par3) {
		super.a(par1, par2, par3);
		this.colorBox.mouseClick(par1, par2);
		this.fadeColorBox.mouseClick(par1, par2);

		// The palette is a 4 by 4 grid of 20-pixel cells starting at (addX + 10, addY + 120), and
		// the cell index is column + 4 * row. A click at (addX + 55, addY + 145) gives column 2,
		// row 1, index 6, and the field receives vt.c[6] in hex. The bounds are strict, so the
		// outer edges do not count.
		if ((par1 < this.addX + 90) && (par1 > this.addX + 10) && (par2 < this.addY + 200) && (par2 > this.addY + 120)) {
			this.color.a(Integer.toHexString(vt.c[((par1 - (this.addX + 10)) / 20 + (par2 - (this.addY + 120)) / 20 * 4)]));
		}
		updateExplosion();
	}

	/**
	 * Only refreshes the explosion, so the listing and formatError follow the field after each key
	 * event.
	 */
	protected void a(char par1, int par2) {
		updateExplosion();
	}

	public void a(int par1, int par2, float par3) {
		c(0);
		this.a(this.m, "Fade Colors", 250 + this.addX, 35 + this.addY, 16777215);

		this.a(this.m, "Colors", 150 + this.addX, 35 + this.addY, 16777215);

		this.a(this.m, "Pick a Color:", 50 + this.addX, 110 + this.addY, 16777215);
		// Draws the same grid the click test reads: cell i sits at column i % 4 and row i / 4.
		for (int i = 0; i < 16; i++) {
			a(this.addX + 10 + 20 * (i % 4), this.addY + 120 + 20 * (i / 4), this.addX + 30 + 20 * (i % 4), this.addY + 140 + 20 * (i / 4), vt.c[i] - 16777216);
		}

		// Preview swatch for the typed hex color; text that does not parse draws no swatch.
		try {
			int in = Integer.parseInt(this.color.b(), 16);

			a(this.addX + 19, this.addY + 225, this.addX + 81, this.addY + 239, in - 16777216);
		} catch (Exception localException) {
		}
		if (this.formatError) {
			this.a(this.m, "One of the numbers is formated wrong.", this.h / 2, this.i - 30, 16755370);
		}
		super.a(par1, par2, par3);
		this.colorBox.draw(par1, par2);
		this.colorBox.update(par1, par2);
		this.fadeColorBox.draw(par1, par2);
		this.fadeColorBox.update(par1, par2);

		// The lines from wb.a are split on ", " and each piece gets a trailing comma. info[0] is
		// drawn as the heading, and pieces from index 1 on are listed 10 pixels apart. For info
		// ["A", "B, C"] this shows "B," at addY + 73 and "C," at addY + 83. Any exception shows
		// ERROR instead.
		if (this.explosion.b("Colors")) try {
			List info = new ArrayList();

			wb.a(this.explosion, info);

			b(this.parent.m, info.get(0).toString(), this.addX + 302, this.addY + 52, 16777215);
			List strings = new ArrayList();
			for (int i = 0; i < info.size(); i++) {
				String[] stringArray = info.get(i).toString().split(", ");
				for (String s : stringArray) {
					strings.add(s + ",");
				}
			}
			String rest_string = "";
			for (int i = 1; i < strings.size(); i++) {
				b(this.parent.m, strings.get(i).toString(), this.addX + 310, this.addY + 63 + i * 10, 16777215);
			}
		} catch (Exception e) {
			b(this.parent.m, "ERROR", this.addX + 302, this.addY + 52, 16711680);
		}
		else b(this.parent.m, "No Explosion", this.addX + 302, this.addY + 52, 16777215);
	}

	/**
	 * Copies both lists into int arrays. While colors has entries, it writes them together with
	 * Type, Trail and Flicker, and FadeColors may be an empty array. With no colors it calls o on
	 * all five keys, so the compound holds these values only while at least one color exists.
	 */
	private void updateExplosion() {
		try {
			int[] colorArray = new int[this.colors.size()];
			int[] fadeColorArray = new int[this.fadeColors.size()];

			for (int i = 0; i < this.colors.size(); i++) {
				colorArray[i] = ((Integer) this.colors.get(i)).intValue();
			}
			for (int i = 0; i < this.fadeColors.size(); i++) {
				fadeColorArray[i] = ((Integer) this.fadeColors.get(i)).intValue();
			}

			if (colorArray.length != 0) {
				this.explosion.a("Colors", colorArray);
				this.explosion.a("FadeColors", fadeColorArray);
				this.explosion.a("Type", this.type);
				this.explosion.a("Trail", this.trail);
				this.explosion.a("Flicker", this.flicker);
			} else {
				this.explosion.o("Colors");
				this.explosion.o("FadeColors");
				this.explosion.o("Type");
				this.explosion.o("Trail");
				this.explosion.o("Flicker");
			}
			// Text in the color field that is not hex keeps the format error shown.
			Integer.parseInt(this.color.b(), 16);

			this.formatError = false;
		} catch (Exception e) {
			e.printStackTrace();
			this.formatError = true;
		}
	}

	private void save() {
	}
}
