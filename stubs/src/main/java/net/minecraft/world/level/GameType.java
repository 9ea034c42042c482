// Stand-in for the host: Minecraft GameType
package net.minecraft.world.level;

import net.minecraft.util.StringRepresentable;

public enum GameType implements StringRepresentable {
	SURVIVAL, CREATIVE, ADVENTURE, SPECTATOR;

	public static GameType byId(int id) { return id >= 0 && id < values().length ? values()[id] : SURVIVAL; }

	public int getId() { return ordinal(); }
	public String getName() { return name().toLowerCase(java.util.Locale.ROOT); }
	@Override public String getSerializedName() { return getName(); }
	public boolean isCreative() { return this == CREATIVE; }
	public boolean isSurvival() { return this == SURVIVAL || this == ADVENTURE; }
}
