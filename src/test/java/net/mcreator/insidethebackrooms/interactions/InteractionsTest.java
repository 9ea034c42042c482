/*
 * Exercises interactive blocks and client actions on the test server. Each check places a block
 * near a player, uses it through Host.use and reads the message key the player got. Two tests use
 * a throwaway player from Host.newPlayer, removed in a finally block, so per-player limits and the
 * inventory start empty. The big-prop test uses the shared player instead. The client-action test
 * points the networking layer's client player at the throwaway player, so packets sent as if from
 * the client are handled for it.
 */
package net.mcreator.insidethebackrooms.interactions;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.Interactions;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.block.ItbBigPropBlock;
import net.mcreator.insidethebackrooms.block.entity.ItbInteractiveBlockEntity;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModItems;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.TagValueInput;

/** Interactive blocks run their mode in Interactions.use; client actions reach Interactions.action. */
class InteractionsTest {
	/**
	 * Places the block three blocks along +Z and dx along X. Distinct dx values give a row of
	 * blocks that don't overwrite each other. Flag 3 updates neighbours and sends the change to
	 * clients.
	 */
	static BlockPos put(ServerPlayer p, Block block, int dx) {
		BlockPos pos = p.blockPosition().offset(dx, 0, 3);
		p.level().setBlock(pos, block.defaultBlockState(), 3);
		return pos;
	}

	static int count(ServerPlayer p, Item item) {
		return p.getInventory().countItem(item);
	}

	@Test
	void blockModesKeepTheirLimits() {
		ServerPlayer p = Host.newPlayer("t3use");
		try {
			Item water = InsidethebackroomsModItems.ALMOND_WATER.get(), bar = InsidethebackroomsModItems.CHOCOLATE_BAR.get();
			// the kiosk serves each player once
			BlockPos kiosk = put(p, ItbBlocks.LRH_VENDING.get(), 0);
			// The kiosk's first use gives one almond water and one chocolate bar. The second use
			// by the same player only reports the kiosk empty.
			assertTrue(Host.use(p, kiosk).endsWith("kiosk_take"));
			assertTrue(Host.use(p, kiosk).endsWith("kiosk_empty"));
			assertEquals(1, count(p, water));
			assertEquals(1, count(p, bar));
			// the use counts survive a reload; unreadable entries are dropped
			ItbInteractiveBlockEntity be = (ItbInteractiveBlockEntity) p.level().getBlockEntity(kiosk);
			// Saves the block entity and then overwrites only the Limits string with two entries
			// that can't be read: one has no '=' and one has a non-number value.
			CompoundTag tag = be.saveWithoutMetadata(p.level().registryAccess());
			tag.putString("Limits", "junk;" + p.getUUID() + "=x;");
			ItbInteractiveBlockEntity copy = new ItbInteractiveBlockEntity(kiosk, be.getBlockState());
			// After loading, the use count still reads 1 because it is kept apart from Limits. The
			// limit falls back to the default passed in, here 5.
			copy.loadWithComponents(TagValueInput.create(ProblemReporter.DISCARDING, p.level().registryAccess(), tag));
			assertEquals(1, copy.uses(p.getUUID()));
			assertEquals(5, copy.limit(p.getUUID(), 5));
			// a supply can once per player and can; another can gives again
			assertTrue(Host.use(p, put(p, ItbBlocks.SUPPLY_BAG.get(), 1)).endsWith("supply_both"));
			assertTrue(Host.use(p, p.blockPosition().offset(1, 0, 3)).endsWith("supply_empty"));
			assertTrue(Host.use(p, put(p, ItbBlocks.SUPPLY_BOTTLE.get(), 2)).endsWith("supply_water"));
			assertEquals(3, count(p, water));
			// the ticket machine stops after 7..11 tickets
			BlockPos machine = put(p, ItbBlocks.ARCADE_TICKET_MACHINE.get(), 3);
			// 12 uses is one more than the highest possible payout of 11, so the machine must have
			// run dry and the last message must be the empty one.
			for (int i = 0; i < 12; i++)
				Host.use(p, machine);
			int tickets = count(p, Interactions.item("arcade_ticket"));
			assertTrue(tickets >= 7 && tickets <= 11, "tickets " + tickets);
			assertTrue(p.messages.getLast().getString().endsWith("tickets_empty"));
			// the hazmat wall dresses the player once
			BlockPos suits = put(p, ItbBlocks.NPP_HAZMAT.get(), 4);
			assertTrue(Host.use(p, suits).endsWith("suit_on"));
			assertTrue(p.getItemBySlot(EquipmentSlot.CHEST).is(ItbExtraItems.HAZMAT_SUIT.get()));
			// The wall dresses a player only once; with the suit already on, the second use only
			// reports it.
			assertTrue(Host.use(p, suits).endsWith("suit_have"));
			// a pickup gives its item and vanishes
			BlockPos key = put(p, ItbBlocks.PICKUP_ROOM_KEY.get(), 5);
			Host.use(p, key);
			assertEquals(1, count(p, Interactions.item("room_key")));
			// A pickup turns its block into air after giving the item.
			assertTrue(p.level().getBlockState(key).isAir());
			// a balloon ignores right clicks and pops on a left click (Block.attack)
			BlockPos balloon = put(p, ItbBlocks.FUN_BALLOON_RED.get(), 6);
			Host.use(p, balloon);
			assertFalse(p.level().getBlockState(balloon).isAir());
			// The balloon mode is called directly with an empty argument, the way a left click
			// would reach it.
			Interactions.use(p.level(), balloon, p.level().getBlockState(balloon), p, "balloon", "");
			assertTrue(p.level().getBlockState(balloon).isAir());
		} finally {
			Host.HOST.server.getPlayerList().remove(p);
		}
	}

