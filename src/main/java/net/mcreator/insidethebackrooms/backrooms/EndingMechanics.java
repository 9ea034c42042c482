package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/** Endings that build up over time rather than firing once on a contact.
 *
 * PETRIFIED — looking at the statue builds up a gaze meter that slows you;
 * once it fills, the ending is triggered. Looking away drains it.
 *
 * ETERNAL DARKNESS — entering The Void walls the player into a black cube;
 * once the dark has fallen, The Unknown decides when the ending is triggered. */
@EventBusSubscriber
public final class EndingMechanics {
    private EndingMechanics() {}

    // ---- Petrified: the statue's stare -------------------------------------

    /** Gaze progress per player. */
    private static final Map<UUID, Integer> GAZE = new HashMap<>();
    public static final int GAZE_TICKS = 60;

    public static void statueTick(ServerLevel level, BlockPos statue) {
        Vec3 face = Vec3.atCenterOf(statue).add(0, 0.6, 0); // its eyes
        for (ServerPlayer p : level.players()) {
            if (p.isSpectator() || !p.isAlive()) continue;
            // Only players within 14 blocks of the eyes are checked; the distance is compared
            // squared.
            if (p.distanceToSqr(face) > 14 * 14) continue;
            // Don't let a turned-to-stone player re-trigger petrification.
            if (Endings.isEnding(p) || Endings.awaitsChoice(p)) continue;

            Vec3 eye = p.getEyePosition();
            Vec3 to = face.subtract(eye);
            double dist = to.length();
            // Looking means the view vector is within about 21 degrees of the statue's eyes (dot
            // above 0.93) with no block in between; closer than 1.5 blocks counts as looking
            // regardless of facing or walls.
            boolean looking = p.getViewVector(1.0F).dot(to.scale(1.0 / dist)) > 0.93
                    && level.clip(new ClipContext(eye, face, ClipContext.Block.VISUAL,
                                    ClipContext.Fluid.NONE, p)).getType() != HitResult.Type.BLOCK
                    || dist < 1.5;

            int g = GAZE.getOrDefault(p.getUUID(), 0);
            // Gaze rises 5 per tick while looking and falls 10 while not, so 60 fills in 12 ticks
            // of looking and drains twice as fast, never below 0.
            g = looking ? g + 5 : Math.max(0, g - 10);
            // At zero the entry is dropped; the "petrify 0" cue goes out only if one existed, so
            // idle players are not sent a cue every tick.
            if (g == 0) { if (GAZE.remove(p.getUUID()) != null) ItbNetwork.cue(p, "petrify", 0); continue; }
            GAZE.put(p.getUUID(), g);
            // Sent as a percentage: g = 30 gives 30 * 100 / 60 = 50.
            ItbNetwork.cue(p, "petrify", Math.min(100, g * 100 / GAZE_TICKS));

            // The gaze drags at you: the slowness grows with it.
            p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 20, Math.min(6, g / 10), false, false, false));
            // Since g moves in steps of 5 while looking, this fires at 5, 25 and 45, with pitch
            // rising with g.
            if (looking && g % 20 == 5) {
                level.playSound(null, p.blockPosition(),
                        ItbSounds.get("scare.drywall"),
                        SoundSource.HOSTILE, 0.6F, 0.5F + g / 120.0F);
            }
            // The entry is cleared before triggering so the meter starts from zero if the ending
            // does not start.
            if (g >= GAZE_TICKS) {
                GAZE.remove(p.getUUID());
                ItbNetwork.cue(p, "petrify", 100);
                Endings.trigger(p, BackroomsEnding.PETRIFIED);
            }
        }
    }

    // ---- Eternal Darkness --------------------------------------------------

    /** A player in The Void's dark. seen = the dark has fallen. */
    private record Dark(UUID player, ServerLevel level, long start, boolean seen, BlockPos spot) {}

    /**
     * At most one entry per player: enterVoid returns before adding when the player already has
     * one.
     */
    private static final List<Dark> DARK = new ArrayList<>();

    /** Rebuilds the area around the player: a 7x7 tile floor with lit corners,
     *  cleared air above it, and a closed black cube of void grates around it. */
    public static void enterVoid(ServerPlayer player, ServerLevel level, BlockPos spot) {
        BlockState tile = ItbBlocks.VOID_TILE.get().defaultBlockState();
        BlockState black = ItbBlocks.GRATE_VOID.get().defaultBlockState();
        // Floor: tile with edge lights in the four corners; air above, grates
        // filling any gap below.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                for (int dy = -2; dy <= 3; dy++) {
                    BlockPos q = spot.offset(dx, dy, dz);
                    BlockState here = level.getBlockState(q);
                    // The layer just below the spot becomes the floor; the four outer corners at
                    // |dx| = |dz| = 3 get edge lights.
                    if (dy == -1) {
                        level.setBlock(q, Math.abs(dx) == 3 && Math.abs(dz) == 3
                                ? ItbBlocks.VOID_EDGE_LIGHT.get().defaultBlockState()
                                : tile, 2);
                    } else if (dy >= 0 && !here.isAir()) {
                        level.setBlock(q, Blocks.AIR.defaultBlockState(), 2);
                    } else if (dy == -2 && here.isAir()) {
                        level.setBlock(q, black, 2);
                    }
                }
            }
        }
        // The cube: walls reaching down below the floor and a roof on top,
        // leaving grates already in place alone.
        for (int dx = -VOID_ROOM; dx <= VOID_ROOM; dx++) {
            for (int dz = -VOID_ROOM; dz <= VOID_ROOM; dz++) {
                boolean wall = Math.abs(dx) == VOID_ROOM || Math.abs(dz) == VOID_ROOM;
                // Wall columns run from -12 up to the roof at 10; interior columns get only the
                // roof layer at 10.
                for (int dy = wall ? -VOID_ROOM : VOID_ROOF; dy <= VOID_ROOF; dy++) {
                    BlockPos q = spot.offset(dx, dy, dz);
                    if (!level.getBlockState(q).is(ItbBlocks.GRATE_VOID.get()))
                        level.setBlock(q, black, 2);
                }
            }
        }
        player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 120, 3, false, false, false));
        // Re-entering rebuilds the room but keeps the original clock and seen state.
        for (Dark d : DARK) if (d.player().equals(player.getUUID())) return;
        DARK.add(new Dark(player.getUUID(), level, level.getGameTime(), false, spot.immutable()));
    }

    /** Marks the player's dark as fallen and restarts its clock. */
    public static void seen(ServerPlayer player) {
        ListIterator<Dark> it = DARK.listIterator();
        while (it.hasNext()) {
            Dark d = it.next();
            // Only an unseen entry is changed, so calling this twice does not restart the clock
            // again.
            if (d.player().equals(player.getUUID()) && !d.seen()) {
                long now = d.level().getGameTime();
                it.set(new Dark(d.player(), d.level(), now, true, d.spot()));
                player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 240, 3, false, false, false));
            }
        }
    }

    private static final int VOID_ROOM = 12, VOID_ROOF = 10; // cube half-width and roof height

    private static void darkTick(MinecraftServer server) {
        // While holdVoid is set every dark entry is frozen: none are removed or advanced, though
        // game time keeps running.
        if (TrailerTools.holdVoid) return;
        ListIterator<Dark> it = DARK.listIterator();
        while (it.hasNext()) {
            Dark d = it.next();
            ServerPlayer p = server.getPlayerList().getPlayer(d.player());
            // Ticks since start, or since the dark fell once seen is true.
            long t = d.level().getGameTime() - d.start();
            if (p == null || !p.isAlive()
                    || BackroomsLevel.byDimension(p.level().dimension()) != BackroomsLevel.THE_VOID) {
                // Dead, logged out or outside The Void all end the dark and tell the director.
                it.remove(); // the player left The Void
                UnknownDirector.voidOver(d.player());
                continue;
            }
            if (!d.seen()) {
                // If nothing marks it seen, the dark falls after 400 ticks and the clock restarts
                // at zero.
                if (t >= 400) it.set(new Dark(d.player(), d.level(), d.level().getGameTime(), true, d.spot())); // the dark falls on its own
                continue;
            }
            // Holding The Void keeps the clock from getting past its fifth tick.
            if (t >= 5 && t < 10 && Lore.holdsTheVoid(p)) {
                // Moves start forward so t reads 5 again next tick; while the check holds, t keeps
                // returning to 5 and voidTick is not called.
                it.set(new Dark(d.player(), d.level(), d.level().getGameTime() - 5, d.seen(), d.spot()));
                continue;
            }
            // Once the director returns true the entry is removed before the ending starts, so it
            // is not triggered twice.
            if (UnknownDirector.voidTick(p, (int) t, d.spot())) {
                it.remove();
                Endings.trigger(p, BackroomsEnding.ETERNAL_DARKNESS);
            }
        }
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        if (BackroomsLevel.byDimension(player.level().dimension()) == BackroomsLevel.THE_VOID) {
            // Logging in inside The Void rebuilds the room around the player's current block.
            enterVoid(player, player.level(), player.blockPosition());
        }
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        if (!DARK.isEmpty()) darkTick(server);
    }
}
