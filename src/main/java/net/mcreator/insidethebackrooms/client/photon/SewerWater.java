/*
 * Holds static toggles and tuning values for sewer water; flowAt returns a zero flow vector for
 * every position.
 */
package net.mcreator.insidethebackrooms.client.photon;

public final class SewerWater {

	public static boolean enabled = true;

	public static boolean scum = false;

	public static boolean cards = false;

	public static float silt = 1.0f;

	public static float glint = 1.0f;

	public static boolean ssr = false;

	private SewerWater() {
	}

	public static double[] flowAt(double x, double z) {
		return new double[]{0, 0};
	}
}
