package net.mcreator.insidethebackrooms.backrooms;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.entity.itb.UnknownEntity;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.minecraft.world.phys.Vec3;

/**
 * Helpers for The Unknown: summoning him, dissolving entities at his hand and
 * the debug verbs of the backrooms command.
 */
@EventBusSubscriber
public final class TheUnknown {
    private TheUnknown() {
    }

    /**
     * The entity and the game time at which it is discarded at the latest.
     */
    private record Going(net.minecraft.world.entity.Entity who, long until) {
    }

    private static final java.util.List<Going> GOING = new java.util.ArrayList<>();

    /**
     * Tag on entities that are being dissolved.
     */
    public static final String GOING_TAG = "itb_unknown_going";

    /**
     * Where he holds a thing out: in front of his chest and slightly to the
     * side, computed from his body yaw.
     */
    public static Vec3 hand(net.mcreator.insidethebackrooms.entity.itb.UnknownEntity u) {
        double rad = Math.toRadians(u.yBodyRot);
        Vec3 ahead = new Vec3(-Math.sin(rad), 0, Math.cos(rad));
        // The side offset (-z, x) is the forward vector turned a quarter turn, taking 0.3 to the
        // side and 1.4 up.
        return u.position().add(ahead.scale(0.62)).add(-ahead.z * 0.3, 1.4, ahead.x * 0.3);
    }

    /**
     * Dissolves {@code who} towards {@code towards} over {@code ticks}: freezes
     * and protects it, sends the dissolve cue to nearby players, plays the
     * sound and discards it once the dissolve has finished.
     */
    public static void dissolve(net.minecraft.world.entity.Entity who, Vec3 towards, int ticks) {
        if (!(who.level() instanceof net.minecraft.server.level.ServerLevel level)) {
            return;
        }
        if (who instanceof net.minecraft.world.entity.Mob m) {
            m.setNoAi(true);
            m.setSilent(true);
        }
        who.setInvulnerable(true);
        who.addTag(GOING_TAG);
        // Colon-separated cue: id, ticks, then the target x, y and z.
        String cue = "dissolve:" + who.getId() + ":" + ticks + ":" + towards.x + ":" + towards.y + ":" + towards.z;
        for (var p : level.players()) {
            // Players within 160 blocks.
            if (p.distanceToSqr(who) < 160.0 * 160.0)
                net.mcreator.insidethebackrooms.network.ItbNetwork.cue(p, cue, 0);
        }
        // Example pitch: 20 ticks gives 124/40 = 3.1, clamped to 1.6; 100 ticks gives about 1.03;
        // long dissolves bottom out at 0.8.
        level.playSound(null, who.getX(), who.getY() + who.getBbHeight() * 0.5, who.getZ(),
                net.mcreator.insidethebackrooms.init.ItbSounds.get("unknown.dissolve"),
                net.minecraft.sounds.SoundSource.HOSTILE, 1f,
                // Shorter dissolves play higher.
                net.minecraft.util.Mth.clamp(124f / (ticks + 20), 0.8f, 1.6f));
        // 90 ticks past the dissolve length give the client time to finish the effect before
        // removal.
        GOING.add(new Going(who, level.getGameTime() + ticks + 90L));
    }

    @net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent
    public static void tick(net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post event) {
        if (GOING.isEmpty()) {
            return;
        }
        var it = GOING.iterator();
        while (it.hasNext()) {
            var g = it.next();
            // Discard once removed or when its time is up.
            if (!g.who.isRemoved() && g.who.level().getGameTime() < g.until) {
                continue;
            }
            // Also runs on entities that are already removed; the list entry is dropped either
            // way.
            g.who.discard();
            it.remove();
        }
    }

    /** Whether {@code e} is already dissolving. */
    public static boolean going(net.minecraft.world.entity.Entity e) {
        for (var g : GOING) {
            // Compared by identity, so a reloaded copy of the same entity does not count.
            if (g.who == e) {
                return true;
            }
        }
        return false;
    }

    /**
     * Discards every entity still dissolving and forgets them.
     */
    public static void clearGoing() {
        for (var g : GOING) {
            if (!g.who.isRemoved()) {
                g.who.discard();
            }
        }
        GOING.clear();
    }

    /**
     * Spawns him at {@code at} facing {@code yaw}. {@code onlyFor}, if set, is
     * the one player he is meant for (see UnknownEntity.onlyFor).
     */
    public static net.mcreator.insidethebackrooms.entity.itb.UnknownEntity summon(
            net.minecraft.server.level.ServerLevel level, Vec3 at, float yaw) {
        return summon(level, at, yaw, null);
    }

    public static net.mcreator.insidethebackrooms.entity.itb.UnknownEntity summon(
            net.minecraft.server.level.ServerLevel level, Vec3 at, float yaw, @Nullable java.util.UUID onlyFor) {
        var u = net.mcreator.insidethebackrooms.init.ItbEntities.THE_UNKNOWN.get()
                .create(level, net.minecraft.world.entity.EntitySpawnReason.EVENT);
        if (u == null) {
            return null;
        }
        u.onlyFor = onlyFor;
        u.snapTo(at.x, at.y, at.z, yaw, 0);
        u.yBodyRot = yaw;
        u.setYHeadRot(yaw);
        level.addFreshEntity(u);
        return u;
    }

