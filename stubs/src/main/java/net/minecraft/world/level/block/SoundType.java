// Stand-in for the host: Minecraft SoundType (sounds are not played)
package net.minecraft.world.level.block;

/**
 * Unlike Minecraft's, these carry no volume, pitch or sound events.
 */
public class SoundType {
	public static final SoundType EMPTY = new SoundType(), STONE = new SoundType(), WOOD = new SoundType(), WOOL = new SoundType(),
			METAL = new SoundType(), WET_GRASS = new SoundType(), BASALT = new SoundType(), BONE_BLOCK = new SoundType(),
			CALCITE = new SoundType(), LODESTONE = new SoundType(), POLISHED_TUFF = new SoundType(), RESIN = new SoundType(),
			RESIN_BRICKS = new SoundType(), TUFF_BRICKS = new SoundType(),
			GLASS = new SoundType(), GRASS = new SoundType(), STONE_BRICKS = new SoundType(), SAND = new SoundType();
}
