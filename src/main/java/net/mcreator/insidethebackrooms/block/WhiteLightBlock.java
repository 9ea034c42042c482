/*
 * Defines a light block like the white block but brighter, at light level 15. It has no collision
 * and always renders as emissive. It is unbreakable and silent, lets all light through, and tints
 * beacon beams opaque white.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.ARGB;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WhiteLightBlock extends Block {
    public WhiteLightBlock(BlockBehaviour.Properties properties) {
        // noCollision lets entities pass through the block, and the emissive predicate returning
        // true draws it fully lit whatever the light around it.
        super(properties
                .sound(SoundType.EMPTY)
                .strength(-1, 3600000)
                .lightLevel(s -> 15)
                .noCollision()
                .friction(0.7f)
                .speedFactor(0.5f)
                .jumpFactor(-10f)
                .emissiveRendering((bs, br, bp) -> true));
    }
    
    @Override
	public Integer getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos) {
		// Gives the same opaque white beam tint as WhiteBlockBlock.
		return ARGB.opaque(-1);
	}
    
    @Override
	public boolean propagatesSkylightDown(BlockState state) {
		return true;
	}
    
    @Override
	public int getLightDampening(BlockState state) {
		return 0;
	}
}
