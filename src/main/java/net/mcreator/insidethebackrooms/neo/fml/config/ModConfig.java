/*
 * Groups the config types; the private constructor blocks instantiation.
 */
package net.mcreator.insidethebackrooms.neo.fml.config;

public final class ModConfig {
	private ModConfig() {
	}

	public enum Type {
		COMMON,
		CLIENT,
		SERVER,
		STARTUP
	}
}
