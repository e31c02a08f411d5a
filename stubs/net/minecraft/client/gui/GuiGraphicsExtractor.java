// Stand-in for Minecraft's GuiGraphicsExtractor: records each draw call as one readable line in draws.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> draws = new ArrayList<>();
    private final Minecraft minecraft;
    private Runnable deferredTooltip;

    public GuiGraphicsExtractor(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    private void record(String format, Object... args) {
        draws.add(String.format(format, args));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record("fill %d,%d to %d,%d #%08X", x1, y1, x2, y2, color);
    }

    public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        record("gradient %d,%d to %d,%d #%08X to #%08X", x1, y1, x2, y2, colorFrom, colorTo);
    }

    public void outline(int x, int y, int width, int height, int color) {
        record("outline %d,%d size %dx%d #%08X", x, y, width, height, color);
    }

    /**
     * Only the texture, position, size and whether the file exists under assets/ on the class path
     * are recorded. The pipeline, UV and texture size are ignored, where the game would draw the
     * image.
     */
    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height,
                     int textureWidth, int textureHeight) {
        boolean found = getClass().getClassLoader()
                .getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) != null;
        record("texture %s at %d,%d size %dx%d %s", texture, x, y, width, height, found ? "found" : "missing");
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int width, int height) {
        record("sprite %s at %d,%d size %dx%d", sprite, x, y, width, height);
    }

    /**
     * The font and shadow flag are ignored, and the text is recorded rather than drawn, unlike the
     * game.
     */
    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        record("text \"%s\" at %d,%d #%08X", text.text(), x, y, color);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        FormattedCharSequence sequence = text.getVisualOrderText();
        text(font, sequence, x - font.width(sequence) / 2, y, color, true);
    }

    public void setTooltipForNextFrame(Font font, ItemStack stack, int x, int y) {
        setTooltipForNextFrame(font, Screen.getTooltipFromItem(minecraft, stack), stack.getTooltipImage(), x, y,
                stack.get(DataComponents.TOOLTIP_STYLE));
    }

    public void setTooltipForNextFrame(Font font, List<Component> lines, Optional<TooltipComponent> image, int x, int y,
                                       Identifier style) {
        List<ClientTooltipComponent> components = new ArrayList<>();
        lines.forEach(line -> components.add(ClientTooltipComponent.create(line.getVisualOrderText())));
        image.ifPresent(data -> components.add(Math.min(1, components.size()), ClientTooltipComponent.create(data)));
        setTooltipForNextFrameInternal(font, components, x, y, DefaultTooltipPositioner.INSTANCE, style, false);
    }

    private void setTooltipForNextFrameInternal(Font font, List<ClientTooltipComponent> components, int x, int y,
                                                ClientTooltipPositioner positioner, Identifier style, boolean force) {
        if (components.isEmpty() || deferredTooltip != null && !force) {
            return;
        }
        deferredTooltip = () -> {
            int width = 0;
            int height = -2;
            for (ClientTooltipComponent component : components) {
                width = Math.max(width, component.getWidth(font));
                height += component.getHeight(font) + 2;
            }
            int[] position = positioner.positionTooltip(x, y);
            TooltipRenderUtil.extractTooltipBackground(this, position[0], position[1], width, height, style);
            int lineY = position[1];
            for (ClientTooltipComponent component : components) {
                component.extractText(this, font, position[0], lineY);
                lineY += component.getHeight(font) + 2;
            }
        };
    }

    /**
     * Draws the tooltip set for this frame, if any.
     */
    public void extractDeferredElements() {
        if (deferredTooltip != null) {
            deferredTooltip.run();
            deferredTooltip = null;
        }
    }
}
