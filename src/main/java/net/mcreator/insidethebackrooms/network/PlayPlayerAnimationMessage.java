/*
 * A clientbound payload naming a player by entity id, an animation id and two flags. On the client
 * the queued work looks that entity up in the local level and, if it is a player, passes the id
 * and flags to InsidethebackroomsModPlayerAnimationAPI.play. The payload is registered at common
 * setup through addNetworkMessage.
 */
package net.mcreator.insidethebackrooms.network;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.InsidethebackroomsModPlayerAnimationAPI;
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

/** Starts (or, with an empty id, ends) a player animation on every client that sees the player. */
@EventBusSubscriber
public record PlayPlayerAnimationMessage(int target, String animation, boolean override, boolean firstPerson) implements CustomPacketPayload {
	public static final Type<PlayPlayerAnimationMessage> TYPE = new Type<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "play_player_animation"));
	/**
	 * The target entity id as a var-int, then the animation id as a string, then override and
	 * firstPerson as booleans.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, PlayPlayerAnimationMessage> STREAM_CODEC = StreamCodec.composite(
			ByteBufCodecs.VAR_INT, PlayPlayerAnimationMessage::target,
			ByteBufCodecs.STRING_UTF8, PlayPlayerAnimationMessage::animation,
			ByteBufCodecs.BOOL, PlayPlayerAnimationMessage::override,
			ByteBufCodecs.BOOL, PlayPlayerAnimationMessage::firstPerson,
			PlayPlayerAnimationMessage::new);

	@Override
	public Type<PlayPlayerAnimationMessage> type() {
		return TYPE;
	}

	public static void handleData(final PlayPlayerAnimationMessage message, final IPayloadContext context) {
		// Handled only at the client, through work queued on the context.
		if (context.flow() == PacketFlow.CLIENTBOUND)
			context.enqueueWork(() -> {
				// The id is resolved in the receiving client's level. If that entity is not loaded
				// there, or is not a player, the message is dropped without error.
				if (context.player() != null && context.player().level().getEntity(message.target) instanceof Player player)
					InsidethebackroomsModPlayerAnimationAPI.play(player, message.animation, message.override, message.firstPerson);
			});
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		InsidethebackroomsMod.addNetworkMessage(TYPE, STREAM_CODEC, PlayPlayerAnimationMessage::handleData);
	}
}
