/*
 * Plain block that only sets hardness -1, which makes it unbreakable, and very high blast
 * resistance.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class LvLFunWallBottomBlock extends Block {
    public LvLFunWallBottomBlock(BlockBehaviour.Properties properties) {
        super(properties.strength(-1.0F, 3600000.0F));
    }
}
