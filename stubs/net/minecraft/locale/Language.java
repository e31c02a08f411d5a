// Stand-in for Minecraft's Language: en_us.json of every loaded mod; an unknown key shows as itself.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public final class Language {
    private static Map<String, String> translations;

    public static synchronized String getOrDefault(String key) {
        // Loads each mod's en_us.json once, on the first lookup, and never reloads it, while
        // Minecraft loads the chosen language from its resource packs again on each resource
        // reload.
        if (translations == null) {
            translations = new HashMap<>();
            for (String mod : FabricLoader.getInstance().getModIds()) {
                var in = Language.class.getClassLoader().getResourceAsStream("assets/" + mod + "/lang/en_us.json");
                if (in != null) {
                    try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                        translations.putAll(new Gson().fromJson(reader, new TypeToken<Map<String, String>>() { }));
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                }
            }
        }
        return translations.getOrDefault(key, key);
    }
}
