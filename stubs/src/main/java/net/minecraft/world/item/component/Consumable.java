// Stand-in for the host: Minecraft consumable component
package net.minecraft.world.item.component;

public record Consumable(float consumeSeconds, boolean drink) {
	public int consumeTicks() {
		return (int) (consumeSeconds * 20.0f);
	}
}
