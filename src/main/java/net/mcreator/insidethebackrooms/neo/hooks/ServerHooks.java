package net.mcreator.insidethebackrooms.neo.hooks;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityWorldChangeEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.ext.Overrides;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityJoinLevelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.AdvancementEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerInteractEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerRespawnPositionEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.ChunkEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.EntityTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.TriState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.portal.TeleportTransition;

import org.jspecify.annotations.Nullable;

/**
 * Server-side event plumbing: chunk loading, ticks, players joining, leaving, changing dimension
 * and respawning, and levels loading (Fabric events); entity ticking, entities joining a level,
 * respawn positions, advancements, pick-block and item drops (posted from mixins). Installing more than once has no
 * effect.
 */
public final class ServerHooks {
	private static boolean installed;

	private ServerHooks() {
	}

	/**
	 * Synchronized with the flag so concurrent callers register the listeners only once.
	 */
	public static synchronized void install() {
		if (installed) {
			return;
		}

		installed = true;

		ServerChunkEvents.CHUNK_LOAD.register((level, chunk, generated) -> {
			// Skips building the event when nothing listens.
			if (EventBus.heard(ChunkEvent.Load.class)) {
				EventBus.fire(new ChunkEvent.Load(chunk, generated, level));
			}
		});
		ServerTickEvents.END_SERVER_TICK.register(server -> EventBus.fire(new ServerTickEvent.Post(server)));
		ServerTickEvents.END_WORLD_TICK.register(level -> EventBus.fire(new LevelTickEvent.Post(level)));
		ServerWorldEvents.LOAD.register((server, level) -> EventBus.fire(new LevelEvent.Load(level)));
		ServerWorldEvents.UNLOAD.register((server, level) -> EventBus.fire(new LevelEvent.Unload(level)));
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) ->
				EventBus.fire(new PlayerEvent.PlayerLoggedInEvent(handler.player)));
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) ->
				EventBus.fire(new PlayerEvent.PlayerLoggedOutEvent(handler.player)));
		ServerEntityWorldChangeEvents.AFTER_PLAYER_CHANGE_WORLD.register((player, origin, destination) ->
				EventBus.fire(new PlayerEvent.PlayerChangedDimensionEvent(player, origin.dimension(), destination.dimension())));
		// Fabric's alive flag is true when the player leaves the End alive, i.e. not after a death.
		ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) ->
				EventBus.fire(new PlayerEvent.Clone(newPlayer, oldPlayer, !alive)));
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) ->
				EventBus.fire(new PlayerEvent.PlayerRespawnEvent(newPlayer, alive)));
	}

	/**
	 * An entity is about to join a level; true when a listener refuses it.
	 * {@code loadedFromDisk} is true for entities of a saved chunk, false for new ones.
	 */
	public static boolean joinLevel(Object entity, boolean loadedFromDisk) {
		return entity instanceof Entity e
				&& EventBus.fire(new EntityJoinLevelEvent(e, e.level(), loadedFromDisk)).isCanceled();
	}

	/**
	 * Where a dead player respawns: the game's choice, or the one a listener puts in its place.
	 * {@code fromEndFight} is true when the player leaves the End alive.
	 */
	public static TeleportTransition respawnPosition(ServerPlayer player, TeleportTransition transition, boolean fromEndFight) {
		return EventBus.fire(new PlayerRespawnPositionEvent(player, transition, fromEndFight)).getTeleportTransition();
	}

	/** A player has just completed an advancement. */
	public static void advancementEarned(ServerPlayer player, AdvancementHolder advancement) {
		EventBus.fire(new AdvancementEvent.AdvancementEarnEvent(player, advancement));
	}

	/** The stack pick-block gives: the block's own choice for this player where it makes one, else the game's. */
	public static ItemStack cloneItem(BlockState state, LevelReader level, BlockPos pos, boolean includeData, Player player,
			Operation<ItemStack> clone) {
		return Overrides.CLONE_ITEM_STACK.get(state.getBlock().getClass())
				? state.getBlock().getCloneItemStack(level, pos, state, includeData, player)
				: clone.call(state, level, pos, includeData);
	}

	/** True when the held stack refuses to be dropped by the player. */
	public static boolean dropRefused(Player player, ItemStack stack) {
		return !stack.isEmpty() && !stack.getItem().onDroppedByPlayer(stack, player);
	}

	public static void tickEntity(Entity entity, Operation<Void> tick) {
		// A cancelled Pre event skips both the tick and the Post event.
		if (EventBus.heard(EntityTickEvent.Pre.class) && EventBus.fire(new EntityTickEvent.Pre(entity)).isCanceled()) {
			return;
		}

		tick.call(entity);

		if (EventBus.heard(EntityTickEvent.Post.class)) {
			EventBus.fire(new EntityTickEvent.Post(entity));
		}
	}

	/**
	 * Applies the event's `useBlock` state: `DEFAULT` keeps the vanilla decision, otherwise the
	 * block use is suppressed exactly when it is `FALSE`.
	 */
	public static boolean suppressUsingBlock(boolean suppressed, PlayerInteractEvent.@Nullable RightClickBlock event) {
		if (event == null) {
			return suppressed;
		}

		TriState use = event.getUseBlock();
		// TRUE therefore clears a vanilla suppression as well as never adding one.
		return use == TriState.DEFAULT ? suppressed : use == TriState.FALSE;
	}

	/**
	 * Applies the event's `useItem` state to the held-item emptiness check: `DEFAULT` keeps the
	 * original result, `FALSE` makes the item read as empty and `TRUE` as present.
	 */
	public static boolean itemEmpty(ItemStack stack, Operation<Boolean> empty,
			PlayerInteractEvent.@Nullable RightClickBlock event) {
		// A null event behaves as DEFAULT, so the original check runs.
		TriState use = event == null ? TriState.DEFAULT : event.getUseItem();
		return use == TriState.DEFAULT ? empty.call(stack) : use == TriState.FALSE;
	}

	/**
	 * Ignores the item cooldown when the event forces the item use (`useItem` is `TRUE`).
	 */
	public static boolean itemCooling(ItemCooldowns cooldowns, ItemStack stack, Operation<Boolean> cooling,
			PlayerInteractEvent.@Nullable RightClickBlock event) {
		// Any other state, including a null event, leaves the cooldown check as it was.
		if (event != null && event.getUseItem() == TriState.TRUE) {
			return false;
		}

		return cooling.call(cooldowns, stack);
	}
}
