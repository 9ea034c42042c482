/*
 * Runs the White Out floor's puzzle and its sealed rooms. Arriving on the floor, logging in there
 * or changing into it gives each player three object keys from the registry pool; these are stored
 * in ItbPlayerData and sent to the client as a cue string. Every other server tick, wellTick
 * removes items that fell into the well and credits each thrower; once all three are down, the
 * task completes and door() builds a room at a grid slot, teleports the player inside and records
 * it in ROOMS. roomTick runs every tick, shutting and sealing each doorway and then firing the
 * ending. ROOMS is static and held only in memory, so onLogin rebuilds an entry for a player who
 * reconnects inside a room.
 */
package net.mcreator.insidethebackrooms.backrooms;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** The White Out. Throw the floor's three objects down the well to open the steel
 *  door; if you take too long in the room behind it, it whites out into a seamless ending. */
@EventBusSubscriber
public final class Whiteout {

    /**
     * Number of keys in an order; it is also the count of credited throws that completes the task
     * and the total shown in the progress message.
     */
    public static final int ORDER_SIZE = 3;

    private static final String OBJ = "wo_obj_";

    private Whiteout() {}

    /**
     * Built lazily on the first pool() call and reused on every later call.
     */
    private static List<Item> pool;

    /** Every wo_obj_* pickup in the registry (block items excluded). */
    public static List<Item> pool() {
        if (pool == null) {
            pool = new ArrayList<>();
            for (Item it : BuiltInRegistries.ITEM) {
                Identifier id = BuiltInRegistries.ITEM.getKey(it);
                // Keeps only items in this mod's namespace whose path starts with the object
                // prefix and that are not block items.
                if (id.getNamespace().equals("insidethebackrooms") && id.getPath().startsWith(OBJ)
                        && !(it instanceof BlockItem)) {
                    pool.add(it);
                }
            }
            // Sorting by identifier gives the pool the same order on every build, so the shuffle
            // in arrive works on a fixed starting order.
            pool.sort((a, b) -> BuiltInRegistries.ITEM.getKey(a).compareTo(BuiltInRegistries.ITEM.getKey(b)));
        }
        return pool;
    }

    /**
     * Drops the namespace, so orders hold bare paths; debug "give" puts the namespace back when it
     * looks items up.
     */
    private static String key(Item it) { return BuiltInRegistries.ITEM.getKey(it).getPath(); }

    private static boolean done(ServerPlayer player) {
        return ItbPlayerData.of(player).taskDone(BackroomsLevel.WHITEOUT.key);
    }

    /** Debug helper: give the order's objects, reroll a fresh order, or report the state. */
    public static String debug(ServerPlayer player, String what) {
        ItbPlayerData d = ItbPlayerData.of(player);
        switch (what) {
            case "give" -> {
                // Gives one stack of each item in the stored order, rebuilt from its key with the
                // mod namespace.
                for (String k : d.whiteoutOrder) {
                    player.getInventory().add(new ItemStack((ItemLike) BuiltInRegistries.ITEM.getValue(
                            Identifier.fromNamespaceAndPath("insidethebackrooms", k))));
                }
                return "given " + d.whiteoutOrder;
            }
            case "reroll" -> {
                // Clearing both lists makes arrive's size check fail, so it rolls a new order; if
                // the task is already done, arrive does not roll and the lists stay empty.
                d.whiteoutOrder.clear();
                d.whiteoutDown.clear();
                arrive(player);
                return "order " + d.whiteoutOrder;
            }
            default -> { return "order " + d.whiteoutOrder + ", down " + d.whiteoutDown
                    + ", done " + done(player); }
        }
    }

