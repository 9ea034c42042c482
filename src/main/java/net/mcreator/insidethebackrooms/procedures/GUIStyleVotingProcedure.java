package net.mcreator.insidethebackrooms.procedures;

import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.world.inventory.VotingStyleGUIMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;

/**
 * The first login asks the player to vote for a GUI style: the voting menu opens once per
 * player, remembered in the persistent tag {@code ItbGuiStyleAsked}.
 */
@EventBusSubscriber
public class GUIStyleVotingProcedure {
	private static final String ASKED = "ItbGuiStyleAsked";

	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// A missing tag reads as false. Anyone asked before, even one who closed the menu without
		// voting, is not asked again.
		if (!(event.getEntity() instanceof ServerPlayer player) || player.getPersistentData().getBooleanOr(ASKED, false))
			return;
		// The tag is set before the menu opens, so a disconnect before voting still counts as
		// asked.
		player.getPersistentData().putBoolean(ASKED, true);
		BlockPos pos = player.blockPosition();
		// On the server the menu gets null extraData and falls back to the player. The client's
		// menu reads the position written into the buffer.
		player.openMenu(new SimpleMenuProvider((id, inventory, p) -> new VotingStyleGUIMenu(id, inventory, null),
				Component.literal("Voting Style GUI")), buf -> buf.writeBlockPos(pos));
	}
}
