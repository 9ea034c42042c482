/*
 * Builds the client-side geometry for an entity model and keeps handles to its parts.
 * createBodyLayer describes a tree of parts and textured boxes. The constructor takes the
 * ModelPart tree baked from that description and looks its parts up by name. Every part hangs off
 * one "Block" part, whose thirteen children are rings of thin boxes set at 22.5° steps around an
 * axis: four are ring sections and nine are open arcs tilted in 10° steps about X. setupAnim
 * assigns no pose, so the geometry stays as built.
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
 * Renders against a LivingEntityRenderState, so any living-entity renderer can pair with it. The
 * parts it keeps are the fourteen named groups; the per-angle child parts stay reachable only
 * through getChild on their ring.
 */
public class ModelPoolroomsSlideDownV2 extends EntityModel<LivingEntityRenderState> {
	/**
	 * Key under which this model's LayerDefinition is registered and later baked into the root
	 * ModelPart handed to the constructor. A renderer must bake with this same namespace, path and
	 * "main" layer name to get this geometry.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "model_poolrooms_slide_down_v_2"), "main");
	/**
	 * Sole child of the root and parent of all thirteen rings. A rotation or offset set on it
	 * moves every ring together, because child poses are applied on top of their parent's.
	 */
	public final ModelPart Block;
	/**
	 * Ring built from sixteen boxes around the Z axis. Its offset cancels Block's, so its origin
	 * sits at (0, 16, 0) in model space.
	 */
	public final ModelPart hexadecagon;
	/**
	 * hexadecagon5 to hexadecagon13 are the nine tilted arcs. Each holds no boxes itself; only its
	 * child parts carry geometry, so rotating one of these fields turns that whole arc.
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
	 * hexadecagon2 to hexadecagon4 are built like hexadecagon: boxes on the part itself plus
	 * rotated child parts. Their declaration order does not matter, since each is fetched by name.
	 */
	public final ModelPart hexadecagon2;
	public final ModelPart hexadecagon3;
	public final ModelPart hexadecagon4;

	/**
	 * The root must come from the mesh built by createBodyLayer. Each name passed to getChild has
	 * to match a name given to addOrReplaceChild there, or the lookup fails and the model cannot
	 * be built.
	 */
	public ModelPoolroomsSlideDownV2(ModelPart root) {
		super(root);
		// Block has to be fetched first, since every other field is looked up as Block's child
		// rather than as the root's.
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
	 * Builds the whole part tree in one pass, and the structure repeats. A ring part is added
	 * under Block, then child parts named hexadecagon_rN are added under that ring, each rotated
	 * about the ring's pivot to place its boxes at another angle. addOrReplaceChild replaces any
	 * earlier child with the same name, so a reused name would silently drop geometry; every name
	 * here is distinct. All boxes use zero CubeDeformation, so they render at their exact listed
	 * sizes.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The mesh root is the part the constructor receives as root, and Block is its only child.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// Pivot for the whole model. Every ring offset below is relative to this point, for
		// example 16.4615 - 0.4615 = 16 in Y.
		PartDefinition Block = partdefinition.addOrReplaceChild("Block", CubeListBuilder.create(), PartPose.offset(0.0F, 16.4615F, -0.7476F));

		// The four boxes sit at x = -8, x = 7, y = 7 and y = -8. Each is 1 unit thick and centred
		// on its axis, spanning -1.5913 to +1.5913, so together they form the four axis-aligned
		// segments of the ring. The offset (0, -0.4615, 0.7476) exactly cancels Block's offset (0,
		// 16.4615, -0.7476), leaving this ring's origin at (0, 16, 0).
		PartDefinition hexadecagon = Block.addOrReplaceChild("hexadecagon", CubeListBuilder.create().texOffs(54, 51).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(52, 56).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(56, 71).addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 0).addBox(-1.5913F, -8.0F, -8.0F, 3.1826F, 1.0F, 7.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.4615F, 0.7476F));

