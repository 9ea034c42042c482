// Stand-in for the host: Minecraft PlacedFeature (a configured feature and the modifiers that pick where it goes)
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
	/** {"feature": configured feature id (or inline), "placement": [modifiers]}; ids are looked up in {@code configured}. */
	public static Codec<PlacedFeature> codec(Registry<ConfiguredFeature<?, ?>> configured) {
		return new Codec<>() {
			@Override public Object write(PlacedFeature value) {
				Map<String, Object> m = new LinkedHashMap<>();
				m.put("feature", value.feature.unwrapKey().<Object>map(k -> k.identifier().toString())
						.orElseGet(() -> ConfiguredFeature.DIRECT_CODEC.write(value.feature.value())));
				m.put("placement", PlacementModifier.CODEC.listOf().write(value.placement));
				return m;
			}
			@Override public PlacedFeature read(Object tree) {
				if (!(tree instanceof Map<?, ?> m)) throw new IllegalArgumentException("Not a placed feature: " + tree);
				Object f = m.get("feature");
				Holder<ConfiguredFeature<?, ?>> h = f instanceof String id
						? configured.getOrThrow(ResourceKey.create(Registries.CONFIGURED_FEATURE, Identifier.parse(id)))
						: Holder.direct(ConfiguredFeature.DIRECT_CODEC.read(f));
				Object p = m.get("placement");
				// A missing placement list reads as empty here; Minecraft requires the field.
				return new PlacedFeature(h, p == null ? List.of() : PlacementModifier.CODEC.listOf().read(p));
			}
		};
	}

	/** Runs the modifiers from the origin, each on the positions the one before gave, and places the feature at every position left. */
	public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
		PlacementContext context = new PlacementContext(level, generator);
		Stream<BlockPos> positions = Stream.of(origin);
		for (PlacementModifier m : placement) positions = positions.flatMap(p -> m.getPositions(context, random, p));
		boolean placed = false;
		for (BlockPos p : positions.toList()) placed |= feature.value().place(level, generator, random, p);
		return placed;
	}
}
