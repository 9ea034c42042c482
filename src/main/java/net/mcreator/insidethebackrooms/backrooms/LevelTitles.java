/*
 * Sends a backrooms level's name and tagline as a title and subtitle to a server-side player, then
 * plays an entry sound. The dimension-change handler resolves the destination level and passes it
 * to show, which can also be called directly.
 */
package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;

/**
 * Shows the level name and tagline as title text whenever a player crosses into a backrooms level.
 */
@EventBusSubscriber
public class LevelTitles {

	@SubscribeEvent
	public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		// Only a ServerPlayer has a connection to send title packets through, so other player
		// instances are skipped.
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		BackroomsLevel level = BackroomsLevel.byDimension(event.getTo());
		// A null result means the destination is not a backrooms level, so ordinary dimension
		// changes show nothing.
		if (level == null)
			return;
		show(player, level);
	}

	public static void show(ServerPlayer player, BackroomsLevel level) {
		// Timings are in ticks: 25 fade-in, 70 stay and 30 fade-out, or 125 ticks (6.25 seconds at
		// 20 ticks per second).
		player.connection.send(new ClientboundSetTitlesAnimationPacket(25, 70, 30));
		// copy() lets the style apply to a fresh component rather than the level's own.
		player.connection.send(new ClientboundSetTitleTextPacket(
				level.displayName().copy().withStyle(
						Style.EMPTY.withColor(TextColor.fromRgb(level.color)).withBold(true))));
		player.connection.send(new ClientboundSetSubtitleTextPacket(
				level.tagline().copy().withStyle(Style.EMPTY.withColor(0xB8B8B8).withItalic(true))));
		// A null excluded player means the entering player hears the sound as well as anyone
		// nearby.
		player.level().playSound(null, player.blockPosition(), ItbSounds.get("level.enter"), SoundSource.MASTER, 0.8f,
				1.0f);
	}
}
