// Stand-in for the host: Minecraft FenceGateBlock
package net.minecraft.world.level.block;

public class FenceGateBlock extends HorizontalDirectionalBlock {
	public FenceGateBlock(Properties properties) { super(properties); }
}
