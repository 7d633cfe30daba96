public class GuiNamedTextField extends GuiTextField {
	
	public String aboveText;
	private FontRenderer fontRenderer;
    private final int xPos;
    private final int yPos;
    private final int width;
    private final int height;
    private int xOffset;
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
		if (getVisible()) {
			// label centered above the box
			drawCenteredString(fontRenderer, aboveText, xPos + xOffset + width / 2, zOffset + yPos - 12, -1);
		}
	}
	@Override
	public boolean keyTyped(char key, int mod) {
		if (key == '§' && isFocused()) {
			writeText("§");
		}
		return super.keyTyped(key, mod);
	}
	
	public void writeText(String par1Str)
    {
        String s1 = "";
        String s2 = this.filter(par1Str);
        int i = this.getCursorPosition() < this.getSelectionEnd() ? this.getCursorPosition() : this.getSelectionEnd();
        int j = this.getCursorPosition() < this.getSelectionEnd() ? this.getSelectionEnd() : this.getCursorPosition();
        int k = this.getMaxStringLength() - this.getText().length() - (i - this.getSelectionEnd());
        boolean flag = false;

        if (this.getText().length() > 0)
        {
            s1 = s1 + this.getText().substring(0, i);
        }

        int l;

        if (k < s2.length())
        {
            s1 = s1 + s2.substring(0, k);
            l = k;
        }
        else
        {
            s1 = s1 + s2;
            l = s2.length();
        }

        if (this.getText().length() > 0 && j < this.getText().length())
        {
            s1 = s1 + this.getText().substring(j);
        }

        this.setText(s1);
        this.setCursorPosition(i + l);
    }

    /**
     * Keeps only allowed chat characters and the section sign.
     */
    private String filter(String par0Str)
    {
        StringBuilder stringbuilder = new StringBuilder();
        char[] achar = par0Str.toCharArray();
        int i = achar.length;

        for (int j = 0; j < i; ++j)
        {
            char c0 = achar[j];

            if (ChatAllowedCharacters.isAllowedCharacter(c0) || c0 == '§')
            {
                stringbuilder.append(c0);
            }
        }

        return stringbuilder.toString();
    }
}
