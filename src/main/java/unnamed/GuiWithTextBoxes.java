/*
 * Screen base class that keeps a list of text boxes in textFields and passes input, drawing and
 * tick calls on to each of them. Subclasses fill textFields; this class only walks it, in list
 * order, either before or after handing the same call to the superclass. Keyboard repeat events
 * are switched on in A_ and off again in b, so holding a key keeps repeating while this screen is
 * up.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;

public class GuiWithTextBoxes extends axr {

    protected List<aws> textFields = new ArrayList();
    
    @Override
    public void A_()
    {  
        Keyboard.enableRepeatEvents(true);
        super.A_();
    }

    
    @Override
    protected void a(char par1, int par2)
    {
        // Every entry in textFields receives the character and key code, in list order, before the
        // superclass handles them.
        Iterator iterator = this.textFields.iterator();

        while (iterator.hasNext())
        {
            aws guitextfield = (aws)iterator.next();
            guitextfield.a(par1, par2);
        }
        super.a(par1, par2);
    }

    @Override
    protected void a(awg button){
        super.a(button);
    };


    @Override
    protected void a(int par1, int par2, int par3)
    {    
        // The superclass handles the click first, then every entry gets mouseClicked with the same
        // coordinates and button.
        super.a(par1, par2, par3);
        Iterator iterator = this.textFields.iterator();
        while (iterator.hasNext())
        {
            aws guitextfield = (aws)iterator.next();
            guitextfield.mouseClicked(par1, par2, par3);
        }
    }


    @Override
    public void a(int par1, int par2, float par3) {
        // Each entry's f() runs before the superclass call, so the boxes are drawn ahead of
        // whatever the superclass draws.
        Iterator iterator = this.textFields.iterator();

        while (iterator.hasNext())
        {
            aws guitextfield = (aws)iterator.next();
            guitextfield.f();
        }
        
        super.a(par1, par2, par3);    
    }
    
    @Override
    public void updateScreen()
    {
        // Each box's cursor counter is advanced once per screen update, before the superclass
        // update.
        Iterator iterator = this.textFields.iterator();

        while (iterator.hasNext())
        {
            aws guitextfield = (aws)iterator.next();
            guitextfield.updateCursorCounter();
        }
        
        super.updateScreen();
    }
    
    @Override
    public void b() {
        Keyboard.enableRepeatEvents(false);
        super.b();
    }
    
    protected awg getButtonFromId(int id) {
        // Scans a copy of k and returns the first element whose f equals id, or null when none
        // matches; every element is cast to awg.
        for (Object button : this.k.toArray()) {
            if (((awg) button).f == id) {
                return (awg) button;
            }
        }    
        return null;
    }
}
