/*
 * Builds the geometry of an entity model made of polygonal rings and ring segments assembled from
 * thin boxes, and binds the baked parts for rendering. createBodyLayer assembles a part tree under
 * one root part named Block. The renderer bakes that tree under LAYER_LOCATION and hands the
 * resulting root to the constructor, which finds Block and its thirteen direct children by name
 * and keeps them in fields. Part names are matched as strings, so the names in createBodyLayer and
 * in the constructor must stay identical. setupAnim reads the render state but assigns no pose to
 * any part, so every part is drawn in the pose fixed when the layer was built.
 */
package net.mcreator.insidethebackrooms.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

/**
 * Uses the generic LivingEntityRenderState, so the model can read only the living-entity fields of
 * the state. The root passed to super is the part EntityModel renders, and every child below it is
 * drawn with it.
 */
public class ModelPoolroomsSlideUpV2 extends EntityModel<LivingEntityRenderState> {
	// This layer location should be baked with EntityRendererProvider.Context
	// in the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "model_poolrooms_slide_up_v_2"), "main");
	/**
	 * Root pivot for the whole model. Its Z rotation of about π turns every child upside down and
	 * mirrors it in X.
	 */
	public final ModelPart Block;
	/**
	 * The unrotated first ring. Its _r children are not kept in fields but are still rendered
	 * through it.
	 */
	public final ModelPart hexadecagon;
	/**
	 * Segment parts hexadecagon5 to hexadecagon13 each hold a partial ring. They differ only in
	 * their X tilt and in their offset from Block.
	 */
	public final ModelPart hexadecagon5;
	public final ModelPart hexadecagon6;
	public final ModelPart hexadecagon7;
	public final ModelPart hexadecagon8;
	public final ModelPart hexadecagon9;
	public final ModelPart hexadecagon10;
	public final ModelPart hexadecagon11;
	public final ModelPart hexadecagon12;
	public final ModelPart hexadecagon13;
	/**
	 * Rings built from the same box pattern as the first ring, but placed around other axes or at
	 * other heights.
	 */
	public final ModelPart hexadecagon2;
	public final ModelPart hexadecagon3;
	public final ModelPart hexadecagon4;

	/**
	 * Expects the baked root of the tree built by createBodyLayer. Every getChild call uses a name
	 * given there, and a name missing from the baked tree makes the lookup fail.
	 */
	public ModelPoolroomsSlideUpV2(ModelPart root) {
		super(root);
		// Block is looked up first because all the other stored parts are its children, not
		// children of root.
		this.Block = root.getChild("Block");
		// Only the direct children of Block are stored. The hexadecagon_rN parts stay reachable
		// only through their parents and move with them.
		this.hexadecagon = this.Block.getChild("hexadecagon");
		this.hexadecagon5 = this.Block.getChild("hexadecagon5");
		this.hexadecagon6 = this.Block.getChild("hexadecagon6");
		this.hexadecagon7 = this.Block.getChild("hexadecagon7");
		this.hexadecagon8 = this.Block.getChild("hexadecagon8");
		this.hexadecagon9 = this.Block.getChild("hexadecagon9");
		this.hexadecagon10 = this.Block.getChild("hexadecagon10");
		this.hexadecagon11 = this.Block.getChild("hexadecagon11");
		this.hexadecagon12 = this.Block.getChild("hexadecagon12");
		this.hexadecagon13 = this.Block.getChild("hexadecagon13");
		this.hexadecagon2 = this.Block.getChild("hexadecagon2");
		this.hexadecagon3 = this.Block.getChild("hexadecagon3");
		this.hexadecagon4 = this.Block.getChild("hexadecagon4");
	}

