// Stand-in for the host: Minecraft client (DefaultPlayerSkin)
package net.minecraft.client.resources;

import java.util.UUID;
import net.minecraft.resources.Identifier;
import net.minecraft.core.ClientAsset;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;

public class DefaultPlayerSkin {
    private static final Identifier STEVE = Identifier.withDefaultNamespace("textures/entity/player/wide/steve.png");

    private static PlayerSkin skin(boolean slim) {
        Identifier tex = Identifier.withDefaultNamespace(slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
        return new PlayerSkin(new ClientAsset.ResourceTexture(tex, tex), null, null, slim ? PlayerModelType.SLIM : PlayerModelType.WIDE, true);
    }

    public static Identifier getDefaultTexture() { return STEVE; }
    public static PlayerSkin getDefaultSkin() { return skin(false); }
    /**
     * Picks only Steve or Alex by hash parity; Minecraft chooses among more default skins.
     */
    public static PlayerSkin get(UUID id) { return skin((id.hashCode() & 1) == 1); }
}
