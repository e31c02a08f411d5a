/*
 * A tooltip line that draws an 8×8 icon texture, a 3-pixel gap, then the line's text, and reports
 * the matching width so the tooltip box fits both.
 */
package com.syvano.glint.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;

public final class IconClientTooltipComponent implements ClientTooltipComponent {
    private static final int ICON_SIZE = 8;
    private static final int ICON_GAP = 3;

    private final FormattedCharSequence text;
    private final Identifier icon;

    public IconClientTooltipComponent(FormattedCharSequence text, Identifier icon) {
        this.text = text;
        this.icon = icon;
    }

    @Override
    public int getHeight(Font font) {
        // The height is fixed at 10 for every font, so the line keeps the same spacing as a plain
        // line.
        return 10;
    }

    @Override
    public int getWidth(Font font) {
        // For text 50 pixels wide, this gives 8 + 3 + 50 = 61.
        return ICON_SIZE + ICON_GAP + font.width(text);
    }

    @Override
    public void extractText(GuiGraphicsExtractor graphics, Font font, int x, int y) {
        // The whole 8×8 texture is drawn at its own size, one pixel down so it sits beside the
        // text.
        graphics.blit(
                RenderPipelines.GUI_TEXTURED,
                icon,
                x, y + 1,
                0.0F, 0.0F,
                ICON_SIZE, ICON_SIZE,
                ICON_SIZE, ICON_SIZE
        );
        // The text starts 11 pixels to the right and is drawn in opaque white (-1) with a shadow.
        graphics.text(font, text, x + ICON_SIZE + ICON_GAP, y, -1, true);
    }
}
