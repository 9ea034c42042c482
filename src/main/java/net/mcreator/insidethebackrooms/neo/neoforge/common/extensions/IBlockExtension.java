package net.mcreator.insidethebackrooms.neo.neoforge.common.extensions;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;

import org.jspecify.annotations.Nullable;

/**
 * Extra methods for blocks, added to {@link Block} by {@code BlockMixin}. Blocks override them;
 * {@code Overrides} tells which do.
 */
public interface IBlockExtension {
    /** The stack pick-block gives; by default the game's own. */
    default ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state, boolean includeData, Player player) {
        // Casting to Block means this default works only on Block subclasses. The player argument
        // is dropped because the game's method does not take one.
        return ((Block) this).getCloneItemStack(level, pos, state, includeData);
    }

    /** The colour this block gives a beacon beam passing through; null leaves the beam as it is. */
    default @Nullable Integer getBeaconColorMultiplier(BlockState state, LevelReader level, BlockPos pos, BlockPos beaconPos) {
        return null;
    }

    /** The path type mobs see here; null leaves it to the game. */
    default @Nullable PathType getBlockPathType(BlockState state, BlockGetter level, BlockPos pos, @Nullable Mob mob) {
        return null;
    }
}
