// Stand-in for the host: Minecraft Biome (only the placed features of each generation step)
package net.minecraft.world.level.biome;

import com.mojang.serialization.Codec;
import java.util.List;

import net.minecraft.resources.Identifier;

public class Biome {
	/** Per generation step (in step order), the ids of the placed features the biome places. */
	public static final Codec<Biome> DIRECT_CODEC = Identifier.CODEC.listOf().listOf().optionalFieldOf("features", List.of())
			.xmap(Biome::new, b -> b.features).codec();

	public final List<List<Identifier>> features;

	public Biome(List<List<Identifier>> features) { this.features = features; }
}
