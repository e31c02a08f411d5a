// Stand-in for Minecraft's TooltipRenderUtil: the background and frame sprites of a tooltip style.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.resources.Identifier;

public final class TooltipRenderUtil {
    public static void extractTooltipBackground(GuiGraphicsExtractor graphics, int x, int y, int width, int height,
                                                Identifier style) {
        for (String part : new String[] {"background", "frame"}) {
            Identifier sprite = style == null
                    ? Identifier.withDefaultNamespace("tooltip/" + part)
                    : Identifier.fromNamespaceAndPath(style.getNamespace(), "tooltip/" + style.getPath() + "_" + part);
            graphics.blitSprite(RenderPipelines.GUI_TEXTURED, sprite, x - 9, y - 9, width + 18, height + 18);
        }
    }
}
