package unnamed;

import net.minecraft.client.Minecraft;

/**
 * Text field with a caption drawn 12 px above it, at x = xPos + xOffset + width/2, shifted
 * vertically by zOffset.
 */
public class GuiNamedTextField extends aws {

    public String aboveText;
    private awv fontRenderer;
    private final int xPos;
    private final int yPos;
    private final int width;
    private final int height;
    private int xOffset;
    private int zOffset;

    public GuiNamedTextField(awv par1FontRenderer, int par2, int par3, int par4, int par5, String par6Str) {
        this(par1FontRenderer, par2, par3, par4, par5, par6Str, 0);
    }

    public GuiNamedTextField(awv par1FontRenderer, int par2, int par3, int par4, int par5, String par6Str, int par7) {
        this(par1FontRenderer, par2, par3, par4, par5, par6Str, par7, 0);
    }

    public GuiNamedTextField(awv par1FontRenderer, int par2, int par3, int par4, int par5, String par6Str, int par7, int par8) {
        super(new FontRendererNoColor(Minecraft.x().z, "/font/default.png", Minecraft.x().p, false), par2, par3, par4, par5);
        aboveText = par6Str;
        fontRenderer = new FontRendererNoColor(Minecraft.x().z, "/font/default.png", Minecraft.x().p, false);
        xPos = par2;
        yPos = par3;
        width = par4;
        height = par5;
        xOffset = par7;
        zOffset = par8;

        f(65536);
    }

    public GuiNamedTextField(awv par1FontRenderer, int par2, int par3, int par4, int par5) {
        this(par1FontRenderer, par2, par3, par4, par5, "");
    }

    public String getAboveText() {
        return aboveText;
    }

    public void setAboveText(String par1Str) {
        aboveText = par1Str;
    }

    public void setXOffset(int par1) {
        xOffset = par1;
    }

    public void setZOffset(int par1) {
        zOffset = par1;
    }

    /**
     * The caption is drawn after the field, and only when q() returns true.
     */
    public void f() {
        super.f();

        if (q()) {
            a(fontRenderer, aboveText, xPos + xOffset + (width / 2), zOffset + yPos - 12, -1);
        }
    }

    /**
     * Args : character (character on the key), keyCode
     */
    public boolean a(char par1, int par2) {
        // A section sign typed while l() holds is inserted through this class's b, whose filter
        // keeps it. The key still goes to super afterwards.
        if (par1 == '\u00A7' && l()) {
            b("\u00A7");
        }

        return super.a(par1, par2);
    }

    /**
     * Replaces the span between h() and n() with the filtered text, cut to the room left. Example:
     * with g() 10, text "abcdef", h() 2 and n() 4, the room is 10 - 6 + 2 = 6, giving "ab" + up to
     * 6 new chars + "ef".
     */
    public void b(String par1Str) {
        String s1 = "";
        String s2 = filter(par1Str);
        int i = h() < n() ? h() : n();
        int j = h() < n() ? n() : h();
        int k = g() - b().length() - (i - n());
        boolean flag = false;

        // The substring calls are skipped when the text is empty.
        if (b().length() > 0) {
            s1 = s1 + b().substring(0, i);
        }

        int l;

        if (k < s2.length()) {
            s1 = s1 + s2.substring(0, k);
            l = k;
        } else {
            s1 = s1 + s2;
            l = s2.length();
        }

        if (b().length() > 0 && j < b().length()) {
            s1 = s1 + b().substring(j);
        }

        a(s1);
        d(i - n() + l);
    }

    private String filter(String par1Str) {
        StringBuilder stringbuilder = new StringBuilder();
        char[] achar = par1Str.toCharArray();
        int i = achar.length;

        for (int j = 0; j < i; ++j) {
            char c0 = achar[j];

            // Keeps characters that v.a accepts, plus the section sign.
            if (v.a(c0) || c0 == '\u00A7') {
                stringbuilder.append(c0);
            }
        }

        return stringbuilder.toString();
    }
}
