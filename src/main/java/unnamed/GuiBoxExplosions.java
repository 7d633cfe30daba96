package unnamed;

import java.util.ArrayList;
import java.util.List;

class GuiBoxExplosions extends GuiScrollBox {

    final GuiChooseFireworks owner;

    GuiBoxExplosions(GuiChooseFireworks par1GuiChooseFireworks, int par2, int par3, int par4, int par5, int par6, int par7, int par8) {
        super(par2, par3, par4, par5, par6, par7, par8);
        owner = par1GuiChooseFireworks;
    }

    /**
     * Draws explosion i as its number and shape on the first line and its colors on the second,
     * as the host describes them. Any failure draws ERROR in red.
     */
    public void drawElement(int i, int x, int y) {
        try {
            List lines = new ArrayList();
            wb.a((bs) owner.explosions.b(i), lines);
            owner.parent.b(owner.parent.m, (i + 1) + ". " + lines.get(0), xPosition + x + 2, yPosition + y + 2, 0xFFFFFF);
            owner.parent.b(owner.parent.m, lines.get(1).toString(), xPosition + x + 2, yPosition + y + 12, 0xFFFFFF);
        } catch (Exception e) {
            owner.parent.b(owner.parent.m, "ERROR", xPosition + x + 2, yPosition + y + 2, 0xFF0000);
        }
    }
}
