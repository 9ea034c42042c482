package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.FXRuntime;
import net.mcreator.insidethebackrooms.client.lite.IMaterial;
import net.mcreator.insidethebackrooms.client.lite.NumberFunction;
import net.mcreator.insidethebackrooms.client.lite.ParticleEmitter;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

import org.joml.Vector3f;

public final class Fx {

	/**
	 * Ten million ticks, long enough that a still emitter never runs out in practice.
	 */
	private static final int STILL = 10_000_000;
	static boolean legacyCircle;

	private Fx() {
	}

	/** Destroys the runtime, if there is one. */
	public static void windDown(FXRuntime runtime) {
		// Null-tolerant so callers can pass a runtime that was never created.
		if (runtime != null)
			runtime.destroy(false);
	}

	/** Our texture convention: the name resolves to assets/insidethebackrooms/textures/fx/. */
	public static Identifier tex(String name) {
		return Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/fx/" + name + ".png");
	}

	public static Identifier id(String path) {
		return Identifier.fromNamespaceAndPath("insidethebackrooms", path);
	}

	public static FX build(String path, Emitter... emitters) {
		FX fx = new FX(path);
		// Null emitters are skipped, so callers can leave optional ones out inline.
		for (Emitter e : emitters)
			if (e != null) fx.add(e.spec);
		return fx;
	}

	public static Emitter emitter(String name) {
		return new Emitter(name);
	}

	/**
	 * The same as emitter(name); it sets nothing extra.
	 */
	public static Emitter pure(String name) {
		return new Emitter(name);
	}

	/**
	 * Builder surface: chained setters mapped onto a {@link ParticleEmitter.Spec}.
	 *
	 * Setters the engine cannot act on yet are accepted and ignored, so call sites
	 * keep reading the same.
	 */
	public static final class Emitter {
		public final ParticleEmitter.Spec spec = new ParticleEmitter.Spec();
		/**
		 * Cfg writes through to this same spec, so panel setters and chained setters share one
		 * state.
		 */
		public final Cfg cfg = new Cfg(spec);

		private Emitter(String name) {
			spec.name = name;
		}

		/** Emit for `ticks` then stop (`loop` false), or loop forever (true). */
		public Emitter duration(int ticks, boolean loop) {
			spec.duration = ticks;
			spec.looping = loop;
			return this;
		}

		/** A still emitter: `count` particles, no rate, an effectively endless one-shot duration. */
		public Emitter still(int count) {
			// At least one particle, even when count is zero or negative. Rate drops to 0 so only
			// the still count spawns.
			spec.still = Math.max(1, count);
			spec.duration = STILL;
			spec.looping = false;
			spec.rate = 0;
			return this;
		}

		/** Cycle period in ticks, between the given minimum and maximum. */
		public Emitter cycle(double minTicks, double maxTicks, boolean pingPong) {
			spec.cycleMin = (float) minTicks;
			spec.cycleMax = (float) maxTicks;
			spec.pingPong = pingPong;
			return this;
		}

		/** Fixed cycle period. */
		public Emitter cycle(double ticks, boolean pingPong) {
			return cycle(ticks, ticks, pingPong);
		}

		/** Ticks simulated ahead before the emitter shows. */
		public Emitter prewarm(int ticks) {
			spec.prewarm = ticks;
			return this;
		}

		/** Emit into world space. */
		public Emitter world() {
			spec.world = true;
			return this;
		}

		public Emitter max(int particles) {
			spec.max = particles;
			return this;
		}

		public Emitter rate(double perTick) {
			spec.rate = (float) perTick;
			return this;
		}

		/** Travel-distance emission: particles per world metre the source moves. */
		public Emitter distance(double blocks) {
			spec.distance = (float) blocks;
			return this;
		}

		public Emitter burst(int time, int count) {
			// Each call appends another burst; repeated bursts are kept, not replaced.
			spec.bursts.add(new int[] { time, count });
			return this;
		}

		public Emitter life(double min, double max) {
			spec.lifeMin = (float) min;
			spec.lifeMax = (float) max;
			return this;
		}

		public Emitter speed(double min, double max) {
			spec.speedMin = (float) min;
			spec.speedMax = (float) max;
			return this;
		}

		/** Size range; clears any card size. */
		public Emitter size(double min, double max) {
			this.spec.sizeMin = (float) min;
			this.spec.sizeMax = (float) max;
			// -1 marks the card size as unset, which size() then falls back from.
			this.spec.cardW = this.spec.cardH = -1;
			return this;
		}

