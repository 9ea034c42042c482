// Stand-in for the host: Minecraft Fluid
package net.minecraft.world.level.material;

import net.minecraft.world.level.LevelReader;

/**
 * All fluids tick every 5 ticks here, while Minecraft's lava is slower.
 */
public class Fluid {
	private final FluidState source = new FluidState(this, 8);

	public FluidState defaultFluidState() { return source; }
	public FluidState getSource(boolean falling) { return source; }
	public int getTickDelay(LevelReader level) { return 5; }
}
