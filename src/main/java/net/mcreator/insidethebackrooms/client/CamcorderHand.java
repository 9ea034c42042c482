package net.mcreator.insidethebackrooms.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderHandEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * First-person camcorder and arm while {@link CamcorderView} raises or lowers
 * it. The normal hand rendering is cancelled during the move; the camcorder is
 * carried from a hand pose up to the eye.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class CamcorderHand {

	private static ItemStack stack;
	private static final ItemStackRenderState STATE = new ItemStackRenderState();

	/** Scale of the camcorder model in the view. */
	private static final float SCALE = 0.56f;
	/** Eye point of the camcorder model, in model units. */
	private static final float EYE_X = -1.45f, EYE_Y = 3.35f, EYE_Z = 6.55f;

	@SubscribeEvent
	public static void onHand(RenderHandEvent event) {
		// Only the main-hand pass is replaced. The off-hand and every non-moving state render as
		// usual.
		if (event.getHand() != InteractionHand.MAIN_HAND || !CamcorderView.moving()) {
			return;
		}
		float pt = event.getPartialTick(), k = CamcorderView.raise(pt);
		Minecraft mc = Minecraft.getInstance();
		var pl = mc.player;
		if (pl == null || mc.level == null) {
			return;
		}
		// Cancelled before the k check, so the normal hand stays hidden for the whole move, even
		// at k near 0.
		event.setCanceled(true);
		if (k <= 0.001f) {
			return; // fully lowered: draw nothing
		}
		// Built once on first use and reused every frame.
		if (stack == null) {
			stack = new ItemStack(ItbExtraItems.CAMCORDER.get());
		}

		PoseStack ps = event.getPoseStack();
		SubmitNodeCollector out = event.getSubmitNodeCollector();
		int light = event.getPackedLight();
		float side = pl.getMainArm() == HumanoidArm.RIGHT ? 1f : -1f;

		// Over the first 45% the arm rises into view (a); the rest carries the
		// camcorder from the hand pose to the eye (b).
		float a = ease(Mth.clamp(k / 0.45f, 0f, 1f));
		float b = ease(Mth.clamp((k - 0.45f) / 0.55f, 0f, 1f));
		float S = 0.035f; // model units to viewmodel units

		// Hand pose.
		float hx = side * 0.36f, hy = -0.36f - (1f - a) * 0.80f, hz = -0.74f;
		// Eye pose: the camcorder's eye point brought to the camera, with a small arc on the way.
		float ex = -EYE_X * S, ey = -EYE_Y * S, ez = -EYE_Z * S - 0.015f;
		// Zero at both ends of the carry, peaking at 0.06 halfway.
		float arc = Mth.sin(b * Mth.PI) * 0.06f;
		float x = Mth.lerp(b, hx, ex), y = Mth.lerp(b, hy, ey) + arc, z = Mth.lerp(b, hz, ez);
		// Tilted in the hand, square to the face at the eye.
		float yaw = Mth.lerp(b, side * -5f, 0f), tilt = Mth.lerp(b, -8f, 0f) + (1f - a) * -18f,
			roll = Mth.lerp(b, side * -5f, 0f);
		float t = (pl.tickCount + pt) * 0.10f;
		// The hand sway fades out completely by the time the camcorder reaches the eye (b = 1).
		x += Mth.sin(t * 1.7f) * 0.004f * (1f - b);
		y += Mth.sin(t * 2.3f) * 0.004f * (1f - b);

		ps.pushPose();
		ps.translate(x, y, z);
		ps.mulPose(Axis.YP.rotationDegrees(yaw));
		ps.mulPose(Axis.XP.rotationDegrees(tilt));
		ps.mulPose(Axis.ZP.rotationDegrees(roll));
		// The arm holding the camcorder, unless the player is invisible.
		if (!pl.isInvisible()) {
			ps.pushPose();
			ps.translate(side * 0.10f, -0.32f, 0.12f);
			arm(ps, out, light, pl, side);
			ps.popPose();
		}
		ps.scale(SCALE, SCALE, SCALE);
		mc.getItemModelResolver().updateForTopItem(STATE, stack, ItemDisplayContext.NONE, mc.level, pl, 0);
		STATE.submit(ps, out, light, OverlayTexture.NO_OVERLAY, 0);
		ps.popPose();
	}

	/**
	 * Draws the player's main arm, with their own skin and sleeve setting, posed
	 * to hold the camcorder.
	 */
	private static void arm(PoseStack ps, SubmitNodeCollector out, int light, LocalPlayer pl, float side) {
		// side mirrors every rotation and offset for a left main arm.
		ps.mulPose(Axis.YP.rotationDegrees(side * 45f));
		ps.translate(side * -1.0f, 3.6f, 3.5f);
		ps.mulPose(Axis.ZP.rotationDegrees(side * 120f));
		ps.mulPose(Axis.XP.rotationDegrees(200f));
		ps.mulPose(Axis.YP.rotationDegrees(side * -135f));
		ps.translate(side * 5.6f, 0, 0);
		AvatarRenderer<AbstractClientPlayer> renderer =
				Minecraft.getInstance().getEntityRenderDispatcher().getPlayerRenderer(pl);
		Identifier skin = pl.getSkin().body().texturePath();
		if (side > 0) {
			renderer.renderRightHand(ps, out, light, skin, pl.isModelPartShown(PlayerModelPart.RIGHT_SLEEVE), pl);
		} else {
			renderer.renderLeftHand(ps, out, light, skin, pl.isModelPartShown(PlayerModelPart.LEFT_SLEEVE), pl);
		}
	}

	/**
	 * Smoothstep without a clamp; callers clamp the input to 0..1 first.
	 */
	private static float ease(float x) {
		return x * x * (3f - 2f * x);
	}
}
