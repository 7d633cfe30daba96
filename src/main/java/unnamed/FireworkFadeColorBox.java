/*
 * Draws row i of the fade color box the same way as the color box, but reads owner.fadeColors: a
 * rectangle filled with the fade color at index i, with its three bytes written over it as
 * unpadded hex.
 */
package unnamed;

class FireworkFadeColorBox extends GuiScrollBox {

    final GuiChooseFireworks owner;

    FireworkFadeColorBox(GuiChooseFireworks par1GuiChooseFireworks, int par2, int par3, int par4, int par5, int par6, int par7, int par8) {
        super(par2, par3, par4, par5, par6, par7, par8);
        owner = par1GuiChooseFireworks;
    }

    public void drawElement(int i, int x, int y) {
        try {
            a(xPosition + x + 1, yPosition + y - 1, xPosition + x + xWidth - 21, yPosition + y + elementHeight + 1, ((Integer)owner.fadeColors.get(i)) - 16777216);
            owner.parent.b(owner.parent.m, "\u00a74" + Integer.toHexString((((Integer)owner.fadeColors.get(i)) & 0xFF0000) >> 16) +
                    " \u00a72" + Integer.toHexString((((Integer)owner.fadeColors.get(i)) & 0xFF00) >> 8) +
                    "\u00a71 " + Integer.toHexString(((Integer)owner.fadeColors.get(i)) & 0xFF), xPosition + x + 2, yPosition + y + 3, 0xFFFFFFFF);
        } catch (Exception e) {
            // An index past the end of fadeColors throws from get, and a non-Integer entry fails
            // the cast; either way the row shows ERROR in place of the color.
            owner.parent.b(owner.parent.m, "ERROR", xPosition + x + 2, yPosition + y + 2, 0xFF0000);
        }
    }
}
