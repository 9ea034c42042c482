/*
 * Unbreakable wall block with very high blast resistance. It occludes nothing and conducts no
 * redstone, and its visual shape is empty while its outline and collision stay at the inherited
 * defaults.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class LowerWallBlock extends Block {
    public LowerWallBlock(BlockBehaviour.Properties properties) {
        // A hardness of -1 makes the block unbreakable in survival.
        super(properties.strength(-1.0F, 3600000.0F).noOcclusion().isRedstoneConductor((bs, br, bp) -> false));
    }

    @Override
    public VoxelShape getVisualShape(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return Shapes.empty();
    }
}
