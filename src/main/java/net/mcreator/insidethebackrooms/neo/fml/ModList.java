/*
 * Answers mod queries through one shared instance backed by the Fabric loader. isLoaded asks the
 * loader directly, and forEachModFile wraps each loaded mod in a ModFile whose id and contents
 * come from the Fabric mod container.
 */
package net.mcreator.insidethebackrooms.neo.fml;

import java.util.function.Consumer;

import net.fabricmc.loader.api.FabricLoader;
import net.mcreator.insidethebackrooms.neo.fml.jarcontents.JarContents;

public final class ModList {
	private static final ModList INSTANCE = new ModList();

	private ModList() {
	}

	public static ModList get() {
		return INSTANCE;
	}

	public boolean isLoaded(String modId) {
		return FabricLoader.getInstance().isModLoaded(modId);
	}

	public void forEachModFile(Consumer<ModFile> consumer) {
		for (net.fabricmc.loader.api.ModContainer mod : FabricLoader.getInstance().getAllMods()) {
			// A new wrapper is built for each mod on every call, so ModFile instances are not
			// reused.
			consumer.accept(new ModFile(mod));
		}
	}

	public static final class ModFile {
		private final net.fabricmc.loader.api.ModContainer mod;

		ModFile(net.fabricmc.loader.api.ModContainer mod) {
			this.mod = mod;
		}

		public String getId() {
			return this.mod.getMetadata().getId();
		}

		public JarContents getContents() {
			return new JarContents(this.mod);
		}
	}
}
