// Stand-in for the host: Minecraft BiomeManager
package net.minecraft.world.level.biome;

import com.google.common.hash.Hashing;

public class BiomeManager {
	private final long biomeZoomSeed;

	public BiomeManager(long biomeZoomSeed) { this.biomeZoomSeed = biomeZoomSeed; }

	/** The seed as the client is given it: the first eight bytes of its SHA-256. */
	public static long obfuscateSeed(long seed) { return Hashing.sha256().hashLong(seed).asLong(); }
}
