package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Lit ceiling lamp of level 0; lights out swaps it for BackroomsRoofLampInactiveBlock. */
public class BackroomsRoofLampBlock extends Block {
	public BackroomsRoofLampBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes it unbreakable; it gives light 15, the maximum, in every state.
		super(properties.sound(SoundType.GLASS).strength(-1F, 3600000F).lightLevel(s -> 15));
	}
}
