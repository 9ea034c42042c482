package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The hazmat suit rule: outside the Backrooms, Garages and Dirty Backrooms a
 * player without the suit on is exposed, which speeds up their clock by a
 * configurable factor. The suit is handed out once on the first arrival at a
 * level that needs it, kept through death, and required for every survival
 * companion before leaving a level.
 */
@EventBusSubscriber
public final class Suit {
    private Suit() {
    }

    /**
     * Looked up on each call rather than cached, so the registered item is read only once
     * registries are ready.
     */
    private static Item item() {
        return ItbExtraItems.HAZMAT_SUIT.get();
    }

    public static boolean worn(LivingEntity e) {
        return e != null && e.getItemBySlot(EquipmentSlot.CHEST).is(item());
    }

    /**
     * Worn or merely carried in the inventory.
     */
    public static boolean has(Player p) {
        // Compares against a fresh one-item stack, so any hazmat suit stack in the inventory
        // counts regardless of its count.
        return worn(p) || p.getInventory().contains(new ItemStack(item()));
    }

    /**
     * Multiplier applied while exposed; 1 or less turns the rule off. Reads
     * as the default of 10 when the config is not available.
     */
    public static float factor() {
        // The config value throws IllegalStateException when read before the config is loaded;
        // that case falls back to 10.
        try {
            return ItbConfig.SUIT_FACTOR.get().floatValue();
        } catch (IllegalStateException e) {
            return 10f;
        }
    }

    public static boolean ruleOn() {
        return factor() > 1f;
    }

    /**
     * Levels where being without the suit counts as exposure: none in the
     * Backrooms or outside the levels, everything else past them.
     */
    public static boolean needed(ItbPlayerData d, BackroomsLevel lvl) {
        if (lvl == null || lvl == BackroomsLevel.BACKROOMS) {
            return false;
        }
        // The Garages and the Dirty Backrooms only count once the player has
        // had a suit.
        if (lvl == BackroomsLevel.GARAGES || lvl == BackroomsLevel.DIRTY_BACKROOMS) {
            return d.suitTaken;
        }
        return true;
    }

    /**
     * Hands out the suit on the first arrival at a level that needs it,
     * counts exposed calls and returns the clock multiplier for this call.
     */
    public static float drain(ServerPlayer player, BackroomsLevel lvl) {
        var d = ItbPlayerData.of(player);
        var id = player.getUUID();

        // Read once here so a config change partway through the call cannot mix on and off
        // decisions.
        boolean on = ruleOn();
        boolean worn = worn(player);

        // First arrival at a level that needs the suit: issue it once.
        // Matches the levels where needed() is false without a suit having been taken, so a
        // suit is never issued where it would not be required.
        if (!d.suitRule && lvl != null && lvl != BackroomsLevel.BACKROOMS && lvl != BackroomsLevel.GARAGES
                && lvl != BackroomsLevel.DIRTY_BACKROOMS) {
            d.suitRule = true;
            if (on && !has(player)) {
                hand(player);
                // Re-read because hand() puts the suit on only when the chest slot is empty;
                // otherwise it stays unworn in the inventory or on the ground.
                worn = worn(player);
                d.suitTaken = true;
                player.sendSystemMessage(net.minecraft.network.chat.Component
                        .translatable("message.insidethebackrooms.suit_issued")
                        .withStyle(net.minecraft.ChatFormatting.GOLD));
            }
        }

        // A suit the player got some other way registers as taken too.
        if (!d.suitTaken && (worn || has(player))) {
            d.suitTaken = true;
            if (on) {
                player.sendSystemMessage(net.minecraft.network.chat.Component
                        .translatable("message.insidethebackrooms.suit_first", count())
                        .withStyle(net.minecraft.ChatFormatting.GOLD));
            }
        }

        // The Garages' hint: counted down per call and sent once, unless the
        // player puts the suit on or leaves first.
        Integer hint = HINT.get(id);
        if (hint != null) {
            // Any of these ends the hint without sending it; with the 6 planted by arrive(), the
            // message goes out on the sixth Garages call.
            if (!on || worn || lvl != BackroomsLevel.GARAGES) {
                HINT.remove(id);
            } else if (hint <= 1) {
                HINT.remove(id);
                player.sendSystemMessage(net.minecraft.network.chat.Component
                        .translatable(has(player) ? "message.insidethebackrooms.suit_hint_wear"
                                : "message.insidethebackrooms.suit_hint")
                        .withStyle(net.minecraft.ChatFormatting.GOLD));
                player.level().playSound(null, player.blockPosition(),
                        net.mcreator.insidethebackrooms.init.ItbSounds
                                .get("furniture.cloth"),
                        net.minecraft.sounds.SoundSource.PLAYERS, 0.5f, 0.7f);
            } else {
                HINT.put(id, hint - 1);
            }
        }

        // Every non-exposed return yields 1, the neutral multiplier, and resets the exposure count
        // so the ramp restarts from zero next time.
        if (!on || worn || !needed(d, lvl)) {
            // Exposure ended: clear the client cue once.
            if (EXPOSED.remove(id) != null) {
                net.mcreator.insidethebackrooms.network.ItbNetwork.cue(player, "suit", 0);
            }
            return 1f;
        }

        // Cue the client on the first exposed call and every eighth after.
        int t = EXPOSED.merge(id, 1, Integer::sum);
        // With t = 1, 8, 16, 24, ... the cue is resent periodically; the level sent is at least 2
        // even for factors just above 1.
        if (t == 1 || t % 8 == 0) {
            net.mcreator.insidethebackrooms.network.ItbNetwork.cue(player,
                    "suit", Math.max(2, Math.round(factor())));
        }

        // Ramps up linearly to the full factor over the first EXPOSE calls.
        return 1f + (factor() - 1f)
                * Math.min(1f, t / (float) EXPOSE);
    }

