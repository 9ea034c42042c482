// Stand-in for the host: Minecraft ConfiguredFeature
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Places by calling the feature directly, unlike Minecraft, which first asks the level whether it
 * may write at the origin and returns false without placing when it may not.
 */
public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
	/** {"type": feature id, "config": {...}}: the config is read by the registered feature's codec. */
	public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = new Codec<>() {
		@Override public Object write(ConfiguredFeature<?, ?> value) { return value.write(); }
		@Override public ConfiguredFeature<?, ?> read(Object tree) {
			if (!(tree instanceof Map<?, ?> m) || !(m.get("type") instanceof String type))
				throw new IllegalArgumentException("Not a configured feature: " + tree);
			Feature<?> feature = BuiltInRegistries.FEATURE.getValue(Identifier.parse(type));
			if (feature == null) throw new IllegalArgumentException("Unknown feature type " + type);
			return of(feature, m.get("config"));
		}
	};

	private static <C extends FeatureConfiguration> ConfiguredFeature<C, Feature<C>> of(Feature<C> feature, Object config) {
		return new ConfiguredFeature<>(feature, feature.configCodec.read(config));
	}

	private Object write() {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("type", String.valueOf(BuiltInRegistries.FEATURE.getKey(feature)));
		m.put("config", feature.configCodec.write(config));
		return m;
	}

	public boolean place(WorldGenLevel level, ChunkGenerator generator, RandomSource random, BlockPos origin) {
		return feature.place(new FeaturePlaceContext<>(level, generator, random, origin, config));
	}
}
