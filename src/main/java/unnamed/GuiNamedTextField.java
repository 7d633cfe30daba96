/*
 * A text field that draws a caption, aboveText, above its box and lets the section sign through
 * text insertion. The constructors chain down to the eight-argument one, which keeps the position
 * and size used to place the caption and builds a FontRendererNoColor to draw it with. f calls the
 * base f and then draws the caption. b replaces the text between positions h() and n() with
 * filtered input, cut to the room that is left.
 */
package unnamed;

import net.minecraft.client.Minecraft;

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

    public void f() {
        super.f();

        if (q()) {
            // The caption is drawn only when q() is true, at x = xPos + xOffset + width / 2 and 12
            // above yPos + zOffset. setXOffset and setZOffset move the caption without moving the
            // field.
            a(fontRenderer, aboveText, xPos + xOffset + (width / 2), zOffset + yPos - 12, -1);
        }
    }

    /**
     * Args : character (character on the key), keyCode
     */
    public boolean a(char par1, int par2) {
        // When l() is true, a typed section sign goes through b, whose filter keeps it. The base
        // handler still runs afterward with the same key.
        if (par1 == '\u00A7' && l()) {
            b("\u00A7");
        }

        return super.a(par1, par2);
    }

    public void b(String par1Str) {
        String newText = "";
        String filtered = filter(par1Str);
        // start and end are the smaller and larger of h() and n(), so the text between them is
        // replaced whichever way round the two positions are.
        int start = h() < n() ? h() : n();
        int end = h() < n() ? n() : h();
        // With g() of 10, text abcdef and both positions at 6, room is 4. Inserting ghijkl then
        // yields abcdefghij, and added is 4.
        int room = g() - b().length() - (start - n());

        if (b().length() > 0) {
            newText = newText + b().substring(0, start);
        }

        int added;

        if (room < filtered.length()) {
            newText = newText + filtered.substring(0, room);
            added = room;
        } else {
            newText = newText + filtered;
            added = filtered.length();
        }

        if (b().length() > 0 && end < b().length()) {
            newText = newText + b().substring(end);
        }

        a(newText);
        d(start - n() + added);
    }

    private String filter(String par1Str) {
        StringBuilder stringbuilder = new StringBuilder();
        char[] chars = par1Str.toCharArray();
        int i = chars.length;

        for (int j = 0; j < i; ++j) {
            char c = chars[j];

            // Keeps the characters that v.a accepts, plus the section sign.
            if (v.a(c) || c == '\u00A7') {
                stringbuilder.append(c);
            }
        }

        return stringbuilder.toString();
    }
}
