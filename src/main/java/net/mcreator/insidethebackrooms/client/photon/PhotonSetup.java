/*
 * Sets up the client-side effect modules when the client starts, by queueing each module's init or
 * register call during client setup. It also holds a table of two-number estimates per level name,
 * built from a map literal and then extended by two static blocks.
 */
package net.mcreator.insidethebackrooms.client.photon;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * The subscriber is registered for the client distribution only, so these setup calls run on the
 * client.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class PhotonSetup {

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {
		// enqueueWork defers the calls until setup work is drained, and they then run one after
		// another in the listed order.
		event.enqueueWork(() -> {
			WatcherLights.init();
			AccentLights.init();
			BroadcastLights.init();
			SentinelFx.init();
			MegFx.init();
			LampLights.init();
			LevelFog.init();
			PipeFx.init();
			StairLights.init();
			HotelFx.init();
			HospitalFx.init();
			HospitalEvents.init();
			NppFx.init();
			SkylightLights.init();
			SewerFx.init();
			RunFx.init();
			LevelRunFx.init();
			RfylEventFx.init();
			SubwayFx.init();
			RestFx.init();
			AiFx.init();
			EndFx.init();
			CityFx.init();
			GrassroomsFx.init();
			LevelAir.register();
			EntityFx.register();
			FieldFx.init();
			TellFx.init();
			LabFx.init();
			BayFx.init();
			DirtyFx.init();
			NeighborhoodFx.init();
			MallFx.init();
			MachineFx.init();
			// The log line is written only after every call above has returned without throwing.
			InsidethebackroomsMod.LOGGER.info("[lite] effects registered (Normal edition, no Photon)");
		});
	}

	private static void tune() {

	}


	/** Per-level pairs of estimates, keyed by level name. */
	private static final Map<String, double[]> LEVEL_ESTIMATE = new HashMap<>(Map.of(
			"poolrooms", new double[]{0.05, 0.80}, "dark_poolrooms", new double[]{0.20, 0.60},
			"horror_library", new double[]{0.25, 0.60}, "the_cave", new double[]{0.12, 0.60},
			"central_city_hospital", new double[]{0.15, 0.60}, "sewers", new double[]{0.20, 0.60},
			"run_for_your_life", new double[]{0.12, 0.60}, "level_run", new double[]{0.12, 0.60},
			"kitty", new double[]{0.20, 0.65}, "subway", new double[]{0.15, 0.60}));
	static {
		// Each of these five levels gets its own new array holding 0.15 and 0.60, so changing one
		// entry's array leaves the others untouched. The map literal is copied into a HashMap
		// because Map.of is immutable and would reject these puts.
		for (String k : new String[]{"prison_complex", "nuclear_power_plant", "research_laboratory", "horror_factory", "devils_mall"})
			LEVEL_ESTIMATE.put(k, new double[]{0.15, 0.60});
	}

	static {
		// Static blocks run in source order after the field initializer, and none of these keys is
		// already present, so no earlier entry is replaced.
		LEVEL_ESTIMATE.put("the_arcade", new double[]{0.12, 0.60});
		LEVEL_ESTIMATE.put("ai_center", new double[]{0.15, 0.85});
		LEVEL_ESTIMATE.put("office_rooms", new double[]{0.15, 0.60});
		LEVEL_ESTIMATE.put("the_end", new double[]{0.18, 0.60});
		LEVEL_ESTIMATE.put("tightrooms", new double[]{0.20, 0.60});
		LEVEL_ESTIMATE.put("city_that_never_sleeps", new double[]{0.10, 0.60});
		LEVEL_ESTIMATE.put("the_neighborhood", new double[]{0.10, 0.60});
		LEVEL_ESTIMATE.put("whiteout", new double[]{0.30, 0.95});
		LEVEL_ESTIMATE.put("meg_outpost", new double[]{0.15, 0.60});
		LEVEL_ESTIMATE.put("meg_hub_base", new double[]{0.15, 0.60});
		LEVEL_ESTIMATE.put("meg_base", new double[]{0.15, 0.60});
		LEVEL_ESTIMATE.put("meg_reality_portal", new double[]{0.15, 0.75});
		LEVEL_ESTIMATE.put("the_void", new double[]{0.12, 0.60});
	}

	public static double[] override;

}
