// Stand-in for the host: Minecraft FluidState
package net.minecraft.world.level.material;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

/**
 * getHeight skips Minecraft's full height under the same fluid.
 */
public final class FluidState {
	private final Fluid type;
	private final int amount;

	FluidState(Fluid type, int amount) { this.type = type; this.amount = amount; }

	public Fluid getType() { return type; }
	public boolean is(Fluid fluid) { return type == fluid; }
	public boolean isEmpty() { return type == Fluids.EMPTY; }
	public int getAmount() { return isEmpty() ? 0 : amount; }
	public float getHeight(BlockGetter level, BlockPos pos) { return getAmount() / 9.0f; }
}
