package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;

/**
 * Delayed deaths: a jumpscare plays, the player is slowed, and after a short countdown the
 * kill lands with an {@code insidethebackrooms} damage type.
 *
 * <ul>
 *   <li><b>Scare.</b> A jumpscare with a chosen damage type and delay.</li>
 *   <li><b>Caught.</b> A creature catches the player; the kill is attributed to it.</li>
 * </ul>
 */
@EventBusSubscriber
public final class Deaths {
    /**
     * @param ticks    countdown to the kill
     * @param attacker the creature that caught you; null for scares
     */
    private record Pending(String damage, int ticks, @Nullable Entity attacker) {}

    /**
     * Keyed by player UUID; one pending death per player, and entries are cleared on kill or
     * logout.
     */
    private static final Map<UUID, Pending> PENDING = new HashMap<>();

    private Deaths() {}

    public static boolean isDying(ServerPlayer player) {
        return PENDING.containsKey(player.getUUID());
    }

    /**
     * Jumpscare, then the actual kill.
     *
     * @param jumpscare asset name for the face flash
     * @param damage    insidethebackrooms damage type at the end
     * @param delay     ticks before the kill (slowed so they can't react)
     */
    public static void scare(ServerPlayer player, String jumpscare, String damage, int delay) {
        // A player already dying is not rescheduled, so the first scheduled death always wins.
        if (isDying(player) || player.isSpectator() || !player.isAlive() || SpawnProtection.untouchable(player))
            return;
        // The face flash outlasts the kill by 15 ticks and the slowness by 5, so both still show
        // when the damage lands.
        ItbNetwork.jumpscare(player, jumpscare, delay + 15);
        player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, delay + 5, 9, false, false, false));
        PENDING.put(player.getUUID(), new Pending(damage, delay, null));
    }

    /**
     * A creature caught the player. The creature's jumpscare plays and the kill is
     * attributed to it, unless {@link UnknownDirector#intercept} takes over the catch.
     */
    public static void caught(ServerPlayer player, Entity creature) {
        if (isDying(player) || player.isSpectator() || player.isCreative() || !player.isAlive()
                || SpawnProtection.untouchable(player))
            return;
        // When intercepted, no jumpscare or pending death is set here.
        if (UnknownDirector.intercept(player, creature))
            return;
        ItbNetwork.jumpscare(player, BuiltInRegistries.ENTITY_TYPE.getKey(creature.getType()).getPath(), 22);
        player.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 12, 9, false, false, false));
        // Fixed 8-tick countdown for a catch, covered by the 12-tick slowness.
        PENDING.put(player.getUUID(), new Pending("creature", 8, creature));
    }

    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (!(event.getEntity() instanceof ServerPlayer player))
            return;
        Pending p = PENDING.get(player.getUUID());
        if (p == null)
            return;
        // Counts down one tick per player tick; the kill lands on the tick after reaching zero, so
        // delay n kills after n+1 ticks.
        if (p.ticks() > 0) {
            PENDING.put(player.getUUID(), new Pending(p.damage(), p.ticks() - 1, p.attacker()));
            return;
        }
        PENDING.remove(player.getUUID());
        // Entry is removed first, so a player who died another way is not hurt again.
        if (!player.isAlive())
            return; // already dead by other means
        ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE,
                Identifier.fromNamespaceAndPath("insidethebackrooms", p.damage()));
        // Throws if the named damage type is not registered under insidethebackrooms.
        Holder.Reference<DamageType> type = player.level().registryAccess()
                .lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(key);
        // Attribute the kill to the creature if there is one.
        player.hurtServer(player.level(),
                p.attacker() != null ? new DamageSource(type, p.attacker()) : new DamageSource(type),
                Float.MAX_VALUE);
    }

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        // Logging out cancels the pending death instead of keeping it for the next login.
        PENDING.remove(event.getEntity().getUUID());
    }

}
