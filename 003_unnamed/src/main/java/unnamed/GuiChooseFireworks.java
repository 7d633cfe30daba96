/*
 * Edits the list of explosion compounds stored under tagName in tags. A_ sets explosions from
 * this.tags.m(tagName).b() when tags has that key, or to a new list otherwise, and shows one
 * numbered row per entry in explosionsBox. The type, trail, flicker and color controls hold a
 * draft: 7201 appends the draft as a new compound, and 7206 alternates between loading the
 * selected compound into the draft and writing the draft back into it. 7200 calls save() and then
 * this.g.a(parent). Each change to colors, fadeColors or explosions is paired with add() or
 * remove() on its box, because the boxes' drawString reads rows by index.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GuiChooseFireworks extends GuiWithTextBoxes {

    axr parent;
    ca explosions;
    private bs tags;
    private GuiScrollBox explosionsBox;
    private GuiScrollBox colorBox;
    private GuiScrollBox fadeColorBox;
    private GuiNamedTextField color;
    private boolean formatError;
    private String tagName;
    private byte type;
    private boolean trail;
    private boolean flicker;
    List colors = new ArrayList();
    List fadeColors = new ArrayList();
    private int addX;
    private int addY;
    private String[] types = new String[]{"Small Ball", "Large Ball", "Star", "Creeper", "Burst", "?"};


    public GuiChooseFireworks(bs tags, String tagName, axr parent) {
        this.parent = parent;
        this.tags = tags;
        this.tagName = tagName;
        // colors starts with one entry, vt.c[1]. A_ never clears colors or fadeColors, so their
        // entries outlive a re-run of A_.
        colors.add(Integer.valueOf(vt.c[1]));
    }

    public void A_() {
        this.textFields.clear();

        this.addX = (this.h / 2 - 208);
        this.addY = (this.i / 2 - 126);

        if ((this.tags != null) && (this.tags.b(this.tagName))) {
            this.explosions = ((ca) this.tags.m(this.tagName).b());
        } else {
            this.explosions = new ca();
        }
        k.add(new awg(7200, this.addX + 208 - 50, this.i - 20 - this.addY, 100, 20, "Save"));
        // Rows carry only their position: row i shows i + 1.
        this.explosionsBox = new GuiScrollBox(this.addX + 300, this.addY + 50, 120, 180, this.explosions.c(), 25) {
            public void drawString(int i, int y) {
                GuiChooseFireworks.this.b(GuiChooseFireworks.this.m, "" + (i + 1), this.xPos + 3, y + 1 + 6, 16777215);
            }
        };
        this.explosionsBox.selected = 0;

        this.colorBox = new GuiScrollBox(this.addX + 100, this.addY + 50, 95, 130, this.colors.size(), 15) {
            public void drawString(int i, int y) {
                m.a("#" + Integer.toHexString(((Integer) GuiChooseFireworks.this.colors.get(i)).intValue()), this.xPos + 3, y + 1, 16777215, false);
            }
        };
        this.colorBox.selected = 0;
        this.fadeColorBox = new GuiScrollBox(this.addX + 200, this.addY + 50, 95, 130, this.fadeColors.size(), 15) {
            public void drawString(int i, int y) {
                m.a("#" + Integer.toHexString(((Integer) GuiChooseFireworks.this.fadeColors.get(i)).intValue()), this.xPos + 3, y + 1, 16777215, false);
            }
        };
        this.fadeColorBox.selected = 0;
        this.color = new GuiNamedTextField(this.m, this.addX + 25, this.i - this.addY - 25, 50, 10, "Color in Hex");
        textFields.add(this.color);
        this.color.a("0");

        // The draft toggles reset on every A_ run while the color lists do not, so the texts start
        // as Small Ball, No Trail and No Flicker.
        this.type = 0;
        this.trail = false;
        this.flicker = false;
        k.add(new awg(7203, this.addX + 125, this.addY + 5, 55, 20, this.types[this.type]));
        k.add(new awg(7204, this.addX + 68, this.addY + 5, 55, 20, this.trail ? "Trail" : "No Trail"));
        k.add(new awg(7205, this.addX + 5, this.addY + 5, 60, 20, this.flicker ? "Flicker" : "No Flicker"));
        k.add(new awg(7210, this.addX + 100, this.addY + 185, 55, 20, "Add Color"));
        k.add(new awg(7211, this.addX + 197, this.addY + 185, 85, 20, "Add Fade Color"));

        k.add(new awg(7212, this.addX + 100, this.addY + 210, 75, 20, "Remove Color"));
        k.add(new awg(7213, this.addX + 197, this.addY + 210, 100, 20, "Remove Fade Color"));
        getButtonFromId(7213).g = false;
        k.add(new awg(7201, this.addX + 185, this.addY + 5, 78, 20, "Add Explosion"));
        k.add(new awg(7202, this.addX + 267, this.addY + 5, 93, 20, "Remove Explosion"));
        k.add(new awg(7206, this.addX + 365, this.addY + 5, 30, 20, "Edit"));
        // Remove Explosion and Edit get g only when explosions already has entries.
        getButtonFromId(7202).g = this.explosions.c() != 0;
        getButtonFromId(7206).g = this.explosions.c() != 0;
        super.A_();
    }

    protected void a(awg button) {
        if (button.g)
            if (button.f == 7200) {
                save();
                this.g.a(this.parent);
            } else if (button.f == 7201) {
                try {
                    // Builds a new compound from the draft: Type, Trail, Flicker and both color
                    // lists as int arrays, with FadeColors possibly empty. The draft is left
                    // unchanged, so a second press appends an identical entry.
                    bs newExp = new bs();
                    newExp.a("Type", this.type);
                    newExp.a("Trail", this.trail);
                    newExp.a("Flicker", this.flicker);

                    int[] colorArray = new int[this.colors.size()];
                    int[] fadeColorArray = new int[this.fadeColors.size()];
                    for (int i = 0; i < this.colors.size(); i++)
                        colorArray[i] = ((Integer) this.colors.get(i)).intValue();
                    for (int i = 0; i < this.fadeColors.size(); i++) {
                        fadeColorArray[i] = ((Integer) this.fadeColors.get(i)).intValue();
                    }
                    newExp.a("Colors", colorArray);
                    newExp.a("FadeColors", fadeColorArray);

                    this.explosions.a(newExp);
                    this.explosionsBox.add();
                    this.formatError = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    this.formatError = true;
                }
                // After any add attempt, both Remove Explosion and Edit get g.
                getButtonFromId(7202).g = true;
                getButtonFromId(7206).g = true;
            } else if (button.f == 7202) {
                // explosions.a receives the selected row. If the selection then lies past the end
                // it returns to row 0; three entries with row 2 selected leave two and selection
                // 0. With no entries left, this button and Edit both lose g.
                this.explosions.a(this.explosionsBox.selected);
                if (this.explosions.c() < this.explosionsBox.selected + 1) {
                    this.explosionsBox.selected = 0;
                }
                if (this.explosions.c() == 0) {
                    button.g = false;
                    getButtonFromId(7206).g = false;
                }
                this.explosionsBox.remove();
            } else if (button.f == 7203) {
                this.type = ((byte) (this.type + 1));
                if (this.type > 5) this.type = 0;
                button.e = this.types[this.type];
            } else if (button.f == 7204) {
                this.trail = (!this.trail);
                button.e = (this.trail ? "Trail" : "No Trail");
            } else if (button.f == 7205) {
                this.flicker = (!this.flicker);
                button.e = (this.flicker ? "Flicker" : "No Flicker");
            } else if (button.f == 7206) {
                // The text on this button is the mode flag. "Edit" means this press loads the
                // selected compound into the draft and changes the text to "Done". "Done" means
                // this press writes the draft into whichever compound is selected at that moment
                // and changes the text back to "Edit".
                if (button.e.equals("Edit")) {
                    button.e = "Done";
                    // Type, Trail and Flicker of the selected compound go into the draft, and the
                    // three toggle texts are set to match.
                    this.type = ((bs) this.explosions.b(this.explosionsBox.selected)).c("Type");
                    getButtonFromId(7203).e = this.types[this.type];
                    this.trail = ((bs) this.explosions.b(this.explosionsBox.selected)).n("Trail");
                    getButtonFromId(7204).e = (this.trail ? "Trail" : "No Trail");
                    this.flicker = ((bs) this.explosions.b(this.explosionsBox.selected)).n("Flicker");
                    getButtonFromId(7205).e = (this.flicker ? "Flicker" : "No Flicker");
                    int[] colorArray = ((bs) this.explosions.b(this.explosionsBox.selected)).k("Colors");
                    int[] fadeColorArray = ((bs) this.explosions.b(this.explosionsBox.selected)).k("FadeColors");
                    this.colors.clear();
                    this.fadeColors.clear();
                    // Counts are zeroed and then raised by one add() per entry, so each box's
                    // count matches its list; selections go back to the first row.
                    this.colorBox.numElements = 0;
                    this.fadeColorBox.numElements = 0;
                    this.colorBox.selected = 0;
                    this.fadeColorBox.selected = 0;
                    for (int i = 0; i < colorArray.length; i++) {
                        this.colors.add(Integer.valueOf(colorArray[i]));
                        this.colorBox.add();
                    }
                    for (int i = 0; i < fadeColorArray.length; i++) {
                        this.fadeColors.add(Integer.valueOf(fadeColorArray[i]));
                        this.fadeColorBox.add();
                    }
                    // The remove buttons get g only when the reloaded lists have entries.
                    getButtonFromId(7212).g = !this.colors.isEmpty();
                    getButtonFromId(7213).g = !this.fadeColors.isEmpty();
                } else {
                    button.e = "Edit";

                    // Overwrites the keys of the compound at the selected row in place; nothing is
                    // appended and explosionsBox is left unchanged.
                    bs newExp = (bs) this.explosions.b(this.explosionsBox.selected);
                    newExp.a("Type", this.type);
                    newExp.a("Trail", this.trail);
                    newExp.a("Flicker", this.flicker);

                    int[] colorArray = new int[this.colors.size()];
                    int[] fadeColorArray = new int[this.fadeColors.size()];
                    for (int i = 0; i < this.colors.size(); i++)
                        colorArray[i] = ((Integer) this.colors.get(i)).intValue();
                    for (int i = 0; i < this.fadeColors.size(); i++)
                        fadeColorArray[i] = ((Integer) this.fadeColors.get(i)).intValue();
                    newExp.a("Colors", colorArray);
                    newExp.a("FadeColors", fadeColorArray);
                }
            } else if (button.f == 7210) {
                try {
                    // Parsed as hex, so "ff0000" adds 16711680. Other text adds nothing and sets
                    // formatError.
                    this.colors.add(Integer.valueOf(Integer.parseInt(this.color.b(), 16)));
                    this.colorBox.add();

                    getButtonFromId(7212).g = true;
                    // Adding a color gives Add Explosion g, and gives Edit g back while it reads
                    // Done, undoing what the remove branch does when the list empties.
                    getButtonFromId(7201).g = true;
                    if (getButtonFromId(7206).e.equals("Done")) {
                        getButtonFromId(7206).g = true;
                    }
                    this.formatError = false;
                } catch (NumberFormatException e) {
                    this.formatError = true;
                }
            } else if (button.f == 7211) {
                try {
                    this.fadeColors.add(Integer.valueOf(Integer.parseInt(this.color.b(), 16)));
                    this.fadeColorBox.add();

                    getButtonFromId(7213).g = true;
                    this.formatError = false;
                } catch (NumberFormatException e) {
                    this.formatError = true;
                }
            } else if (button.f == 7212) {
                // Removing the last color takes g from this button and from Add Explosion, and
                // from Edit while it reads Done.
                this.colors.remove(this.colorBox.selected);
                this.colorBox.remove();
                if (this.colorBox.numElements == 0) {
                    button.g = false;
                    getButtonFromId(7201).g = false;
                    if (getButtonFromId(7206).e.equals("Done")) {
                        getButtonFromId(7206).g = false;
                    }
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
        this.explosionsBox.mouseClick(par1, par2);
        this.colorBox.mouseClick(par1, par2);
        this.fadeColorBox.mouseClick(par1, par2);

        // Palette hit test over 4 by 4 cells of 20 pixels starting at (addX + 10, addY + 120): a
        // click at (addX + 75, addY + 185) gives column 3, row 3, index 15. Unlike the
        // single-explosion editor, no compound is rewritten here.
        if ((par1 < this.addX + 90) && (par1 > this.addX + 10) && (par2 < this.addY + 200) && (par2 > this.addY + 120))
            this.color.a(Integer.toHexString(vt.c[((par1 - (this.addX + 10)) / 20 + (par2 - (this.addY + 120)) / 20 * 4)]));
    }

    public void a(int par1, int par2, float par3) {
        c(0);

        this.a(this.m, "Explosions", 360 + this.addX, 35 + this.addY, 16777215);

        this.a(this.m, "Fade Colors", 250 + this.addX, 35 + this.addY, 16777215);

        this.a(this.m, "Colors", 150 + this.addX, 35 + this.addY, 16777215);

        this.a(this.m, "Pick a Color:", 50 + this.addX, 110 + this.addY, 16777215);
        // Cell i sits at column i % 4 and row i / 4, the same layout the click test reads.
        for (int i = 0; i < 16; i++) {
            a(this.addX + 10 + 20 * (i % 4), this.addY + 120 + 20 * (i / 4), this.addX + 30 + 20 * (i % 4), this.addY + 140 + 20 * (i / 4), vt.c[i] - 16777216);
        }
        // Swatch for the typed hex color; text that does not parse draws none.
        try {
            int in = Integer.parseInt(this.color.b(), 16);
            a(this.addX + 19, this.addY + 225, this.addX + 81, this.addY + 239, in - 16777216);
        } catch (Exception localException) {
        }
        if (this.formatError) {
            this.a(this.m, "One of the numbers is formated wrong.", this.h / 2, this.i - 30, 16755370);
        }
        super.a(par1, par2, par3);
        this.explosionsBox.draw(par1, par2);
        this.explosionsBox.update(par1, par2);
        this.colorBox.draw(par1, par2);
        this.colorBox.update(par1, par2);
        this.fadeColorBox.draw(par1, par2);
        this.fadeColorBox.update(par1, par2);
    }

    private void save() {
        // Replaces whatever was under tagName with the edited list. An empty list is still
        // written; with null tags there is nothing to write to.
        if (this.tags != null) this.tags.a(this.tagName, this.explosions);
    }
}
