/*
 * Carries a button press from the GUI-style voting screen to the server and records it there. The
 * record goes over the wire as four variable-length ints (button id, then x, y, z) and is
 * registered at common setup with handleData as its handler. On the server, handleData queues the
 * work onto the game thread, and handleButtonAction stores the button id as the player's style and
 * closes the open menu.
 */
package net.mcreator.insidethebackrooms.network;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.handling.IPayloadContext;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** A vote in the GUI style menu: the chosen style is kept in the persistent tag ItbGuiStyle. */
@EventBusSubscriber
public record VotingStyleGUIButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<VotingStyleGUIButtonMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "voting_style_gui_buttons"));
	/**
	 * The field order here is the wire order, so reordering or adding a field changes the format
	 * that both sides must share.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, VotingStyleGUIButtonMessage> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, VotingStyleGUIButtonMessage::buttonID,
			ByteBufCodecs.VAR_INT, VotingStyleGUIButtonMessage::x,
			ByteBufCodecs.VAR_INT, VotingStyleGUIButtonMessage::y,
			ByteBufCodecs.VAR_INT, VotingStyleGUIButtonMessage::z,
			VotingStyleGUIButtonMessage::new);

	@Override
	public Type<VotingStyleGUIButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final VotingStyleGUIButtonMessage message, final IPayloadContext context) {
		// Only serverbound copies are acted on, and enqueueWork defers the persistent-data write
		// to the game thread.
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// A client-side player or a null player fails the pattern and is ignored.
		if (!(entity instanceof ServerPlayer player))
			return;
		// The raw id is stored as it is, so button 2 gives ItbGuiStyle 2, and a later vote
		// overwrites an earlier one.
		player.getPersistentData().putInt("ItbGuiStyle", buttonID);
		player.closeContainer();
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		InsidethebackroomsMod.addNetworkMessage(TYPE, STREAM_CODEC, VotingStyleGUIButtonMessage::handleData);
	}
}
