/*
 * Holds two fixed probabilities; the class cannot be instantiated.
 */
package net.mcreator.insidethebackrooms.world.terrain;

public final class CaveExits {
	public static final double[] CHANCES = {0.28, 0.10};

	private CaveExits() {
	}
}
