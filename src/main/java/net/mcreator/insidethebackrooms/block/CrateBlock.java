/*
 * Unbreakable wooden block whose right click, on the server only, goes to Interactions.use with
 * the action "supply" and three options separated by bars.
 */
package net.mcreator.insidethebackrooms.block;

import net.mcreator.insidethebackrooms.backrooms.Interactions;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** Supply crate: opened once per player, it holds almond water, a chocolate bar or both. */
public class CrateBlock extends Block {
	public CrateBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.WOOD).strength(-1F, 3600000F));
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		// On the client neither pattern matches, so nothing happens there.
		if (level instanceof ServerLevel server && player instanceof ServerPlayer sp)
			Interactions.use(server, pos, state, sp, "supply", "almond_water|chocolate_bar|both");
		// SUCCESS on both sides, so the click counts as handled even on the client.
		return InteractionResult.SUCCESS;
	}
}
