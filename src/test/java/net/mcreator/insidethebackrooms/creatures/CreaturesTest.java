/*
 * Exercises the mod's creatures on the server through ticks and direct calls. It covers level
 * spawn tables with their grace and cap, the chase pack in level_run, the mannequin's watched
 * freeze and delayed kill, and the damage filter fired through EventBus. Each test starts from
 * Host.survivor in a named level, and the counting helpers read live entities off the server
 * level.
 */
package net.mcreator.insidethebackrooms.creatures;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.ChaseHunt;
import net.mcreator.insidethebackrooms.backrooms.Deaths;
import net.mcreator.insidethebackrooms.client.Adrenaline;
import net.mcreator.insidethebackrooms.entity.itb.MannequinEntity;
import net.mcreator.insidethebackrooms.entity.itb.ResidentEntity;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.block.Blocks;

/** Spawn tables, the chase pack, a behaviour, catches and the creatures' immunity. */
class CreaturesTest {
	/**
	 * Counts living entities of the type in a box reaching 48 blocks out sideways and 24 up and
	 * down.
	 */
	static int near(ServerPlayer p, EntityType<?> type) {
		return p.level().getEntities(type, p.getBoundingBox().inflate(48, 24, 48), e -> e.isAlive()).size();
	}

	@Test
	void spawnTableFillsTheLevelAfterTheGraceUpToItsMax() {
		ServerPlayer p = Host.survivor("city_that_never_sleeps");
		p.setGameMode(GameType.CREATIVE); // not caught meanwhile
		p.setXRot(-90); // looking up: every spot around is out of sight
		EntityType<ResidentEntity> resident = ItbEntities.RESIDENT.get();
		// 160 ticks is 8 seconds, inside the 10-second (200-tick) grace, so nothing may have
		// spawned yet.
		Host.run("tick 160");
		assertEquals(0, near(p, resident), "no spawn within the 10-second grace");
		Host.run("tick 800");
		assertTrue(near(p, resident) >= 1, "city table: residents");
		// Removes every resident within 96 blocks, then plants exactly two without AI, so any
		// third would break the cap.
		p.level().getEntities(resident, p.getBoundingBox().inflate(96), e -> true).forEach(e -> e.discard());
		for (int i = 0; i < 2; i++)
			Host.spawn(p, resident, 3 + i, 3).setNoAi(true);
		Host.run("tick 800");
		assertEquals(2, near(p, resident), "at most 2 residents around a player");
		p.level().getEntities(resident, p.getBoundingBox().inflate(96), e -> true).forEach(e -> e.discard());
		// An unknown level name gets an empty table.
		assertTrue(ItbEntities.spawnsFor("no_such_level").isEmpty());
	}

	/**
	 * Counts live pack members by their ChaseHunt tag across the whole level, not just near the
	 * player.
	 */
	static int pack(net.minecraft.server.level.ServerLevel level) {
		int n = 0;
		for (var e : level.getAllEntities())
			if (e.isAlive() && e.entityTags().contains(ChaseHunt.TAG))
				n++;
		return n;
	}

	@Test
	void chasePackHuntsRunnersAndLeavesWithThem() {
		ServerPlayer p = Host.survivor("level_run");
		p.teleportTo(p.getX() + 60, p.getY(), p.getZ()); // ran down the corridor
		p.level().setBlock(p.blockPosition().below(), Blocks.STONE.defaultBlockState(), 3);
		Host.run("tick 240");
		int pack = pack(p.level());
		// One runner gives min(6, 2 + 1) = 3, the upper bound here.
		assertTrue(pack >= 1 && pack <= 3, "pack of min(6, 2 + runners), got " + pack);
		assertTrue(p.getAttribute(Attributes.MOVEMENT_SPEED).getModifier(Identifier.fromNamespaceAndPath("insidethebackrooms", "chase_speed")) != null);
		assertTrue(Adrenaline.level() > 0.4f, "the pack the client sees drives its adrenaline above the chase's 0.33, got " + Adrenaline.level());
		// Keeps the run level so the pack can still be counted there after the player leaves it.
		var level = p.level();
		Host.survivor("backrooms");
		Host.run("tick 20");
		assertEquals(0, pack(level), "an empty chase clears the pack");
		assertTrue(Host.HOST.player().getAttribute(Attributes.MOVEMENT_SPEED).getModifier(Identifier.fromNamespaceAndPath("insidethebackrooms", "chase_speed")) == null);
	}

	@Test
	void mannequinFreezesWhenWatchedAndCatchesOtherwise() {
		ServerPlayer p = Host.survivor("devils_mall");
		p.setYRot(0); // facing +z
		p.setXRot(0);
		// Placed 3 blocks along +z, in front of the player.
		MannequinEntity m = Host.spawn(p, ItbEntities.MANNEQUIN.get(), 0, 3);
		Host.run("tick 1");
		assertTrue(m.itbFrozen(), "watched: frozen");
		assertFalse(m.doHurtTarget(p.level(), p));
		assertFalse(Deaths.isDying(p));
		p.setYRot(180);
		Host.run("tick 1");
		assertFalse(m.itbFrozen(), "unwatched: moves");
		m.doHurtTarget(p.level(), p);
		assertTrue(Deaths.isDying(p), "a catch is a pending death");
		// Eight player ticks leave the player alive; the ninth lands the kill.
		for (int i = 0; i < 8; i++)
			Host.playerTick(p);
		assertTrue(p.isAlive(), "the kill waits 8 ticks");
		Host.playerTick(p);
		assertFalse(p.isAlive(), "then lands");
		m.discard();
		// Respawns the killed player for the tests that follow.
		Host.HOST.server.getPlayerList().respawn(p, false);
	}

	@Test
	void creaturesTakeOnlyDamageThatBypassesInvulnerability() {
		ServerPlayer p = Host.survivor("backrooms");
		Mob chaser = Host.spawn(p, ItbEntities.CHASER.get(), 5, 0);
		// A player attack on a creature is cancelled, genericKill is not, and damage to a player
		// is left alone.
		assertTrue(EventBus.fire(new LivingIncomingDamageEvent(chaser, p.damageSources().playerAttack(p), 5)).isCanceled());
		assertFalse(EventBus.fire(new LivingIncomingDamageEvent(chaser, p.damageSources().genericKill(), 5)).isCanceled());
		assertFalse(EventBus.fire(new LivingIncomingDamageEvent(p, p.damageSources().generic(), 5)).isCanceled(), "players are not ours");
		chaser.discard();
	}
}
