package net.mcreator.insidethebackrooms.client.lite;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * ITB Lite's particle emitter node: spawns {@link LiteParticle}s from an authored {@link Spec}, riding the runtime root's transform. Motion is authored in
 * blocks/second and converted to the engine's blocks/tick here, once.
 */
public final class ParticleEmitter implements IFXObject {

    /** A shape samples a spawn point in emitter space and a base velocity direction. */
    public enum Shape {DOT, BOX, SPHERE, DISC, RING, CONE}

    /**
     * The authored look and emission settings. Emitter-node units are blocks; speeds are blocks/second.
     */
    public static final class Spec {
        public String name;
        /** Length of one emission pass in ticks. */
        public int duration = 100;
        public boolean looping = true;
        /** Number of still particles bound to the emitter; above 0 it replaces normal emission. */
        public int still;
        /** Cycle length range in ticks: above 0 a particle's {@code t} follows a repeating cycle drawn from [cycleMin, cycleMax] instead of its lifetime. */
        public float cycleMin = -1f;
        /** Upper bound of the cycle length range. */
        public float cycleMax = -1f;
        /** The cycle rises to its peak and falls back instead of restarting. */
        public boolean pingPong;
        /** On first sight, ticks of emission to pre-populate, so a steady stream starts full. */
        public int prewarm;
        public boolean world;
        /** Cap on living particles. */
        public int max = 500;
        /** Particles per tick. */
        public float rate;
        /** Blocks the root travels per extra particle; 0 = off. */
        public float distance;
        /** {tick, count} pairs: {@code count} particles at that tick of each pass. */
        public final List<int[]> bursts = new ArrayList<>();
        public float lifeMin = 40f, lifeMax = 40f;
        /** blocks/second */
        public float speedMin, speedMax;
        public float sizeMin = 0.2f, sizeMax = 0.2f;
        /** Card width and height; when set they replace the size range. */
        public float cardW = -1f, cardH = -1f;
        public float[] sizeOverLife;
        public float[] heightOverLife;
        public float[] alphaOverLife;
        /** ARGB colours; colorRandom picks a blend of the two per particle, otherwise colorA is used. */
        public int colorA = 0xFFFFFFFF, colorB;
        public boolean colorRandom;
        /** degrees */
        public float rotMin, rotMax;
        /** deg/second */
        public float spin;
        public float gravity;
        /** Collides with blocks. */
        public boolean collide;
        /** Removed on contact with a solid instead of bouncing. */
        public boolean removeOnCollide;
        public float friction = 1f;
        public float bounce;
        /** Constant drift, blocks/second, per axis. */
        public float driftX, driftY, driftZ;
        /** Outward pull, blocks/second. Negative pulls inward, towards the emitter's point. */
        public float pullRadial;
        /** Orbital pull about the emitter's Y axis, growing with the distance from it. */
        public float pullOrbital;
        public float noise;
        public float noiseFreq = 1f;
        public Shape shape = Shape.DOT;
        /** Box size, blocks. */
        public float shapeW, shapeH;
        public float shapeD, radius;
        /** Rotation of the spawn shape in degrees, applied to points and directions at spawn. */
        public float turnX, turnY, turnZ;
        /** Fraction of the radius spawns are spread over; 1 fills the volume. */
        public float thickness = 1f;
        /** Cone spread in degrees off +Y. */
        public float angle;
        /** The emitter's offset from the root, blocks. */
        public float atX, atY, atZ;
        public String texture = "glow_soft";
        public boolean glow;
        public boolean fullBright;
        /** Lies flat on the horizontal plane. */
        public boolean flat;
        public boolean upright;
        /** Uses the streak form of the sprite and turns only about the world Y axis. */
        public boolean stretched;
        public float stretch = 1f;
        /** Spin rate in degrees per second, sampled every tick against {@code t}; replaces {@code spin} when set. */
        public NumberFunction spinCurve;

        /** The sprite name: a stretched particle uses the streak form of its texture. */
        public String sprite() {
            return stretched ? LiteSprites.streakOf(texture) : texture;
        }
    }

    private final Spec spec;
    /** Live particles; the cap counts them. */
    private final List<LiteParticle> living = new ArrayList<>();
    private final FXRuntime runtime;
    /** Still particles only. */
    private final List<LiteParticle> stills = new ArrayList<>();
    /** Root position at the last tick, for the distance tally; NaN until the first sample, which only sets it. */
    private final Vector3f lastPos = new Vector3f(Float.NaN, 0, 0);
    /** Emission clock in ticks. */
    private int age;
    /** Particles owed to the rate and distance tallies, fractions included. */
    private float carry;

    /** False stops emission and drops the still particles. */
    private boolean active = true;
    private boolean removed;
    /** Whether the still particles have been spawned; cleared on re-activation so they are born again. */
    private boolean stillsBorn;
    /** Whether the prewarm has run. */
    private boolean prewarmed;

