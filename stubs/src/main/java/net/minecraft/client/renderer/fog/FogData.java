// Stand-in for the host: Minecraft client (FogData)
package net.minecraft.client.renderer.fog;

public class FogData {
    public float environmentalStart, environmentalEnd, renderDistanceStart, renderDistanceEnd, skyEnd, cloudEnd;
}
