package net.mcreator.insidethebackrooms.client.photon;

/**
 * Foliage is drawn as block meshes in this edition; only the test hook remains.
 */
public final class FoliageFx {

	private FoliageFx() {
	}

	public static String test(String what) {
		// Always the same text; the argument is not read.
		return "foliage: block meshes (Normal edition)";
	}
}
