/*
 * Exercises ConfigManager against glint.json in each test's own game directory. It covers the
 * client entrypoint writing the defaults when the file is missing and reading an existing one. It
 * also covers an unknown intensity falling back to NORMAL while the other fields keep their file
 * values, unreadable or empty text giving the defaults, and reset writing them. Configs are
 * compared as compact Gson JSON strings, so every serialised field takes part in each comparison.
 */
package com.syvano.glint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.syvano.glint.config.ConfigManager;
import com.syvano.glint.config.GlintConfig;
import com.syvano.glint.config.TooltipStyleIntensity;

import java.nio.file.Files;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;

import org.junit.jupiter.api.Test;

class ConfigTest extends GlintTest {
    private static final Gson GSON = new Gson();
    private static final String DEFAULTS = GSON.toJson(new GlintConfig());

    private String saved() throws Exception {
        // Parsing and re-serialising with the compact Gson drops ConfigManager's pretty printing,
        // so the file can be compared with DEFAULTS as text.
        return GSON.toJson(GSON.fromJson(Files.readString(configFile()), GlintConfig.class));
    }

    private void startClient() {
        // Runs every "client" entrypoint the loader lists, which is how ConfigManager gets loaded
        // at game start.
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)
                .forEach(ClientModInitializer::onInitializeClient);
    }

    @Test
    void clientEntrypointWritesDefaultsWhenMissingAndReadsAnExistingFile() throws Exception {
        // The @BeforeEach load has already written a default file, so it is deleted to reach the
        // missing-file path.
        Files.delete(configFile());
        startClient();
        assertEquals(DEFAULTS, saved());

        // Only two fields are given; the others must keep their defaults.
        Files.writeString(configFile(), "{\"enableGlowEffect\": false, \"tooltipStyleIntensity\": \"HIGH\"}");
        startClient();
        assertFalse(ConfigManager.get().enableGlowEffect);
        assertEquals(TooltipStyleIntensity.HIGH, ConfigManager.get().tooltipStyleIntensity);
    }

    @Test
    void unknownIntensityLoadsAsNormalAndKeepsTheOtherValues() throws Exception {
        Files.writeString(configFile(), "{\"enableEnchantmentIcons\": false, \"tooltipStyleIntensity\": \"BLINDING\"}");
        // Calling load directly skips the entrypoint; only the file contents change the result.
        ConfigManager.load();
        assertEquals(TooltipStyleIntensity.NORMAL, ConfigManager.get().tooltipStyleIntensity);
        assertFalse(ConfigManager.get().enableEnchantmentIcons);
        assertTrue(ConfigManager.get().enableGlowEffect);
    }

    @Test
    void unreadableOrEmptyFileGivesTheDefaults() throws Exception {
        // The first text is cut off inside an array and fails to parse, and the empty text parses
        // to null. Both must end as the defaults.
        for (String unreadable : new String[] {"{\"enableGlowEffect\": [", ""}) {
            // A non-default value set beforehand shows that load replaces the config object rather
            // than keeping earlier values.
            ConfigManager.get().enableGlowEffect = false;
            Files.writeString(configFile(), unreadable);
            ConfigManager.load();
            assertEquals(DEFAULTS, GSON.toJson(ConfigManager.get()));
        }
    }

    @Test
    void resetToDefaultsWritesTheDefaults() throws Exception {
        // The saved file differs from the defaults before the reset, so the final check proves the
        // reset rewrote it.
        ConfigManager.get().tooltipStyleIntensity = TooltipStyleIntensity.LOW;
        ConfigManager.save();
        ConfigManager.resetToDefaults();
        assertEquals(DEFAULTS, saved());
    }
}
