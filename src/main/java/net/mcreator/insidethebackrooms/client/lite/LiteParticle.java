package net.mcreator.insidethebackrooms.client.lite;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.SingleQuadParticle;
import net.minecraft.client.renderer.state.level.QuadParticleRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * One emitter particle: a quad whose look is a cheap function of normalised age {@code t = age/lifetime} (or the cycle phase for
 * {@code cycleMin/Max}).
 */
public final class LiteParticle extends SingleQuadParticle {

    /** Lays the quad flat on the horizontal plane; roll then spins it about its normal. */
    private static final Quaternionf FLAT = new Quaternionf().rotateX((float) (Math.PI / 2));

    /** The emitter's authored look, shared with the emitter and read every tick. */
    private final ParticleEmitter.Spec spec;
    /** The emitter that owns this particle; its anchor is the centre of the radial and orbital pulls. */
    private final ParticleEmitter owner;
    /** Authored-space offset a still particle rides, rotated and scaled with the root each frame; null for the others. */
    final Vector3f local;
    /**
     * True for a particle bound to its emitter: it rides {@link #local} instead of moving, and never dies of age; the emitter removes it when it drops
     * its stills, or when it is deactivated or removed.
     */
    private final boolean still;
    /** Whether {@code t} follows a repeating cycle instead of the lifetime. */
    private final boolean cyclic;
    /** Size drawn at spawn, a card's two axes averaged (the quad has a single quadSize). */
    private final float size;
    /** The colour's alpha, held separately so alphaOverLife scales it. */
    private final float baseAlpha;
    /** Base spin rate, rad/tick; the optional {@link ParticleEmitter.Spec#spinCurve} replaces it. */
    private final float spinPerTick;
    /** Constant per-tick drift, blocks/tick (authored blocks/second / 20). */
    private final float dx;
    /** Constant per-tick drift, blocks/tick (authored blocks/second / 20). */
    private final float dy;
    /** Constant per-tick drift, blocks/tick (authored blocks/second / 20). */
    private final float dz;
    /** Cycle length in ticks for a cyclic particle; 0 otherwise. */
    private final int cycle;

    private LiteParticle(ClientLevel level, ParticleEmitter.Spec spec, Vector3f at, Vector3f vel, RandomSource r, Vector3f local, TextureAtlasSprite sprite, ParticleEmitter owner) {
        super(level, at.x, at.y, at.z, sprite);
        this.spec = spec;
        this.owner = owner;
        this.local = local == null ? null : new Vector3f(local);
        // A still particle rides its emitter and never dies of age.
        still = local != null;
        cyclic = spec.cycleMin > 0;
        // A cycle shorter than 2 ticks is raised to 2, so the phase division below never sees a
        // zero or one-tick cycle.
        cycle = cyclic ? Math.max(2, Math.round(spec.cycleMin + (spec.cycleMax - spec.cycleMin) * r.nextFloat())) : 0;
        // Stills get the largest lifetime so age alone never retires them; free particles live at
        // least one tick even when lifeMin and lifeMax round to 0.
        lifetime = still ? Integer.MAX_VALUE : Math.max(1, Math.round(spec.lifeMin + (spec.lifeMax - spec.lifeMin) * r.nextFloat()));

        // Size: the card's two axes win (their mean, the quad keeps one), else the scalar range.
        float s = spec.cardW > 0 ? (spec.cardW + spec.cardH) * 0.5f : spec.sizeMin + (spec.sizeMax - spec.sizeMin) * r.nextFloat();
        // Floors the size at 0.004 so a zero or negative authored size still yields a visible,
        // non-degenerate quad.
        size = Math.max(0.004f, s);
        // quadSize is a half-extent, so a size of 0.4 draws a quad 0.4 blocks across.
        quadSize = size * 0.5f;
        xd = vel.x;
        yd = vel.y;
        zd = vel.z;
        dx = spec.driftX / 20f;
        dy = spec.driftY / 20f;
        dz = spec.driftZ / 20f;
        gravity = spec.gravity;
        friction = spec.friction;
        hasPhysics = spec.collide && !still; // a still particle that rides the emitter is never moved
        int c = spec.colorRandom ? lerpColor(spec.colorA, spec.colorB, r.nextFloat()) : spec.colorA;
        // Only the RGB bytes go to setColor; alpha is kept apart so alphaOverLife can scale it
        // each tick.
        setColor(((c >> 16) & 0xFF) / 255f, ((c >> 8) & 0xFF) / 255f, (c & 0xFF) / 255f);
        // Unsigned shift keeps the top byte positive: 0x80FFFFFF gives 128/255, about 0.5.
        baseAlpha = (c >>> 24) / 255f;
        alpha = baseAlpha * ParticleEmitter.over(spec.alphaOverLife, 0f);
        roll = oRoll = (float) Math.toRadians(spec.rotMin + (spec.rotMax - spec.rotMin) * r.nextFloat());
        spinPerTick = (float) Math.toRadians(spec.spin) / 20f;
        // Collision box capped at 0.2 blocks.
        setSize(Math.min(0.2f, size), Math.min(0.2f, size));
    }