		// 0.3927 rad is 22.5°. The child sits at offset zero, so it spins copies of the same
		// segments about the ring's own centre around Z. This child and hexadecagon_r2 at -22.5°
		// add eight segments between the axis-aligned four.
		PartDefinition hexadecagon_r1 = hexadecagon.addOrReplaceChild("hexadecagon_r1", CubeListBuilder.create().texOffs(32, 45).addBox(-1.5913F, -8.0F, -8.0F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(64, 71).addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(24, 57).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 56).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3927F));

		PartDefinition hexadecagon_r2 = hexadecagon.addOrReplaceChild("hexadecagon_r2", CubeListBuilder.create().texOffs(44, 5).addBox(-1.5913F, -8.0F, -8.0F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(48, 71).addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(18, 56).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(46, 54).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.3927F));

		// At 45° only the two side boxes are kept, since rotating top and bottom boxes by 45°
		// would land on the same spots as rotated side boxes from hexadecagon_r4. The five parts
		// together give 4 + 4 + 4 + 2 + 2 = 16 boxes, one per 22.5° direction.
		PartDefinition hexadecagon_r3 = hexadecagon.addOrReplaceChild("hexadecagon_r3", CubeListBuilder.create().texOffs(38, 57).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(6, 56).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition hexadecagon_r4 = hexadecagon.addOrReplaceChild("hexadecagon_r4", CubeListBuilder.create().texOffs(12, 56).addBox(7.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(32, 54).addBox(-8.0F, -1.5913F, -8.0F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.7854F));

		// An arc tilted -0.2618 rad (15°) about X. Its origin works out to Block + (0, -0.4615,
		// -1.2212) = (0, 16, -1.9688). The cube list is empty; all geometry comes from the five
		// children, whose poses repeat unchanged in the next eight arcs.
		PartDefinition hexadecagon5 = Block.addOrReplaceChild("hexadecagon5", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.2618F, 0.0F, 0.0F));

		// Every arc child sits 0.2813 units back along the arc's own Z, with boxes 2 deep from z =
		// -0.75. This one turns 0.3914 rad about Z and slightly about X and Y, giving the ≈22.5°
		// segments on one side.
		PartDefinition hexadecagon_r5 = hexadecagon5.addOrReplaceChild("hexadecagon_r5", CubeListBuilder.create().texOffs(10, 47).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(44, 59).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(58, 29).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		// Only a small 0.0873 rad (5°) X tilt. It carries the top box and both side boxes but no
		// box at y = 7; none of the nine arcs has one, which leaves a gap on the +Y side of each
		// ring.
		PartDefinition hexadecagon_r6 = hexadecagon5.addOrReplaceChild("hexadecagon_r6", CubeListBuilder.create().texOffs(0, 47).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(30, 59).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(58, 11).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r7 = hexadecagon5.addOrReplaceChild("hexadecagon_r7", CubeListBuilder.create().texOffs(42, 45).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(58, 56).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(58, 6).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		// The ≈45° children each hold a single side box: r8 keeps only the right box and r9 only
		// the left. The two mirrored boxes that would close the ring on the +Y side are absent.
		PartDefinition hexadecagon_r8 = hexadecagon5.addOrReplaceChild("hexadecagon_r8", CubeListBuilder.create().texOffs(58, 39).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		PartDefinition hexadecagon_r9 = hexadecagon5.addOrReplaceChild("hexadecagon_r9", CubeListBuilder.create().texOffs(58, 34).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Same five-child arc, tilted 0.4363 rad (25°), 10° more than hexadecagon5, with the same
		// origin (0, 16, -1.9688).
		PartDefinition hexadecagon6 = Block.addOrReplaceChild("hexadecagon6", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.4363F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r10 = hexadecagon6.addOrReplaceChild("hexadecagon_r10", CubeListBuilder.create().texOffs(48, 14).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(18, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(60, 44).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		PartDefinition hexadecagon_r11 = hexadecagon6.addOrReplaceChild("hexadecagon_r11", CubeListBuilder.create().texOffs(48, 11).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(12, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(60, 21).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r12 = hexadecagon6.addOrReplaceChild("hexadecagon_r12", CubeListBuilder.create().texOffs(48, 8).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(6, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(60, 16).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		PartDefinition hexadecagon_r13 = hexadecagon6.addOrReplaceChild("hexadecagon_r13", CubeListBuilder.create().texOffs(0, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		PartDefinition hexadecagon_r14 = hexadecagon6.addOrReplaceChild("hexadecagon_r14", CubeListBuilder.create().texOffs(60, 49).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Tilted 0.6109 rad (35°) about X; its children repeat the poses and box layout of the
		// previous two arcs.
		PartDefinition hexadecagon7 = Block.addOrReplaceChild("hexadecagon7", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.6109F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r15 = hexadecagon7.addOrReplaceChild("hexadecagon_r15", CubeListBuilder.create().texOffs(32, 48).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(64, 10).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(62, 0).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		PartDefinition hexadecagon_r16 = hexadecagon7.addOrReplaceChild("hexadecagon_r16", CubeListBuilder.create().texOffs(48, 30).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(64, 5).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(56, 61).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r17 = hexadecagon7.addOrReplaceChild("hexadecagon_r17", CubeListBuilder.create().texOffs(48, 17).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(62, 61).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(50, 61).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		PartDefinition hexadecagon_r18 = hexadecagon7.addOrReplaceChild("hexadecagon_r18", CubeListBuilder.create().texOffs(36, 62).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		PartDefinition hexadecagon_r19 = hexadecagon7.addOrReplaceChild("hexadecagon_r19", CubeListBuilder.create().texOffs(24, 62).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Tilted 0.7854 rad (45°). Unlike the earlier arcs, r20 lacks its right box and r22 its
		// left, so this arc is narrower than hexadecagon5 to hexadecagon7.
		PartDefinition hexadecagon8 = Block.addOrReplaceChild("hexadecagon8", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -1.2212F, -0.7854F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r20 = hexadecagon8.addOrReplaceChild("hexadecagon_r20", CubeListBuilder.create().texOffs(48, 39).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(30, 64).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		PartDefinition hexadecagon_r21 = hexadecagon8.addOrReplaceChild("hexadecagon_r21", CubeListBuilder.create().texOffs(48, 36).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(64, 54).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(64, 26).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r22 = hexadecagon8.addOrReplaceChild("hexadecagon_r22", CubeListBuilder.create().texOffs(48, 33).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(42, 64).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		PartDefinition hexadecagon_r23 = hexadecagon8.addOrReplaceChild("hexadecagon_r23", CubeListBuilder.create().texOffs(64, 36).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		PartDefinition hexadecagon_r24 = hexadecagon8.addOrReplaceChild("hexadecagon_r24", CubeListBuilder.create().texOffs(64, 31).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Tilted 0.9599 rad (55°), and the pivot moves 1 unit forward: Z offset -0.2212 instead of
		// -1.2212 puts the origin at (0, 16, -0.9688).
		PartDefinition hexadecagon9 = Block.addOrReplaceChild("hexadecagon9", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -0.2212F, -0.9599F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r25 = hexadecagon9.addOrReplaceChild("hexadecagon_r25", CubeListBuilder.create().texOffs(0, 50).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(6, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		PartDefinition hexadecagon_r26 = hexadecagon9.addOrReplaceChild("hexadecagon_r26", CubeListBuilder.create().texOffs(48, 42).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(66, 20).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r27 = hexadecagon9.addOrReplaceChild("hexadecagon_r27", CubeListBuilder.create().texOffs(42, 48).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(18, 66).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		PartDefinition hexadecagon_r28 = hexadecagon9.addOrReplaceChild("hexadecagon_r28", CubeListBuilder.create().texOffs(66, 15).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		PartDefinition hexadecagon_r29 = hexadecagon9.addOrReplaceChild("hexadecagon_r29", CubeListBuilder.create().texOffs(12, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Tilted 1.1345 rad (65°). Several boxes here, and in the next two arcs, are 3 deep
		// instead of 2, so they extend to z = 2.25 on each child.
		PartDefinition hexadecagon10 = Block.addOrReplaceChild("hexadecagon10", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, -0.4615F, -0.2212F, -1.1345F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r30 = hexadecagon10.addOrReplaceChild("hexadecagon_r30", CubeListBuilder.create().texOffs(28, 12).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(0, 36).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		PartDefinition hexadecagon_r31 = hexadecagon10.addOrReplaceChild("hexadecagon_r31", CubeListBuilder.create().texOffs(28, 8).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(66, 46).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(66, 41).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r32 = hexadecagon10.addOrReplaceChild("hexadecagon_r32", CubeListBuilder.create().texOffs(0, 28).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(36, 24).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		PartDefinition hexadecagon_r33 = hexadecagon10.addOrReplaceChild("hexadecagon_r33", CubeListBuilder.create().texOffs(16, 36).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		PartDefinition hexadecagon_r34 = hexadecagon10.addOrReplaceChild("hexadecagon_r34", CubeListBuilder.create().texOffs(8, 36).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Tilted 1.309 rad (75°). Y offset 0.5385 and Z offset 0.7788 put the origin at (0, 17,
		// 0.0312), 1 unit lower and 1 unit further along Z than hexadecagon9 and hexadecagon10.
		PartDefinition hexadecagon11 = Block.addOrReplaceChild("hexadecagon11", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.5385F, 0.7788F, -1.309F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r35 = hexadecagon11.addOrReplaceChild("hexadecagon_r35", CubeListBuilder.create().texOffs(0, 32).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(54, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		PartDefinition hexadecagon_r36 = hexadecagon11.addOrReplaceChild("hexadecagon_r36", CubeListBuilder.create().texOffs(28, 20).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(66, 66).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(48, 66).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r37 = hexadecagon11.addOrReplaceChild("hexadecagon_r37", CubeListBuilder.create().texOffs(28, 16).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(60, 66).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		PartDefinition hexadecagon_r38 = hexadecagon11.addOrReplaceChild("hexadecagon_r38", CubeListBuilder.create().texOffs(32, 39).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		PartDefinition hexadecagon_r39 = hexadecagon11.addOrReplaceChild("hexadecagon_r39", CubeListBuilder.create().texOffs(24, 39).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Tilted 1.4835 rad (85°). Y offset 1.5385 gives origin (0, 18, 0.0312), continuing the
		// 1-unit Y step per arc.
		PartDefinition hexadecagon12 = Block.addOrReplaceChild("hexadecagon12", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 1.5385F, 0.7788F, -1.4835F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r40 = hexadecagon12.addOrReplaceChild("hexadecagon_r40", CubeListBuilder.create().texOffs(12, 32).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(42, 69).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(68, 0).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		PartDefinition hexadecagon_r41 = hexadecagon12.addOrReplaceChild("hexadecagon_r41", CubeListBuilder.create().texOffs(32, 4).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(30, 69).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(36, 67).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r42 = hexadecagon12.addOrReplaceChild("hexadecagon_r42", CubeListBuilder.create().texOffs(32, 0).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(68, 59).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(24, 67).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		PartDefinition hexadecagon_r43 = hexadecagon12.addOrReplaceChild("hexadecagon_r43", CubeListBuilder.create().texOffs(40, 14).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		PartDefinition hexadecagon_r44 = hexadecagon12.addOrReplaceChild("hexadecagon_r44", CubeListBuilder.create().texOffs(40, 8).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 3.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// Tilted 1.6581 rad (95°), the only arc past 90°, with origin (0, 19, 0.0312). Taken with
		// the arcs above, the tilt rises 10° per arc from 15° to 95°.
		PartDefinition hexadecagon13 = Block.addOrReplaceChild("hexadecagon13", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 2.5385F, 0.7788F, -1.6581F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r45 = hexadecagon13.addOrReplaceChild("hexadecagon_r45", CubeListBuilder.create().texOffs(30, 51).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(6, 71).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(70, 25).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, -0.0334F, 0.3914F));

		PartDefinition hexadecagon_r46 = hexadecagon13.addOrReplaceChild("hexadecagon_r46", CubeListBuilder.create().texOffs(20, 50).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(0, 71).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(70, 10).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0873F, 0.0F, 0.0F));

		PartDefinition hexadecagon_r47 = hexadecagon13.addOrReplaceChild("hexadecagon_r47", CubeListBuilder.create().texOffs(10, 50).addBox(-1.5913F, -8.0F, -0.75F, 3.1826F, 1.0F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(70, 51).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F))
				.texOffs(70, 5).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0807F, 0.0334F, -0.3914F));

		PartDefinition hexadecagon_r48 = hexadecagon13.addOrReplaceChild("hexadecagon_r48", CubeListBuilder.create().texOffs(70, 35).addBox(7.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, 0.0617F, -0.7835F));

		PartDefinition hexadecagon_r49 = hexadecagon13.addOrReplaceChild("hexadecagon_r49", CubeListBuilder.create().texOffs(70, 30).addBox(-8.0F, -1.5913F, -0.75F, 1.0F, 3.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -0.2813F, 0.0618F, -0.0617F, 0.7835F));

		// A ring around the Y axis, with its boxes at x = ±8 and z = 7 in the Y band 4 to 6. The
		// box at x = 7 reaches to y = 8. The offset cancels Block's just as in hexadecagon, so the
		// origin is again (0, 16, 0).
		PartDefinition hexadecagon2 = Block.addOrReplaceChild("hexadecagon2", CubeListBuilder.create().texOffs(52, 20).addBox(-1.5913F, 4.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(40, 35).addBox(-8.0F, 4.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
				.texOffs(24, 32).addBox(7.0F, 4.0F, -1.5913F, 1.0F, 4.0F, 3.1826F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.4615F, 0.7476F));

		// The children turn about Y at ±22.5° and ±45°. Their pivot is (0, 12, 0) and their boxes
		// start at y = -8, so they land at 12 - 8 = 4 to 6, the same band as the parent's boxes.
		// Rotating about Y keeps Y, so the pivot's X and Z must stay 0 for the copies to stay
		// centred.
		PartDefinition hexadecagon_r50 = hexadecagon2.addOrReplaceChild("hexadecagon_r50", CubeListBuilder.create().texOffs(8, 42).addBox(7.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
				.texOffs(40, 40).addBox(-8.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
				.texOffs(52, 23).addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.3927F, 0.0F));

		PartDefinition hexadecagon_r51 = hexadecagon2.addOrReplaceChild("hexadecagon_r51", CubeListBuilder.create().texOffs(0, 42).addBox(7.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
				.texOffs(40, 30).addBox(-8.0F, -8.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
				.texOffs(52, 0).addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, -0.3927F, 0.0F));

		PartDefinition hexadecagon_r52 = hexadecagon2.addOrReplaceChild("hexadecagon_r52", CubeListBuilder.create().texOffs(72, 15).addBox(-1.5913F, -7.0F, -8.0F, 2.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(52, 26).addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		PartDefinition hexadecagon_r53 = hexadecagon2.addOrReplaceChild("hexadecagon_r53", CubeListBuilder.create().texOffs(72, 17).addBox(-0.4087F, -7.0F, -8.0F, 2.0F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(46, 51).addBox(-1.5913F, -8.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 12.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// Another Z-axis ring like hexadecagon, but with only the two side boxes on the part
		// itself. Its boxes span z = -6 to -1, 5 deep instead of the thin front segments of the
		// first ring.
		PartDefinition hexadecagon3 = Block.addOrReplaceChild("hexadecagon3", CubeListBuilder.create().texOffs(16, 8).addBox(-8.0F, -1.5913F, -6.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F))
				.texOffs(24, 24).addBox(7.0F, -1.5913F, -6.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.4615F, 0.7476F));

		// The children pivot at z = -5 and their boxes start at z = -1, so they span -6 to -1 like
		// the parent's. Some side boxes are 4.1826 tall, reaching one unit below the others.
		PartDefinition hexadecagon_r54 = hexadecagon3.addOrReplaceChild("hexadecagon_r54", CubeListBuilder.create().texOffs(0, 14).addBox(-1.5913F, -8.0F, -1.0F, 3.1826F, 1.0F, 5.0F, new CubeDeformation(0.0F))
				.texOffs(32, 32).addBox(7.0F, -1.5913F, -1.0F, 1.0F, 4.1826F, 3.0F, new CubeDeformation(0.0F))
				.texOffs(16, 16).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, 0.3927F));

		PartDefinition hexadecagon_r55 = hexadecagon3.addOrReplaceChild("hexadecagon_r55", CubeListBuilder.create().texOffs(0, 8).addBox(-1.5913F, -8.0F, -1.0F, 3.1826F, 1.0F, 5.0F, new CubeDeformation(0.0F))
				.texOffs(12, 24).addBox(7.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F))
				.texOffs(40, 51).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 4.1826F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, -0.3927F));

		PartDefinition hexadecagon_r56 = hexadecagon3.addOrReplaceChild("hexadecagon_r56", CubeListBuilder.create().texOffs(14, 20).addBox(7.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 0.0F, new CubeDeformation(0.0F))
				.texOffs(0, 20).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, 0.7854F));

		PartDefinition hexadecagon_r57 = hexadecagon3.addOrReplaceChild("hexadecagon_r57", CubeListBuilder.create().texOffs(20, 0).addBox(7.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 5.0F, new CubeDeformation(0.0F))
				.texOffs(12, 20).addBox(-8.0F, -1.5913F, -1.0F, 1.0F, 3.1826F, 0.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 0.0F, -5.0F, 0.0F, 0.0F, -0.7854F));

		// A Y-axis ring placed lower than hexadecagon2. Its boxes fill the band y = 6 to 8, and
		// one 1-unit box sits at y = 7 to 8 on the z = -8 face.
		PartDefinition hexadecagon4 = Block.addOrReplaceChild("hexadecagon4", CubeListBuilder.create().texOffs(0, 53).addBox(-1.5913F, 6.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(70, 56).addBox(-1.5913F, 7.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(44, 0).addBox(-8.0F, 6.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, -0.4615F, 0.7476F));

		// The pivot at y = 7 with boxes from y = -1 to 1 puts them at 6 to 8, matching the
		// parent's band. The 1-tall box starting at y = 0 maps to 7 to 8, like the parent's thin
		// box.
		PartDefinition hexadecagon_r58 = hexadecagon4.addOrReplaceChild("hexadecagon_r58", CubeListBuilder.create().texOffs(24, 45).addBox(7.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
				.texOffs(44, 20).addBox(-8.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
				.texOffs(12, 71).addBox(-1.5913F, 0.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(8, 53).addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, 0.3927F, 0.0F));

		PartDefinition hexadecagon_r59 = hexadecagon4.addOrReplaceChild("hexadecagon_r59", CubeListBuilder.create().texOffs(44, 25).addBox(7.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
				.texOffs(16, 42).addBox(-8.0F, -1.0F, -1.5913F, 1.0F, 2.0F, 3.1826F, new CubeDeformation(0.0F))
				.texOffs(68, 64).addBox(-1.5913F, 0.0F, -8.0F, 3.1826F, 1.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(52, 48).addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, -0.3927F, 0.0F));

		PartDefinition hexadecagon_r60 = hexadecagon4.addOrReplaceChild("hexadecagon_r60", CubeListBuilder.create().texOffs(24, 54).addBox(-1.5913F, -1.0F, -8.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(16, 53).addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, 0.7854F, 0.0F));

		PartDefinition hexadecagon_r61 = hexadecagon4.addOrReplaceChild("hexadecagon_r61", CubeListBuilder.create().texOffs(54, 3).addBox(-1.5913F, -1.0F, -8.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(52, 45).addBox(-1.5913F, -1.0F, 7.0F, 3.1826F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 7.0F, 0.0F, 0.0F, -0.7854F, 0.0F));

		// The 128×128 size is the texture sheet that every texOffs(u, v) above indexes into. Each
		// box unwraps to a region (2·depth + 2·width) wide by (depth + height) tall from its
		// offset, so changing a size can push a box's UVs into a neighbour's.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Runs with the entity's render state before drawing. This body sets no rotation, offset or
	 * visibility on any ModelPart, so every part keeps the pose given in createBodyLayer.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState state) {
		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = state.walkAnimationSpeed;
		float ageInTicks = state.ageInTicks;
		float netHeadYaw = state.yRot;
		float headPitch = state.xRot;
	}
}
