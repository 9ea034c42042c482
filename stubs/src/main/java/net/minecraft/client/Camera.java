// Stand-in for the host: Minecraft client (Camera)
package net.minecraft.client;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;
import org.joml.Vector3f;

public class Camera {
    private Vec3 position = Vec3.ZERO;
    private Entity entity;
    private float xRot, yRot;
    /**
     * This is never set, so it is always false here, while the game's camera is detached in third
     * person.
     */
    private boolean detached;
    private final Vector3f forward = new Vector3f(0, 0, 1), up = new Vector3f(0, 1, 0), left = new Vector3f(1, 0, 0);

    /** Follows the entity: eye position and look angles. */
    public void alignWithEntity(float partial) {
        // The partial tick is ignored: the camera takes the entity's current position rather than
        // interpolating between ticks as the game does.
        Entity e = Minecraft.getInstance().getCameraEntity();
        if (e == null) return;
        entity = e;
        setRotation(e.getYRot(), e.getXRot());
        setPosition(e.getX(), e.getEyeY(), e.getZ());
    }

    protected void setPosition(double x, double y, double z) { position = new Vec3(x, y, z); }

    protected void setRotation(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
        org.joml.Quaternionf q = new org.joml.Quaternionf().rotationYXZ((float) Math.PI - (float) Math.toRadians(yRot), (float) Math.toRadians(-xRot), 0f);
        forward.set(0, 0, -1).rotate(q);
        up.set(0, 1, 0).rotate(q);
        left.set(-1, 0, 0).rotate(q);
        rotation.set(q);
    }

    private final AttributeProbe attributeProbe = new AttributeProbe();

    public AttributeProbe attributeProbe() { return attributeProbe; }

    /** Environment values at the camera: the stand-in has no biomes or clocks, so each is its default. */
    public static class AttributeProbe {
        public <T> T getValue(net.minecraft.world.attribute.EnvironmentAttribute<T> attribute, float partialTick) { return attribute.defaultValue(); }
    }

    private final org.joml.Quaternionf rotation = new org.joml.Quaternionf();

    public org.joml.Quaternionf rotation() { return rotation; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public Entity entity() { return entity; }
    public float xRot() { return xRot; }
    public float yRot() { return yRot; }
    public boolean isDetached() { return detached; }
    public Vector3f forwardVector() { return forward; }
    public Vector3f upVector() { return up; }
    public Vector3f leftVector() { return left; }
}
