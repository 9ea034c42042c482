package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.Arcade;
import net.mcreator.insidethebackrooms.backrooms.Tasks;
import net.mcreator.insidethebackrooms.client.arcade.ArcadeGameScreen;
import net.mcreator.insidethebackrooms.init.ItbItems;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.mcreator.insidethebackrooms.client.screens.ShaderRequiredScreen;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** A server-opened screen runs on the client and answers the server once. */
class ScreensTest {
	@Test
	void arcadeScreenOpensAndReportsOneResult() {
		// The shader watchdog's screen must not replace the arcade while it ticks.
		Host.noShaderCheck(this::arcade);
	}

	/**
	 * Runs inside Host.noShaderCheck, so every screen assertion here sees only what the arcade
	 * opens or closes.
	 */
	void arcade() {
		Host.run("/backrooms goto poolrooms");
		ServerPlayer p = Host.HOST.player();
		Minecraft mc = Host.HOST.client;
		// Starts with no screen, so the next assertion proves that Arcade.play opened the arcade
		// screen.
		mc.gui.setScreen(null);
		BlockPos pos = p.blockPosition();
		p.getInventory().add(new ItemStack(ItbItems.ARCADE_TICKET.get(), 1));
		// The player may already hold tickets, so the test counts before playing and then checks
		// that exactly one was taken.
		int tickets = Tasks.count(p, ItbItems.ARCADE_TICKET.get());
		Arcade.play(p, pos, "simon");
		assertInstanceOf(ArcadeGameScreen.class, mc.gui.screen());
		assertEquals(tickets - 1, Tasks.count(p, ItbItems.ARCADE_TICKET.get()));
		Host.run("tick 3");
		// Leaving before the end is a loss, reported to the server, which syncs the win count.
		PortalClient.arcadeWins = -1;
		mc.gui.screen().onClose();
		Host.run("tick 1");
		// Passes while no arcade screen is open, whatever other screen (or none) is showing.
		assertNull(mc.gui.screen() instanceof ArcadeGameScreen ? mc.gui.screen() : null);
		int wins = PortalClient.arcadeWins;
		assertTrue(wins >= 0);
		// A second (stale) result for the same payment is ignored.
		ClientPacketDistributor.sendToServer(new ItbNetwork.ArcadeResult(pos, true));
		Host.run("tick 1");
		assertEquals(wins, PortalClient.arcadeWins);
		// Without a ticket no screen opens.
		while (Tasks.count(p, ItbItems.ARCADE_TICKET.get()) > 0)
			Tasks.take(p, ItbItems.ARCADE_TICKET.get(), 1);
		// Every ticket is gone by now, so this play must neither open nor pay.
		Arcade.play(p, pos, "simon");
		assertNull(mc.gui.screen() instanceof ArcadeGameScreen ? mc.gui.screen() : null);
	}

	@Test
	void shaderCheckBlocksWithoutAPackUnlessOptedOut() {
		// clearProperty returns the previous value, and the finally block puts it back so later
		// tests keep their setting.
		String was = System.clearProperty("itb.noShaderCheck");
		Host.run("/backrooms goto poolrooms");
		Minecraft mc = Host.HOST.client;
		mc.gui.setScreen(null);
		// The watchdog looks every 40 ticks (a cutscene starting elsewhere may close it again).
		boolean shown = false;
		// Forty single ticks cover one watchdog look, and the result is OR-ed because the screen
		// may be closed again before the loop ends.
		for (int i = 0; i < 40; i++)
			shown |= Host.run("tick 1").contains("[screen] ShaderRequiredScreen");
		assertTrue(shown);
		// Without a pack, the opening hook also swaps a requested title screen for
		// ShaderRequiredScreen.
		assertInstanceOf(ShaderRequiredScreen.class, EventBus.fire(new ScreenEvent.Opening(null, new TitleScreen())).getNewScreen());
		// With the opt-out, neither the watchdog nor the opening hook replaces a screen.
		System.setProperty("itb.noShaderCheck", "true");
		try {
			mc.gui.setScreen(null);
			Host.run("tick 40");
			assertNull(mc.gui.screen());
			assertInstanceOf(TitleScreen.class, EventBus.fire(new ScreenEvent.Opening(null, new TitleScreen())).getNewScreen());
		} finally {
			if (was == null)
				System.clearProperty("itb.noShaderCheck");
			else
				System.setProperty("itb.noShaderCheck", was);
		}
	}
}
