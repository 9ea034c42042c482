/*
 * Defines a white block that cannot be broken, makes no sound, gives off light level 1 and lets
 * all light through. Standing on it slows movement, and its negative jump factor changes jumps. A
 * beacon beam passing through it is tinted opaque white.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.core.BlockPos;
import net.minecraft.util.ARGB;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class WhiteBlockBlock extends Block {
    public WhiteBlockBlock(BlockBehaviour.Properties properties) {
        // The properties passed in are overridden here, so callers cannot change the sound,
        // strength, light, friction, speed or jump values.
        super(properties
                .sound(SoundType.EMPTY)
                .strength(-1, 3600000)
                .lightLevel(s -> 1)
                .friction(0.55f)
                .speedFactor(0.5f)
                .jumpFactor(-10f));
    }
    
    @Override
	public Integer getBeaconColorMultiplier(BlockState state, LevelReader world, BlockPos pos, BlockPos beaconPos) {
		// -1 has every bit set, so the beam tint is opaque white.
		return ARGB.opaque(-1);
	}
    
    @Override
	public boolean propagatesSkylightDown(BlockState state) {
		// With zero dampening below, the block lets through all light, including its own.
		return true;
	}
    
    @Override
	public int getLightDampening(BlockState state) {
		return 0;
	}
}
