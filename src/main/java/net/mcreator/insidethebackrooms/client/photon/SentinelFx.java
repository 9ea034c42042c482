/*
 * Registers, once, an entity effect for the Sentinel with two glow cards, an eye glow and a faint
 * haze further ahead, which the update callback turns on and off.
 */
package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.entity.itb.SentinelEntity;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

/**
 * The Sentinel's eye: a small red lens glow at its head that flares while it hunts, with a faint
 * scanning haze in front of it.
 */
public final class SentinelFx {
	public static boolean enabled = true;
	private static boolean registered;

	private SentinelFx() {
	}

	public static void init() {
		if (registered) return;
		registered = true;
		EntityFx.register("sentinel", new EntityFx.Recipe() {
			@Override
			public FX build() {
				return Fx.build("entity/sentinel",
						Fx.emitter("eye").still(1).at(0.14, 0, 0).card(0.08, 0.08).texture("glow_soft").glow(0xFF2010, 2f)
								.color(Fx.argb(255, 0xFF3020)).additive().lit().max(2),
						Fx.emitter("scan").still(1).at(0.6, -0.1, 0).card(0.9, 0.5).texture("glow_soft").glow(0xFF2010, 0.5f)
								.color(Fx.argb(50, 0xFF3020)).additive().soft(0.5).dim().max(2));
			}

			@Override
			public Vector3f offset(Entity e) {
				// The effect sits 0.05 below the origin the effect system uses.
				return new Vector3f(0f, -0.05f, 0f);
			}

			@Override
			public boolean look() {
				return true;
			}

			@Override
			public void update(Entity e, EntityFx.Follower f) {
				// The entity counts as hunting when itbSpecial(1f) is above 0.5. The eye shows
				// whenever enabled is set, the haze only while also hunting, and a non-Sentinel
				// never hunts.
				boolean hunting = e instanceof SentinelEntity s && s.itbSpecial(1f) > 0.5f;
				f.active("eye", enabled);
				f.active("scan", enabled && hunting);
			}
		});
	}
}
