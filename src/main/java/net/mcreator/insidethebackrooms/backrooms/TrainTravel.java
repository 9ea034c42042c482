/*
 * Opens the train console screen and sends the player's group to the level chosen on it. open and
 * openEater build a semicolon-separated argument of unlock flag, current level key, active route
 * key and comma-separated visited keys, and pass it to ItbNetwork.screen. openEater also records a
 * per-player ticket that expires DEPART_TICKET_TICKS game ticks later, and appends ";eater" to the
 * argument. travel takes the key sent back and checks line, unlock, visit or ticket, distance and
 * other transition states. If these pass, it ends routes, applies effects and hands the group to
 * LevelTransitions.schedule. EATER_TICKET is one static HashMap shared by all players.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.phys.Vec3;

/**
 * 列车控制台：打开选站界面，并把玩家及同行者送往选定的层。
 */
public final class TrainTravel {
    /**
     * 解锁列车所需的进度。
     */
    public static final String ENDING = "ending/until_the_last_day";
    /**
     * Departure delay handed to LevelTransitions.schedule. It is also the slowness duration, so
     * the group stays slowed for the whole wait.
     */
    private static final int DEPART_TICKS = 70;

    /**
     * openEater 发出的车票有效时长（tick）。
     */
    private static final int DEPART_TICKET_TICKS = 20 * 60;
    /**
     * Maps a player UUID to the game time at which their ticket expires. travel removes an entry
     * only when it uses it, and openEater overwrites an existing one.
     */
    private static final Map<UUID, Long> EATER_TICKET = new HashMap<>();

    private TrainTravel() {
    }

    public static boolean unlocked(ServerPlayer player) {
        return LevelAdvancements.has(player, ENDING);
    }

    /**
     * Null, THE_VOID and DARK_POOLROOMS have no station and can never be a destination.
     */
    public static boolean hasLine(@Nullable BackroomsLevel level) {
        return level != null && level != BackroomsLevel.THE_VOID
                && level != BackroomsLevel.DARK_POOLROOMS;
    }

    /**
     * A level counts as visited when the player holds the advancement "level/" + key.
     */
    public static boolean visited(ServerPlayer player, BackroomsLevel level) {
        return LevelAdvancements.has(player, "level/" + level.key);
    }

    public static void open(ServerPlayer player, BlockPos pos) {
        // 玩家已到过的层
        StringBuilder visited = new StringBuilder();
        for (BackroomsLevel l : BackroomsLevel.values()) {
            if (visited(player, l)) {
                if (visited.length() > 0) visited.append(',');
                visited.append(l.key);
            }
        }
        // 参数格式：是否解锁;当前层;当前路线;已到过的层
        BackroomsLevel here = BackroomsLevel.byDimension(player.level().dimension());
        // A route key is reported only while the route phase is ROUTES.
        LevelRoute active = RouteLock.phase(player) == RouteLock.Phase.ROUTES
                ? RouteLock.active(player) : null;
        // An unlocked player outside any known level, with no active route and nothing visited,
        // gets "1;;;".
        String arg = (unlocked(player) ? "1" : "0") + ";"
                + (here == null ? "" : here.key) + ";"
                + (active == null ? "" : active.key) + ";"
                + visited;
        player.level().playSound(null, pos, ItbSounds.get("subway.machine"),
                SoundSource.BLOCKS, 0.8F, 1.0F);
        ItbNetwork.screen(player, "train", pos, arg);
    }

