// Stand-in for the host: Minecraft client (EntityRenderDispatcher)
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

/** Renderers by entity type, created from the providers the mods registered with Fabric. */
public class EntityRenderDispatcher {
    private final Map<EntityType<?>, EntityRenderer<?, ?>> renderers = new HashMap<>();
    private final EntityRendererProvider.Context context = new EntityRendererProvider.Context();
    private AvatarRenderer<AbstractClientPlayer> wide, slim;

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T, ?> getRenderer(T entity) {
        if (entity instanceof AbstractClientPlayer p) return (EntityRenderer<? super T, ?>) (Object) getPlayerRenderer(p);
        return (EntityRenderer<? super T, ?>) renderers.computeIfAbsent(entity.getType(), t -> {
            EntityRendererProvider<?> p = net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry.PROVIDERS.get(t);
            return p == null ? new NoopRenderer<>(context) : p.create(context);
        });
    }

    public AvatarRenderer<AbstractClientPlayer> getPlayerRenderer(AbstractClientPlayer player) {
        boolean isSlim = player.getSkin().model() == net.minecraft.world.entity.player.PlayerModelType.SLIM;
        if (isSlim) return slim != null ? slim : (slim = new AvatarRenderer<>(context, true));
        return wide != null ? wide : (wide = new AvatarRenderer<>(context, false));
    }
}
