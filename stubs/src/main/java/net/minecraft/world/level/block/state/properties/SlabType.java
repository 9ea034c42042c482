// Stand-in for the host: Minecraft SlabType
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum SlabType implements StringRepresentable {
	TOP, BOTTOM, DOUBLE;

	@Override public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
