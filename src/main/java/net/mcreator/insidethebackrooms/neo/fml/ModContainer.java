/*
 * Holds a mod id and uses it to name config files: registerConfig has the spec load a file whose
 * name is built from the id and the lowercased config type.
 */
package net.mcreator.insidethebackrooms.neo.fml;

import java.util.Locale;
import java.util.function.Supplier;

import net.mcreator.insidethebackrooms.neo.fml.config.ModConfig;
import net.mcreator.insidethebackrooms.neo.neoforge.common.ModConfigSpec;

public final class ModContainer {
	private final String modId;

	public ModContainer(String modId) {
		this.modId = modId;
	}

	public String getModId() {
		return this.modId;
	}

	public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
		// For id "foo" and CLIENT the name is "foo-client.toml"; Locale.ROOT keeps the lowercasing
		// independent of the default locale.
		spec.load(this.modId + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
	}

	public <T> void registerExtensionPoint(Class<? extends T> type, Supplier<? extends T> factory) {
	}

	public <T> void registerExtensionPoint(Class<? extends T> type, T instance) {
	}
}
