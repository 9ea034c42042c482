package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEvent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

/** How loud a player is: sprinting, a recent jump, walking and sneaking each
 *  give a radius within which they can be heard. */
@EventBusSubscriber
public final class Noise {
	private Noise() {}

	private static final String JUMPED = "ItbJumped";

	@SubscribeEvent
	public static void onJump(LivingEvent.LivingJumpEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) return;
		player.getPersistentData().putLong(JUMPED, player.level().getGameTime());
	}

	/** How far away this player is currently audible, in blocks. 0 for spectators,
	 *  creative players and anyone standing still. */
	public static double radius(Player player) {
		if (player.isSpectator() || player.isCreative()) return 0;
		// With no jump recorded, the default of -1000 keeps since well above 25.
		long since = player.level().getGameTime() - player.getPersistentData().getLongOr(JUMPED, -1000L);
		double r = 0;
		if (player.isSprinting()) r = 28;
		else if (since < 25) r = 22;   // a recent jump is nearly as loud
		else if ((player.getX() - player.xo) * (player.getX() - player.xo) + (player.getZ() - player.zo) * (player.getZ() - player.zo) > 0.0001) r = player.isShiftKeyDown() ? 2.5 : 8;
		return r;
	}

	public static boolean heard(Player player, double distance) {
		double r = radius(player);
		// At a radius of 0 only distance 0 counts as heard.
		return distance <= r;
	}
}
