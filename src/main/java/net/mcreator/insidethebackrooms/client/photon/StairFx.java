package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.world.terrain.StaircaseShape;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;

/** Infinite Staircase ambience: fog that thickens with depth, a held-breath loop from floor 300,
 *  wind while falling, a door hum around floor 100, and a light flare on every floor change. */
@EventBusSubscriber(Dist.CLIENT)
public final class StairFx {
	public static boolean enabled = true;

	private static boolean active;
	private static int tick;
	private static int floor = -1;
	private static int flareAt = -1000;
	private static float fall;

	private static Loop heart, wind, hum;

	private StairFx(){
	}

	/** emissive multiplier: a spike + decay on floor change */
	public static float flare(int f, float partial) {
		// Only the floor the player is on flares; f other than the current floor always gets 1.
		if (!active || f != floor) {
			return 1f;
		}
		float t = tick - flareAt + partial;
		// Peak 2.6 at the change, decaying with a 7-tick time constant, cut off after 40 ticks
		// (about 1.01 by then).
		return t < 0 || t > 40 ? 1f : 1f + 1.6f * (float) Math.exp(-t / 7f);
	}

	/** 1 up to floor 200, falling linearly to 0.5 by floor 400 */
	public static float height(int f) {
		return f <= 200 ? 1f : 1f - 0.5f * Mth.clamp((f - 200) / 200f, 0f, 1f);
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		boolean was = active;
		active = enabled && mc.level != null && mc.player != null
				&& BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.INFINITE_STAIRCASE
				&& PhotonFx.present();
		if (!active) {
			// Fog and loops are released only on the active-to-inactive edge, so other code owning
			// the fog is not reset every tick.
			if (was) {
				LevelFog.scene(null, 1f, 0, 0, 0); // off means OFF: hand the fog back
				stopAll();
				floor = -1;
			}
			return;
		}
		if (mc.isPaused()) {
			return;
		}
		tick++;
		int f = StaircaseShape.floorAt(mc.player.getY());
		if (f != floor) {
			// floor starts at -1, so the first floor read after activation sets the floor without
			// flaring.
			if (floor > 0) {
				flareAt = tick;
			}
			floor = f;
		}
		// fog density rises from floor 200 to floor 400
		LevelFog.scene("infinite_staircase", 1f + 0.9f * Mth.clamp((f - 200) / 200f, 0f, 1f), 0, 0, 0);
		// held breath from floor 300, louder toward floor 400
		float hk = Mth.clamp((f - 300) / 100f, 0f, 1f);
		heart = keep(mc, heart, "stair.held_breath", f >= 300,
				0.25f + 0.5f * hk, 1f, false, 0, 0, 0);
		// wind while falling fast, smoothed over a few ticks
		double vy = mc.player.getDeltaMovement().y;
		fall = Mth.lerp(0.25f, fall, mc.player.onGround() ? 0f
				: (float) Mth.clamp((-vy - 0.5) / 2.5, 0.0, 1.0));
		wind = keep(mc, wind, "stair.fall_wind", fall > 0.02f,
				Math.min(1f, fall * 1.4f), 0.8f + 0.5f * fall, false, 0, 0, 0);
		// door hum at a fixed spot on landing 100, playing within one floor of it
		double angle = Math.toRadians(StaircaseShape.DOOR_A), radius = 5.2;
		hum = keep(mc, hum, "stair.door_hum",
				Math.abs(f - 100) <= 1, 0.55f, 1f, true,
				radius * Math.cos(angle), StaircaseShape.landingY(100) + 1.0, radius * Math.sin(angle));
	}

	private static void stopAll() {
		for (Loop l : new Loop[]{heart, wind, hum}) {
			if (l != null) {
				l.end();
			}
		}
		heart = wind = hum = null;
	}

	private static Loop keep(Minecraft mc, Loop l, String name, boolean on,
			float volume, float pitch, boolean at, double x, double y, double z) {
		if (!on) {
			if (l != null) {
				l.want = 0; // fade out instead of a hard cut
			}
			// A fading loop is kept until it stops itself, so switching back on reuses it instead
			// of starting a second copy.
			return l == null || l.isStopped() ? null : l;
		}
		if (l == null || l.isStopped()) {
			if (!ItbSounds.has(name)) {
				return null;
			}
			l = new Loop(ItbSounds.get(name), at, x, y, z);
			mc.getSoundManager().play(l);
		}
		l.want = volume;
		l.wantPitch = pitch;
		return l;
	}

	/** a looping sound that eases toward a target volume and pitch and stops once faded out */
	private static final class Loop extends AbstractTickableSoundInstance {
		float want;
		float wantPitch = 1f;

		Loop(SoundEvent ev, boolean at, double x, double y, double z) {
			super(ev, SoundSource.AMBIENT, net.minecraft.util.RandomSource.create());
			this.looping = true;
			this.delay = 0;
			// positioned loops attenuate at a fixed spot; the others play relative to the listener
			this.relative = !at;
			this.attenuation = at ? SoundInstance.Attenuation.LINEAR : SoundInstance.Attenuation.NONE;
			// Starts near silent and eases in through tick rather than jumping to full volume.
			this.volume = 0.001f;
			this.x = at ? x : 0;
			this.y = at ? y : 0;
			this.z = at ? z : 0;
		}

		@Override
		public void tick() {
			// Each tick moves volume 8% toward the target, so fade in or out takes a few seconds.
			volume = Mth.lerp(0.08f, volume, want);
			pitch = Mth.lerp(0.2f, pitch, wantPitch);
			if (want <= 0 && volume < 0.01f) {
				stop();
			}
		}

		void end() {
			stop();
		}
	}
}
