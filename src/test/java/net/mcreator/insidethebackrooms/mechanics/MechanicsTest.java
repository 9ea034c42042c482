/*
 * Checks level mechanics that run on server ticks, player ticks and damage or jump events. Each
 * test gets a survivor on a given level through Host.survivor with all effects removed, changes
 * blocks, clocks or player data, advances ticks or fires events on the EventBus, and reads the
 * outcome. Shared statics such as Prison.testShift, the dark valve counters and arcade wins are
 * set back at the end so other tests start clean. Covered are the step-height modifier, the prison
 * clock, radiation and gas, spawn protection, the flashlight, dark valves, grass rooting, jump
 * noise and the arcade.
 */
package net.mcreator.insidethebackrooms.mechanics;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.Arcade;
import net.mcreator.insidethebackrooms.backrooms.DarkPoolrooms;
import net.mcreator.insidethebackrooms.backrooms.Interactions;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.Prison;
import net.mcreator.insidethebackrooms.backrooms.Noise;
import net.mcreator.insidethebackrooms.backrooms.Rooting;
import net.mcreator.insidethebackrooms.backrooms.SpawnProtection;
import net.mcreator.insidethebackrooms.backrooms.Tasks;
import net.mcreator.insidethebackrooms.block.DarkValveBlock;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ComputeFovModifierEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

/** Level mechanics on the server, level and player ticks and on damage. */
class MechanicsTest {
	/**
	 * Effects are removed so the effect assertions only see what the test's own ticks add.
	 */
	static ServerPlayer survivor(String level) {
		ServerPlayer p = Host.survivor(level);
		p.removeAllEffects();
		return p;
	}

	/**
	 * Returns the step-height modifier with the mod's smooth_ground_step id, or null when the
	 * player has none.
	 */
	static AttributeModifier step(ServerPlayer p) {
		return p.getAttribute(Attributes.STEP_HEIGHT).getModifier(Identifier.fromNamespaceAndPath("insidethebackrooms", "smooth_ground_step"));
	}

	@Test
	void smoothLevelsRaiseTheStepOnServerTicks() {
		ServerPlayer p = survivor("the_neighborhood");
		Host.run("tick 10");
		// The modifier is 0.55 in the neighbourhood, is replaced by 0.9 in the cave, and is gone
		// in the backrooms.
		assertEquals(0.55, step(p).amount());
		p = survivor("the_cave");
		Host.run("tick 10");
		assertEquals(0.9, step(p).amount(), "re-seated for the cave");
		p = survivor("backrooms");
		Host.run("tick 10");
		assertNull(step(p));
	}

	@Test
	void prisonCycleAnnouncesOnTheLevelClock() {
		ServerPlayer p = survivor("prison_complex");
		try {
			// "next" is the game time of the coming tick; the shift makes that tick read as CYCLE
			// - 200, the mark that announces the cell soon.
			long next = p.level().getGameTime() + 1;
			Prison.testShift = Prison.CYCLE - 200 - next;
			assertTrue(Host.run("tick 1").contains("voice:prison.cell_soon"));
			// One tick has passed, so the coming tick is next + 1 and the shift makes it read as
			// CYCLE, where the cell announcement fires and 60 seconds remain.
			Prison.testShift = Prison.CYCLE - next - 1;
			assertTrue(Host.run("tick 1").contains("voice:prison.cell_now"));
			assertTrue(Prison.cellTime(p.level()));
			assertEquals(60, Prison.secondsLeft(p.level()));
			// Two ticks have passed; the coming tick at next + 2 reads as CELL_TICKS, where the
			// break is announced and cell time is over.
			Prison.testShift = Prison.CELL_TICKS - next - 2;
			assertTrue(Host.run("tick 1").contains("voice:prison.break_now"));
			assertFalse(Prison.cellTime(p.level()));
			// A fourth tick sits on no mark, so no voice line is sent.
			assertFalse(Host.run("tick 1").contains("voice:"), "nothing between the marks");
		} finally {
			// The shift is reset even on failure, since it is static and moves the clock for every
			// later test.
			Prison.testShift = 0;
		}
	}

