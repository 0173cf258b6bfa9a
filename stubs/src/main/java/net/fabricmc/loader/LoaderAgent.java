package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

/**
 * Stand-in for Fabric Loader, run as a Java agent: it registers each mixin configuration that a
 * fabric.mod.json on the class path names, weaves the game's classes with the real Mixin library as
 * they load, then starts each "main" entrypoint.
 */
public final class LoaderAgent {
	public static void premain(String arguments, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		// Mixin skips a configuration's "client" list unless told this is the client.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		for (String config : listed("mixins")) {
			Mixins.addConfiguration(config);
		}
		// Mixin applies nothing before the DEFAULT phase, and only the launcher may move it there.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		IMixinTransformer transformer = ((LoaderMixinService) MixinService.getService()).createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("net/minecraft/")) {
					return null;
				}
				String className = name.replace('/', '.');
				try {
					return transformer.transformClassBytes(className, className, bytes);
				} catch (Throwable failure) {
					// The JVM would drop a thrown failure in silence and load the class unwoven.
					System.err.println("Could not weave " + name);
					failure.printStackTrace();
					return null;
				}
			}
		});
		for (String entrypoint : listed("entrypoints", "main")) {
			((ModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitialize();
		}
	}

	/**
	 * Every string that the fabric.mod.json files on the class path list under the given keys, in
	 * class path order.
	 */
	public static List<String> listed(String... keys) throws IOException {
		List<String> values = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonElement element = new JsonParser().parse(reader);
				for (int index = 0; element != null && index < keys.length; index++) {
					element = element.getAsJsonObject().get(keys[index]);
				}
				if (element != null) {
					element.getAsJsonArray().forEach(value -> values.add(value.getAsString()));
				}
			}
		}
		return values;
	}
}
