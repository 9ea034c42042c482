// Stand-in for the host: Minecraft WorldPresets
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.levelgen.WorldDimensions;

/**
 * Ignores the registries and builds no dimensions, unlike Minecraft.
 */
public final class WorldPresets {
	private WorldPresets() {}

	public static WorldDimensions createNormalWorldDimensions(HolderLookup.Provider registries) { return new WorldDimensions(); }
}
