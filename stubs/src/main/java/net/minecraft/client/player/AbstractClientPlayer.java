// Stand-in for the host: Minecraft client (AbstractClientPlayer)
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.resources.DefaultPlayerSkin;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerSkin;

public abstract class AbstractClientPlayer extends Player implements net.minecraft.client.entity.ClientAvatarEntity {
    public final ClientLevel clientLevel;

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, profile);
        this.clientLevel = level;
    }

    protected PlayerInfo getPlayerInfo() {
        var c = net.minecraft.client.Minecraft.getInstance().getConnection();
        return c == null ? null : c.getPlayerInfo(getUUID());
    }

    public PlayerSkin getSkin() {
        PlayerInfo info = getPlayerInfo();
        return info == null ? DefaultPlayerSkin.get(getUUID()) : info.getSkin();
    }

    /**
     * Always 1.0 here, unlike Minecraft, which changes the field of view with speed, flying and
     * bow use.
     */
    public float getFieldOfViewModifier(boolean firstPerson, float fovEffectScale) { return 1.0f; }
}
