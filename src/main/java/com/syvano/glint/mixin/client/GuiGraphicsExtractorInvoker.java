/*
 * Mixin accessor that lets Glint code call GuiGraphicsExtractor's non-public
 * setTooltipForNextFrameInternal by casting a graphics instance to this interface.
 */
package com.syvano.glint.mixin.client;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Exposes Minecraft's internal tooltip registration for pre-wrapped components.
 */
@Mixin(GuiGraphicsExtractor.class)
public interface GuiGraphicsExtractorInvoker {
    /**
     * Accepts already built client components plus a positioner and a style identifier, so callers
     * can pass icons and images that the public text-list overloads cannot carry; the shown
     * callers pass force as false.
     */
    @Invoker("setTooltipForNextFrameInternal")
    void glint$setTooltipForNextFrameInternal(Font font, List<ClientTooltipComponent> components, int mouseX,
                                              int mouseY, ClientTooltipPositioner positioner,
                                              Identifier styleIdentifier, boolean force);
}
