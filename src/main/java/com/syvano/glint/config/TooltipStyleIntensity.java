/*
 * Each intensity level pairs an alpha multiplier with a glow spread, both rising from LOW to HIGH;
 * callers read them through the two accessors.
 */
package com.syvano.glint.config;

/**
 * Controls how pronounced the optional visual enhancements should be.
 */
public enum TooltipStyleIntensity {
    LOW(0.72F, 1),
    NORMAL(1.0F, 2),
    HIGH(1.28F, 3);

    private final float alphaMultiplier;
    private final int glowSpread;

    TooltipStyleIntensity(float alphaMultiplier, int glowSpread) {
        this.alphaMultiplier = alphaMultiplier;
        this.glowSpread = glowSpread;
    }

    public float alphaMultiplier() {
        return this.alphaMultiplier;
    }

    public int glowSpread() {
        return this.glowSpread;
    }
}