    private static final int EXPOSE = 20;
    /**
     * Plain HashMaps with no locking; they are assumed to be touched only from the server thread.
     */
    private static final Map<UUID, Integer> EXPOSED = new HashMap<>();
    /**
     * Garages arrivals still owed their hint (UUID -> calls left to wait).
     */
    private static final Map<UUID, Integer> HINT = new HashMap<>();

    private static String count() {
        float f = factor();
        // Prints 10.0 as "10" but 2.5 as "2.5" in the first-suit message.
        return f == Math.round(f) ? Integer.toString(Math.round(f)) : Float.toString(f);
    }

    private static void hand(ServerPlayer player) {
        var stack = new ItemStack(item());
        // Equips the suit only into an empty chest slot, then the inventory, and drops it at the
        // player's feet when the inventory is full.
        if (player.getItemBySlot(EquipmentSlot.CHEST).isEmpty()) {
            player.setItemSlot(EquipmentSlot.CHEST, stack);
        } else if (!player.getInventory().add(stack)) {
            player.drop(stack, false);
        }
    }

    /**
     * Plants - or clears - the Garages' hint for an arrival.
     */
    public static void arrive(ServerPlayer player, BackroomsLevel target) {
        // Only survival players without the suit on get the hint; any other arrival clears a
        // pending one.
        if (target == BackroomsLevel.GARAGES && ruleOn() && !worn(player)
                && player.gameMode.isSurvival()) {
            HINT.put(player.getUUID(), 6);
        } else {
            HINT.remove(player.getUUID());
        }
    }

    /**
     * While the rule is on, nobody leaves unless every survival companion
     * wears the suit. Refusal shows why on the action bar and plays the
     * locked door sound.
     */
    public static boolean mayLeave(ServerPlayer player, net.minecraft.server.level.ServerLevel level) {
        if (!ruleOn()) {
            return true;
        }
        // The player is checked too, as one of the companions; the first survival player without
        // the suit on blocks the leave.
        for (ServerPlayer p : LevelTransitions.companions(player)) {
            // Only survival players need the suit.
            if (worn(p) || !p.gameMode.isSurvival()) {
                continue;
            }
            // The reason names the other player, or tells the player to wear a carried suit or
            // that they need one.
            boolean self = p == player;
            var why = !self ? net.minecraft.network.chat.Component
                    .translatable("message.insidethebackrooms.suit_other", p.getDisplayName())
                    : has(p) ? net.minecraft.network.chat.Component.translatable("message.insidethebackrooms.suit_wear")
                            : net.minecraft.network.chat.Component
                                    .translatable("message.insidethebackrooms.suit_needed");
            // Copied before styling so the shared component is not changed.
            player.sendOverlayMessage(why.copy().withStyle(net.minecraft.ChatFormatting.GOLD));
            level.playSound(null, player.blockPosition(),
                    net.mcreator.insidethebackrooms.init.ItbSounds
                            .get("door.locked"),
                net.minecraft.sounds.SoundSource.BLOCKS, 0.8f, 0.9f + level.getRandom().nextFloat() * 0.1f);
            return false;
        }
        return true;
    }

    /**
     * Takes the suit out of a dying player's drops and marks it to be given
     * back on respawn.
     */
    @SubscribeEvent
    public static void onDrops(net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDropsEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player) || !ruleOn()) {
            return;
        }
        var drops = event.getDrops();
        // Removes only the first suit stack; further suits in the drops still fall.
        for (var it = drops.iterator(); it.hasNext();) {
            if (it.next().getItem().is(item())) {
                it.remove();
                ItbPlayerData.of(player).suitKept = true;
                break;
            }
        }
    }

    @SubscribeEvent
    public static void onRespawn(
            net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }
        // Clears the exposure ramp so it starts again from zero after death.
        EXPOSED.remove(player.getUUID());
        var d = ItbPlayerData.of(player);
        if (!d.suitKept) {
            return;
        }
        // Give the kept suit back unless the player already has one.
        d.suitKept = false;
        if (!has(player)) {
            hand(player);
        }
    }

    @SubscribeEvent
    public static void onLogout(
            net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent event) {
        // Drops the per-player state so the maps do not keep entries for players who have left.
        EXPOSED.remove(event.getEntity().getUUID());
        HINT.remove(event.getEntity().getUUID());
    }

    /**
     * The suit is listed in both the combat and the tools and utilities tab.
     */
    @SubscribeEvent
    public static void tabs(net.mcreator.insidethebackrooms.neo.neoforge.event.BuildCreativeModeTabContentsEvent event) {
        if (event.getTabKey() == net.minecraft.world.item.CreativeModeTabs.COMBAT
                || event.getTabKey() == net.minecraft.world.item.CreativeModeTabs.TOOLS_AND_UTILITIES) {
            event.accept(ItbExtraItems.HAZMAT_SUIT.get());
        }
    }
}
