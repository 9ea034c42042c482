package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.AABB;

/** Garde-fou : un joueur COINCÉ dans la grotte en est extrait.
 *  <p>Contrôle une fois par seconde ; après {@link #CHECKS} contrôles de suite où il est
 *  enfermé, on le pose sur la plus proche case où un joueur tient réellement.
 */
@EventBusSubscriber
public final class CaveUnstuck {
    private static final int CHECKS = 15; // contrôles d'une seconde chacun

    /**
     * This holds the consecutive boxed-in checks per player. Any check that fails the condition
     * removes the entry, so only an unbroken run counts.
     */
    private static final Map<UUID, Integer> BOXED = new HashMap<>();
    private static int clock;

    private CaveUnstuck() {
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Every 20 ticks, which is one second at the normal tick rate.
        if (++clock % 20 != 0) return;
        for (ServerPlayer p : event.getServer().getPlayerList().getPlayers()) {
            if (BackroomsLevel.byDimension(p.level().dimension()) != BackroomsLevel.THE_CAVE
                    || p.isSpectator() || p.getAbilities().flying || !p.onGround() || p.isPassenger() || !p.isAlive()) {
                BOXED.remove(p.getUUID());
                continue;
            }
            ServerLevel level = p.level();
            if (!boxedIn(level, p.getBoundingBox())) {
                BOXED.remove(p.getUUID());
                continue;
            }
            int n = BOXED.merge(p.getUUID(), 1, Integer::sum);
            // 15 consecutive one-second checks are needed before the player is moved.
            if (n < CHECKS) continue;
            // The count is cleared before searching. If no spot is found, another 15 seconds pass
            // before the next attempt.
            BOXED.remove(p.getUUID());
            BlockPos to = way(level, p);
            if (to != null) {
                InsidethebackroomsMod.LOGGER.info("the cave: {} was boxed in at {} - set on {}", p.getName().getString(), p.blockPosition(), to);
                p.teleportTo(to.getX() + 0.5, to.getY(), to.getZ() + 0.5);
            }
        }
    }

    /** Vrai si la boîte ne peut glisser de 0,8 bloc dans aucune direction, même soulevée d'au plus 1,5 bloc. */
    static boolean boxedIn(ServerLevel level, AABB box) {
        double[][] dirs = {{0.8, 0}, {-0.8, 0}, {0, 0.8}, {0, -0.8}};
        for (double[] d : dirs)
            for (double up = 0; up <= 1.5; up += 0.5) {
                AABB raised = box.move(0, up, 0);
                if (!level.noCollision(raised)) break; // la tête ne tient plus: les étages au-dessus non plus
                if (level.noCollision(raised.move(d[0], 0, d[1]))) return false;
            }
        return true;
    }

    /** La case praticable la plus proche, anneau par anneau. */
    private static BlockPos way(ServerLevel level, ServerPlayer p) {
        BlockPos at = p.blockPosition();
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        // Rings of radius 1 to 8 are searched, border cells only, nearest first.
        for (int r = 1; r <= 8; r++)
            for (int ox = -r; ox <= r; ox++)
                for (int oz = -r; oz <= r; oz++) {
                    if (Math.max(Math.abs(ox), Math.abs(oz)) != r) continue;
                    // At each column, heights are tried from the same level outward: +1, -1, +2,
                    // -2, and so on up to 4.
                    for (int dy = 0; dy <= 4; dy++)
                        for (int sign = 1; sign >= -1; sign -= 2) { // au-dessus puis en dessous
                            m.set(at.getX() + ox, at.getY() + dy * sign, at.getZ() + oz);
                            if (!SafeSpot.canStand(level, m)) continue;
                            // The box is 0.6 wide and 1.8 tall, a player's size, lifted 0.01 so
                            // the floor it stands on does not count as a collision.
                            AABB box = new AABB(m.getX() + 0.2, m.getY() + 0.01, m.getZ() + 0.2,
                                    m.getX() + 0.8, m.getY() + 1.81, m.getZ() + 0.8);
                            // un endroit qui mène nulle part n'est pas « une autre façon de sortir d'ici »
                            if (level.noCollision(box) && !boxedIn(level, box)) return m.immutable();
                            if (dy == 0) break; // à dy = 0, les deux signes donnent la même case
                        }
                }
        return null;
    }
}
