package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

/**
 * Levels with rough terrain get extra step height, so stepping onto a kerb,
 * ledge or debris pile does not need a jump; other levels keep the default.
 * The attribute modifier is maintained server-side from the player's current
 * dimension.
 */
@EventBusSubscriber
public final class SmoothLevels {
	private SmoothLevels() {
	}

	private static final Identifier STEP = Identifier.fromNamespaceAndPath("insidethebackrooms", "smooth_ground_step");

	/** Levels whose terrain gets the extra step height. */
	public static boolean isSmooth(BackroomsLevel level) {
		return level == BackroomsLevel.THE_NEIGHBORHOOD || level == BackroomsLevel.CITY_THAT_NEVER_SLEEPS
				|| level == BackroomsLevel.THE_CAVE;
	}

	// The Cave gets the larger step.
	private static double step(BackroomsLevel level) {
		// The values are added to the base step height: 0.9 in the Cave and 0.55 in the other
		// smooth levels.
		return level == BackroomsLevel.THE_CAVE ? 0.9 : 0.55;
	}

	private static int clock;

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		// The counter is this class's own, checking every 10 server ticks. It is not aligned with
		// the game time.
		if (++clock % 10 != 0)
			return;
		for (ServerPlayer p : event.getServer().getPlayerList().getPlayers()) {
			AttributeInstance step = p.getAttribute(Attributes.STEP_HEIGHT);
			if (step == null)
				continue;
			BackroomsLevel in = BackroomsLevel.byDimension(p.level().dimension());
			boolean smooth = isSmooth(in);
			AttributeModifier now = step.getModifier(STEP);
			// When a player moves between smooth levels with different amounts, the modifier is
			// removed and re-added with the new amount, since a modifier with the same id cannot
			// be added twice.
			if (now != null && (!smooth || now.amount() != step(in))) {
				step.removeModifier(STEP); // re-seat it for the level we entered
				now = null;
			}
			if (smooth && now == null) {
				// A transient modifier is not saved with the player, so a relog starts without it
				// until the next check.
				step.addTransientModifier(new AttributeModifier(STEP, step(in), AttributeModifier.Operation.ADD_VALUE));
			}
		}
	}
}