    /**
     * Spawns one particle, or null when the material has no sprite. {@code local} is non-null for a particle that stays with its emitter, the offset it
     * rides.
     */
    static LiteParticle create(ClientLevel level, ParticleEmitter.Spec spec, Vector3f at, Vector3f vel, RandomSource r, Vector3f local, ParticleEmitter owner) {
        TextureAtlasSprite sprite = LiteSprites.sprite(spec.sprite(), r);
        if (sprite == null) return null; // no sprite: draw nothing rather than a missing-texture quad
        return new LiteParticle(level, spec, at, vel, r, local, sprite, owner);
    }

    /** Per-channel lerp; exact at 0 and 1, so a single colour (a == b) is returned unchanged. */
    private static int lerpColor(int a, int b, float t) {
        // Each channel is lerped on its own; mixing the packed ints whole would carry between
        // bytes.
        int aa = (int) Mth.lerp(t, a >>> 24, b >>> 24);
        int rr = (int) Mth.lerp(t, (a >> 16) & 0xFF, (b >> 16) & 0xFF);
        int gg = (int) Mth.lerp(t, (a >> 8) & 0xFF, (b >> 8) & 0xFF);
        int bb = (int) Mth.lerp(t, a & 0xFF, b & 0xFF);
        return (aa << 24) | (rr << 16) | (gg << 8) | bb;
    }

    /** Normalised life in [0,1] (or the cycle phase, ping-ponged when asked) this frame. */
    private float t(float partial) {
        if (cyclic) {
            // Example: cycle 40, age 50, partial 0 gives u = 10/40 = 0.25; ping-pong turns that
            // into 0.5, peaking at u = 0.5.
            float u = ((age + partial) % cycle) / cycle;
            return spec.pingPong ? 1f - Math.abs(2f * u - 1f) : u;
        }
        // A non-cyclic still stays at t = 0, since its lifetime is effectively endless.
        return still ? 0f : Mth.clamp((age + partial) / lifetime, 0f, 1f);
    }

    /** Moves a still particle to {@code p}, keeping its previous position for interpolation. */
    void follow(Vector3f p) {
        xo = x;
        yo = y;
        zo = z;
        setPos(p.x, p.y, p.z);
    }

    /** Fast-forwards the particle's age by {@code ticks} without simulating the gap, capped below its lifetime. */
    void advance(int ticks) {
        // Capped at lifetime - 1 so a prewarmed particle survives at least its next tick instead
        // of vanishing at once.
        age = Math.min(lifetime - 1, age + ticks);
    }

