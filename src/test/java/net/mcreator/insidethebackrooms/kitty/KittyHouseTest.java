/*
 * Drives the Kitty house end to end through Host commands, player ticks and direct edits of
 * ItbPlayerData, then checks the stage, the cues, the task flag, lamp states and the teddy-finding
 * helpers. Both tests start with Host.settledPlayer and a goto, because the host, the player and
 * the level are shared across tests. The first sets the stay clock back, advances the stage and
 * then watches kitty lamps follow it. The second checks that time spent on another level does not
 * advance the stage.
 */
package net.mcreator.insidethebackrooms.kitty;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.KittyHouse;
import net.mcreator.insidethebackrooms.client.photon.KittyFx;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/** The bond deepens with the stay, events fire, a teddy bear does the task, Kitty points to it. */
class KittyHouseTest {
	@Test
	void bondGrowsEventsFireTheTeddyDoesTheTaskAndLampsDim() {
		Host.settledPlayer(); // the bond only grows for a living player
		Host.run("/backrooms goto kitty", "/backrooms kittystage 0");
		ServerPlayer p = Host.HOST.player();
		ItbPlayerData d = ItbPlayerData.of(p);
		// The task flag is cleared first so the later assertion can only pass if the teddy bear
		// completes the task during this test.
		d.tasksDone.remove("kitty");
		// 20 * 300 + 5 = 6005 ticks: five minutes at 20 ticks per second plus a 5-tick margin, so
		// the next 20 player ticks cross into stage 2 and send the Cue with value 2.
		d.kittySince = p.level().getGameTime() - 20 * 300 - 5; // five minutes in the house
		assertTrue(Host.playerTicks(20).contains("Cue[cue=kitty, value=2]"));
		assertEquals(2, d.kittyStage);
		// KittyFx is read on the client side, so this also shows the stage cue reached the client.
		assertEquals(2, KittyFx.stage(), "the client's kitty effects follow the stage");
		String out = Host.run("/backrooms kittyevent fuse");
		assertTrue(out.contains("kitty event fuse") && out.contains("cue=flicker"), out);
		assertTrue(Host.run("/backrooms kittyevent knock").contains("scare:knock"));
		// "lights" is not one of the event names: the command answers with a message instead of
		// throwing.
		assertTrue(Host.run("/backrooms kittyevent lights").contains("unknown event lights"));
		p.getInventory().add(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", "teddy_bear"))));
		Host.playerTicks(20);
		assertTrue(d.taskDone("kitty"));
		// The inventory is emptied so the bear does not carry into later tests.
		p.getInventory().clearContent();

		// Flag 3 in setBlock notifies neighbours and sends the change to clients.
		BlockPos lamp = p.blockPosition().offset(2, 2, 0);
		p.level().setBlock(lamp, Host.block("kitty_lamp").defaultBlockState().setValue(BlockStateProperties.LIT, true), 3);
		// Stage 4 puts lit kitty lamps out within 10 ticks; stage 0 lights them again, as the last
		// two steps check.
		Host.run("/backrooms kittystage 4", "tick 10");
		assertFalse(p.level().getBlockState(lamp).getValue(BlockStateProperties.LIT));
		// Firing the unload event must relight the lamps at once, yet the next ticks at stage 4
		// put them out again.
		EventBus.fire(new LevelEvent.Unload(p.level())); // the server stops: the lamps put out come back
		assertTrue(p.level().getBlockState(lamp).getValue(BlockStateProperties.LIT));
		Host.run("tick 10");
		assertFalse(p.level().getBlockState(lamp).getValue(BlockStateProperties.LIT));
		Host.run("/backrooms kittystage 0", "tick 10");
		assertTrue(p.level().getBlockState(lamp).getValue(BlockStateProperties.LIT));
	}

	@Test
	void stayPausesAwayAndTheCompassPointsToTheTeddy() {
		Host.settledPlayer();
		Host.run("/backrooms goto kitty", "/backrooms kittystage 1");
		ServerPlayer p = Host.HOST.player();
		ItbPlayerData d = ItbPlayerData.of(p);
		// The player spends 200 ticks in the Poolrooms before coming back; the bound 20 * 120 +
		// 100 = 2500 ticks together with the unchanged stage 1 shows the time away was not
		// counted.
		Host.run("/backrooms goto poolrooms", "tick 200", "/backrooms goto kitty");
		Host.playerTicks(20);
		long stayed = Host.HOST.player().level().getGameTime() - d.kittySince;
		assertTrue(stayed < 20 * 120 + 100, "stay went on while away: " + stayed);
		assertEquals(1, d.kittyStage);

		// The player is fetched again after the trips between levels.
		p = Host.HOST.player();
		BlockPos teddy = p.blockPosition().offset(-20, 0, 5);
		p.level().setBlock(teddy, Host.block("pickup_teddy_bear").defaultBlockState(), 3);
		// The block sits at (-20, 0, 5), about 20.6 blocks away, and is still found with 8 as the
		// last argument.
		assertEquals(teddy, KittyHouse.nearestTeddy(p.level(), p.blockPosition(), 8));
		// compass takes an x then a z offset: negative z is north, positive x is east, and (-10,
		// 10) gives "south_west".
		assertEquals("north", KittyHouse.compass(0, -10));
		assertEquals("east", KittyHouse.compass(10, 0));
		assertEquals("south_west", KittyHouse.compass(-10, 10));
		// The teddy is removed so no later test finds it.
		p.level().setBlock(teddy, net.minecraft.world.level.block.Blocks.AIR.defaultBlockState(), 3);
	}
}
