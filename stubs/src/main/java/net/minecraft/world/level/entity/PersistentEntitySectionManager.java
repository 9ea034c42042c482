// Stand-in for the host: Minecraft PersistentEntitySectionManager (the mixin target; levels keep their entities themselves)
package net.minecraft.world.level.entity;

public class PersistentEntitySectionManager<T extends EntityAccess> {
}
