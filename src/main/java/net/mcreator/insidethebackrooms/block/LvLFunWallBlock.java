/*
 * Unbreakable wall block that still lets skylight pass down through it and dampens no light, so
 * walls built from it do not darken the space around them.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class LvLFunWallBlock extends Block {
    public LvLFunWallBlock(BlockBehaviour.Properties properties) {
        super(properties.strength(-1.0F, 3600000.0F));
    }

    @Override
    public boolean propagatesSkylightDown(BlockState state) {
        return true;
    }

    public int getLightDampening(BlockState state) {
        return 0;
    }
}
