// Stand-in for the host: Minecraft client (SingleQuadParticle)
package net.minecraft.client.particle;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.state.level.QuadParticleRenderState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import org.joml.Quaternionf;

public abstract class SingleQuadParticle extends Particle {
    protected float quadSize;
    protected float roll, oRoll;
    protected TextureAtlasSprite sprite;

    protected SingleQuadParticle(ClientLevel level, double x, double y, double z, TextureAtlasSprite sprite) {
        super(level, x, y, z);
        this.sprite = sprite;
        this.quadSize = 0.1F * (random.nextFloat() * 0.5F + 0.5F) * 2.0F;
    }

    public float getQuadSize(float partial) { return quadSize; }
    public FacingCameraMode getFacingCameraMode() { return FacingCameraMode.LOOKAT_XYZ; }
    public abstract Layer getLayer();
    public void setSprite(TextureAtlasSprite sprite) { this.sprite = sprite; }
    /**
     * Empty here, so nothing is drawn; Minecraft writes the particle's quad into the render state.
     */
    public void extract(QuadParticleRenderState state, Camera camera, float partial) {}
    protected void extractRotatedQuad(QuadParticleRenderState state, Camera camera, Quaternionf rotation, float partial) {}

    public enum FacingCameraMode { LOOKAT_XYZ, LOOKAT_Y }

    public record Layer(boolean translucent) {
        public static final Layer OPAQUE = new Layer(false);
        public static final Layer TRANSLUCENT = new Layer(true);
    }
}
