/*
 * Holds the mutable settings that the options screen edits and the tooltip mixins read; every
 * feature starts on, with NORMAL intensity.
 */
package com.syvano.glint.config;

/**
 * User preferences for Glint.
 */
public final class GlintConfig {
    public boolean enableRarityTooltipStyles = true;
    public boolean enableCustomTooltipBorders = true;
    public boolean enableCustomTooltipBackgrounds = true;
    public boolean enableEnchantmentIcons = true;
    public boolean enableGlowEffect = true;
    public TooltipStyleIntensity tooltipStyleIntensity = TooltipStyleIntensity.NORMAL;

    /**
     * Puts the intensity back to NORMAL when it is null, so later reads of it need no null check;
     * the boolean fields need no repair.
     */
    public void validate() {
        if (tooltipStyleIntensity == null) {
            tooltipStyleIntensity = TooltipStyleIntensity.NORMAL;
        }
    }

    /**
     * True when any option that replaces tooltip visuals is on; the rarity-style and
     * enchantment-icon flags do not count here.
     */
    public boolean hasVisualCustomization() {
        return enableCustomTooltipBorders || enableCustomTooltipBackgrounds || enableGlowEffect;
    }
}