    /** Player arrives on the floor (or is re-synced) — roll their three objects, tell them
     *  the rule. An existing valid order is kept, so a relog doesn't reroll. */
    public static void arrive(ServerPlayer player) {
        ItbPlayerData d = ItbPlayerData.of(player);
        List<String> all = new ArrayList<>();
        for (Item it : pool()) all.add(key(it));
        // Rerolls only when the task is not done and the saved order is not exactly three keys or
        // holds a key no longer in the pool. With a pool of two items, the order holds two keys,
        // fails the size check and is rerolled on each arrival.
        if (!done(player) && (d.whiteoutOrder.size() != ORDER_SIZE || !all.containsAll(d.whiteoutOrder))) {
            // Shuffling the whole key list and taking its head gives distinct keys; the seed comes
            // from the player's random source.
            Collections.shuffle(all, new Random(player.getRandom().nextLong()));
            d.whiteoutOrder.clear();
            d.whiteoutOrder.addAll(all.subList(0, Math.min(ORDER_SIZE, all.size())));
            // Old progress refers to the old keys, so it is dropped along with them.
            d.whiteoutDown.clear();
            player.sendSystemMessage(Component.translatable("message.insidethebackrooms.whiteout_order")
                    .withStyle(ChatFormatting.GRAY));
        }
        // Sent even when the order is kept, so the client is refreshed after a relog.
        sync(player);
    }

    /** Mirror the order + down set to the client. */
    public static void sync(ServerPlayer player) {
        ItbPlayerData d = ItbPlayerData.of(player);
        // Filtering through the order keeps the order's sequence and leaves out keys that are not
        // in it.
        List<String> down = d.whiteoutOrder.stream().filter(d.whiteoutDown::contains).toList();
        // For order [x,y,z] with only z down, this sends "whiteout:x,y,z|z" with flag 0; the flag
        // is 1 once the task is done.
        ItbNetwork.cue(player, "whiteout:" + String.join(",", d.whiteoutOrder)
                + "|" + String.join(",", down), done(player) ? 1 : 0);
    }

    // --- the white light well ---------------------------------------------------

