/*
 * Runs the End level's tape-playback task. The computer handler checks whether the player's End
 * task is already done and counts their VHS tapes. It then either refuses with a sound and
 * message, or takes 24 tapes, completes the task, cues a voice line and removes nearby Scratchers.
 * Arrival, login in the End and a successful playback each send the client a cue carrying the task
 * state.
 */
package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.ScratcherEntity;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.phys.AABB;

/** The End's library: bring 24 VHS tapes to the playback computer to
 *  complete the level and drive off the Scratchers nearby. */
@EventBusSubscriber
public final class EndLibrary {
    private EndLibrary() {}

    public static final int TAPES = 24;

    private static Item tape() {
        // Resolves the tape item from its id on each call; counting and taking both use it.
        return Interactions.item("insidethebackrooms:vhs_tape");
    }

    private static boolean done(ServerPlayer player) {
        // Completion is kept per player under THE_END's key, so it persists between calls and
        // gates the computer.
        return ItbPlayerData.of(player).taskDone(BackroomsLevel.THE_END.key);
    }

    /** On arrival: show the current stage. */
    public static void arrive(ServerPlayer player) {
        sync(player);
    }

    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;
        // Only players logging in while inside the End get the stage cue.
        if (BackroomsLevel.byDimension(player.level().dimension()) == BackroomsLevel.THE_END) {
            sync(player);
        }
    }

    /** Playing the tapes: needs 24 of them in the inventory; takes them,
     * completes the level and removes the Scratchers around the computer. */
    public static void computer(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.level();
        // Once the task is done, further uses only show a message, so tapes are never taken a
        // second time.
        if (done(player)) {
            player.sendOverlayMessage(Component.translatable(
                            "message.insidethebackrooms.end_done").withStyle(ChatFormatting.GRAY));
            return;
        }
        int have = Tasks.count(player, tape());
        // Example: with 20 tapes, 20 < 24, so a low-pitched sound plays, the message gets 24 and
        // 20, and nothing is taken.
        if (have < TAPES) {
            level.playSound(null, pos, ItbSounds.get("arcade.lose"),
                    SoundSource.BLOCKS, 0.6F, 0.6F);
            player.sendOverlayMessage(Component.translatable(
                            "message.insidethebackrooms.end_need_tapes", TAPES, have)
                    .withStyle(ChatFormatting.GOLD));
            return;
        }

        Tasks.take(player, tape(), TAPES);
        Tasks.complete(player, BackroomsLevel.THE_END);
        ItbNetwork.cue(player, "voice:end.tape", 0);
        player.sendSystemMessage(Component.translatable(
                "message.insidethebackrooms.end_played").withStyle(ChatFormatting.AQUA));

        // Playing the tapes clears every Scratcher within 96 blocks.
        for (ScratcherEntity s : level.getEntitiesOfClass(ScratcherEntity.class,
                new AABB(pos).inflate(96))) {
            ItbNetwork.fxAt(level, "scratcher_gone", s.getX(), s.getY() + 0.8, s.getZ(), 0);
            // The search box reaches 96 blocks from pos on every axis; each Scratcher gets an
            // effect 0.8 above its feet before removal.
            s.discard();
        }

        // Resending after completion switches the client's cue from 0 to 1.
        sync(player);
    }

    public static void sync(ServerPlayer player) {
        // Sends "end:1" once the task is done and "end:0" before.
        ItbNetwork.cue(player, "end:" + (done(player) ? 1 : 0), 0);
    }
}