    /**
     * 同 open，但另发一张限时车票，凭票可去未到过的层。
     */
    public static void openEater(ServerPlayer player, BlockPos pos) {
        // The ticket runs 1200 game ticks from now, one minute at 20 ticks per second, and opening
        // the screen again restarts it.
        EATER_TICKET.put(player.getUUID(), player.level().getGameTime() + DEPART_TICKET_TICKS);
        StringBuilder visited = new StringBuilder();
        for (BackroomsLevel l : BackroomsLevel.values()) {
            if (visited(player, l)) {
                if (visited.length() > 0) visited.append(',');
                visited.append(l.key);
            }
        }
        BackroomsLevel here = BackroomsLevel.byDimension(player.level().dimension());
        LevelRoute active = RouteLock.phase(player) == RouteLock.Phase.ROUTES
                ? RouteLock.active(player) : null;
        String arg = (unlocked(player) ? "1" : "0") + ";"
                + (here == null ? "" : here.key) + ";"
                + (active == null ? "" : active.key) + ";" + visited + ";eater";
        // This sound plays only if it is registered; otherwise the screen still opens, silently.
        if (ItbSounds.has("subway.eater_breath"))
            player.level().playSound(null, pos, ItbSounds.get("subway.eater_breath"),
                    SoundSource.HOSTILE, 1.0F, 0.9F);
        ItbNetwork.screen(player, "train", pos, arg);
    }

    /**
     * The ticket is valid up to and including its expiry tick, and this check does not use it up.
     */
    private static boolean eaterTicket(ServerPlayer player) {
        Long until = EATER_TICKET.get(player.getUUID());
        return until != null && player.level().getGameTime() <= until;
    }

    /** 按控制台选定的目的地发车。 */
    public static void travel(ServerPlayer player, BlockPos pos, String arg) {
        // Any ";eater" suffix is stripped, but eater is true only with a valid ticket: "k;eater"
        // with an expired ticket looks up key k and still requires a visit.
        boolean eater = arg.endsWith(";eater") && eaterTicket(player);
        String key = arg.endsWith(";eater") ? arg.substring(0, arg.length() - 6) : arg;
        BackroomsLevel target = BackroomsLevel.byKey(key);
        BackroomsLevel here = BackroomsLevel.byDimension(player.level().dimension());
        // Refusals return silently, with no message to the player.
        if (target == null || !hasLine(target) || target == here || !unlocked(player)
                || !eater && !visited(player, target)) {
            return;
        }
        // 车票只用一次
        if (eater) EATER_TICKET.remove(player.getUUID());
        // 离控制台太远或正处于其它传送流程时不发车
        if (player.distanceToSqr(Vec3.atCenterOf(pos)) > 144.0
                || LevelTransitions.isTravelling(player) || IntroFall.isFalling(player)
                || Endings.isEnding(player) || Endings.awaitsChoice(player)) {
            return;
        }

        // Each player returned by companions loses any active route and receives the effects.
        List<ServerPlayer> group = LevelTransitions.companions(player);
        for (ServerPlayer p : group) {
            // 上车即放弃当前路线
            LevelRoute active = RouteLock.phase(p) == RouteLock.Phase.ROUTES ? RouteLock.active(p) : null;
            if (active != null) {
                RouteLock.abandon(p);
                p.sendSystemMessage(Component.translatable(
                        "message.insidethebackrooms.train_route_ended",
                        active.displayName().copy().withColor(active.color))
                        .withStyle(ChatFormatting.GRAY));
            }
            p.sendOverlayMessage(Component.translatable("message.insidethebackrooms.train_doors",
                    target.displayName().copy().withColor(target.color))
                    .withStyle(ChatFormatting.GRAY));
            // Slowness at amplifier 5 lasts the 70-tick wait. Blindness lasts 110 ticks, which is
            // 40 ticks beyond departure.
            p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, DEPART_TICKS, 5, false, false, false));
            p.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 110, 0, false, false, false));
            ItbNetwork.cue(p, "shake", 20);
        }
        if (ItbSounds.has("train.depart"))
            player.level().playSound(null, pos, ItbSounds.get("train.depart"),
                    SoundSource.BLOCKS, 1.4F, 1.0F);
        // here is passed as the origin level, and the departure fires after DEPART_TICKS ticks.
        LevelTransitions.schedule(group, player, target, null, here, DEPART_TICKS);
    }
}
