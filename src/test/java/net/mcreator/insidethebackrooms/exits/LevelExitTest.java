package net.mcreator.insidethebackrooms.exits;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Set;
import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.DirtyBackrooms;
import net.mcreator.insidethebackrooms.backrooms.ElevatorRide;
import net.mcreator.insidethebackrooms.backrooms.Interactions;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.LevelExitBlock;
import net.mcreator.insidethebackrooms.block.entity.LevelExitBlockEntity;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

/** Level exits: hub lock, suit rule, route gate and task gate, then the door, the walk-in vent and the elevator ride. */
class LevelExitTest {
	/**
	 * Places an exit dx blocks along +X and sets where and on which route it leads; flag 3 updates
	 * neighbours and clients.
	 */
	static BlockPos exit(ServerPlayer p, Block block, int dx, String target, String route) {
		BlockPos pos = p.blockPosition().offset(dx, 0, 0);
		p.level().setBlock(pos, block.defaultBlockState(), 3);
		((LevelExitBlockEntity) p.level().getBlockEntity(pos)).setDestination(target, route);
		return pos;
	}

	static void in(ServerPlayer p, BackroomsLevel level) {
		assertEquals(level.dimension, p.level().dimension());
	}

	@Test
	void exitsCheckEveryGateThenTravel() {
		ServerPlayer main = Host.HOST.player(); // keep the shared player out of this group
		main.teleportTo(Host.HOST.server.overworld(), 0.5, 100, 0.5, Set.of(), 0, 0, true);
		ServerPlayer p = Host.newPlayer("t3exit");
		try {
			Block door = ItbBlocks.EXIT_DOOR_HOTEL.get();
			// the garages let nobody out without the suit on
			LevelTransitions.travel(p, BackroomsLevel.GARAGES, null, null);
			// An exit with no destination reads as broken.
			assertTrue(Host.use(p, exit(p, door, 2, "", "")).endsWith("exit_broken"));
			BlockPos d = exit(p, door, 2, "the_hub", "main_story");
			assertTrue(Host.use(p, d).contains("message.insidethebackrooms.suit_"));
			// 20 ticks would be enough for a transfer to happen, so staying put shows the suit
			// rule held.
			Host.run("tick 20");
			in(p, BackroomsLevel.GARAGES);
			p.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ItbExtraItems.HAZMAT_SUIT.get()));
			Host.use(p, d);
			Host.run("tick 20");
			in(p, BackroomsLevel.THE_HUB);
			// the hub opens only levels already reached
			d = exit(p, door, 2, "the_arcade", "main_story");
			assertTrue(Host.use(p, d).contains("hub_locked"));
			Host.run("tick 20");
			in(p, BackroomsLevel.THE_HUB);
			// a walk-in vent needs no click
			exit(p, ItbBlocks.EXIT_VENT.get(), 0, "pipe_dreams", "main_story");
			Host.run("tick 20");
			in(p, BackroomsLevel.PIPE_DREAMS);
			// before the Main Story is done, other routes stay shut
			d = exit(p, door, 2, "tightrooms", "hell_run");
			assertTrue(Host.use(p, d).contains("exit_route_locked"));
			Host.run("tick 20");
			in(p, BackroomsLevel.PIPE_DREAMS);
			// the task gate: five room keys leave the Terror Hotel, and are handed in
			LevelTransitions.travel(p, BackroomsLevel.TERROR_HOTEL, null, null);
			d = exit(p, door, 2, "poolrooms", "main_story");
			assertTrue(Host.use(p, d).contains("terror_hotel.locked  (0/5)"));
			Host.run("tick 20");
			in(p, BackroomsLevel.TERROR_HOTEL);
			p.getInventory().add(new ItemStack(Interactions.item("room_key"), 5));
			// The upper half sits directly above the lower one, whose block entity holds the
			// destination.
			p.level().setBlock(d.above(), door.defaultBlockState().setValue(LevelExitBlock.HALF, DoubleBlockHalf.UPPER), 3);
			Host.use(p, d.above()); // the upper half leads to the lower one's block entity
			Host.run("tick 20");
			in(p, BackroomsLevel.POOLROOMS);
			assertTrue(ItbPlayerData.of(p).taskDone("terror_hotel"));
			// The keys are handed in, not just checked.
			assertEquals(0, p.getInventory().countItem(Interactions.item("room_key")));
			// the soft floor of Level 0 sinks whoever stands on it (DirtyBackrooms on the player's tick)
			LevelTransitions.travel(p, BackroomsLevel.BACKROOMS, null, null);
			BlockPos floor = p.blockPosition().below();
			p.level().setBlock(floor, ItbBlocks.EXIT_SOFT_CARPET.get().defaultBlockState(), 3);
			((LevelExitBlockEntity) p.level().getBlockEntity(floor)).setDestination("dirty_backrooms", "main_story");
			// Gives the full stand and sink time plus 4 ticks of margin, stopping as soon as the
			// dimension changes.
			for (int i = 0; i < DirtyBackrooms.STAND + DirtyBackrooms.SINK + 4 && p.level().dimension() == BackroomsLevel.BACKROOMS.dimension; i++) {
				Host.run("tick 1");
				// The server tick alone does not move the player, because the sinking runs on the
				// player's own tick.
				Host.playerTick(p);
			}
			in(p, BackroomsLevel.DIRTY_BACKROOMS);
			// the elevator ride takes the player into the shaft
			Host.use(p, exit(p, ItbBlocks.EXIT_ELEVATOR_RIDE.get(), 2, "the_hub", "hub_return"));
			assertTrue(ElevatorRide.isRiding(p));
			assertEquals(ElevatorRide.SHAFT, p.level().dimension());
		} finally {
			// Removed even on failure so the extra player does not linger into other tests.
			Host.HOST.server.getPlayerList().remove(p);
			Host.settledPlayer(); // the shared player may have fallen to its death meanwhile
		}
	}
}
