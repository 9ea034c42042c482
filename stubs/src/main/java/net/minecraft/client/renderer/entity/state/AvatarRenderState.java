// Stand-in for the host: Minecraft client (AvatarRenderState)
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.entity.player.PlayerSkin;

public class AvatarRenderState extends HumanoidRenderState {
    public int id;
    public PlayerSkin skin = net.minecraft.client.resources.DefaultPlayerSkin.getDefaultSkin();
    public boolean showHat = true, showJacket = true, showLeftPants = true, showRightPants = true, showLeftSleeve = true, showRightSleeve = true, showCape = true;
    public boolean isSpectator;
    public String name = "Steve";
}
