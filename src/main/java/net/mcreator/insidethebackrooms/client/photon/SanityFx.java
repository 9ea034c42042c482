/*
 * Sanity-related particle hooks. vanish plays a one-shot burst of dark motes through PhotonFx at a
 * mob, building the effect by id from a supplier.
 */
package net.mcreator.insidethebackrooms.client.photon;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

/** Sanity particle effects. */
public final class SanityFx {
	private SanityFx() {
	}

	/** Debug switches. */
	public static boolean showMask, showCards;

	public static void frame(float partial) {}

	public static void wall(Vec3 at, Direction face, float w, float h, int ticks, int group) {
	}

	/** A short burst of dark motes around a vanishing mob. */
	public static void vanish(Mob mob) {
		// A null mob produces no effect.
		if (mob == null) return;
		// The burst is centred at 60% of the mob's bounding-box height, so a 2-block-tall mob gets
		// it 1.2 blocks above its feet.
		PhotonFx.atPoint(PhotonFx.fx("sanity/vanish", () -> Fx.build("sanity/vanish",
				Fx.pure("motes").world().duration(4, false)
						.burst(0, 40)
						.box(0.6, 1.6, 0.6).at(0, -0.6, 0)
						.life(14, 30).speed(0.10, 0.60).size(0.03, 0.06).drift(0, 0.35, 0)
						.texture("mote").color(Fx.argb(255, 0x0E0B10), Fx.argb(255, 0x2A2230))
						.max(60))),
				mob.getX(), mob.getY() + mob.getBbHeight() * 0.6, mob.getZ());
	}
}
