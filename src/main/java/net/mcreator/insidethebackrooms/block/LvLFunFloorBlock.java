/*
 * Unbreakable floor with wool sounds that slows walkers to 80% speed, plays guitar under a note
 * block, and sets a jump factor of -10, which multiplies jump speed.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class LvLFunFloorBlock extends Block {
    public LvLFunFloorBlock(BlockBehaviour.Properties properties) {
        super(properties.sound(SoundType.WOOL).strength(-1.0F, 3600000.0F).speedFactor(0.8f).jumpFactor(-10.0f).instrument(NoteBlockInstrument.GUITAR));
    }
}
