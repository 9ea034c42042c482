/*
 * Spawns drifting ground mist in the City That Never Sleeps level on the client, and defines the
 * particle that draws it. Each client tick in that dimension, onClientTick places a few particles
 * around the player at ground height, unless a shader pack is active. The cached shaderCheck flag
 * is refreshed every 64 game ticks through a reflective API lookup. Each Puff picks a random
 * lifetime, size, drift and tint once, then fades its alpha in and out and grows its quad over its
 * life.
 */
package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbParticles;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterParticleProvidersEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.levelgen.Heightmap;

@EventBusSubscriber(Dist.CLIENT)
public final class CityMist {
	private CityMist() {
	}

	/**
	 * Particles attempted per client tick, so up to 60 per second at 20 ticks per second.
	 */
	private static final int PER_TICK = 3;

	/**
	 * Null means not yet checked; the cached value keeps the reflective lookup to once every 64
	 * ticks.
	 */
	private static Boolean shaderCheck;

	// Looks up Iris through reflection so the mod runs without it installed
	static boolean shaderPackInUse() {
		try {
			Class<?> api = Class.forName("net.irisshaders.iris.api.v0.IrisApi");
			Object inst = api.getMethod("getInstance").invoke(null);
			return (boolean) api.getMethod("isShaderPackInUse").invoke(inst);
		} catch (Throwable ignored) {
			// Any failure, such as the class or method being absent, counts as no shader pack, so
			// mist still spawns.
			return false;
		}
	}

	@SubscribeEvent
	public static void providers(RegisterParticleProvidersEvent event) {
		// The spawn velocity arguments are ignored; Puff sets its own drift.
		event.registerSpriteSet(ItbParticles.CITY_MIST.get(), sprites -> (type, level, x, y, z, xd, yd, zd, random) -> new Puff(level, x, y, z, sprites));
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null || mc.isPaused())
			return;
		if (BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.CITY_THAT_NEVER_SLEEPS)
			return;
		// Re-check the shader pack state every 64 ticks
		if ((mc.level.getGameTime() & 63) == 0L || shaderCheck == null)
			shaderCheck = shaderPackInUse();
		if (shaderCheck)
			return;

		RandomSource random = mc.level.getRandom();
		double px = mc.player.getX();
		double pz = mc.player.getZ();
		for (int i = 0; i < PER_TICK; i++) {
			double angle = random.nextDouble() * Math.PI * 2.0;
			// The square root biases samples outward so mist spreads more evenly over the area
			// instead of clustering at the player; distance runs from 3 to 41 blocks.
			double dist = 3.0 + Math.sqrt(random.nextDouble()) * 38.0;
			double x = px + Math.cos(angle) * dist;
			double z = pz + Math.sin(angle) * dist;
			int ground = mc.level.getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, Mth.floor(x), Mth.floor(z));
			// Columns with no blocking surface above the level floor are skipped, so a tick can
			// spawn fewer than three puffs.
			if (ground <= mc.level.getMinY() + 1)
				continue;
			// The product of two uniforms favours low values: a height between 0.3 and 3.8 above
			// ground, e.g. 0.5 × 0.5 × 3.5 gives ground + 1.175.
			double y = ground + 0.3 + random.nextDouble() * random.nextDouble() * 3.5;
			mc.level.addParticle(ItbParticles.CITY_MIST.get(), x, y, z, 0.0, 0.0, 0.0);
		}
	}

	static final class Puff extends SingleQuadParticle {
		private final float peak;
		private final float grow;

		Puff(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
			super(level, x, y, z, sprites.first());
			setSprite(sprites.get(random));
			// Lifetime falls between 180 and 339 ticks.
			this.lifetime = 180 + random.nextInt(160);
			this.quadSize = 2.2f + random.nextFloat() * 2.8f;
			// Final size multiplier between 1.0 and 1.5, applied gradually by getQuadSize.
			this.grow = 1.0f + random.nextFloat() * 0.5f;
			// Maximum alpha between 0.10 and 0.20, reached only in the middle of life.
			this.peak = 0.10f + random.nextFloat() * 0.10f;
			this.gravity = 0.0f;
			this.hasPhysics = false;
			this.xd = 0.010 + random.nextDouble() * 0.012;
			this.zd = (random.nextDouble() - 0.5) * 0.012;
			this.yd = (random.nextDouble() - 0.5) * 0.002;
			this.roll = this.oRoll = random.nextFloat() * (float) (Math.PI * 2.0);
			float shade = 0.62f + random.nextFloat() * 0.06f;
			setColor(shade, shade + 0.03f, shade + 0.09f);
			// Starts invisible; tick raises alpha from here.
			this.alpha = 0.0f;
		}

		@Override
		public void tick() {
			super.tick();
			float progress = (float) this.age / this.lifetime;
			// Fade in over the first 30% of life and out over the last 30%
			float fade = Math.min(1.0f, Math.min(progress / 0.3f, (1.0f - progress) / 0.3f));
			this.alpha = this.peak * Mth.clamp(fade, 0.0f, 1.0f);
			// Saving the old roll before adding keeps the rendered rotation interpolating smoothly
			// between ticks.
			this.oRoll = this.roll;
			this.roll += 0.0015f;
		}

		@Override
		public float getQuadSize(float partial) {
			// Size grows linearly from quadSize to quadSize × grow; with quadSize 3 and grow 1.4,
			// halfway through it is 3.6.
			return this.quadSize * (1.0f + (this.grow - 1.0f) * Mth.clamp((this.age + partial) / this.lifetime, 0.0f, 1.0f));
		}

		@Override
		public Layer getLayer() {
			// The translucent layer is needed for the partial alpha to show.
			return Layer.TRANSLUCENT;
		}
	}
}
