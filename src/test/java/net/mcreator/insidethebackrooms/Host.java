package net.mcreator.insidethebackrooms;

import java.util.UUID;
import java.util.function.BiConsumer;

import com.mojang.authlib.GameProfile;

import host.ConsoleHost;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.insidethebackrooms.backrooms.Endings;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** The one started game every test shares: the console host, booted once per test run, and the helpers the tests share. */
public final class Host {
	/**
	 * The game boots in the static initializer, on the first use of Host. World and player state
	 * left by one test carries into the next.
	 */
	public static final ConsoleHost HOST = ConsoleHost.start();

	private Host() {
	}

	/** Runs console lines in order and returns what the last one printed. */
	public static String run(String... lines) {
		// With no lines the result is the empty string.
		String out = "";
		for (String line : lines)
			out = HOST.run(line);
		return out;
	}

	/** What PlayerMixin fires at the tail of a player's tick (the stand-in weaves no mixin). */
	public static void playerTick(ServerPlayer p) {
		EventBus.fire(new PlayerTickEvent.Post(p));
	}

	/** Runs n game ticks, each followed by the shared player's tick event; returns the chat and payloads meanwhile. */
	public static String playerTicks(int n) {
		StringBuilder out = new StringBuilder();
		// The current hooks are saved so they can be put back afterwards. A capture nested inside
		// another restores the outer one.
		BiConsumer<ServerPlayer, CustomPacketPayload> send = ServerPlayNetworking.sendHook;
		BiConsumer<ServerPlayer, Component> chat = ServerPlayer.messageHook;
		// Payloads and chat lines are recorded one per line, in the order they happen.
		ServerPlayNetworking.sendHook = (p, payload) -> out.append("[payload] ").append(payload).append('\n');
		ServerPlayer.messageHook = (p, message) -> out.append("[chat] ").append(message.getString()).append('\n');
		try {
			for (int i = 0; i < n; i++) {
				// Each game tick is followed by the player's tick event, the same order as in the
				// game.
				run("tick 1");
				playerTick(HOST.player());
			}
		} finally {
			// The hooks are restored in finally, so a failing tick does not leave later tests
			// writing into this buffer.
			ServerPlayNetworking.sendHook = send;
			ServerPlayer.messageHook = chat;
		}
		return out.toString();
	}

	/** A second player joined under a new UUID; the caller removes it again. */
	public static ServerPlayer newPlayer(String name) {
		// A random UUID means each call joins a fresh player with no saved data.
		return HOST.server.getPlayerList().placeNewPlayer(new GameProfile(UUID.randomUUID(), name));
	}

	/** The shared player, with any ending left running by an earlier test played out, alive, in survival. */
	public static ServerPlayer settledPlayer() {
		// At most 25 rounds of 10 ticks (250 ticks) let a running ending reach its choice. A
		// longer ending is left running.
		for (int i = 0; i < 25 && Endings.isEnding(HOST.player()) && !Endings.awaitsChoice(HOST.player()); i++)
			run("tick 10");
		// A pending choice is answered with "home", and only while the player is alive.
		if (Endings.awaitsChoice(HOST.player()) && HOST.player().isAlive())
			Endings.choose(HOST.player(), "home");
		// A dead player respawns through the client, as a real player would.
		if (!HOST.player().isAlive())
			HOST.client.player.respawn();
		HOST.player().setGameMode(GameType.SURVIVAL);
		return HOST.player();
	}

	/** The shared player in the level, in survival, at full health, unprotected, with something to stand on. */
	public static ServerPlayer survivor(String level) {
		run("/backrooms goto " + level);
		ServerPlayer p = HOST.player();
		p.setGameMode(GameType.SURVIVAL);
		p.setHealth(p.getMaxHealth());
		// Setting 0 ends any protection window, so damage in the test is not swallowed.
		ItbPlayerData.of(p).protectedUntil = 0;
		// Stone is placed only when the block underfoot is air, so the player does not fall.
		if (p.level().getBlockState(p.blockPosition().below()).isAir())
			p.level().setBlock(p.blockPosition().below(), Blocks.STONE.defaultBlockState(), 3);
		return p;
	}

	/** A creature the server holds, placed dx east and dz south of the player. */
	public static <T extends Entity> T spawn(ServerPlayer p, EntityType<T> type, double dx, double dz) {
		T e = type.create(p.level(), EntitySpawnReason.EVENT);
		// The creature stands at the player's height, facing yaw 0 and pitch 0.
		e.snapTo(p.getX() + dx, p.getY(), p.getZ() + dz, 0, 0);
		p.level().addFreshEntity(e);
		return e;
	}

	/** The mod's block of that id. */
	public static Block block(String id) {
		return BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
	}

	/** A right click on the block at pos with the main hand; returns the player's last message. */
	public static String use(ServerPlayer p, BlockPos pos) {
		p.gameMode.useItemOn(p, p.level(), p.getItemInHand(InteractionHand.MAIN_HAND), InteractionHand.MAIN_HAND,
				new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
		return lastMessage(p);
	}

	public static String lastMessage(ServerPlayer p) {
		// Returns the empty string before any message arrives.
		return p.messages.isEmpty() ? "" : p.messages.getLast().getString();
	}

	/** Runs body with the shader watchdog off (without a shader pack its screen would hold the keys and screens back). */
	public static void noShaderCheck(Runnable body) {
		System.setProperty("itb.noShaderCheck", "true");
		try {
			body.run();
		} finally {
			// The property is cleared in finally, so it never leaks into another test, even on
			// failure.
			System.clearProperty("itb.noShaderCheck");
		}
	}
}