	@Test
	void hazardsIrradiateNearRodsAndGasNearVents() {
		ServerPlayer p = survivor("nuclear_power_plant");
		// The rod is one block east and one up, inside the 1.8-block burn range.
		BlockPos rod = p.blockPosition().offset(1, 1, 0);
		p.level().setBlock(rod, ItbBlocks.NPP_FUEL_RODS.get().defaultBlockState(), 3);
		Host.playerTicks(20);
		assertTrue(p.hasEffect(MobEffects.WITHER) && p.hasEffect(MobEffects.WEAKNESS), "close to a rod");
		assertTrue(p.getHealth() < p.getMaxHealth(), "radiation burns within 1.8 blocks");
		p.level().setBlock(rod, Blocks.AIR.defaultBlockState(), 3);
		p.removeAllEffects();
		// A vent 4 blocks away poisons but does not blind.
		p.level().setBlock(p.blockPosition().offset(4, 0, 0), ItbBlocks.SEWER_GAS_VENT.get().defaultBlockState(), 3);
		Host.playerTicks(20);
		assertTrue(p.hasEffect(MobEffects.POISON), "gas reaches 4 blocks");
		assertFalse(p.hasEffect(MobEffects.BLINDNESS), "blind only close to the vent");
		p.level().setBlock(p.blockPosition().offset(4, 0, 0), Blocks.AIR.defaultBlockState(), 3);
		p.removeAllEffects();
		// In creative, the same rod brings no nausea.
		p.setGameMode(GameType.CREATIVE);
		p.level().setBlock(rod, ItbBlocks.NPP_FUEL_RODS.get().defaultBlockState(), 3);
		Host.playerTicks(20);
		assertFalse(p.hasEffect(MobEffects.NAUSEA), "creative is spared");
		p.level().setBlock(rod, Blocks.AIR.defaultBlockState(), 3);
	}

	@Test
	void protectionAndTheStaircaseEatDamage() {
		ServerPlayer p = survivor("backrooms");
		// Spawn protection cancels generic damage but not the kill source, and ends after
		// SpawnProtection.TICKS ticks; fall damage is cancelled only on the infinite staircase.
		SpawnProtection.start(p);
		assertTrue(EventBus.fire(new LivingIncomingDamageEvent(p, p.damageSources().generic(), 4)).isCanceled());
		assertFalse(EventBus.fire(new LivingIncomingDamageEvent(p, p.damageSources().genericKill(), 4)).isCanceled(), "/kill still lands");
		Host.run("tick " + SpawnProtection.TICKS);
		assertFalse(EventBus.fire(new LivingIncomingDamageEvent(p, p.damageSources().generic(), 4)).isCanceled(), "15 s later");
		assertFalse(EventBus.fire(new LivingIncomingDamageEvent(p, p.damageSources().fall(), 4)).isCanceled());
		p = survivor("infinite_staircase");
		assertTrue(EventBus.fire(new LivingIncomingDamageEvent(p, p.damageSources().fall(), 4)).isCanceled(), "no fall damage on the stairs");
		assertFalse(EventBus.fire(new LivingIncomingDamageEvent(p, p.damageSources().generic(), 4)).isCanceled());
	}

	@Test
	void flashlightKeepsItsBeamInTheOffhand() {
		ServerPlayer p = survivor("backrooms");
		Host.run("/backrooms flashlight on");
		// One player tick puts the beam item in the offhand; after switching off, two ticks clear
		// it.
		Host.playerTicks(1);
		assertTrue(p.getItemInHand(InteractionHand.OFF_HAND).is(ItbExtraItems.FLASHLIGHT_BEAM.get()));
		Host.run("/backrooms flashlight off");
		Host.playerTicks(2);
		assertFalse(p.getItemInHand(InteractionHand.OFF_HAND).is(ItbExtraItems.FLASHLIGHT_BEAM.get()), "the beam goes with the light");
	}

