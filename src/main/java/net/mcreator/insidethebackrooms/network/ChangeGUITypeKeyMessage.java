/*
 * A key-press payload that a client sends to the server. On the server, a press (event type 0) by
 * a server player opens the Voting Style GUI menu, with the player's block position written into
 * the menu's opening buffer. The codec and handler are paired with TYPE through addNetworkMessage
 * during common setup, so the message exists only once that setup event has run.
 */
package net.mcreator.insidethebackrooms.network;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.handling.IPayloadContext;
import net.mcreator.insidethebackrooms.world.inventory.VotingStyleGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;

/** The GUI type key: opens the GUI style vote again. */
@EventBusSubscriber
public record ChangeGUITypeKeyMessage(int eventType, int pressedms) implements CustomPacketPayload {
	/**
	 * Both sides must use the same id for the payload to be matched to this codec and handler.
	 */
	public static final Type<ChangeGUITypeKeyMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "key_change_gui_type_key"));
	/**
	 * Writes eventType and then pressedms as var-ints; reading uses the same order, so reordering
	 * or adding a field changes the wire format on both ends.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ChangeGUITypeKeyMessage> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, ChangeGUITypeKeyMessage::eventType,
			ByteBufCodecs.VAR_INT, ChangeGUITypeKeyMessage::pressedms,
			ChangeGUITypeKeyMessage::new);

	@Override
	public Type<ChangeGUITypeKeyMessage> type() {
		return TYPE;
	}

	public static void handleData(final ChangeGUITypeKeyMessage message, final IPayloadContext context) {
		// Only client-to-server copies are acted on, and the action is queued on the context
		// rather than run inside the handler itself.
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms));
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Returns early for any event type other than 0 and for a player that is not a
		// ServerPlayer, such as a client-side or null player.
		if (type != 0 || !(entity instanceof ServerPlayer player))
			return;
		BlockPos pos = player.blockPosition();
		// The menu is built with null as its third argument, and the buffer callback writes the
		// player's current block position for the client side of the menu.
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new VotingStyleGUIMenu(id, inventory, null), Component.literal("Voting Style GUI")),
				buf -> buf.writeBlockPos(pos));
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		InsidethebackroomsMod.addNetworkMessage(TYPE, STREAM_CODEC, ChangeGUITypeKeyMessage::handleData);
	}
}
