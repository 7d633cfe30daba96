/*
 * Draws row i of the chosen-effects box from owner.potions. Each row shows the text bo.a gives for
 * the entry's f(), then the level as c() + 1, then either b() followed by Ticks or the text from
 * mk.a, depending on owner.ticks.
 */
package unnamed;

class PotionChosenBox extends GuiScrollBox {

    final GuiChoosePotions owner;

    PotionChosenBox(GuiChoosePotions par1GuiChoosePotions, int par2, int par3, int par4, int par5, int par6, int par7, int par8) {
        super(par2, par3, par4, par5, par6, par7, par8);
        owner = par1GuiChoosePotions;
    }

    public void drawElement(int i, int x, int y) {
        try {
            if (owner.ticks) {
                b(owner.parent.m, bo.a(((ml) owner.potions.get(i)).f()) +" " + (((ml) owner.potions.get(i)).c() + 1) + " For " + ((ml) owner.potions.get(i)).b() + " Ticks", xPosition + x + 2, yPosition + y + 2, 0xFFFFFF);
            } else {
                b(owner.parent.m, bo.a(((ml) owner.potions.get(i)).f()) + " " + (((ml) owner.potions.get(i)).c() + 1) + " " + mk.a(((ml) owner.potions.get(i))), xPosition + x + 2, yPosition + y + 2, 0xFFFFFF);
            }
        } catch (Exception e) {
            // Any failure, such as an index past the end of potions, shows ERROR in red at the row
            // corner without the 2-pixel offset.
            b(owner.parent.m, "ERROR", xPosition + x, yPosition + y, 0xFF0000);
        }
    }
}
