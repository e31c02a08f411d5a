// Stand-in for Minecraft's ClientTooltipComponent: one drawn row of a tooltip.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
    int getHeight(Font font);

    int getWidth(Font font);

    default void extractText(GuiGraphicsExtractor graphics, Font font, int x, int y) {
    }

    static ClientTooltipComponent create(FormattedCharSequence text) {
        return new ClientTooltipComponent() {
            @Override
            public int getHeight(Font font) {
                return 10;
            }

            @Override
            public int getWidth(Font font) {
                return font.width(text);
            }

            @Override
            public void extractText(GuiGraphicsExtractor graphics, Font font, int x, int y) {
                graphics.text(font, text, x, y, -1, true);
            }
        };
    }

    /**
     * Image data that draws itself is its own component; the game knows no other kinds here.
     */
    static ClientTooltipComponent create(TooltipComponent image) {
        // Only image data that already draws itself is accepted, while Minecraft maps known data
        // types, such as a bundle's contents, to separate drawing classes.
        if (image instanceof ClientTooltipComponent component) {
            return component;
        }
        throw new IllegalArgumentException("Unknown TooltipComponent");
    }
}
