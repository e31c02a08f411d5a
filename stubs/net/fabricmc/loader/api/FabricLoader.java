// Stand-in for Fabric Loader: reads every fabric.mod.json on the class path and hands out
// the mods' ids, mixin configs and entrypoints. The game directory is the system property
// fabric.gameDir, else the working directory.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    mods.add(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Path.of(System.getProperty("fabric.gameDir", ""), "config");
    }

    public List<String> getModIds() {
        return mods.stream().map(mod -> mod.get("id").getAsString()).toList();
    }

    public List<String> getMixinConfigs() {
        return strings(mod -> mod.get("mixins"));
    }

    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        // Each entry must be a plain string naming a class with a no-argument constructor. Fabric
        // Loader also accepts entry objects naming a language adapter, and Class::member
        // references, which this stub cannot read.
        for (String name : strings(mod -> mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints").get(key) : null)) {
            try {
                entrypoints.add(type.cast(Class.forName(name).getDeclaredConstructor().newInstance()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + name, e);
            }
        }
        return entrypoints;
    }

    private List<String> strings(Function<JsonObject, JsonElement> field) {
        List<String> strings = new ArrayList<>();
        for (JsonObject mod : mods) {
            JsonElement array = field.apply(mod);
            if (array != null) {
                array.getAsJsonArray().forEach(element -> strings.add(element.getAsString()));
            }
        }
        return strings;
    }
}
