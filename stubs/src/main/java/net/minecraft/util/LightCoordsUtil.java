// Stand-in for the host: Minecraft light coordinate packing (no lighting engine: full light)
package net.minecraft.util;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;

public final class LightCoordsUtil {
    public static final int FULL_BRIGHT = 15 << 20 | 15 << 4;
    private LightCoordsUtil() {}
    public static int pack(int block, int sky) { return block << 4 | sky << 20; }
    public static int block(int packed) { return packed >> 4 & 15; }
    public static int sky(int packed) { return packed >> 20 & 15; }
    public static int getLightCoords(BlockGetter level, BlockPos pos) { return FULL_BRIGHT; }
}
