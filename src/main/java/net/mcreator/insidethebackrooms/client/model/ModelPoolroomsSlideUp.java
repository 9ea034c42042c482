/*
 * Builds the fixed mesh of a block-wide, sixteen-sided tube that bends round, for Minecraft's
 * entity renderer. createBodyLayer describes every part as a tree of PartDefinitions under one
 * child of the mesh root, "Block", and returns that tree with a 128×128 texture size. The
 * constructor later receives the ModelPart baked from that tree and fetches parts by the same
 * string names, so the two must agree. Some slices are straight and nine are tilted about X in
 * 10-degree steps, which carries the tube's axis round. setupAnim leaves every pose as built.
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
 * Typed on LivingEntityRenderState, so setupAnim accepts that state or any subclass of it. The
 * shape itself holds no per-entity data and is drawn entirely from the part tree below.
 */
public class ModelPoolroomsSlideUp extends EntityModel<LivingEntityRenderState> {
	/**
	 * Key for this mesh: the namespace-and-path pair plus the layer name "main". Whatever bakes
	 * the root passed to the constructor must have built it from createBodyLayer, because the
	 * child names looked up there exist only in that definition.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
			Identifier.fromNamespaceAndPath("insidethebackrooms", "model_poolrooms_slide_up"), "main");
	/**
	 * Parent of all geometry. Its pose is a half-turn about Z, so every field below is seen
	 * through that flip, and moving or turning this one part moves the whole tube.
	 */
	public final ModelPart Block;
	/**
	 * Handles to the thirteen direct children of Block. The hexadecagon_r* parts inside each are
	 * not kept as fields and can be reached through getChild on these. The numbering does not
	 * follow build order: hexadecagon2 to hexadecagon4 are built last in createBodyLayer.
	 */
	public final ModelPart hexadecagon;
	public final ModelPart hexadecagon5;
	public final ModelPart hexadecagon6;
	public final ModelPart hexadecagon7;
	public final ModelPart hexadecagon8;
	public final ModelPart hexadecagon9;
	public final ModelPart hexadecagon10;
	public final ModelPart hexadecagon11;
	public final ModelPart hexadecagon12;
	public final ModelPart hexadecagon13;
	public final ModelPart hexadecagon2;
	public final ModelPart hexadecagon3;
	public final ModelPart hexadecagon4;

