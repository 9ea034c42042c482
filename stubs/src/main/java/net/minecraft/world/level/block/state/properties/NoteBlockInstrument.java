// Stand-in for the host: Minecraft NoteBlockInstrument
package net.minecraft.world.level.block.state.properties;

import net.minecraft.util.StringRepresentable;

public enum NoteBlockInstrument implements StringRepresentable {
	/**
	 * Minecraft defines many more instruments.
	 */
	HARP, GUITAR;

	@Override public String getSerializedName() { return name().toLowerCase(java.util.Locale.ROOT); }
}
