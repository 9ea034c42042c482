/*
 * Same glass sound and unbreakable strength as the lit lamp but no light level, so swapping it in
 * darkens the spot.
 */
package net.mcreator.insidethebackrooms.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

/** Dark twin of BackroomsRoofLampBlock. */
public class BackroomsRoofLampInactiveBlock extends Block {
	public BackroomsRoofLampInactiveBlock(BlockBehaviour.Properties properties) {
		super(properties.sound(SoundType.GLASS).strength(-1F, 3600000F));
	}
}
