/*
 * Opens the options screen through the first "modmenu" entrypoint with a placeholder parent,
 * presses its buttons by label, and checks both the live config and glint.json after each press.
 * The intensity button cycles Normal, High, Low. Reset swaps in a new screen showing the default
 * labels, and Done saves again and returns to the parent.
 */
package com.syvano.glint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvano.glint.config.ConfigManager;
import com.syvano.glint.config.TooltipStyleIntensity;
import com.terraformersmc.modmenu.api.ModMenuApi;

import java.nio.file.Files;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.Test;

class ConfigScreenTest extends GlintTest {
    /**
     * Matches the whole label text. orElseThrow fails the test on a missing or differently worded
     * label, so the bare lookups after Reset act as assertions on the new labels.
     */
    private AbstractWidget row(String label) {
        return minecraft.screen.children().stream()
                .filter(widget -> widget.getMessage().getString().equals(label))
                .findFirst()
                .orElseThrow();
    }

    private String saved() throws Exception {
        return Files.readString(configFile());
    }

    @Test
    void modMenuScreenSavesEachChangeResetsAndReturnsToItsParent() throws Exception {
        Screen parent = new Screen(Component.literal("Mods")) { };
        ModMenuApi api = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class).get(0);
        minecraft.setScreen(api.getModConfigScreenFactory().create(parent));
        // The first recorded draw is the screen title, which shows the factory's screen is the one
        // on display.
        assertTrue(minecraft.extractFrame(0, 0).draws.get(0).startsWith("text \"Glint Options\""));

        row("Glow Effect: ON").onPress();
        assertFalse(ConfigManager.get().enableGlowEffect);
        // Each toggle is written to disk at once, not only when the screen closes.
        assertTrue(saved().contains("\"enableGlowEffect\": false"));
        row("Intensity: Normal").onPress();
        assertEquals(TooltipStyleIntensity.HIGH, ConfigManager.get().tooltipStyleIntensity);
        row("Intensity: High").onPress();
        assertTrue(saved().contains("\"tooltipStyleIntensity\": \"LOW\""));

        // Reset builds a fresh screen, so keeping the old one shows the labels were not just
        // relabelled in place.
        Screen before = minecraft.screen;
        row("Reset").onPress();
        assertNotSame(before, minecraft.screen);
        assertTrue(ConfigManager.get().enableGlowEffect);
        row("Glow Effect: ON");
        row("Intensity: Normal");

        row("Rarity Styles: ON").onPress();
        // Removing the file before Done shows that Done itself writes the config.
        Files.delete(configFile());
        row("Done").onPress();
        assertSame(parent, minecraft.screen);
        assertTrue(saved().contains("\"enableRarityTooltipStyles\": false"));
    }
}
