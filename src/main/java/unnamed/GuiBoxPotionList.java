package unnamed;

class GuiBoxPotionList extends GuiScrollBox {

    final GuiChoosePotions owner;

    GuiBoxPotionList(GuiChoosePotions par1GuiChoosePotions, int par2, int par3, int par4, int par5, int par6, int par7, int par8) {
        super(par2, par3, par4, par5, par6, par7, par8);
        owner = par1GuiChoosePotions;
    }

    /**
     * Row i is the potion with id i + 1, shown by name.
     */
    public void drawElement(int i, int x, int y) {
        owner.parent.b(owner.parent.m, bo.a(new ml(i + 1, 0, 0).f()), xPosition + x + 2, yPosition + y + 1, 0xFFFFFF);
    }
}