	@Test
	void darkValvesOpenByCrankingAndFillTheTank() {
		ServerPlayer p = survivor("dark_poolrooms");
		var server = Host.HOST.server;
		// The first value set here is the counter that reads 24 once this valve opens.
		DarkPoolrooms.debugSet(server, 23, 12);
		BlockPos valve = p.blockPosition().offset(2, 0, 0);
		p.level().setBlock(valve, ItbBlocks.DARK_POOL_VALVE.get().defaultBlockState(), 3);
		BlockPos far = valve.offset(7, 0, 0);
		p.level().setBlock(far, ItbBlocks.DARK_POOL_VALVE.get().defaultBlockState(), 3);
		// Each round makes one accepted turn of 10; the second call in the same tick and the
		// non-numeric one are dropped. 43 rounds give 430, short of the 440 needed, so the 44th
		// turn opens the valve.
		for (int i = 0; i < 43; i++) {
			Interactions.action(p, "valve_turn", valve, "10");
			Interactions.action(p, "valve_turn", valve, "10"); // same tick: ignored
			Interactions.action(p, "valve_turn", valve, "lots"); // not a number: ignored
			Host.run("tick 10");
		}
		assertFalse(p.level().getBlockState(valve).getValue(DarkValveBlock.OPEN), "at most 10 progress per 10 ticks: 440 takes 44 turns");
		Interactions.action(p, "valve_turn", valve, "10");
		assertTrue(p.level().getBlockState(valve).getValue(DarkValveBlock.OPEN));
		assertEquals(24, DarkPoolrooms.count(server));
		assertTrue(DarkPoolrooms.tankFull(server));
		assertTrue(ItbPlayerData.of(p).taskDone("poolrooms"), "a full tank is the Poolrooms task");
		// The far valve is 9 blocks from the player and never opens.
		for (int i = 0; i < 50; i++)
			Interactions.action(p, "valve_turn", far, "10");
		assertFalse(p.level().getBlockState(far).getValue(DarkValveBlock.OPEN), "out of reach");
		// The counters are reset so later tests start from zero.
		DarkPoolrooms.debugSet(server, 0, 0);
	}
	@Test
	void grassroomsGrassRootsThoseWhoStandStill() {
		ServerPlayer p = survivor("grassrooms");
		p.level().setBlock(p.blockPosition().below(), InsidethebackroomsModBlocks.GRASSROOMS_GRASS.get().defaultBlockState(), 3);
		// 150 + 49 = 199 ticks on the grass leave the player free; two more pass the 200-tick
		// mark.
		Host.playerTicks(150);
		assertFalse(Rooting.isRooted(p));
		Host.playerTicks(49);
		assertFalse(Rooting.isRooted(p), "roots take 200 ticks on the grass");
		Host.playerTicks(2);
		assertTrue(Rooting.isRooted(p));
		Host.run("tick 1");
		// The client's FOV event asks for 1.3 and gets 1, so the client holds the view while
		// rooted.
		assertEquals(1f, EventBus.fire(new ComputeFovModifierEvent(Host.HOST.client.player, 1.3f, 1f)).getNewFovModifier(), "the client sees the roots and holds the FOV");
		// Moving to the backrooms frees the player held in p after one player tick.
		survivor("backrooms");
		Host.playerTicks(1);
		assertFalse(Rooting.isRooted(p), "leaving the grass level frees the player");
	}

	@Test
	void jumpsAreHeardAndStoppedWhereJumpingIsBanned() {
		ServerPlayer p = survivor("ai_center");
		assertEquals(0, Noise.radius(p), "standing still is silent");
		// The jump is fired as an event after setting a 0.42 upward speed; in the AI center the
		// upward speed drops to 0 and the noise radius becomes 22.
		p.setDeltaMovement(0.1, 0.42, 0);
		EventBus.fire(new LivingEvent.LivingJumpEvent(p)); // as the living entity mixin fires it
		assertEquals(0, p.getDeltaMovement().y, "no jumping in the AI center");
		assertEquals(22, Noise.radius(p));
		// A listener 20 blocks away hears it, one 23 blocks away does not; after 25 ticks the
		// noise is gone.
		assertTrue(Noise.heard(p, 20) && !Noise.heard(p, 23));
		Host.run("tick 25");
		assertEquals(0, Noise.radius(p));
		p = survivor("backrooms");
		p.setDeltaMovement(0, 0.42, 0);
		EventBus.fire(new LivingEvent.LivingJumpEvent(p));
		// In the backrooms the same jump keeps its 0.42 upward speed.
		assertEquals(0.42, p.getDeltaMovement().y, 1e-9);
	}

	@Test
	void arcadeTakesATicketPerGameAndOneResultPerTicket() {
		ServerPlayer p = survivor("the_arcade");
		BlockPos cab = p.blockPosition().offset(2, 0, 0);
		ItbPlayerData d = ItbPlayerData.of(p);
		d.arcadeWins = 0;
		// Without a ticket, play starts nothing, so the result that follows counts no win.
		Arcade.play(p, cab, "pong");
		Arcade.result(p, cab, true);
		assertEquals(0, d.arcadeWins, "no ticket, no game");
		p.getInventory().add(new ItemStack(Interactions.item("insidethebackrooms:arcade_ticket"), 1));
		// With one ticket, play takes it from the inventory.
		Arcade.play(p, cab, "pong");
		assertEquals(0, Tasks.count(p, Interactions.item("insidethebackrooms:arcade_ticket")));
		// A result sent for another machine drops the game, so the next result for the right
		// machine counts nothing.
		Arcade.result(p, cab.above(), true);
		Arcade.result(p, cab, true);
		assertEquals(0, d.arcadeWins, "a result for another machine drops the game");
		p.getInventory().add(new ItemStack(Interactions.item("insidethebackrooms:arcade_ticket"), 1));
		Arcade.play(p, cab, "pong");
		Arcade.result(p, cab, true);
		// A second result for the same ticket is ignored: two wins reported, one counted.
		Arcade.result(p, cab, true);
		assertEquals(1, d.arcadeWins);
		// With one win the jackpot slot changes nothing; arcadeWins is reset afterwards for other
		// tests.
		Arcade.bigSlot(p, cab);
		assertEquals(1, d.arcadeWins, "the jackpot slot wants 30 wins");
		d.arcadeWins = 0;
	}
}
