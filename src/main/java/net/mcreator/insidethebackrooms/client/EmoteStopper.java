/*
 * Each unpaused client tick, checks whether the local player's persistent data names an emote.
 * Moving during an emote clears the animation keys, flags a reset and sends the server an
 * EmoteWheelButtonMessage with -1 and the player's block position. danced carries state between
 * ticks, so an emote ending any other way sends the same message once.
 */
package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.backrooms.Emotes;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.EmoteWheelButtonMessage;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;

@EventBusSubscriber(Dist.CLIENT)
public final class EmoteStopper {
	private static boolean danced;

	private EmoteStopper() {
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		LocalPlayer player = Minecraft.getInstance().player;
		if (player == null || Minecraft.getInstance().isPaused())
			return;
		CompoundTag data = player.getPersistentData();
		boolean dancing = Emotes.isEmote(data.getStringOr("PlayerCurrentAnimation", ""));
		if (!dancing) {
			if (danced)
				ClientPacketDistributor.sendToServer(new EmoteWheelButtonMessage(-1, player.getBlockX(), player.getBlockY(), player.getBlockZ()));
			danced = false;
			return;
		}
		danced = true;
		// moving cancels the emote
		if (player.getDeltaMovement().horizontalDistanceSqr() <= 0.0001 && player.getDeltaMovement().y() <= 0.01)
			return;
		// Cleared here because the message goes out below, so the next tick's not-dancing branch
		// does not send it a second time.
		danced = false;
		data.remove("PlayerCurrentAnimation");
		data.remove("PlayerAnimationProgress");
		data.putBoolean("ResetPlayerAnimation", true);
		data.putBoolean("FirstPersonAnimation", false);
		ClientPacketDistributor.sendToServer(new EmoteWheelButtonMessage(-1, player.getBlockX(), player.getBlockY(), player.getBlockZ()));
	}
}
