/*
 * Intercepts the item-stack tooltip overload at its start and, when the stack has a Glint style,
 * builds the tooltip itself: the item's tooltip lines run through EnchantmentIconHelper, the
 * stack's tooltip image is inserted, and the result is registered with the internal method before
 * the vanilla body is cancelled. Style choice follows the same rules as the container-screen
 * redirect, with the item's own style read from its TOOLTIP_STYLE data component.
 */
package com.syvano.glint.mixin.client;

import com.syvano.glint.config.ConfigManager;
import com.syvano.glint.tooltip.EnchantmentIconHelper;
import com.syvano.glint.tooltip.TooltipStyle;
import com.syvano.glint.tooltip.TooltipStyleHelper;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipPositioner;
import net.minecraft.client.gui.screens.inventory.tooltip.DefaultTooltipPositioner;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Injects into vanilla's GuiGraphicsExtractor.setTooltipForNextFrame to apply a dominant
 * Glint style when a tooltip doesn't already specify one, and to add enchantment icons.
 */
@Mixin(GuiGraphicsExtractor.class)
abstract class GuiGraphicsExtractorMixin {
    /**
     * Client instance held by the target class, needed to build the item's tooltip text.
     */
    @Shadow
    @Final
    private Minecraft minecraft;

    @Shadow
    private void setTooltipForNextFrameInternal(Font font, List<ClientTooltipComponent> components, int x, int y,
                                                ClientTooltipPositioner positioner, Identifier style,
                                                boolean force) {
        // Shadow stub: Mixin links calls to the target's real private method, so this body never
        // runs.
        throw new AssertionError();
    }

    /**
     * Only the ItemStack overload is handled; stacks without a Glint style, or with nothing
     * to change, fall through to vanilla.
     */
    @Inject(
            method = "setTooltipForNextFrame(Lnet/minecraft/client/gui/Font;Lnet/minecraft/world/item/ItemStack;II)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void glint$setStyledItemTooltip(Font font, ItemStack stack, int x, int y, CallbackInfo callback) {
        TooltipStyle glintStyle = TooltipStyleHelper.findDominantStyle(stack);
        if (glintStyle == null) {
            return;
        }

        // Null when the item carries no tooltip style component.
        Identifier itemStyle = stack.get(DataComponents.TOOLTIP_STYLE);
        Identifier effectiveStyle = itemStyle;

        // Substitutes the Glint style only if the item has none and a border, background or glow
        // option is on.
        if (itemStyle == null && ConfigManager.get().hasVisualCustomization()) {
            effectiveStyle = glintStyle.identifier();
        }

        // Same check as the container path: no substitution and icons off leaves vanilla to draw
        // the tooltip.
        if (!ConfigManager.get().enableEnchantmentIcons && effectiveStyle == itemStyle) {
            return;
        }

        // Starts from the item's tooltip lines, which the icon helper turns into a mutable
        // component list.
        var components = EnchantmentIconHelper.createComponents(
                Screen.getTooltipFromItem(this.minecraft, stack), stack);
        // Image placed after the first text component, matching the container-screen path.
        stack.getTooltipImage()
                .ifPresent(image -> components.add(
                        Math.min(1, components.size()),
                        ClientTooltipComponent.create(image)));
        this.setTooltipForNextFrameInternal(
                font,
                components,
                x,
                y,
                DefaultTooltipPositioner.INSTANCE,
                effectiveStyle,
                false);
        // Skips the rest of the vanilla method, which would otherwise build and register its own
        // tooltip for this stack.
        callback.cancel();
    }

}
