package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.client.GrassHide;
import net.minecraft.client.Minecraft;

/**
 * Tall grass is drawn as block meshes in this edition; the test hook reports that and can hide the
 * grass in a ring of chunks round the player ("ring <r>", "ring off").
 */
public final class GrassFx {

	private GrassFx() {
	}

	public static String test(String what) {
		// Splits on runs of spaces, so "ring   8" reads the same as "ring 8".
		String[] a = what.trim().split(" +");
		Minecraft mc = Minecraft.getInstance();
		if (a[0].equals("ring") && a.length > 1 && mc.player != null) {
			boolean on = !a[1].equals("off");
			// ">> 4" turns block coordinates into chunk coordinates. "off" passes on = false with
			// radius 0; any other word must be a number.
			GrassHide.ring(on, mc.player.getBlockX() >> 4, mc.player.getBlockZ() >> 4, on ? Integer.parseInt(a[1]) : 0);
			return "grass: ring " + a[1];
		}
		return "grass: block meshes (Normal edition)";
	}
}
