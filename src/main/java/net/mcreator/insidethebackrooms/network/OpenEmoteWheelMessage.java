/*
 * A serverbound key-press payload that opens the emote wheel. On the server, an event type of 0
 * from a ServerPlayer opens an EmoteWheelMenu, and the player's block position is written into the
 * opening buffer. Picks made in that menu come back as EmoteWheelButtonMessage. The payload is
 * registered at common setup through addNetworkMessage.
 */
package net.mcreator.insidethebackrooms.network;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.handling.IPayloadContext;
import net.mcreator.insidethebackrooms.world.inventory.EmoteWheelMenu;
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

/** The emote wheel key: opens the emote wheel menu where the player stands. */
@EventBusSubscriber
public record OpenEmoteWheelMessage(int eventType, int pressedms) implements CustomPacketPayload {
	public static final Type<OpenEmoteWheelMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "key_open_emote_wheel"));
	/**
	 * eventType and then pressedms as var-ints; the decoder expects exactly this order.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, OpenEmoteWheelMessage> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, OpenEmoteWheelMessage::eventType,
			ByteBufCodecs.VAR_INT, OpenEmoteWheelMessage::pressedms,
			OpenEmoteWheelMessage::new);

	@Override
	public Type<OpenEmoteWheelMessage> type() {
		return TYPE;
	}

	public static void handleData(final OpenEmoteWheelMessage message, final IPayloadContext context) {
		// Copies arriving at the client are ignored; the press is handled through work queued on
		// the context.
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms));
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Any event type but 0 is ignored, and so is a player that is not a ServerPlayer.
		if (type != 0 || !(entity instanceof ServerPlayer player))
			return;
		BlockPos pos = player.blockPosition();
		// The menu gets null as its third argument; the position of the block the player stands in
		// goes into the extra buffer sent with the open request.
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new EmoteWheelMenu(id, inventory, null), Component.literal("Emote Wheel")),
				buf -> buf.writeBlockPos(pos));
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		InsidethebackroomsMod.addNetworkMessage(TYPE, STREAM_CODEC, OpenEmoteWheelMessage::handleData);
	}
}
