// Stand-in for the host: Minecraft interaction hand
package net.minecraft.world;

public enum InteractionHand {
	MAIN_HAND, OFF_HAND
}
