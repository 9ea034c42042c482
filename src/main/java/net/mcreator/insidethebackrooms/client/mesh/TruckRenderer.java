/*
 * Draws the truck entity from a skinned mesh looked up by name on every frame. extractRenderState
 * copies the interpolated yaw and pitch, the wheel angle and a fractional age into State. submit
 * then poses the wheel and body bones from those values, skins the mesh and draws it turned by yaw
 * and pitch. Bone indices are cached together with the skinner and rebuilt whenever a different
 * mesh object comes back. The nested subscriber registers this renderer for the truck and a no-op
 * renderer for the seat.
 */
package net.mcreator.insidethebackrooms.client.mesh;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.mcreator.insidethebackrooms.client.ShaderCheck;
import net.mcreator.insidethebackrooms.client.renderer.SubmitBuffers;
import net.mcreator.insidethebackrooms.init.ItbVehicles;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.Mth;

/** The truck: one mesh, its wheels turning with the wheel angle and its body riding its springs. */
public class TruckRenderer extends EntityRenderer<net.mcreator.insidethebackrooms.entity.itb.TruckEntity, TruckRenderer.State> {
	/**
	 * Skinner and bone indices belong to one mesh instance and are replaced together in submit.
	 */
	private MeshSkinner skinner;
	private int fl;
	private int fr;
	private int rl;
	private int rr;
	private int body;

	public static class State extends EntityRenderState {
		float yaw;
		float pitch;
		float wheel;
		float age;
	}

	public TruckRenderer(EntityRendererProvider.Context context) {
		super(context);
		this.shadowRadius = 1.4f;
	}

	@Override
	public State createRenderState() {
		return new State();
	}

	@Override
	public void extractRenderState(net.mcreator.insidethebackrooms.entity.itb.TruckEntity e, State s, float partialTick) {
		super.extractRenderState(e, s, partialTick);
		s.yaw = Mth.rotLerp(partialTick, e.yRotO, e.getYRot());
		s.pitch = Mth.lerp(partialTick, e.xRotO, e.getXRot());
		s.wheel = e.wheel();
		// The partial tick keeps the sway smooth between ticks: tick 100 at a half tick gives an
		// age of 100.5.
		s.age = e.tickCount + partialTick;
	}

	@Override
	public void submit(State s, PoseStack poseStack, net.minecraft.client.renderer.SubmitNodeCollector collector,
					   CameraRenderState camera) {
		ItbMesh m = ItbMesh.get("truck");
		if (m != null) {
			// A new mesh object, for example after a resource reload, needs a fresh skinner and
			// fresh indices, or the indices could point at the old bones.
			if (this.skinner == null || this.skinner.mesh != m) {
				this.skinner = new MeshSkinner(m);
				this.fl = m.bone("wheel_fl");
				this.fr = m.bone("wheel_fr");
				this.rl = m.bone("wheel_rl");
				this.rr = m.bone("wheel_rr");
				this.body = m.bone("body");
			}
			MeshPose p = this.skinner.pose;
			// The pose is reset first so the wheel and body rotations do not pile up from frame to
			// frame.
			p.reset();
			for (int w : new int[]{this.fl, this.fr, this.rl, this.rr}) {
				// every wheel turns by the truck's wheel angle
				p.rot(w, -s.wheel, 0, 0);
			}
			// a cab riding its springs: a slow sway and bob.
			p.rot(this.body, (float) Math.sin(s.age * 0.31f) * 0.006f, 0,
					(float) Math.sin(s.age * 0.23f) * 0.010f);
			// The bob has a 0.008 amplitude at 0.47 radians per tick, a period of about 13.4
			// ticks.
			p.move(this.body, 0, (float) Math.sin(s.age * 0.47f) * 0.008f, 0);
			this.skinner.skin();

			SubmitBuffers bufs = new SubmitBuffers();
			int light = s.lightCoords;
			poseStack.pushPose();
			poseStack.mulPose(Axis.YP.rotationDegrees(180 - s.yaw));
			poseStack.mulPose(Axis.XP.rotationDegrees(-s.pitch));
			this.skinner.draw(poseStack.last(),
					bufs.getBuffer(RenderTypes.entityCutout(m.texture)), -1, light, OverlayTexture.NO_OVERLAY);
				// The glow pass uses the full-bright light value and is skipped while a shader
				// pack is active.
				if (m.hasGlow && !ShaderCheck.packInUse()) {
					this.skinner.draw(poseStack.last(),
							bufs.getBuffer(RenderTypes.eyes(m.glow)), -1, 15728880,
							OverlayTexture.NO_OVERLAY);
				}
			poseStack.popPose();
			bufs.submit(poseStack, collector);
		}
		// The base submit runs whether or not the mesh was found.
		super.submit(s, poseStack, collector, camera);
	}

	@net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber(net.mcreator.insidethebackrooms.neo.api.distmarker.Dist.CLIENT)
	public static class Register {
		@net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent
		public static void renderers(
				net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers event) {
			event.registerEntityRenderer(ItbVehicles.TRUCK.get(), TruckRenderer::new);
			// The seat entity is given a renderer that draws nothing.
			event.registerEntityRenderer(ItbVehicles.HIDE_SEAT.get(),
					net.minecraft.client.renderer.entity.NoopRenderer::new);
		}
	}
}
