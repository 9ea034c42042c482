package net.mcreator.insidethebackrooms.tools;

import java.util.function.BiConsumer;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

/** Ticks with the player's tick event, which only PlayerMixin fires (the stand-in weaves no mixin). */
public final class PlayerTicks {
	private PlayerTicks() {
	}

	/** Runs n ticks, each followed by what PlayerMixin fires at the tail of the player's tick; returns the chat and payloads. */
	public static String run(int n) {
		StringBuilder out = new StringBuilder();
		BiConsumer<ServerPlayer, CustomPacketPayload> send = ServerPlayNetworking.sendHook;
		BiConsumer<ServerPlayer, Component> chat = ServerPlayer.messageHook;
		ServerPlayNetworking.sendHook = (p, payload) -> out.append("[payload] ").append(payload).append('\n');
		ServerPlayer.messageHook = (p, message) -> out.append("[chat] ").append(message.getString()).append('\n');
		try {
			for (int i = 0; i < n; i++) {
				Host.run("tick 1");
				EventBus.fire(new PlayerTickEvent.Post(Host.HOST.player()));
			}
		} finally {
			ServerPlayNetworking.sendHook = send;
			ServerPlayer.messageHook = chat;
		}
		return out.toString();
	}
}
