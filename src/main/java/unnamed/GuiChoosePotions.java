/*
 * Edits a list of potion effects kept in tags under tagName. A_ rebuilds potions from the stored
 * entries and lays out two scroll boxes, a Strength field, a Duration field and the buttons. Add
 * builds an ml from the row selected in potionListBox and the two fields. Edit copies the chosen
 * entry into those controls, and Done replaces that entry. Save writes every entry back through
 * save. PotionChosenBox draws potions by index and reads ticks to pick its format, so each change
 * to the size of potions is paired with an add or remove on potionsChosenBox.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class GuiChoosePotions extends GuiWithTextBoxes {

    axr parent;
    private bs tags;
    private GuiScrollBox potionListBox;
    private GuiScrollBox potionsChosenBox;
    private aws amplifier;
    private aws duration;

    private boolean formatError;
    private String tagName;
    /**
     * Read by PotionChosenBox to choose the row format. Only the display changes; the stored
     * durations stay as they are.
     */
    boolean ticks;

    private int addX;
    private int addY;

    /**
     * PotionChosenBox shows this list row for row, so its size must track the count in
     * potionsChosenBox.
     */
    public ArrayList potions = new ArrayList();

    public GuiChoosePotions(bs par1NBTTagCompound, String par2, axr par3GuiScreen) {
        parent = par3GuiScreen;
        tags = par1NBTTagCompound;
        tagName = par2;

    }

    public void A_() {
        textFields.clear();
        addX = h / 2 - 160;
        addY = this.i / 2 - 120;

        // tags must not be null here, since it is used without a check. The list is loaded anew on
        // every call.
        potions.clear();
        if (tags.b(tagName)) {
            ca list = tags.m(tagName);
            for (int i = 0; i < list.c(); i++) {
                // Each stored entry gives Id and Amplifier as bytes and Duration as an int, under
                // the same keys that save writes.
                byte id = ((bs) list.b(i)).c("Id");
                byte level = ((bs) list.b(i)).c("Amplifier");
                int time = ((bs) list.b(i)).e("Duration");
                potions.add(new ml(id, time, level));
            }
        }
        k.add(new awg(7200, h / 2 - 50, this.i - addY - 20, 100, 20, "Save"));
        potionListBox = new GuiBoxPotionList(this, addX + 0, addY + 30, 100, 200, 20, 75, 10);
        potionsChosenBox = new PotionChosenBox(this, addX + 105, addY + 30, 215, 185, potions.size(), 190, 12);
        potionListBox.selected = 0;
        potionsChosenBox.selected = 0;

        amplifier = new GuiNamedTextField(m, addX + 5, addY + 13, 50, 10, "Strength");
        duration = new GuiNamedTextField(m, addX + 60, addY + 13, 50, 10, "Duration");
        // Strength is shown as one more than the stored amplifier: the default 1 is stored as 0,
        // and Edit adds the 1 back.
        amplifier.a("1");
        // parseTime reads 0:50 as minutes and seconds, which gives 1000.
        duration.a("0:50");
        textFields.add(amplifier);
        textFields.add(duration);

        k.add(new awg(7201, addX + 190, addY + 5, 25, 20, "Add"));
        k.add(new awg(7202, addX + 217, addY + 5, 41, 20, "Remove"));
        k.add(new awg(7203, addX + 260, addY + 5, 30, 20, "Edit"));
        ticks = false;
        k.add(new awg(7204, addX + 130, addY + 5, 30, 20, ticks ? "ticks" : "time"));
        getButtonFromId(7202).g = potions.size() != 0;
        getButtonFromId(7203).g = potions.size() != 0;
        super.A_();
    }

    protected void a(awg par1GuiButton) {
        if (par1GuiButton.g) {
            if (par1GuiButton.f == 7200) { //save
                save(tags);
                g.a(parent);
            } else if (par1GuiButton.f == 7201) { //add effect
                try {
                    // The Id is the potionListBox row plus one. Byte.parseByte only accepts -128
                    // to 127, so a Strength of 200 or a bad Duration throws before anything is
                    // added and only sets formatError.
                    potions.add(new ml(potionListBox.selected + 1, parseTime(duration.b()), Byte.parseByte(amplifier.b()) - 1));
                    formatError = false;
                    potionsChosenBox.add();
                } catch (Exception e) {
                    formatError = true;
                }
                // Recomputed after the try, so a failed add leaves both buttons as they were.
                getButtonFromId(7202).g = potions.size() != 0;
                getButtonFromId(7203).g = potions.size() != 0;

            } else if (par1GuiButton.f == 7202) { // remove an effect
                // potions is a raw ArrayList given an int argument, so this removes the entry at
                // that index.
                potions.remove(potionsChosenBox.selected);
                potionsChosenBox.remove();
                if (potions.size() == 0) {
                    par1GuiButton.g = false; // disable button
                    getButtonFromId(7203).g = false;
                }
            } else if (par1GuiButton.f == 7203) { //edit
                if (par1GuiButton.e.equals("Edit")) {
                    par1GuiButton.e = "Done";
                    // Duration is loaded as the plain number from b(), which parseTime later
                    // accepts as ticks. The list row is set back by subtracting the 1 that Add
                    // added.
                    amplifier.a("" + (((ml) potions.get(potionsChosenBox.selected)).c() + 1));
                    duration.a("" + ((ml) potions.get(potionsChosenBox.selected)).b());
                    potionListBox.selected = ((ml) potions.get(potionsChosenBox.selected)).a() - 1;
                } else {
                    try {
                        // Done replaces the entry at the same index, so the order and the box count
                        // stay the same. A parse failure keeps the entry and the edit, and sets
                        // formatError.
                        ml effect = new ml(potionListBox.selected + 1, parseTime(duration.b()), Byte.parseByte(amplifier.b()) - 1);
                        par1GuiButton.e = "Edit";
                        potions.remove(potionsChosenBox.selected);
                        potions.add(potionsChosenBox.selected, effect);
                        formatError = false;
                    } catch (Exception e) {
                        formatError = true;
                    }
                }
            } else if (par1GuiButton.f == 7204) { //ticks or time display
                ticks = !ticks;
                par1GuiButton.e = ticks ? "ticks" : "time";
            }
        }
        super.a(par1GuiButton);
    }

    public void a(int par1, int par2, float par3) {
        c(0);
        super.a(par1, par2, par3);
        potionsChosenBox.draw(par1, par2);
        potionListBox.draw(par1, par2);
        potionsChosenBox.update(par1, par2);
        potionListBox.update(par1, par2);
        if (formatError) {
            this.a(this.m, "One of the numbers is formated wrong.", h / 2, i - 30, 0xFFAAAA);
        }
    }

    protected void a(int par1, int par2, int par3) {
        potionsChosenBox.mouseClick(par1, par2);
        potionListBox.mouseClick(par1, par2);
        super.a(par1, par2, par3);
    }

    /**
     * An empty list removes tagName.
     */
    private bs save(bs tags) {
        if (!potions.isEmpty()) {
            ca list = new ca();
            Iterator iterator = potions.iterator();
            while (iterator.hasNext()) {
                ml effect = (ml) iterator.next();
                bs effectTag = new bs();
                // The casts keep only the low 8 bits, so an Id or Amplifier above 127 is stored as
                // a negative byte: 200 becomes -56.
                effectTag.a("Id", (byte) effect.a());
                effectTag.a("Amplifier", (byte) effect.c());
                effectTag.a("Duration", effect.b());
                list.a(effectTag);
            }
            tags.a(tagName, list);
        } else {
            tags.o(tagName);
        }
        return tags;
    }

    // Plain ticks, or "minutes:seconds" converted to ticks
    private int parseTime(String potionTime) throws NumberFormatException {
        // Text with no colon is taken as ticks as it stands, so 100 gives 100.
        if (potionTime.indexOf(':') == -1) {
            return Integer.parseInt(potionTime);
        }
        // The limit of 2 splits at the first colon only, and an empty side counts as 0. So 1:30
        // gives 1200 + 600 = 1800, :45 gives 900, and 1:2:3 throws because 2:3 does not parse.
        String[] list = potionTime.split(":", 2);
        return ((list[0].isEmpty() ? 0 : Integer.parseInt(list[0])) * 60 * 20) + ((list[1].isEmpty() ? 0 : Integer.parseInt(list[1])) * 20);
    }
}
