/*
 * Runs each level mechanic end to end through the test host. A test places a survivor in a level
 * and sets blocks around them, then uses blocks, fires interactions or runs ticks. It then reads
 * the outcome from player data, the dimension, block states, chat messages, or the payloads
 * captured by sent. Player data is fetched before a later Host.survivor call and still checked
 * after it, so the tests rely on the host handing back the same player. That is also why each test
 * first clears the used, tasksDone, list or order entries it depends on. Static switches and extra
 * players are reset in finally blocks so later tests start from the default state.
 */
package net.mcreator.insidethebackrooms.mechanics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.BiConsumer;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.BaywalkWalk;
import net.mcreator.insidethebackrooms.backrooms.City;
import net.mcreator.insidethebackrooms.backrooms.DarkPoolrooms;
import net.mcreator.insidethebackrooms.backrooms.Factory;
import net.mcreator.insidethebackrooms.backrooms.ElevatorRide;
import net.mcreator.insidethebackrooms.backrooms.Emotes;
import net.mcreator.insidethebackrooms.backrooms.Endings;
import net.mcreator.insidethebackrooms.backrooms.Hiding;
import net.mcreator.insidethebackrooms.backrooms.Interactions;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.LevelAdvancements;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.Mall;
import net.mcreator.insidethebackrooms.backrooms.Neighborhood;
import net.mcreator.insidethebackrooms.backrooms.PicnicScene;
import net.mcreator.insidethebackrooms.backrooms.PoolSlide;
import net.mcreator.insidethebackrooms.backrooms.Prison;
import net.mcreator.insidethebackrooms.backrooms.PrisonNight;
import net.mcreator.insidethebackrooms.backrooms.Reactor;
import net.mcreator.insidethebackrooms.backrooms.Tasks;
import net.mcreator.insidethebackrooms.backrooms.TrainTravel;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.ItbBallPitBlock;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.hooks.LivingHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerInteractEvent;
import net.mcreator.insidethebackrooms.network.EmoteWheelButtonMessage;
import net.mcreator.insidethebackrooms.world.terrain.TerrainShape;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** The rest of the level mechanics: reactor, radar, prison night, trains, boarding, elevator, slide, hiding, mall, factory, city, rope, cave, picnic, baywalk, emotes. */
class MoreMechanicsTest {
	/** The payloads sent while body runs. */
	static String sent(Runnable body) {
		// Each payload's toString goes on its own line, so callers can match it by substring, for
		// example "cue=npp_scram", or compare it with the empty string when nothing was sent.
		StringBuilder out = new StringBuilder();
		// The previous hook is kept so it can be put back, because the hook is a single static
		// field shared by every test.
		BiConsumer<ServerPlayer, CustomPacketPayload> send = ServerPlayNetworking.sendHook;
		ServerPlayNetworking.sendHook = (p, payload) -> out.append(payload).append('\n');
		try {
			body.run();
		} finally {
			// Restoring in finally matters even when body throws; otherwise later tests would keep
			// appending into a builder nobody reads.
			ServerPlayNetworking.sendHook = send;
		}
		// An empty result means body sent no payload at all.
		return out.toString();
	}