	/**
	 * Expects the ModelPart baked from createBodyLayer's mesh. Each lookup uses the exact string
	 * given to addOrReplaceChild there, so renaming a part in one place without the other breaks
	 * construction.
	 */
	public ModelPoolroomsSlideUp(ModelPart root) {
		// EntityModel keeps the root and renders the whole tree from it. The fields below are only
		// extra references into that same tree.
		super(root);
		// Block is fetched first because every other part is its child, not the root's. Calling
		// root.getChild with a hexadecagon name would search the wrong level.
		this.Block = root.getChild("Block");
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
	 * Describes the whole tube as data and returns it together with the texture size. It holds no
	 * state, so repeated calls give equal definitions. Units are sixteenths of a block. addBox
	 * takes a box's minimum corner, then its width, height and depth, in the part's own frame, and
	 * CubeDeformation 0 means no inflation. A part's offset places its pivot in the parent's
	 * frame, and its rotation then turns its boxes and children about that pivot.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The mesh root is a blank part; everything hangs off its single child, Block.
		PartDefinition partdefinition = meshdefinition.getRoot();
		// The rotation −3.1416 is about −π: a half-turn about Z that maps each child's (x, y) to
		// about (−x, −y) and leaves z alone. Worked through for the slices offset (0, −0.4615,
		// 0.7476): z becomes −0.7476 + 0.7476 = 0, and y becomes 16.4615 + 0.4615 ≈ 16.92. Their
		// shared centre therefore lands at about (0, 16.92, 0) in model units.
		PartDefinition Block = partdefinition.addOrReplaceChild("Block", CubeListBuilder.create(),
				PartPose.offsetAndRotation(0.0F, 16.4615F, -0.7476F, 0.0F, 0.0F, -3.1416F));
		// Unrotated slice of the ring, spanning z −8 to −6, except the last box, which runs to z
		// −1. Faces sit 7 to 8 units out on ±x and ±y, giving a one-unit wall with outer flats 16
		// units (one block) apart. Each face is 3.1826 wide and is centred by starting at −1.5913.
		// Since 2 × 8 × tan(11.25°) ≈ 3.1826 is the side of a sixteen-sided outline whose flats
		// lie 8 units from the centre, faces placed in 22.5° steps meet at their outer edges.
		PartDefinition hexadecagon = Block.addOrReplaceChild("hexadecagon", CubeListBuilder.create()
				.texOffs(54, 51).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(52, 56).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(56, 71).addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-1.5913F, -8.0F, -8.0F, 3.1826F, 1.0F, 7.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -0.4615F, 0.7476F));
		// The same four faces turned 0.3927 rad (22.5°, π/8) about Z. The zero offset keeps the
		// pivot at the parent's centre, so the faces stay on the same circle and only move to the
		// next sixteenth.
		hexadecagon
				.addOrReplaceChild("hexadecagon_r1",
						CubeListBuilder.create().texOffs(32, 45)
								.addBox(-1.5913F, -8.0F, -8.0F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(64, 71)
								.addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
								.texOffs(24, 57)
								.addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(0, 56).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3927F));
		// Mirror of hexadecagon_r1 at −22.5°, filling the sixteenths on the other side of each
		// axis face.
		hexadecagon
				.addOrReplaceChild("hexadecagon_r2",
						CubeListBuilder.create().texOffs(44, 5)
								.addBox(-1.5913F, -8.0F, -8.0F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(48, 71)
								.addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
								.texOffs(18, 56)
								.addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(46, 54).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3927F));
		// At 45° only the ±x faces are added. A y face turned by +45° points the same way as an x
		// face turned by −45°, so adding both would double up. Counting 4 + 4 + 4 + 2 + 2 gives
		// the sixteen faces of a closed ring.
		hexadecagon
				.addOrReplaceChild("hexadecagon_r3",
						CubeListBuilder.create().texOffs(38, 57)
								.addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(6, 56).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));
		// The remaining two diagonals, at −45°. After this child the straight slice covers each of
		// its sixteen directions exactly once.
		hexadecagon
				.addOrReplaceChild("hexadecagon_r4",
						CubeListBuilder.create().texOffs(12, 56)
								.addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(32, 54).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.7854F));
		// First bent slice: an empty group whose pose tilts −0.2618 rad (−15°) about X. The slices
		// after it step the tilt by 0.1745 rad (10°) each, reaching −1.6581 rad (−95°) at
		// hexadecagon13. Its z offset of −1.2212 lies 0.7476 − (−1.2212) = 1.9688 units below the
		// straight slices' z in Block's frame.
		PartDefinition hexadecagon5 = Block.addOrReplaceChild("hexadecagon5", CubeListBuilder.create(),
				PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.2618F, 0.0F, 0.0F));
		// Each child of a bent slice pivots at z −0.2813 in the slice frame and holds boxes from z
		// −0.75 to 1.25, a 2-unit band. The Z angle 0.3914 rad is close to 22.5°, with small X and
		// Y angles (0.0807, −0.0334) added. These five three-angle poses recur unchanged in every
		// bent slice, so changing one here means copying the change to the matching child in each
		// of the others.
		hexadecagon5
				.addOrReplaceChild("hexadecagon_r5",
						CubeListBuilder.create().texOffs(10, 47)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(44, 59)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(58, 29).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));
		// Axis-aligned part of the slice, tilted only 0.0873 rad (5°) about X. It has the −y face
		// and both x faces but no +y face. Together with r5, r7, r8 and r9, that leaves the five
		// directions around local +y empty, so this slice is an open channel, not a closed ring.
		// Block's half-turn flips that opening to the −y side.
		hexadecagon5
				.addOrReplaceChild("hexadecagon_r6",
						CubeListBuilder.create().texOffs(0, 47)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(30, 59)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(58, 11).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));
		hexadecagon5
				.addOrReplaceChild("hexadecagon_r7",
						CubeListBuilder.create().texOffs(42, 45)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(58, 56)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(58, 6).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));
		// A single diagonal face at about −45°: here only the +x face, and in hexadecagon_r9 only
		// the −x face, the two diagonals on the −y side. Their angles (0.7835, ±0.0617) differ
		// from those of the 22.5° children, so they need parts of their own rather than extra
		// boxes in those children.
		hexadecagon5.addOrReplaceChild("hexadecagon_r8",
				CubeListBuilder.create().texOffs(58, 39).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));
		hexadecagon5.addOrReplaceChild("hexadecagon_r9",
				CubeListBuilder.create().texOffs(58, 34).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));
		// Next bent slice, at −0.4363 rad (−25°), with the same offset and the same five child
		// poses and boxes as hexadecagon5. Only the texture offsets differ.
		PartDefinition hexadecagon6 = Block.addOrReplaceChild("hexadecagon6", CubeListBuilder.create(),
				PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.4363F, 0.0F, 0.0F));
		hexadecagon6
				.addOrReplaceChild("hexadecagon_r10",
						CubeListBuilder.create().texOffs(48, 14)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(18, 61)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(60, 44).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));
		hexadecagon6
				.addOrReplaceChild("hexadecagon_r11",
						CubeListBuilder.create().texOffs(48, 11)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(12, 61)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(60, 21).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));
		hexadecagon6
				.addOrReplaceChild("hexadecagon_r12",
						CubeListBuilder.create().texOffs(48, 8)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(6, 61)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(60, 16).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));
		hexadecagon6.addOrReplaceChild("hexadecagon_r13",
				CubeListBuilder.create().texOffs(0, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));
		hexadecagon6.addOrReplaceChild("hexadecagon_r14",
				CubeListBuilder.create().texOffs(60, 49).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));
		// The −0.6109 rad (−35°) slice. Its geometry and child poses repeat hexadecagon5's, with
		// its own texture offsets.
		PartDefinition hexadecagon7 = Block.addOrReplaceChild("hexadecagon7", CubeListBuilder.create(),
				PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.6109F, 0.0F, 0.0F));
		hexadecagon7
				.addOrReplaceChild("hexadecagon_r15",
						CubeListBuilder.create().texOffs(32, 48)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(64, 10)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(62, 0).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));
		hexadecagon7
				.addOrReplaceChild("hexadecagon_r16",
						CubeListBuilder.create().texOffs(48, 30)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(64, 5)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(56, 61).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));
		hexadecagon7
				.addOrReplaceChild("hexadecagon_r17",
						CubeListBuilder.create().texOffs(48, 17)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(62, 61)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(50, 61).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));
		hexadecagon7.addOrReplaceChild("hexadecagon_r18",
				CubeListBuilder.create().texOffs(36, 62).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));
		hexadecagon7.addOrReplaceChild("hexadecagon_r19",
				CubeListBuilder.create().texOffs(24, 62).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));
		// The −0.7854 rad (−45°) slice. Here hexadecagon_r20 has no +x face and hexadecagon_r22 no
		// −x face, so the 22.5° and 157.5° directions next to the gap are also empty. The opening
		// now spans seven of the sixteen directions, leaving nine faces.
		PartDefinition hexadecagon8 = Block.addOrReplaceChild("hexadecagon8", CubeListBuilder.create(),
				PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.7854F, 0.0F, 0.0F));
		hexadecagon8
				.addOrReplaceChild("hexadecagon_r20",
						CubeListBuilder.create().texOffs(48, 39)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(30, 64).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));
		hexadecagon8
				.addOrReplaceChild("hexadecagon_r21",
						CubeListBuilder.create().texOffs(48, 36)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(64, 54)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(64, 26).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));
		hexadecagon8
				.addOrReplaceChild("hexadecagon_r22",
						CubeListBuilder.create().texOffs(48, 33)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(42, 64)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));
		hexadecagon8.addOrReplaceChild("hexadecagon_r23",
				CubeListBuilder.create().texOffs(64, 36).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));
		hexadecagon8.addOrReplaceChild("hexadecagon_r24",
				CubeListBuilder.create().texOffs(64, 31).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));
		// The −0.9599 rad (−55°) slice. Its z offset of −0.2212 is 1 unit further along z than
		// hexadecagon5 to hexadecagon8. As in hexadecagon8, hexadecagon_r25 lacks the +x face and
		// hexadecagon_r27 the −x face.
		PartDefinition hexadecagon9 = Block.addOrReplaceChild("hexadecagon9", CubeListBuilder.create(),
				PartPose.offsetAndRotation(0.0F, -0.4615F, -0.2212F, -0.9599F, 0.0F, 0.0F));
		hexadecagon9.addOrReplaceChild("hexadecagon_r25",
				CubeListBuilder.create().texOffs(0, 50)
						.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(6, 66)
						.addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));
		hexadecagon9.addOrReplaceChild("hexadecagon_r26",
				CubeListBuilder.create().texOffs(48, 42)
						.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(66, 20)
						.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 66)
						.addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));
		hexadecagon9.addOrReplaceChild("hexadecagon_r27",
				CubeListBuilder.create().texOffs(42, 48)
						.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
						.texOffs(18, 66)
						.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));
		hexadecagon9.addOrReplaceChild("hexadecagon_r28",
				CubeListBuilder.create().texOffs(66, 15).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));
		hexadecagon9.addOrReplaceChild("hexadecagon_r29",
				CubeListBuilder.create().texOffs(12, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));
		// The −1.1345 rad (−65°) slice. Several boxes here are 3 units deep instead of 2 (z −0.75
		// to 2.25), lengthening those faces by one unit along the slice. hexadecagon_r30 lacks the
		// +x face and hexadecagon_r32 the −x face.
		PartDefinition hexadecagon10 = Block.addOrReplaceChild("hexadecagon10", CubeListBuilder.create(),
				PartPose.offsetAndRotation(0.0F, -0.4615F, -0.2212F, -1.1345F, 0.0F, 0.0F));
		hexadecagon10
				.addOrReplaceChild("hexadecagon_r30",
						CubeListBuilder.create().texOffs(28, 12)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
								.texOffs(0, 36).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));
		hexadecagon10
				.addOrReplaceChild("hexadecagon_r31",
						CubeListBuilder.create().texOffs(28, 8)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
								.texOffs(66, 46)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(66, 41).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));
		hexadecagon10
				.addOrReplaceChild("hexadecagon_r32",
						CubeListBuilder.create().texOffs(0, 28)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
								.texOffs(36, 24).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));
		hexadecagon10.addOrReplaceChild("hexadecagon_r33",
				CubeListBuilder.create().texOffs(16, 36).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));
		hexadecagon10.addOrReplaceChild("hexadecagon_r34",
				CubeListBuilder.create().texOffs(8, 36).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));
		// The −1.309 rad (−75°) slice, moved 1 unit along y (0.5385 against −0.4615) and to z
		// 0.7788. Each slice from here on adds a further unit of y. hexadecagon_r35 lacks the +x
		// face and hexadecagon_r37 the −x face.
		PartDefinition hexadecagon11 = Block.addOrReplaceChild("hexadecagon11", CubeListBuilder.create(),
				PartPose.offsetAndRotation(0.0F, 0.5385F, 0.7788F, -1.309F, 0.0F, 0.0F));
		hexadecagon11
				.addOrReplaceChild("hexadecagon_r35",
						CubeListBuilder.create().texOffs(0, 32)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
								.texOffs(54, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));
		hexadecagon11
				.addOrReplaceChild("hexadecagon_r36",
						CubeListBuilder.create().texOffs(28, 20)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
								.texOffs(66, 66)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(48, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));
		hexadecagon11
				.addOrReplaceChild("hexadecagon_r37",
						CubeListBuilder.create().texOffs(28, 16)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
								.texOffs(60, 66).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));
		hexadecagon11.addOrReplaceChild("hexadecagon_r38",
				CubeListBuilder.create().texOffs(32, 39).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));
		hexadecagon11.addOrReplaceChild("hexadecagon_r39",
				CubeListBuilder.create().texOffs(24, 39).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));
		// The −1.4835 rad (−85°) slice, at y 1.5385. Both 22.5° children carry all three faces
		// again, so the opening is back to five directions, as in hexadecagon5.
		PartDefinition hexadecagon12 = Block.addOrReplaceChild("hexadecagon12", CubeListBuilder.create(),
				PartPose.offsetAndRotation(0.0F, 1.5385F, 0.7788F, -1.4835F, 0.0F, 0.0F));
		hexadecagon12
				.addOrReplaceChild("hexadecagon_r40",
						CubeListBuilder.create().texOffs(12, 32)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
								.texOffs(42, 69)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(68, 0).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));
		hexadecagon12
				.addOrReplaceChild("hexadecagon_r41",
						CubeListBuilder.create().texOffs(32, 4)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
								.texOffs(30, 69)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(36, 67).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));
		hexadecagon12
				.addOrReplaceChild("hexadecagon_r42",
						CubeListBuilder.create().texOffs(32, 0)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
								.texOffs(68, 59)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(24, 67).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));
		hexadecagon12.addOrReplaceChild("hexadecagon_r43",
				CubeListBuilder.create().texOffs(40, 14).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));
		hexadecagon12.addOrReplaceChild("hexadecagon_r44",
				CubeListBuilder.create().texOffs(40, 8).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));
		// Last bent slice, at −1.6581 rad (−95°), 5° past a right angle, at y 2.5385. It repeats
		// hexadecagon5's box layout, with every face 2 units deep.
		PartDefinition hexadecagon13 = Block.addOrReplaceChild("hexadecagon13", CubeListBuilder.create(),
				PartPose.offsetAndRotation(0.0F, 2.5385F, 0.7788F, -1.6581F, 0.0F, 0.0F));
		hexadecagon13
				.addOrReplaceChild("hexadecagon_r45",
						CubeListBuilder.create().texOffs(30, 51)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(6, 71)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(70, 25).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));
		hexadecagon13
				.addOrReplaceChild("hexadecagon_r46",
						CubeListBuilder.create().texOffs(20, 50)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(0, 71)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(70, 10).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));
		hexadecagon13
				.addOrReplaceChild("hexadecagon_r47",
						CubeListBuilder.create().texOffs(10, 50)
								.addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(70, 51)
								.addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
								.texOffs(70, 5).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));
		hexadecagon13.addOrReplaceChild("hexadecagon_r48",
				CubeListBuilder.create().texOffs(70, 35).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));
		hexadecagon13.addOrReplaceChild("hexadecagon_r49",
				CubeListBuilder.create().texOffs(70, 30).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F,
						new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));
		// Ring pieces in the xz plane instead: faces sit 7 to 8 units out on x or z and the
		// children turn about Y, so these walls run around a vertical axis. Its own boxes span y 4
		// to 6, except the +x box, which is 4 tall and reaches y 8.
		PartDefinition hexadecagon2 = Block.addOrReplaceChild("hexadecagon2",
				CubeListBuilder.create().texOffs(52, 20)
						.addBox(-1.5913F, 4.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F))
						.texOffs(40, 35)
						.addBox(-8.0F, 4.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)).texOffs(24, 32)
						.addBox(7.0F, 4.0F, -1.5913F, 1.0F, 4.0F, 3.1826F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -0.4615F, 0.7476F));
		// Pivot at y 12 with boxes starting at y −8, so they occupy y 4 to 6 in hexadecagon2's
		// frame, the same band as the parent's own boxes, turned 0.3927 rad (22.5°) about Y.
		hexadecagon2.addOrReplaceChild("hexadecagon_r50",
				CubeListBuilder.create().texOffs(8, 42)
						.addBox(7.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)).texOffs(40, 40)
						.addBox(-8.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)).texOffs(52, 23)
						.addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.3927F, 0.0F));
		hexadecagon2.addOrReplaceChild("hexadecagon_r51",
				CubeListBuilder.create().texOffs(0, 42)
						.addBox(7.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)).texOffs(40, 30)
						.addBox(-8.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)).texOffs(52, 0)
						.addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, -0.3927F, 0.0F));
		// At ±45° about Y only the +z face is repeated, as with the 45° children of hexadecagon.
		// This child also adds a 1×1 box at y 5 to 6 on the −z side, 2.1826 wide rather than a
		// full 3.1826.
		hexadecagon2.addOrReplaceChild("hexadecagon_r52",
				CubeListBuilder.create().texOffs(72, 15)
						.addBox(-1.5913F, -7.0F, -8.0F, 2.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(52, 26)
						.addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		hexadecagon2.addOrReplaceChild("hexadecagon_r53",
				CubeListBuilder.create().texOffs(72, 17)
						.addBox(-0.4087F, -7.0F, -8.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(46, 51)
						.addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
		// Tube section extruded along z: its side boxes run five units, from z −6 to −1,
		// continuing on from the z −8 to −6 band of hexadecagon.
		PartDefinition hexadecagon3 = Block.addOrReplaceChild("hexadecagon3",
				CubeListBuilder.create().texOffs(16, 8)
						.addBox(-8.0F, -1.5913F, -6.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F)).texOffs(24, 24)
						.addBox(7.0F, -1.5913F, -6.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, -0.4615F, 0.7476F));
		// Pivot at z −5 with boxes from z −1, so these boxes also cover z −6 to −1. The +x box
		// here is 4.1826 tall, one unit more than a face, and 3 deep rather than 5.
		hexadecagon3
				.addOrReplaceChild("hexadecagon_r54",
						CubeListBuilder.create().texOffs(0, 14)
								.addBox(-1.5913F, -8.0F, -1.0F, 3.1826F, 1.0F, 5.0F, new CubeDeformation(0.0F))
								.texOffs(32, 32).addBox(7.0F, -1.5913F, -1.0F, 1.0F, 4.1826F, 3.0F,
										new CubeDeformation(0.0F))
								.texOffs(16, 16).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, 0.3927F));
		hexadecagon3
				.addOrReplaceChild("hexadecagon_r55",
						CubeListBuilder.create().texOffs(0, 8)
								.addBox(-1.5913F, -8.0F, -1.0F, 3.1826F, 1.0F, 5.0F, new CubeDeformation(0.0F))
								.texOffs(12, 24)
								.addBox(7.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F))
								.texOffs(40, 51).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 4.1826F, 2.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, -0.3927F));
		hexadecagon3
				.addOrReplaceChild("hexadecagon_r56",
						CubeListBuilder.create().texOffs(14, 20)
								.addBox(7.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 0.0F, new CubeDeformation(0.0F))
								.texOffs(0, 20).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F,
										new CubeDeformation(0.0F)),
						PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, 0.7854F));
		hexadecagon3.addOrReplaceChild("hexadecagon_r57",
				CubeListBuilder.create().texOffs(20, 0)
						.addBox(7.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F)).texOffs(12, 20)
						.addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 0.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, -0.7854F));
		// Another xz-plane piece, in the band y 6 to 8, with one 1-tall box at y 7 to 8. Its
		// children pivot at y 7 and hold boxes from y −1 to 1 (one from 0 to 1), landing in that
		// same band.
		PartDefinition hexadecagon4 = Block.addOrReplaceChild("hexadecagon4",
				CubeListBuilder.create().texOffs(0, 53)
						.addBox(-1.5913F, 6.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(70, 56)
						.addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(44, 0)
						.addBox(-8.0F, 6.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)),

				PartPose.offset(0.0F, -0.4615F, 0.7476F));
		hexadecagon4.addOrReplaceChild("hexadecagon_r58",
				CubeListBuilder.create().texOffs(24, 45)
						.addBox(7.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)).texOffs(44, 20)
						.addBox(-8.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)).texOffs(12, 71)
						.addBox(-1.5913F, 0.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(8, 53)
						.addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, 0.3927F, 0.0F));
		hexadecagon4.addOrReplaceChild("hexadecagon_r59",
				CubeListBuilder.create().texOffs(44, 25)
						.addBox(7.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)).texOffs(16, 42)
						.addBox(-8.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)).texOffs(68, 64)
						.addBox(-1.5913F, 0.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(52, 48)
						.addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, -0.3927F, 0.0F));
		hexadecagon4.addOrReplaceChild("hexadecagon_r60",
				CubeListBuilder.create().texOffs(24, 54)
						.addBox(-1.5913F, -1.0F, -8.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(16, 53)
						.addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, 0.7854F, 0.0F));
		hexadecagon4.addOrReplaceChild("hexadecagon_r61",
				CubeListBuilder.create().texOffs(54, 3)
						.addBox(-1.5913F, -1.0F, -8.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(52, 45)
						.addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, -0.7854F, 0.0F));
		// 128 and 128 are the texture's width and height in pixels. Each texOffs is a pixel corner
		// on that sheet, and UVs are found by dividing by these sizes, so the image drawn on this
		// model must have these dimensions or faces sample the wrong region.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Per-render hook from EntityModel, given the state of the entity being drawn. It writes to no
	 * part, so every part keeps the pose createBodyLayer gave it.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState entity) {
		float limbSwing = entity.walkAnimationPos;
		float limbSwingAmount = entity.walkAnimationSpeed;
		float ageInTicks = entity.ageInTicks;
		float netHeadYaw = entity.yRot;
		float headPitch = entity.xRot;
	}
}
