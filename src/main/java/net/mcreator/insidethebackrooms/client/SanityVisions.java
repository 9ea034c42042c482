/*
 * Runs the client side of the sanity system once per client tick. It reads ClientState.sanity,
 * derives a stage from it, and then drives five steps in order: a heartbeat, HUD glitches and
 * flashes, scare sounds, wall distortions through SanityFx, and client-only mobs that are added
 * directly to the ClientLevel. All state lives in static fields. The visible parts are exposed
 * through getters, and most of that state is reset when the level changes or the player is outside
 * a Backrooms level. The test hooks set testRush to force every countdown to fire on the next
 * tick.
 */
package net.mcreator.insidethebackrooms.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.Sanity;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.photon.PhotonFx;
import net.mcreator.insidethebackrooms.client.photon.SanityFx;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The sanity system's client half. As sanity drops, the picture tears,
 * a heart pounds, scare sounds play, distortions appear on walls (when
 * Photon is present) and client-only phantom mobs show up near the player,
 * vanishing when looked at.
 */
@SuppressWarnings("deprecation")
@EventBusSubscriber(Dist.CLIENT)
public final class SanityVisions {

    /**
     * One shared random source feeds every roll in this class: timers, sizes, spawn spots and
     * sound pitch.
     */
    private static final RandomSource RANDOM = RandomSource.create();
    /**
     * Entity id for the next phantom; it is decremented after each spawn so that no two phantoms
     * share an id.
     */
    private static int nextId = -1_230_241_792;

    // ── Crawl state ─────────────────────────────────────────────
    private static final List<Phantom> PHANTOMS = new ArrayList<>();
    /**
     * Compared by identity each tick so that phantoms and the break counter are dropped whenever
     * the client switches levels, including to or from null.
     */
    private static ClientLevel lastLevel;
    /**
     * Counts only ticks spent unpaused and alive in a Backrooms level; beat, seconds and every
     * countdown are measured against it.
     */
    private static long ticks;

    // ── Visible push state ──────────────────────────────────────
    private static float burst; // 0..1, snaps to 1 with a warning and bleeds out
    /**
     * Sets how fast burst drains: a higher tier makes the burst last longer.
     */
    private static int burstStage; // which warning tier set the burst
    private static int breakTicks; // >0: at 0 sanity and counting
    /**
     * Starts far in the past so that beat() returns 0 until the first real beat.
     */
    private static long beatAt = -1000; // tick of the current heart tap
    private static long nextBeat;
    private static float glitch; // strength of the current HUD glitch
    private static int glitchTicks; // how many ticks it lasts
    /**
     * The countdowns below are in ticks and are only decremented while their stage gate holds.
     */
    private static int glitchIn = 200;
    private static int flash; // ticks left of the current flash
    private static int flashKind; // kind of the current flash, 1..3
    private static int flashIn = 300;
    private static int wallIn = 160;
    private static int phantomIn = 400;
    private static int soundIn = 400;

    private SanityVisions() {
    }

    // ── The level made physical ─────────────────────────────────

    /** 0 at 80 sanity or more, rising to 1 at 0. */
    public static float insanity() {
        // Example: sanity 40 gives (80-40)/80 = 0.5, and sanity 100 gives -0.25, which is clamped
        // to 0.
        return Mth.clamp((80f - ClientState.sanity) / 80f, 0f, 1f);
    }

    public static int stage() {
        // The stage thresholds come from Sanity.stageOf; every gate below compares against this
        // number.
        return Sanity.stageOf(ClientState.sanity);
    }

    /** 1 right after a threshold was crossed, bleeding back to 0. */
    public static float burst() {
        return burst;
    }

    /** The size of the tears: 0..1 over three seconds at 0 sanity. */
    public static float breaking(float partial) {
        // Example: with breakTicks 30 and partial 0.5 the result is 30.5/60 ≈ 0.51; it reaches 1
        // after 60 ticks.
        return breakTicks <= 0 ? 0f : Mth.clamp((breakTicks + partial) / 60f, 0f, 1f);
    }

    /** Current HUD glitch strength, 0 when none. */
    public static float glitch() {
        return glitchTicks > 0 ? glitch : 0f;
    }

