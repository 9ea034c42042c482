/*
 * A clientbound payload that reports a changed GUI element as a numeric type, a name and a string
 * state. On the client the queued work hands these to the open screen, if that screen implements
 * ScreenAccessor. The payload is registered at common setup through addNetworkMessage.
 */
package net.mcreator.insidethebackrooms.network;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModScreens;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.handling.IPayloadContext;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Player;

/** A changed GUI element state (type, name, value), shown by the open screen. */
@EventBusSubscriber
public record MenuStateUpdateMessage(int elementType, String name, String elementState) implements CustomPacketPayload {
	public static final Type<MenuStateUpdateMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "menu_state_update"));
	/**
	 * A var-int followed by two UTF-8 strings, in record order; the string codec limits each
	 * string to its default maximum length.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, MenuStateUpdateMessage> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, MenuStateUpdateMessage::elementType,
			ByteBufCodecs.STRING_UTF8, MenuStateUpdateMessage::name,
			ByteBufCodecs.STRING_UTF8, MenuStateUpdateMessage::elementState,
			MenuStateUpdateMessage::new);

	@Override
	public Type<MenuStateUpdateMessage> type() {
		return TYPE;
	}

	public static void handleData(final MenuStateUpdateMessage message, final IPayloadContext context) {
		// Only clientbound copies are handled, and the work is queued on the context.
		if (context.flow() == PacketFlow.CLIENTBOUND)
			context.enqueueWork(() -> {
				// The update is read against whatever screen is open when the work runs; if none
				// is open or it is not a ScreenAccessor, the update is dropped.
				if (Minecraft.getInstance().gui.screen() instanceof InsidethebackroomsModScreens.ScreenAccessor screen)
					screen.updateMenuState(message.elementType, message.name, message.elementState);
			});
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		InsidethebackroomsMod.addNetworkMessage(TYPE, STREAM_CODEC, MenuStateUpdateMessage::handleData);
	}
}