    /** The nearest of him within reach, or null. */
    public static net.mcreator.insidethebackrooms.entity.itb.UnknownEntity nearest(
            net.minecraft.server.level.ServerPlayer p, double within) {
        net.mcreator.insidethebackrooms.entity.itb.UnknownEntity best = null;
        for (var u : p.level().getEntitiesOfClass(
                net.mcreator.insidethebackrooms.entity.itb.UnknownEntity.class,
                p.getBoundingBox().inflate(within))) {
            if (best == null || u.distanceToSqr(p) < best.distanceToSqr(p)) {
                best = u;
            }
        }
        return best;
    }

    /**
     * backrooms unknown {summon | look | walk | run | stalk | to | face |
     * menace | dissolve | remove | trace | sighting | visit |
     * save | director | now | any action name}. Returns the chat line.
     */
    public static String debug(net.minecraft.server.level.ServerPlayer p, String what, float n) {
        what = what.toLowerCase(java.util.Locale.ROOT);
        // Director verbs first.
        switch (what) {
            case "trace", "sighting", "visit" -> {
                // A positive n is passed on as true; valueOf needs the verb to match a Kind name,
                // which the case labels keep.
                return UnknownDirector.start(p,
                        UnknownDirector.Kind.valueOf(what.toUpperCase(java.util.Locale.ROOT)), n > 0)
                        ? "The Unknown: " + what
                        : "not here, not now (" + UnknownDirector.debug(p) + ")";
            }
            case "save" -> {
                return UnknownDirector.saveNearest(p);
            }
            case "director" -> {
                return UnknownDirector.debug(p);
            }
            case "now" -> {
                var d = ItbPlayerData.of(p);
                // Setting the next appearance to the current clock makes it due at once.
                d.unknownNext = d.unknownClock;
                return "his next appearance is due now (" + UnknownDirector.debug(p) + ")";
            }
            default -> {
            }
        }
        if (what.equals("summon")) {
            Vec3 look = p.getLookAngle();
            Vec3 flat = new Vec3(look.x, 0, look.z).normalize();
            // The look direction with its height removed; a positive n sets the distance, 4 by
            // default.
            Vec3 at = p.position().add(flat.scale(n > 0 ? n : 4));
            // Turned 180 degrees from the player's yaw so he faces them.
            var u = summon(p.level(), new Vec3(at.x, p.getY(), at.z), p.getYRot() + 180);
            if (u == null) {
                return "he does not come";
            }
            // Standing in front of the player, looking at them.
            u.face(p.getEyePosition());
            return "The Unknown stands in front of you";
        }
        if (what.equals("remove")) {
            int gone = 0;
            for (var u : p.level().getEntitiesOfClass(
                    net.mcreator.insidethebackrooms.entity.itb.UnknownEntity.class,
                    p.getBoundingBox().inflate(128))) {
                u.discard();
                gone++;
            }
            return gone + " gone";
        }
        var u = nearest(p, 128);
        if (u == null) {
            return "he is not here (/backrooms unknown summon)";
        }
        switch (what) {
            case "face" -> u.face(p.getEyePosition());
            case "look" -> u.look(p.getEyePosition());
            case "stalk", "walk", "run" -> {
                // Walk forward along his facing.
                double rad = Math.toRadians(u.getYRot());
                Vec3 ahead = new Vec3(-Math.sin(rad), 0, Math.cos(rad)).scale(n > 0 ? n : 8);
                // Speeds: stalk 0.55, walk 1.35, run 4.4; the distance defaults to 8.
                u.walkTo(u.position().add(ahead), what.equals("stalk") ? UnknownEntity.STALK
                        : what.equals("walk") ? UnknownEntity.WALK : UnknownEntity.RUN);
            }
            // Here n is the speed, not a distance.
            case "to" -> u.walkTo(p.position(), n > 0 ? n : UnknownEntity.WALK);
            case "menace" -> {
                double rad = Math.toRadians(u.getYRot());
                u.act(net.mcreator.insidethebackrooms.entity.itb.UnknownEntity.actionOf("menace"));
                u.walkTo(u.position().add(new Vec3(-Math.sin(rad), 0, Math.cos(rad)).scale(n > 0 ? n : 6)), UnknownEntity.MENACE);
            }
            case "dissolve" -> {
                // The nearest other creature within 24 blocks of him; `n` is
                // the dissolve length in ticks, 100 by default.
                net.minecraft.world.entity.Mob victim = null;
                for (var m : p.level().getEntitiesOfClass(net.minecraft.world.entity.Mob.class,
                        u.getBoundingBox().inflate(24),
                        m2 -> m2 instanceof net.mcreator.insidethebackrooms.entity.itb.ItbCreature
                                && !(m2 instanceof net.mcreator.insidethebackrooms.entity.itb.UnknownEntity))) {
                    if (victim == null || m.distanceToSqr(u) < victim.distanceToSqr(u)) {
                        victim = m;
                    }
                }
                if (victim == null) {
                    return "nobody near him";
                }
                // n is truncated to whole ticks.
                dissolve(victim, hand(u), n > 0 ? (int) n : 100);
            }
            default -> {
                // Any other verb is an action name.
                int a = net.mcreator.insidethebackrooms.entity.itb.UnknownEntity.actionOf(what);
                if (a < 0) {
                    return "he cannot do that: "
                            + String.join(", ", net.mcreator.insidethebackrooms.entity.itb.UnknownEntity.ACTIONS);
                }
                u.act(a);
            }
        }
        return "The Unknown: " + what;
    }
}
