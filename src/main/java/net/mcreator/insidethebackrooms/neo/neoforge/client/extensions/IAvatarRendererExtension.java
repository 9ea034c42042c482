/*
 * Adds player-aware overloads of hand rendering to AvatarRenderer. Each overload casts itself to
 * AvatarRenderer and wraps the vanilla renderRightHand or renderLeftHand call in a callback. It
 * hands that callback and the player to ClientRenderHooks.drawArm, so arm drawing goes through
 * that hook.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.extensions;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.resources.Identifier;

/** Additional methods for {@link AvatarRenderer} */
public interface IAvatarRendererExtension {

    /**
     * The cast runs only when the hook invokes the lambda. It fails with a ClassCastException if
     * the implementer is not an AvatarRenderer.
     */
    default void renderRightHand(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, Identifier skinTexture, boolean hasSleeve, AbstractClientPlayer player) {
        ClientRenderHooks.drawArm(
                player,
                () -> ((AvatarRenderer<?>) this).renderRightHand(poseStack, submitNodeCollector, lightCoords, skinTexture, hasSleeve));
    }

    /**
     * Mirrors renderRightHand, deferring the left-hand call the same way.
     */
    default void renderLeftHand(PoseStack poseStack, SubmitNodeCollector submitNodeCollector, int lightCoords, Identifier skinTexture, boolean hasSleeve, AbstractClientPlayer player) {
        ClientRenderHooks.drawArm(
                player,
                () -> ((AvatarRenderer<?>) this).renderLeftHand(poseStack, submitNodeCollector, lightCoords, skinTexture, hasSleeve));
    }
}
