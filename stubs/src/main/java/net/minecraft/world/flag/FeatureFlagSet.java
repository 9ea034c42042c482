// Stand-in for the host: Minecraft feature flag set
package net.minecraft.world.flag;

public final class FeatureFlagSet {
	static final FeatureFlagSet EMPTY = new FeatureFlagSet();
}
