/*
 * Edits a list of firework explosions kept in tags under tagName. A_ loads that list into
 * explosions and builds the scroll boxes, the hex color field and the buttons. The button handler
 * edits two working lists, colors and fadeColors, which the two color boxes draw by index, and
 * packs them with type, trail and flicker into a new explosion entry. Edit loads a chosen entry
 * back into those controls, and Done writes them onto it. In the handler, each add or remove on a
 * list is paired with an add or remove on its box, and Save passes explosions to tags.a under
 * tagName before calling g.a with parent.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GuiChooseFireworks extends GuiWithTextBoxes {

    /**
     * Read by FireworkColorBox and FireworkFadeColorBox for their text drawing, and passed to g.a
     * when Save is pressed.
     */
    axr parent;
    /**
     * Rebuilt on every A_ call. Its entry count sets the size of explosionsBox and decides whether
     * Remove Explosion and Edit start with g set.
     */
    ca explosions;
    private bs tags;
    private GuiScrollBox explosionsBox;
    private GuiScrollBox colorBox;
    private GuiScrollBox fadeColorBox;
    private GuiNamedTextField color;
    /**
     * Set when a hex color fails to parse or building an explosion throws, and cleared by the next
     * success; while it is set, FORMAT ERROR is drawn.
     */
    private boolean formatError;
    private String tagName;
    /**
     * Index into types. The type button cycles it from 0 to 5, and each explosion stores it as
     * Type.
     */
    private byte type;
    private boolean trail;
    private boolean flicker;

    /**
     * Integer colors shared with FireworkColorBox, which draws entry i as row i. The list starts
     * with the one entry the constructor adds and is not cleared by A_.
     */
    List colors = new ArrayList();
    /**
     * Starts empty, which is why Remove Fade Color starts with g cleared.
     */
    List fadeColors = new ArrayList();
    /**
     * Set in A_. Every widget, label, swatch and click test is placed relative to these two
     * offsets, so drawing and click handling line up only while both use them.
     */
    private int addX;
    private int addY;
    /**
     * Indexed by type, so it needs one label for each value from 0 to 5 that the type button
     * cycles through.
     */
    private String[] types = new String[]{"Small Ball", "Large Ball", "Star", "Creeper", "Burst", "?"};


    /**
     * The first color goes into colors before A_ runs, so colorBox is created with one row and
     * Remove Color starts with g set.
     */
    public GuiChooseFireworks(bs par1NBTTagCompound, String par2, axr par3GuiScreen) {
        parent = par3GuiScreen;
        tags = par1NBTTagCompound;
        tagName = par2;
        colors.add(vt.c[1]);

    }

    public void A_() {
        // Cleared so that a repeated A_ call does not keep the color field added by the call
        // before.
        textFields.clear();
        addX = h / 2 - 160;
        addY = this.i / 2 - 120;


        // explosions comes from tags only when tags is non-null and tags.b(tagName) is true;
        // otherwise the screen starts with a new ca. Save later hands whichever list is present to
        // tags.
        if (tags != null && tags.b(tagName)) {
            explosions = (ca) tags.m(tagName).b();
        } else {
            explosions = new ca();
        }


        k.add(new awg(7200, addX + 180, this.i - 20 - addY, 100, 20, "Save"));
        explosionsBox = new GuiBoxExplosions(this, addX + 210, addY + 54, 110, 160, explosions.c(), 85, 25);
        explosionsBox.selected = 0;

        // Both color boxes take their row counts from the current list sizes, because the lists
        // outlive repeated A_ calls while the boxes are rebuilt.
        colorBox = new FireworkColorBox(this, addX + 5, addY + 10, 70, 128, colors.size(), 45, 15);
        colorBox.selected = 0;
        fadeColorBox = new FireworkFadeColorBox(this, addX + 80, addY + 10, 70, 128, fadeColors.size(), 45, 15);
        fadeColorBox.selected = 0;

        color = new GuiNamedTextField(m, addX + 15, this.i - addY - 13, 50, 10, "Color in Hex");
        textFields.add(color);
        color.a("0");

        // type, trail and flicker return to their defaults on every A_ call, and the three toggle
        // buttons just below take their labels from these values.
        type = 0;
        trail = false;
        flicker = false;

        k.add(new awg(7203, addX + 155, addY + 0, 55, 20, types[type]));
        k.add(new awg(7205, addX + 155, addY + 21, 60, 20, flicker ? "Flicker" : "No Flicker"));
        k.add(new awg(7204, addX + 155, addY + 42, 55, 20, trail ? "Trail" : "No Trail"));


        k.add(new awg(7210, addX + 75, addY + 140, 55, 20, "Add Color"));
        k.add(new awg(7211, addX + 75, addY + 165, 82, 20, "Add Fade Color"));
        k.add(new awg(7212, addX + 75, addY + 190, 75, 20, "Remove Color"));
        k.add(new awg(7213, addX + 75, addY + 215, 100, 20, "Remove Fade Color"));
        // fadeColors starts empty, so there is nothing to remove yet. Remove Color keeps g set
        // because colors starts with one entry.
        getButtonFromId(7213).g = false;

        k.add(new awg(7201, addX + 225, addY + 0, 78, 20, "Add Explosion"));
        k.add(new awg(7202, addX + 225, addY + 21, 93, 20, "Remove Explosion"));
        k.add(new awg(7206, addX + 175, addY + 70, 30, 20, "Edit"));
        // Remove Explosion and Edit get g only when explosions has entries, because both act on
        // the selected entry.
        getButtonFromId(7202).g = explosions.c() != 0;
        getButtonFromId(7206).g = explosions.c() != 0;
        super.A_();
    }

    /**
     * Dispatches on the button's f id. Nothing runs unless the button's g is set, and super.a is
     * called afterward in every case.
     */
    protected void a(awg par1GuiButton) {
        if (par1GuiButton.g) {
            if (par1GuiButton.f == 7200) { //save
                save();
                g.a(parent);
            } else if (par1GuiButton.f == 7201) { //add explosion
                try {
                    // The new entry is packed from the current toggles and from fresh int array
                    // copies of colors and fadeColors, so later edits to the lists do not reach
                    // entries already added. For colors [0xFF0000, 0x00FF00], Colors gets
                    // {0xFF0000, 0x00FF00}.
                    bs expl = new bs();
                    expl.a("Type", type);
                    expl.a("Trail", trail);
                    expl.a("Flicker", flicker);
                    int[] explosionColors = new int[colors.size()];
                    int[] explosionFades = new int[fadeColors.size()];
                    for (int i = 0; i < colors.size(); i++) {
                        explosionColors[i] = (Integer) colors.get(i);
                    }
                    for (int i = 0; i < fadeColors.size(); i++) {
                        explosionFades[i] = (Integer) fadeColors.get(i);
                    }
                    expl.a("Colors", explosionColors);
                    expl.a("FadeColors", explosionFades);
                    explosions.a(expl);
                    explosionsBox.add();
                    formatError = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    formatError = true;
                }
                getButtonFromId(7202).g = true;
                getButtonFromId(7206).g = true;
            } else if (par1GuiButton.f == 7202) { // remove an explosion
                // After the removal at selected, selected resets to 0 only when it lies past the
                // new end. With three entries and row 2 selected, c() drops to 2, which is less
                // than 2 + 1.
                explosions.a(explosionsBox.selected);
                if (explosions.c() < explosionsBox.selected + 1) {
                    explosionsBox.selected = 0;
                }
                if (explosions.c() == 0) {
                    par1GuiButton.g = false; // disable button
                    getButtonFromId(7206).g = false;
                }
                explosionsBox.remove();
            } else if (par1GuiButton.f == 7203) { //type
                type++;
                // type is a byte. Reaching 6 wraps it to 0, which keeps it a valid index into
                // types.
                if (type > 5) {
                    type = 0;
                }
                par1GuiButton.e = types[type];
            } else if (par1GuiButton.f == 7204) { //trail
                trail = !trail;
                par1GuiButton.e = trail ? "Trail" : "No Trail";
            } else if (par1GuiButton.f == 7205) { //flicker
                flicker = !flicker;
                par1GuiButton.e = flicker ? "Flicker" : "No Flicker";
            } else if (par1GuiButton.f == 7206) { //edit
                // One button with two phases. The label Edit loads the selected explosion into the
                // toggles and color lists and switches the label to Done; Done writes those
                // controls back onto the selected entry.
                if (par1GuiButton.e.equals("Edit")) {
                    par1GuiButton.e = "Done";
                    // Each value is read back under the same key that the add branch writes, so
                    // the key names in both places must agree.
                    type = ((bs) explosions.b(explosionsBox.selected)).c("Type");
                    getButtonFromId(7203).e = types[type];
                    trail = ((bs) explosions.b(explosionsBox.selected)).n("Trail");
                    getButtonFromId(7204).e = trail ? "Trail" : "No Trail";
                    flicker = ((bs) explosions.b(explosionsBox.selected)).n("Flicker");
                    getButtonFromId(7205).e = flicker ? "Flicker" : "No Flicker";
                    int[] explosionColors = ((bs) explosions.b(explosionsBox.selected)).k("Colors");
                    int[] explosionFades = ((bs) explosions.b(explosionsBox.selected)).k("FadeColors");

                    // Box counts reset to 0 and get one add per color, so they match the reloaded
                    // lists; selections go back to the first row.
                    colors.clear();
                    fadeColors.clear();
                    colorBox.numElements = 0;
                    fadeColorBox.numElements = 0;
                    colorBox.selected = 0;
                    fadeColorBox.selected = 0;
                    for (int i = 0; i < explosionColors.length; i++) {
                        colors.add(explosionColors[i]);
                        colorBox.add();
                    }
                    for (int i = 0; i < explosionFades.length; i++) {
                        fadeColors.add(explosionFades[i]);
                        fadeColorBox.add();
                    }
                    // The remove buttons are enabled only when the reloaded lists have entries.
                    getButtonFromId(7212).g = !colors.isEmpty();
                    getButtonFromId(7213).g = !fadeColors.isEmpty();

                } else {
                    par1GuiButton.e = "Edit";
                    // No entry is added or removed here, so explosionsBox keeps its count. The
                    // five keys are written again onto the entry that explosions.b returns for the
                    // selected row.
                    bs expl = (bs) explosions.b(explosionsBox.selected);
                    expl.a("Type", type);
                    expl.a("Trail", trail);
                    expl.a("Flicker", flicker);
                    int[] explosionColors = new int[colors.size()];
                    int[] explosionFades = new int[fadeColors.size()];
                    for (int i = 0; i < colors.size(); i++) {
                        explosionColors[i] = (Integer) colors.get(i);
                    }
                    for (int i = 0; i < fadeColors.size(); i++) {
                        explosionFades[i] = (Integer) fadeColors.get(i);
                    }
                    expl.a("Colors", explosionColors);
                    expl.a("FadeColors", explosionFades);
                }
            } else if (par1GuiButton.f == 7210) { //add a color
                try {
                    // The field text is read as base 16, so ff8800 gives 16746496. Empty text,
                    // non-hex characters or a value above 7fffffff throw NumberFormatException;
                    // that only sets formatError and leaves the lists untouched.
                    colors.add(Integer.parseInt(color.b(), 16));
                    colorBox.add();
                    getButtonFromId(7212).g = true;
                    // A color is now present, so Add Explosion gets g back. Edit gets g back only
                    // while its label reads Done, because removing the last color during an edit
                    // cleared it.
                    getButtonFromId(7201).g = true;
                    if (getButtonFromId(7206).e.equals("Done")) {
                        getButtonFromId(7206).g = true;
                    }
                    formatError = false;
                } catch (Exception e) {
                    formatError = true;
                }
            } else if (par1GuiButton.f == 7211) { //add a fade color
                try {
                    fadeColors.add(Integer.parseInt(color.b(), 16));
                    fadeColorBox.add();
                    getButtonFromId(7213).g = true;
                    formatError = false;
                } catch (Exception e) {
                    formatError = true;
                }
            } else if (par1GuiButton.f == 7212) { // remove a color
                try {
                    // colors is a raw List and selected is an int, so remove(int) drops the entry
                    // at that index rather than a matching value. Any exception is swallowed
                    // without touching formatError.
                    colors.remove(colorBox.selected);
                    colorBox.remove();
                    // At zero colors, Remove Color and Add Explosion lose g, and so does Edit
                    // while it reads Done. Neither Add Explosion nor Done can then run until a
                    // color is added again.
                    if (colorBox.numElements == 0) {
                        par1GuiButton.g = false; // disable button
                        getButtonFromId(7201).g = false;
                        if (getButtonFromId(7206).e.equals("Done")) {
                            getButtonFromId(7206).g = false;
                        }
                    }
                } catch (Exception e) {

                }
            } else if (par1GuiButton.f == 7213) { // remove a fade color
                // Unlike the color branch, this branch has no try; it relies on the button losing
                // g once fadeColorBox reaches zero.
                fadeColors.remove(fadeColorBox.selected);
                fadeColorBox.remove();
                if (fadeColorBox.numElements == 0) {
                    par1GuiButton.g = false; // disable button
                }
            }
        }
        super.a(par1GuiButton);
    }

    protected void a(int par1, int par2, int par3) {
        // The same click goes to all three boxes, each applying its own hit test, before the
        // palette test below.
        super.a(par1, par2, par3);
        explosionsBox.mouseClick(par1, par2);
        colorBox.mouseClick(par1, par2);
        fadeColorBox.mouseClick(par1, par2);
        // The bounds are strict, so x - (addX + 10) runs from 1 to 59 and the column, that value /
        // 15, is 0 to 3; rows work the same way. A click at addX + 41, addY + 167 gives column 2,
        // row 1 and index 6, so the field gets vt.c[6] in hex.
        if (par1 < addX + 70 && par1 > addX + 10 && par2 < addY + 210 && par2 > addY + 150) {
            // 4x4 grid of 15px color swatches
            color.a(Integer.toHexString(vt.c[((par1 - (addX + 10)) / 15) + (((par2 - (addY + 150)) / 15) * 4)]));
        }
    }

    protected void a(char par1, int par2) {
        super.a(par1, par2);
    }

    public void a(int par1, int par2, float par3) {
        // Labels and swatches are drawn first, then super.a, then the boxes, so the boxes are
        // painted over the earlier drawing.
        c(0);
        this.a(this.m, "Explosions", 265 + addX, 42 + addY, 16777215);
        this.a(this.m, "Fade Colors", 115 + addX, 1 + addY, 16777215);
        this.a(this.m, "Colors", 40 + addX, 1 + addY, 16777215);
        this.a(this.m, "Pick a Color:", 40 + addX, 140 + addY, 16777215);


        // Swatch i sits at column i % 4 and row i / 4 in 15-pixel steps, matching the click test.
        // For i = 6 the swatch covers addX + 40 to 55 and addY + 165 to 180.
        for (int i = 0; i < 16; i++) {
            a(addX + 10 + (15 * (i % 4)), addY + 150 + (15 * (i / 4)), addX + 25 + (15 * (i % 4)), addY + 165 + (15 * (i / 4)), (vt.c[i] - 16777216));
        }

        try {
            // Draws a preview strip of the typed color with its top byte forced on. When the text
            // does not parse, the catch skips the preview without setting formatError.
            a(addX + 9, addY + 225, addX + 71, addY + 239, 0xFF000000 | Integer.parseInt(color.b(), 16));
        } catch (Exception e) {

        }

        if (formatError) {
            a(this.m, "FORMAT", h / 2 + 15, this.i - addY - 110, 0xFFAAAA);
            a(this.m, "ERROR", h / 2 + 15, this.i - addY - 100, 0xFFAAAA);
        }


        super.a(par1, par2, par3);
        explosionsBox.draw(par1, par2);
        explosionsBox.update(par1, par2);
        colorBox.draw(par1, par2);
        colorBox.update(par1, par2);
        fadeColorBox.draw(par1, par2);
        fadeColorBox.update(par1, par2);
    }

    /**
     * Called only from the Save button. With null tags there is nothing to hand the list back to.
     */
    private void save() {
        if (tags != null) {
            tags.a(tagName, explosions);
        }
    }
}
