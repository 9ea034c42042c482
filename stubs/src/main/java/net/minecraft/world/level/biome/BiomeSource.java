// Stand-in for the host: Minecraft BiomeSource (keeps its data form; biomes play no part in the stand-in)
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;

public class BiomeSource {
	public static final Codec<BiomeSource> CODEC = new Codec<>() {
		@Override public Object write(BiomeSource value) { return value.data; }
		@Override public BiomeSource read(Object tree) { return new BiomeSource(tree); }
	};

	private final Object data;

	public BiomeSource(Object data) { this.data = data; }
}
