/**
 * Adds a label drawn centered above the text field and lets the section sign be typed and pasted
 * into it. Every constructor chains to the eight-argument one, which gives both the field and the
 * label a FontRendererNoColor built on the ascii font texture rather than passing on the renderer
 * argument, and raises the length limit to 65536. xOffset and zOffset, changeable after
 * construction, move only the label, not the box. Typing the section sign while focused goes
 * through writeText, which replaces the selection with filtered text, trims it to the remaining
 * room and moves the cursor to the end of the inserted part.
 */
public class GuiNamedTextField extends GuiTextField {
	
	public String aboveText;
	private FontRenderer fontRenderer;
    private final int xPos;
    private final int yPos;
    private final int width;
    private final int height;
    private int xOffset;
    /**
     * Added to the label's y position, so a negative value raises the label further above the box.
     */
    private int zOffset;

	public GuiNamedTextField(FontRenderer par1FontRenderer, int xPos, int yPos, int width, int height, String aboveText) {
		this(par1FontRenderer, xPos, yPos, width, height, aboveText, 0);
	}
	
	public GuiNamedTextField(FontRenderer par1FontRenderer, int xPos, int yPos, int width, int height, String aboveText, int xOffset) {
        this(par1FontRenderer, xPos, yPos, width, height, aboveText, xOffset, 0);
    }
	public GuiNamedTextField(FontRenderer par1FontRenderer, int xPos, int yPos, int width, int height, String aboveText, int xOffset, int zOffset) {
        super(new FontRendererNoColor(Minecraft.getMinecraft().gameSettings, new ResourceLocation("textures/font/ascii.png"), Minecraft.getMinecraft().getTextureManager(), false), xPos, yPos, width, height);
		this.aboveText = aboveText;
		fontRenderer = new FontRendererNoColor(Minecraft.getMinecraft().gameSettings, new ResourceLocation("textures/font/ascii.png"), Minecraft.getMinecraft().getTextureManager(), false);
		this.xPos = xPos;
        this.yPos = yPos;
        this.width = width;
        this.height = height;
        this.xOffset = xOffset;
        this.zOffset = zOffset;
		setMaxStringLength(65536);
	}
	
	public GuiNamedTextField(FontRenderer par1FontRenderer, int xPos, int yPos, int width, int height) {
		this(par1FontRenderer, xPos, yPos, width, height, "");
	}
	
	public String getAboveText() {
		return aboveText;
	}
	
	public void setAboveText(String s) {
		aboveText = s;
	}
	
	public void setXOffset(int offset) {
	    xOffset = offset;
	}
	
	public void setZOffset(int offset) {
	    zOffset = offset;
	}
	@Override
	public void drawTextBox() {
		super.drawTextBox();
		// The label is only drawn while the field is visible, with its center at xPos + xOffset +
		// width / 2 and its top 12 pixels above yPos plus zOffset; with xPos 10, width 100 and
		// both offsets 0 it is centered at x 60 and drawn at yPos - 12.
		if (getVisible()) {
			// label centered above the box
			drawCenteredString(fontRenderer, aboveText, xPos + xOffset + width / 2, zOffset + yPos - 12, -1);
		}
	}
	@Override
	public boolean keyTyped(char key, int mod) {
		// The section sign is inserted here through this class's writeText, whose filter keeps it,
		// and the key is still passed to the base handler afterwards.
		if (key == '§' && isFocused()) {
			writeText("§");
		}
		return super.keyTyped(key, mod);
	}
	
	public void writeText(String par1Str)
    {
        String newText = "";
        String filtered = this.filter(par1Str);
        // start and end are the smaller and larger of the cursor and the selection end, so the
        // selected span is replaced whichever way it was dragged.
        int start = this.getCursorPosition() < this.getSelectionEnd() ? this.getCursorPosition() : this.getSelectionEnd();
        int end = this.getCursorPosition() < this.getSelectionEnd() ? this.getSelectionEnd() : this.getCursorPosition();
        // With text length 10, cursor 2 and selection end 5, start is 2 and room is 65536 - 10 -
        // (2 - 5) = 65529, so the three selected characters count as free space.
        int room = this.getMaxStringLength() - this.getText().length() - (start - this.getSelectionEnd());

        if (this.getText().length() > 0)
        {
            newText = newText + this.getText().substring(0, start);
        }

        int added;

        // Input longer than the room is cut to its first room characters, and added records how
        // many were actually inserted.
        if (room < filtered.length())
        {
            newText = newText + filtered.substring(0, room);
            added = room;
        }
        else
        {
            newText = newText + filtered;
            added = filtered.length();
        }

        // Text after the selection end is kept behind the insertion, unless the selection reached
        // the end of the text.
        if (this.getText().length() > 0 && end < this.getText().length())
        {
            newText = newText + this.getText().substring(end);
        }

        this.setText(newText);
        // The cursor lands just after the inserted text: start 2 with 3 characters added puts it
        // at 5.
        this.setCursorPosition(start + added);
    }

    /**
     * Keeps only allowed chat characters and the section sign.
     */
    private String filter(String par0Str)
    {
        StringBuilder stringbuilder = new StringBuilder();
        char[] chars = par0Str.toCharArray();
        int i = chars.length;

        for (int j = 0; j < i; ++j)
        {
            char c = chars[j];

            if (ChatAllowedCharacters.isAllowedCharacter(c) || c == '§')
            {
                stringbuilder.append(c);
            }
        }

        return stringbuilder.toString();
    }
}
