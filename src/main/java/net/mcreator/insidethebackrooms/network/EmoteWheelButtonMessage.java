/*
 * A serverbound payload for a pick on the emote wheel, carrying the button id and x, y, z as
 * var-ints. On the server the queued handler passes the sending player and the button id to
 * Emotes.play. The payload is registered at common setup through addNetworkMessage.
 */
package net.mcreator.insidethebackrooms.network;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.Emotes;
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
import net.minecraft.world.entity.player.Player;

/** A pick on the emote wheel: slot 0..7 plays that emote, -1 stops the current one. */
@EventBusSubscriber
public record EmoteWheelButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final Type<EmoteWheelButtonMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "emote_wheel_buttons"));
	/**
	 * Four var-ints in the order buttonID, x, y, z; the constructor reference rebuilds the record
	 * in that same order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, EmoteWheelButtonMessage> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, EmoteWheelButtonMessage::buttonID,
			ByteBufCodecs.VAR_INT, EmoteWheelButtonMessage::x,
			ByteBufCodecs.VAR_INT, EmoteWheelButtonMessage::y,
			ByteBufCodecs.VAR_INT, EmoteWheelButtonMessage::z,
			EmoteWheelButtonMessage::new);

	@Override
	public Type<EmoteWheelButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final EmoteWheelButtonMessage message, final IPayloadContext context) {
		// Only serverbound copies are handled, and the work is queued on the context instead of
		// running in the handler.
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z));
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The context may supply no player, and then the pick is dropped.
		if (entity == null)
			return;
		// No range check is made here: any button id, including values outside the wheel's slots,
		// goes to Emotes.play unchanged.
		Emotes.play(entity, buttonID);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		InsidethebackroomsMod.addNetworkMessage(TYPE, STREAM_CODEC, EmoteWheelButtonMessage::handleData);
	}
}
