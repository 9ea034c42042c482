// Stand-in for the host: Minecraft CollisionContext
package net.minecraft.world.phys.shapes;

import net.minecraft.world.entity.Entity;

public interface CollisionContext {
	/** The entity the shape is asked for, or null. */
	Entity entity();

	static CollisionContext empty() { return of(null); }
	static CollisionContext of(Entity entity) { return () -> entity; }
}
