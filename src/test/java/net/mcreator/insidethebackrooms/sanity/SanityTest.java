/*
 * Exercises sanity through /backrooms commands and the event bus, then reads the results from
 * Sanity.get, player effects, captured command output and ClientState. drain() is the shared
 * probe: it resets sanity to 100, runs one drain step and returns the loss, so each condition is
 * checked as a ratio against a step measured earlier in the same test. The tests change the shared
 * host player's lights-out setting, game mode and chest slot, and switch each back before moving
 * on.
 */
package net.mcreator.insidethebackrooms.sanity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.Sanity;
import net.mcreator.insidethebackrooms.backrooms.Suit;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModItems;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

/** Drain per second, the stages, almond water, the command and the HUD value. */
class SanityTest {
	/**
	 * The player is fetched on every call instead of being cached, because a respawn replaces the
	 * ServerPlayer object.
	 */
	private static ServerPlayer p() {
		return Host.HOST.player();
	}


	/** Sanity lost in one drain step (the drain runs once every 20 server ticks). */
	private static float drain() {
		Host.run("/backrooms sanity 100", "tick 20");
		return 100f - Sanity.get(p());
	}

	@Test
	void drainsBySecondLevelLightsOutHostilesAndSuit() {
		Host.settledPlayer();
		Host.run("/backrooms lightsout off", "/backrooms goto backrooms");
		float d = drain();
		// Expected step for Level 0 is sanityDrain / 60 × 1.75. For example, a sanityDrain of 6
		// gives 0.175, and the check also accepts 1.6 times that, 0.28.
		float base = BackroomsLevel.BACKROOMS.sanityDrain / 60f * 1.75f;
		assertTrue(Math.abs(d - base) < 1e-4 || Math.abs(d - base * 1.6f) < 1e-4, "level 0 drain " + d);
		Host.run("/backrooms lightsout on");
		assertEquals(2 * d, drain(), 1e-4);
		Host.run("/backrooms lightsout off");
		Mob wretch = ItbEntities.WRETCH.get().create(p().level(), EntitySpawnReason.COMMAND);
		wretch.snapTo(p().getX() + 3, p().getY(), p().getZ(), 0, 0);
		wretch.setNoAi(true); // stays within 10 blocks
		wretch.setNoGravity(true);
		p().level().addFreshEntity(wretch);
		// A wretch held three blocks east raises the step to 2.2 times the plain Level 0 step.
		assertEquals(2.2f * d, drain(), 1e-4);
		wretch.discard();
		p().setGameMode(GameType.CREATIVE);
		// Creative mode drains exactly nothing, so this comparison needs no tolerance.
		assertEquals(0f, drain());
		p().setGameMode(GameType.SURVIVAL);

		// behind Level 0 the suit is needed: taking it off ramps the drain up
		Host.run("/backrooms goto office_rooms");
		ItemStack suit = new ItemStack(ItbExtraItems.HAZMAT_SUIT.get());
		p().setItemSlot(EquipmentSlot.CHEST, suit);
		float worn = drain();
		p().setItemSlot(EquipmentSlot.CHEST, ItemStack.EMPTY);
		// Without the suit the step is 1.45 times the step measured while wearing it. Putting the
		// suit back restores the worn value.
		assertEquals(1.45f * worn, drain(), 1e-4);
		p().setItemSlot(EquipmentSlot.CHEST, suit);
		assertEquals(worn, drain(), 1e-4);
	}

	@Test
	void suitIsIssuedOnTheFirstLevelThatNeedsIt() {
		// Uses a separate player so that being handed the suit depends only on this player's own
		// travels. The finally block takes the player off the list so later tests do not see it.
		ServerPlayer q = Host.newPlayer("t3suit");
		try {
			LevelTransitions.travel(q, BackroomsLevel.BACKROOMS, null, null);
			Host.run("tick 40");
			assertFalse(Suit.has(q), "level 0 needs none");
			LevelTransitions.travel(q, BackroomsLevel.PIPE_DREAMS, null, null);
			Host.run("tick 40");
			assertTrue(Suit.worn(q), "handed out on the first arrival behind level 0");
		} finally {
			Host.HOST.server.getPlayerList().remove(q);
		}
	}

	@Test
	void stagesAlmondWaterAndBreakdown() {
		Host.settledPlayer();
		Host.run("/backrooms goto backrooms", "/backrooms sanity 100");
		// 150 is rejected by the argument's float range check, so sanity stays at 100.
		assertTrue(Host.run("/backrooms sanity 150").contains("[chat] Float must be"));
		assertEquals(100f, Sanity.get(p()));
		String out = Host.run("/backrooms sanity 20 Player");
		// Going down to 20 is expected to emit the sanity cue with value 5 and apply nausea.
		assertTrue(out.contains("Cue[cue=sanity, value=5]") && p().hasEffect(MobEffects.NAUSEA), out);
		assertEquals(20f, ClientState.sanity, "the HUD gets the value");
		out = Host.run("/backrooms sanity 5");
		assertTrue(out.contains("Jumpscare[kind=insanity") && p().hasEffect(MobEffects.DARKNESS), out);
		assertFalse(Host.run("/backrooms sanity 4").contains("cue=sanity"), "a stage is cued once on the way down");

		// almond water, as the finished use of the item fires it
		ItemStack water = new ItemStack(InsidethebackroomsModItems.ALMOND_WATER.get());
		// The finish event is fired directly, with a duration of 0 and an empty result stack.
		// Starting from sanity 4 it leaves 44, a gain of 40.
		EventBus.fire(new LivingEntityUseItemEvent.Finish(p(), water, 0, ItemStack.EMPTY));
		assertEquals(44f, Sanity.get(p()), 1e-4);
		assertTrue(Host.run("/backrooms sanity 5").contains("value=6]"), "raising sanity re-arms the cues");

		// at 0 the breakdown kills after three seconds, then the player wakes up calm
		ServerPlayer before = p();
		// Reaching 0 emits cue value 7 and starts the breakdown.
		assertTrue(Host.run("/backrooms sanity 0").contains("Cue[cue=sanity, value=7]"));
		Host.run("tick 40");
		assertTrue(before.isAlive(), "still a moment to recover");
		Host.run("tick 60");
		// Accepts either a dead old object or one that has already been replaced in the player
		// list.
		assertTrue(!before.isAlive() || p() != before, "the breakdown kills");
		// The respawn goes through the client side and must give a new player object with sanity
		// back at 100.
		Host.HOST.client.player.respawn();
		assertNotSame(before, p());
		assertEquals(100f, Sanity.get(p()));
	}
}