    @Override
    public void tick() {
        // Spin turns every tick: the curve's rate or the constant one, deg/s converted to rad/tick.
        oRoll = roll;
        // Both forms are authored in degrees per second, so the value is turned into radians and
        // divided by 20 ticks.
        roll += spec.spinCurve != null
                ? (float) Math.toRadians(spec.spinCurve.sample(random, t(0f))) / 20f
                : spinPerTick;
        // Alpha follows alphaOverLife.
        alpha = baseAlpha * ParticleEmitter.over(spec.alphaOverLife, t(0f));
        // Stills update spin and alpha too, but skip motion and the age-based removal below.
        if (still) {
            // Bound to its emitter: it never moves by itself and never dies of age; the emitter re-seats it.
            age++;
            return;
        }
        xo = x;
        yo = y;
        zo = z;
        // The check uses the age before increment, so a particle is ticked through age lifetime -
        // 1 and removed on the tick after.
        if (age++ >= lifetime) {
            remove();
            return;
        }
        // 0.04 per tick is the engine's usual gravity step; gravity 1 matches a vanilla falling
        // particle.
        yd -= 0.04 * gravity;
        // Pulls toward or around the emitter, blocks/second, added to this tick's move only.
        double px = 0, py = 0, pz = 0;
        if (owner != null && (spec.pullRadial != 0f || spec.pullOrbital != 0f)) {
            Vector3f c = owner.anchor(new Vector3f());
            double rx = x - c.x, ry = y - c.y, rz = z - c.z;
            double len = Math.sqrt(rx * rx + ry * ry + rz * rz);
            // Below 0.001 blocks the direction to the anchor is undefined, so the radial pull is
            // skipped rather than dividing by almost zero.
            if (len > 0.001) {
                px += rx / len * spec.pullRadial / 20;
                py += ry / len * spec.pullRadial / 20;
                pz += rz / len * spec.pullRadial / 20;
            }
            // (-rz, rx) is perpendicular to the offset in the horizontal plane, so its size grows
            // with distance from the anchor.
            px += -rz * spec.pullOrbital / 20;
            pz += rx * spec.pullOrbital / 20;
            // A particle that reaches the emitter's centre is removed.
            if (len < 0.15) {
                remove();
                return;
            }
        }
        double ox = x, oy = y, oz = z;
        double mx = xd + dx + px, my = yd + dy + py, mz = zd + dz + pz;
        move(mx, my, mz);
        // removeOnCollide: the particle dies when it lands or does not receive the motion it asked for.
        if (hasPhysics && spec.removeOnCollide && (onGround || Math.abs(x - ox - mx) > 1e-4 || Math.abs(y - oy - my) > 1e-4 || Math.abs(z - oz - mz) > 1e-4)) {
            remove();
            return;
        }
        // Bounce only reverses a downward speed, so a particle already rising off the ground keeps
        // its motion.
        if (onGround && spec.bounce > 0f && yd < 0) yd = -yd * spec.bounce;
        // Friction damps only the particle's own velocity; drift and pulls are added fresh each
        // tick and never decay.
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    /** The quad size scaled by {@code sizeOverLife}. */
    public float getQuadSize(float partial) {
        return quadSize * ParticleEmitter.over(spec.sizeOverLife, t(partial));
    }

    /** fullBright and glow draw at full brightness, ignoring the world's light. */
    @Override
    protected int getLightCoords(float partial) {
        // 15728880 is the packed light value for full block and sky light.
        return spec.fullBright || spec.glow ? 15728880 : super.getLightCoords(partial);
    }

    /** {@code flat} lays the quad horizontal with the roll applied about its normal; otherwise the default camera-facing quad is drawn. */
    @Override
    public void extract(QuadParticleRenderState state, Camera camera, float partial) {
        if (spec.flat) {
            Quaternionf q = new Quaternionf(FLAT);
            // The roll is interpolated between ticks so the flat quad turns smoothly between
            // frames.
            if (roll != 0) q.rotateZ(Mth.lerp(partial, oRoll, roll));
            extractRotatedQuad(state, camera, q, partial);
        } else {
            super.extract(state, camera, partial);
        }
    }

    public FacingCameraMode getFacingCameraMode() {
        // upright and stretched quads turn only about the world Y axis; the rest face the camera fully.
        return spec.upright || spec.stretched ? FacingCameraMode.LOOKAT_Y : FacingCameraMode.LOOKAT_XYZ;
    }

    public Layer getLayer() {
        // Drawn in the translucent layer while alpha is below 1, otherwise in the opaque layer.
        return alpha < 1f ? Layer.TRANSLUCENT : Layer.OPAQUE;
    }
}
