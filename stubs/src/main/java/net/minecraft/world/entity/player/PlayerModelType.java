// Stand-in for the host: Minecraft player model type
package net.minecraft.world.entity.player;

public enum PlayerModelType {
	SLIM, WIDE
}
