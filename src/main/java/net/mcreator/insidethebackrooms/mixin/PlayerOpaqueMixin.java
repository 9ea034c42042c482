package net.mcreator.insidethebackrooms.mixin;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import net.mcreator.insidethebackrooms.client.suit.SuitLayer;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

// Visible, non-forced-transparent players render with a cutout type instead of
// the original one; players wearing the suit get no body render type at all.
// Non-player entities keep the original render type.
@Mixin(LivingEntityRenderer.class)
public abstract class PlayerOpaqueMixin {
	@ModifyReturnValue(method = "getRenderType", at = @At("RETURN"))
	private RenderType itb$opaquePlayers(RenderType original, LivingEntityRenderState state, boolean isBodyVisible, boolean forceTransparent, boolean appearGlowing) {
		// Forced-transparent, invisible or non-player bodies and a null original all pass through
		// untouched.
		if (original == null || forceTransparent || !isBodyVisible || !(state instanceof AvatarRenderState))
			return original;
		// A null render type makes the body skip rendering so the suit layer shows in its place.
		if (SuitLayer.worn((AvatarRenderState)state))
			return null;
		// Cutout keeps alpha-tested skin pixels but drops translucency, using the same texture as
		// the original type.
		return RenderTypes.entityCutout(((LivingEntityRenderer<?, LivingEntityRenderState, ?>)(Object)this).getTextureLocation(state));
	}
}
