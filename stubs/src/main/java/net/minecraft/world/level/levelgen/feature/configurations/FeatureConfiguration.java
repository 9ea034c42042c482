// Stand-in for the host: Minecraft FeatureConfiguration
package net.minecraft.world.level.levelgen.feature.configurations;

public interface FeatureConfiguration {
}
