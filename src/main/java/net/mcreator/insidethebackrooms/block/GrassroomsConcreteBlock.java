/*
 * Unbreakable full block with stone sounds.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Grassrooms concrete. */
public class GrassroomsConcreteBlock extends Block {
	public GrassroomsConcreteBlock(BlockBehaviour.Properties properties) {
		// Hardness -1 makes it unbreakable by mining; resistance 3600000 keeps explosions from
		// breaking it.
		super(properties.sound(SoundType.STONE).strength(-1F, 3600000F));
	}
}