		public Emitter card(double w, double h) {
			spec.cardW = (float) w;
			spec.cardH = (float) h;
			return this;
		}

		/** Size multiplier keys over the particle's life. */
		public Emitter sizeOverLife(float... values) {
			spec.sizeOverLife = values;
			return this;
		}

		/** Height multiplier keys over the particle's life. */
		public Emitter heightOverLife(float... values) {
			spec.heightOverLife = values;
			return this;
		}

		/** Single colour. */
		public Emitter color(int argb) {
			spec.colorA = argb;
			spec.colorRandom = false;
			return this;
		}

		/** Random colour between two. */
		public Emitter color(int argbA, int argbB) {
			spec.colorA = argbA;
			spec.colorB = argbB;
			spec.colorRandom = true;
			return this;
		}

		/** Alpha keys over the particle's life. */
		public Emitter alphaOverLife(float... alphas) {
			spec.alphaOverLife = alphas;
			return this;
		}

		public Emitter rotation(double minDeg, double maxDeg) {
			spec.rotMin = (float) minDeg;
			spec.rotMax = (float) maxDeg;
			return this;
		}

		/** Spin in degrees per second. */
		public Emitter spin(double degPerSecond) {
			spec.spin = (float) degPerSecond;
			return this;
		}

		public Emitter gravity(double g) {
			spec.gravity = (float) g;
			return this;
		}

		/** Collide with blocks, optionally removing the particle on contact. */
		public Emitter collide(boolean removeWhenCollided) {
			spec.collide = true;
			spec.removeOnCollide = removeWhenCollided;
			return this;
		}

		public Emitter drift(double x, double y, double z) {
			spec.driftX = (float) x;
			spec.driftY = (float) y;
			spec.driftZ = (float) z;
			return this;
		}

		/** Radial pull toward the origin plus an orbital swirl. */
		public Emitter pull(double radial, double orbitalY) {
			spec.pullRadial = (float) radial;
			spec.pullOrbital = (float) orbitalY;
			return this;
		}

		/** Noise motion strength and frequency. */
		public Emitter noise(double strength, float frequency) {
			spec.noise = (float) strength;
			spec.noiseFreq = frequency;
			return this;
		}

		/* -- shapes -- */
		public Emitter box(double w, double h, double d) {
			spec.shape = ParticleEmitter.Shape.BOX;
			spec.shapeW = (float) w;
			spec.shapeH = (float) h;
			spec.shapeD = (float) d;
			return this;
		}

		public Emitter sphere(double radius) {
			spec.shape = ParticleEmitter.Shape.SPHERE;
			spec.radius = (float) radius;
			spec.thickness = 1;
			return this;
		}

		public Emitter sphere(double radius, double thickness) {
			spec.shape = ParticleEmitter.Shape.SPHERE;
			spec.radius = (float) radius;
			spec.thickness = (float) thickness;
			return this;
		}

		public Emitter disc(double radius) {
			spec.shape = ParticleEmitter.Shape.DISC;
			spec.radius = (float) radius;
			spec.thickness = 1;
			return this;
		}

		/** All particles on the surface of circle. */
		public Emitter ring(double radius) {
			spec.shape = ParticleEmitter.Shape.RING;
			spec.radius = (float) radius;
			spec.thickness = 0;
			return this;
		}

		public Emitter cone(double radius, double angleDeg) {
			spec.shape = ParticleEmitter.Shape.CONE;
			spec.radius = (float) radius;
			spec.angle = (float) angleDeg;
			return this;
		}

		/** Emitter offset. */
		public Emitter at(double x, double y, double z) {
			spec.atX = (float) x;
			spec.atY = (float) y;
			spec.atZ = (float) z;
			return this;
		}

		/** Initial local rotation in degrees. */
		public Emitter turn(double xDeg, double yDeg, double zDeg) {
			spec.turnX = (float) xDeg;
			spec.turnY = (float) yDeg;
			spec.turnZ = (float) zDeg;
			return this;
		}

		public Emitter texture(String name) {
			spec.texture = name;
			return this;
		}

		/** Marks the particles as glowing; colour and intensity are ignored. */
		public Emitter glow(int rgb, float intensity) {
			// Only the glow flag is kept; rgb and intensity are dropped.
			spec.glow = true;
			return this;
		}

