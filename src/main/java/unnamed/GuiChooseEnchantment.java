package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class GuiChooseEnchantment extends GuiWithTextBoxes{
	axr parent;
	private bs ench;
	private GuiScrollBox enchantListBox;
	private GuiScrollBox enchantsChosenBox;
	private aws level;
	private boolean formatError;
	private awg glowieButton;
	private boolean glowie=false;
	private int addX;
	private int addY;
	private String tagName;
	public ArrayList enchants=new ArrayList();
	public static short[] possibleEnchants;
	static{
		ArrayList al=new ArrayList();
		for(int i=0;i<yz.b.length;i++)
			if(yz.b[i]!=null)
				al.add(yz.b[i]);
		possibleEnchants=new short[al.size()];
		for(int i=0;i<al.size();i++)
			possibleEnchants[i]=(short)((yz)al.get(i)).z;
	}
	public GuiChooseEnchantment(bs ench, axr parent, String tagListName) {
		this.parent=parent;
		this.ench=ench;
		this.tagName=tagListName;
	}
	
    public void A_(){
    	addX = h/2-160;
    	addY = i/2-120;
    	// Existing entries load anew as {id, lvl} pairs. The tag being present at all, even as an
    	// empty list, turns glow on.
    	enchants.clear();
    	if(ench.b(tagName)){
	        ca enchs = ench.m(tagName);
	        for(int i = 0; i < enchs.c(); i ++){
	        	short id = ((bs)enchs.b(i)).d("id");
	        	short level = ((bs)enchs.b(i)).d("lvl");
	        	enchants.add(new short[]{id, level});
	        }
	        glowie = true;
        }else{
        	glowie = false;
        }
    	k.add(new awg(7200, h/2-50, i-addY-20, 100, 20, "Done"));
    	enchantListBox = new GuiScrollBox(addX, addY, 135, 220, possibleEnchants.length, 110, 10){
    		public void drawElement(int index, int xOffset, int yOffset){
    			parent.b(parent.m, bo.a(yz.b[possibleEnchants[index]].a()), xPosition+xOffset+2, yPosition+yOffset+1, 16777215);
    		}
    	}; enchantListBox.selected = 0;
    	enchantsChosenBox = new GuiScrollBox(addX+140, addY, 100, 220, enchants.size(), 75, 20){
    		public void drawElement(int index, int xOffset, int yOffset){
    			// name on the first line, level on the second
    			String e = bo.a(yz.b[((short[])enchants.get(index))[0]].a())+" "+((short[])enchants.get(index))[1];
    			// The search starts at index 5 so a space inside a short first word is skipped:
    			// "Fire Aspect 2" splits at index 11 into "Fire Aspect" and "2".
    			int i = e.indexOf(' ', 5);
    			parent.b(parent.m, e.substring(0, i), xPosition+xOffset+2, yPosition+yOffset+2, 16777215);
    			parent.b(parent.m, e.substring(i+1), xPosition+xOffset+2, yPosition+yOffset+10, 16777215);
    		}
    	}; enchantsChosenBox.selected = 0;
    	level = new GuiNamedTextField(m, h-addX-75, addY+70, 70, 10, "Enchant Level");
    	level.a("1"); textFields.add(level);
    	k.add(new awg(7201, h-addX-75, addY, 70, 20, "Add Enchant"));
    	k.add(new awg(7202, h-addX-75, addY+30, 70, 20, "Remove"));
    	((awg)k.get(k.size()-1)).g = enchants.size()==0?false:true;
    	// Any enchantment forces glow on and locks its toggle; only an empty list leaves glow up
    	// to the user.
    	glowie = enchants.size()==0?glowie:true;
    	glowieButton = new awg(7203, h-addX-77, addY+90, 74, 20, "Glow: "+(glowie?"On":"Off"));
    	glowieButton.g = enchants.size()==0?true:false;
    	k.add(glowieButton);

    	super.A_();
    }
    protected void a(awg guibutton){
    	if(guibutton.g){
        	if(guibutton.f == 7200){
        		save(this.ench);
        		g.a(this.parent);
        	}else if(guibutton.f == 7201){
        		try{
	        		// Short.parseShort throws for non-numeric text or values outside
	        		// -32768..32767, so the list stays unchanged and the error line shows.
	        		enchants.add(new short[]{possibleEnchants[enchantListBox.selected], Short.parseShort(this.level.b())});
	        		formatError = false;
	        		getButtonFromId(7202).g = true;
	        		enchantsChosenBox.add();
	        	}catch(Exception e){
	        		e.printStackTrace();
	        		formatError = true;
	        	}
        	}else if(guibutton.f == 7202){
        		enchants.remove(enchantsChosenBox.selected);
        		// If the removed row was the last one, the selection falls back to the first row.
        		if(enchants.size() < enchantsChosenBox.selected+1)
        			enchantsChosenBox.selected = 0;
        		if(enchants.size() == 0){
        			this.getButtonFromId(7202).g = false;
        			glowie = false;
        		}
        		enchantsChosenBox.remove();
        	}else if(guibutton.f == 7203){
        		System.out.println("1"+glowie);
        		glowie=!glowie;
        		System.out.println("1"+glowie);
        	}else{
        		System.out.println(guibutton.f);
        		
        	}
        }

    	// Runs after every click, enabled button or not, so glow and its toggle always match the
    	// list.
    	if(enchants.size() != 0){
    		glowie = true;
    		glowieButton.g = false;
    	}else{
    		glowieButton.g = true;
    	}
    	glowieButton.e = "Glow: "+(glowie?"On":"Off");
    	super.a(guibutton);
    }
    public void a(int mouseX, int mouseY, float par3){
    	this.c(0);
    	enchantListBox.draw(mouseX, mouseY);
    	enchantsChosenBox.draw(mouseX, mouseY);
    	enchantListBox.update(mouseX, mouseY);
    	enchantsChosenBox.update(mouseX, mouseY);
    	if(formatError)this.a(m, "One of the numbers is formated wrong.", h/2, i-30, 0xFFAAAA);
    	super.a(mouseX, mouseY, par3);
    }
    public void a(int mx, int my, int par3){
    	super.a(mx, my, par3);
    	enchantListBox.mouseClick(mx, my);
    	enchantsChosenBox.mouseClick(mx, my);
    }
	private bs save(bs tagCompound)
	{
		// An empty list removes the tag unless glow is on. In that case an empty list is written
		// instead, which A_ reads back as glow on.
		if(!enchants.isEmpty()){
	        ca enchants = new ca();
	
	        Iterator iterator = this.enchants.iterator();
	
	        while (iterator.hasNext())
	        {
	            short[] enchant = (short[])iterator.next();
	            bs tags = new bs();
	            tags.a("id", enchant[0]);
	            tags.a("lvl", enchant[1]);
	            enchants.a(tags);
	        }
	        tagCompound.a(tagName, enchants);
    	}else{
    		System.out.println(glowie);
    		if(!glowie){
    			tagCompound.o(tagName);
    		}else{
    			tagCompound.a(tagName, new ca());
    		}
    	}
		return tagCompound;
	}
}
