// Stand-in for the host: Minecraft WorldGenLevel
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
	long getSeed();
}
