package net.mcreator.insidethebackrooms.neo.neoforge.client.extensions;

import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

/**
 * Additional methods for {@link BlockEntityRenderer}s.
 */
public interface IBlockEntityRendererExtension<T extends BlockEntity> {
    /**
     * Gets an {@linkplain AABB Axis Aligned Bounding Box} of the bounding box
     * for culling. Useful if the {@linkplain BlockEntityRenderer} renders outside
     * the block space.
     *
     * @return the {@link AABB} for culling
     */
    default AABB getRenderBoundingBox(T blockEntity) {
        // The default box is just the single block at the entity's position, so anything drawn
        // outside it can be culled while still on screen.
        return new AABB(blockEntity.getBlockPos());
    }
}
