// Stand-in for the host: Minecraft LeverBlock
package net.minecraft.world.level.block;

public class LeverBlock extends Block {
	public LeverBlock(Properties properties) { super(properties); }
}
