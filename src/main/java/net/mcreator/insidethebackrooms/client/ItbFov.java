/*
 * Holds a public static hud flag that hud() simply returns.
 */
package net.mcreator.insidethebackrooms.client;

public final class ItbFov {
	public static boolean hud;

	private ItbFov() {
	}

	public static boolean hud() {
		return hud;
	}
}
