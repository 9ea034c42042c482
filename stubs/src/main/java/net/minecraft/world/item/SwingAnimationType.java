// Stand-in for the host: Minecraft swing animation type
package net.minecraft.world.item;

public enum SwingAnimationType {
	NONE, WHACK, STAB
}
