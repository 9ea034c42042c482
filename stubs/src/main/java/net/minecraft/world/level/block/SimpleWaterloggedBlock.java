// Stand-in for the host: Minecraft SimpleWaterloggedBlock
package net.minecraft.world.level.block;

public interface SimpleWaterloggedBlock {
}
