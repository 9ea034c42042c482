/*
 * Drives the client's HUD and input paths against the host server and reads the results.
 * HudTest.frame gives the text a HUD frame draws, and the tests check it alongside LevelGrade,
 * valve progress, the spectate target, the open screen and an effect's position. Input goes
 * through ClientFrameHooks or key mappings, with mc.hitResult or the player's pose set up first.
 * Tests that use a cutscene, a screen or a static test hook end the cutscene first and reset their
 * state in finally, so one failure does not leak into the next test.
 */
package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.Prison;
import net.mcreator.insidethebackrooms.backrooms.Spectate;
import net.mcreator.insidethebackrooms.backrooms.SubwayTrains;
import net.mcreator.insidethebackrooms.block.entity.DarkValveBlockEntity;
import net.mcreator.insidethebackrooms.client.lite.EntityEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.photon.LevelGrade;
import net.mcreator.insidethebackrooms.client.photon.PhotonFx;
import net.mcreator.insidethebackrooms.client.screens.TrainMapScreen;
import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.neo.client.hooks.ClientFrameHooks;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Radar and prison HUDs, colour grade, valve scroll, spectate switch, boarding, entity effects. */
class HudInputTest {
	@Test
	void radarAndPrisonHuds() {
		Cutscene.end(); // a cutscene left running would hide the HUD and hold the keys and the wheel
		Host.survivor("poolrooms");
		Host.playerTicks(21);
		// survivor returns the host player after moving it into the staircase level.
		ServerPlayer p = Host.survivor("infinite_staircase");
		// Closes any open screen before the HUD frames are read.
		Host.HOST.client.gui.setScreen(null);
		// The server points the radar at the top landing; it shows the floor instead of a distance.
		Host.playerTicks(21);
		// frame() returns translation keys as the drawn text, so the check looks for the landing
		// label and the floor label by key.
		assertTrue(HudTest.frame().containsAll(java.util.List.of("radar.insidethebackrooms.stair_top", "radar.insidethebackrooms.floor")));
		// The id of the staircase dimension, used to build cues aimed at this same dimension.
		String dim = p.level().dimension().identifier().toString();
		// A cue with only one field after the dimension replaces the server's target, and the
		// landing label disappears.
		ClientState.cue("radar:" + dim + "|x", 0);
		assertFalse(HudTest.frame().contains("radar.insidethebackrooms.stair_top"));
		// A target in another dimension is not shown.
		Host.survivor("prison_complex");
		// dim still holds the staircase's id while the player is now in the prison, so the teddy
		// target lies in another dimension.
		ClientState.cue("radar:" + dim + "|0|0|teddy", 0);
		assertFalse(HudTest.frame().contains("radar.insidethebackrooms.teddy"));
		// The prison clock: cell hour, then the break.
		long now = Host.HOST.client.level.getGameTime();
		try {
			// The shift is taken relative to the current game time, so the two values place the
			// prison clock at 100 and at 2000, one in the cell hour and one in the break.
			Prison.testShift = 100 - now;
			assertTrue(HudTest.frame().contains("gui.insidethebackrooms.prison_cell"));
			Prison.testShift = 2000 - now;
			assertTrue(HudTest.frame().contains("gui.insidethebackrooms.prison_break"));
		} finally {
			// Reset in finally so a failed assertion does not leave the clock shifted for later
			// tests.
			Prison.testShift = 0;
		}
		Host.run("/backrooms goto poolrooms");
		// Once the player is out of the prison, the break label is no longer drawn.
		assertFalse(HudTest.frame().contains("gui.insidethebackrooms.prison_break"));
	}

	@Test
	void colourGradeFollowsLevelAndLightsOut() {
		// Starts with the lights on in the plain backrooms and waits 20 ticks, so the grade is
		// checked from a settled state.
		Host.run("/backrooms lightsout off", "/backrooms goto backrooms", "tick 20");
		assertFalse(LevelGrade.active());
		Host.run("/backrooms lightsout on", "tick 5");
		assertTrue(LevelGrade.active());
		// The off state is checked only after 40 ticks, compared with the 5 used for switching on.
		Host.run("/backrooms lightsout off", "tick 40");
		assertFalse(LevelGrade.active());
		// A level with a look of its own is graded from arrival.
		Host.run("/backrooms goto dirty_backrooms", "tick 2");
		// Only 2 ticks after arrival and with no lightsout command, this level is already graded.
		assertTrue(LevelGrade.active());
	}