	/**
	 * Leaves a stone floor under feet with two air blocks above it, a spot a player can stand in;
	 * the hiding exits and the cave's way out are built with it. Flag 3 is the usual Minecraft
	 * combination of a neighbour update plus a send to clients.
	 */
	static void clear(ServerLevel level, BlockPos feet) {
		level.setBlock(feet.below(), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(feet, Blocks.AIR.defaultBlockState(), 3);
		level.setBlock(feet.above(), Blocks.AIR.defaultBlockState(), 3);
	}

	@Test
	void reactorConsolesScramThenShutDownOncePerConsoleUntilTheTask() {
		ServerPlayer p = Host.survivor("nuclear_power_plant");
		ItbPlayerData d = ItbPlayerData.of(p);
		// Console uses are recorded in used with a "reactor|" prefix, and earlier runs may have
		// left some behind, so they and the finished task are removed to make the count start at
		// zero.
		d.used.removeIf(s -> s.startsWith("reactor|"));
		d.tasksDone.remove("nuclear_power_plant");
		BlockPos[] c = new BlockPos[4];
		// Places four consoles in a column two blocks east of the player, at z offsets -1, 0, 1
		// and 2.
		for (int i = 0; i < 4; i++)
			p.level().setBlock(c[i] = p.blockPosition().offset(2, 0, i - 1), ItbBlocks.NPP_REACTOR_CONSOLE.get().defaultBlockState(), 3);
		assertTrue(sent(() -> Host.use(p, c[0])).contains("cue=npp_scram"));
		assertTrue(Host.lastMessage(p).contains("reactor_scram"));
		// While the first scram is still running, a second console sends no scram cue.
		assertFalse(sent(() -> Host.use(p, c[1])).contains("npp_scram"), "one scram at a time");
		// One tick short of SCRAM_TICKS leaves the count at 0; the single tick that follows
		// completes the shutdown and raises it to 1.
		Host.run("tick " + (Reactor.SCRAM_TICKS - 1));
		assertEquals(0, Reactor.done(p));
		assertTrue(sent(() -> Host.run("tick 1")).contains("cue=npp_shutdown"));
		assertEquals(1, Reactor.done(p));
		assertTrue(Host.lastMessage(p).contains("reactor_done"));
		// The console that already shut down is recorded, so using it again starts nothing.
		assertFalse(sent(() -> Host.use(p, c[0])).contains("npp_scram"), "a console counts once");
		// This starts a scram on the second console, but the goto leaves the plant before it can
		// finish, so the count stays at 1.
		Host.use(p, c[1]);
		Host.run("/backrooms goto backrooms", "tick " + Reactor.SCRAM_TICKS);
		assertEquals(1, Reactor.done(p), "leaving the plant drops the scram");
		ServerPlayer q = Host.survivor("nuclear_power_plant");
		// The second and third consoles are placed again, because the player left the plant and
		// came back. Each gets a full SCRAM_TICKS run, so the count goes 1 → 2 → 3 and the fourth
		// console is never needed.
		for (int i = 1; i < 3; i++) {
			q.level().setBlock(c[i], ItbBlocks.NPP_REACTOR_CONSOLE.get().defaultBlockState(), 3);
			Host.use(q, c[i]);
			Host.run("tick " + Reactor.SCRAM_TICKS);
		}
		assertEquals(3, Reactor.done(q));
		assertTrue(d.taskDone("nuclear_power_plant"), "three consoles do the plant's task");
		// Removes the console records so later tests that enter the plant start from zero.
		d.used.removeIf(s -> s.startsWith("reactor|"));
	}

	@Test
	void radarPointsToTheStairTopAndTheTeddyAndSendsOnlyChanges() {
		// The radar is first read in the backrooms, so the stair-top cue below is a change from
		// that earlier state.
		Host.survivor("backrooms");
		Host.playerTicks(20);
		ServerPlayer p = Host.survivor("infinite_staircase");
		assertTrue(Host.playerTicks(20).contains("|stair_top"));
		// A second read with the same target sends no radar payload at all, because only changes
		// are sent.
		assertFalse(Host.playerTicks(20).contains("radar:"), "unchanged: nothing sent");
		Host.survivor("backrooms");
		// An empty target is sent as "radar:" followed by a comma, which is how a cleared radar
		// looks.
		assertTrue(Host.playerTicks(20).contains("cue=radar:,"), "no target clears it");
		p = Host.survivor("kitty");
		// The teddy is only a target while the kitty task is open.
		ItbPlayerData.of(p).tasksDone.remove("kitty");
		BlockPos teddy = p.blockPosition().offset(3, 0, 0);
		p.level().setBlock(teddy, ItbBlocks.PICKUP_TEDDY_BEAR.get().defaultBlockState(), 3);
		// The target is sent as the block centre, so a teddy at x 10, z -4 appears as
		// "|10.5|-3.5|teddy".
		assertTrue(Host.playerTicks(20).contains("|" + (teddy.getX() + 0.5) + "|" + (teddy.getZ() + 0.5) + "|teddy"));
		ItbPlayerData.of(p).tasksDone.add("kitty");
		assertTrue(Host.playerTicks(20).contains("cue=radar:,"), "the task done, no more teddy");
		p.level().setBlock(teddy, Blocks.AIR.defaultBlockState(), 3);
	}

	@Test
	void prisonNightDarkensCorridorLampsButNotCellLamps() {
		ServerPlayer p = Host.survivor("prison_complex");
		ServerLevel level = p.level();
		// Both lamps hang three blocks up, the corridor lamp to the east and the cell lamp to the
		// west. Below each are two air blocks and then the floor.
		BlockPos corridor = p.blockPosition().offset(3, 3, 0), cell = p.blockPosition().offset(-3, 3, 0);
		for (int i = 1; i <= 2; i++) {
			level.setBlock(corridor.below(i), Blocks.AIR.defaultBlockState(), 3);
			level.setBlock(cell.below(i), Blocks.AIR.defaultBlockState(), 3);
		}
		// The only difference between the two columns is the floor block three below the lamp. A
		// PRISON_CELL_FLOOR there makes it a cell lamp that must stay lit.
		level.setBlock(corridor.below(3), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(cell.below(3), ItbBlocks.PRISON_CELL_FLOOR.get().defaultBlockState(), 3);
		level.setBlock(corridor, ItbBlocks.PRISON_LIGHT.get().defaultBlockState().setValue(BlockStateProperties.LIT, true), 3);
		level.setBlock(cell, ItbBlocks.PRISON_LIGHT.get().defaultBlockState().setValue(BlockStateProperties.LIT, true), 3);
		try {
			long t = level.getGameTime();
			// The shift moves the prison clock 10 ticks past the next cycle boundary. With a cycle
			// of 1000 and a game time of 2350, floorMod gives 350, the shift is 1000 - 350 + 10 =
			// 660, and the shifted time is 3010.
			Prison.testShift = Prison.CYCLE - Math.floorMod(t, Prison.CYCLE) + 10; // 10 ticks into a cell time
			// The expected answer is computed from the cycle parity rather than fixed, because the
			// game time at test start is not known.
			boolean odd = Prison.cycle(level) % 2 == 1;
			assertEquals(odd, PrisonNight.night(level), "night in the cell time of odd cycles");
			// One whole cycle later the parity flips, so whether it is night flips too.
			Prison.testShift += Prison.CYCLE;
			assertEquals(!odd, PrisonNight.night(level));
			// Moving on by CELL_TICKS leaves the cell time and enters the break.
			Prison.testShift += Prison.CELL_TICKS;
			assertFalse(PrisonNight.night(level), "the break is never night");
			Prison.testShift = 0;
			// The forced blackout is used so the lamps can be checked without waiting for a real
			// night.
			PrisonNight.forceBlackout = true;
			assertTrue(sent(() -> Host.run("tick 10")).contains("sound:prison.contactor"));
			assertFalse(level.getBlockState(corridor).getValue(BlockStateProperties.LIT));
			assertTrue(level.getBlockState(cell).getValue(BlockStateProperties.LIT), "the lamp over a cell stays lit");
			PrisonNight.forceBlackout = false;
			// Once forcing is switched off, the corridor lamp is expected to relight within 10
			// ticks.
			Host.run("tick 10");
			assertTrue(level.getBlockState(corridor).getValue(BlockStateProperties.LIT), "back at the break");
		} finally {
			// Both switches are static, so they are reset even after a failed assertion, or every
			// later prison test would run shifted or dark.
			Prison.testShift = 0;
			PrisonNight.forceBlackout = false;
		}
	}

	@Test
	void trainsGoOnlyUnlockedToVisitedLevelsOrWithAFreshEaterTicket() {
		ServerPlayer q = Host.newPlayer("Rider");
		try {
			// Sends the newly joined player by name, so it stands in the subway without going
			// through the host's usual survivor.
			Host.run("/backrooms goto subway Rider");
			BlockPos pos = q.blockPosition();
			// The last argument is the destination level; a ";eater" suffix, used further down,
			// rides on an Eater ticket instead of a visit.
			Interactions.action(q, "train_travel", pos, "backrooms");
			assertFalse(LevelTransitions.isTravelling(q), "locked before the ending");
			LevelAdvancements.award(q, TrainTravel.ENDING);
			Interactions.action(q, "train_travel", pos, "backrooms");
			assertFalse(LevelTransitions.isTravelling(q), "not visited");
			LevelAdvancements.award(q, "level/backrooms");
			LevelAdvancements.award(q, "level/dark_poolrooms");
			// Each of these is refused for a different reason: dark_poolrooms has no line even
			// though it was visited, subway is the current level, and nowhere is not a level.
			for (String bad : new String[] { "dark_poolrooms", "subway", "nowhere" })
				Interactions.action(q, "train_travel", pos, bad);
			// A station 13 blocks from the player is out of reach.
			Interactions.action(q, "train_travel", pos.offset(13, 0, 0), "backrooms");
			assertFalse(LevelTransitions.isTravelling(q), "no line, here, unknown, or too far");
			Interactions.action(q, "train_travel", pos, "backrooms");
			assertTrue(LevelTransitions.isTravelling(q) && q.hasEffect(MobEffects.SLOWNESS) && q.hasEffect(MobEffects.BLINDNESS));
			// 71 ticks let the ride finish and move the player to the destination.
			Host.run("tick 71");
			assertEquals(BackroomsLevel.BACKROOMS.dimension, q.level().dimension());
			pos = q.blockPosition();
			TrainTravel.openEater(q, pos);
			Interactions.action(q, "train_travel", pos, "poolrooms;eater");
			assertTrue(LevelTransitions.isTravelling(q), "the Eater's ticket goes where one has not been");
			Host.run("tick 71");
			pos = q.blockPosition();
			Interactions.action(q, "train_travel", pos, "level_fun;eater");
			assertFalse(LevelTransitions.isTravelling(q), "a ticket rides once");
			TrainTravel.openEater(q, pos);
			// 20 ticks a second times 60 seconds, plus one tick, puts the clock just past the
			// ticket's minute.
			q.level().gameTime += 20 * 60 + 1;
			Interactions.action(q, "train_travel", pos, "level_fun;eater");
			assertFalse(LevelTransitions.isTravelling(q), "a ticket lasts a minute");
		} finally {
			// The extra player is removed even on failure, so later tests see a single player.
			Host.HOST.server.getPlayerList().remove(q);
		}
	}

	@Test
	void standingTrainsBoardWithinReachOnTheirOwnTrack() {
		ServerPlayer p = Host.survivor("subway");
		// The action is given BlockPos.ZERO, so boarding goes by where the player stands. At x
		// 56.5 the stop at z 3.5 is in reach, while z -5 is 8.5 blocks off.
		p.teleportTo(56.5, 37, 3.5);
		assertTrue(sent(() -> Interactions.action(p, "train_board", BlockPos.ZERO, "")).contains("screen=train"));
		p.teleportTo(56.5, 37, -5);
		assertFalse(sent(() -> Interactions.action(p, "train_board", BlockPos.ZERO, "")).contains("screen="), "out of reach");
		// At x 216.5 the z 3.5 spot belongs to the other track, and only z 12 boards.
		p.teleportTo(216.5, 37, 3.5);
		assertFalse(sent(() -> Interactions.action(p, "train_board", BlockPos.ZERO, "")).contains("screen="), "this stop is the other track's");
		p.teleportTo(216.5, 37, 12);
		assertTrue(sent(() -> Interactions.action(p, "train_board", BlockPos.ZERO, "")).contains("screen=train"));
	}

	@Test
	void elevatorArrivesAfterTheRideAndOpensItsDoors() {
		ServerPlayer p = Host.survivor("garages");
		ElevatorRide.start(p, BackroomsLevel.BACKROOMS, null, BackroomsLevel.GARAGES, p.blockPosition());
		assertEquals(GameType.ADVENTURE, p.gameMode.getGameModeForPlayer(), "no mining the shaft");
		ServerLevel shaft = p.level();
		// The shaft clock is moved to two ticks before DURATION. The first tick still leaves the
		// player riding, and the second one ends the ride.
		shaft.gameTime += ElevatorRide.DURATION - 2;
		Host.run("tick 1");
		assertTrue(ElevatorRide.isRiding(p));
		Host.run("tick 1");
		assertFalse(ElevatorRide.isRiding(p));
		assertEquals(BackroomsLevel.BACKROOMS.dimension, p.level().dimension());
		assertTrue(p.level().getBlockState(p.blockPosition().below()).is(ItbBlocks.ELEVATOR_CABIN_FLOOR.get()));
		BlockPos door = null;
		// Searches a 7 by 7 square at foot height for a cabin door. If more than one is found, the
		// last match is kept.
		for (BlockPos q : BlockPos.betweenClosed(p.blockPosition().offset(-3, 0, -3), p.blockPosition().offset(3, 0, 3)))
			if (p.level().getBlockState(q).is(ItbBlocks.ELEVATOR_CABIN_DOOR.get()))
				door = q.immutable();
		assertNotNull(door);
		// 50 ticks is 2.5 seconds at 20 ticks a second.
		Host.run("tick 50");
		assertTrue(p.level().getBlockState(door).isAir() && p.level().getBlockState(door.above()).isAir(), "doors open 2.5 s later");
		ElevatorRide.start(p, BackroomsLevel.GARAGES, null, BackroomsLevel.BACKROOMS, p.blockPosition());
		// The goto moves the player out before the new ride's cabin is ticked, leaving it empty.
		Host.run("/backrooms goto backrooms", "tick 1");
		assertFalse(ElevatorRide.isRiding(p), "a cabin left empty is retired");
	}

	@Test
	void poolSlideNeedsTheTaskThenDropsTheGroupIntoABallPit() {
		ServerPlayer p = Host.survivor("poolrooms");
		DarkPoolrooms.debugSet(Host.HOST.server, 0, 0);
		ItbPlayerData.of(p).tasksDone.remove("poolrooms");
		BlockPos slide = p.blockPosition().offset(2, 0, 0);
		p.level().setBlock(slide, InsidethebackroomsModBlocks.POOLROOMS_RED_SLIDE.get().defaultBlockState(), 3);
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(slide), Direction.UP, slide, false);
		// The event is cancelled even while the slide is locked, so the block's ordinary use does
		// not run as well.
		assertTrue(EventBus.fire(new PlayerInteractEvent.RightClickBlock(p, InteractionHand.MAIN_HAND, slide, hit)).isCanceled());
		assertFalse(LevelTransitions.isTravelling(p), "the task keeps the slide shut");
		assertTrue(Host.lastMessage(p).contains("poolrooms.locked"));
		ItbPlayerData.of(p).tasksDone.add("poolrooms");
		EventBus.fire(new PlayerInteractEvent.RightClickBlock(p, InteractionHand.OFF_HAND, slide, hit));
		assertFalse(LevelTransitions.isTravelling(p), "only the main hand rides");
		EventBus.fire(new PlayerInteractEvent.RightClickBlock(p, InteractionHand.MAIN_HAND, slide, hit));
		assertTrue(LevelTransitions.isTravelling(p) && p.hasEffect(MobEffects.RESISTANCE));
		// One tick past RIDE_TICKS lets the ride finish.
		Host.run("tick " + (PoolSlide.RIDE_TICKS + 1));
		assertEquals(BackroomsLevel.LEVEL_FUN.dimension, p.level().dimension());
		assertTrue(p.level().getBlockState(p.blockPosition()).getBlock() instanceof ItbBallPitBlock, "lands in a ball pit");
	}

	@Test
	void hidingSeatsTheHiderAndLetsThemOutInFrontOrBeside() {
		ServerPlayer p = Host.survivor("the_neighborhood");
		ServerLevel level = p.level();
		BlockPos closet = p.blockPosition().offset(4, 0, 0);
		// The front exit, north of the closet, and the side exit, to the west, are each given
		// standing room.
		clear(level, closet.north());
		clear(level, closet.west());
		level.setBlock(closet, ItbBlocks.NB_CLOSET.get().defaultBlockState(), 3);
		// A sighting is recorded, then 31 ticks pass before the player hides, which is outside the
		// window in which being seen counts.
		Hiding.seen(p);
		Host.run("tick 31");
		assertTrue(sent(() -> Host.use(p, closet)).contains("cue=hide, value=1"));
		assertTrue(Hiding.isHidden(p) && p.isPassenger() && p.isInvisible());
		assertFalse(Hiding.wasSeenHiding(p), "seen 31 ticks before hiding does not count");
		// A sighting while hidden counts at once.
		Hiding.seen(p);
		assertTrue(Hiding.wasSeenHiding(p));
		// Leaving the seat ends the hiding, and 10 ticks later the player stands on the free front
		// spot.
		p.stopRiding();
		Host.run("tick 10");
		assertFalse(Hiding.isHidden(p) || p.isInvisible());
		assertEquals(closet.north(), p.blockPosition(), "out through the front");
		// With the front filled with stone, the next exit leads out to the west side.
		level.setBlock(closet.north(), Blocks.STONE.defaultBlockState(), 3);
		Host.use(p, closet);
		p.stopRiding();
		Host.run("tick 10");
		assertEquals(closet.west(), p.blockPosition(), "front blocked: out to the side");
	}

	@Test
	void mallListFillsTheCartOnceEachAndTheRegisterWantsItAll() {
		ServerPlayer p = Host.settledPlayer();
		ItbPlayerData d = ItbPlayerData.of(p);
		// The list, the task and the inventory are emptied before entry, so arriving in the mall
		// draws a fresh list of LIST_SIZE and hands out a new shopping list.
		d.mallList.clear();
		d.tasksDone.remove("devils_mall");
		p.getInventory().clearContent();
		p = Host.survivor("devils_mall");
		assertEquals(Mall.LIST_SIZE, d.mallList.size());
		assertTrue(p.getInventory().contains(new ItemStack(ItbExtraItems.SHOPPING_LIST.get())));
		var client = Host.HOST.client.player;
		// The slot is chosen on the client; the server's main hand only changes once the 5 ticks
		// have let the choice through.
		client.getInventory().setSelectedSlot(1);
		Host.run("tick 5");
		assertTrue(p.getMainHandItem().isEmpty() && client.getMainHandItem().isEmpty(), "the client's hotbar slot reaches the server");
		client.getInventory().setSelectedSlot(0);
		Host.run("tick 5");
		assertTrue(client.getMainHandItem().is(ItbExtraItems.SHOPPING_LIST.get()), "the client holds the list");
		BlockPos under = p.blockPosition().below();
		// Using the block under the player's feet while holding the list opens the list screen
		// instead of acting on the block.
		assertTrue(Host.run("use " + under.getX() + " " + under.getY() + " " + under.getZ()).contains("[screen] ListScreen"), "a right-click opens the list");
		BlockPos shelf = p.blockPosition().offset(2, 0, 0), register = p.blockPosition().offset(-2, 0, 0);
		// Picks any product that is not on the list, to check that shelves refuse it.
		String other = Mall.products().stream().filter(id -> !d.mallList.contains(id)).findFirst().orElseThrow();
		p.level().setBlock(shelf, Host.block(other).defaultBlockState(), 3);
		assertTrue(Host.use(p, shelf).contains("mall_not_on_list"));
		p.level().setBlock(register, ItbBlocks.MALL_REGISTER.get().defaultBlockState(), 3);
		// Takes every item except the last, one shelf change at a time. The shelf keeps the final
		// taken item, so the next use reports mall_already.
		for (String id : d.mallList.subList(0, Mall.LIST_SIZE - 1)) {
			p.level().setBlock(shelf, Host.block(id).defaultBlockState(), 3);
			assertTrue(Host.use(p, shelf).contains("mall_taken"), id);
		}
		assertTrue(Host.use(p, shelf).contains("mall_already"));
		// With one item still missing, the register refuses.
		assertTrue(Host.use(p, register).contains("mall_missing"));
		p.level().setBlock(shelf, Host.block(d.mallList.getLast()).defaultBlockState(), 3);
		Host.use(p, shelf);
		Host.use(p, register);
		assertTrue(d.taskDone("devils_mall"));
		assertFalse(p.getInventory().contains(new ItemStack(ItbExtraItems.SHOPPING_LIST.get())), "the list is handed in");
		// After paying, shelves only answer that the list is paid.
		assertTrue(Host.use(p, shelf).contains("mall_paid"));
	}

	@Test
	void factoryBinsGiveOnceAndMachinesMakeOnlyTheOrderFromTheirParts() {
		ServerPlayer p = Host.settledPlayer();
		ItbPlayerData d = ItbPlayerData.of(p);
		d.factoryOrder.clear();
		d.tasksDone.remove("horror_factory");
		// Bin uses are recorded in used under keys containing horror_factory and would otherwise
		// block the bins.
		d.used.removeIf(s -> s.contains("horror_factory"));
		p.getInventory().clearContent();
		p = Host.survivor("horror_factory");
		assertEquals(Factory.ORDER_SIZE, d.factoryOrder.size());
		BlockPos bin = p.blockPosition().offset(2, 0, 0), machine = p.blockPosition().offset(-3, 0, 0);
		// A recipe whose product is not ordered; its machine must refuse.
		Factory.Recipe spare = Factory.recipes().values().stream().filter(r -> !d.factoryOrder.contains(r.product())).findFirst().orElseThrow();
		p.level().setBlock(machine, Host.block(spare.machine()).defaultBlockState(), 3);
		assertTrue(Host.use(p, machine).contains("factory_not_ordered"));
		int k = 0;
		for (String product : d.factoryOrder) {
			Factory.Recipe r = Factory.recipes().get(product);
			p.level().setBlock(machine, Host.block(r.machine()).defaultBlockState(), 3);
			// Before its parts are collected, each ordered machine reports them as missing.
			assertTrue(Host.use(p, machine).contains("factory_missing"));
			for (String part : r.parts()) {
				// Every part gets its own bin, one block further along z through k, so a used bin
				// is never reused for a later product.
				BlockPos at = bin.offset(0, 0, k++);
				// substring(5) drops the five-character "part_" prefix, so "part_gear" becomes
				// "factory_bin_gear".
				p.level().setBlock(at, Host.block("factory_bin_" + part.substring(5)).defaultBlockState(), 3);
				Host.use(p, at);
				assertTrue(Host.use(p, at).contains("factory_bin_empty"), "a bin gives once");
			}
			// The first use makes the product. The second reports factory_done once the whole
			// order is done, and factory_already before that.
			Host.use(p, machine);
			assertTrue(Host.use(p, machine).contains(d.taskDone("horror_factory") ? "factory_done" : "factory_already"));
			assertEquals(1, Tasks.count(p, Interactions.item(product)));
		}
		assertTrue(d.taskDone("horror_factory"));
		// Making a product spends its parts, so no gear is left afterwards.
		assertEquals(0, Tasks.count(p, Interactions.item("part_gear")), "parts are spent");
	}

	@Test
	void cityComputersLightOncePerLotAndAllOpenTheBase() {
		ServerPlayer p = Host.survivor("city_that_never_sleeps");
		// Both before and after, the computers are set back with a 0, so earlier or later runs do
		// not share lit lots.
		City.debugComputers(Host.HOST.server, 0);
		try {
			for (int k = 0; k < TerrainShape.TASK_LOTS.length; k++) {
				// Each TASK_LOTS entry is turned into a lot, and the computer goes three blocks in
				// from the lot's corner.
				int[] t = TerrainShape.TASK_LOTS[k], lot = TerrainShape.lot(t[0], t[1], t[2], t[3]);
				// The far computer is 15 blocks further east, past the 14-block reach of a lot.
				BlockPos at = new BlockPos(lot[0] + 3, p.getBlockY(), lot[1] + 3), far = at.offset(15, 0, 0);
				p.level().setBlock(far, ItbBlocks.CITY_COMPUTER.get().defaultBlockState(), 3);
				p.level().setBlock(at, ItbBlocks.CITY_COMPUTER.get().defaultBlockState(), 3);
				// Messages are cleared so that an empty list proves the far computer said nothing.
				p.messages.clear();
				Host.use(p, far);
				assertTrue(p.messages.isEmpty(), "more than 14 blocks from a lot: no computer");
				Host.use(p, at);
				// Every lot but the last answers city_computer_on, and the last one opens the
				// base.
				assertTrue(Host.lastMessage(p).contains(k + 1 < TerrainShape.TASK_LOTS.length ? "city_computer_on" : "city_base_open"));
				assertTrue(Host.use(p, at).contains("city_computer_done"));
			}
			assertTrue(City.baseOpen(Host.HOST.server));
		} finally {
			City.debugComputers(Host.HOST.server, 0);
		}
	}

	@Test
	void theRopeTakesTheCompanionsAlongToLevelRun() {
		ServerPlayer p = Host.survivor("the_neighborhood"), q = Host.newPlayer("Climber");
		try {
			// The second player is sent to the same level so it counts as a companion when the
			// rope is used.
			Host.run("/backrooms goto the_neighborhood Climber");
			BlockPos rope = p.blockPosition().offset(1, 0, 0);
			p.level().setBlock(rope, ItbBlocks.NB_ROPE.get().defaultBlockState(), 3);
			Host.use(p, rope);
			assertTrue(LevelTransitions.isTravelling(q) && q.hasEffect(MobEffects.SLOWNESS), "the companion climbs too");
			assertTrue(Host.lastMessage(q).contains("group_travel"));
			// One tick past ROPE_TICKS brings both players to Level Run.
			Host.run("tick " + (Neighborhood.ROPE_TICKS + 1));
			assertEquals(BackroomsLevel.LEVEL_RUN.dimension, p.level().dimension());
			assertEquals(BackroomsLevel.LEVEL_RUN.dimension, q.level().dimension());
		} finally {
			Host.HOST.server.getPlayerList().remove(q);
		}
	}

	@Test
	void caveSetsTheBoxedInFreeAfterFifteenSeconds() {
		ServerPlayer p = Host.survivor("the_cave");
		BlockPos feet = p.blockPosition();
		// Fills a 3 by 4 by 3 block of stone around the player, then hollows out the feet and head
		// cells so the player is boxed in.
		for (BlockPos q : BlockPos.betweenClosed(feet.offset(-1, -1, -1), feet.offset(1, 2, 1)))
			p.level().setBlock(q, Blocks.STONE.defaultBlockState(), 3);
		p.level().setBlock(feet, Blocks.AIR.defaultBlockState(), 3);
		p.level().setBlock(feet.above(), Blocks.AIR.defaultBlockState(), 3);
		// Carving free spots three and four blocks east opens a place the player can be moved to.
		clear(p.level(), feet.offset(3, 0, 0)); // a way out three blocks off
		clear(p.level(), feet.offset(4, 0, 0));
		p.teleportTo(feet.getX() + 0.5, feet.getY(), feet.getZ() + 0.5);
		// Movement is zeroed so the player stays in the box until the check moves them.
		p.setDeltaMovement(0, 0, 0);
		// 260 ticks is 13 one-second checks, short of the 15 seconds needed; the next 60 ticks
		// bring the total to 16 seconds.
		Host.run("tick 260");
		assertEquals(feet, p.blockPosition(), "13 one-second checks: not yet");
		Host.run("tick 60");
		assertFalse(feet.equals(p.blockPosition()), "moved to a way out");
	}

	@Test
	void picnicHoldsTheGuestSeatedForTheSceneThenOpensTheRift() {
		ServerPlayer p = Host.survivor("a_lonely_picnic"), q = Host.newPlayer("Guest");
		try {
			// The guest joins the same level so it can try the blanket that the first player
			// already used.
			Host.run("/backrooms goto a_lonely_picnic Guest");
			BlockPos blanket = p.blockPosition().offset(0, 0, -3);
			p.level().setBlock(blanket, ItbBlocks.PICNIC_SETTING.get().defaultBlockState(), 3);
			Host.use(p, blanket);
			assertTrue(PicnicScene.inScene(p) && p.isPassenger());
			// canMount returns false here, so the seated player cannot get up while the scene
			// runs.
			assertFalse(LivingHooks.canMount(p, p.getVehicle(), false), "no getting up mid-scene");
			assertTrue(Host.use(q, blanket).contains("picnic_over"), "one picnic per blanket");
			// 1200 ticks is 60 seconds, which covers the scene.
			Host.run("tick 1200");
			assertFalse(PicnicScene.inScene(p) || p.isPassenger());
			assertTrue(ItbPlayerData.of(p).taskDone("a_lonely_picnic"));
			// The exit rift appears two blocks north of the blanket.
			assertTrue(p.level().getBlockState(blanket.north(2)).is(ItbBlocks.EXIT_RIFT.get()));
		} finally {
			Host.HOST.server.getPlayerList().remove(q);
		}
	}

	@Test
	void baywalkCountsWalkedBlocksSinceArrivalAndEndsTheDayAtTheGoal() {
		ServerPlayer p = Host.settledPlayer();
		var walk = Stats.CUSTOM.get(Stats.WALK_ONE_CM);
		// The walk stat is set before arrival, so the baseline taken on arrival includes it and
		// walked reads 0.
		p.getStats().setValue(walk, 500_000);
		p = Host.survivor("baywalk");
		assertEquals(0, BaywalkWalk.walked(p), "arrival sets the baseline");
		// Walk and sprint are summed in centimetres since arrival and floored to blocks. With a
		// goal of 2000, 199,999 cm is 1999 blocks, and the extra walked centimetre below makes
		// exactly 200,000 cm, which is 2000 blocks.
		p.getStats().setValue(Stats.CUSTOM.get(Stats.SPRINT_ONE_CM), (BaywalkWalk.GOAL - 1) * 100 + 99);
		assertTrue(Host.playerTicks(20).contains("Cue[cue=bay, value=" + (BaywalkWalk.GOAL - 1) + "]"));
		assertFalse(Endings.isEnding(p));
		p.getStats().setValue(walk, 500_001);
		Host.playerTicks(20);
		assertTrue(Endings.isEnding(p), "2000 blocks end the day");
		// Ending the day resets the start to -1.
		assertEquals(-1, ItbPlayerData.of(p).bayStart);
		// The sprint stat is reset and the player is settled, so the stats do not carry into later
		// tests.
		p.getStats().setValue(Stats.CUSTOM.get(Stats.SPRINT_ONE_CM), 0);
		Host.settledPlayer();
	}

	@Test
	void emoteWheelPlaysOnlyItsSlotsAndStopsOnce() {
		ServerPlayer p = Host.survivor("backrooms");
		// Button 2 plays disco_fever. The last three arguments are not used by these checks.
		assertTrue(sent(() -> EmoteWheelButtonMessage.handleButtonAction(p, 2, 0, 0, 0)).contains("disco_fever"));
		// The payload reaches the local player, which carries the server player's id.
		var local = Host.HOST.client.player.getPersistentData();
		assertEquals("insidethebackrooms:disco_fever", local.getStringOr("PlayerCurrentAnimation", ""));
		// There are only eight slots, so button 8 plays nothing and sends nothing.
		assertEquals("", sent(() -> EmoteWheelButtonMessage.handleButtonAction(p, 8, 0, 0, 0)), "no ninth emote");
		assertFalse(sent(() -> EmoteWheelButtonMessage.handleButtonAction(p, Emotes.STOP, 0, 0, 0)).isEmpty());
		assertEquals("", local.getStringOr("PlayerCurrentAnimation", ""));
		// Stopping when nothing plays sends nothing, so the stop happens once.
		assertEquals("", sent(() -> EmoteWheelButtonMessage.handleButtonAction(p, Emotes.STOP, 0, 0, 0)), "nothing left to stop");
	}
}
