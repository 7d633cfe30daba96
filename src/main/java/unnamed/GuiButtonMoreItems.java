/*
 * Draws a 23 by 13 control only while this.h is true. It samples /gui/book.png at x 23 instead of
 * 0 when hovered with g true, and at y 205 instead of 192 when nextPage is false; with g false it
 * tints grey.
 */
package unnamed;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

class GuiButtonMoreItems extends awg {
	private final boolean nextPage;

	public GuiButtonMoreItems(int buttonId, int x, int y, boolean next) {
		super(buttonId, x, y, 23, 13, "");
		this.nextPage = next;
	}

	public void a(Minecraft mc, int mouseX, int mouseY) {
		if (this.h) {
			// The hover test uses half-open bounds, so a mouse exactly at c + a counts as outside.
			boolean hovered = mouseX >= this.c && mouseY >= this.d && mouseX < this.c + this.a && mouseY < this.d + this.b;
	            
	        if (!this.g) {
	        	GL11.glColor3d(0.5, 0.5, 0.5);
	        } else {
	        	GL11.glColor4f(1f, 1f, 1f, 1f); 
	        }
	        mc.p.b("/gui/book.png");
   
			int hoverOffset = 0;
			int textureY = 192;

			if(hovered && this.g)
				hoverOffset += 23;
			if(!this.nextPage)
				textureY += 13;

			b(this.c, this.d, hoverOffset, textureY, 23, 13);
		}
	}
}
