package net.mcreator.insidethebackrooms.neo.hooks;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerChunkEvents;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerInteractEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.ChunkEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.EntityTickEvent;
import net.minecraft.util.TriState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

/**
 * Server-side event plumbing: chunk loading (Fabric event) and entity ticking (posted from a
 * mixin). Installing more than once has no effect.
 */
public final class ServerHooks {
	private static boolean installed;

	private ServerHooks() {
	}

	/**
	 * Synchronized with the flag so concurrent callers register the chunk listener only once.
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
