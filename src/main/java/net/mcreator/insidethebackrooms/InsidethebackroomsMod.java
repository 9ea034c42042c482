/*
 * Hooks the mod's registries to the mod bus, registers its configs and listens for payload
 * registration and server ticks. Messages gathered through addNetworkMessage are kept in insertion
 * order until RegisterPayloadHandlersEvent fires. At that point each one is registered for both
 * directions, so messages added after that event are never registered. Delayed work lives in one
 * static list that the post-tick handler counts down and drains, all on the server thread.
 */
package net.mcreator.insidethebackrooms;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModEntities;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModItems;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModMenus;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModSounds;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModTabs;
import net.mcreator.insidethebackrooms.init.ItbBlockEntities;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbDirty;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.init.ItbItems;
import net.mcreator.insidethebackrooms.init.ItbParticles;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.init.ItbStaircase;
import net.mcreator.insidethebackrooms.init.ItbVehicles;
import net.mcreator.insidethebackrooms.neo.bus.api.IEventBus;
import net.mcreator.insidethebackrooms.neo.fml.ModContainer;
import net.mcreator.insidethebackrooms.neo.fml.config.ModConfig;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.handling.IPayloadHandler;
import net.mcreator.insidethebackrooms.neo.neoforge.network.registration.PayloadRegistrar;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.mcreator.insidethebackrooms.world.features.ChunkRowFilter;
import net.mcreator.insidethebackrooms.world.features.FixedStructureFeature;
import net.mcreator.insidethebackrooms.world.features.GridRoomsFeature;
import net.mcreator.insidethebackrooms.world.features.WallNoteFeature;
import net.mcreator.insidethebackrooms.world.terrain.SmoothSitesFeature;
import net.mcreator.insidethebackrooms.world.terrain.SmoothTerrainGenerator;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * The mod's main class: attaches every register of the mod, loads the configs, collects the
 * messages of the network classes and runs work queued for later server ticks.
 */
public class InsidethebackroomsMod {
	public static final Logger LOGGER = LogManager.getLogger(InsidethebackroomsMod.class);

	/**
	 * Pairs a codec with its handler so the typed registration can be replayed later, when the
	 * registrar exists.
	 */
	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
	}

	/**
	 * A second add with the same type replaces the codec and handler but keeps the type's first
	 * place in iteration order.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new LinkedHashMap<>();
	/** Work due on a later server tick: ticks left and the work. */
	private static final List<Map.Entry<Integer, Runnable>> WORK = new ArrayList<>();

	public InsidethebackroomsMod(IEventBus bus, ModContainer container) {
		// Sounds, blocks and entity types come before the items, block entities and eggs built
		// on them (DeferredRegister.registerAll fills those registries first anyway).
		InsidethebackroomsModSounds.REGISTRY.register(bus);
		ItbSounds.REGISTRY.register(bus);
		InsidethebackroomsModBlocks.REGISTRY.register(bus);
		ItbBlocks.REGISTRY.register(bus);
		ItbDirty.BLOCKS.register(bus);
		ItbStaircase.BLOCKS.register(bus);
		InsidethebackroomsModEntities.REGISTRY.register(bus);
		ItbEntities.REGISTRY.register(bus);
		ItbVehicles.REGISTRY.register(bus);
		InsidethebackroomsModItems.REGISTRY.register(bus);
		ItbItems.REGISTRY.register(bus);
		ItbExtraItems.REGISTRY.register(bus);
		ItbEntities.ITEMS.register(bus);
		InsidethebackroomsModBlockEntities.REGISTRY.register(bus);
		ItbBlockEntities.REGISTRY.register(bus);
		ItbDirty.BLOCK_ENTITIES.register(bus);
		ItbStaircase.BLOCK_ENTITIES.register(bus);
		InsidethebackroomsModTabs.REGISTRY.register(bus);
		ItbItems.TABS.register(bus);
		InsidethebackroomsModMenus.REGISTRY.register(bus);
		ItbParticles.REGISTRY.register(bus);
		InsidethebackroomsModVariables.ATTACHMENT_TYPES.register(bus);
		SmoothTerrainGenerator.REGISTRY.register(bus);
		SmoothSitesFeature.REGISTRY.register(bus);
		GridRoomsFeature.REGISTRY.register(bus);
		GridRoomsFeature.FILTERS.register(bus);
		FixedStructureFeature.REGISTRY.register(bus);
		WallNoteFeature.REGISTRY.register(bus);
		ChunkRowFilter.REGISTRY.register(bus);

		// The common config is registered on both sides, while the client config is added only
		// when the loader reports a client environment.
		container.registerConfig(ModConfig.Type.COMMON, ItbConfig.SPEC);
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT)
			container.registerConfig(ModConfig.Type.CLIENT, ItbClientConfig.SPEC);

		// Both listeners are static method references, so the constructor must run once before any
		// payload or tick event for the queues to be served.
		bus.addListener(RegisterPayloadHandlersEvent.class, InsidethebackroomsMod::registerNetworking);
		bus.addListener(ServerTickEvent.Post.class, InsidethebackroomsMod::tick);
	}

	/**
	 * Called by the message classes in common setup. Each message travels both ways; its handler
	 * tells the directions apart by the context's flow.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> type, StreamCodec<RegistryFriendlyByteBuf, T> codec,
			IPayloadHandler<T> handler) {
		// Nothing is registered here; the entry waits in MESSAGES until registerNetworking runs.
		MESSAGES.put(type, new NetworkMessage<>(codec, handler));
	}

	private static void registerNetworking(RegisterPayloadHandlersEvent event) {
		// Every payload shares the registrar version string "1".
		PayloadRegistrar registrar = event.registrar("1");
		MESSAGES.forEach((type, message) -> register(registrar, type, message));
	}

	@SuppressWarnings("unchecked")
	private static <T extends CustomPacketPayload> void register(PayloadRegistrar registrar, CustomPacketPayload.Type<?> type, NetworkMessage<T> message) {
		// The cast holds because addNetworkMessage only stores a type next to a message built with
		// the same T.
		CustomPacketPayload.Type<T> t = (CustomPacketPayload.Type<T>) type;
		// The same codec and handler serve both directions, so the handler receives client-bound
		// and server-bound payloads alike.
		registrar.playToServer(t, message.codec(), message.handler());
		registrar.playToClient(t, message.codec(), message.handler());
	}

	/** Runs {@code action} on the server thread after {@code tick} server ticks. */
	public static void queueServerWork(int tick, Runnable action) {
		// Map.entry throws NullPointerException for a null action, so a bad call fails here rather
		// than during a tick.
		WORK.add(Map.entry(tick, action));
	}

	private static void tick(ServerTickEvent.Post event) {
		List<Runnable> due = new ArrayList<>();
		List<Map.Entry<Integer, Runnable>> left = new ArrayList<>();
		for (Map.Entry<Integer, Runnable> w : WORK) {
			// Counts of one or less are due now, including zero and negatives. For example, work
			// queued with 3 is stored as 2 after the first tick and 1 after the second, then runs
			// on the third.
			if (w.getKey() <= 1)
				due.add(w.getValue());
			else
				left.add(Map.entry(w.getKey() - 1, w.getValue()));
		}
		// WORK is rebuilt before any due work runs. Anything the work queues lands after the
		// surviving entries and is not erased by the clear. It also avoids changing the list while
		// the loop above iterates it.
		WORK.clear();
		WORK.addAll(left);
		// Work may queue more work; that waits for the next ticks.
		due.forEach(Runnable::run);
	}
}
