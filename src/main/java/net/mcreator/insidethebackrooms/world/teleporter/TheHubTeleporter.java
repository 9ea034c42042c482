/*
 * Registers a point-of-interest type named insidethebackrooms:the_hub_portal while registries are
 * built. Its set holds each possible state of the Hub portal block, so any variant of a placed Hub
 * portal block is indexed for point-of-interest searches.
 */
package net.mcreator.insidethebackrooms.world.teleporter;

import java.util.Set;

import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.RegisterEvent;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.ai.village.poi.PoiType;

/** The point of interest that marks the blocks of the portal {@code insidethebackrooms:the_hub_portal}. */
@EventBusSubscriber
public class TheHubTeleporter {
	@SubscribeEvent
	public static void registerPointOfInterest(RegisterEvent event) {
		// The handler is called for every registry event, yet the lambda runs only for the
		// point-of-interest registry; the type gets zero tickets and a one-block valid range.
		event.register(Registries.POINT_OF_INTEREST_TYPE, helper -> helper.register(
				Identifier.fromNamespaceAndPath("insidethebackrooms", "the_hub_portal"),
				new PoiType(Set.copyOf(InsidethebackroomsModBlocks.THE_HUB_PORTAL.get().getStateDefinition().getPossibleStates()), 0, 1)));
	}
}
