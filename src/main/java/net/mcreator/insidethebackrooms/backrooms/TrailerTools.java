/*
 * Builds the /trailer command tree, whose handlers switch lamps around the command source, move or
 * drop tagged entities to the floor, discard nearby entities, and set or clear the holdVoid flag.
 * Lamp switching goes through lampsNear, which collects switchable blocks sorted nearest first.
 * Each lamp is then either switched at once through LightsOutManager.apply or queued as a Pending
 * entry stamped with a tick of the static counter now. onServerTick advances now once per server
 * tick and applies and removes every queued entry whose tick has come. PENDING and now are static
 * and shared by all levels, so each Pending carries its own level.
 */
package net.mcreator.insidethebackrooms.backrooms;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.entity.itb.UnknownEntity;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.state.BlockState;

/**
 * /trailer 指令：成批开关灯、挪动与落地实体、清理实体、暂停虚空。
 */
@EventBusSubscriber
public final class TrailerTools {

    private TrailerTools() {
    }

    /**
     * One queued lamp switch, applied by onServerTick once now reaches at.
     */
    private record Pending(ServerLevel level, BlockPos pos, boolean off, long at) {
    }

    /**
     * Queued switches: lamps adds to this list and onServerTick drains it, removing each entry as
     * it is applied.
     */
    private static final List<Pending> PENDING = new ArrayList<>();
    /**
     * Tick counter that only onServerTick increments; it starts at zero when the class loads and
     * is kept in memory only, and lamps schedules relative to it.
     */
    private static long now;

    /**
     * 由 /trailer void hold 置位，/trailer void go 清除。
     */
    public static volatile boolean holdVoid;

    /**
     * Returns the builder without registering it; each executes returns its handler's int as the
     * command result. Lamps radius is limited to 1–64, ticks to 0–400, and clean radius to 1–256.
     */
    public static LiteralArgumentBuilder<CommandSourceStack> command() {
        return Commands.literal("trailer")
                // 半径内的灯一起开关；给了 ticks 时按距离远近在 ticks 内渐次切换
                .then(Commands.literal("lamps")
                        .then(Commands.argument("radius", IntegerArgumentType.integer(1, 64))
                                .then(Commands.literal("off").executes(c -> lamps(c, true, 0))
                                        .then(Commands.argument("ticks", IntegerArgumentType.integer(0, 400))
                                                .executes(c -> lamps(c, true,
                                                        IntegerArgumentType.getInteger(c, "ticks")))))
                                .then(Commands.literal("on").executes(c -> lamps(c, false, 0))
                                        .then(Commands.argument("ticks", IntegerArgumentType.integer(0, 400))
                                                .executes(c -> lamps(c, false,
                                                        IntegerArgumentType.getInteger(c, "ticks")))))))
                // 单独开关最近的一盏灯
                .then(Commands.literal("lamp")
                        .then(Commands.literal("off").executes(c -> lamp(c, true)))
                        .then(Commands.literal("on").executes(c -> lamp(c, false))))
                .then(Commands.literal("clean")
                        .then(Commands.argument("radius", IntegerArgumentType.integer(1, 256))
                                .executes(TrailerTools::clean)))
                // 把带指定 tag 的实体沿朝向前移 m 米并落地
                .then(Commands.literal("walk")
                        .then(Commands.argument("tag", StringArgumentType.word())
                                .then(Commands.argument("m", FloatArgumentType.floatArg())
                                        .executes(TrailerTools::walk))))
                // 把附近带 cine 标签的实体和 UnknownEntity 落地
                .then(Commands.literal("ground").executes(TrailerTools::ground))
                .then(Commands.literal("void")
                        .then(Commands.literal("hold").executes(c -> voidHold(c, true)))
                        .then(Commands.literal("go").executes(c -> voidHold(c, false))));
    }

