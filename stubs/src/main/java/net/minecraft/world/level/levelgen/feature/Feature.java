// Stand-in for the host: Minecraft Feature
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
	/** Reads the configuration of a configured feature from data. */
	public final Codec<FC> configCodec;

	public Feature(Codec<FC> configCodec) { this.configCodec = configCodec; }

	public abstract boolean place(FeaturePlaceContext<FC> context);
}