    private static void wellTick(ServerLevel level) {
        int floor = BackroomsLevel.WHITEOUT.floorY;
        // Throws: objects dropped through the grate fall to the well floor.
        List<ItemEntity> fallen = new ArrayList<>();
        for (Entity e : level.getAllEntities()) {
            // Items are collected first and discarded afterwards, so no entity is removed while
            // the level's entity list is being walked. The band is between 1.5 and 40 blocks below
            // the floor; with floor 64, Y must lie between 24 and 62.5.
            if (e instanceof ItemEntity ie && ie.isAlive() && ie.getY() < floor - 1.5 && ie.getY() > floor - 40) fallen.add(ie);
        }
        for (ItemEntity ie : fallen) {
            // The owner and item key are read before discard; every fallen item is removed and
            // plays the fall sound, whoever owns it.
            Entity owner = ie.getOwner();
            String k = key(ie.getItem().getItem());
            BlockPos at = ie.blockPosition();
            ie.discard();
            level.playSound(null, at.above(4), ItbSounds.get("whiteout.well_fall"), SoundSource.BLOCKS,
                    1f, 0.9f + level.getRandom().nextFloat() * 0.2f);
            // Only a thrower who is an online player with the task not yet done is credited.
            if (owner instanceof ServerPlayer p && !done(p)) {
                ItbPlayerData d = ItbPlayerData.of(p);
                if (!d.whiteoutOrder.contains(k)) {
                    p.sendOverlayMessage(Component.translatable("message.insidethebackrooms.whiteout_not_yours")
                            .withStyle(ChatFormatting.GRAY));
                    continue;
                }
                // When add reports no change, the key was already credited, so the throw is
                // ignored without a message or sync.
                if (!d.whiteoutDown.add(k)) continue;
                // Counts order keys that are down rather than the size of the down collection.
                int n = (int) d.whiteoutOrder.stream().filter(d.whiteoutDown::contains).count();
                // Three credited keys complete the task. That sets the flag door() checks, and
                // arrive then stops rerolling.
                if (n >= ORDER_SIZE) {
                    Tasks.complete(p, BackroomsLevel.WHITEOUT);
                    p.sendSystemMessage(Component.translatable("message.insidethebackrooms.whiteout_door_open")
                            .withStyle(ChatFormatting.WHITE));
                    level.playSound(null, p.blockPosition(), ItbSounds.get("whiteout.latch_far"),
                            SoundSource.BLOCKS, 0.8f, 1.0f);
                } else {
                    p.sendOverlayMessage(Component.translatable("message.insidethebackrooms.whiteout_down", n, ORDER_SIZE)
                            .withStyle(ChatFormatting.GRAY));
                }
                sync(p);
            }
        }
        // Players who fall into the well are put back on the floor above.
        for (ServerPlayer p : level.players()) {
            // Only players between 3 and 40 blocks below the floor are treated as fallen;
            // spectators are skipped.
            if (p.getY() >= floor - 3 || p.getY() < floor - 40 || p.isSpectator()) continue;
            // Land on a safe spot of the floor near where they fell.
            BlockPos spot = SafeSpot.find(level, p.getBlockX(), floor, p.getBlockZ(), 8, 0);
            // With no spot found, the player is left where they are and is checked again on the
            // next scan.
            if (spot == null) continue;
            p.teleportTo(level, spot.getX() + 0.5, spot.getY() + 0.05, spot.getZ() + 0.5,
                    Set.of(), p.getYRot(), 20, true);
            p.resetFallDistance();
            // The landing costs 50 ticks (2.5 s) of hidden blindness and 12 sanity.
            p.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 50, 0, false, false));
            Sanity.add(p, -12f);
            level.playSound(null, spot, ItbSounds.get("whiteout.well_fall"), SoundSource.PLAYERS, 0.8f, 0.6f);
        }
    }

    // --- door + rooms -----------------------------------------------------------

    private record Room(UUID player, ServerLevel level, BlockPos door, long start, int slot) {}
    /**
     * One entry per player shut in a room; an entry is removed when its player leaves the level,
     * dies, or an ending takes hold.
     */
    private static final List<Room> ROOMS = new ArrayList<>();

    /** The shut door: opens only after the well drop. */
    public static void door(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.level();
        // A locked door only plays a sound and shows a message. An unlocked one does nothing when
        // the player already has a room or is in an ending, a choice or level travel.
        if (!done(player)) {
            level.playSound(null, pos, ItbSounds.get("door.locked"), SoundSource.BLOCKS, 0.8f, 1.1f);
            player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.whiteout_door_shut")
                    .withStyle(ChatFormatting.GRAY));
            return;
        }
        if (ROOMS.stream().anyMatch(r -> r.player().equals(player.getUUID())) || Endings.isEnding(player)
                || Endings.awaitsChoice(player) || LevelTransitions.isTravelling(player)) return;
        level.playSound(null, pos, ItbSounds.get("door.steel_open"), SoundSource.BLOCKS, 0.7f, 1.25f);
        // The room is built before the teleport, so the player lands in a cleared shell whose open
        // doorway sits in its north wall.
        int slot = freeSlot(player.getUUID());
        BlockPos door = buildRoom(level, slot);
        // Remember the slot so a reconnect can re-seal this room's door.
        ItbPlayerData.of(player).whiteoutSlot = slot;
        player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 12, 0, false, false, false));
        // Lands 1.2 blocks south of the doorway, inside the room, facing yaw 0.
        player.teleportTo(level, door.getX() + 0.5, door.getY(), door.getZ() + 0.5 + 1.2,
                Set.of(), 0f, 0f, true);
        player.fallDistance = 0;
        // The game time stored here is the zero point for roomTick's door and ending timings.
        ROOMS.add(new Room(player.getUUID(), level, door, level.getGameTime(), slot));
    }

    /** A stable, FREE room slot for this player (grid cells 32 blocks apart). */
    private static int freeSlot(UUID player) {
        // Starts at the UUID hash mod 900 (a 30 by 30 grid) and probes forward to the first slot
        // no room uses; hash slot 899, if taken, wraps to 0. When all 900 are taken, the start
        // slot is shared.
        int start = Math.floorMod(player.hashCode(), 900);
        for (int k = 0; k < 900; k++) {
            int s = (start + k) % 900;
            boolean used = false;
            for (Room r : ROOMS) used |= r.slot() == s;
            if (!used) return s;
        }
        return start;
    }

    /**
     * Each room is a 7 by 7 by 4 space inside a one-block shell, so it spans 9 by 9 by 6 blocks
     * from Y 220; cells sit 32 blocks apart.
     */
    private static final int ROOM_Y = 220, ROOM_STEP = 32, ROOM_IN = 7, ROOM_H = 4;
    /**
     * Slot 31 is column 1, row 1, which gives x 100032 and z 100032.
     */
    private static int roomX(int slot) { return 100000 + slot % 30 * ROOM_STEP; }
    private static int roomZ(int slot) { return 100000 + slot / 30 * ROOM_STEP; }
    private static BlockPos roomDoor(int slot) {
        // Centre of the 7-wide interior, on the first air layer, in the north wall; slot 0 gives
        // (100004, 221, 100000).
        return new BlockPos(roomX(slot) + 1 + ROOM_IN / 2, ROOM_Y + 1, roomZ(slot));
    }

    /** Is this player currently shut inside their white room? */
    public static boolean isShutIn(ServerPlayer player) {
        if (ROOMS.stream().anyMatch(r -> r.player().equals(player.getUUID()))) return true;
        // The room list may not know the player (e.g. after a restart): fall back to the room height.
        return player.level().dimension() == BackroomsLevel.WHITEOUT.dimension && player.getY() >= 219;
    }

    /** Reconnect mid-room: re-arm the purge by proximity and re-seal the doorway. */
    @SubscribeEvent
    public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)
                || player.level().dimension() != BackroomsLevel.WHITEOUT.dimension) return;
        arrive(player);
        if (player.getY() < 219) return;
        ServerLevel level = player.level();
        BlockState white = block("wo_seamless");
        for (Room r : ROOMS) {
            if (r.player().equals(player.getUUID())) {
                // A room already known to the list is only resealed; no second entry is added.
                level.setBlock(r.door(), white, 3); level.setBlock(r.door().above(), white, 3);
                return;
            }
        }
        // Re-seal the doorway of the player's saved slot (or the grid cell they stand in).
        ItbPlayerData d = ItbPlayerData.of(player);
        // Reverses roomX/roomZ: x 100040 and z 100070 give columns floorDiv(40,32)=1 and
        // floorDiv(70,32)=2, so slot 1+60=61.
        int slot = d.whiteoutSlot >= 0 ? d.whiteoutSlot
                : Math.floorMod(Math.floorDiv(player.getBlockX() - 100000, ROOM_STEP), 30)
                + 30 * Math.floorMod(Math.floorDiv(player.getBlockZ() - 100000, ROOM_STEP), 30);
        BlockPos door = roomDoor(slot);
        level.setBlock(door, white, 3); level.setBlock(door.above(), white, 3);
        // start already expired: the purge fires soon after re-entry.
        ROOMS.add(new Room(player.getUUID(), level, door, level.getGameTime() - 300, slot));
    }

    /** Entering the floor rolls or re-syncs the player's order. */
    @SubscribeEvent
    public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (event.getEntity() instanceof ServerPlayer player
                && event.getTo() == BackroomsLevel.WHITEOUT.dimension) arrive(player);
    }

    private static BlockState block(String id) {
        Block b = BuiltInRegistries.BLOCK.getValue(
                Identifier.fromNamespaceAndPath("insidethebackrooms", id));
        // A block that resolves to air is replaced by barrier, so the shell stays solid.
        return (b == Blocks.AIR ? Blocks.BARRIER : b)
                .defaultBlockState();
    }

    private static BlockPos buildRoom(ServerLevel level, int slot) {
        int x0 = roomX(slot), z0 = roomZ(slot);
        // Loads the chunks under two opposite corners before any block is set.
        level.getChunk(x0 >> 4, z0 >> 4);
        level.getChunk((x0 + ROOM_IN + 1) >> 4, (z0 + ROOM_IN + 1) >> 4);
        BlockState white = block("wo_seamless"), floor = block("wo_seamless_floor"), ceil = block("wo_seamless_ceiling");
        // Every cell is written, and interior cells are set to air, so a reused slot loses
        // whatever was left in it.
        for (int x = 0; x <= ROOM_IN + 1; x++) for (int z = 0; z <= ROOM_IN + 1; z++) for (int y = 0; y <= ROOM_H + 1; y++) {
            boolean shell = x == 0 || z == 0 || y == 0 || x == ROOM_IN + 1 || z == ROOM_IN + 1 || y == ROOM_H + 1;
            BlockState s = !shell ? Blocks.AIR.defaultBlockState()
                    : y == 0 ? floor : y == ROOM_H + 1 ? ceil : white;
            level.setBlock(new BlockPos(x0 + x, ROOM_Y + y, z0 + z), s, 3);
        }
        BlockPos door = roomDoor(slot);
        // The open door and the air above it form the doorway for the entering player until
        // roomTick closes it.
        level.setBlock(door, block("wo_room_door_open"), 3);
        level.setBlock(door.above(), Blocks.AIR.defaultBlockState(), 3);
        // Seal the wall just to the north of the doorway.
        level.setBlock(door.north(), white, 3); level.setBlock(door.north().above(), white, 3);
        return door;
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        MinecraftServer server = event.getServer();
        // Rooms are checked every tick because their steps match exact tick counts; the well is
        // scanned on even ticks only.
        if (!ROOMS.isEmpty()) roomTick(server);
        if (server.getTickCount() % 2 != 0) return;
        ServerLevel level = server.getLevel(BackroomsLevel.WHITEOUT.dimension);
        // Skipped when the floor's level is missing or holds no players.
        if (level == null || level.players().isEmpty()) return;
        wellTick(level);
    }

    private static void roomTick(MinecraftServer server) {
        for (Iterator<Room> it = ROOMS.iterator(); it.hasNext(); ) {
            Room r = it.next();
            ServerPlayer p = server.getPlayerList().getPlayer(r.player());
            long t = r.level().getGameTime() - r.start();
            // An offline player's room is kept while its timer keeps running, so onLogin can find
            // it again.
            if (p == null) continue;
            if (p.level() != r.level() || !p.isAlive()) { it.remove(); continue; }
            // The doorway shuts after 1 s and turns seamless after 3.5 s.
            if (t == 20) {
                r.level().setBlock(r.door(), block("wo_room_door"), 3);
                r.level().playSound(null, r.door(), ItbSounds.get("whiteout.door_shut"), SoundSource.BLOCKS, 1.0f, 1.0f);
            }
            if (t == 70) {
                r.level().setBlock(r.door(), block("wo_seamless"), 3);
                r.level().setBlock(r.door().above(), block("wo_seamless"), 3);
                r.level().playSound(null, r.door(), ItbSounds.get("whiteout.door_gone"), SoundSource.BLOCKS, 0.6f, 1.0f);
            }
            // After 15 seconds in the room: the ending, retried every second until it takes.
            if (t >= 300 && t % 20 == 0) {
                Endings.trigger(p, BackroomsEnding.NO_WAY_OUT);
                if (Endings.isEnding(p) || Endings.awaitsChoice(p)) it.remove();
            }
        }
    }

}
