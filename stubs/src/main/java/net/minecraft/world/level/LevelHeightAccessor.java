// Stand-in for the host: Minecraft LevelHeightAccessor
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public interface LevelHeightAccessor {
	int getHeight();
	int getMinY();

	default int getMaxY() { return getMinY() + getHeight() - 1; }
	default int getSectionsCount() { return getMaxSectionY() - getMinSectionY() + 1; }
	default int getMinSectionY() { return getMinY() >> 4; }
	default int getMaxSectionY() { return (getMaxY() >> 4); }
	default int getSectionIndex(int y) { return (y >> 4) - getMinSectionY(); }
	default int getSectionIndexFromSectionY(int sectionY) { return sectionY - getMinSectionY(); }
	default boolean isOutsideBuildHeight(int y) { return y < getMinY() || y > getMaxY(); }
	default boolean isOutsideBuildHeight(BlockPos pos) { return isOutsideBuildHeight(pos.getY()); }
}