    /** 0: none, otherwise the kind (1..3) of the current flash. */
    public static int flash() {
        return flash > 0 ? flashKind : 0;
    }

    /** The heart pulse, 0..1, decaying the throb (soft, double tap like a heart). */
    public static float beat(float partial) {
        // t is the number of ticks since the last beat. After 30 ticks the pulse is treated as
        // finished.
        float t = ticks + partial - beatAt;
        if (t < 0 || t > 30) return 0f;
        float a = (float) Math.exp(-t * 0.45);
        // The second tap starts at 5.6 ticks with height 0.6. At t = 5.6 the first tap has decayed
        // to exp(-2.52) ≈ 0.08, so the max switches to the second tap.
        float b = t > 5.6f ? 0.6f * (float) Math.exp(-(t - 5.6f) * 0.5) : 0f;
        return Math.max(a, b);
    }

    public static float seconds(float partial) {
        // Uses the class's own tick counter, so this clock stops while paused or outside the
        // Backrooms.
        return (ticks + partial) / 20f;
    }

    /** Starts a burst; from stage 2 on it also pulls the next glitch in. */
    public static void onWarning(int stage) {
        burst = 1f;
        burstStage = stage;
        // Pulling glitchIn down to 2 makes the glitch fire on the second following tick on which
        // tears runs at stage 2 or above.
        if (stage >= 2) glitchIn = Math.min(glitchIn, 2);
    }

    // ── Frame: distortion and bloom ────────────────────────────

    @SubscribeEvent
    public static void onFrame(RenderFrameEvent.Pre event) {
        // Without Photon nothing is rendered here; the tick-side logic still runs.
        if (!PhotonFx.present()) return;
        SanityFx.frame(event.getPartialTick().getGameTimeDeltaPartialTick(false));
    }

