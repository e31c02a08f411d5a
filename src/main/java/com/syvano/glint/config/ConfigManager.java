package com.syvano.glint.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.syvano.glint.GlintClient;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Keeps the one live GlintConfig, stored as glint.json in Fabric's config directory.
 */
public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static GlintConfig config = new GlintConfig();

    private ConfigManager() {
    }

    public static GlintConfig get() {
        return config;
    }

    /**
     * A missing file gives the defaults and is written; an unreadable one is logged and gives the
     * defaults, and is left as it is.
     */
    public static void load() {
        Path path = path();
        if (Files.notExists(path)) {
            resetToDefaults();
            return;
        }
        GlintConfig loaded = null;
        try (Reader reader = Files.newBufferedReader(path)) {
            loaded = GSON.fromJson(reader, GlintConfig.class);
        } catch (IOException | JsonParseException e) {
            GlintClient.LOGGER.error("Could not read {}, using the defaults", path, e);
        }
        // An empty file reads as null.
        config = loaded == null ? new GlintConfig() : loaded;
        // Gson reads an unknown intensity name as null, which validate() turns into NORMAL.
        config.validate();
    }

    public static void save() {
        Path path = path();
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException e) {
            GlintClient.LOGGER.error("Could not write {}", path, e);
        }
    }

    public static void resetToDefaults() {
        config = new GlintConfig();
        save();
    }

    private static Path path() {
        return FabricLoader.getInstance().getConfigDir().resolve(GlintClient.MOD_ID + ".json");
    }
}
