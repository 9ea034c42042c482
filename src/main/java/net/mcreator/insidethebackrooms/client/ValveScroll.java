/*
 * Turns mouse-wheel movement over a dark valve into "valve_turn" actions for the server, with no
 * open screen, a live non-spectator player and the crosshair on the valve. The scroll is cancelled
 * even when it adds up to less than a whole notch, so it never reaches the game.
 */
package net.mcreator.insidethebackrooms.client;

import net.mcreator.insidethebackrooms.block.DarkValveBlock;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/**
 * Scrolling while looking at a dark valve turns it; the scroll is consumed.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class ValveScroll {
	/**
	 * Fractional scroll carried between events; direction is discarded because only the size of
	 * each delta is added.
	 */
	private static double pending;
	private static int swing;

	private ValveScroll() {
	}

	@SubscribeEvent
	public static void onScroll(InputEvent.MouseScrollingEvent event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.gui.screen() != null || mc.player == null || mc.level == null
				|| mc.player.isSpectator())
			return;
		if (!(mc.hitResult instanceof BlockHitResult hit) || hit.getType() != HitResult.Type.BLOCK)
			return;
		BlockPos pos = hit.getBlockPos();
		if (!(mc.level.getBlockState(pos).getBlock() instanceof DarkValveBlock))
			return;
		event.setCanceled(true);
		pending += Math.abs(event.getScrollDeltaY());
		// Whole notches are sent and the remainder kept; deltas of 0.4 give 0.4, 0.8, then 1.2,
		// which sends 1 and keeps 0.2.
		int notches = (int) pending;
		if (notches <= 0)
			return;
		pending -= notches;
		// Swing the hand on every third turn only.
		if (++swing % 3 == 1)
			mc.player.swing(InteractionHand.MAIN_HAND);
		// At most 10 notches go in one action, and any extra in the same event is dropped.
		ClientPacketDistributor.sendToServer(
				new ItbNetwork.Action("valve_turn", pos, Integer.toString(Math.min(notches, 10))));
	}
}