    /**
     * Writes the volatile flag so a read on another thread sees the newest value; it always
     * returns 1.
     */
    private static int voidHold(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> ctx, boolean hold) {
        holdVoid = hold;
        net.mcreator.insidethebackrooms.InsidethebackroomsMod.LOGGER.info("[trailer] void {}", hold ? "held" : "goes on");
        ctx.getSource().sendSuccess(() -> Component.literal("void " + (hold ? "held" : "goes on")), false);
        return 1;
    }

    /**
     * Scans a cylinder centred on c with horizontal radius r and vertical half-height min(r, 12):
     * for r = 20, x and z run from -20 to 20 and y from -12 to 12, and a column is kept only if x²
     * + z² ≤ 400. Unloaded positions are skipped, so the scan never reads them.
     */
    private static List<BlockPos> lampsNear(ServerLevel level, BlockPos c, int r, boolean off) {
        List<BlockPos> out = new ArrayList<>();
        BlockPos.MutableBlockPos m = new BlockPos.MutableBlockPos();
        for (int x = -r; x <= r; x++) {
            for (int y = -Math.min(r, 12); y <= Math.min(r, 12); y++) {
                for (int z = -r; z <= r; z++) {
                    if (x * x + z * z > r * r) continue;
                    m.set(c.getX() + x, c.getY() + y, c.getZ() + z);
                    if (!level.isLoaded(m)) continue;
                    BlockState st = level.getBlockState(m);
                    // m is reused for every position, so only an immutable copy may be stored.
                    if (LightsOutManager.isSwitchable(st, off)) out.add(m.immutable());
                }
            }
        }
        // Nearest first: lamp takes index 0 as the nearest, and lamps takes the last entry as the
        // farthest.
        out.sort((a, b) -> Double.compare(a.distSqr(c), b.distSqr(c)));
        return out;
    }

    private static int lamps(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> ctx,
                             boolean off, int ticks) {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos c = BlockPos.containing(ctx.getSource().getPosition());
        int r = IntegerArgumentType.getInteger(ctx, "radius");
        List<BlockPos> list = lampsNear(level, c, r, off);
        // Distance of the farthest lamp; the 1 for an empty list is never used, because the loop
        // then has nothing to do.
        double far = list.isEmpty() ? 1 : Math.sqrt(list.get(list.size() - 1).distSqr(c));
        for (BlockPos p : list) {
            // The delay grows with distance, and the farthest lamp gets exactly ticks: with far =
            // 10 and ticks = 40, a lamp 5 away waits round(5 / 10 × 40) = 20 ticks. Math.max keeps
            // the divisor at least 1 when every lamp sits on c.
            long delay = ticks <= 0 ? 0 : Math.round(Math.sqrt(p.distSqr(c)) / Math.max(1.0, far) * ticks);
            // A zero delay switches the lamp right away; any other delay queues it for tick now +
            // delay.
            if (delay == 0) LightsOutManager.apply(level, p, off);
            else PENDING.add(new Pending(level, p, off, now + delay));
        }
        InsidethebackroomsMod.LOGGER.info("[trailer] lamps {}: {} within {} over {} ticks",
                off ? "off" : "on", list.size(), r, ticks);
        ctx.getSource().sendSuccess(() -> Component.literal("lamps " + (off ? "off" : "on") + ": " + list.size()), false);
        // The result counts every lamp found, including those still queued.
        return list.size();
    }

    /**
     * Switches only the nearest switchable lamp within a fixed radius of 12. It returns 0 with a
     * failure message when there is none, and on success it only logs.
     */
    private static int lamp(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> ctx, boolean off) {
        ServerLevel level = ctx.getSource().getLevel();
        BlockPos c = BlockPos.containing(ctx.getSource().getPosition());
        List<BlockPos> list = lampsNear(level, c, 12, off);
        if (list.isEmpty()) {
            ctx.getSource().sendFailure(Component.literal("no lamp within 12"));
            return 0;
        }
        LightsOutManager.apply(level, list.get(0), off);
        InsidethebackroomsMod.LOGGER.info("[trailer] lamp {} at {}", off ? "off" : "on",
                list.get(0).toShortString());
        return 1;
    }

