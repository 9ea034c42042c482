// Stand-in for the host: Minecraft Fluids
package net.minecraft.world.level.material;

public final class Fluids {
	private Fluids() {}

	public static final Fluid EMPTY = new Fluid();
	public static final Fluid WATER = new Fluid();
	public static final Fluid LAVA = new Fluid();
}
