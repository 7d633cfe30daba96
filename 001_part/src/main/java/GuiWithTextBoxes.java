import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class GuiWithTextBoxes extends GuiScreen {

    protected List<GuiTextField> textFields = new ArrayList();
    
    @Override
    public void initGui()
    {  
        Keyboard.enableRepeatEvents(true);
        super.initGui();
    }

    
    @Override
    protected void keyTyped(char par1, int par2)
    {
        Iterator iterator = this.textFields.iterator();

        while (iterator.hasNext())
        {
            GuiTextField guitextfield = (GuiTextField)iterator.next();
            guitextfield.keyTyped(par1, par2);
        }
        super.keyTyped(par1, par2);
    }

    @Override
    protected void actionPerformed(GuiButton button){
        super.actionPerformed(button);
    };


    @Override
    protected void mouseClicked(int par1, int par2, int par3)
    {    
        super.mouseClicked(par1, par2, par3);
        Iterator iterator = this.textFields.iterator();
        while (iterator.hasNext())
        {
            GuiTextField guitextfield = (GuiTextField)iterator.next();
            guitextfield.mouseClicked(par1, par2, par3);
        }
    }


    @Override
    public void drawScreen(int par1, int par2, float par3) {
        Iterator iterator = this.textFields.iterator();

        while (iterator.hasNext())
        {
            GuiTextField guitextfield = (GuiTextField)iterator.next();
            guitextfield.drawTextBox();
        }
        
        super.drawScreen(par1, par2, par3);    
    }
    
    @Override
    public void updateScreen()
    {
        Iterator iterator = this.textFields.iterator();

        while (iterator.hasNext())
        {
            GuiTextField guitextfield = (GuiTextField)iterator.next();
            guitextfield.updateCursorCounter();
        }
        
        super.updateScreen();
    }
    
    @Override
    public void onGuiClosed() {
        Keyboard.enableRepeatEvents(false);
        super.onGuiClosed();
    }
    
    protected GuiButton getButtonFromId(int id) {
        for (Object button : this.buttonList.toArray()) {
            if (((GuiButton) button).id == id) {
                return (GuiButton) button;
            }
        }    
        return null;
    }
}