		/** Materials are not supported; the texture is cleared instead. */
		public Emitter material(IMaterial m) {
			spec.texture = "none";
			return this;
		}

		/* -- accepted and ignored -- */
		public Emitter pure() {
			return this;
		}

		public Emitter alphaBlend() {
			return this;
		}

		public Emitter litByLights(float intensity) {
			return this;
		}

		public Emitter emitsLight(float ratio, int maxLights, double intensity, double range,
								  double sourceRadius) {
			return this;
		}

		public Emitter additive() {
			return this;
		}

		public Emitter soft(double distance) {
			return this;
		}

		public Emitter sheet(int columns, int rows, double cyclesPerLife) {
			return this;
		}

		/** Horizontal quad. */
		public Emitter flat() {
			spec.flat = true;
			return this;
		}

		/** Cylindrical billboard that stays upright. */
		public Emitter upright() {
			spec.upright = true;
			return this;
		}

		/** Stretch along velocity. */
		public Emitter stretched(float lengthScale) {
			spec.stretched = true;
			spec.stretch = lengthScale;
			return this;
		}

		public Emitter lit() {
			spec.fullBright = true;
			return this;
		}

		public Emitter dim() {
			spec.fullBright = false;
			return this;
		}

		/* rendering knobs the engine does not carry -- accepted */
		public Emitter solid() { return this; }

		public Emitter cull(boolean cull) {
			return this;
		}

		public Emitter depthTest(boolean test) {
			return this;
		}

		public Emitter depthMask(boolean write) {
			return this;
		}

		public Emitter noGpu() {
			return this;
		}

		public Emitter order(int orderInLayer) {
			return this;
		}

		/** Approximate extent of one particle. */
		public Vector3f size() {
			// A card size wins over sizeMax when set; a card with no height falls back to the
			// width.
			float s = spec.cardW > 0 ? spec.cardW : spec.sizeMax;
			return new Vector3f(s, spec.cardH > 0 ? spec.cardH : s, s);
		}
	}

	/** Config panels mapped onto the spec. */
	public static final class Cfg {
		public final Physics physics;
		public final Rotation rotationOverLifetime;

		Cfg(ParticleEmitter.Spec s) {
			physics = new Physics(s);
			rotationOverLifetime = new Rotation(s);
		}
	}

	public static final class Physics {
		private final ParticleEmitter.Spec s;

		Physics(ParticleEmitter.Spec s) {
			this.s = s;
		}

		public void setFriction(NumberFunction f) {
			// The function is sampled once, at time 0, with a fresh random source, so a random or
			// curved function becomes one fixed value.
			s.friction = f.sample(RandomSource.create(), 0);
		}

		public void setBounceRate(NumberFunction f) {
			s.bounce = f.sample(RandomSource.create(), 0);
		}

		public void setCollidedFriction(NumberFunction f) { /* ignored */ }

		public void setEnable(boolean on) { /* ignored; collision is enabled through collide() */ }
	}

	public static final class Rotation {
		private final ParticleEmitter.Spec s;

		Rotation(ParticleEmitter.Spec s) {
			this.s = s;
		}

		public void setEnable(boolean on) { /* ignored */ }

		public void setRoll(NumberFunction f) {
			s.spinCurve = f;
		}
	}

	/* ---- number builders ---- */

	public static NumberFunction c(double v) {
		return NumberFunction.constant((float) v);
	}

	public static NumberFunction rnd(double a, double b) {
		return NumberFunction.random((float) a, (float) b);
	}

	public static NumberFunction curve(float lower, float upper, float... values) {
		// lower and upper are not passed on; only the keys reach the curve.
		return NumberFunction.curve(values);
	}

	public static int argb(int a, int rgb) {
		// Alpha is masked to 8 bits and RGB to 24, so out-of-range input cannot spill into the
		// other channel; argb(255, 0xA8B0C0) is 0xFFA8B0C0.
		return ((a & 0xFF) << 24) | (rgb & 0xFFFFFF);
	}

	/**
	 * Maps a colour channel to -ln(1 - c), clamped at 0.9 so the result stays finite.
	 */
	public static float fogFar(float c) {
		// Clamped at 0.9 the result tops out near 2.30; c = 0.5 gives about 0.69. A negative c
		// gives a negative value.
		return (float) -Math.log(1.0F - Math.min(c, 0.9F));
	}
}
