/*
 * Hooks the very start of TooltipRenderUtil.extractTooltipBackground. When
 * TooltipStyle.fromIdentifier recognises the style identifier, TooltipStyleHelper draws the
 * background and the vanilla method is cancelled. When it returns null, the vanilla body runs
 * untouched.
 */
package com.syvano.glint.mixin.client;

import com.syvano.glint.tooltip.TooltipStyle;
import com.syvano.glint.tooltip.TooltipStyleHelper;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draws a tooltip background in a Glint style when the style is one of Glint's; any other style
 * is left to vanilla's sprites.
 */
@Mixin(TooltipRenderUtil.class)
abstract class TooltipRenderUtilMixin {
    /**
     * The method string carries the full descriptor, so it must match the target's parameter list
     * exactly for Mixin to find it.
     */
    @Inject(
            method = "extractTooltipBackground(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IIIILnet/minecraft/resources/Identifier;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void glint$extractStyledBackground(GuiGraphicsExtractor graphics, int x, int y, int width,
                                                      int height, Identifier style, CallbackInfo callback) {
        TooltipStyle glintStyle = TooltipStyle.fromIdentifier(style);
        // A null style, including an item with no tooltip style, falls through to vanilla.
        if (glintStyle != null) {
            TooltipStyleHelper.extractTooltipBackground(graphics, x, y, width, height, glintStyle);
            // Cancelling at HEAD skips the whole vanilla body, so no sprite is drawn over or under
            // the Glint background.
            callback.cancel();
        }
    }
}
