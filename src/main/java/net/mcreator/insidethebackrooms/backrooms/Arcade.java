package net.mcreator.insidethebackrooms.backrooms;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;

/**
 * Arcade machines: each game costs one ticket, the client plays the game and only reports the result.
 *
 * Server-authoritative: the server takes the ticket and opens the client's game; the result only counts
 * for the arcade the player paid at. Every 30 wins buy one spin at the jackpot slot.
 */
@EventBusSubscriber
public final class Arcade {

	/** a game costs one ticket **/
	public static final int COST = 1;
	/** every 30 wins -> one spin at the jackpot slot **/
	public static final int WINS_FOR_SLOT = 30;
	/** the arcades the player stands at, per player (read when the result comes) **/
	private static final Map<UUID, BlockPos> PLAYING = new HashMap<>();

	/** a running jackpot spin, paid out once its game time is due **/
	private record Spin(ServerPlayer player, BlockPos pos, long due) {
	}

	/**
	 * One running spin per player; bigSlot refuses a second one while an entry exists.
	 */
	private static final Map<UUID, Spin> SPINS = new HashMap<>();

	private Arcade() {
	}

	private static Item ticket() {
		return Interactions.item("insidethebackrooms:arcade_ticket");
	}

	/** takes a ticket for the game and opens it on the client; without a ticket only a message **/
	public static void play(ServerPlayer player, BlockPos pos, String game) {
		// The ticket count is checked before anything is taken, so a player without enough tickets
		// loses nothing.
		int have = Tasks.count(player, ticket());
		if (have < COST) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.arcade_need_tickets", COST, have)
					.withStyle(ChatFormatting.GOLD));
			player.level().playSound(null, pos, net.mcreator.insidethebackrooms.init.ItbSounds.get("arcade.no_credit"),
					net.minecraft.sounds.SoundSource.BLOCKS, 0.8F, 1.0F);
			return;
		}
		Tasks.take(player, ticket(), COST);
		// Overwrites an earlier unfinished game, so only the last arcade paid at can accept a
		// result.
		PLAYING.put(player.getUUID(), pos);
		player.level().playSound(null, pos, net.mcreator.insidethebackrooms.init.ItbSounds.get("arcade.coin"),
				net.minecraft.sounds.SoundSource.BLOCKS, 1.0F, 1.0F);
		net.mcreator.insidethebackrooms.network.ItbNetwork.send(player, new net.mcreator.insidethebackrooms.network.ItbNetwork.ArcadeOpen(pos, game));
	}

	/** the client's verdict for the running game **/
	public static void result(ServerPlayer player, BlockPos pos, boolean won) {
		// Removed before the check, so one payment admits exactly one result and a repeated or
		// mismatched report finds nothing.
		BlockPos expected = PLAYING.remove(player.getUUID());
		if (expected == null || !expected.equals(pos))
			return; // no or another (e.g. a stale) game
		ItbPlayerData d = ItbPlayerData.of(player);
		if (won) {
			d.arcadeWins++;
			player.level().playSound(null, pos, net.mcreator.insidethebackrooms.init.ItbSounds.get("arcade.win"),
					net.minecraft.sounds.SoundSource.BLOCKS, 1.0F, 1.0F);
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.arcade_won",
					Math.min(d.arcadeWins, WINS_FOR_SLOT), WINS_FOR_SLOT).withStyle(ChatFormatting.GREEN));
		} else {
			player.level().playSound(null, pos, net.mcreator.insidethebackrooms.init.ItbSounds.get("arcade.lose"),
					net.minecraft.sounds.SoundSource.BLOCKS, 1.0F, 1.0F);
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.arcade_lost")
					.withStyle(ChatFormatting.RED));
		}
		sync(player);
	}

	/** syncs the win counter to the client **/
	public static void sync(ServerPlayer player) {
		net.mcreator.insidethebackrooms.network.ItbNetwork.cue(player,
				"arcade:" + ItbPlayerData.of(player).arcadeWins, 0);
	}

	/**
	 * The jackpot slot: 30 wins buy one spin. The payout follows once the reels have run
	 * (see onServerTick).
	 */
	public static void bigSlot(ServerPlayer player, BlockPos pos) {
		if (SPINS.containsKey(player.getUUID()))
			return; // already spinning
		ItbPlayerData d = ItbPlayerData.of(player);
		if (d.arcadeWins < WINS_FOR_SLOT) {
			player.sendOverlayMessage(Component.translatable("message.insidethebackrooms.slot_need_wins",
					d.arcadeWins, WINS_FOR_SLOT).withStyle(ChatFormatting.GOLD));
			return;
		}
		// Wins are paid before the spin starts; with 45 wins the spin leaves 15, which count
		// toward the next one.
		d.arcadeWins -= WINS_FOR_SLOT;
		sync(player);
		net.minecraft.server.level.ServerLevel level = player.level();
		level.playSound(null, pos, net.mcreator.insidethebackrooms.init.ItbSounds.get("arcade.slot_spin"),
				net.minecraft.sounds.SoundSource.BLOCKS, 1.4F, 1.0F);
		// 90 game ticks at 20 ticks a second give about 4.5 s of reels.
		SPINS.put(player.getUUID(), new Spin(player, pos, level.getGameTime() + 90L)); // ~4.5 s reels
	}

	@SubscribeEvent
	public static void onServerTick(net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post event) {
		if (SPINS.isEmpty())
			return;
		java.util.Iterator<Map.Entry<UUID, Spin>> it = SPINS.entrySet().iterator();
		while (it.hasNext()) {
			Spin s = it.next().getValue();
			ServerPlayer p = s.player();
			// A dead or departed player loses the spin, and the 30 wins already taken are not
			// returned.
			if (!p.isAlive() || p.hasDisconnected()) {
				it.remove(); // the player died or left mid-spin - the jackpot is gone
				continue;
			}
			net.minecraft.server.level.ServerLevel level = p.level();
			if (level.getGameTime() < s.due())
				continue;
			// Removed through the iterator so the map can be changed while it is walked.
			it.remove();
			Tasks.complete(p, net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel.THE_ARCADE);
			level.playSound(null, s.pos(), net.mcreator.insidethebackrooms.init.ItbSounds.get("arcade.jackpot"),
					net.minecraft.sounds.SoundSource.BLOCKS, 1.6F, 1.0F);
			for (ServerPlayer near : level.players()) { // the jackpot cue reaches players within 48 blocks
				// Compared squared against 48*48 to avoid a square root; the block centre is used
				// on x and z.
				if (near.distanceToSqr(s.pos().getX() + 0.5D, s.pos().getY(), s.pos().getZ() + 0.5D) < 48.0D * 48.0D)
					net.mcreator.insidethebackrooms.network.ItbNetwork.cue(near,
							"arcade_jackpot:" + s.pos().getX() + "," + s.pos().getY() + "," + s.pos().getZ(), 0);
			}
			Endings.trigger(p, net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding.JACKPOT);
		}
	}
}
