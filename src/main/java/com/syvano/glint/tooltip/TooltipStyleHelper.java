/*
 * Chooses one TooltipStyle for an item and draws a tooltip frame in that style's colours.
 * findDominantStyle checks the item's enchantments and stored enchantments against a
 * priority-ordered map of enchantment paths. If nothing matches, it falls back to a rarity style
 * or GENERIC. extractTooltipBackground then paints an optional glow, the background and the four
 * border edges. Config flags can switch each layer back to fixed default colours, and the config's
 * intensity setting scales the glow and background alpha.
 */
package com.syvano.glint.tooltip;

import com.syvano.glint.config.ConfigManager;
import com.syvano.glint.config.GlintConfig;
import com.syvano.glint.config.TooltipStyleIntensity;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class TooltipStyleHelper {
    /**
     * These fixed colours are used in place of the style's when custom backgrounds or borders are
     * turned off in the config.
     */
    private static final int VANILLA_BACKGROUND = 0xF0100010;
    private static final int VANILLA_BORDER_START = 0xFF5000FF;
    private static final int VANILLA_BORDER_END = 0xFF28007F;
    /**
     * Iteration order is priority order, because the map is a LinkedHashMap wrapped read-only.
     */
    private static final Map<String, TooltipStyle> DOMINANT_STYLES = dominantStyles();

    private TooltipStyleHelper() {
    }

    public static TooltipStyle findDominantStyle(ItemStack stack) {
        ItemEnchantments enchantments = stack.getOrDefault(
                DataComponents.ENCHANTMENTS,
                ItemEnchantments.EMPTY
        );
        ItemEnchantments storedEnchantments = stack.getOrDefault(
                DataComponents.STORED_ENCHANTMENTS,
                ItemEnchantments.EMPTY
        );

        // The first path found on either component wins. An item with Unbreaking and Sharpness
        // gets SHARPNESS, since Sharpness is placed before Unbreaking.
        for (var entry : DOMINANT_STYLES.entrySet()) {
            if (contains(enchantments, entry.getKey()) || contains(storedEnchantments, entry.getKey())) {
                return entry.getValue();
            }
        }
        // An item with no enchantments at all gets its rarity style, or null (no special style)
        // when rarity styles are turned off.
        if (enchantments.isEmpty() && storedEnchantments.isEmpty()) {
            return ConfigManager.get().enableRarityTooltipStyles
                    ? rarityStyle(stack.getRarity())
                    : null;
        }
        // Reached only when the item has enchantments but none of their paths match a style, since
        // every enchantment style is in the map.
        return TooltipStyle.GENERIC;
    }

    public static void extractTooltipBackground(
            GuiGraphicsExtractor graphics,
            int x,
            int y,
            int width,
            int height,
            TooltipStyle style
    ) {
        GlintConfig config = ConfigManager.get();
        TooltipStyleIntensity intensity = config.tooltipStyleIntensity;
        // The frame extends 4 pixels beyond the content area on each side.
        int left = x - 4;
        int top = y - 4;
        int right = x + width + 4;
        int bottom = y + height + 4;

        if (config.enableGlowEffect) {
            // Outlines go from the widest spread inward, and each is fainter the farther out it
            // sits. With a multiplier of 1, spread 2 gives alpha 0.09 (23 of 255) and spread 1
            // gives 0.18 (46).
            for (int spread = intensity.glowSpread(); spread >= 1; spread--) {
                float alpha = 0.18F / spread * intensity.alphaMultiplier();
                graphics.outline(
                        left - spread,
                        top - spread,
                        right - left + spread * 2,
                        bottom - top + spread * 2,
                        withAlpha(style.borderStart(), alpha)
                );
            }
        }

        // Only the custom background is scaled by the intensity; the fallback colour keeps its own
        // alpha.
        graphics.fill(
                left,
                top,
                right,
                bottom,
                config.enableCustomTooltipBackgrounds
                        ? scaleAlpha(style.background(), intensity.alphaMultiplier())
                        : VANILLA_BACKGROUND
        );

        int borderStart = config.enableCustomTooltipBorders
                ? style.borderStart()
                : VANILLA_BORDER_START;
        int borderEnd = config.enableCustomTooltipBorders
                ? style.borderEnd()
                : VANILLA_BORDER_END;
        // The top row runs from start to end colour and the bottom row runs the reverse way. The
        // borders are drawn after the fill so they sit on top of its edge.
        graphics.fillGradient(left, top, right, top + 1, borderStart, borderEnd);
        graphics.fillGradient(left, bottom - 1, right, bottom, borderEnd, borderStart);
        // The side columns skip the top and bottom rows so they don't paint over the gradient
        // rows. The left side uses the start colour and the right side uses the end colour.
        graphics.fill(left, top + 1, left + 1, bottom - 1, borderStart);
        graphics.fill(right - 1, top + 1, right, bottom - 1, borderEnd);
    }

    private static boolean contains(ItemEnchantments enchantments, String path) {
        for (Holder<Enchantment> enchantment : enchantments.keySet()) {
            // Only the path is compared, so the namespace is ignored; a holder with no key never
            // matches.
            if (enchantment.unwrapKey()
                    .map(key -> key.identifier().getPath().equals(path))
                    .orElse(false)) {
                return true;
            }
        }
        return false;
    }

    private static int scaleAlpha(int color, float multiplier) {
        // The existing alpha is kept and multiplied. A 0xE0 alpha (224) times 1.0 rounds back to
        // 224.
        float alpha = (color >>> 24 & 0xFF) / 255.0F;
        return withAlpha(color, alpha * multiplier);
    }

    private static int withAlpha(int color, float alpha) {
        // Out-of-range results are clamped; for example, alpha 1.2 gives 306, which is stored as
        // 255. The RGB bits are kept and only the top byte is replaced.
        int clampedAlpha = Math.max(0, Math.min(255, Math.round(alpha * 255.0F)));
        return color & 0x00FFFFFF | clampedAlpha << 24;
    }

    // The styles put first take precedence when an item has several matching enchantments.
    private static Map<String, TooltipStyle> dominantStyles() {
        Map<String, TooltipStyle> styles = new LinkedHashMap<>();
        put(styles, TooltipStyle.MENDING);
        put(styles, TooltipStyle.SHARPNESS);
        put(styles, TooltipStyle.FIRE_ASPECT);
        put(styles, TooltipStyle.PROTECTION);
        put(styles, TooltipStyle.EFFICIENCY);
        put(styles, TooltipStyle.FORTUNE);
        put(styles, TooltipStyle.SILK_TOUCH);
        put(styles, TooltipStyle.UNBREAKING);
        // The remaining enchantment styles follow in enum declaration order. putIfAbsent keeps the
        // eight entries above at the front.
        for (TooltipStyle style : TooltipStyle.values()) {
            if (style.isEnchantmentStyle()) {
                styles.putIfAbsent(style.path(), style);
            }
        }
        return Collections.unmodifiableMap(styles);
    }

    private static void put(Map<String, TooltipStyle> styles, TooltipStyle style) {
        styles.put(style.path(), style);
    }

    private static TooltipStyle rarityStyle(Rarity rarity) {
        // The switch expression covers the four Rarity values and maps each one to its matching
        // style.
        return switch (rarity) {
            case COMMON -> TooltipStyle.RARITY_COMMON;
            case UNCOMMON -> TooltipStyle.RARITY_UNCOMMON;
            case RARE -> TooltipStyle.RARITY_RARE;
            case EPIC -> TooltipStyle.RARITY_EPIC;
        };
    }
}