	@Test
	void bigPropRunsItsModeAtPartZero() {
		// The shared player is used here, moved into the subway level first.
		ServerPlayer p = Host.HOST.player();
		Host.run("/backrooms goto subway");
		ItbBigPropBlock board = (ItbBigPropBlock) ItbBlocks.SUBWAY_NETMAP_BOARD.get();
		BlockPos o = p.blockPosition().offset(0, 0, 3);
		// Places every part of the board at its north-facing offset from o, each carrying its PART
		// index, so the whole multi-block prop stands.
		for (int i = 0; i < board.parts(); i++)
			p.level().setBlock(o.offset(board.offset(i, Direction.NORTH)),
					board.defaultBlockState().setValue(ItbBigPropBlock.PART, i), 3);
		// Using the last part must still run the board's mode, which is kept at part zero. The
		// output must mention the train.
		BlockPos top = o.offset(board.offset(board.parts() - 1, Direction.NORTH));
		String out = Host.run("use " + top.getX() + " " + top.getY() + " " + top.getZ());
		assertTrue(out.contains("train"), out);
		// Closes the screen the use opened on the client so later tests start with no screen
		// shown.
		Host.HOST.client.gui.setScreen(null);
	}

	@Test
	void clientActionsReachTheServer() {
		ServerPlayer p = Host.newPlayer("t3use");
		// Saves the real client-player supplier so the finally block can put it back.
		Supplier<ServerPlayer> client = ServerPlayNetworking.clientPlayer;
		ServerPlayNetworking.clientPlayer = () -> p;
		try {
			ItbPlayerData d = ItbPlayerData.of(p);
			String dim = p.level().dimension().identifier().toString();
			// a note the server never handed out is not taken on the client's word
			ClientPacketDistributor.sendToServer(new ItbNetwork.Action("lore_collect", p.blockPosition(), "the_hub_1"));
			// Runs the server's queued tasks so the packet's handler has run before the assertion.
			Host.HOST.server.runQueuedTasks();
			assertFalse(d.loreFound.contains("the_hub_1"));
			// A lore spot is the note id, dimension, block x, y and z and a trailing number,
			// joined by '|'. It is written for the player's own block so the collect at that
			// position matches.
			d.loreSpots.add("the_hub_1|" + dim + "|" + p.getBlockX() + "|" + p.getBlockY() + "|" + p.getBlockZ() + "|0.0");
			ClientPacketDistributor.sendToServer(new ItbNetwork.Action("lore_collect", p.blockPosition(), "the_hub_1"));
			Host.HOST.server.runQueuedTasks();
			assertTrue(d.loreFound.contains("the_hub_1"));
			// A successful collect also removes the spot it used.
			assertTrue(d.loreSpots.isEmpty());
		} finally {
			ServerPlayNetworking.clientPlayer = client;
			Host.HOST.server.getPlayerList().remove(p);
		}
	}
}
