// Stand-in for the host: Minecraft Feature
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
	/** The codec reads the configuration from data; the stand-in places from code only. */
	public Feature(Codec<FC> configCodec) {}

	public abstract boolean place(FeaturePlaceContext<FC> context);
}
