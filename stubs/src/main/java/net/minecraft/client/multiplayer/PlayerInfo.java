// Stand-in for the host: Minecraft client (PlayerInfo)
package net.minecraft.client.multiplayer;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.world.entity.player.PlayerSkin;

public class PlayerInfo {
    private final GameProfile profile;
    public PlayerInfo(GameProfile profile) { this.profile = profile; }
    public GameProfile getProfile() { return profile; }
    /**
     * Default skin only; Minecraft looks up the profile's skin.
     */
    public PlayerSkin getSkin() { return DefaultPlayerSkin.get(profile.id()); }
}
