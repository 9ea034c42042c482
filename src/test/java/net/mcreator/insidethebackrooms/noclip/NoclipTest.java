package net.mcreator.insidethebackrooms.noclip;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.IntroFall;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

/** Suffocation hits in a row in the overworld noclip the player into Level 0, who then falls in. */
class NoclipTest {
	/**
	 * Returns whether the damage event was cancelled; only the hit that completes the streak is
	 * cancelled.
	 */
	static boolean hit(ServerPlayer p, boolean inWall) {
		var s = p.level().damageSources();
		return EventBus.fire(new LivingIncomingDamageEvent(p, inWall ? s.inWall() : s.generic(), 1f)).isCanceled();
	}

	@Test
	void suffocatingNoclipsIntoLevelZeroWithTheIntroFall() {
		ServerPlayer p = Host.newPlayer("t3noclip");
		try {
			int need = ItbConfig.NOCLIP_HITS.get();
			// Two more plain hits than the streak needs, so any counting of other damage would
			// show.
			for (int i = 0; i < need + 2; i++)
				assertFalse(hit(p, false)); // other damage never counts
			// One short of the needed in-wall hits.
			for (int i = 1; i < need; i++)
				assertFalse(hit(p, true));
			Host.run("tick 30"); // a gap of 30 ticks breaks the streak
			// Again one short: if the streak had survived the gap, this run would already have
			// triggered.
			for (int i = 1; i < need; i++)
				assertFalse(hit(p, true));
			assertEquals(Level.OVERWORLD, p.level().dimension());
			assertTrue(hit(p, true)); // the last hit is cancelled and takes the player away
			assertEquals(BackroomsLevel.BACKROOMS.dimension, p.level().dimension());
			assertTrue(IntroFall.isFalling(p));
			// Above 500 the player starts the intro fall from high over the level.
			assertTrue(p.getY() > 500);
			hit(p, true); // no streak outside the overworld
			// No streak tag is kept once the player is in the backrooms.
			assertFalse(p.getPersistentData().contains("ItbNoclip"));
			// the fall runs on the player's tick (PlayerMixin fires the event) and lands within 220 ticks
			for (int i = 0; i < 220 && IntroFall.isFalling(p); i++)
				Host.playerTick(p);
			assertFalse(IntroFall.isFalling(p));
			assertTrue(p.getY() < 80);
			assertEquals(GameType.ADVENTURE, p.gameMode.getGameModeForPlayer());
		} finally {
			// Removed in finally so this extra player never stays on the server for other tests.
			Host.HOST.server.getPlayerList().remove(p);
		}
	}
}
