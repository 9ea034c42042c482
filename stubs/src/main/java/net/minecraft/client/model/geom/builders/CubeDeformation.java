// Stand-in for the host: Minecraft client (CubeDeformation)
package net.minecraft.client.model.geom.builders;

public record CubeDeformation(float growX, float growY, float growZ) {
    public static final CubeDeformation NONE = new CubeDeformation(0.0F);

    public CubeDeformation(float grow) { this(grow, grow, grow); }

    public CubeDeformation extend(float g) { return new CubeDeformation(growX + g, growY + g, growZ + g); }
}
