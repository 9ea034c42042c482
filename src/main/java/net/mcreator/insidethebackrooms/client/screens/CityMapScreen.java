package net.mcreator.insidethebackrooms.client.screens;

import net.mcreator.insidethebackrooms.world.terrain.TerrainShape;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

/**
 * Map of the M.E.G. district: the roads, the building lots (task lots numbered and colored by
 * whether they are done), the M.E.G. base with its power and gate state, and the player's position.
 * Progress is passed in as a bit set.
 */
public class CityMapScreen extends Screen {

	/**
	 * Bits 0-2 mark linked houses (task lots), bit 8 is base power and bit 9 is the open gate.
	 */
	private final int bits;
	private int age;

	public CityMapScreen(int bits) {
		super(Component.literal("M.E.G. MAP"));
		this.bits = bits;
	}

	@Override
	public boolean isPauseScreen() {
		return false;
	}

	@Override
	public void tick() {
		age++;
	}

	@Override
	public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
		int w = width, h = height;
		g.fill(0, 0, w, h, 0xC0000000); // dim the world

		// --- city bounds: x -136..200, z -104..200 ---
		double wx0 = -136, wx1 = 200;
		double wz0 = -104, wz1 = 200;
		// map area fits within 80% of the width / 82% of the height
		int size = (int) Math.min(w * 0.8, h * 0.82);
		// The smaller of the two scales is used so the map keeps its aspect ratio. The ranges are
		// 336 x 304, so the z scale wins.
		double sx = size / (wx1 - wx0), sz = size / (wz1 - wz0);
		double s = Math.min(sx, sz);
		// Centers the scaled map on the screen.
		int ox = (int) ((w - (wx1 - wx0) * s) / 2), oz = (int) ((h - (wz1 - wz0) * s) / 2);
		g.fill(ox - 6, oz - 6, ox + (int) ((wx1 - wx0) * s) + 6, oz + (int) ((wz1 - wz0) * s) + 6, 0xFF04130A);

		// --- road grid ---
		for (int bx = -2; bx <= 3; bx++) {
			// The road spacing is 64 blocks in x and 48 in z, and each road is drawn 8 blocks
			// wide.
			int x = ox + (int) ((bx * 64 - wx0) * s);
			g.fill(x - (int) (4 * s), oz, x + (int) (4 * s), oz + (int) ((wz1 - wz0) * s), 0xFF1E6A3C);
		}
		for (int bz = -2; bz <= 4; bz++) {
			int z = oz + (int) ((bz * 48 - wz0) * s);
			g.fill(ox, z - (int) (4 * s), ox + (int) ((wx1 - wx0) * s), z + (int) (4 * s), 0xFF1E6A3C);
		}

		// Toggles every 8 ticks, which drives the pending-lot flash and the player marker.
		boolean blink = (age / 8) % 2 == 0;
		// --- buildings, block by block ---
		for (int bx = -2; bx <= 2; bx++)
			for (int bz = -2; bz <= 3; bz++) {
				if (bx == 0 && bz == 0)
					continue; // skip the central block
				for (int row = 0; row < 2; row++)
					for (int i = 0; i < 3; i++) {
						int[] l = TerrainShape.lot(bx, bz, row, i);
						int task = TerrainShape.taskLot(bx, bz, row, i);
						int col = 0xFF2E8A50;
						if (task >= 0) {
							// A task index is taken as a bit position in bits, so taskLot values
							// are expected to stay within the low task bits.
							boolean done = (bits & (1 << task)) != 0;
							col = done ? 0xFF60FF80 : (blink ? 0xFFFF3030 : 0xFF801010);
						}
						int x0 = ox + (int) ((l[0] - 5 - wx0) * s);
						int z0 = oz + (int) ((l[1] - 5 - wz0) * s);
						// Lots are treated as 10x10 centered on l[0], l[1]; the minimum of 2 px
						// keeps them visible on small screens.
						g.fill(x0, z0, x0 + Math.max(2, (int) (10 * s)), z0 + Math.max(2, (int) (10 * s)), col);
						if (task >= 0)
							g.text(font, String.valueOf(task + 1), x0 + 1, z0 - 9, col, false);
					}
			}

		// --- M.E.G. base: bit 9 = gate open, bit 8 = power on ---
		int cx0 = ox + (int) ((7 - wx0) * s), cz0 = oz + (int) ((7 - wz0) * s);
		int cw = (int) (50 * s), cd = (int) (34 * s);
		g.fill(cx0, cz0, cx0 + cw, cz0 + cd, 0xFF3A3410);
		g.outline(cx0, cz0, cw, cd, 0xFFE0B418);
		int gate = (bits & (1 << 9)) != 0 ? 0xFF60FF80 : 0xFFFF3030;
		g.fill(cx0 + (int) (22 * s), cz0 + (int) (24 * s) - 1, cx0 + (int) (28 * s), cz0 + (int) (24 * s) + 2, gate);
		g.text(font, "M.E.G.", cx0 + 3, cz0 + 3, 0xFFE0B418, false);
		g.text(font, (bits & (1 << 8)) != 0 ? "BASE: POWER ON" : "BASE: NO POWER", cx0 + 3, cz0 + 14,
				(bits & (1 << 8)) != 0 ? 0xFF60FF80 : 0xFFFF6040, false);

		// --- you are here ---
		LocalPlayer p = Minecraft.getInstance().player;
		if (p != null) {
			int px = ox + (int) ((p.getX() - wx0) * s);
			int pz = oz + (int) ((p.getZ() - wz0) * s);
			// The marker is pinned to the map edge when the player is outside the city bounds.
			px = Mth.clamp(px, ox, ox + (int) ((wx1 - wx0) * s));
			pz = Mth.clamp(pz, oz, oz + (int) ((wz1 - wz0) * s));
			g.fill(px - 3, pz - 3, px + 3, pz + 3, blink ? 0xFFFFFFFF : 0xFF80C0FF);
		}

		// Only bits 0-2 count toward the house total shown out of 3.
		int done = Integer.bitCount(bits & 0x7);
		g.centeredText(font, "M.E.G. DISTRICT MAP   -   HOUSES LINKED: " + done + " / 3",
				w / 2, oz - 18, 0xFF60FF80);
		g.centeredText(font, "ESC", w / 2, oz + (int) ((wz1 - wz0) * s) + 10, 0xFF2E8A50);
		super.extractRenderState(g, mouseX, mouseY, partial);
	}
}
