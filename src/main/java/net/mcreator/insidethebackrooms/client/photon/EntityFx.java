/*
 * Attaches client-side particle effects to nearby modded creatures and fires one-shot effects on
 * some of their deaths, state changes and sounds. Each client tick, onClientTick drops followers
 * whose entity died, was removed, moved past 56 blocks or whose effect ended; every tenth tick it
 * starts a Follower for each registered entity type within 48 blocks. A Follower owns one effect
 * runtime, moves its root to the entity every frame, and once per tick lets its Recipe switch
 * emitters and rescale. The running map and runningIn level are shared static state that stop()
 * clears, and no followers appear until register() has filled the recipe table. Clump step and
 * roar sounds place splats and breath at the nearest clump.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.FXEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.IFXObject;
import net.mcreator.insidethebackrooms.client.lite.ParticleEmitter;
import net.mcreator.insidethebackrooms.entity.itb.ClumpEntity;
import net.mcreator.insidethebackrooms.entity.itb.DeathmothEntity;
import net.mcreator.insidethebackrooms.entity.itb.ItbCreature;
import net.mcreator.insidethebackrooms.entity.itb.SkinStealerEntity;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Per-entity effect presets, keyed by entity type and built under the
 * definition name "entity/&lt;entity id&gt;". Each preset declares its
 * emitters; a follower keeps them attached to the entity and the recipe
 * toggles glows and emitters every tick.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class EntityFx {

    /**
     * Strategy for one entity type: build() supplies the effect definition once per name, the
     * other hooks shape placement and per-tick behaviour of each Follower that uses it.
     */
    public interface Recipe {

        FX build();

        /**
         * Added to the entity's eye position by the follower; it is read once, when the Follower
         * is constructed, so later changes in entity size are not picked up.
         */
        default Vector3f offset(Entity e) {
            return new Vector3f();
        }

        /**
         * When true the follower turns both the offset and the root rotation with the entity's
         * horizontal look direction every frame.
         */
        default boolean look() {
            return false;
        }

        /**
         * Runs once per tick from the root object's tick callback, only while the entity is alive
         * and the runtime has not ended.
         */
        default void update(Entity e, Follower f) {}

        /**
         * Called by onClientTick only when the entity died or was removed while still within 56
         * blocks, never when it was dropped for distance.
         */
        default void gone(Entity e, Follower f) {}
    }

    /**
     * Read by the scp_106 recipe on every update, so flipping it takes effect on the next tick
     * without restarting followers.
     */
    public static boolean sewerSlime = true;

    /**
     * Filled by register(); an empty table makes onClientTick skip the spawn pass entirely.
     */
    private static final Map<EntityType<?>, Recipe> RECIPES = new HashMap<>();
    /**
     * One follower per entity; the containsKey check in onClientTick keeps an entity from getting
     * a second follower while its first is tracked.
     */
    private static final Map<Entity, Follower> running = new HashMap<>();
    /**
     * The level the followers were started in; a different client level stops them all before
     * anything else runs.
     */
    private static Level runningIn;
    /**
     * Counts unpaused ticks so the entity scan runs only when it reaches a multiple of 10.
     */
    private static int tick;

    /**
     * Looks the id up in the mod's own namespace; if the registry yields null the recipe is
     * silently not stored.
     */
    public static void register(String entityId, Recipe recipe) {
        EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath(
                "insidethebackrooms", entityId));
        if (type != null) RECIPES.put(type, recipe);
    }

    /**
     * Effect executor bound to one entity: start() creates the runtime, the tick hook runs the
     * recipe, the frame hook keeps the root on the entity.
     */
    public static final class Follower extends FXEffectExecutor {

        public final Entity entity;
        public final Recipe recipe;
        /**
         * Recipe offset captured at construction, relative to the eye position.
         */
        private final Vector3f local;
        /**
         * Emitters by name, filled in start(); two emitters with the same name leave only the last
         * one reachable.
         */
        private final Map<String, ParticleEmitter> emitters = new HashMap<>();
        /**
         * Last applied uniform scale factor, compared against to avoid redundant rescaling.
         */
        private float scaleAll = 1f;
        /**
         * Free scratch state for recipes; the skin stealer uses flag to latch its reveal, while
         * memo holds the smiler's last lit level and the deathmoth's last handled bump tick.
         */
        public boolean flag;
        public float memo;

        Follower(FX fx, Level level, Entity entity, Recipe recipe) {
            super(fx, level);
            this.entity = entity;
            this.recipe = recipe;
            this.local = recipe.offset(entity);
        }

        @Override
        public void start() {
            // Runtime must exist before the emitter scan and the root placement below; emit comes
            // last so the first particles spawn at the entity rather than at the origin.
            resetFinishedNotification();
            runtime = fx.createRuntime(true);
            for (IFXObject o : runtime.getObjects().values()) {
                if (o instanceof ParticleEmitter pe) emitters.put(pe.getName(), pe);
            }
            IFXObject root = runtime.getRoot();
            root.updatePos(anchor(1f));
            root.updateRotation(turn());
            root.updateScale(scale);
            runtime.emit(this, delay);
        }

        private Quaternionf turn() {
            // Without look the configured rotation is returned as a copy so callers can mutate it
            // freely.
            if (!recipe.look()) return new Quaternionf(rotation);
            Vec3 look = entity.getLookAngle();
            // Yaw comes from the horizontal look vector about Y; the look vector's y component is
            // passed directly as the Z angle.
            return new Quaternionf(rotation).rotateXYZ(0f,
                    (float) Math.atan2(-look.z, look.x), (float) look.y);
        }

        /**
         * Interpolated eye position plus the local and executor offsets, with the horizontal
         * offset rotated into the entity's facing when look() is set.
         */
        private Vector3f anchor(float partial) {
            Vec3 eye = entity.getEyePosition(partial);
            Vector3f off = new Vector3f(local).add(offset);
            if (recipe.look()) {
                Vec3 look = entity.getLookAngle();
                // Local +x is treated as forward: looking along +z gives yaw -π/2, cos 0, sin -1,
                // so an offset (0.12, 0, 0) becomes (0, 0, 0.12), 0.12 ahead of the eyes.
                double yaw = Math.atan2(-look.z, look.x);
                float fx = (float) (off.x * Math.cos(yaw) + off.z * Math.sin(yaw));
                float fz = (float) (-off.x * Math.sin(yaw) + off.z * Math.cos(yaw));
                off.set(fx, off.y, fz);
            }
            return new Vector3f((float) eye.x + off.x, (float) eye.y + off.y, (float) eye.z + off.z);
        }

        @Override
        public void updateFXObjectTick(IFXObject fxObject) {
            // Every object of the runtime gets this callback; only the root acts, so the recipe
            // runs once per tick.
            if (runtime == null || fxObject != runtime.root) return;
            if (!entity.isAlive() || entity.isRemoved()) {
                // A forced death destroys the runtime at once; otherwise it is handed to
                // Fx.windDown instead of being cut off.
                if (forcedDeath) runtime.destroy(true);
                else Fx.windDown(runtime);
                return;
            }
            if (!runtimeEnded()) recipe.update(entity, this);
        }

        @Override
        public void updateFXObjectFrame(IFXObject fxObject, float partialTicks) {
            // Per-frame placement with partialTicks keeps the effect smooth between ticks; a dead
            // entity leaves the root where it last was.
            if (runtime == null || fxObject != runtime.root || !entity.isAlive()) return;
            runtime.root.updatePos(anchor(partialTicks));
            if (recipe.look()) runtime.root.updateRotation(turn());
        }

        /**
         * False before start() and after the runtime dies, which is what makes onClientTick drop
         * the follower.
         */
        public boolean alive() {
            return runtime != null && runtime.isAlive();
        }

        /**
         * atOnce destroys immediately; otherwise the runtime goes through Fx.windDown.
         */
        public void stop(boolean atOnce) {
            if (runtime == null) return;
            if (atOnce) runtime.destroy(true);
            else Fx.windDown(runtime);
        }

        public ParticleEmitter emitter(String name) {
            return emitters.get(name);
        }

        public void glow(String name, int rgb, float intensity) {
            ParticleEmitter pe = emitters.get(name);
        }

        public void active(String name, boolean on) {
            ParticleEmitter pe = emitters.get(name);
            // setSelfActive is only called on an actual change, so recipes can call this every
            // tick with the same value.
            if (pe != null && pe.isSelfActive() != on) pe.setSelfActive(on);
        }

        public void scaleAll(float s) {
            // Changes of 0.001 or less are ignored, and nothing is stored before a runtime exists;
            // the factor multiplies the base scale, so 0.7 turns scale (1,1,1) into (0.7,0.7,0.7).
            if (Math.abs(s - scaleAll) <= 0.001f || runtime == null) return;
            scaleAll = s;
            runtime.root.updateScale(new Vector3f(scale).mul(s));
        }
    }

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        // Without the particle library nothing is tracked or started.
        if (!PhotonFx.present()) return;
        Minecraft mc = Minecraft.getInstance();
        // No level or player, such as at the title screen, tears down every follower.
        if (mc.level == null || mc.player == null) { stop(); return; }
        if (mc.level != runningIn) {
            stop();
            runningIn = mc.level;
        }
        // Pausing freezes both pruning and the tick counter.
        if (mc.isPaused()) return;
        Iterator<Map.Entry<Entity, Follower>> it = running.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<Entity, Follower> e = it.next();
            Entity ent = e.getKey();
            // 56 blocks for dropping but 48 for starting leaves a band where a follower neither
            // starts nor stops, so an entity hovering near one edge does not flicker on and off.
            boolean far = ent.distanceToSqr(mc.player) > 56 * 56;
            if (!ent.isAlive() || ent.isRemoved() || far || !e.getValue().alive()) {
                // gone() fires only for a real death or removal nearby, so death effects never
                // play for an entity merely out of range.
                if ((!ent.isAlive() || ent.isRemoved()) && !far) e.getValue().recipe.gone(ent, e.getValue());
                // Far followers are destroyed at once; dead nearby ones wind down. An already
                // finished runtime is not touched.
                if (e.getValue().alive()) e.getValue().stop(far);
                it.remove();
            }
        }
        // Example: spawning runs on tick values 10, 20, 30, and so on; ticks in between only
        // prune.
        if (++tick % 10 != 0 || RECIPES.isEmpty()) return;
        for (Entity ent : mc.level.entitiesForRendering()) {
            Recipe recipe = RECIPES.get(ent.getType());
            if (recipe == null || running.containsKey(ent) || !ent.isAlive()) continue;
            if (ent.distanceToSqr(mc.player) > 48 * 48) continue;
            // Definition name is "entity/" plus the type's registry path, and recipe::build is the
            // supplier used for that name; a null FX skips the entity until the next scan.
            FX fx = PhotonFx.fx("entity/"
                    + BuiltInRegistries.ENTITY_TYPE.getKey(ent.getType()).getPath(), recipe::build);
            if (fx == null) continue;
            Follower f = new Follower(fx, mc.level, ent, recipe);
            f.start();
            running.put(ent, f);
        }
    }

    /**
     * Destroys every follower at once and forgets the level, so the next tick re-records whatever
     * level is current.
     */
    public static void stop() {
        for (Follower f : running.values()) f.stop(true);
        running.clear();
        runningIn = null;
    }

    // ---------------------------------------------------------------------
    // Recipes
    // ---------------------------------------------------------------------

    private static float special(Entity e) {
        // Creatures of type ItbCreature report their special state at partial tick 1; every other
        // entity counts as 0.
        return e instanceof ItbCreature h ? h.itbSpecial(1f) : 0f;
    }

    /**
     * One-shot dissolve played where a smiler disappears: dark ash, a drifting bright grin and a
     * few smoke cards, all bursting at tick 0 over a 10-tick run.
     */
    private static FX smilerGone() {
        return Fx.build("entity/smiler_gone",
                Fx.emitter("ash").world().duration(10, false).burst(0, 220)
                        .life(25, 60).size(0.008, 0.025).box(0.45, 1.7, 0.45).at(0, 0.95, 0)
                        .speed(0.05, 0.4).noise(0.05, 0.8f).drift(0, 0.15, 0).gravity(0.002)
                        .color(Fx.argb(255, 0x0A0A0C)).alphaOverLife(1f, 1f, 0.7f, 0f)
                        .texture("mote").alphaBlend().litByLights(0.6f).dim().pure().max(260),
                Fx.emitter("grin").world().duration(10, false).burst(0, 36)
                        .life(40, 90).size(0.006, 0.014).box(0.4, 0.12, 0.1).at(0, 1.68, 0)
                        .speed(0.01, 0.08).noise(0.03, 0.5f).drift(0, 0.05, 0)
                        .color(Fx.argb(255, 0xFFFFFF)).texture("glow_soft")
                        .glow(0xFFFDF2, 1.5f).alphaOverLife(1f, 1f, 0.5f, 0f)
                        .additive().lit().pure().max(40),
                Fx.emitter("smoke").world().duration(10, false).burst(0, 5)
                        .life(40, 80).size(0.5, 0.9).box(0.4, 1.4, 0.4).at(0, 0.9, 0)
                        .drift(0, 0.12, 0).color(Fx.argb(120, 0x0C0A0A))
                        .alphaOverLife(0f, 0.6f, 0f).texture("haze_card").alphaBlend()
                        .soft(0.4).dim().pure().max(6));
    }

    /**
     * Fills RECIPES; types the registry cannot resolve are skipped by register(String, Recipe), so
     * only resolved ones ever get followers.
     */
    public static void register() {
        register("smiler", new Recipe() {
            @Override
            public FX build() {
                return Fx.build("entity/smiler",
                        Fx.emitter("eye_l").still(1).at(0.12, 0, -0.10)
                                .card(0.09, 0.09).texture("glow_soft").glow(0xFFFFF0, 3f)
                                .color(Fx.argb(255, 0xFFFFFF)).additive().lit().max(2),
                        Fx.emitter("eye_r").still(1).at(0.12, 0, 0.10)
                                .card(0.09, 0.09).texture("glow_soft").glow(0xFFFFF0, 3f)
                                .color(Fx.argb(255, 0xFFFFFF)).additive().lit().max(2),
                        Fx.emitter("teeth").still(1).at(0.12, -0.16, 0)
                                .card(0.50, 0.12).texture("glow_soft").glow(0xFFFFF0, 2f)
                                .color(Fx.argb(230, 0xFFFFFF)).additive().lit().max(2),
                        // cycle() drives the alpha curve over the loop
                        Fx.emitter("halo").still(1).cycle(58, true)
                                .alphaOverLife(0.5f, 0.7f, 1f).at(0.08, -0.06, 0)
                                .card(0.9, 0.7).texture("glow_soft").glow(0xE8E8D8, 0.5f)
                                .color(Fx.argb(60, 0xFFFFFF)).additive().soft(0.5).dim().max(2),
                        Fx.emitter("wisps").world().box(0.4, 1.4, 0.4).at(0, -0.8, 0).rate(0.7)
                                .life(20, 40).size(0.25, 0.5).drift(0, 0.25, 0)
                                .noise(0.04, 0.6f).color(Fx.argb(90, 0x0E0C0C))
                                .alphaOverLife(0f, 0.8f, 0f).texture("haze_card")
                                .alphaBlend().soft(0.3).dim().pure().max(40));
            }

            @Override
            public Vector3f offset(Entity e) {
                // Cancels the eye height added by anchor, placing the root at 80% of the bounding
                // box: height 2.0 and eye 1.7 give -0.1, so the face sits 1.6 above the feet.
                return new Vector3f(0, e.getBbHeight() * 0.8f - e.getEyeHeight(), 0);
            }

            @Override
            public boolean look() {
                return true;
            }

            @Override
            public void update(Entity e, Follower f) {
                // the special state dims the face glow, hides the halo and shrinks the face
                float lit = Math.max(0, Math.min(1, special(e)));
                // Example: special 0.75 gives lit 0.75 and k 0.25; the halo turns off, wisps turn
                // on, scale becomes 0.7 and memo keeps 0.75.
                float k = 1f - lit;
                f.glow("eye_l", 0xFFFFF0, 3f * k);
                f.glow("eye_r", 0xFFFFF0, 3f * k);
                f.glow("teeth", 0xFFFFF0, 2f * k);
                f.active("halo", lit < 0.5f);
                f.active("wisps", lit > 0.05f);
                f.scaleAll(0.6f + 0.4f * k);
                // Stored so gone() can judge the state the smiler was in when it vanished.
                f.memo = lit;
            }

            @Override
            public void gone(Entity e, Follower f) {
                // dissolves only if it left while its special state was high
                if (f.memo < 0.6f) return;
                // Needs memo of at least 0.6; the effect plays at the entity's feet position, then
                // TightFx.jolt receives the same spot.
                PhotonFx.atPoint(PhotonFx.fx("entity/smiler_gone", EntityFx::smilerGone),
                        e.getX(), e.getY(), e.getZ());
                TightFx.jolt(e.position());
            }
        });

        register("skin_stealer", new Recipe() {
            @Override
            public FX build() {
                return SkinFx.follow();
            }

            @Override
            public boolean look() {
                return true;
            }

            @Override
            public void update(Entity e, Follower f) {
                // Before transformation the flecks run; after it, drips and breath replace them.
                boolean revealed = e instanceof SkinStealerEntity ss && ss.isTransformed();
                f.active("flecks", !revealed);
                f.active("drips", revealed);
                f.active("breath", revealed);
                // eye glow strength from where the current form's eyes sit
                float[] at = revealed ? SkinFx.RAW_EYES : SkinFx.EYES;
                Vec3 look = e.getLookAngle();
                // at[0] is a distance along the look vector and at[1] a vertical shift, giving the
                // point whose lighting TellFx.shine rates.
                Vec3 eyes = e.getEyePosition().add(look.scale(at[0]))
                        .add(0, at[1], 0);
                float k = TellFx.shine(e, eyes);
                float glow = 3f * k;
                // Only one eye pair carries glow at a time: the disguised pair before the reveal,
                // the raw pair after it.
                f.glow("eye_l", 0xC2EC78, revealed ? 0f : glow);
                f.glow("eye_r", 0xC2EC78, revealed ? 0f : glow);
                f.glow("reye_l", 0xC2EC78, revealed ? glow : 0f);
                f.glow("reye_r", 0xC2EC78, revealed ? glow : 0f);
                // flag latches the reveal so the tear burst, grading pulse and shake fire once per
                // transformation, and resetting it when the form reverts allows another.
                if (revealed && !f.flag) {
                    f.flag = true;
                    // Entities that arrive already transformed, within their first 5 ticks, or
                    // that transform more than 32 blocks away only set the latch.
                    if (e.tickCount > 5 && e.distanceToSqr(
                            Minecraft.getInstance().player) < 32 * 32) {
                        PhotonFx.atPoint(PhotonFx.fx("event/skin_tear", SkinFx::tear),
                                e.getX(), e.getY(), e.getZ());
                        BackroomsLevel skinLv = BackroomsLevel.byDimension(
                                Minecraft.getInstance().level.dimension());
                        // Grading is based on the current backrooms level's key, falling back to
                        // "garages" when the dimension maps to no level.
                        LevelGrade.pulse("skin_tear", LevelGrade.base(
                                skinLv != null ? skinLv.key : "garages")
                                .gain(1.3f), 4, 10);
                        // Raises the shake to at least 8 without lowering a stronger one already
                        // running.
                        ClientState.shake = Math.max(ClientState.shake, 8);
                    }
                } else if (!revealed) f.flag = false;
            }
        });

        register("deathmoth", new Recipe() {
            @Override
            public FX build() {
                return Fx.build("entity/deathmoth",
                        Fx.emitter("scales").world().duration(20, true).rate(0.5).life(30, 70)
                                .size(0.01, 0.02).box(0.8, 0.2, 0.5).color(Fx.argb(255, 0x9A9080))
                                .gravity(0.01).noise(0.02, 0.8f).texture("mote").additive()
                                .dim().litByLights(3f).max(60),
                        Fx.pure("shed").world().duration(20, true).rate(1.5).life(20, 50)
                                .size(0.008, 0.016).box(0.7, 0.15, 0.45).color(Fx.argb(255, 0x9A9080))
                                .gravity(0.012).noise(0.03, 0.9f)
                                .alphaOverLife(1f, 1f, 0.6f, 0f).texture("mote")
                                .additive().dim().litByLights(3f).max(90));
            }

            @Override
            public void update(Entity e, Follower f) {
                // Extra shedding runs only while the moth is an aggressive Mob.
                f.active("shed", e instanceof Mob m && m.isAggressive());
                // each fresh bump sends one burst of scales
                if (e instanceof DeathmothEntity m
                        && m.bumpTick > f.memo && m.tickCount - m.bumpTick < 6) {
                    // Example: bumpTick 100 at tickCount 103 with memo 0 fires once and stores
                    // 100; next tick bumpTick is not above memo, so no repeat. A bump older than 6
                    // ticks is never played.
                    f.memo = m.bumpTick;
                    EntityFx.mothBump(e);
                }
            }
        });

        register("clump", new Recipe() {
            @Override
            public FX build() {
                Fx.Emitter sweat = Fx.pure("sweat").world().duration(20, true).rate(0.15)
                        .life(16, 28).size(0.020, 0.034).ring(1.25).at(0, -0.12, 0)
                        .gravity(0.61).collide(true)
                        .color(Fx.argb(150, 0xE8D0C6)).texture("drop").alphaBlend()
                        .dim().litByLights(2.2f).max(30);
                // Friction is set on the built config because the builder chain has no call for
                // it.
                sweat.cfg.physics.setFriction(Fx.c(0.96));
                // mucus trail laid by distance travelled, not by time
                Fx.Emitter trail = Fx.pure("trail").world().rate(0)
                        .distance(0.42).disc(1.05).at(0, -0.735, 0)
                        .life(600, 1200).size(0.38, 0.8)
                        .sizeOverLife(1f, 1f, 1f, 0.92f, 0.72f, 0.42f, 0f)
                        .flat().rotation(0, 360)
                        .material(PuddleFx.mucus()).alphaBlend()
                        .color(Fx.argb(255, 0xFFFFFF)).dim().cull(false).depthTest(true)
                        .noGpu().order(-1).max(230);
                // Trail precedes sweat in the definition.
                return Fx.build("entity/clump", trail, sweat);
            }

            @Override
            public Vector3f offset(Entity e) {
                // Puts the root 0.75 above the feet, whatever the eye height: the trail's -0.735
                // lands 0.015 above the ground and the sweat ring at 0.63.
                return new Vector3f(0, CLUMP_ROOT - e.getEyeHeight(), 0);
            }

            @Override
            public void update(Entity e, Follower f) {
                // The trail only lays puddles while the clump touches the ground.
                f.active("trail", e.onGround());
            }

            @Override
            public void gone(Entity e, Follower f) {
                // Only a clump that is dead or dying bursts; one removed alive, such as by
                // unloading, leaves quietly.
                if (e instanceof LivingEntity le
                        && le.isDeadOrDying()) EntityFx.clumpBurst(e);
            }
        });

        register("scp_106", new Recipe() {
            @Override
            public FX build() {
                // slime puddles laid by distance travelled
                return Fx.build("entity/scp_106",
                        Fx.pure("slime").world().rate(0).distance(0.4)
                                .life(1200, 1200).size(0.3, 0.6)
                                .sizeOverLife(1f, 1f, 1f, 1f, 1f, 0f)
                                .flat().rotation(0, 360)
                                .material(PuddleFx.slime()).alphaBlend()
                                .color(Fx.argb(255, 0xFFFFFF)).dim().cull(false)
                                .depthTest(true).noGpu().max(240));
            }

            @Override
            public Vector3f offset(Entity e) {
                // just above the feet
                return new Vector3f(0, 0.015f - e.getEyeHeight(), 0);
            }

            @Override
            public void update(Entity e, Follower f) {
                // sewerSlime is a client-side toggle (default on)
                f.active("slime", sewerSlime && e.onGround());
            }
        });
    }

    // ---------------------------------------------------------------------
    // Sound-driven effects
    // ---------------------------------------------------------------------

    /** Size curve: starts at {@code start}, swells to full, holds, then dries to 0 over the last {@code dry} entries. */
    private static float[] swellHoldDry(int n, float start, int dry) {
        // Every entry starts at full size, then the first two and the last dry entries are
        // overwritten; n must be at least 2 and at least dry, or indexing throws.
        float[] v = new float[n];
        Arrays.fill(v, 1f);
        v[0] = start;
        v[1] = start + (1f - start) * 0.7f;
        // Example n=36, start 0.5, dry 4: v[0]=0.5, v[1]=0.85, v[2..31]=1, v[32]=0.75, v[33]=0.5,
        // v[34]=0.25, v[35]=0.
        for (int k = 0; k < dry; k++) v[n - 1 - k] = (float) k / dry;
        return v;
    }

    /**
     * Root height of clump effects above the feet, 0.75; see the clump offset.
     */
    private static final float CLUMP_ROOT = 1.25f - 0.5f;
    private static final Random RND = new Random();

    @SubscribeEvent
    public static void onSound(PlaySoundEvent event) {
        SoundInstance s = event.getSound();
        if (s == null || !PhotonFx.present()) return;
        Identifier id = s.getIdentifier();
        // Only this mod's sounds whose path begins with "entity.clump." pass; others return before
        // any world lookup.
        if (id == null || !id.getNamespace().equals("insidethebackrooms")
                || !id.getPath().startsWith("entity.clump.")) return;
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null
                || mc.player.distanceToSqr(s.getX(), s.getY(), s.getZ()) > 40 * 40) return;
        switch (id.getPath()) {
            case "entity.clump.step" -> clumpSlap(mc, s.getX(), s.getY(), s.getZ());
            case "entity.clump.roar" -> clumpBreath(mc, s.getX(), s.getY(), s.getZ());
            // Other clump sounds are ignored.
            default -> { }
        }
    }

    private static ClumpEntity nearestClump(Minecraft mc, double x, double y, double z,
            double within) {
        ClumpEntity best = null;
        // The query box is a cube of half-size within; starting best at within squared then keeps
        // only clumps inside the sphere, and the strict comparison keeps the first of equally near
        // clumps.
        double bd = within * within;
        for (ClumpEntity c : mc.level.getEntitiesOfClass(ClumpEntity.class,
                new AABB(x - within, y - within, z - within,
                        x + within, y + within, z + within))) {
            double d = c.distanceToSqr(x, y, z);
            if (d < bd && c.isAlive()) { bd = d; best = c; }
        }
        return best;
    }

    /** Burst of scales just in front of the moth's eyes. */
    private static void mothBump(Entity e) {
        // Placed 0.3 blocks along the look vector from the eyes.
        Vec3 at = e.getEyePosition().add(e.getLookAngle().scale(0.3));
        PhotonFx.atPoint(PhotonFx.fx("entity/deathmoth_bump", EntityFx::mothBumpFx), at.x, at.y, at.z);
    }

    private static FX mothBumpFx() {
        var scales = Fx.pure("scales").world().duration(2, false).rate(0)
                .burst(0, 70).life(40, 100).size(0.007, 0.018).sphere(0.30)
                .speed(0.25, 1.1).gravity(0.012).noise(0.04, 0.9f)
                .color(Fx.argb(255, 0xA49A88)).alphaOverLife(1f, 1f, 0.7f, 0f)
                .texture("mote").additive().dim().litByLights(3.2f).max(80);
        // Friction set after building, as the chain offers no call for it.
        scales.cfg.physics.setFriction(Fx.c(0.9));
        var dust = Fx.pure("dust").world().duration(2, false).rate(0)
                .burst(0, 4).life(30, 60).size(0.16, 0.28)
                .sizeOverLife(0.7f, 2.4f).sphere(0.18).speed(0.1, 0.35).gravity(0.004)
                .noise(0.03, 0.6f).rotation(0, 360).spin(15)
                .color(Fx.argb(255, 0x8A8274)).alphaOverLife(0f, 0.07f, 0.03f, 0f)
                .texture("puff").alphaBlend().soft(0.3).dim().litByLights(1.4f).max(6);
        dust.cfg.physics.setFriction(Fx.c(0.88));
        return Fx.build("entity/deathmoth_bump", scales, dust);
    }

    /**
     * On a step sound: two mucus splats on the ground to either side of the
     * nearest grounded clump.
     */
    private static void clumpSlap(Minecraft mc, double x, double y, double z) {
        // A clump farther than 3.5 blocks from the sound, or one in the air, gives no splats.
        ClumpEntity c = nearestClump(mc, x, y, z, 3.5);
        if (c == null || !c.onGround()) return;
        FX fx = PhotonFx.fx("entity/clump_slap", EntityFx::clumpSlapFx);
        // Body yaw in radians; the forward direction is (-sin, cos) on x and z, matching the
        // placement below.
        double yaw = Math.toRadians(c.yBodyRot);
        for (int k = 0; k < 2; k++) {
            // Each splat turns 0.35 to 1.35 radians from forward, first to one side then the
            // other, and lies 1.0 to 1.3 blocks out, so both land ahead of the clump, one on each
            // flank.
            double a = yaw + (k == 0 ? -1 : 1) * (0.35 + RND.nextDouble());
            double r = 1.0 + RND.nextDouble() * 0.3;
            // Raised 0.02 above the clump's feet so the flat spatter does not sink into the floor.
            PhotonFx.atPoint(fx, c.getX() - Math.sin(a) * r, c.getY() + 0.02,
                    c.getZ() + Math.cos(a) * r);
        }
    }

    private static FX clumpSlapFx() {
        var drops = Fx.pure("drops").world().duration(2, false).rate(0).burst(0, 12)
                .life(8, 18).size(0.008, 0.016).cone(0.14, 72).turn(-90, 0, 0)
                .speed(0.8, 2.0).gravity(0.61).collide(true)
                .color(Fx.argb(210, 0xE2CEC6)).texture("drop").alphaBlend()
                .dim().litByLights(2.6f).max(16);
        drops.cfg.physics.setFriction(Fx.c(0.97));
        var spatter = Fx.pure("spatter").world().duration(8, false).rate(0).burst(4, 3)
                .disc(0.42).life(500, 900).size(0.07, 0.16)
                .sizeOverLife(1f, 1f, 1f, 0.7f, 0f).flat().rotation(0, 360)
                .material(PuddleFx.mucus()).alphaBlend()
                .color(Fx.argb(255, 0xFFFFFF)).dim().cull(false).depthTest(true)
                .noGpu().order(-1).max(4);
        // Spatter is listed before drops, and its order -1 is set apart from the drops.
        return Fx.build("entity/clump_slap", spatter, drops);
    }

    /**
     * On a roar sound: vapour and spat droplets in front of the nearest clump,
     * facing along its body yaw.
     */
    private static void clumpBreath(Minecraft mc, double x, double y, double z) {
        // Searches up to 4 blocks; with no clump nearby, or no FX for the name, nothing starts.
        ClumpEntity c = nearestClump(mc, x, y, z, 4.0);
        FX fx = c == null ? null : PhotonFx.fx("entity/clump_breath", EntityFx::clumpBreathFx);
        if (fx == null) return;
        double yaw = Math.toRadians(c.yBodyRot);
        CameraExecutor ex = new CameraExecutor(fx, mc.level, false);
        // Anchored 1.35 blocks ahead of the body at height 0.95, turned by negative yaw about Y so
        // the emitter cones point where the clump faces.
        ex.setOffset(new Vector3f((float) (c.getX() - Math.sin(yaw) * 1.35),
                (float) (c.getY() + 0.95), (float) (c.getZ() + Math.cos(yaw) * 1.35)));
        ex.setRotation(new Quaternionf().rotateY((float) -yaw));
        ex.start();
    }

    private static FX clumpBreathFx() {
        List<Fx.Emitter> e = new ArrayList<>();
        // Two vapour layers, textures smoke_3 and smoke_6, spinning in opposite directions so the
        // plume does not rotate as one piece.
        for (int k = 1; k <= 2; k++) {
            var v = Fx.pure("vapour" + k).world().duration(22, false).rate(0.35)
                    .life(30, 60).size(0.22, 0.32).sizeOverLife(0.5f, 1.6f, 2.6f)
                    .cone(0.14, 24).turn(10, 0, 0).speed(0.90, 1.70).gravity(-0.006)
                    .noise(0.05, 0.9f).rotation(0, 360).spin(k == 1 ? 14 : -14)
                    .color(Fx.argb(255, 0xE8D8D0)).alphaOverLife(0f, 0.10f, 0.05f, 0f)
                    .texture("smoke_" + (k * 3)).additive().soft(0.5).dim()
                    .litByLights(1.5f).max(16);
            // Friction slows the vapour after its fast start.
            v.cfg.physics.setFriction(Fx.c(0.93));
            e.add(v);
        }
        // fast droplets in a narrower cone, falling to the floor
        e.add(Fx.pure("spit").world().duration(14, false).rate(1.2).life(10, 22)
                .size(0.006, 0.012).cone(0.12, 18).turn(10, 0, 0)
                .speed(1.60, 3.20).gravity(0.61).collide(true)
                .color(Fx.argb(200, 0xE6D6CC)).texture("drop").alphaBlend()
                .dim().litByLights(2.4f).max(24));
        // The list is converted to an array because Fx.build takes the emitters as varargs.
        return Fx.build("entity/clump_breath", e.toArray(new Fx.Emitter[0]));
    }

    /** Death burst of a clump, with camera shake when the player is close. */
    private static void clumpBurst(Entity e) {
        // The burst plays at the clump's feet; the mist, spray and fine droplets rise from about
        // 0.9 above them.
        PhotonFx.atPoint(PhotonFx.fx("entity/clump_burst", EntityFx::clumpBurstFx),
                e.getX(), e.getY(), e.getZ());
        Minecraft mc = Minecraft.getInstance();
        // Within 12 blocks the shake is raised to at least 6, never lowered.
        if (mc.player != null && mc.player.distanceToSqr(e) < 12 * 12)
            ClientState.shake = Math.max(ClientState.shake, 6);
    }

    private static FX clumpBurstFx() {
        var spray = Fx.pure("spray").world().duration(3, false).rate(0)
                .burst(0, 170).life(16, 40).size(0.012, 0.034)
                .sphere(1.0, 0.30).at(0, 0.95, 0).speed(1.4, 5.0)
                .gravity(0.61).collide(true)
                .color(Fx.argb(225, 0xB66A66), Fx.argb(240, 0x6E2228))
                .texture("drop").alphaBlend().dim().litByLights(2.4f).max(180);
        // Friction set after building, as elsewhere in this class.
        spray.cfg.physics.setFriction(Fx.c(0.975));
        var fine = Fx.pure("fine").world().duration(3, false).rate(0)
                .burst(0, 120).life(14, 30).size(0.005, 0.010)
                .sphere(1.0, 0.20).at(0, 0.95, 0).speed(2.5, 7.0)
                .gravity(0.61).collide(true)
                .color(Fx.argb(200, 0xC88A84))
                .texture("mote").alphaBlend().dim().litByLights(2.4f).max(130);
        fine.cfg.physics.setFriction(Fx.c(0.95));
        var mist = Fx.pure("mist").world().duration(3, false).rate(0).burst(0, 9)
                .life(60, 120).size(0.6, 1.1).sizeOverLife(0.6f, 1.8f, 2.6f)
                .sphere(0.9).at(0, 0.9, 0).speed(0.3, 1.0).gravity(0.004)
                .noise(0.03, 0.6f).rotation(0, 360).spin(6)
                .color(Fx.argb(255, 0xC8A49E)).alphaOverLife(0f, 0.06f, 0.035f, 0f)
                .texture("smoke_2").additive().soft(0.6).dim()
                .litByLights(1.3f).max(10);
        mist.cfg.physics.setFriction(Fx.c(0.94));
        // floor pool: swells, holds, then dries out
        var pool = Fx.pure("pool").world().duration(4, false).rate(0)
                .burst(2, 1).card(3.20, 3.20).at(0, 0.012, 0)
                .life(3600, 3600).sizeOverLife(swellHoldDry(36, 0.5f, 4))
                .flat().rotation(0, 360).material(PuddleFx.clumpPool())
                .alphaBlend().color(Fx.argb(255, 0xFFFFFF)).dim().cull(false)
                .depthTest(true).noGpu().order(-2).max(2);
        // smaller splats scattered around the pool
        var spatter = Fx.pure("spatter").world().duration(14, false).rate(0)
                .burst(6, 26).disc(2.70).at(0, 0.014, 0).life(1800, 2800)
                .size(0.10, 0.50).sizeOverLife(1f, 1f, 1f, 1f, 0.8f, 0.45f, 0f)
                .flat().rotation(0, 360).material(PuddleFx.clumpPool())
                .alphaBlend().color(Fx.argb(255, 0xFFFFFF)).dim().cull(false)
                .depthTest(true).noGpu().order(-1).max(30);
        // The pool, at order -2, is listed first, ahead of the spatter at order -1, then the
        // airborne mist, spray and fine droplets.
        return Fx.build("entity/clump_burst", pool, spatter, mist, spray, fine);
    }
}