	@Test
	void valveScrollTurnsTheValve() {
		Cutscene.end();
		ServerPlayer p = Host.survivor("dark_poolrooms");
		Minecraft mc = Host.HOST.client;
		Host.run("tick 1");
		mc.gui.setScreen(null);
		BlockPos pos = p.blockPosition().east(2);
		// The first valve block, placed with flag 3 so its block entity exists for the cast that
		// follows.
		BlockState valve = ItbBlocks.VALVES()[0].defaultBlockState();
		p.level().setBlock(pos, valve, 3);
		DarkValveBlockEntity be = (DarkValveBlockEntity) p.level().getBlockEntity(pos);
		// Starting from zero makes any turn show up as a positive progress.
		be.setProgress(0);
		// A made-up client crosshair on the valve's west face, because mouseScroll acts only on
		// the block under the crosshair.
		mc.hitResult = new BlockHitResult(Vec3.atCenterOf(pos), Direction.WEST, pos, false);
		try {
			// Half notches add up (either way); the scroll is swallowed either way.
			assertTrue(ClientFrameHooks.mouseScroll(0, 0.5));
			Host.run("tick 1");
			// After one half notch the scroll is consumed but the valve has not turned.
			assertEquals(0, be.progress());
			assertTrue(ClientFrameHooks.mouseScroll(0, -0.5));
			Host.run("tick 1");
			// The second half notch completes a turn, and progress rises above 0.
			assertTrue(be.progress() > 0);
			// Another block, or an open screen, leaves the scroll alone.
			mc.level.setBlock(pos, Blocks.STONE.defaultBlockState(), 3);
			assertFalse(ClientFrameHooks.mouseScroll(0, 3));
			mc.level.setBlock(pos, valve, 3);
			// Screen is abstract, so an empty anonymous subclass stands in as an open screen.
			mc.gui.setScreen(new Screen(net.minecraft.network.chat.Component.empty()) {
			});
			assertFalse(ClientFrameHooks.mouseScroll(0, 3));
		} finally {
			mc.gui.setScreen(null);
			// Clearing hitResult keeps the fake crosshair from reaching later tests.
			mc.hitResult = null;
		}
	}

	@Test
	void spectateSwitchKeysStepThroughPlayers() {
		Cutscene.end();
		// Runs with the shader watchdog off, so its screen cannot take the arrow keys.
		Host.noShaderCheck(() -> {
			ServerPlayer me = Host.settledPlayer();
			Host.run("/backrooms goto poolrooms");
			Minecraft mc = Host.HOST.client;
			mc.gui.setScreen(null);
			// Two extra players give the switch keys something to step between.
			ServerPlayer a = Host.newPlayer("Aaaspect"), b = Host.newPlayer("Aabspect");
			try {
				Host.run("/backrooms goto poolrooms Aaaspect", "/backrooms goto poolrooms Aabspect");
				Host.run("/backrooms spectate " + a.getGameProfile().name());
				ItbPlayerData d = ItbPlayerData.of(me);
				// The server stores the watched player as a UUID string.
				assertEquals(a.getUUID().toString(), d.watchTarget);
				assertTrue(RulesClient.isWatching());
				// One step per press, however long the key is held; left steps back.
				mc.options.keyRight.setDown(true);
				// The key is held down for 2 ticks but still steps only once.
				Host.run("tick 2");
				mc.options.keyRight.setDown(false);
				Host.run("tick 1");
				String next = d.watchTarget;
				// The new target is another player, not the first one and not empty.
				assertTrue(!next.equals(a.getUUID().toString()) && !next.isEmpty());
				mc.options.keyLeft.setDown(true);
				Host.run("tick 1");
				mc.options.keyLeft.setDown(false);
				Host.run("tick 1");
				// A single press of left returns to the first player.
				assertEquals(a.getUUID().toString(), d.watchTarget);
			} finally {
				// The command with no name ends spectating, so it runs only while the player is
				// still watching.
				if (Spectate.isWatching(me))
					Host.run("/backrooms spectate");
				Host.HOST.server.getPlayerList().remove(a);
				Host.HOST.server.getPlayerList().remove(b);
				// One tick lets the removals and the end of spectating reach the client.
				Host.run("tick 1");
			}
			assertFalse(RulesClient.isWatching());
		});
	}