    ParticleEmitter(Spec spec, FXRuntime runtime) {
        this.spec = spec;
        this.runtime = runtime;
    }

    /** The emitter's look; live, its particles read it every tick. */
    public Spec spec(){return this.spec;}
    @Override public String getName(){return this.spec.name;}
    public boolean isSelfActive(){return this.active;}

    /** false removes the still particles, true lets the next tick spawn them again. */
    public void setSelfActive(boolean on) {
        this.active=on;
        // Stills are removed from the engine and from the list; other living particles run out on
        // their own.
        if (!on) for (LiteParticle p : this.stills) p.remove();
        if (!on) this.stills.clear();
        // Re-armed: the stills are gone, born again.
        if (on) this.stillsBorn = false;
    }

    // Interface stubs: the emitter follows the runtime root.
    @Override public void updatePos(Vector3f p){}
    @Override public void updateRotation(Quaternionf r){}
    @Override public void updateScale(Vector3f s){}
    @Override public Vector3f getPosition(){return this.runtime.root.pos;}

    @Override
    public void remove(boolean force) {
        this.removed = true;
        // Without force the emitter only stops; its particles keep living until they expire.
        if (force) {
            for (LiteParticle p : this.living) p.remove();
            this.living.clear();
            this.stills.clear();
        }
    }

    boolean doneEmitting() {
        // An inactive emitter counts as done, so alive() lets it go once its particles are gone.
        if (this.removed||!this.active) return true;

        // Still particles never finish emitting.
        if (this.spec.still>0) return false;
        return !this.spec.looping && this.age>=this.spec.duration;}

    /** Removes the still particles; true when no particles remain. */
    private boolean dropStills() {
        for (LiteParticle p : this.stills) p.remove();
        this.stills.clear();
        this.living.removeIf(p->!p.isAlive());
        return this.living.isEmpty();
    }

    /**
     * Whether the runtime should keep the emitter: while particles live or while it still emits. When {@code dropStills} is set the emitter is winding
     * down: its still particles are dropped and only the rest count.
     */
    boolean alive(boolean dropStills) {
        this.living.removeIf(p->!p.isAlive());
        if (!this.living.isEmpty()) {
            // Only the wind-down drops stills here; the per-tick check must not.
            return !(dropStills && this.spec.still>0 && this.dropStills());
        }
        // With no living particles a wind-down always releases the emitter.
        return !dropStills && !this.doneEmitting();
    }

    void tick(ClientLevel level, boolean dropStills) {
        this.living.removeIf(p->!p.isAlive());
        if (this.removed || !this.active) return;
        // Winding down: free particles run out, the stills go now.
        if (dropStills) {
            if (this.spec.still>0)this.dropStills();
            return;
        }
        // No shipped art, no particles: nothing is spawned that cannot be drawn.
        if (!LiteSprites.drawable(this.spec.sprite())) return;
        RandomSource r = level.getRandom();

        if (this.spec.still>0) {
            this.stills.removeIf(p->!p.isAlive());
            if (!this.stillsBorn) {
                this.stillsBorn=true;
                // A still whose sprite is missing is not created, so fewer than spec.still may
                // exist and they are not retried.
                for (int i = 0; i<this.spec.still ; i++) this.spawn(level, r, true);
            }
            // Re-seat each still particle at the current anchor so root motion carries it.
            for (LiteParticle p : this.stills) p.follow(this.anchor(p.local));
            return;
        }
        // On first sight, pre-populate a steady stream with particles of random age.
        if (!this.prewarmed) {
            this.prewarmed=true;
            if (this.spec.prewarm>0&&this.spec.rate>0) {
                // Fills at most one lifetime's worth: rate 2 with prewarm 100 and lifeMax 40
                // spawns 80, capped by max.
                int n = Math.min(this.spec.max,Math.round(this.spec.rate*Math.min(this.spec.prewarm,this.spec.lifeMax)));
                for (int i = 0; i<n&&this.living.size()<this.spec.max; i++) {
                    LiteParticle p = this.spawn(level, r, false);
                    // Random ages spread the prewarmed particles across their lives so they do not
                    // all expire together.
                    if (p!=null)p.advance(r.nextInt(Math.max(1, (int)this.spec.lifeMin)));
                }
            }
        }
        // A non-looping pass has ended.
        if (!this.spec.looping&&this.age>=this.spec.duration) return;
        // Position within the current pass.
        int t = this.spec.looping&&this.spec.duration>0?this.age%this.spec.duration:this.age;
        // Bursts: each lands once per pass.
        for (int[]b : this.spec.bursts) if (b[0]==t) for (int i = 0; i<b[1]&&this.living.size()<this.spec.max; i++)this.spawn(level, r, false);
        // Credit the rate every tick, and the distance the root moved.
        this.carry+=this.spec.rate;
        if (this.spec.distance>0) {
            Vector3f p = this.runtime.root.pos;
            // The first sample only records the position, so a spawn does not count the jump from
            // NaN to the root.
            if (!Float.isNaN(this.lastPos.x)) this.carry+=p.distance(this.lastPos)/this.spec.distance;
            this.lastPos.set(p);
        }
        // The fraction below 1 carries over: rate 0.25 spawns one particle every fourth tick.
        while (this.carry >= 1 && this.living.size()<this.spec.max) {
            this.carry -= 1;
            this.spawn(level, r, false);
        }
        // Drop a backlog left by the cap, so a stall is not paid back as a late burst.
        if (this.carry>4) this.carry=0;
        this.age++;
    }

