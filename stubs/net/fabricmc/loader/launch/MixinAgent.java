// Stand-in for Fabric Loader's launch: a java agent that applies the mods' mixin configs with the
// real Mixin library to the game's classes and the mixin packages as they load.
package net.fabricmc.loader.launch;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {
    public static void premain(String arguments, Instrumentation instrumentation) {
        MixinBootstrap.init();
        List<String> packages = new ArrayList<>(List.of("net/minecraft/"));
        for (String config : FabricLoader.getInstance().getMixinConfigs()) {
            Mixins.addConfiguration(config);
            var in = MixinAgent.class.getClassLoader().getResourceAsStream(config);
            packages.add(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().get("package").getAsString().replace('.', '/') + "/");
        }
        // The side is fixed to CLIENT in this stub, where Fabric Loader takes it from the
        // environment it was launched in.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        IMixinTransformer transformer = MixinService.startDefaultPhase();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain,
                                    byte[] bytes) {
                // Only game classes and the configs' mixin packages go through Mixin here.
                // Returning null tells the JVM to keep a class's bytes unchanged.
                if (name == null || packages.stream().noneMatch(name::startsWith)) {
                    return null;
                }
                try {
                    return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
                } catch (Throwable e) {
                    // The JVM drops what a transformer throws, so it is shown here.
                    e.printStackTrace();
                    throw e;
                }
            }
        });
    }
}
