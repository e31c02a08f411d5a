// Stand-in for Minecraft's Font: every character 6 px wide.
package net.minecraft.client.gui;

import net.minecraft.util.FormattedCharSequence;

public final class Font {
    public int width(FormattedCharSequence text) {
        return text.text().length() * 6;
    }
}
