// Stand-in for the host: Minecraft LevelData
package net.minecraft.world.level.storage;

public class LevelData {
	public boolean hardcore;

	public boolean isHardcore() { return hardcore; }
}
