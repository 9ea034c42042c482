// Stand-in for the host: Minecraft collector of effects from blocks an entity is inside
package net.minecraft.world.entity;

public interface InsideBlockEffectApplier {
	InsideBlockEffectApplier NOOP = new InsideBlockEffectApplier() {
	};
}
