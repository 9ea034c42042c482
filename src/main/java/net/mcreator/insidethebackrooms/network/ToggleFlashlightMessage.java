/*
 * A serverbound key-press payload that toggles the flashlight. On the server, a press (type 0) by
 * a ServerPlayer who has found the flashlight flips the Flashlight variable, marks the player
 * variables for sync and plays the flashlight sound at the player's position. The client learns
 * the new state through the next player-tick sync in InsidethebackroomsModVariables. The payload
 * is registered at common setup through addNetworkMessage.
 */
package net.mcreator.insidethebackrooms.network;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModSounds;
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
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

/** The flashlight key: switches a found flashlight on or off. */
@EventBusSubscriber
public record ToggleFlashlightMessage(int eventType, int pressedms) implements CustomPacketPayload {
	public static final Type<ToggleFlashlightMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "key_toggle_flashlight"));
	/**
	 * eventType and then pressedms, each as a var-int.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ToggleFlashlightMessage> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, ToggleFlashlightMessage::eventType,
			ByteBufCodecs.VAR_INT, ToggleFlashlightMessage::pressedms,
			ToggleFlashlightMessage::new);

	@Override
	public Type<ToggleFlashlightMessage> type() {
		return TYPE;
	}

	public static void handleData(final ToggleFlashlightMessage message, final IPayloadContext context) {
		// Only serverbound copies are handled; the toggle runs as work queued on the context.
		if (context.flow() == PacketFlow.SERVERBOUND)
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms));
	}

	public static void pressAction(Player entity, int type, int pressedms) {
		// Only a press (type 0) counts; other event types and non-server players leave the state
		// unchanged.
		if (type != 0 || !(entity instanceof ServerPlayer player))
			return;
		InsidethebackroomsModVariables.PlayerVariables vars = player.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES);
		// Only a flashlight the player has found can be switched.
		if (!vars.FlashlightDiscovered)
			return;
		// One press flips the value: false becomes true and true becomes false, so a second press
		// restores it.
		vars.Flashlight = !vars.Flashlight;
		// The new value reaches the client on the next player tick rather than at once.
		vars.markSyncDirty();
		// A null player argument means the sound is not held back from anyone, including the
		// player who pressed the key; it plays at volume 0.8 and pitch 1.
		player.level().playSound(null, player.blockPosition(), InsidethebackroomsModSounds.FLASHLIGHT.get(), SoundSource.PLAYERS, 0.8F, 1F);
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		InsidethebackroomsMod.addNetworkMessage(TYPE, STREAM_CODEC, ToggleFlashlightMessage::handleData);
	}
}
