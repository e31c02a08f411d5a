/*
 * Builds a column of controls, one per setting, that write straight into the shared config object
 * from ConfigManager.get() and save after every change. Five on/off toggles and an intensity
 * cycler are stacked at fixed steps below the title, and the reset and done buttons follow after
 * one blank row. Reset rebuilds the screen so each control re-reads the restored values; done
 * saves once more and returns to the screen that opened this one.
 */
package com.syvano.glint.config;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/**
 * Options screen for Glint, opened from Mod Menu.
 */
public final class GlintConfigScreen extends Screen {
    private static final int BUTTON_WIDTH = 210;
    private static final int BUTTON_HEIGHT = 20;
    /**
     * Vertical step between rows: the 20-pixel button height plus a 4-pixel gap.
     */
    private static final int BUTTON_GAP = 24;

    private final Screen parent;

    public GlintConfigScreen(Screen parent) {
        super(Component.translatable("glint.config.title"));
        this.parent = parent;
    }

    @Override
    protected void init() {
        GlintConfig config = ConfigManager.get();
        // Centres the column; on a 400-pixel-wide screen x is (400 - 210) / 2 = 95.
        int x = (this.width - BUTTON_WIDTH) / 2;
        // First row sits below the title, which is drawn at y 20.
        int y = 42;

        addRenderableWidget(toggle(x, y, "glint.config.rarity_styles", config.enableRarityTooltipStyles,
                value -> config.enableRarityTooltipStyles = value));
        addRenderableWidget(toggle(x, y + BUTTON_GAP, "glint.config.custom_borders", config.enableCustomTooltipBorders,
                value -> config.enableCustomTooltipBorders = value));
        addRenderableWidget(toggle(x, y + BUTTON_GAP * 2, "glint.config.custom_backgrounds", config.enableCustomTooltipBackgrounds,
                value -> config.enableCustomTooltipBackgrounds = value));
        addRenderableWidget(toggle(x, y + BUTTON_GAP * 3, "glint.config.enchantment_icons", config.enableEnchantmentIcons,
                value -> config.enableEnchantmentIcons = value));
        addRenderableWidget(toggle(x, y + BUTTON_GAP * 4, "glint.config.glow_effect", config.enableGlowEffect,
                value -> config.enableGlowEffect = value));

        // The label key comes from the lowercased constant name, so HIGH shows
        // glint.intensity.high; renaming a constant needs a matching translation key.
        addRenderableWidget(CycleButton.builder((TooltipStyleIntensity value) ->
                        Component.translatable("glint.intensity." + value.name().toLowerCase(Locale.ROOT)),
                        config.tooltipStyleIntensity)
                .withValues(List.of(TooltipStyleIntensity.values()))
                .create(x, y + BUTTON_GAP * 5, BUTTON_WIDTH, BUTTON_HEIGHT,
                        Component.translatable("glint.config.intensity"),
                        (button, value) -> {
                            config.tooltipStyleIntensity = value;
                            ConfigManager.save();
                        }));

        // Skips row six so the footer sits one blank row below the intensity control: 42 + 24 * 7
        // = 210.
        int footerY = y + BUTTON_GAP * 7;
        addRenderableWidget(Button.builder(Component.translatable("glint.config.reset"), button -> {
            ConfigManager.resetToDefaults();
            // A new screen is needed because the existing buttons still show the values they were
            // built with.
            this.minecraft.setScreen(new GlintConfigScreen(this.parent));
        }).bounds(x, footerY, BUTTON_WIDTH, BUTTON_HEIGHT).build());

        addRenderableWidget(Button.builder(Component.translatable("glint.config.done"), button -> onClose())
                .bounds(x, footerY + BUTTON_GAP, BUTTON_WIDTH, BUTTON_HEIGHT).build());
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        // Title is centred above the controls in opaque white, and super then draws the widgets.
        graphics.centeredText(this.font, this.title, this.width / 2, 20, 0xFFFFFFFF);
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void onClose() {
        // Saving here covers every way of closing that goes through onClose, including the done
        // button.
        ConfigManager.save();
        this.minecraft.setScreen(this.parent);
    }

    /**
     * Builds an on/off button whose callback stores the new value through the given setter and
     * then saves, so each click is persisted at once.
     */
    private CycleButton<Boolean> toggle(int x, int y, String label, boolean initialValue, BooleanSetting setting) {
        return CycleButton.onOffBuilder(initialValue)
                .create(x, y, BUTTON_WIDTH, BUTTON_HEIGHT, Component.translatable(label),
                        (button, value) -> {
                            setting.set(value);
                            ConfigManager.save();
                        });
    }

    /**
     * Primitive boolean setter, letting each toggle's lambda assign one config field.
     */
    @FunctionalInterface
    private interface BooleanSetting {
        void set(boolean value);
    }
}
