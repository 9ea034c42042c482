/*
 * Client-side ambience for the Dirty Backrooms. sink() and land() store start times in game ticks.
 * cameraSink and draw read those times each frame through since(), to lower the first-person
 * camera and paint darkening overlays. The client tick stops the sink and starts a fade from black
 * when the level changes. Inside the Dirty Backrooms it also rescans the area around the player
 * for drip blocks and spawns Drop particles under them. A landing Drop spawns either a Photon
 * ripple or a Splash particle, and calls plink, which shares the soundGap counter with tick to
 * space out drip sounds.
 */
package net.mcreator.insidethebackrooms.client;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.photon.Fx;
import net.mcreator.insidethebackrooms.client.photon.PhotonFx;
import net.mcreator.insidethebackrooms.client.photon.SewerDrips;
import net.mcreator.insidethebackrooms.init.ItbParticles;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterParticleProvidersEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;

/**
 * Client-side ambience of the Dirty Backrooms: the camera sink and landing with their
 * screen darkening, the roof drips, and the particles used by them.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class DirtyAmbience {
	/**
	 * Positions of drip blocks found by the last scan. The list is emptied whenever there is no
	 * level or player, the game is paused or the player is outside the Dirty Backrooms, and it is
	 * rebuilt every 40 ticks.
	 */
	private static final List<BlockPos> DRIPS = new ArrayList<>();
	/**
	 * Looked up on the first tick spent in the Dirty Backrooms and reused afterwards.
	 */
	private static Block dripTile;
	private static Boolean shader;
	/**
	 * scanIn counts ticks down to the next drip scan; it starts at 0, so the first eligible tick
	 * scans at once. soundGap is the number of unpaused ticks before plink may play again.
	 */
	private static int scanIn, soundGap;

	// sink, landing and fade start times in game ticks; -1 while inactive
	private static long sinkStart = -1, landStart = -1, fadeStart = -1;
	/**
	 * Kept at 1 or more so that dividing the elapsed time by it in cameraSink and draw never
	 * divides by zero.
	 */
	private static int sinkLen = 1;
	/**
	 * The level the sink began in. The sink only shows while this is still the current level, and
	 * tick treats a mismatch as a level change.
	 */
	private static ClientLevel sinkLevel;

	private DirtyAmbience() {
	}

	/** Starts the sink, lasting the given number of ticks, in the current level. */
	public static void sink(int ticks) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null)
			return;
		sinkStart = mc.level.getGameTime();
		// Values below 1 are raised to 1, so sink(0) reaches full depth and darkness after a
		// single tick.
		sinkLen = Math.max(1, ticks);
		sinkLevel = mc.level;
	}

	/** Marks the landing at the current game time. */
	public static void land() {
		// Does nothing when there is no level.
		Minecraft mc = Minecraft.getInstance();
		if (mc.level != null)
			landStart = mc.level.getGameTime();
	}

	/** Game ticks since t0 plus the partial tick; {@code -1} without a level or before it has started. */
	private static float since(long t0, float partial) {
		Minecraft mc = Minecraft.getInstance();
		// For example, t0 = 100 at game time 103 with partial 0.4 gives 3.4.
		return mc.level == null || t0 < 0 ? -1 : (mc.level.getGameTime() - t0) + partial;
	}

	/**
	 * Smoothstep after clamping to 0..1: t = 0.25 gives 0.15625 and t = 0.5 gives 0.5.
	 */
	private static float smooth(float t) {
		t = Mth.clamp(t, 0, 1);
		return t * t * (3 - 2 * t);
	}

	/**
	 * How far the camera sinks, in blocks, for this frame. Only in first person; 0 when
	 * neither the sink nor the landing is playing.
	 */
	public static double cameraSink(float partial) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || !mc.options.getCameraType().isFirstPerson())
			return 0;
		double off = 0;
		if (sinkLevel == mc.level && sinkStart >= 0) {
			// smooth clamps t, so once sinkLen ticks have passed the offset stays at 1.78 blocks
			// until tick clears the sink on a level change. Midway, t = 0.5 gives 1.78 × 0.5^1.6 ≈
			// 0.59.
			float t = since(sinkStart, partial) / sinkLen;
			off += 1.78 * Math.pow(smooth(t), 1.6);
		}
		// since returns -1 when no landing was recorded, which the l >= 0 test rejects. The bounce
		// is a half sine over 10 ticks damped by (1 - l/14): at l = 5 it is 0.32 × 1 × 0.643 ≈
		// 0.21, added to any sink offset.
		float l = since(landStart, partial);
		if (l >= 0 && l < 10)
			off += 0.32 * Math.sin(Math.PI * l / 10) * (1 - l / 14);
		return off;
	}

	/**
	 * Screen overlay: darkening with flickering bands while sinking, a fade in from black
	 * after the level changed, and a short dark flash on landing.
	 */
	@SubscribeEvent(priority = EventPriority.LOW)
	public static void draw(RenderGuiEvent.Pre event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null)
			return;
		float partial = event.getPartialTick().getGameTimeDeltaPartialTick(false);
		GuiGraphicsExtractor g = event.getGuiGraphics();
		int w = g.guiWidth(), h = g.guiHeight();
		if (sinkLevel == mc.level && sinkStart >= 0) {
			float t = Mth.clamp(since(sinkStart, partial) / sinkLen, 0, 1);
			// Darkness grows as t^1.4: at t = 0.5 the alpha is about 97 of 255, and it is fully
			// opaque at t = 1.
			float dark = (float) Math.pow(t, 1.4);
			g.fill(0, 0, w, h, ARGB.color(Math.round(dark * 255f), 8, 7, 3));
			// horizontal bands, reseeded every two game ticks
			RandomSource r = RandomSource.create((mc.level.getGameTime() / 2L) * 31L);
			// From 0 up to 9 bands. nextInt(2 + k) returns 0..1+k, so a band is 1 to 2 + k pixels
			// high; at t = 1, k is 14 and bands reach 16 pixels with alpha 140.
			int bands = (int) (t * 9f);
			for (int i = 0; i < bands; i++) {
				int y = r.nextInt(h), bh = 1 + r.nextInt(2 + (int) (t * 14f));
				g.fill(0, y, w, y + bh,
						ARGB.color(Math.round((0.15f + 0.4f * t) * 255f), 58, 50, 18));
			}
		} else if (fadeStart >= 0) {
			float f = since(fadeStart, partial);
			if (f > 30)
				fadeStart = -1;
			else
				g.fill(0, 0, w, h, ARGB.color(Math.round((1 - smooth(f / 30f)) * 255f), 0, 0, 0));
		}
		float l = since(landStart, partial);
		// Drawn over either overlay. The flash starts at alpha 120 and falls linearly to 0 over 6
		// ticks, for example 60 at l = 3.
		if (l >= 0 && l < 6)
			g.fill(0, 0, w, h, ARGB.color(Math.round((1 - l / 6f) * 120f), 0, 0, 0));
	}

	// drips ----------------------------------------------------------------------------------

	@SubscribeEvent
	public static void tick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null) {
			// Dropping the list keeps stale positions from spawning drops in a later level.
			DRIPS.clear();
			return;
		}
		// the level changed: drop the sink and fade in from black
		if (sinkLevel != null && sinkLevel != mc.level) {
			sinkLevel = null;
			sinkStart = -1;
			fadeStart = mc.level.getGameTime();
		}
		// Counting down here, before the dimension return, lets soundGap expire outside the Dirty
		// Backrooms too.
		if (soundGap > 0 && !mc.isPaused())
			soundGap--;
		if (mc.isPaused() || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.DIRTY_BACKROOMS) {
			DRIPS.clear();
			return;
		}
		if (dripTile == null)
			dripTile = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "dirty_roof_drip"));
		BlockPos c = mc.player.blockPosition();
		// The scan covers 29 × 29 columns from 3 below to 8 above the player, which is 10,092
		// block reads every 40 ticks.
		if (--scanIn <= 0) {
			scanIn = 40;
			DRIPS.clear();
			BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
			for (int dx = -14; dx <= 14; dx++)
				for (int dz = -14; dz <= 14; dz++)
					for (int dy = -3; dy <= 8; dy++)
						if (mc.level.getBlockState(p.set(c.getX() + dx, c.getY() + dy, c.getZ() + dz)).is(dripTile))
							DRIPS.add(p.immutable());
		}
		RandomSource r = mc.level.getRandom();
		for (BlockPos d : DRIPS) {
			// Each drip block spawns a drop on about 1 tick in 26, placed within ±0.1 of its
			// centre and just below its bottom face.
			if (r.nextInt(26) != 0)
				continue;
			mc.level.addParticle(ItbParticles.DIRTY_DRIP.get(), d.getX() + 0.5 + (r.nextDouble() - 0.5) * 0.2,
					d.getY() - 0.02, d.getZ() + 0.5 + (r.nextDouble() - 0.5) * 0.2, 0, 0, 0);
		}
	}

	/** Drip sound within 14 blocks of the player, at most one every few ticks. */
	static void plink(double x, double y, double z) {
		Minecraft mc = Minecraft.getInstance();
		// The distance is compared squared, so 196 means 14 blocks. After a sound soundGap becomes
		// 3, which blocks further drips until three unpaused ticks pass.
		if (soundGap > 0 || mc.player == null || mc.player.distanceToSqr(x, y, z) > 14 * 14)
			return;
		SoundEvent s = ItbSounds.get("dirty.drip");
		if (s != null) {
			// Pitch is random between 0.85 and 1.2. When the sound is missing, nothing plays and
			// soundGap stays unchanged.
			mc.level.playLocalSound(x, y, z, s, SoundSource.AMBIENT, 0.45f, 0.85f + mc.level.getRandom().nextFloat() * 0.35f, false);
			soundGap = 3;
		}
	}

	// particles ------------------------------------------------------------------------------

	@SubscribeEvent
	public static void providers(RegisterParticleProvidersEvent event) {
		// Each factory ignores the velocity passed to addParticle; every particle class sets its
		// own motion.
		event.registerSpriteSet(ItbParticles.DIRTY_DRIP.get(),
				sprites -> (type, level, x, y, z, xd, yd, zd, random) -> new Drop(level, x, y, z, sprites));
		event.registerSpriteSet(ItbParticles.DIRTY_SPLASH.get(),
				sprites -> (type, level, x, y, z, xd, yd, zd, random) -> new Splash(level, x, y, z, sprites));
		event.registerSpriteSet(ItbParticles.DIRTY_DUST.get(),
				sprites -> (type, level, x, y, z, xd, yd, zd, random) -> new Mote(level, x, y, z, sprites));
		event.registerSpriteSet(ItbParticles.DIRTY_HAZE.get(),
				sprites -> (type, level, x, y, z, xd, yd, zd, random) -> new Haze(level, x, y, z, sprites));
	}

	/**
	 * What a drop leaves when it lands: a flat ripple ring and a few small drops thrown
	 * off it.
	 */
	static FX dripHit() {
		// Passed to PhotonFx.fx under the same "dirty/drip_hit" key in Drop.tick. It has two
		// emitters: one flat ripple ring and up to three small thrown drops.
		return Fx.build("dirty/drip_hit",
				Fx.emitter("ring").duration(2, false).burst(0, 1)
						.life(9, 9).card(0.08, 0.08).flat().sizeOverLife(0.25f, 1f)
						.color(Fx.argb(150, 0xB0A080))
						.alphaOverLife(0.6f, 0.35f, 0f).texture("ripple").dim().litByLights(2.0f).max(2),
				Fx.emitter("drops").duration(2, false).burst(0, 3)
						.life(6, 12).size(0.012, 0.02).color(Fx.argb(255, 0x6A5A3A))
						.speed(0.6, 1.4).cone(0.01, 40).turn(-90, 0, 0).gravity(0.12)
						.texture("drop").dim().litByLights(2.0f).max(4));
	}

	static final class Drop extends SingleQuadParticle {
		/**
		 * Ticks the drop stays still before falling, 6 to 19. The drop lives at most 120 ticks.
		 */
		private int hang;
		private final boolean water;

		Drop(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
			super(level, x, y, z, sprites.first());
			setSprite(sprites.get(random));
			this.lifetime = 120;
			this.quadSize = 0.022f;
			this.setColor(0.55f, 0.48f, 0.36f);
			this.gravity = 0;
			this.hang = 6 + random.nextInt(14);
			this.xd = this.yd = this.zd = 0;
			hasPhysics = true;
			// in the Sewers a drop also ends where it hits a fluid surface
			this.water = BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.SEWERS;
		}

		@Override
		public void tick() {
			// hangs for a few ticks before it starts to fall
			if (hang-- == 0)
				gravity = 1;
			if (water && gravity > 0) {
				BlockPos at = BlockPos.containing(x, y, z);
				FluidState fluid = level.getFluidState(at);
				// The fluid top is the block's y plus the fluid height. A falling drop below it
				// ends there, handed to SewerDrips when Photon is present or given a splash and a
				// sound otherwise.
				if (!fluid.isEmpty() && y < at.getY() + fluid.getHeight(level, at)) {
					double surface = at.getY() + fluid.getHeight(level, at);
					if (PhotonFx.present())
						SewerDrips.land(Minecraft.getInstance(), x, surface, z, true);
					else {
						level.addParticle(ItbParticles.DIRTY_SPLASH.get(),
								x, surface + 0.03, z, 0, 0, 0);
						plink(x, surface, z);
					}
					remove();
					return;
				}
			}
			super.tick();
			// A falling drop also counts as landed when collision has zeroed its vertical speed.
			// Both ways of landing play the sound.
			if (onGround || (gravity > 0 && yd == 0 && age > 2)) {
				if (PhotonFx.present())
					PhotonFx.atPoint(PhotonFx.fx("dirty/drip_hit", DirtyAmbience::dripHit), x, y + 0.02, z);
				else
					level.addParticle(ItbParticles.DIRTY_SPLASH.get(), x, y + 0.03, z, 0, 0, 0);
				plink(x, y, z);
				remove();
			}
		}

		@Override
		public Layer getLayer() {
			return Layer.TRANSLUCENT;
		}
	}

	/** Short-lived ring that grows and fades where a drop landed. */
	static final class Splash extends SingleQuadParticle {
		Splash(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
			super(level, x, y, z, sprites.first());
			setSprite(sprites.get(random));
			this.lifetime = 5 + random.nextInt(4);
			this.quadSize = 0.04f;
			this.alpha = 0.6f;
			this.gravity = 0;
			hasPhysics = false;
			this.xd = this.yd = this.zd = 0;
		}

		@Override
		public void tick() {
			super.tick();
			// t runs from 0 to 1 over the lifetime, growing the ring from 0.04 to 0.14 while alpha
			// falls from 0.6 to 0. For example, at age 3 of 6 it is 0.09 in size with alpha 0.3.
			float t = (float) age / lifetime;
			this.quadSize = 0.04f + t * 0.1f;
			this.alpha = 0.6f * (1 - t);
		}

		@Override
		public Layer getLayer() {
			return Layer.TRANSLUCENT;
		}
	}

	/** Slowly drifting dust mote that fades in and out. */
	static final class Mote extends SingleQuadParticle {
		Mote(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
			super(level, x, y, z, sprites.first());
			setSprite(sprites.get(random));
			this.lifetime = 100 + random.nextInt(120);
			this.quadSize = 0.012f + random.nextFloat() * 0.014f;
			this.gravity = 0;
			hasPhysics = false;
			this.xd = (random.nextDouble() - 0.5) * 0.004;
			// Subtracting 0.6 instead of 0.5 biases vertical drift downward, to between -0.0012
			// and 0.0008 per tick.
			this.yd = (random.nextDouble() - 0.6) * 0.002;
			this.zd = (random.nextDouble() - 0.5) * 0.004;
			this.alpha = 0;
		}

		@Override
		public void tick() {
			super.tick();
			float t = (float) age / lifetime;
			// Alpha ramps over the first and last 20% of life and peaks at 0.55; at t = 0.1 it is
			// 0.275.
			this.alpha = 0.55f * Mth.clamp(Math.min(t / 0.2f, (1 - t) / 0.2f), 0, 1);
			// A small random nudge each tick makes the horizontal drift wander.
			xd += (random.nextDouble() - 0.5) * 0.0006;
			zd += (random.nextDouble() - 0.5) * 0.0006;
		}

		@Override
		public Layer getLayer() {
			return Layer.TRANSLUCENT;
		}
	}

	/** Large, faint haze sprite that fades in and out while slowly rotating. */
	static final class Haze extends SingleQuadParticle {
		private final float peak;

		Haze(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
			super(level, x, y, z, sprites.first());
			setSprite(sprites.get(random));
			this.lifetime = 160 + random.nextInt(140);
			this.quadSize = 1.6f + random.nextFloat() * 2.2f;
			// Peak alpha is between 0.06 and 0.13.
			this.peak = 0.06f + random.nextFloat() * 0.07f;
			this.gravity = 0;
			hasPhysics = false;
			this.xd = (random.nextDouble() - 0.5) * 0.008;
			this.zd = (random.nextDouble() - 0.5) * 0.008;
			this.yd = 0;
			this.roll = this.oRoll = random.nextFloat() * Mth.TWO_PI;
			float g = 0.55f + random.nextFloat() * 0.08f;
			this.setColor(g, g * 0.95f, g * 0.78f);
			this.alpha = 0;
		}

		@Override
		public void tick() {
			super.tick();
			float t = (float) age / lifetime;
			// Same fade shape as Mote, but it ramps over 30% of the lifetime at each end.
			this.alpha = peak * Mth.clamp(Math.min(t / 0.3f, (1 - t) / 0.3f), 0, 1);
			// Copying roll into oRoll before advancing it lets rendering blend the two across the
			// frame, giving a steady 0.0012 radians per tick.
			this.oRoll = roll;
			this.roll += 0.0012f;
		}

		@Override
		public Layer getLayer() {
			return Layer.TRANSLUCENT;
		}
	}
}