	@Test
	void useKeyBoardsAStandingTrain() {
		Cutscene.end();
		Host.noShaderCheck(() -> {
			ServerPlayer p = Host.survivor("subway");
			Minecraft mc = Host.HOST.client;
			mc.gui.setScreen(null);
			long now = p.level().getGameTime();
			try {
				// Brings a train to the player's x and z at the current game time.
				SubwayTrains.testBring(p.getX(), p.getZ(), now, false);
				SubwayTrains.Train tr = null;
				// Keeps the last standing train found within 300 blocks of the player's eyes.
				for (SubwayTrains.Train t : SubwayTrains.near(p.getEyePosition(), now, 300))
					if (t.standing())
						tr = t;
				assertNotNull(tr);
				// Beside the car: looking away does nothing, looking at it opens the travel map.
				double z = tr.z() - SubwayTrains.HALF_WIDTH - 1.5;
				// Yaw 180 faces negative z, away from the car.
				p.snapTo(tr.x(), SubwayTrains.TRACK_Y + 1, z, 180, 0);
				Host.run("tick 1");
				mc.hitResult = null;
				// With nothing targeted, useKey does not consume the press and no screen opens.
				assertFalse(ClientFrameHooks.useKey());
				Host.run("tick 1");
				assertNull(mc.gui.screen());
				// Yaw 0 faces positive z, toward the car beside the player.
				p.snapTo(tr.x(), SubwayTrains.TRACK_Y + 1, z, 0, 0);
				Host.run("tick 1");
				assertTrue(ClientFrameHooks.useKey());
				Host.run("tick 1");
				assertInstanceOf(TrainMapScreen.class, mc.gui.screen());
			} finally {
				// Cleared in finally so the test leaves no train time shift behind.
				SubwayTrains.testShift = 0;
				mc.gui.setScreen(null);
			}
		});
	}

	@Test
	void entityEffectRidesItsEntity() {
		ServerPlayer p = Host.survivor("poolrooms");
		Minecraft mc = Host.HOST.client;
		ItbNetwork.fxAt(p.level(), "sawdust", p.getX(), p.getY(), p.getZ(), 0);
		// The fallback supplier returns null, so a non-null result is the sawdust effect that fxAt
		// has just started.
		FX fx = PhotonFx.fx("point/sawdust", () -> null);
		assertNotNull(fx);
		// A client-only entity added straight to mc.level, with no server copy.
		Entity e = ItbEntities.SMILER.get().create(mc.level, EntitySpawnReason.LOAD);
		e.snapTo(10, 40, 10, 0, 0);
		mc.level.addEntity(e);
		EntityEffectExecutor on = PhotonFx.onEntity(fx, e, 0, 1, 2, true, false);
		// The offset (0, 1, 2) added to the entity at (10, 40, 10) with yaw 0 gives (10, 41, 12).
		assertEquals(new Vector3f(10, 41, 12), on.getRuntime().root.pos);
		// One effect per entity unless more are allowed.
		assertNull(PhotonFx.onEntity(fx, e, 0, 1, 2, true, false).getRuntime());
		assertNotNull(PhotonFx.onEntity(fx, e, 0, 1, 2, true, true).getRuntime());
		// It follows the entity and turns the offset with its look.
		e.snapTo(20, 40, 20, 90, 0);
		Host.run("tick 1");
		Vector3f at = on.getRuntime().root.pos;
		// At yaw 90 the offset turns from (0, 1, 2) to (-2, 1, 0), so the root sits at (18, 41,
		// 20) with a 0.01 tolerance.
		assertTrue(at.distance(18, 41, 20) < 0.01f, at.toString());
		// Removed with its entity.
		on.setForcedDeath(true);
		mc.level.removeEntity(e.getId(), Entity.RemovalReason.DISCARDED);
		Host.run("tick 1");
		// After the forced-death flag is set and the entity is removed, one tick is enough for the
		// runtime to report that it is destroyed.
		assertTrue(on.getRuntime().isDestroyed());
	}
}
