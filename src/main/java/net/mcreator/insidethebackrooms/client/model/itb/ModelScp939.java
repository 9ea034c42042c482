/*
 * Builds a low four-legged mesh as a tree of named parts and poses it each frame from an
 * ItbRenderState. createBodyLayer chains neck, head and jaw forward of the body, a two-part tail
 * behind and four thigh and shin pairs below; the constructor fetches those parts by the same
 * names. setupAnim drives a diagonal trot, a body bob, head and tail sway and a jaw whose motion
 * depends on state.aggressive, with the attack lunge layered last.
 */
package net.mcreator.insidethebackrooms.client.model.itb;

import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;

/**
 * SCP-939, A Hunger in the Dark. A low, four-legged ambush quadruped: a long
 * back carried horizontally, a flat narrow skull, and legs ending in blunt,
 * horny tips.
 */
public class ModelScp939 extends EntityModel<ItbRenderState> {
	public static final ModelLayerLocation LAYER = new ModelLayerLocation(
			Identifier.fromNamespaceAndPath("insidethebackrooms", "scp_939"), "main");

	public final ModelPart body;
	public final ModelPart neck;
	public final ModelPart head;
	public final ModelPart jaw;
	public final ModelPart tail;
	public final ModelPart tail2;
	public final ModelPart leg_fr;
	public final ModelPart shin_fr;
	public final ModelPart leg_fl;
	public final ModelPart shin_fl;
	public final ModelPart leg_br;
	public final ModelPart shin_br;
	public final ModelPart leg_bl;
	public final ModelPart shin_bl;

	/**
	 * Lookups follow the same parent chain as createBodyLayer, e.g. jaw under head under neck
	 * under body; a name mismatch fails at construction.
	 */
	public ModelScp939(ModelPart root) {
		super(root);
		this.body = root.getChild("body");
		this.neck = this.body.getChild("neck");
		this.head = this.neck.getChild("head");
		this.jaw = this.head.getChild("jaw");
		this.tail = this.body.getChild("tail");
		this.tail2 = this.tail.getChild("tail2");
		this.leg_fr = this.body.getChild("leg_fr");
		this.shin_fr = this.leg_fr.getChild("shin_fr");
		this.leg_fl = this.body.getChild("leg_fl");
		this.shin_fl = this.leg_fl.getChild("shin_fl");
		this.leg_br = this.body.getChild("leg_br");
		this.shin_br = this.leg_br.getChild("shin_br");
		this.leg_bl = this.body.getChild("leg_bl");
		this.shin_bl = this.leg_bl.getChild("shin_bl");
	}

