// Stand-in for the host: Minecraft PlacementModifierType
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.MapCodec;

@FunctionalInterface
public interface PlacementModifierType<P extends PlacementModifier> {
	MapCodec<P> codec();
}
