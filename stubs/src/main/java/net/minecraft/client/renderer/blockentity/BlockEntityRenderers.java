// Stand-in for the host: Minecraft client (BlockEntityRenderers)
package net.minecraft.client.renderer.blockentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

/** The registered block entity renderer providers; {@link #create} builds the renderer of a type. */
public class BlockEntityRenderers {
    private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?, ?>> PROVIDERS = new HashMap<>();

    public static <T extends BlockEntity, S extends BlockEntityRenderState> void register(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
        PROVIDERS.put(type, provider);
    }

    @SuppressWarnings("unchecked")
    public static <T extends BlockEntity> BlockEntityRenderer<T, ?> create(BlockEntityType<? extends T> type) {
        BlockEntityRendererProvider<T, ?> p = (BlockEntityRendererProvider<T, ?>) PROVIDERS.get(type);
        return p == null ? null : p.create(new BlockEntityRendererProvider.Context());
    }
}
