/*
 * Drips water from a few roof blocks in the Garages level. Every 60 ticks a rescan picks up to ten
 * garage roof blocks near the player whose position hash divides by 23 and that have air below. On
 * each tick, any leak whose own period and phase match the game time spawns a drip and sometimes a
 * sound.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.level.Level;

/**
 * Leaks in the Garages: a few fixed spots under the concrete roof (about one roof block in 23,
 * chosen by position) drip at their own pace, with the odd drip sound close by.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class GarageLeaks {
	private static final int RADIUS = 20, RESCAN = 60, MAX = 10;
	/** x, z, tip y, period, phase per leak. */
	private static final List<long[]> LEAKS = new ArrayList<>();
	private static Level in;
	private static int tick;

	private GarageLeaks() {
	}

	/**
	 * The unsigned shift keeps the result non-negative, so the modulo pick and the period and
	 * phase below never go negative.
	 */
	private static long hash(BlockPos p) {
		return (p.asLong() * 0x9E3779B97F4A7C15L) >>> 33;
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != in) {
			LEAKS.clear();
			in = mc.level;
			tick = 0;
		}
		// Outside the Garages the list is emptied, so after coming back nothing drips until the
		// next rescan.
		if (mc.level == null || mc.player == null || mc.isPaused()
				|| BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.GARAGES) {
			LEAKS.clear();
			return;
		}
		if (tick++ % RESCAN == 0) {
			LEAKS.clear();
			for (BlockPos p : FxGoto.scan(mc, s -> FxGoto.id(s).equals("garage_roof"), RADIUS, 2, 8)) {
				if (LEAKS.size() >= MAX) break;
				if (hash(p) % 23 != 0 || !mc.level.getBlockState(p.below()).isAir()) continue;
				long h = hash(p);
				// Period is 30 to 79 ticks and phase is 0 to 96. For a hash of 100 that gives
				// period 30 and phase 3, so the leak drips when game time is 27, 57, 87 and so on.
				LEAKS.add(new long[]{p.getX(), p.getZ(), p.getY(), 30 + h % 50, h % 97});
			}
		}
		long now = mc.level.getGameTime();
		for (long[] l : LEAKS) {
			if ((now + l[4]) % l[3] != 0) continue;
			// Just under the roof block's bottom face.
			double x = l[0] + 0.5, y = l[2] - 0.02, z = l[1] + 0.5;
			PhotonFx.atPoint(PhotonFx.fx("garage/drip", GarageLeaks::drip), x, y, z);
			if (ItbSounds.has("dirty.drip") && mc.player.distanceToSqr(x, y, z) < 10 * 10 && mc.level.getRandom().nextInt(3) == 0)
				mc.level.playLocalSound(x, y - 3, z, ItbSounds.get("dirty.drip"), SoundSource.AMBIENT, 0.35F,
						0.9F + mc.level.getRandom().nextFloat() * 0.2F, false);
		}
	}

	private static FX drip() {
		return Fx.build("garage/drip",
				Fx.emitter("drop").world().duration(2, false).burst(0, 1).life(40, 40).size(0.016, 0.02)
						.gravity(0.6).collide(true).texture("drop").color(Fx.argb(0xD0, 0xB8C0C4))
						.alphaOverLife(1f, 1f, 0f).stretched(3f).alphaBlend().litByLights(2f).dim().pure().max(2));
	}
}
