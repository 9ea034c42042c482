// Stand-in for the host: Minecraft RandomState
package net.minecraft.world.level.levelgen;

public class RandomState {
	private final long seed;

	public RandomState(long seed) { this.seed = seed; }

	public long seed() { return seed; }
}
