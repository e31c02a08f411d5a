/*
 * Replaces the tooltip call made while drawing a container screen's hovered item. It looks up the
 * dominant Glint style of the hovered slot's stack, then either forwards the original arguments
 * unchanged or rebuilds the tooltip as components with enchantment icons and sends them through
 * the invoker with the chosen style. A style already set on the item always wins over the Glint
 * one.
 */
package com.syvano.glint.mixin.client;

import com.syvano.glint.config.ConfigManager;
import com.syvano.glint.tooltip.EnchantmentIconHelper;
import com.syvano.glint.tooltip.TooltipStyle;
import com.syvano.glint.tooltip.TooltipStyleHelper;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Redirects container screen tooltips so Glint styles and enchantment icons
 * can be applied to the hovered slot's item.
 */
@Mixin(AbstractContainerScreen.class)
abstract class AbstractContainerScreenMixin {
    @Shadow
    protected Slot hoveredSlot;

    @Redirect(
            method = "extractTooltip(Lnet/minecraft/client/gui/GuiGraphicsExtractor;II)V",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;setTooltipForNextFrame(Lnet/minecraft/client/gui/Font;Ljava/util/List;Ljava/util/Optional;IILnet/minecraft/resources/Identifier;)V"
            )
    )
    private void glint$setStyledTooltip(GuiGraphicsExtractor graphics, Font font, List<Component> lines,
                                        Optional<TooltipComponent> image, int x, int y, Identifier itemStyle) {
        // Assumes a slot is hovered whenever the redirected call runs.
        ItemStack stack = this.hoveredSlot.getItem();
        TooltipStyle glintStyle = TooltipStyleHelper.findDominantStyle(stack);
        // No Glint style for this stack: behave exactly like the original call.
        if (glintStyle == null) {
            graphics.setTooltipForNextFrame(font, lines, image, x, y, itemStyle);
            return;
        }

        Identifier effectiveStyle = itemStyle;
        // The Glint style is used only when the item has no style of its own and at least one
        // border, background or glow option is on.
        if (itemStyle == null && ConfigManager.get().hasVisualCustomization()) {
            effectiveStyle = glintStyle.identifier();
        }

        // Reference equality means no style was substituted; with icons also off there is nothing
        // to change, so the original call runs.
        if (!ConfigManager.get().enableEnchantmentIcons && effectiveStyle == itemStyle) {
            graphics.setTooltipForNextFrame(font, lines, image, x, y, itemStyle);
            return;
        }

        // Turns the text lines into client components with enchantment icons; the list must be
        // mutable because the image is inserted next.
        var components = EnchantmentIconHelper.createComponents(lines, stack);
        // The tooltip image goes after the first text component, or first when there is none: with
        // three components, index min(1, 3) = 1.
        image.ifPresent(component -> components.add(Math.min(1, components.size()), ClientTooltipComponent.create(component)));
        ((GuiGraphicsExtractorInvoker) graphics).glint$setTooltipForNextFrameInternal(
                font, components, x, y, DefaultTooltipPositioner.INSTANCE, effectiveStyle, false);
    }
}