    /**
     * Searches a 256-block cube centred on the source, which reaches 128 blocks each way, for
     * entities carrying the tag. Each entity's y is taken from UnknownEntity.floorY at its new x
     * and z, starting from its current y. It returns the number moved and sends no chat message.
     */
    private static int walk(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> ctx) {
        ServerLevel level = ctx.getSource().getLevel();
        String tag = StringArgumentType.getString(ctx, "tag");
        double m = FloatArgumentType.getFloat(ctx, "m");
        int n = 0;
        for (Entity e : level.getEntities((Entity) null,
                net.minecraft.world.phys.AABB.ofSize(ctx.getSource().getPosition(), 256, 256, 256),
                candidate -> candidate.entityTags().contains(tag))) {
            // Steps along the yaw: at yaw 0 the entity moves +m in z, and at yaw 90 it moves -m in
            // x. A negative m moves it backwards.
            double rad = Math.toRadians(e.getYRot());
            double x = e.getX() - Math.sin(rad) * m;
            double z = e.getZ() + Math.cos(rad) * m;
            e.setPos(x, UnknownEntity.floorY(level, e, x, e.getY(), z), z);
            n++;
        }
        return n;
    }

    /**
     * Uses the same 256-block cube as walk, matching entities tagged cine or any UnknownEntity.
     * Only y changes; x and z stay where they are.
     */
    private static int ground(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> ctx) {
        ServerLevel level = ctx.getSource().getLevel();
        int n = 0;
        for (Entity e : level.getEntities((Entity) null,
                net.minecraft.world.phys.AABB.ofSize(ctx.getSource().getPosition(), 256, 256, 256),
                candidate -> candidate.entityTags().contains("cine")
                        || candidate instanceof UnknownEntity)) {
            e.setPos(e.getX(), UnknownEntity
                    .floorY(level, e, e.getX(), e.getY(), e.getZ()), e.getZ());
            n++;
        }
        // Copied into an effectively final local so the message lambda can capture it.
        int g = n;
        ctx.getSource().sendSuccess(() -> Component.literal("ground: " + g), false);
        return n;
    }

    /**
     * Discards every entity in a cube of edge 2r around the source that is neither a Player nor
     * tagged cine. It then queries the box again, filtering out removed entities, to count what is
     * left.
     */
    private static int clean(com.mojang.brigadier.context.CommandContext<net.minecraft.commands.CommandSourceStack> ctx) {
        ServerLevel level = ctx.getSource().getLevel();
        int r = IntegerArgumentType.getInteger(ctx, "radius");
        net.minecraft.world.phys.AABB box = net.minecraft.world.phys.AABB
                .ofSize(ctx.getSource().getPosition(), r * 2, r * 2, r * 2);
        int gone = 0;
        for (Entity e : level.getEntities((Entity) null, box,
                candidate -> !(candidate instanceof Player) && !candidate.entityTags().contains("cine"))) {
            e.discard();
            gone++;
        }
        // 清完报剩余的非玩家、非 cine 实体数
        int left = level.getEntities((Entity) null, box,
                candidate -> !(candidate instanceof Player) && !candidate.entityTags().contains("cine")
                        && !candidate.isRemoved()).size();
        InsidethebackroomsMod.LOGGER.info("[trailer] clean: {} removed, {} foreign entities within {}",
                gone, left, r);
        int g = gone;
        ctx.getSource().sendSuccess(() -> Component.literal("clean: " + g + " removed, " + left + " left"), false);
        // Returns the count still present, not the number removed, so a result of 0 means no such
        // entities remain in the box.
        return left;
    }

    /**
     * Runs after each server tick. Because now increments before the check, an entry queued at now
     * = 100 with delay 20 gets at = 120 and is applied on the twentieth tick after that. The
     * iterator's remove lets entries be dropped during the scan.
     */
    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        now++;
        if (PENDING.isEmpty()) return;
        Iterator<Pending> it = PENDING.iterator();
        while (it.hasNext()) {
            Pending p = it.next();
            if (p.at() <= now) {
                LightsOutManager.apply(p.level(), p.pos(), p.off());
                it.remove();
            }
        }
    }
}
