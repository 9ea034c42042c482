// Stand-in for the host: Minecraft client (SkinManager)
package net.minecraft.client.resources;

import com.mojang.authlib.GameProfile;
import java.util.function.Supplier;
import net.minecraft.world.entity.player.PlayerSkin;

public class SkinManager {
    /**
     * Always default skins here; nothing is fetched.
     */
    public Supplier<PlayerSkin> createLookup(GameProfile profile, boolean requireSecure) { return () -> DefaultPlayerSkin.get(profile.id()); }
}
