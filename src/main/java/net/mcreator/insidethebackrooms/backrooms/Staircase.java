package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingFallEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.world.terrain.StaircaseShape;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;

/**
 * The Infinite Staircase's rules: players take no fall damage, a long drop
 * down the middle sends them to The Void, and the door on the top landing
 * leads on to the Nuclear Power Plant.
 */
@EventBusSubscriber
public final class Staircase {
    /** Where each player was standing the last time they were on solid ground. */
    private static final Map<UUID, Double> GROUND = new HashMap<>();

    private Staircase() {
    }

    public static boolean isStaircase(Level level) {
        return BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.INFINITE_STAIRCASE;
    }

    /** Where players arrive on the staircase. */
    public static BlockPos landing(ServerLevel level) {
        // Make sure the chunk at (0,0) is loaded first.
        level.getChunk(0, 0);
        // Fixed arrival point; the chunk is loaded just before so the position is usable at once.
        return new BlockPos(3, -396, 2);
    }

    /** The doorway on the top landing, as x and z. */
    public static double[] topDoor() {
        // The door lies at 70 degrees on a circle of radius 4.9 around the axis: about x 1.68, z
        // 4.60.
        double a = Math.toRadians(StaircaseShape.DOOR_A);
        double r = 4.9;
        return new double[] {Math.cos(a) * r, Math.sin(a) * r};
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        if (event.getEntity() instanceof ServerPlayer p && isStaircase(p.level())) {
            event.setCanceled(true);
        }
    }

    /** Fall damage from any other source is cancelled as well. */
    @SubscribeEvent
    public static void onIncomingDamage(LivingIncomingDamageEvent event) {
        if (event.getEntity() instanceof ServerPlayer p
                && isStaircase(p.level())
                && event.getSource().is(DamageTypeTags.IS_FALL)) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !player.isAlive() || player.isSpectator()) return;
        ServerLevel level = player.level();
        if (!isStaircase(level)) {
            GROUND.remove(player.getUUID());
            return;
        }
        // While travelling or rooted the last ground height is kept unchanged.
        if (LevelTransitions.isTravelling(player) || Rooting.isRooted(player)) return;

        if (player.onGround()) {
            // Height is recorded each tick on the ground, so a fall is measured from the last
            // footing.
            GROUND.put(player.getUUID(), player.getY());
            // The door check runs only every fourth tick.
            if (player.tickCount % 4 == 0 && atDoor(player)) leave(player, level);
            return;
        }
        Double from = GROUND.get(player.getUUID());
        // Distance from the vertical axis at x = 0, z = 0; under 1.9 means the open middle of the
        // stairwell.
        double r = Math.hypot(player.getX(), player.getZ());
        // Only a drop of more than six blocks down the middle, from high enough
        // up, counts as falling off.
        if (from == null
                || from < StaircaseShape.landingY(101) - 0.6
                || r >= 1.9
                || player.getY() >= from - 6) {
            return;
        }
        // Removed first so the drop triggers one travel only, not one each following tick.
        GROUND.remove(player.getUUID());
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 40, 0, false, false, false));
        LevelTransitions.travel(
                player, BackroomsLevel.THE_VOID, LevelRoute.FAILED, BackroomsLevel.INFINITE_STAIRCASE);
    }

    private static boolean atDoor(ServerPlayer player) {
        double y = StaircaseShape.landingY(100);
        // The player must be within 0.8 blocks of landing 100's height and within 1.3 blocks of
        // the door horizontally.
        if (Math.abs(player.getY() - y) > 0.8) return false;
        double[] d = topDoor();
        return Math.hypot(player.getX() - d[0], player.getZ() - d[1]) < 1.3;
    }

    /** Takes the player and their companions through the top door to the Nuclear Power Plant. */
    private static void leave(ServerPlayer player, ServerLevel level) {
        // A locked route only shows a message.
        if (IntelligentRouteSystem.blocks(
                player,
                BackroomsLevel.INFINITE_STAIRCASE,
                BackroomsLevel.NUCLEAR_POWER_PLANT,
                LevelRoute.SECONDARY_STORY)) {
            player.sendOverlayMessage(IntelligentRouteSystem.lockedMessage(player));
            return;
        }
        List<ServerPlayer> group = LevelTransitions.companions(player);
        level.playSound(null, player.blockPosition(), ItbSounds.get("exit.door"), SoundSource.BLOCKS, 1f, 0.9f);
        for (ServerPlayer p : group) {
            p.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 50, 0, false, false, false));
            p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 20, 4, false, false, false));
            if (p != player) {
                p.sendOverlayMessage(Component.translatable(
                                "message.insidethebackrooms.group_travel",
                                player.getDisplayName(),
                                BackroomsLevel.NUCLEAR_POWER_PLANT.displayName())
                        .withStyle(ChatFormatting.GRAY));
            }
        }
        // The final 20 delays the move, letting the sound and blindness play first.
        LevelTransitions.schedule(
                group,
                player,
                BackroomsLevel.NUCLEAR_POWER_PLANT,
                LevelRoute.SECONDARY_STORY,
                BackroomsLevel.INFINITE_STAIRCASE,
                20);
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        GROUND.remove(event.getEntity().getUUID());
    }
}
