// Stand-in for the host: Minecraft Blender
package net.minecraft.world.level.levelgen.blending;

public class Blender {
	private static final Blender EMPTY = new Blender();

	public static Blender empty() { return EMPTY; }
}
