// Stand-in for the host: Minecraft client (EntityRenderState)
package net.minecraft.client.renderer.entity.state;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

public class EntityRenderState implements net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.IRenderStateExtension {
    public EntityType<?> entityType;
    public double x, y, z;
    public float ageInTicks;
    public float boundingBoxWidth, boundingBoxHeight, eyeHeight;
    public double distanceToCameraSq;
    public boolean isInvisible, isDiscrete, displayFireAnimation;
    public int lightCoords = 15728880;
    public int outlineColor;
    public Vec3 passengerOffset;
    public Component nameTag;
    public Vec3 nameTagAttachment;
    public float shadowRadius;
    public final List<Object> shadowPieces = new ArrayList<>();
    private java.util.Map<net.minecraft.util.context.ContextKey<?>, Object> renderData;
    private float partialTick;

    @Override @SuppressWarnings("unchecked")
    public <T> T getRenderData(net.minecraft.util.context.ContextKey<T> key) { return renderData == null ? null : (T) renderData.get(key); }

    @Override
    public <T> void setRenderData(net.minecraft.util.context.ContextKey<T> key, T data) {
        if (data != null) {
            if (renderData == null) renderData = new java.util.HashMap<>();
            renderData.put(key, data);
        } else if (renderData != null) renderData.remove(key);
    }

    @Override public void resetRenderData() { if (renderData != null) renderData.clear(); }
    @Override public float neoPartialTick() { return partialTick; }
    @Override public void neoSetPartialTick(float partialTick) { this.partialTick = partialTick; }
}
