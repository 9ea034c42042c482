/*
 * Keeps per-player and per-level variables and mirrors them to clients. Player variables live in
 * an attachment registered through a deferred register; they are sent in full on login, respawn
 * and dimension change, and again after markSyncDirty, on the next player tick. The clone handler
 * copies them into the new player. The per-level lights-out flag is polled from LightsOutManager
 * on every server level tick and broadcast only when it changes. Joining players get it on login
 * or on a dimension change. Both sync messages are clientbound and overwrite the client's copies.
 */
package net.mcreator.insidethebackrooms.network;

import java.util.Map;
import java.util.WeakHashMap;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.LightsOutManager;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.attachment.AttachmentType;
import net.mcreator.insidethebackrooms.neo.neoforge.common.util.ValueIOSerializable;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.PacketDistributor;
import net.mcreator.insidethebackrooms.neo.neoforge.network.handling.IPayloadContext;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.NeoForgeRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The mod's variables: per player (flashlight, intro cutscene), saved with the player, kept over
 * death and synced to the player's client; per level the lights-out state, synced to the clients
 * in that level.
 */
@EventBusSubscriber
public class InsidethebackroomsModVariables {
	/**
	 * Attachment types under the mod's namespace; the attachment exists only once
	 * DeferredRegister.registerAll has run.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "insidethebackrooms");
	/**
	 * A serializable attachment, so each player's variables are written and read through
	 * PlayerVariables.serialize and deserialize; a player without saved data starts from
	 * PlayerVariables::new.
	 */
	public static final DeferredHolder<AttachmentType<?>, AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables",
			() -> AttachmentType.serializable(PlayerVariables::new).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Both sync messages are registered at common setup, before any of the handlers below can
		// send them.
		InsidethebackroomsMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
		InsidethebackroomsMod.addNetworkMessage(WorldVariablesSyncMessage.TYPE, WorldVariablesSyncMessage.STREAM_CODEC, WorldVariablesSyncMessage::handleData);
	}

	@SubscribeEvent
	public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
		// A full sync on login gives the client the values loaded with the player.
		if (event.getEntity() instanceof ServerPlayer player)
			player.getData(PLAYER_VARIABLES).syncPlayerVariables(player);
	}

	@SubscribeEvent
	public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
		// A respawned player is a new entity, so its client copy is refreshed from the server
		// copy.
		if (event.getEntity() instanceof ServerPlayer player)
			player.getData(PLAYER_VARIABLES).syncPlayerVariables(player);
	}

	@SubscribeEvent
	public static void onPlayerChangedDimensionSyncPlayerVariables(PlayerEvent.PlayerChangedDimensionEvent event) {
		// A dimension change also triggers a full resend.
		if (event.getEntity() instanceof ServerPlayer player)
			player.getData(PLAYER_VARIABLES).syncPlayerVariables(player);
	}

	@SubscribeEvent
	public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
		// The dirty flag is checked once per player tick, after the tick. Several changes made in
		// the same tick therefore go out as one packet.
		if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
			player.getData(PLAYER_VARIABLES).syncPlayerVariables(player);
			// Cleared after sending, so each markSyncDirty call causes at most one send.
			player.getData(PLAYER_VARIABLES)._syncDirty = false;
		}
	}

	/** The new player (after death or the end portal) keeps every variable of the old one. */
	@SubscribeEvent
	public static void clonePlayer(PlayerEvent.Clone event) {
		// _syncDirty is not copied, so the clone does not send again on its first tick; its client
		// gets the copied values from the respawn sync.
		PlayerVariables original = event.getOriginal().getData(PLAYER_VARIABLES);
		PlayerVariables clone = event.getEntity().getData(PLAYER_VARIABLES);
		clone.Flashlight = original.Flashlight;
		clone.FlashlightDiscovered = original.FlashlightDiscovered;
		clone.cutscene = original.cutscene;
		clone.CutsceneX = original.CutsceneX;
		clone.CutsceneZ = original.CutsceneZ;
	}

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// The joining player learns the lights-out state of the level it logs into.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new WorldVariablesSyncMessage(WorldVariables.get(player.level()).lightsout));
	}

	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		// After a dimension change the player gets the state of the new level, which may differ
		// from the old one.
		if (event.getEntity() instanceof ServerPlayer player)
			PacketDistributor.sendToPlayer(player, new WorldVariablesSyncMessage(WorldVariables.get(player.level()).lightsout));
	}

	/** Follows the level's lights-out state and tells its players when it changes. */
	@SubscribeEvent
	public static void onWorldTick(LevelTickEvent.Post event) {
		// Client levels are skipped; only the server decides the state.
		if (!(event.getLevel() instanceof ServerLevel level))
			return;
		WorldVariables vars = WorldVariables.get(level);
		// The state is read fresh from LightsOutManager each tick; vars.lightsout only records the
		// last value sent.
		boolean out = LightsOutManager.isActive(level);
		// Sends only on a change: if the state goes from false to true, one packet goes out on
		// that tick and none follow until it turns false again.
		if (vars.lightsout != out) {
			vars.lightsout = out;
			// Every player in this level's dimension gets the new value; players elsewhere keep
			// theirs.
			PacketDistributor.sendToPlayersInDimension(level, new WorldVariablesSyncMessage(out));
		}
	}

	/** Per-level variables; on the client one set, that of the level the player is in. */
	public static class WorldVariables {
		/**
		 * Keyed weakly by level, so an entry does not keep a level alive. Values are not saved: a
		 * new entry starts at false, and if lights-out is active its first tick sends true.
		 */
		private static final Map<LevelAccessor, WorldVariables> BY_LEVEL = new WeakHashMap<>();
		/**
		 * The client keeps one shared instance whatever level is passed, and the clientbound
		 * message writes into it.
		 */
		private static final WorldVariables CLIENT = new WorldVariables();
		public boolean lightsout;

		public static WorldVariables get(LevelAccessor level) {
			// isClientSide decides between the single client instance and the per-level server
			// map.
			return level.isClientSide() ? CLIENT : BY_LEVEL.computeIfAbsent(level, l -> new WorldVariables());
		}
	}

	/**
	 * Public fields may be changed directly, but a change made on the server reaches the client
	 * only if markSyncDirty is called or one of the full-sync events fires.
	 */
	public static class PlayerVariables implements ValueIOSerializable {
		/**
		 * Not serialized, so a pending sync is not saved with the player.
		 */
		boolean _syncDirty = false;
		public boolean Flashlight = false;
		public boolean FlashlightDiscovered = false;
		public boolean cutscene = false;
		public double CutsceneX = 0;
		public double CutsceneZ = 0;

		@Override
		public void serialize(ValueOutput output) {
			// The keys here must match those read in deserialize; renaming one loses the saved
			// value on the next load.
			output.putBoolean("Flashlight", Flashlight);
			output.putBoolean("FlashlightDiscovered", FlashlightDiscovered);
			output.putBoolean("cutscene", cutscene);
			output.putDouble("CutsceneX", CutsceneX);
			output.putDouble("CutsceneZ", CutsceneZ);
		}

		@Override
		public void deserialize(ValueInput input) {
			// Missing keys fall back to false or 0, the same values as the field initializers, so
			// old saves load as a fresh player.
			Flashlight = input.getBooleanOr("Flashlight", false);
			FlashlightDiscovered = input.getBooleanOr("FlashlightDiscovered", false);
			cutscene = input.getBooleanOr("cutscene", false);
			CutsceneX = input.getDoubleOr("CutsceneX", 0);
			CutsceneZ = input.getDoubleOr("CutsceneZ", 0);
		}

		/** Sends the variables to the player's client on the next player tick. */
		public void markSyncDirty() {
			_syncDirty = true;
		}

		public void syncPlayerVariables(ServerPlayer player) {
			// Sends all five fields in the order the message's codec expects.
			PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(Flashlight, FlashlightDiscovered, cutscene, CutsceneX, CutsceneZ));
		}
	}

	/**
	 * A full snapshot of the player variables; each sync replaces every field on the client.
	 */
	public record PlayerVariablesSyncMessage(boolean flashlight, boolean flashlightDiscovered, boolean cutscene, double cutsceneX, double cutsceneZ)
			implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "player_variables_sync"));
		/**
		 * Three booleans and then two doubles, in constructor order; changing this order changes
		 * the wire format.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.composite(
				ByteBufCodecs.BOOL, PlayerVariablesSyncMessage::flashlight,
				ByteBufCodecs.BOOL, PlayerVariablesSyncMessage::flashlightDiscovered,
				ByteBufCodecs.BOOL, PlayerVariablesSyncMessage::cutscene,
				ByteBufCodecs.DOUBLE, PlayerVariablesSyncMessage::cutsceneX,
				ByteBufCodecs.DOUBLE, PlayerVariablesSyncMessage::cutsceneZ,
				PlayerVariablesSyncMessage::new);

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// Acted on only when it arrives at the client.
			if (context.flow() == PacketFlow.CLIENTBOUND)
				context.enqueueWork(() -> {
					// Without a local player there is nothing to write into, and the update is
					// dropped.
					if (context.player() == null)
						return;
					// Writes into the client's copy of the attachment; the dirty flag is left
					// alone, because it only matters on the server.
					PlayerVariables vars = context.player().getData(PLAYER_VARIABLES);
					vars.Flashlight = message.flashlight;
					vars.FlashlightDiscovered = message.flashlightDiscovered;
					vars.cutscene = message.cutscene;
					vars.CutsceneX = message.cutsceneX;
					vars.CutsceneZ = message.cutsceneZ;
				});
		}
	}

	public record WorldVariablesSyncMessage(boolean lightsout) implements CustomPacketPayload {
		public static final Type<WorldVariablesSyncMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "world_variables_sync"));
		/**
		 * A single boolean makes up the whole payload.
		 */
		public static final StreamCodec<RegistryFriendlyByteBuf, WorldVariablesSyncMessage> STREAM_CODEC = StreamCodec.composite(
				ByteBufCodecs.BOOL, WorldVariablesSyncMessage::lightsout, WorldVariablesSyncMessage::new);

		@Override
		public Type<WorldVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final WorldVariablesSyncMessage message, final IPayloadContext context) {
			// Acted on only at the client.
			if (context.flow() == PacketFlow.CLIENTBOUND)
				context.enqueueWork(() -> {
					if (context.player() != null)
						WorldVariables.get(context.player().level()).lightsout = message.lightsout;
				});
		}
	}
}