    /** Emitter-local point to world: offset, scaled, rotated and moved with the root. */
    Vector3f anchor(Vector3f local) {
        FXRuntime.Root root = this.runtime.root;
        // Offset is added before scaling, so the emitter offset atX/Y/Z scales with the root as
        // well.
        Vector3f v = new Vector3f(local).add(this.spec.atX,this.spec.atY,this.spec.atZ).mul(root.scale);
        root.rotation.transform(v);
        return v.add(root.pos);
    }

    /** Spawns one particle, speed converted from blocks/second to blocks/tick; {@code local} binds it to the emitter as a still particle. */
    private LiteParticle spawn(ClientLevel level, RandomSource r, boolean local) {
        Vector3f at = new Vector3f();
        Vector3f dir = new Vector3f(0, 1, 0);
        switch (this.spec.shape) {
            case BOX -> at.set((r.nextFloat() - 0.5f) * this.spec.shapeW,(r.nextFloat() - 0.5f)*this.spec.shapeH,(r.nextFloat() - 0.5f)*this.spec.shapeD);
            case SPHERE -> {
                dir.set(r.nextFloat() * 2 - 1,r.nextFloat() * 2 - 1,r.nextFloat() * 2 - 1);
                if (dir.lengthSquared()<1.0E-6f) dir.set(0, 1, 0);
                dir.normalize();
                // thickness 0 keeps spawns on the surface; 1 fills the volume.
                float rr = this.spec.radius*(1-this.spec.thickness * r.nextFloat());
                at.set(dir).mul(rr);
            }
            case DISC, RING -> {
                float a = r.nextFloat()*6.2831855f;

                // A ring, or a disc without thickness, spawns on the circle itself.
                float rr = this.spec.shape==Shape.RING||this.spec.thickness<=0?this.spec.radius:this.spec.radius*(float)Math.sqrt(1-this.spec.thickness*r.nextFloat());
                dir.set(Mth.cos(a),0,Mth.sin(a));
                at.set(dir).mul(rr);
            }
            case CONE -> {
                // Base points fill a disc; directions spread up to angle degrees off +Y.
                float a = r.nextFloat()*6.2831855f;
                // Square root again gives uniform area density over the cone's base disc.
                float rr =this.spec.radius*(float)Math.sqrt(r.nextFloat());
                at.set(Mth.cos(a)*rr,0,Mth.sin(a)*rr);
                float spread = (float)Math.toRadians(this.spec.angle)*r.nextFloat();
                // The spread leans along the same angle a as the base point, so directions flare
                // outward from the axis.
                dir.set(Mth.cos(a)*Mth.sin(spread),Mth.cos(spread),Mth.sin(a)*Mth.sin(spread));
            }
            default -> {
            }
        }
        // The spawn shape's own rotation turns points and directions alike.
        if (this.spec.turnX!=0||this.spec.turnY!=0||this.spec.turnZ!=0) {
            Quaternionf q = new Quaternionf().rotateXYZ((float) Math.toRadians(this.spec.turnX), (float) Math.toRadians(this.spec.turnY), (float) Math.toRadians(this.spec.turnZ));
            q.transform(at);
            q.transform(dir);
        }
        Vector3f world = this.anchor(at);
        // Directions get only the root's rotation, not its scale or position.
        Vector3f vel = new Vector3f(this.runtime.root.rotation.transform(new Vector3f(dir)));
        float speed = this.spec.speedMin + (this.spec.speedMax - this.spec.speedMin) * r.nextFloat();
        vel.mul(speed / 20f);
        LiteParticle p = LiteParticle.create(level, this.spec, world, vel, r, local ? at : null, this);
        if (p == null) return null;
        Minecraft.getInstance().particleEngine.add(p);
        this.living.add(p);
        if(local) this.stills.add(p);
        return p;
    }

    // Linear curve over t in [0,1] with evenly spaced points; 1 when there are none.
    public static float over(float[] values, float t) {
        // Null or empty curves give 1 so an unset over-life curve leaves the value unscaled.
        if (values==null||values.length==0) return 1f;
        if (values.length==1) return values[0];
        float x = Mth.clamp(t, 0, 1)* (values.length - 1);
        // i is capped at length - 2 so t = 1 reads the last segment at its end instead of past the
        // array.
        int i = Math.min(values.length - 2, (int)x);
        return Mth.lerp(x - i,values[i],values[i+1]);
    }
}