    // ── Tick: the crawl + triggers the push ────────────────────

    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        LocalPlayer player = mc.player;
        ClientLevel level = mc.level;
        if (level != lastLevel) {
            PHANTOMS.clear(); // the phantoms went away with the old level
            lastLevel = level;
            breakTicks = 0;
        }
        // Pausing freezes every counter, because ticks and all countdowns are advanced below this
        // line.
        if (player == null || level == null || mc.isPaused()) return;
        BackroomsLevel here = BackroomsLevel.byDimension(level.dimension());
        // Outside the Backrooms, dead, spectating or in a cutscene, the phantoms and the visible
        // effects are cleared. The countdowns keep their values and resume when the player
        // returns.
        if (here == null || player.isSpectator() || !player.isAlive() || ClientState.cutscene > 0) {
            clear(level);
            burst = 0;
            breakTicks = 0;
            glitchTicks = 0;
            flash = 0;
            return;
        }
        ticks++;
        float s = ClientState.sanity;
        int stage = stage();
        // The counter only grows while sanity is at or below 0 and warnStage is 7 or more; any
        // other tick restarts it at 0.
        breakTicks = s <= 0 && ClientState.warnStage >= 7 ? breakTicks + 1 : 0;
        // Example: after a stage-2 warning the burst drains 1/40 per tick, so it lasts 2 seconds.
        if (burst > 0) burst = Math.max(0, burst - 1f / (24 + 8 * burstStage));
        // heartbeat runs after breakTicks is updated, so a break switches it to the fast rate on
        // the same tick.
        heartbeat(s, stage);
        tears(stage);
        sounds(player, here, stage);
        walls(level, player, stage);
        phantoms(level, player, here, stage);
        // Cleared after all steps have read it, so a test request forces exactly one round.
        testRush = false;
    }

    private static void heartbeat(float s, int stage) {
        // Silent below stage 4 unless the break is running.
        if (stage < 4 && breakTicks == 0) return;
        // fear is 0 at 42.9 sanity and 1 at 0.
        float fear = Mth.clamp((42.9f - s) / 42.9f, 0f, 1f);
        float bpm = breakTicks > 0 ? 175 : 72 + 80 * fear;
        if (ticks >= nextBeat) {
            beatAt = ticks;
            // 1200 ticks is one minute at 20 ticks per second. Example: fear 0.5 gives 112 bpm, so
            // the next beat comes in round(10.7) = 11 ticks; during a break 175 bpm gives 7 ticks.
            nextBeat = ticks + Math.round(1200f / bpm);
            ClientState.play("sanity.heartbeat", 0.25f + 0.6f * fear);
        }
    }

    private static void tears(int stage) {
        // These countdowns run even below stage 2 so that an effect already started finishes.
        if (glitchTicks > 0) glitchTicks--;
        if (flash > 0) flash--;
        if (stage < 2) return;
        // k is 0 at stage 2, 0.5 at stage 4 and 1 from stage 6 on.
        float k = Math.min(1f, (stage - 2) / 4f);
        if (--glitchIn <= 0 || testRush) {
            // Lasts from 2 up to 4 + 2*stage ticks; at stage 2 that is 2..8.
            glitchTicks = 2 + RANDOM.nextInt(3 + stage * 2);
            // Strength is 0.18..0.33 at k = 0 and 0.48..1.03 at k = 1.
            glitch = 0.18f + 0.3f * k + RANDOM.nextFloat() * (0.15f + 0.4f * k);
            // The base gap shrinks from 520 to 45 ticks and is then scaled by 0.5..1.5; at stage 2
            // the result is 260..779 ticks.
            glitchIn = (int) (Mth.lerp(k, 520f, 45f) * (0.5f + RANDOM.nextFloat()));
            if (RANDOM.nextFloat() < 0.5f) ClientState.play("sanity.glitch", 0.12f + 0.3f * k);
        }
        // Because of the && short-circuit, flashIn is only counted down at stage 6 and above.
        if (stage >= 6 && (--flashIn <= 0 || testRush)) {
            flashKind = 1 + RANDOM.nextInt(3);
            // Kind 1 lasts 2 ticks; kinds 2 and 3 last 3..7 ticks.
            flash = flashKind == 1 ? 2 : 3 + RANDOM.nextInt(5);
            flashIn = 100 + RANDOM.nextInt(260);
        }
    }

    private static void sounds(LocalPlayer player, BackroomsLevel here, int stage) {
        // A level without scare categories gets no sounds and no whispers, and its countdown does
        // not move.
        if (stage < 2 || here.scares.length == 0) return;
        if (--soundIn > 0 && !testRush) return;
        float k = Math.min(1f, (stage - 2) / 4f);
        // The gap is reset before the category is known, so rolling "stinger" simply yields a
        // silent round.
        soundIn = (int) (Mth.lerp(k, 1100f, 180f) * (0.6f + 0.8f * RANDOM.nextFloat()));
        String cat = here.scares[RANDOM.nextInt(here.scares.length)];
        // stingers are not played here
        if (!cat.equals("stinger")) {
            ScareSounds.play(player, cat);
        }
        // The whisper is rolled separately, so it can play even when the category was "stinger".
        if (stage >= 3 && RANDOM.nextFloat() < 0.5f) {
            ClientState.play("sanity.whisper", 0.3f + 0.5f * k);
        }
    }

    private static void walls(ClientLevel level, LocalPlayer player, int stage) {
        if (stage < 3 || !PhotonFx.present()) return;
        if (--wallIn > 0 && !testRush) return;
        // k is 0 at stage 3 and 1 at stage 6; the gap goes from 380 down to 36 ticks, times
        // 0.5..1.5.
        float k = Math.min(1f, (stage - 3) / 3f);
        wallIn = (int) (Mth.lerp(k, 380f, 36f) * (0.5f + RANDOM.nextFloat()));
        // Exactly one distortion below stage 5; 1..2 at stage 5 and 1..3 at stage 6.
        int count = 1 + (stage >= 5 ? RANDOM.nextInt(stage - 3) : 0);
        for (int i = 0; i < count; i++) {
            // Each probe aims within 42° of yaw and 22° of pitch of the view, with up to 16 blocks
            // of reach.
            BlockHitResult hit = probe(level, player, 42f, 22f, 16);
            // A miss drops that distortion without retrying.
            if (hit == null) continue;
            Vec3 at = hit.getLocation();
            if (at.distanceTo(player.getEyePosition()) < 2.0)
                continue; // don't want to flash into the player's face
            float w = 0.6f + RANDOM.nextFloat() * (1.2f + 1.6f * k);
            float h = 0.35f + RANDOM.nextFloat() * (1.0f + 1.3f * k);
            // Life ranges from 5..16 ticks at k = 0 up to 5..50 ticks at k = 1.
            int life = 5 + RANDOM.nextInt(12 + (int) (34 * k));
            // The last argument picks one of the three groups, 0..2, that testCards also uses.
            SanityFx.wall(at, hit.getDirection(), w, h, life, RANDOM.nextInt(3));
            if (RANDOM.nextFloat() < 0.6f) playAt("sanity.glitch", at, 0.3f + 0.4f * k);
        }
    }

    private static BlockHitResult probe(Level level, LocalPlayer player, float yawDeg,
                                        float pitchDeg, double reach) {
        // Adds a uniform jitter of ±yawDeg and ±pitchDeg. Pitch is kept within ±85° so the ray
        // never points straight up or down.
        float yaw = player.getYRot() + (RANDOM.nextFloat() * 2f - 1f) * yawDeg;
        float pitch = Mth.clamp(player.getXRot() + (RANDOM.nextFloat() * 2f - 1f) * pitchDeg,
                -85f, 85f);
        Vec3 eye = player.getEyePosition();
        Vec3 end = eye.add(Vec3.directionFromRotation(pitch, yaw).scale(reach));
        // Uses visual shapes and ignores fluids; returns null unless a block face was hit.
        BlockHitResult hit = level.clip(new ClipContext(eye, end, ClipContext.Block.VISUAL,
                ClipContext.Fluid.NONE, player));
        return hit.getType() == HitResult.Type.BLOCK ? hit : null;
    }

    // ── Phantoms: client-only mobs ─────────────────────────────

    private static final class Phantom {
        /**
         * A client-only mob plus its lifetime bookkeeping. life is the age in ticks at which it
         * leaves. seen counts net ticks of being stared at. vanish is -1 until the vanish effect
         * starts.
         */
        final Mob mob;
        final int life;
        int age, seen, vanish = -1;

        Phantom(Mob mob, int life) {
            this.mob = mob;
            this.life = life;
        }

        /**
         * Returns true when the caller must remove the mob and drop this entry.
         */
        boolean tick(ClientLevel level, LocalPlayer player, int stage) {
            age++;
            if (mob.isRemoved()) return true;
            // With vanish = 3 the ticks return false at 2, 1 and 0, and true at -1, so the effect
            // gets three more ticks before removal.
            if (vanish >= 0) return --vanish < 0;
            face(mob, player);
            Vec3 eye = player.getEyePosition();
            // Aims at 60% of the bounding-box height, the same point testLook and phantomInfo use.
            Vec3 chest = mob.position().add(0, mob.getBbHeight() * 0.6, 0);
            Vec3 to = chest.subtract(eye);
            double dist = to.length();
            boolean visible = visible(level, player, eye, chest);
            // A dot above 0.9945 means within about 6° of the view centre. The check below at 0.3
            // means more than about 72° off.
            double dot = player.getLookAngle().dot(to.normalize());
            // Count ticks of being looked at directly; decays when the player looks away
            if (visible && dot > 0.9945) seen++;
            else seen = Math.max(0, seen - 1);
            // Stared at, too close, stage dropped or life over: the phantom goes
            if (seen >= 8 || dist <= 4.5 || stage < 4 || age >= life) {
                // When unseen, the phantom is removed at once, with no effect or sound.
                if (!visible || dot <= 0.3) return true; // behind a wall / outside the cone: go quietly
                // The vanish effect and sound only play when the player can actually see the
                // phantom leave.
                vanish = 3;
                SanityFx.vanish(mob);
                playAt("sanity.glitch", chest, 0.7f);
            }
            return false;
        }
    }

    private static void phantoms(ClientLevel level, LocalPlayer player, BackroomsLevel here, int stage) {
        // Every phantom is ticked before the stage gate, so a drop below stage 4 still sends the
        // existing ones away.
        for (Iterator<Phantom> it = PHANTOMS.iterator(); it.hasNext(); ) {
            Phantom ph = it.next();
            if (ph.tick(level, player, stage)) {
                level.removeEntity(ph.mob.getId(), Entity.RemovalReason.DISCARDED);
                it.remove();
            }
        }
        if (stage < 4) return;
        if (--phantomIn > 0 && !testRush) return;
        // k is 0 at stage 4 and 1 at stage 6; at stage 4 the gap is 600..1400 ticks.
        float k = Math.min(1f, (stage - 4) / 2f);
        // The timer resets even when the cap below is reached, so that spawn chance is skipped
        // rather than held.
        phantomIn = (int) (Mth.lerp(k, 1000f, 260f) * (0.6f + 0.8f * RANDOM.nextFloat()));
        // From stage 6 on there is room for a second phantom
        if (PHANTOMS.size() < (stage >= 6 ? 2 : 1)) spawn(level, player, here);
    }

    /** Spawns at a rolled spot; the overload takes a forced spot for tests (-1 = roll). */
    private static void spawn(ClientLevel level, LocalPlayer player, BackroomsLevel here) {
        spawn(level, player, here, -1);
    }

    private static void spawn(ClientLevel level, LocalPlayer player, BackroomsLevel here, int where) {
        // The type is picked once, and all twelve attempts use it.
        EntityType<? extends Mob> type = pick(here);
        Vec3 eye = player.getEyePosition();
        for (int attempt = 0; attempt < 12; attempt++) {
            // Spot roll: peripheral / just ahead / behind (where 0/1/2 forces it)
            float r = where == 0 ? 0.25f : where == 1 ? 0.65f : where == 2 ? 0.9f : RANDOM.nextFloat();
            // Offsets: peripheral is 35..70° to either side, ahead is 5..15°, and behind is
            // 145..215° from the facing.
            float off = r < 0.5f ? (RANDOM.nextBoolean() ? 1 : -1) * (35f + RANDOM.nextFloat() * 35f)
                    : r < 0.8f ? (RANDOM.nextBoolean() ? 1 : -1) * (5f + RANDOM.nextFloat() * 10f)
                    : 180f + (RANDOM.nextFloat() * 2f - 1f) * 35f;
            // Spots ahead lie 12..24 blocks out; the other bands lie 7..23 blocks out.
            double dist = r >= 0.5f && r < 0.8f ? 12 + RANDOM.nextDouble() * 12 : 7 + RANDOM.nextDouble() * 16;
            // Pitch 0 makes the ray horizontal from the eye, whatever the player is looking at.
            Vec3 dir = Vec3.directionFromRotation(0, player.getYRot() + off);
            BlockHitResult wall = level.clip(new ClipContext(eye, eye.add(dir.scale(dist)),
                    ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, player));
            // The spot stops 0.9 blocks short of any wall; for example, a wall at 10 blocks gives
            // a reach of 9.1.
            double reach = wall.getType() == HitResult.Type.BLOCK ? wall.getLocation().distanceTo(eye) - 0.9 : dist;
            // Spots closer than 6 blocks are rejected; a phantom within 4.5 blocks would be sent
            // away on its first tick anyway.
            if (reach < 6) continue;
            BlockPos spot = floor(level, BlockPos.containing(eye.add(dir.scale(reach))), 5);
            if (spot == null) continue;
            double x = spot.getX() + 0.5, y = spot.getY(), z = spot.getZ() + 0.5;
            // The mob's spawn box must be free of collisions at the floor spot.
            if (!level.noCollision(type.getSpawnAABB(x, y, z))) continue;
            Vec3 chest = new Vec3(x, y + type.getHeight() * 0.6, z);
            if (!visible(level, player, eye, chest)) continue; // must be in the player's line of sight
            // If creation fails the whole spawn is abandoned, and no further attempts are made.
            Mob mob = type.create(level, EntitySpawnReason.LOAD);
            if (mob == null) return;
            // Gives the mob an id from the descending counter before it is added, so removeEntity
            // can find it by that id.
            mob.setId(nextId--);
            mob.snapTo(x, y, z, 0, 0);
            mob.setSilent(true);
            face(mob, player);
            // The mob is added only to the client level; it has no server counterpart.
            level.addEntity(mob);
            // The phantom lives 120..339 ticks unless it is stared at, approached or outranked by
            // a stage drop first.
            PHANTOMS.add(new Phantom(mob, 120 + RANDOM.nextInt(220)));
            return;
        }
    }

    /** A mob type from this level's spawns, skipping kitty, scratcher and agent; falls back to smiler or skin stealer. */
    @SuppressWarnings("unchecked")
    private static EntityType<? extends Mob> pick(BackroomsLevel here) {
        java.util.List<EntityType<? extends Mob>> pool = new java.util.ArrayList<>();
        // Builds the pool from this level's spawn list, minus three excluded types; the fallback
        // pair is used only when nothing remains.
        for (ItbEntities.Spawn s : ItbEntities.spawnsFor(here.key)) {
            EntityType<? extends Mob> t = (EntityType<? extends Mob>) s.type().get();
            if (t == ItbEntities.KITTY.get() || t == ItbEntities.SCRATCHER.get()
                    || t == ItbEntities.MEG_AGENT.get()) continue;
            pool.add(t);
        }
        if (pool.isEmpty()) {
            pool.add(ItbEntities.SMILER.get());
            pool.add(ItbEntities.SKIN_STEALER.get());
        }
        return pool.get(RANDOM.nextInt(pool.size()));
    }

    private static BlockPos floor(Level level, BlockPos near, int range) {
        // Scans seven heights, from one above near down to five below, and returns the highest
        // spot with a sturdy top face beneath and two blocks of open collision space.
        for (int dy = 1; dy >= -range; dy--) {
            BlockPos at = near.offset(0, dy, 0);
            if (level.getBlockState(at.below()).isFaceSturdy(level, at.below(), Direction.UP)
                    && level.getBlockState(at).getCollisionShape(level, at).isEmpty()
                    && level.getBlockState(at.above()).getCollisionShape(level, at.above()).isEmpty()) {
                return at;
            }
        }
        return null;
    }

    private static boolean visible(Level level, LocalPlayer player, Vec3 eye, Vec3 point) {
        // Only a clean miss counts; any visual block between the eye and the point hides it.
        return level.clip(new ClipContext(eye, point, ClipContext.Block.VISUAL,
                ClipContext.Fluid.NONE, player)).getType() == HitResult.Type.MISS;
    }

    /** Turns body and head of a phantom toward the player by hand. */
    private static void face(Mob mob, LocalPlayer player) {
        double dx = player.getX() - mob.getX(), dz = player.getZ() - mob.getZ();
        // Converts the horizontal offset to Minecraft yaw, where 0° faces +Z; hence the -90° shift
        // after atan2(dz, dx).
        float yaw = (float) (Mth.atan2(dz, dx) * (180F / (float) Math.PI)) - 90f;
        float pitch = (float) (-Mth.atan2(player.getEyeY() - mob.getEyeY(),
                Math.sqrt(dx * dx + dz * dz)) * (180F / (float) Math.PI));
        mob.setYRot(yaw);
        mob.setXRot(pitch);
        mob.setYHeadRot(yaw);
        mob.setYBodyRot(yaw);
        // Setting the previous-tick rotations too stops the renderer from interpolating from an
        // old facing.
        mob.yRotO = yaw;
        mob.yHeadRotO = yaw;
        mob.yBodyRotO = yaw;
    }

    private static void clear(ClientLevel level) {
        // Removes each mob from the level by id, then forgets the list.
        for (Phantom ph : PHANTOMS)
            level.removeEntity(ph.mob.getId(), Entity.RemovalReason.DISCARDED);
        PHANTOMS.clear();
    }

    // ── Autotest ────────────────────────────────────────────────

    public static boolean testRush;

    /**
     * Spawns straight away, whatever the stage, the phantom cap or the timer. Unknown names fall
     * back to a rolled spot.
     */
    public static void testPhantom(String where) {
        Minecraft mc = Minecraft.getInstance();
        BackroomsLevel here = mc.level == null ? null : BackroomsLevel.byDimension(mc.level.dimension());
        if (here == null || mc.player == null) return;
        ClientLevel level = mc.level;
        LocalPlayer player = mc.player;
        int i = switch (where) {
            case "side" -> 0;
            case "ahead" -> 1;
            case "behind" -> 2;
            default -> -1;
        };
        spawn(level, player, here, i);
    }

    public static void testWall(int group, int ticks) {
        Minecraft mc = Minecraft.getInstance();
        if (!PhotonFx.present() || mc.player == null || mc.level == null) return;
        Vec3 eye = mc.player.getEyePosition();
        // Casts straight along the view for 40 blocks and logs the result, even on a miss.
        BlockHitResult hit = mc.level.clip(new ClipContext(eye,
                eye.add(mc.player.getLookAngle().scale(40)), ClipContext.Block.VISUAL,
                ClipContext.Fluid.NONE, mc.player));
        InsidethebackroomsMod.LOGGER.info("[autotest] sanity wall: {} at {} face {}",
                hit.getType(), hit.getLocation(), hit.getDirection());
        if (hit.getType() == HitResult.Type.BLOCK)
            SanityFx.wall(hit.getLocation(), hit.getDirection(), 1.6f, 1.2f, ticks, group);
    }

    public static void testCards() {
        Minecraft mc = Minecraft.getInstance();
        if (!PhotonFx.present() || mc.player == null) return;
        // Places three 400-tick cards about 4 blocks ahead, each with a different facing and
        // group.
        Vec3 p = mc.player.getEyePosition().add(mc.player.getLookAngle().scale(4));
        SanityFx.wall(p, Direction.SOUTH, 1f, 1f, 400, 0);
        SanityFx.wall(p.add(2, 0, 0), Direction.EAST, 1f, 1f, 400, 1);
        SanityFx.wall(p.add(-2, 0, 0), Direction.UP, 1f, 1f, 400, 2);
    }

    /** Turns the player to look at the first phantom (autotest). */
    public static void testLook() {
        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || PHANTOMS.isEmpty()) return;
        Mob mob = PHANTOMS.get(0).mob;
        Vec3 to = mob.position().add(0, mob.getBbHeight() * 0.6, 0)
                .subtract(mc.player.getEyePosition());
        // Uses the same yaw and pitch math as face, aimed at the first phantom's chest.
        mc.player.setYRot((float) (Mth.atan2(to.z, to.x) * (180F / (float) Math.PI)) - 90f);
        mc.player.setXRot((float) (-Mth.atan2(to.y, Math.sqrt(to.x * to.x + to.z * to.z)) * (180F / (float) Math.PI)));
    }

    public static int phantomCount() {
        return PHANTOMS.size();
    }

    public static String phantomInfo() {
        Minecraft mc = Minecraft.getInstance();
        StringBuilder b = new StringBuilder();
        // With no player this returns an empty string; with no phantoms it also returns an empty
        // string.
        if (mc.player == null) return "";
        for (Phantom ph : PHANTOMS) {
            Vec3 to = ph.mob.position().add(0, ph.mob.getBbHeight() * 0.6, 0)
                    .subtract(mc.player.getEyePosition());
            // Locale.ROOT keeps the decimal point fixed. The dot product is clamped so that acos
            // never sees values just outside -1..1.
            b.append(String.format(Locale.ROOT, " [%s at %.1f %.1f %.1f, %.1f blocks, %.0f deg off, age %d, seen %d]",
                    ph.mob.getType().toShortString(), ph.mob.getX(), ph.mob.getY(), ph.mob.getZ(),
                    to.length(), Math.toDegrees(Math.acos(Mth.clamp(mc.player.getLookAngle()
                            .dot(to.normalize()), -1, 1))), ph.age, ph.seen));
        }
        return b.toString();
    }

    // ── Local sound at a point ──────────────────────────────────

    static void playAt(String event, Vec3 at, float volume) {
        // Looks the name up in the mod's namespace and plays only if the registry returns an
        // event. The sound is placed at the point with pitch 0.9..1.1.
        SoundEvent s = BuiltInRegistries.SOUND_EVENT.getValue(
                Identifier.fromNamespaceAndPath("insidethebackrooms", event));
        if (s != null)
            Minecraft.getInstance().getSoundManager().play(new SimpleSoundInstance(s,
                    SoundSource.AMBIENT, volume, 0.9f + RANDOM.nextFloat() * 0.2f,
                    SoundInstance.createUnseededRandom(), at.x, at.y, at.z));
    }
}
