package net.mcreator.insidethebackrooms.client.photon;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

@EventBusSubscriber(Dist.CLIENT)
public final class PoolEvents {
    /**
     * When false, the tick handler clears the timers as if the player were outside the poolrooms.
     */
    public static boolean enabled = true;
    private static final Random RND = new Random();

    // game time of the next splash.
    private static long nextSplash;
    // game time when the wet steps follow a splash; -1 when none is pending.
    private static long stepsAt = -1;
    // the level the timers were set for, so entering delays the first splash.
    private static ClientLevel in;
    // set by now("splash") to splash even while a figure is around.
    private static boolean force;

    // where the last splash went off, for the wet steps that follow it.
    private static Vec3 splashAt;

    private PoolEvents() {
    }

    // "splash" schedules a splash on the next tick.
    public static void now(String what) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level != null) {
            if ("splash".equals(what)) {
                // Setting the due time to now makes the next unpaused tick in the poolrooms
                // splash; `force` bypasses the figure check once.
                nextSplash = mc.level.getGameTime();
                force = true;
            }
        }
    }

    // outside the poolrooms the timers are cleared.
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (!enabled || mc.level == null || mc.player == null
                || BackroomsLevel.byDimension(mc.level.dimension()) != BackroomsLevel.POOLROOMS) {
            in = null;
            stepsAt = -1;
        } else if (mc.isPaused()) {
        } else {
            long now = mc.level.getGameTime();
            // On entering a level, the first splash comes after 120 to 299 seconds (20 ticks per
            // second), and any steps pending from before are dropped.
            if (in != mc.level) {
                in = mc.level;
                nextSplash = now + 20L * (120 + RND.nextInt(180));
                stepsAt = -1;
            }
            // Checked before the splash test, so steps scheduled last tick are not pushed back by
            // a new splash.
            if (stepsAt >= 0 && now >= stepsAt) {
                stepsAt = -1;
                steps(mc);
            }
            if (now >= nextSplash) {
                // skipped while a figure is present, unless forced.
                nextSplash = now + 20L * (240 + RND.nextInt(180));
                boolean him = !UnknownPresence.figures().isEmpty();
                if (!him || force) {
                    // `force` is cleared only when a splash actually runs; while it stays set, the
                    // next due splash ignores figures.
                    force = false;
                    splash(mc, now);
                }
            }
        }
    }

    // a splash 12 - 28 blocks away, preferring water out of sight; wet steps follow it.
    private static void splash(Minecraft mc, long now) {
        if (!ItbSounds.has("pool.splash")) return;
        BlockPos o = mc.player.blockPosition();
        Vec3 eye = mc.player.getEyePosition();
        List<BlockPos> hidden = new ArrayList<>();
        List<BlockPos> any = new ArrayList<>();
        BlockPos.MutableBlockPos q = new BlockPos.MutableBlockPos();
        // random points on a ring around the player, checked at a few heights.
        for (int k = 0; k < 400 && hidden.size() < 6; k++) {
            double a = RND.nextDouble() * Math.PI * 2;
            // Distance from 12 up to but not including 28 blocks.
            double d = 12 + RND.nextDouble() * 16;
            int x = o.getX() + (int) Math.round(Math.cos(a) * d);
            int z = o.getZ() + (int) Math.round(Math.sin(a) * d);
            for (int dy = -3; dy <= 3; dy++) {
                q.set(x, o.getY() + dy, z);
                // Unloaded chunks are skipped so the fluid lookups do not touch missing terrain.
                if (mc.level.isLoaded(q) && mc.level.getFluidState(q).getType() == Fluids.WATER
                        // surface water only.
                        && mc.level.getFluidState(q.above()).getType() != Fluids.WATER) {
                    BlockPos p = q.immutable();
                    any.add(p);
                    // hidden when the sight line to just above the surface is blocked well before it.
                    Vec3 c = Vec3.atCenterOf(p).add(0, 0.6, 0);
                    HitResult hit = mc.level.clip(new ClipContext(eye, c, ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, mc.player));
                    // A hit within 1.5 blocks of the target is taken as the water's own edge, not
                    // something hiding it.
                    if (hit.getType() != HitResult.Type.MISS && hit.getLocation().distanceTo(c) > 1.5) {
                        hidden.add(p);
                    }
                    // Only the first surface water found in the height column is used for each
                    // sampled point.
                    break;
                }
            }
        }
        // Visible water is used only when no hidden spot was found.
        List<BlockPos> pick = hidden.isEmpty() ? any : hidden;
        if (pick.isEmpty()) {
            InsidethebackroomsMod.LOGGER.info("[pool] splash: no water 12 - 28 blocks away");
            return;
        }
        BlockPos p = pick.get(RND.nextInt(pick.size()));
        splashAt = Vec3.atCenterOf(p).add(0, 0.5, 0);
        mc.level.playLocalSound(splashAt.x, splashAt.y, splashAt.z, ItbSounds.get("pool.splash"),
                SoundSource.AMBIENT, 2.2f, 0.90f + RND.nextFloat() * 0.15f, false);
        // steps follow three seconds later.
        stepsAt = now + 60;
        InsidethebackroomsMod.LOGGER.info("[pool] a splash at {} ({})", p, hidden.isEmpty() ? "in sight" : "out of sight");
    }

    // wet steps that start at the splash and move away from the player.
    private static void steps(Minecraft mc) {
        if (splashAt == null || !ItbSounds.has("pool.wet_steps")) return;
        // The direction is flattened to the horizontal; if the player stands right above the
        // splash the vector is zero and normalize gives zero, so the steps stay in place.
        Vec3 away = splashAt.subtract(mc.player.position());
        away = new Vec3(away.x, 0, away.z).normalize();
        // Steps end 8 to 12 blocks beyond the splash.
        Vec3 to = splashAt.add(away.scale(8 + RND.nextInt(5)));
        mc.getSoundManager().play(new Moving(ItbSounds.get("pool.wet_steps"), splashAt, to, 110));
    }

    // a sound that moves horizontally from one point to another over `ticks` ticks.
    private static final class Moving extends AbstractTickableSoundInstance {
        private final Vec3 from, to;
        private final int ticks;
        private int age;

        Moving(SoundEvent ev, Vec3 from, Vec3 to, int ticks) {
            super(ev, SoundSource.AMBIENT, RandomSource.create());
            this.from = from;
            this.to = to;
            this.ticks = ticks;
            this.looping = false;
            this.delay = 0;
            this.volume = 1.4f;
            this.attenuation = Attenuation.LINEAR;
            x = from.x;
            y = from.y;
            z = from.z;
        }

        @Override
        public void tick() {
            age++;
            // The sound stays at `to` for 30 extra ticks before it is stopped, letting the last
            // steps play out.
            if (age > ticks + 30) {
                stop();
                return;
            }
            // Progress is capped at 1 so the position stops at `to` during that tail.
            double k = Math.min(1, age / (double) ticks);
            x = from.x + (to.x - from.x) * k;
            // Height stays at the splash level; only x and z move.
            y = from.y;
            z = from.z + (to.z - from.z) * k;
        }
    }
}
