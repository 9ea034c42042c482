/*
 * Listens for players changing dimension and, only when the destination key is
 * insidethebackrooms:backrooms_level_0, runs BackroomsLevel0PlayerEntersDimensionProcedure with
 * the player and the level the player is in when the event fires.
 */
package net.mcreator.insidethebackrooms.world.dimension;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.procedures.BackroomsLevel0PlayerEntersDimensionProcedure;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

@EventBusSubscriber
public class BackroomsLevel0Dimension {
	@SubscribeEvent
	public static void onPlayerChangedDimensionEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
		Entity entity = event.getEntity();
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// ResourceKey.create interns its keys, so == matches the same dimension key.
		if (event.getTo() == ResourceKey.create(Registries.DIMENSION, Identifier.parse("insidethebackrooms:backrooms_level_0"))) {
			BackroomsLevel0PlayerEntersDimensionProcedure.execute(world, entity);
		}
	}
}