	/**
	 * Offsets line up with box faces: the neck pivots at the body's front (z -11), the head at the
	 * neck's far end (z -6), the tail at the rear face (z 11) and tail2 at the tail's end (z 10).
	 * Rotations baked here (neck 0.3, tail 0.4, tail2 0.3, shins ±0.5) form the rest pose.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		PartDefinition root = meshdefinition.getRoot();

		// Long horizontal back (hump at 63,0); legs hang below.
		PartDefinition body = root.addOrReplaceChild("body", CubeListBuilder.create().texOffs(0, 0)
				.addBox(-4.5F, -4.5F, -11.0F, 9.0F, 8.0F, 22.0F).texOffs(63, 0)
				.addBox(-3.5F, -6.0F, -9.0F, 7.0F, 2.0F, 14.0F), PartPose.offset(0.0F, 11.0F, 0.0F));

		// Low, protracted neck (XRot 0.3).
		PartDefinition neck = body.addOrReplaceChild("neck", CubeListBuilder.create().texOffs(60, 31)
				.addBox(-2.5F, -2.5F, -6.0F, 5.0F, 5.0F, 7.0F),
				PartPose.offsetAndRotation(0.0F, -1.5F, -11.0F, 0.3F, 0.0F, 0.0F));

		// Flat, narrow skull + ridge.
		PartDefinition head = neck.addOrReplaceChild("head", CubeListBuilder.create().texOffs(0, 31)
				.addBox(-3.5F, -3.5F, -9.0F, 7.0F, 5.0F, 9.0F).texOffs(0, 59)
				.addBox(-2.5F, -4.5F, -8.0F, 5.0F, 1.25F, 6.0F), PartPose.offset(0.0F, 0.0F, -6.0F));

		// Jaw hanging open (hinge at the rear of the head).
		head.addOrReplaceChild("jaw", CubeListBuilder.create().texOffs(93, 46)
				.addBox(-3.25F, 0.0F, -8.0F, 6.375F, 2.0F, 8.0F), PartPose.offset(0.0F, 1.5F, -1.0F));

		// Tail (XRot 0.4), pivot z=11 on the body; tail2 child tapers off.
		PartDefinition tail = body.addOrReplaceChild("tail", CubeListBuilder.create().texOffs(33, 31)
				.addBox(-1.5F, -1.5F, 0.0F, 3.0F, 3.0F, 10.0F),
				PartPose.offsetAndRotation(0.0F, -2.0F, 11.0F, 0.4F, 0.0F, 0.0F));
		tail.addOrReplaceChild("tail2", CubeListBuilder.create().texOffs(30, 46)
				.addBox(-1.0F, -1.0F, 0.0F, 2.0F, 2.0F, 9.0F),
				PartPose.offsetAndRotation(0.0F, 0.0F, 10.0F, 0.3F, 0.0F, 0.0F));

		// Four legs with horny tips; front shins bent at XRot +0.5, rear shins at -0.5.
		PartDefinition leg_fr = body.addOrReplaceChild("leg_fr", CubeListBuilder.create().texOffs(85, 31)
				.addBox(-1.75F, -1.0F, -1.75F, 3.625F, 8.0F, 3.625F), PartPose.offset(-4.0F, 1.0F, -8.0F));
		// The shin pivot at 6.5 sits 0.5 above the thigh box's end (-1 + 8 = 7), so the two
		// overlap at the knee; the second box at y 7.25 is the wider tip.
		leg_fr.addOrReplaceChild("shin_fr", CubeListBuilder.create().texOffs(53, 46)
				.addBox(-1.25F, 0.0F, -1.25F, 2.375F, 8.0F, 2.375F).texOffs(23, 59)
				.addBox(-1.625F, 7.25F, -2.625F, 3.25F, 1.0F, 3.625F),
				PartPose.offsetAndRotation(0.0F, 6.5F, 0.0F, 0.5F, 0.0F, 0.0F));

		PartDefinition leg_fl = body.addOrReplaceChild("leg_fl", CubeListBuilder.create().texOffs(100, 31)
				.addBox(-1.75F, -1.0F, -1.75F, 3.625F, 8.0F, 3.625F), PartPose.offset(4.0F, 1.0F, -8.0F));
		leg_fl.addOrReplaceChild("shin_fl", CubeListBuilder.create().texOffs(63, 46)
				.addBox(-1.25F, 0.0F, -1.25F, 2.375F, 8.0F, 2.375F).texOffs(38, 59)
				.addBox(-1.625F, 7.25F, -2.625F, 3.25F, 1.0F, 3.625F),
				PartPose.offsetAndRotation(0.0F, 6.5F, 0.0F, 0.5F, 0.0F, 0.0F));

		PartDefinition leg_br = body.addOrReplaceChild("leg_br", CubeListBuilder.create().texOffs(0, 46)
				.addBox(-1.75F, -1.0F, -1.75F, 3.625F, 8.0F, 3.625F), PartPose.offset(-4.0F, 1.0F, 8.0F));
		leg_br.addOrReplaceChild("shin_br", CubeListBuilder.create().texOffs(73, 46)
				.addBox(-1.25F, 0.0F, -1.25F, 2.375F, 8.0F, 2.375F).texOffs(53, 59)
				.addBox(-1.625F, 7.25F, -2.625F, 3.25F, 1.0F, 3.625F),
				PartPose.offsetAndRotation(0.0F, 6.5F, 0.0F, -0.5F, 0.0F, 0.0F));

		PartDefinition leg_bl = body.addOrReplaceChild("leg_bl", CubeListBuilder.create().texOffs(15, 46)
				.addBox(-1.75F, -1.0F, -1.75F, 3.625F, 8.0F, 3.625F), PartPose.offset(4.0F, 1.0F, 8.0F));
		leg_bl.addOrReplaceChild("shin_bl", CubeListBuilder.create().texOffs(83, 46)
				.addBox(-1.25F, 0.0F, -1.25F, 2.375F, 8.0F, 2.375F).texOffs(68, 59)
				.addBox(-1.625F, 7.25F, -2.625F, 3.25F, 1.0F, 3.625F),
				PartPose.offsetAndRotation(0.0F, 6.5F, 0.0F, -0.5F, 0.0F, 0.0F));

		// Every texture offset must keep its box inside this 128 by 128 sheet.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	@Override
	public void setupAnim(ItbRenderState state) {
		super.setupAnim(state);
		float lLegAng = state.walkAnimationPos;
		float lLegAmo = Math.min(1.0F, state.walkAnimationSpeed);
		float lTicks = state.ageInTicks;
		float netYaw = state.yRot * (float) (Math.PI / 180.0);
		float netPitch = state.xRot * (float) (Math.PI / 180.0);
		float lStride = 0.9F;
		// Diagonal pairs share a phase, fr with bl and fl with br half a cycle later, and speed is
		// capped at 1. Worked: at phase π/2 at full speed fr and bl reach 0.7 while fl and br
		// reach -0.7.
		this.leg_fr.xRot = Mth.sin(lLegAng * lStride) * 0.7F * lLegAmo;
		this.leg_bl.xRot = Mth.sin(lLegAng * lStride) * 0.7F * lLegAmo;
		this.leg_fl.xRot = Mth.sin(lLegAng * lStride + (float) Math.PI) * 0.7F * lLegAmo;
		this.leg_br.xRot = Mth.sin(lLegAng * lStride + (float) Math.PI) * 0.7F * lLegAmo;
		// Assigning xRot replaces the baked shin bend, so ±0.5 is restated here. Worked: at phase
		// 0 cos is 1, so shin_fr drops to -0.1 and shin_bl rises to 0.1 while fl and br keep their
		// bend; at zero speed all four stay at ±0.5.
		this.shin_fr.xRot = 0.5F - Math.max(0.0F, Mth.cos(lLegAng * lStride)) * 0.6F * lLegAmo;
		this.shin_fl.xRot = 0.5F - Math.max(0.0F, -Mth.cos(lLegAng * lStride)) * 0.6F * lLegAmo;
		this.shin_br.xRot = -0.5F + Math.max(0.0F, -Mth.cos(lLegAng * lStride)) * 0.6F * lLegAmo;
		this.shin_bl.xRot = -0.5F + Math.max(0.0F, Mth.cos(lLegAng * lStride)) * 0.6F * lLegAmo;
		// Adding to the pivot stays stable only if super.setupAnim restores the baked y of 11 each
		// frame; the doubled phase gives two bobs per stride of up to 0.6 units, e.g. phase π/4 at
		// full speed gives y 10.4.
		this.body.y += Mth.sin(lLegAng * lStride * 2.0F) * lLegAmo * -0.6F;
		// An idle sweep of ±0.35 with a period near 90 ticks (2π/0.07) rides on top of half the
		// look yaw.
		this.head.yRot = netYaw * 0.5F + Mth.sin(lTicks * 0.07F) * 0.35F;
		this.head.xRot = netPitch * 0.4F;
		// State-driven jaw: an aggressive gape, or a slow slack idle tremor.
		this.jaw.xRot = state.aggressive ? 0.6F + Mth.sin(lTicks * 0.6F) * 0.2F : 0.12F + Mth.sin(lTicks * 0.09F) * 0.05F;
		this.tail.yRot = Mth.sin(lTicks * 0.1F) * 0.3F;
		// tail2 is angled relative to tail and lags it by 1 rad, so the tip swings further and
		// later; both repeat every 63 ticks or so.
		this.tail2.yRot = Mth.sin(lTicks * 0.1F - 1.0F) * 0.4F;
		// Attack lunge snaps the neck down and the jaw wider.
		if (state.attackAnim > 0.0F) {
			float lA = Mth.sin(state.attackAnim * (float) Math.PI);
			this.neck.xRot += lA * 0.6F;
			this.jaw.xRot += lA * 0.8F;
		}
	}
}
