package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GuiChooseFireworkStar extends GuiWithTextBoxes{
	axr parent;
	private bs explosion;
	private GuiScrollBox colorBox;
	private GuiScrollBox fadeColorBox;
	private GuiNamedTextField color;
	private boolean formatError;
	private byte type;
	private boolean trail;
	private boolean flicker;
	List colors = new ArrayList();
	List fadeColors = new ArrayList();
	private int addX;
	private int addY;
	private String[] types = new String[]{"Small Ball", "Large Ball", "Star", "Creeper", "Burst", "?"};
	
	public GuiChooseFireworkStar(bs explosion, axr parent) {
		this.parent=parent;
		this.explosion=explosion;
	}
	
    public void A_(){
    	this.textFields.clear();
    	addX = h/2-160;
    	addY = i/2-120; type = 0; trail = false; flicker = false;
    	colors.clear(); fadeColors.clear();
    	// Defaults stay unless all of Colors, Type, Trail and Flicker are present; FadeColors is
    	// optional.
    	if(explosion!=null && explosion.b("Colors") && explosion.b("Type") && explosion.b("Trail") && explosion.b("Flicker")){
    		for(int i=0;i<explosion.k("Colors").length;i++){
    			colors.add(explosion.k("Colors")[i]);
    		}
    		if(explosion.b("FadeColors"))
	    		for(int i=0;i<explosion.k("FadeColors").length;i++){
	    			fadeColors.add(explosion.k("FadeColors")[i]);
	    		}
    		// types has six labels, so a stored Type must be 0 to 5 for the button label lookup.
    		type=explosion.c("Type");
    		trail=explosion.n("Trail");
    		flicker=explosion.n("Flicker");
    	}
    	k.add(new awg(7203, addX+155, addY+0, 55, 20, types[type]));
    	k.add(new awg(7204, addX+155, addY+21, 60, 20, trail?"Trail":"No Trail"));
    	k.add(new awg(7205, addX+155, addY+42, 55, 20, flicker?"Flicker":"No Flicker"));
    	k.add(new awg(7200, h/2+20, i-20-addY, 100, 20, "Save"));
    	colorBox = new GuiScrollBox(addX+5, addY+10, 70, 128, colors.size(), 45, 15){
    		public void drawElement(int index, int xOffset, int yOffset){
    			try{
    				// Subtracting 0x1000000 sets the top byte of a 24-bit color, e.g. 0x00FF0000
    				// becomes 0xFFFF0000, so the swatch is opaque.
    				a(xPosition+xOffset+1, yPosition+yOffset-1, xPosition+xOffset+xWidth-21, yPosition+yOffset+elementHeight+1, ((Integer)colors.get(index))-16777216);
	    			// Channels print unpadded in hex, e.g. 0x12AB0F shows as 12, ab and f.
	    			parent.b(parent.m, "§4"+Integer.toHexString((((Integer)colors.get(index))&0xFF0000)>>16)+" §2"+Integer.toHexString((((Integer)colors.get(index))&0xFF00)>>8)+"§1 "+Integer.toHexString(((Integer)colors.get(index))&0xFF), xPosition+xOffset+2, yPosition+yOffset+3, -1);
    			}catch(Exception e){
    				parent.b(parent.m, "ERROR", xPosition+xOffset+2, yPosition+yOffset+2, 0xFF0000);
    			}
    		}
    	}; colorBox.selected = 0;
    	fadeColorBox = new GuiScrollBox(addX+80, addY+10, 70, 128, fadeColors.size(), 45, 15){
    		public void drawElement(int index, int xOffset, int yOffset){
    			try{
    				a(xPosition+xOffset+1, yPosition+yOffset-1, xPosition+xOffset+xWidth-21, yPosition+yOffset+elementHeight+1, ((Integer)fadeColors.get(index))-16777216);
    				parent.b(parent.m, "§4"+Integer.toHexString((((Integer)fadeColors.get(index))&0xFF0000)>>16)+" §2"+Integer.toHexString((((Integer)fadeColors.get(index))&0xFF00)>>8)+"§1 "+Integer.toHexString(((Integer)fadeColors.get(index))&0xFF), xPosition+xOffset+2, yPosition+yOffset+3, -1);
    			}catch(Exception e){
    				parent.b(parent.m, "ERROR", xPosition+xOffset+2, yPosition+yOffset+2, 0xFF0000);
    			}
    		}
    	}; fadeColorBox.selected = 0;
    	color = new GuiNamedTextField(m, addX+15, i-addY-13, 50, 10, "Color in Hex");
    	this.textFields.add(color);
    	color.a("0");
    	k.add(new awg(7210, addX+75, addY+140, 55, 20, "Add Color"));
    	k.add(new awg(7211, addX+75, addY+165, 82, 20, "Add Fade Color"));
    	k.add(new awg(7212, addX+75, addY+190, 75, 20, "Remove Color"));
    	k.add(new awg(7213, addX+75, addY+215, 100, 20, "Remove Fade Color"));
    	this.getButtonFromId(7212).g = !colors.isEmpty();
    	this.getButtonFromId(7213).g = !fadeColors.isEmpty();
    	updateExplosion();
    	super.A_();
    }
    protected void a(awg guibutton){
    	if(guibutton.g){
        	if(guibutton.f == 7200){
        		save();
        		g.a(this.parent);
        	}else if(guibutton.f == 7203){
        		type++;
        		// Cycles through 0 to 5 and wraps back to 0.
        		if(type>5)
        			type=0;
        		guibutton.e=types[type];
        	}else if(guibutton.f == 7204){
        		trail=!trail;
        		guibutton.e=trail?"Trail":"No Trail";
        	}else if(guibutton.f == 7205){
        		flicker=!flicker;
        		guibutton.e=flicker?"Flicker":"No Flicker";
        	}else if(guibutton.f == 7210){
        		try{
        			// Hex without a prefix, e.g. "ff8800" gives 16746496. Unparsable text leaves
        			// the list unchanged and sets the error flag.
        			colors.add(Integer.parseInt(color.b(), 16));
        			colorBox.add();
        			this.getButtonFromId(7212).g=true;
        			formatError = false;
        		}catch(Exception e){
        			formatError = true;
        		}
        	}else if(guibutton.f == 7211){
        		try{
        			fadeColors.add(Integer.parseInt(color.b(), 16));
        			fadeColorBox.add();
        			this.getButtonFromId(7213).g=true;
        			formatError = false;
        		}catch(Exception e){
        			formatError = true;
        		}
        	}else if(guibutton.f == 7212){
        		colors.remove(colorBox.selected);
        		colorBox.remove();
        		// With no entries left, the remove button is disabled until a color is added
        		// again.
        		if(colorBox.numElements==0)
        			guibutton.g=false;
        	}else if(guibutton.f == 7213){
        		fadeColors.remove(fadeColorBox.selected);
        		fadeColorBox.remove();
        		if(fadeColorBox.numElements==0)
        			guibutton.g=false;
        	}
        }
    	super.a(guibutton);
    }
    protected void a(int x, int y, int par3){
    	super.a(x, y, par3);
    	colorBox.mouseClick(x, y);
    	fadeColorBox.mouseClick(x, y);
    	// click inside the 4x4 color palette picks that color
    	if(x < addX+70 && x > addX+10 && y < addY+210 && y > addY+150){
    		// Cells are 15 pixels square: column is (x-(addX+10))/15 and row is (y-(addY+150))/15.
    		// A click at addX+40, addY+170 picks index 2+1*4 = 6.
    		color.a(Integer.toHexString(vt.c[(x-(addX+10))/15+((y-(addY+150))/15)*4]));
    	}
    	// Every click and keypress rebuilds the tag and re-checks the text field, so the preview
    	// stays current.
    	updateExplosion();
    }
    protected void a(char key, int keyCode){
    	super.a(key, keyCode);
    	updateExplosion();
    }
    public void a(int mouseX, int mouseY, float par3){
    	this.c(0);
    	this.a(m, "Fade Colors", 115+addX, 1+addY, 0xFFFFFF);
    	this.a(m, "Colors", 40+addX, 1+addY, 0xFFFFFF);
    	this.a(m, "Pick a Color:", 40+addX, 140+addY, 0xFFFFFF);
    	// Uses the same 4x4, 15 pixel grid that the click test maps back to an index.
    	for(int i=0;i<16;i++){
    		this.a(addX+10+15*(i%4), addY+150+15*(i/4), addX+10+15+15*(i%4), addY+150+15+15*(i/4), vt.c[i]-16777216);
    	}
    	try{
    		// ORing in 0xFF000000 forces full alpha. Unparsable text draws no preview.
    		a(addX+9, addY+225, addX+71, addY+239, Integer.parseInt(color.b(), 16)|0xFF000000);
    	}catch(Exception e){
    	}
    	if(formatError){
    		this.a(m, "FORMAT", h/2+15, i-addY-110, 0xFFAAAA);
    		this.a(m, "ERROR", h/2+15, i-addY-100, 0xFFAAAA);
    	}
    	super.a(mouseX, mouseY, par3);
    	colorBox.draw(mouseX, mouseY);
    	colorBox.update(mouseX, mouseY);
    	fadeColorBox.draw(mouseX, mouseY);
    	fadeColorBox.update(mouseX, mouseY);
    	if(explosion.b("Colors")){
    		try{
	    		List list = new ArrayList();
	    		wb.a(explosion, list);
	    		// The first line is drawn as a header. The loop below starts at 1 to skip its copy
	    		// in strings, which holds only if that line contains no ", ".
	    		b(parent.m, list.get(0).toString(), addX+222, addY+5, 0xFFFFFF);
	    		List strings = new ArrayList();
	    		for(int i=0;i<list.size();i++){
	    			String[] s = list.get(i).toString().split(", ");
	    			for(String sp : s){
	    				strings.add(sp+","); 
	    			}
	    		}
    			for(int i=1;i<strings.size();i++){
    				b(parent.m, strings.get(i).toString(), addX+230, addY+16+i*10, 0xFFFFFF);
	    		}
    		}catch(Exception e){
    			b(parent.m, "ERROR", addX+222, addY+5, 0xFF0000);
    		}
    		
    	}else{
			b(parent.m, "No Explosion", addX+222, addY+5, 0xFFFFFF);
    	}
    }
	private void updateExplosion(){
		try{
			int[] colorArray = new int[colors.size()];
			int[] fadeColorArray = new int[fadeColors.size()];
			for(int i=0;i<colors.size();i++){
				colorArray[i]=(Integer)colors.get(i);
			}
			for(int i=0;i<fadeColors.size();i++){
				fadeColorArray[i]=(Integer)fadeColors.get(i);
			}
			// All five keys are written only when there is at least one color. With none they are
			// removed, and the panel shows "No Explosion".
			if(colorArray.length!=0){
	    		explosion.a("Colors", colorArray);
	    		explosion.a("FadeColors", fadeColorArray);
	    		explosion.a("Type", type);
	    		explosion.a("Trail", trail);
	    		explosion.a("Flicker", flicker);
	    	}else{
	    		explosion.o("Colors");
	    		explosion.o("FadeColors");
	    		explosion.o("Type");
	    		explosion.o("Trail");
	    		explosion.o("Flicker");
	    	}
	    	// only checks that the text box holds a valid hex number
	    	Integer.parseInt(color.b(), 16);
			formatError = false;
		}catch(Exception e){
			e.printStackTrace();
			formatError = true;
		}
	}
	private void save(){
		
	}
}
