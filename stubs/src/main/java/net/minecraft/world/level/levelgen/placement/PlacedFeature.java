// Stand-in for the host: Minecraft PlacedFeature
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
