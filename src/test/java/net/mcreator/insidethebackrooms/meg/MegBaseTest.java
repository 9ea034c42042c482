/*
 * Checks the meg base. The megpower command starts a sweep that turns an npp_light into
 * npp_light_flicker and holds it. 60 ticks later the light is restored, and a level unload
 * finishes a running sweep at once. The megalarm command sends one meg_alarm cue, starts the same
 * flicker, and sends no cue on a repeat. The hub base door only lets the player through once every
 * ending is reached, and it records the door's position.
 */
package net.mcreator.insidethebackrooms.meg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.City;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.MegBaseAlarm;
import net.mcreator.insidethebackrooms.backrooms.MegBasePower;
import net.mcreator.insidethebackrooms.backrooms.MegHubBase;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** The base's power sweep and keycard alarm, and the hub base door. */
class MegBaseTest {
	@Test
	void powerSweepComesBackAndTheAlarmRingsOnce() {
		Host.run("/backrooms goto meg_base");
		ServerPlayer p = Host.HOST.player();
		ServerLevel level = p.level();
		BlockPos tube = City.BASE_ORIGIN.offset(4, 4, 4);
		level.setBlock(tube, Host.block("npp_light").defaultBlockState(), 3);
		// The player stands three blocks below the tube, close enough for the sweep to reach it.
		p.teleportTo(tube.getX() + 0.5, tube.getY() - 3, tube.getZ() + 0.5);
		Host.run("/backrooms megpower");
		assertEquals(Host.block("npp_light_flicker"), level.getBlockState(tube).getBlock());
		assertTrue(MegBasePower.holding(level, tube));
		Host.run("tick 60");
		assertFalse(MegBasePower.holding(level, tube));
		assertEquals(Host.block("npp_light"), level.getBlockState(tube).getBlock());
		Host.run("/backrooms megpower");
		// Unloading the level mid-sweep restores the light without any ticks.
		EventBus.fire(new LevelEvent.Unload(level)); // the server stops mid-sweep: it is finished at once
		assertEquals(Host.block("npp_light"), level.getBlockState(tube).getBlock());

		assertTrue(Host.run("/backrooms megalarm").contains("Cue[cue=meg_alarm, value=600]"));
		assertTrue(MegBaseAlarm.sounded(level));
		assertEquals(Host.block("npp_light_flicker"), level.getBlockState(tube).getBlock());
		assertTrue(MegBasePower.holding(level, tube));
		// The trailing comma makes this match only a meg_alarm cue, so a repeated alarm sends
		// none.
		assertFalse(Host.run("/backrooms megalarm").contains("meg_alarm,"));
	}

	@Test
	void hubBaseDoorOpensOnlyWithEveryEnding() {
		Host.run("/backrooms goto the_hub", "/backrooms endings clear");
		ServerPlayer p = Host.HOST.player();
		BlockPos door = p.blockPosition().north(2);
		MegHubBase.door(p, door, "in");
		// After 40 ticks the player is still in the hub, because no ending has been reached.
		Host.run("tick 40");
		assertEquals("insidethebackrooms:the_hub", Host.HOST.player().level().dimension().identifier().toString());
		assertTrue(Host.run("/backrooms endings all").contains("endings reached: " + MegHubBase.total()));
		MegHubBase.door(Host.HOST.player(), door, "in");
		// With every ending reached, the same door moves the player to the hub base within 60
		// ticks.
		assertTrue(Host.run("tick 60").contains("insidethebackrooms:meg_hub_base"));
		// The door is stored as "x|y|z" so the way back can find it.
		assertEquals(door.getX() + "|" + door.getY() + "|" + door.getZ(), ItbPlayerData.of(Host.HOST.player()).hubDoor);
		// Endings are cleared so later tests do not inherit every ending.
		Host.run("/backrooms endings clear");
	}
}