	/**
	 * Builds the part tree once per layer definition: one root part, thirteen ring and segment
	 * parts, and their rotated copies named hexadecagon_r1 to hexadecagon_r61. It returns the tree
	 * together with a 128 by 128 texture size.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// Parts added to this root become the children of the ModelPart root that the constructor
		// later receives.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// An empty cube list makes Block a pure pivot. Its offset moves the whole model down
		// 15.4615 pixels, and its rotation of −3.1416 rad (about −180°) flips the model.
		PartDefinition Block = partdefinition.addOrReplaceChild("Block", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 15.4615F, -0.7476F, 0.0F, 0.0F, -3.1416F));

		// Side width 3.1826 is twice 1.5913, so each side box is centred on its axis. That width
		// equals 16·tan(11.25°) = 16·0.19891, the side of a 16-sided polygon whose sides sit 8
		// units from the centre. Through Block's flip, the offset (0, −0.4615, 0.7476) lands at Y
		// 15.4615 + 0.4615 = 15.923 and Z −0.7476 + 0.7476 = 0 in the root frame.
		PartDefinition hexadecagon = Block.addOrReplaceChild("hexadecagon", CubeListBuilder.create().texOffs(54, 51).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(52, 56).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(56, 71).addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-1.5913F, -8.0F, -8.0F, 3.1826F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.4615F, 0.7476F));

		// These children turn copies of the same boxes about Z around the ring's own origin. A
		// turn of 0.3927 rad is 22.5°, one side of the 16-gon, so each box moves onto the
		// neighbouring side.
		PartDefinition hexadecagon_r1 = hexadecagon.addOrReplaceChild("hexadecagon_r1", CubeListBuilder.create().texOffs(32, 45).addBox(-1.5913F, -8.0F, -8.0F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(64, 71).addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(24, 57).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(0, 56).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3927F));

		// The mirror of hexadecagon_r1 at −22.5°. Together the two fill the sides next to each
		// axis box.
		PartDefinition hexadecagon_r2 = hexadecagon.addOrReplaceChild("hexadecagon_r2", CubeListBuilder.create().texOffs(44, 5).addBox(-1.5913F, -8.0F, -8.0F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(48, 71).addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(18, 56).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(46, 54).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3927F));

		// A turn of 0.7854 rad is 45°. This child needs only the X-side boxes, because Y-side
		// boxes turned 45° would land on the same diagonal sides.
		PartDefinition hexadecagon_r3 = hexadecagon.addOrReplaceChild("hexadecagon_r3", CubeListBuilder.create().texOffs(38, 57).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(6, 56).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		// The −45° counterpart of hexadecagon_r3. Sides at 0°, ±22.5°, ±45° and their turns around
		// both axes reach every multiple of 22.5°.
		PartDefinition hexadecagon_r4 = hexadecagon.addOrReplaceChild("hexadecagon_r4", CubeListBuilder.create().texOffs(12, 56).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(32, 54).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// An empty pivot for one segment. Its X tilt of −0.2618 rad is −15°, and the following
		// segments step by 10° each: −25°, −35°, −45°, −55°, −65°, −75°, −85° and −95°.
		PartDefinition hexadecagon5 = Block.addOrReplaceChild("hexadecagon5", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.2618F, 0.0F, 0.0F));

		// Every segment's children share the offset Z −0.2813, so a box spanning Z −0.75 to 1.25
		// covers Z −1.0313 to 0.9687 in the segment frame. This child turns about 0.3914 rad
		// (≈22.4°) about Z, with small X and Y terms.
		PartDefinition hexadecagon_r5 = hexadecagon5.addOrReplaceChild("hexadecagon_r5", CubeListBuilder.create().texOffs(10, 47).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(44, 59).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(58, 29).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		// An X tilt of 0.0873 rad (5°) alone. The segment's top, left and right side boxes sit on
		// the segment's own axes.
		PartDefinition hexadecagon_r6 = hexadecagon5.addOrReplaceChild("hexadecagon_r6", CubeListBuilder.create().texOffs(0, 47).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(30, 59).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(58, 11).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		// Mirrors hexadecagon_r5: the Y and Z terms change sign and the X term stays the same.
		PartDefinition hexadecagon_r7 = hexadecagon5.addOrReplaceChild("hexadecagon_r7", CubeListBuilder.create().texOffs(42, 45).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(58, 56).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(58, 6).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		// Holds only the X+7 side box, turned by about −0.7835 rad (≈−44.9°) with small X and Y
		// terms.
		PartDefinition hexadecagon_r8 = hexadecagon5.addOrReplaceChild("hexadecagon_r8", CubeListBuilder.create().texOffs(58, 39).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		// The mirror of hexadecagon_r8, holding only the X−8 side box. No segment child lists a
		// box at Y+7, so each segment is an arc left open on its +Y side.
		PartDefinition hexadecagon_r9 = hexadecagon5.addOrReplaceChild("hexadecagon_r9", CubeListBuilder.create().texOffs(58, 34).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Same offset as hexadecagon5 but tilted −0.4363 rad (−25°), so it sits 10° further round
		// the same pivot.
		PartDefinition hexadecagon6 = Block.addOrReplaceChild("hexadecagon6", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.4363F, 0.0F, 0.0F));

		// Reuses hexadecagon_r5's pose and box layout with its own texture offsets.
		PartDefinition hexadecagon_r10 = hexadecagon6.addOrReplaceChild("hexadecagon_r10", CubeListBuilder.create().texOffs(48, 14).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(18, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(60, 44).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		// The 5° X tilt copy for this segment.
		PartDefinition hexadecagon_r11 = hexadecagon6.addOrReplaceChild("hexadecagon_r11", CubeListBuilder.create().texOffs(48, 11).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(12, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(60, 21).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		// The negative Z turn copy, matching hexadecagon_r7.
		PartDefinition hexadecagon_r12 = hexadecagon6.addOrReplaceChild("hexadecagon_r12", CubeListBuilder.create().texOffs(48, 8).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(6, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(60, 16).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		// The single X+7 box at the −45° position.
		PartDefinition hexadecagon_r13 = hexadecagon6.addOrReplaceChild("hexadecagon_r13", CubeListBuilder.create().texOffs(0, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		// The single X−8 box at the +45° position.
		PartDefinition hexadecagon_r14 = hexadecagon6.addOrReplaceChild("hexadecagon_r14", CubeListBuilder.create().texOffs(60, 49).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Tilt −0.6109 rad (−35°) with the same pivot as the previous two segments.
		PartDefinition hexadecagon7 = Block.addOrReplaceChild("hexadecagon7", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.6109F, 0.0F, 0.0F));

		// Same side layout as the matching children of the earlier segments.
		PartDefinition hexadecagon_r15 = hexadecagon7.addOrReplaceChild("hexadecagon_r15", CubeListBuilder.create().texOffs(32, 48).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(64, 10).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(62, 0).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		// The 5° X tilt copy for the −35° segment.
		PartDefinition hexadecagon_r16 = hexadecagon7.addOrReplaceChild("hexadecagon_r16", CubeListBuilder.create().texOffs(48, 30).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(64, 5).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(56, 61).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		// The negative Z turn copy for the −35° segment.
		PartDefinition hexadecagon_r17 = hexadecagon7.addOrReplaceChild("hexadecagon_r17", CubeListBuilder.create().texOffs(48, 17).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(62, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(50, 61).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		// The X+7 diagonal box for this segment.
		PartDefinition hexadecagon_r18 = hexadecagon7.addOrReplaceChild("hexadecagon_r18", CubeListBuilder.create().texOffs(36, 62).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		// The X−8 diagonal box for this segment.
		PartDefinition hexadecagon_r19 = hexadecagon7.addOrReplaceChild("hexadecagon_r19", CubeListBuilder.create().texOffs(24, 62).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Tilt −0.7854 rad (−45°), the last segment at pivot Z −1.2212.
		PartDefinition hexadecagon8 = Block.addOrReplaceChild("hexadecagon8", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.7854F, 0.0F, 0.0F));

		// Compared with the same child in earlier segments, this one lists no X+7 box.
		PartDefinition hexadecagon_r20 = hexadecagon8.addOrReplaceChild("hexadecagon_r20", CubeListBuilder.create().texOffs(48, 39).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(30, 64).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		// All three sides are present here, as in earlier segments.
		PartDefinition hexadecagon_r21 = hexadecagon8.addOrReplaceChild("hexadecagon_r21", CubeListBuilder.create().texOffs(48, 36).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(64, 54).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(64, 26).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		// This child lists no X−8 box, unlike its counterparts in earlier segments.
		PartDefinition hexadecagon_r22 = hexadecagon8.addOrReplaceChild("hexadecagon_r22", CubeListBuilder.create().texOffs(48, 33).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(42, 64).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		// The X+7 box turned to the −45° side.
		PartDefinition hexadecagon_r23 = hexadecagon8.addOrReplaceChild("hexadecagon_r23", CubeListBuilder.create().texOffs(64, 36).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		// The X−8 box turned to the +45° side.
		PartDefinition hexadecagon_r24 = hexadecagon8.addOrReplaceChild("hexadecagon_r24", CubeListBuilder.create().texOffs(64, 31).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// The pivot moves 1 unit along Z (−1.2212 to −0.2212), and the tilt is −0.9599 rad (−55°).
		PartDefinition hexadecagon9 = Block.addOrReplaceChild("hexadecagon9", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -0.2212F, -0.9599F, 0.0F, 0.0F));

		// Lists the top box and the X−8 box only.
		PartDefinition hexadecagon_r25 = hexadecagon9.addOrReplaceChild("hexadecagon_r25", CubeListBuilder.create().texOffs(0, 50).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(6, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		// The 5° tilt copy with all three sides.
		PartDefinition hexadecagon_r26 = hexadecagon9.addOrReplaceChild("hexadecagon_r26", CubeListBuilder.create().texOffs(48, 42).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(66, 20).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(0, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		// Lists the top box and the X+7 box only.
		PartDefinition hexadecagon_r27 = hexadecagon9.addOrReplaceChild("hexadecagon_r27", CubeListBuilder.create().texOffs(42, 48).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(18, 66).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		// The X+7 diagonal box for the −55° segment.
		PartDefinition hexadecagon_r28 = hexadecagon9.addOrReplaceChild("hexadecagon_r28", CubeListBuilder.create().texOffs(66, 15).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		// The X−8 diagonal box for the −55° segment.
		PartDefinition hexadecagon_r29 = hexadecagon9.addOrReplaceChild("hexadecagon_r29", CubeListBuilder.create().texOffs(12, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Tilt −1.1345 rad (−65°). Several boxes below are 3 deep, spanning Z −0.75 to 2.25
		// instead of to 1.25.
		PartDefinition hexadecagon10 = Block.addOrReplaceChild("hexadecagon10", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -0.2212F, -1.1345F, 0.0F, 0.0F));

		// Top and X−8 boxes, both 3 deep.
		PartDefinition hexadecagon_r30 = hexadecagon10.addOrReplaceChild("hexadecagon_r30", CubeListBuilder.create().texOffs(28, 12).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(0, 36).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		// The top box is 3 deep, while the two side boxes stay 2 deep.
		PartDefinition hexadecagon_r31 = hexadecagon10.addOrReplaceChild("hexadecagon_r31", CubeListBuilder.create().texOffs(28, 8).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(66, 46).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(66, 41).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		// Top and X+7 boxes, both 3 deep.
		PartDefinition hexadecagon_r32 = hexadecagon10.addOrReplaceChild("hexadecagon_r32", CubeListBuilder.create().texOffs(0, 28).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(36, 24).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		// The 3-deep X+7 diagonal box.
		PartDefinition hexadecagon_r33 = hexadecagon10.addOrReplaceChild("hexadecagon_r33", CubeListBuilder.create().texOffs(16, 36).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		// The 3-deep X−8 diagonal box.
		PartDefinition hexadecagon_r34 = hexadecagon10.addOrReplaceChild("hexadecagon_r34", CubeListBuilder.create().texOffs(8, 36).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// The pivot moves 1 unit down and 1 along Z from the previous segment, to Y 0.5385 and Z
		// 0.7788, with a tilt of −1.309 rad (−75°).
		PartDefinition hexadecagon11 = Block.addOrReplaceChild("hexadecagon11", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.5385F, 0.7788F, -1.309F, 0.0F, 0.0F));

		// Lists the 3-deep top box and a 2-deep X−8 box.
		PartDefinition hexadecagon_r35 = hexadecagon11.addOrReplaceChild("hexadecagon_r35", CubeListBuilder.create().texOffs(0, 32).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(54, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		// Lists the 3-deep top box and both 2-deep side boxes.
		PartDefinition hexadecagon_r36 = hexadecagon11.addOrReplaceChild("hexadecagon_r36", CubeListBuilder.create().texOffs(28, 20).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(66, 66).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(48, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		// Lists the 3-deep top box and a 2-deep X+7 box.
		PartDefinition hexadecagon_r37 = hexadecagon11.addOrReplaceChild("hexadecagon_r37", CubeListBuilder.create().texOffs(28, 16).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(60, 66).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		// The 3-deep X+7 diagonal box.
		PartDefinition hexadecagon_r38 = hexadecagon11.addOrReplaceChild("hexadecagon_r38", CubeListBuilder.create().texOffs(32, 39).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		// The 3-deep X−8 diagonal box.
		PartDefinition hexadecagon_r39 = hexadecagon11.addOrReplaceChild("hexadecagon_r39", CubeListBuilder.create().texOffs(24, 39).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Y steps again by 1 to 1.5385 with Z kept at 0.7788, and the tilt is −1.4835 rad (−85°).
		PartDefinition hexadecagon12 = Block.addOrReplaceChild("hexadecagon12", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 1.5385F, 0.7788F, -1.4835F, 0.0F, 0.0F));

		// Same layout as the −75° segment, with all three sides present.
		PartDefinition hexadecagon_r40 = hexadecagon12.addOrReplaceChild("hexadecagon_r40", CubeListBuilder.create().texOffs(12, 32).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(42, 69).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(68, 0).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		// The 5° tilt copy for the −85° segment.
		PartDefinition hexadecagon_r41 = hexadecagon12.addOrReplaceChild("hexadecagon_r41", CubeListBuilder.create().texOffs(32, 4).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(30, 69).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(36, 67).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		// The negative Z turn copy with all three sides.
		PartDefinition hexadecagon_r42 = hexadecagon12.addOrReplaceChild("hexadecagon_r42", CubeListBuilder.create().texOffs(32, 0).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(68, 59).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(24, 67).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		// The 3-deep X+7 diagonal box.
		PartDefinition hexadecagon_r43 = hexadecagon12.addOrReplaceChild("hexadecagon_r43", CubeListBuilder.create().texOffs(40, 14).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		// The 3-deep X−8 diagonal box.
		PartDefinition hexadecagon_r44 = hexadecagon12.addOrReplaceChild("hexadecagon_r44", CubeListBuilder.create().texOffs(40, 8).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Y reaches 2.5385, and the tilt of −1.6581 rad (−95°) takes this last segment 5° past a
		// quarter turn.
		PartDefinition hexadecagon13 = Block.addOrReplaceChild("hexadecagon13", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 2.5385F, 0.7788F, -1.6581F, 0.0F, 0.0F));

		// Boxes here return to 2 deep.
		PartDefinition hexadecagon_r45 = hexadecagon13.addOrReplaceChild("hexadecagon_r45", CubeListBuilder.create().texOffs(30, 51).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(6, 71).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(70, 25).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		// The 5° tilt copy for the last segment.
		PartDefinition hexadecagon_r46 = hexadecagon13.addOrReplaceChild("hexadecagon_r46", CubeListBuilder.create().texOffs(20, 50).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(0, 71).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(70, 10).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		// The negative Z turn copy for the last segment.
		PartDefinition hexadecagon_r47 = hexadecagon13.addOrReplaceChild("hexadecagon_r47", CubeListBuilder.create().texOffs(10, 50).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(70, 51).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
		.texOffs(70, 5).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		// The X+7 diagonal box for the last segment.
		PartDefinition hexadecagon_r48 = hexadecagon13.addOrReplaceChild("hexadecagon_r48", CubeListBuilder.create().texOffs(70, 35).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		// The X−8 diagonal box for the last segment.
		PartDefinition hexadecagon_r49 = hexadecagon13.addOrReplaceChild("hexadecagon_r49", CubeListBuilder.create().texOffs(70, 30).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// A ring around the Y axis rather than the Z axis: its sides face Z+7 and X±8, and the
		// boxes run from Y 4 to 6. The X+7 box is 4 tall, reaching Y 8.
		PartDefinition hexadecagon2 = Block.addOrReplaceChild("hexadecagon2", CubeListBuilder.create().texOffs(52, 20).addBox(-1.5913F, 4.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(40, 35).addBox(-8.0F, 4.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
		.texOffs(24, 32).addBox(7.0F, 4.0F, -1.5913F, 1.0F, 4.0F, 3.1826F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.4615F, 0.7476F));

		// Children turn about Y by ±22.5° and ±45° around a pivot at Y 12. Boxes at Y −8 to −6
		// therefore land at Y 4 to 6 in hexadecagon2's frame, level with its own boxes.
		PartDefinition hexadecagon_r50 = hexadecagon2.addOrReplaceChild("hexadecagon_r50", CubeListBuilder.create().texOffs(8, 42).addBox(7.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
		.texOffs(40, 40).addBox(-8.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
		.texOffs(52, 23).addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.3927F, 0.0F));

		PartDefinition hexadecagon_r51 = hexadecagon2.addOrReplaceChild("hexadecagon_r51", CubeListBuilder.create().texOffs(0, 42).addBox(7.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
		.texOffs(40, 30).addBox(-8.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
		.texOffs(52, 0).addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, -0.3927F, 0.0F));

		// The short box spans X −1.5913 to 0.5913, one unit narrower than a full side and starting
		// at the same edge.
		PartDefinition hexadecagon_r52 = hexadecagon2.addOrReplaceChild("hexadecagon_r52", CubeListBuilder.create().texOffs(72, 15).addBox(-1.5913F, -7.0F, -8.0F, 2.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(52, 26).addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		// The box spans X −0.4087 to −0.4087 + 2 = 1.5913, so it ends at the same edge as a full
		// side.
		PartDefinition hexadecagon_r53 = hexadecagon2.addOrReplaceChild("hexadecagon_r53", CubeListBuilder.create().texOffs(72, 17).addBox(-0.4087F, -7.0F, -8.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(46, 51).addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// A ring about Z whose X-side boxes run 5 deep, from Z −6 to −1.
		PartDefinition hexadecagon3 = Block.addOrReplaceChild("hexadecagon3", CubeListBuilder.create().texOffs(16, 8).addBox(-8.0F, -1.5913F, -6.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(24, 24).addBox(7.0F, -1.5913F, -6.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.4615F, 0.7476F));

		// Children pivot at Z −5, so boxes from Z −1 to 4 cover Z −6 to −1 in the parent, matching
		// its sides. The 4.1826-tall box reaches Y 2.5913 instead of 1.5913.
		PartDefinition hexadecagon_r54 = hexadecagon3.addOrReplaceChild("hexadecagon_r54", CubeListBuilder.create().texOffs(0, 14).addBox(-1.5913F, -8.0F, -1.0F, 3.1826F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(32, 32).addBox(7.0F, -1.5913F, -1.0F, 1.0F, 4.1826F, 3.0F, new CubeDeformation(0.0F))
		.texOffs(16, 16).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, 0.3927F));

		// The −22.5° copy. Here the X−8 box is the taller, shallower one.
		PartDefinition hexadecagon_r55 = hexadecagon3.addOrReplaceChild("hexadecagon_r55", CubeListBuilder.create().texOffs(0, 8).addBox(-1.5913F, -8.0F, -1.0F, 3.1826F, 1.0F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(12, 24).addBox(7.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(40, 51).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 4.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, -0.3927F));

		// The X+7 box has depth 0, so it has no extent along Z.
		PartDefinition hexadecagon_r56 = hexadecagon3.addOrReplaceChild("hexadecagon_r56", CubeListBuilder.create().texOffs(14, 20).addBox(7.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 0.0F, new CubeDeformation(0.0F))
		.texOffs(0, 20).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, 0.7854F));

		// The −45° copy. Here the X−8 box has depth 0.
		PartDefinition hexadecagon_r57 = hexadecagon3.addOrReplaceChild("hexadecagon_r57", CubeListBuilder.create().texOffs(20, 0).addBox(7.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F))
		.texOffs(12, 20).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, -0.7854F));

		// A ring around Y at the bottom: its boxes span Y 6 to 8, and a 1-unit box sits at Y 7 to
		// 8 on the Z−8 side.
		PartDefinition hexadecagon4 = Block.addOrReplaceChild("hexadecagon4", CubeListBuilder.create().texOffs(0, 53).addBox(-1.5913F, 6.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(70, 56).addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(44, 0).addBox(-8.0F, 6.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.4615F, 0.7476F));

		// Children pivot at Y 7, so boxes from Y −1 to 1 cover Y 6 to 8 in the parent. The Y 0 to
		// 1 box at Z−8 lands at Y 7 to 8, like the parent's.
		PartDefinition hexadecagon_r58 = hexadecagon4.addOrReplaceChild("hexadecagon_r58", CubeListBuilder.create().texOffs(24, 45).addBox(7.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
		.texOffs(44, 20).addBox(-8.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
		.texOffs(12, 71).addBox(-1.5913F, 0.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(8, 53).addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, 0.3927F, 0.0F));

		// The −22.5° copy with the same four sides.
		PartDefinition hexadecagon_r59 = hexadecagon4.addOrReplaceChild("hexadecagon_r59", CubeListBuilder.create().texOffs(44, 25).addBox(7.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
		.texOffs(16, 42).addBox(-8.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
		.texOffs(68, 64).addBox(-1.5913F, 0.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(52, 48).addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, -0.3927F, 0.0F));

		// The ±45° copies list only the Z-facing sides, since turned X sides would land on the
		// same diagonals.
		PartDefinition hexadecagon_r60 = hexadecagon4.addOrReplaceChild("hexadecagon_r60", CubeListBuilder.create().texOffs(24, 54).addBox(-1.5913F, -1.0F, -8.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(16, 53).addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		// The −45° copy of the Z-facing sides.
		PartDefinition hexadecagon_r61 = hexadecagon4.addOrReplaceChild("hexadecagon_r61", CubeListBuilder.create().texOffs(54, 3).addBox(-1.5913F, -1.0F, -8.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(52, 45).addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
		// Every texOffs value is a pixel position in a 128 by 128 texture, so the texture image
		// must use the same size for the UVs to line up.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Called with the render state each time the model is drawn. The body copies walk, age and
	 * head values into locals and sets no part rotation or offset.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState livingentityrenderstate) {
		// walkAnimationPos and walkAnimationSpeed feed limbSwing and limbSwingAmount; ageInTicks,
		// yRot and xRot feed ageInTicks, netHeadYaw and headPitch.
		float limbSwing = livingentityrenderstate.walkAnimationPos;
		float limbSwingAmount = livingentityrenderstate.walkAnimationSpeed;
		float ageInTicks = livingentityrenderstate.ageInTicks;
		float netHeadYaw = livingentityrenderstate.yRot;
		float headPitch = livingentityrenderstate.xRot;
	}
}
