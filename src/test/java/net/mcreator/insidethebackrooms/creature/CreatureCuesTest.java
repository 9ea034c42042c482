/*
 * Runs each /backrooms creature subcommand against creatures spawned 6 blocks east of the player
 * in the poolrooms. It checks the text reply, and the effect on the creature where one can be
 * seen. The trailer clean command runs both first and last.
 */
package net.mcreator.insidethebackrooms.creature;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.entity.itb.CrawlerEntity;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.Mob;

/** /backrooms creature cues: roar, scares, moths, clump, tell. */
class CreatureCuesTest {
	/**
	 * Spawns with the command reason, facing yaw and pitch 0, 6 blocks along +x, inside the
	 * 48-block range moth_dive reports on.
	 */
	private static <T extends Mob> T spawn(net.minecraft.world.entity.EntityType<T> type, ServerPlayer p) {
		T m = type.create(p.level(), EntitySpawnReason.COMMAND);
		m.snapTo(p.getX() + 6, p.getY(), p.getZ(), 0, 0);
		p.level().addFreshEntity(m);
		return m;
	}

	@Test
	void cuesReachNearbyCreaturesAndTheClient() {
		Host.run("/backrooms goto poolrooms", "/backrooms trailer clean 64");
		ServerPlayer p = Host.HOST.player();
		spawn(ItbEntities.CHASER.get(), p);
		assertTrue(Host.run("/backrooms creature roar").contains("1 roar"));
		String out = Host.run("/backrooms creature scare_crawler");
		assertTrue(out.contains("Jumpscare[kind=crawler, ticks=40]"), out);
		// Asked before any Deathmoth exists, moth_dive reports none in range.
		assertTrue(Host.run("/backrooms creature moth_dive").contains("no Deathmoth within 48 blocks"));
		spawn(ItbEntities.DEATHMOTH.get(), p);
		assertTrue(Host.run("/backrooms creature moth_dive").contains("dives at Player"));
		Mob clump = spawn(ItbEntities.CLUMP.get(), p);
		assertTrue(Host.run("/backrooms creature clump_burst").contains("bursts at"));
		assertFalse(clump.isAlive());
		CrawlerEntity c = spawn(ItbEntities.CRAWLER.get(), p);
		assertTrue(Host.run("/backrooms creature tell_target").contains("1 noticed you"));
		// tell_target reports one crawler noticed the player, yet the crawler is left with no
		// target.
		assertNull(c.getTarget());
		// An unknown subcommand answers with the usage line.
		assertTrue(Host.run("/backrooms creature bogus").contains("roar | scare_<creature>"));
		Host.run("/backrooms trailer clean 64");
	}
}
