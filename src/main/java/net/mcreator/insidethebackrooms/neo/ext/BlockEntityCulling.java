package net.mcreator.insidethebackrooms.neo.ext;

import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.IBlockEntityRendererExtension;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.AABB;

import org.jspecify.annotations.Nullable;

/**
 * Frustum culling for block entity renderers that supply their own render bounding box
 * through IBlockEntityRendererExtension.getRenderBoundingBox. Renderers without an
 * override, and every renderer while no frustum is set, always count as visible.
 */
public final class BlockEntityCulling {
    /** Frustum to cull against; null means nothing is culled. */
    public static @Nullable Frustum frustum;

    /** Classes that override getRenderBoundingBox(BlockEntity). */
    private static final ClassValue<Boolean> OWN_BOX = Overrides.of(
            IBlockEntityRendererExtension.class, false, "getRenderBoundingBox", BlockEntity.class);

    private BlockEntityCulling() {}

    /**
     * A renderer counts as visible unless a frustum is set and its class overrides
     * getRenderBoundingBox; only then is the box asked for and tested.
     */
    public static boolean inView(BlockEntityRenderer<?, ?> renderer, BlockEntity blockEntity) {
        Frustum f = frustum;
        // The override test is cached per renderer class, so the cast below is only reached for
        // classes that implement the extension method themselves.
        if(f == null || !OWN_BOX.get(renderer.getClass()))
            return true;

        AABB box = ((IBlockEntityRendererExtension) renderer).getRenderBoundingBox(blockEntity);
        // A box infinite on all six sides is treated as always visible without testing it against
        // the frustum.
        return infinite(box) || f.isVisible(box);
    }

    /**
     * All six bounds must be infinite; a box open on only some sides still goes through the
     * frustum test.
     */
    private static boolean infinite(AABB b) {
        return Double.isInfinite(b.minX) && Double.isInfinite(b.minY) && Double.isInfinite(b.minZ)
                && Double.isInfinite(b.maxX) && Double.isInfinite(b.maxY) && Double.isInfinite(b.maxZ);
    }
}
