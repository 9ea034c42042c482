/*
 * Posts a mount event when one entity mounts or dismounts another and lets listeners veto it,
 * restoring the rotation on refusal. Also declares an accessor interface for captured item drops.
 */
package net.mcreator.insidethebackrooms.neo.hooks;

import java.util.Collection;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityMountEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;

import org.jspecify.annotations.Nullable;

public final class LivingHooks {
	private LivingHooks() {
	}

	public static void install() {
	}

	public static boolean canMount(Entity mounting, Entity mounted, boolean riding) {
		// An uncancelled event lets the mount go ahead unchanged.
		if (!EventBus.fire(new EntityMountEvent(mounting, mounted, mounting.level(), riding)).isCanceled()) {
			return true;
		}

		// On refusal the entity keeps its current position but takes back its previous-tick
		// rotation (yRotO, xRotO).
		mounting.absSnapTo(mounting.getX(), mounting.getY(), mounting.getZ(), mounting.yRotO, mounting.xRotO);
		return false;
	}

	/**
	 * Both accessors may return null, and the one-argument form accepts null.
	 */
	public interface Drops {
		@Nullable
		Collection<ItemEntity> neo$captureDrops();

		@Nullable
		Collection<ItemEntity> neo$captureDrops(@Nullable Collection<ItemEntity> value);
	}
}
