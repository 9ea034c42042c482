/*
 * Builds a static cave-rock cluster: fifteen near-identical rock shapes scattered over a flat
 * 16×16 ground sheet, textured from one 128×128 image. createBodyLayer describes the whole part
 * tree in one pass, from the unnamed root to RockWhole, then each Rock group, its octagon part and
 * that part's eleven rotated children. The platform bakes that definition into a ModelPart tree,
 * and the constructor walks the tree by name to fill its fields. The names written in
 * createBodyLayer and the names read in the constructor must therefore stay identical. setupAnim
 * reads the render state but poses no part, so the cluster is drawn exactly as built.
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
 * Generic over LivingEntityRenderState, the state type that setupAnim receives. All 31 part fields
 * are final and are set once in the constructor from the baked root, so they refer to the same
 * ModelPart objects that are rendered.
 */
public class ModelCaveRock1V2 extends EntityModel<LivingEntityRenderState> {

	/**
	 * Key for this mesh: namespace "insidethebackrooms", path "model_cave_rock_1_v_2", layer
	 * "main". The platform's layer system uses such a key to pair a LayerDefinition with the baked
	 * root handed to the constructor, so any code that registers createBodyLayer and any renderer
	 * that bakes this model must use this same key.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "model_cave_rock_1_v_2"), "main");
	/**
	 * Top-level group that carries the ground sheet and is the parent of every Rock group, so
	 * moving or rotating it moves the whole cluster together.
	 */
	public final ModelPart RockWhole;
	/**
	 * Each RockN field is an empty group that contributes only its pivot offset and yaw. It holds
	 * no boxes of its own and has exactly one child, the octagon part with the matching suffix.
	 */
	public final ModelPart Rock;
	/**
	 * Each octagon field holds the shape's own two boxes, a thin strip and an 8×8 slab, and
	 * parents eleven rotated octagon_r children. Those children have no fields but are still
	 * drawn, because they hang below this part in the tree.
	 */
	public final ModelPart octagon;
	/**
	 * The fields follow the creation order in createBodyLayer: Rock, then Rock14 and Rock15, then
	 * Rock2 to Rock13. The numbers are names only; the order of the fields has no effect on
	 * drawing.
	 */
	public final ModelPart Rock14;
	public final ModelPart octagon14;
	public final ModelPart Rock15;
	public final ModelPart octagon15;
	public final ModelPart Rock2;
	public final ModelPart octagon2;
	public final ModelPart Rock3;
	public final ModelPart octagon3;
	public final ModelPart Rock4;
	public final ModelPart octagon4;
	public final ModelPart Rock5;
	public final ModelPart octagon5;
	public final ModelPart Rock6;
	public final ModelPart octagon6;
	public final ModelPart Rock7;
	public final ModelPart octagon7;
	public final ModelPart Rock8;
	public final ModelPart octagon8;
	public final ModelPart Rock9;
	public final ModelPart octagon9;
	public final ModelPart Rock10;
	public final ModelPart octagon10;
	public final ModelPart Rock11;
	public final ModelPart octagon11;
	public final ModelPart Rock12;
	public final ModelPart octagon12;
	public final ModelPart Rock13;
	public final ModelPart octagon13;

	/**
	 * Resolves parts by the exact names used in createBodyLayer. getChild looks only among direct
	 * children, so each Rock group is fetched from RockWhole and each octagon from its own Rock
	 * group, never from root.
	 */
	public ModelCaveRock1V2(ModelPart root) {
		// Passing root to the superclass lets it render the entire tree, including the 165
		// octagon_r parts that this class never stores.
		super(root);
		// Every later lookup descends from this part, so it must be resolved before any Rock
		// group.
		this.RockWhole = root.getChild("RockWhole");
		// If a name here differs from the one given in createBodyLayer, the lookup fails while the
		// model is being constructed, before anything is drawn.
		this.Rock = this.RockWhole.getChild("Rock");
		this.octagon = this.Rock.getChild("octagon");
		// Rock14 and Rock15 are direct children of RockWhole, the same as the other Rock groups;
		// the numbering implies no nesting.
		this.Rock14 = this.RockWhole.getChild("Rock14");
		this.octagon14 = this.Rock14.getChild("octagon14");
		this.Rock15 = this.RockWhole.getChild("Rock15");
		this.octagon15 = this.Rock15.getChild("octagon15");
		this.Rock2 = this.RockWhole.getChild("Rock2");
		this.octagon2 = this.Rock2.getChild("octagon2");
		this.Rock3 = this.RockWhole.getChild("Rock3");
		this.octagon3 = this.Rock3.getChild("octagon3");
		this.Rock4 = this.RockWhole.getChild("Rock4");
		this.octagon4 = this.Rock4.getChild("octagon4");
		this.Rock5 = this.RockWhole.getChild("Rock5");
		this.octagon5 = this.Rock5.getChild("octagon5");
		this.Rock6 = this.RockWhole.getChild("Rock6");
		this.octagon6 = this.Rock6.getChild("octagon6");
		this.Rock7 = this.RockWhole.getChild("Rock7");
		this.octagon7 = this.Rock7.getChild("octagon7");
		this.Rock8 = this.RockWhole.getChild("Rock8");
		this.octagon8 = this.Rock8.getChild("octagon8");
		this.Rock9 = this.RockWhole.getChild("Rock9");
		this.octagon9 = this.Rock9.getChild("octagon9");
		this.Rock10 = this.RockWhole.getChild("Rock10");
		this.octagon10 = this.Rock10.getChild("octagon10");
		this.Rock11 = this.RockWhole.getChild("Rock11");
		this.octagon11 = this.Rock11.getChild("octagon11");
		this.Rock12 = this.RockWhole.getChild("Rock12");
		this.octagon12 = this.Rock12.getChild("octagon12");
		this.Rock13 = this.RockWhole.getChild("Rock13");
		this.octagon13 = this.Rock13.getChild("octagon13");
	}

	/**
	 * Builds the tree from the root downward. Each addOrReplaceChild returns the new child's
	 * PartDefinition, which is kept in a local only when more children are added beneath it. Poses
	 * are relative to the parent, lengths are model pixels (1/16 of a block), Y grows downward,
	 * and rotations are radians applied about the part's pivot. addOrReplaceChild keys children by
	 * name under their parent, so reusing a name under the same parent would overwrite the earlier
	 * part. The octagon_r1 to octagon_r165 names are all distinct.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The root itself has no boxes. RockWhole is its only child, which is why the constructor
		// begins with root.getChild("RockWhole").
		PartDefinition partdefinition = meshdefinition.getRoot();

		// The zero height makes this box a flat 16×16 sheet spanning x -8..8 and z 0..16, which
		// the z offset of -8 shifts to -8..8. Its y of -9 plus RockWhole's offset of 33 gives 24,
		// the height where entity models conventionally meet the ground, so the sheet lies at
		// ground level while RockWhole's pivot sits 9 units below it. A 16×0×16 box uses a texture
		// region of 2×(16+16) by 16+0 texels, that is u 0..64 and v 45..61.
		PartDefinition RockWhole = partdefinition.addOrReplaceChild("RockWhole", CubeListBuilder.create().texOffs(0, 45).addBox(-8.0F, -9.0F, 0.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F)),
				PartPose.offset(0.0F, 33.0F, -8.0F));

		// Rock has an identity pose, so its octagon sits directly in RockWhole's frame. The other
		// fourteen Rock groups repeat this block with their own offset, yaw and texture offsets,
		// and octagon13 under Rock13 also changes some box sizes.
		PartDefinition Rock = RockWhole.addOrReplaceChild("Rock", CubeListBuilder.create(), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The strip spans x -9.5..-0.5, y -9.0355..-6.9645 and z 5.5..6.5. The slab spans x
		// -9..-1, y -6.5..-5.5 and z 6.9645..14.9645. Both are centred on x -5, the strip is
		// centred on y -8, and the slab is centred on z ≈ 10.96. That is why every child below
		// pivots at or around (-5,-8,11): the child boxes are laid out around the shape's centre
		// rather than around this part's zero pivot. Slab texture: 2×(8+8) by 8+1 texels, u 26..58
		// and v 60..69.
		PartDefinition octagon = Rock.addOrReplaceChild("octagon", CubeListBuilder.create().texOffs(80, 30).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(26, 60).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The 8×4×8 core spans y -2.5..1.5 around its pivot, which is -10.5..-6.5 in the octagon
		// frame. A quarter turn about Y (-1.5708 rad, -90°) swaps the box's x and z extents, so
		// its 8×8 footprint stays centred near the pivot. Traced for Rock, which has a zero
		// offset: -10.5+33 = 22.5 and -6.5+33 = 26.5, so 1.5 units of the core rise above the
		// sheet at 24 and the rest lies below it. Texture: 32×12 texels, u 0..32 and v 16..28.
		// Rock2's core starts at (0,28), directly beneath.
		octagon.addOrReplaceChild("octagon_r1", CubeListBuilder.create().texOffs(0, 16).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		// Rotation (2.3562, 0, 3.1416) is 135° about X combined with 180° about Z. The pair of
		// boxes here is a 9×1×2 piece at y 3.6213..4.6213, z -3.1569..-1.1569 and a 9×2.0711×1
		// strip at y 1.0858..3.1569, z -4.6213..-3.6213. The strip's far y edge, 3.1569, equals
		// the magnitude of the piece's near z edge. The same pair appears again in r7, r9 and r11
		// under other rotations.
		octagon.addOrReplaceChild("octagon_r2", CubeListBuilder.create().texOffs(58, 54).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(80, 45)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		// Each 1×3×1 post box spans x -5..-4, y -1.5..1.5 and z -5..-4 around its pivot. The
		// rotation (π, 0, π) equals a half turn about Y: it maps (x,y,z) to (-x,y,-z), which moves
		// the post to x 4..5, z 4..5. With the pivot (-14,-8,11), this post lands at x -10..-9, y
		// -9.5..-6.5 and z 15..16 in the octagon frame. Its top, -9.5+33 = 23.5 for Rock, is half
		// a unit above the sheet.
		octagon.addOrReplaceChild("octagon_r3", CubeListBuilder.create().texOffs(54, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		// The same post with the pivot moved to z 2 lands at x -10..-9, z 6..7.
		octagon.addOrReplaceChild("octagon_r4", CubeListBuilder.create().texOffs(88, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		// With the pivot (-5,-8,2), this post lands at x -1..0, z 6..7. Together with r3, r4 and
		// the post in r6, it puts posts on the four corners of a 9-unit square centred on (-5,
		// 11). Each post uses a 4×4 texel region, here u 84..88 and v 120..124, beside r4 at 88
		// and r6 at 80.
		octagon.addOrReplaceChild("octagon_r5", CubeListBuilder.create().texOffs(84, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		// Holds the fourth post (pivot (-5,-8,11), landing at x -1..0, z 15..16) and a strip at z
		// -5.5..-4.5. The half turn about Y moves that strip to z 4.5..5.5 around the pivot, which
		// is 15.5..16.5 in the octagon frame. That is opposite the parent's own strip at z
		// 5.5..6.5, with the same x span -9.5..-0.5 and the same y span -9.0355..-6.9645.
		octagon.addOrReplaceChild("octagon_r6", CubeListBuilder.create().texOffs(80, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(80, 48)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		// The same strip and piece pair as r2, turned 90° about Y and tilted 45° about Z. The
		// strips in this octagon are packed in a column at u 80 with a three-row pitch (27, 30, 33
		// … 48). A 9×2.0711×1 box needs 2×(9+1) = 20 texel columns and 1+2.0711 rows.
		octagon.addOrReplaceChild("octagon_r7", CubeListBuilder.create().texOffs(80, 42).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(58, 51)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		// 1.0355 is half of 2.0711, so a strip that starts at y -1.0355 is centred on the pivot
		// height -8 and matches the parent strip's span -9.0355..-6.9645. A +90° yaw carries this
		// strip from z -5.5..-4.5 to an x offset of 4.5..5.5 on one side of the centre. r10 with
		// -90° supplies the other side, and together with the parent's strip and r6's strip they
		// form four straight sides around (-5, 11).
		octagon.addOrReplaceChild("octagon_r8", CubeListBuilder.create().texOffs(80, 39).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		// Reflects r7: both its Y and Z angles are negated, so the pair is placed on the opposite
		// side. Its 9×1×2 piece uses a 22×3 texel region at (58,48), stacked with the regions at
		// 45, 51 and 54.
		octagon.addOrReplaceChild("octagon_r9", CubeListBuilder.create().texOffs(58, 48).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(80, 33)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		// Counterpart of r8, with the opposite yaw.
		octagon.addOrReplaceChild("octagon_r10", CubeListBuilder.create().texOffs(80, 36).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		// The same pair as r2, tilted by -45° about X alone. r2, r7, r9 and r11 together place
		// this pair at four orientations around the centre.
		octagon.addOrReplaceChild("octagon_r11", CubeListBuilder.create().texOffs(58, 45).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(80, 27)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// The offset moves the group 7 units toward -z. The yaw of -0.0436 rad (about -2.5°) turns
		// the shape about the group's pivot, not about the shape's centre. That centre, at x -5, z
		// 11, lies √(5²+11²) ≈ 12.1 units from the pivot horizontally, so even this small turn
		// shifts it by about 12.1 × 0.0436 ≈ 0.53 units.
		PartDefinition Rock14 = RockWhole.addOrReplaceChild("Rock14", CubeListBuilder.create(), PartPose.offsetAndRotation(0.0F, 0.0F, -7.0F, 0.0F, -0.0436F, 0.0F));

		// From here on, each octagon block repeats the first box for box with only new texOffs, so
		// the geometry traced above holds for each one; octagon13 is the exception, with some
		// sizes changed. This slab's region at (58,27) covers u 58..90 and v 27..36.
		PartDefinition octagon14 = Rock14.addOrReplaceChild("octagon14", CubeListBuilder.create().texOffs(15, 77).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(58, 27).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The core region at (26,36) covers u 26..58 and v 36..48, 32×12 texels.
		octagon14.addOrReplaceChild("octagon_r12", CubeListBuilder.create().texOffs(26, 36).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon14.addOrReplaceChild("octagon_r13", CubeListBuilder.create().texOffs(72, 93).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(17, 29)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		octagon14.addOrReplaceChild("octagon_r14", CubeListBuilder.create().texOffs(70, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon14.addOrReplaceChild("octagon_r15", CubeListBuilder.create().texOffs(66, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon14.addOrReplaceChild("octagon_r16", CubeListBuilder.create().texOffs(62, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		// The posts in this block use the 4×4 regions at u 58, 62, 66 and 70 on row 124, so their
		// v range is 124..128, the last rows of the 128-high texture.
		octagon14.addOrReplaceChild("octagon_r17", CubeListBuilder.create().texOffs(58, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(17, 32)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon14.addOrReplaceChild("octagon_r18", CubeListBuilder.create().texOffs(20, 115).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(50, 93)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon14.addOrReplaceChild("octagon_r19", CubeListBuilder.create().texOffs(0, 115).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon14.addOrReplaceChild("octagon_r20", CubeListBuilder.create().texOffs(66, 93).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(62, 114)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon14.addOrReplaceChild("octagon_r21", CubeListBuilder.create().texOffs(82, 114).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon14.addOrReplaceChild("octagon_r22", CubeListBuilder.create().texOffs(44, 93).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(15, 74)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// Offset (-1, 0, -3) with the same -2.5° yaw as Rock14. Because both turn about their own
		// pivots, their centres shift by the same 0.53 units, along arcs around different points.
		PartDefinition Rock15 = RockWhole.addOrReplaceChild("Rock15", CubeListBuilder.create(), PartPose.offsetAndRotation(-1.0F, 0.0F, -3.0F, 0.0F, -0.0436F, 0.0F));

		// This slab's region at (58,36) also contains the 9×1×2 region that Rock2's octagon_r42
		// uses at (58,36), so those faces sample some of the same texels.
		PartDefinition octagon15 = Rock15.addOrReplaceChild("octagon15", CubeListBuilder.create().texOffs(17, 110).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(58, 36).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon15.addOrReplaceChild("octagon_r23", CubeListBuilder.create().texOffs(26, 48).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon15.addOrReplaceChild("octagon_r24", CubeListBuilder.create().texOffs(62, 71).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(40, 117)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		// These posts use row 124 at u 74, 78, 82 and 86, continuing the run begun under
		// octagon14.
		octagon15.addOrReplaceChild("octagon_r25", CubeListBuilder.create().texOffs(86, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon15.addOrReplaceChild("octagon_r26", CubeListBuilder.create().texOffs(82, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon15.addOrReplaceChild("octagon_r27", CubeListBuilder.create().texOffs(78, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon15.addOrReplaceChild("octagon_r28", CubeListBuilder.create().texOffs(74, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(60, 117)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon15.addOrReplaceChild("octagon_r29", CubeListBuilder.create().texOffs(17, 122).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(80, 21)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon15.addOrReplaceChild("octagon_r30", CubeListBuilder.create().texOffs(17, 119).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon15.addOrReplaceChild("octagon_r31", CubeListBuilder.create().texOffs(22, 94).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(17, 113)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon15.addOrReplaceChild("octagon_r32", CubeListBuilder.create().texOffs(17, 116).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon15.addOrReplaceChild("octagon_r33", CubeListBuilder.create().texOffs(0, 94).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(17, 107)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// A pure offset of (2, 0, -4) with no yaw, so octagon2 is simply translated and its centre
		// sits at x -3, z 7 in RockWhole's frame.
		PartDefinition Rock2 = RockWhole.addOrReplaceChild("Rock2", CubeListBuilder.create(), PartPose.offset(2.0F, 0.0F, -4.0F));

		// The slab region at (26,69) lies directly below Rock's slab region, v 60..69. The slab
		// regions continue at a nine-row pitch: 78 for Rock5 and 87 for Rock8.
		PartDefinition octagon2 = Rock2.addOrReplaceChild("octagon2", CubeListBuilder.create().texOffs(80, 54).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(26, 69).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// The core region at (0,28) follows Rock's at v 16..28. The core column at u 0 steps by 12
		// rows: 40 for Rock5, 52 for Rock7, 64 for Rock9.
		octagon2.addOrReplaceChild("octagon_r34", CubeListBuilder.create().texOffs(0, 28).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon2.addOrReplaceChild("octagon_r35", CubeListBuilder.create().texOffs(64, 72).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(80, 69)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		octagon2.addOrReplaceChild("octagon_r36", CubeListBuilder.create().texOffs(70, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon2.addOrReplaceChild("octagon_r37", CubeListBuilder.create().texOffs(66, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon2.addOrReplaceChild("octagon_r38", CubeListBuilder.create().texOffs(62, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon2.addOrReplaceChild("octagon_r39", CubeListBuilder.create().texOffs(58, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(44, 96)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon2.addOrReplaceChild("octagon_r40", CubeListBuilder.create().texOffs(80, 66).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(58, 39)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon2.addOrReplaceChild("octagon_r41", CubeListBuilder.create().texOffs(80, 63).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon2.addOrReplaceChild("octagon_r42", CubeListBuilder.create().texOffs(58, 36).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(80, 57)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon2.addOrReplaceChild("octagon_r43", CubeListBuilder.create().texOffs(80, 60).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon2.addOrReplaceChild("octagon_r44", CubeListBuilder.create().texOffs(58, 33).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(80, 51)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// A pure offset of (4, 0, 4) with no yaw, so the centre lands at x -1, z 15 in RockWhole's
		// frame. That is z 7 after RockWhole's own -8, inside the sheet's z range -8..8.
		PartDefinition Rock3 = RockWhole.addOrReplaceChild("Rock3", CubeListBuilder.create(), PartPose.offset(4.0F, 0.0F, 4.0F));

		PartDefinition octagon3 = Rock3.addOrReplaceChild("octagon3", CubeListBuilder.create().texOffs(46, 96).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 76).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon3.addOrReplaceChild("octagon_r45", CubeListBuilder.create().texOffs(32, 61).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		// The 9×1×2 regions in this block, (58,51), (58,48), (58,45) and (58,42), reuse
		// coordinates that Rock's octagon already uses for its own 9×1×2 pieces at 45, 48 and 51.
		octagon3.addOrReplaceChild("octagon_r46", CubeListBuilder.create().texOffs(58, 51).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(60, 99)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		octagon3.addOrReplaceChild("octagon_r47", CubeListBuilder.create().texOffs(86, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon3.addOrReplaceChild("octagon_r48", CubeListBuilder.create().texOffs(82, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon3.addOrReplaceChild("octagon_r49", CubeListBuilder.create().texOffs(78, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon3.addOrReplaceChild("octagon_r50", CubeListBuilder.create().texOffs(74, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(42, 99)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon3.addOrReplaceChild("octagon_r51", CubeListBuilder.create().texOffs(40, 99).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(58, 48)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon3.addOrReplaceChild("octagon_r52", CubeListBuilder.create().texOffs(20, 97).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon3.addOrReplaceChild("octagon_r53", CubeListBuilder.create().texOffs(58, 45).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(66, 96)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon3.addOrReplaceChild("octagon_r54", CubeListBuilder.create().texOffs(0, 97).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon3.addOrReplaceChild("octagon_r55", CubeListBuilder.create().texOffs(58, 42).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(64, 96)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// The offset (7, 0, -1) and a yaw of -0.0873 rad (about -5°) shift the centre by about
		// 12.1 × 0.0873 ≈ 1.06 units along its arc.
		PartDefinition Rock4 = RockWhole.addOrReplaceChild("Rock4", CubeListBuilder.create(), PartPose.offsetAndRotation(7.0F, 0.0F, -1.0F, 0.0F, -0.0873F, 0.0F));

		PartDefinition octagon4 = Rock4.addOrReplaceChild("octagon4", CubeListBuilder.create().texOffs(82, 99).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(32, 76).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon4.addOrReplaceChild("octagon_r56", CubeListBuilder.create().texOffs(32, 28).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon4.addOrReplaceChild("octagon_r57", CubeListBuilder.create().texOffs(48, 72).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(60, 102)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		// These posts occupy row 120 at u 90 to 106, continuing the run that Rock's octagon begins
		// at u 80.
		octagon4.addOrReplaceChild("octagon_r58", CubeListBuilder.create().texOffs(102, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon4.addOrReplaceChild("octagon_r59", CubeListBuilder.create().texOffs(98, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon4.addOrReplaceChild("octagon_r60", CubeListBuilder.create().texOffs(94, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon4.addOrReplaceChild("octagon_r61", CubeListBuilder.create().texOffs(90, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(42, 102)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon4.addOrReplaceChild("octagon_r62", CubeListBuilder.create().texOffs(40, 102).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(58, 60)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon4.addOrReplaceChild("octagon_r63", CubeListBuilder.create().texOffs(86, 96).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon4.addOrReplaceChild("octagon_r64", CubeListBuilder.create().texOffs(58, 57).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 100)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon4.addOrReplaceChild("octagon_r65", CubeListBuilder.create().texOffs(20, 100).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		// This 9×1×2 piece is at (58,54), the same coordinates used by Rock's octagon_r2 and by
		// octagon12's slab.
		octagon4.addOrReplaceChild("octagon_r66", CubeListBuilder.create().texOffs(58, 54).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(62, 99)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// A yaw of 0.2182 rad (about 12.5°) is large enough that the small-angle estimate is
		// replaced by the chord 2 × 12.1 × sin(6.25°) ≈ 2.6 units. That is how far the shape's
		// centre moves from where the offset (7, 0, -9) alone would put it.
		PartDefinition Rock5 = RockWhole.addOrReplaceChild("Rock5", CubeListBuilder.create(), PartPose.offsetAndRotation(7.0F, 0.0F, -9.0F, 0.0F, 0.2182F, 0.0F));

		PartDefinition octagon5 = Rock5.addOrReplaceChild("octagon5", CubeListBuilder.create().texOffs(46, 68).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(26, 78).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon5.addOrReplaceChild("octagon_r67", CubeListBuilder.create().texOffs(0, 40).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon5.addOrReplaceChild("octagon_r68", CubeListBuilder.create().texOffs(64, 75).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(43, 35)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		// These posts move to row 121 (u 0, 4, 8) and to row 120 at u 106.
		octagon5.addOrReplaceChild("octagon_r69", CubeListBuilder.create().texOffs(8, 121).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon5.addOrReplaceChild("octagon_r70", CubeListBuilder.create().texOffs(4, 121).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon5.addOrReplaceChild("octagon_r71", CubeListBuilder.create().texOffs(0, 121).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon5.addOrReplaceChild("octagon_r72", CubeListBuilder.create().texOffs(106, 120).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(43, 38)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon5.addOrReplaceChild("octagon_r73", CubeListBuilder.create().texOffs(43, 32).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(58, 69)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon5.addOrReplaceChild("octagon_r74", CubeListBuilder.create().texOffs(43, 29).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon5.addOrReplaceChild("octagon_r75", CubeListBuilder.create().texOffs(58, 66).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 103)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon5.addOrReplaceChild("octagon_r76", CubeListBuilder.create().texOffs(20, 103).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon5.addOrReplaceChild("octagon_r77", CubeListBuilder.create().texOffs(58, 63).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(62, 102)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// The offset (-6, 0, -9) with the same 12.5° yaw as Rock5, so octagon6 has the same
		// orientation and a different position.
		PartDefinition Rock6 = RockWhole.addOrReplaceChild("Rock6", CubeListBuilder.create(), PartPose.offsetAndRotation(-6.0F, 0.0F, -9.0F, 0.0F, 0.2182F, 0.0F));

		PartDefinition octagon6 = Rock6.addOrReplaceChild("octagon6", CubeListBuilder.create().texOffs(43, 44).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 85).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon6.addOrReplaceChild("octagon_r78", CubeListBuilder.create().texOffs(32, 40).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		// The strips in this block use the u 90 column at rows 3, 6, 9, 12 and 15, with the same
		// three-row pitch as the u 80 column.
		octagon6.addOrReplaceChild("octagon_r79", CubeListBuilder.create().texOffs(0, 79).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(90, 6)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		octagon6.addOrReplaceChild("octagon_r80", CubeListBuilder.create().texOffs(24, 121).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon6.addOrReplaceChild("octagon_r81", CubeListBuilder.create().texOffs(20, 121).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon6.addOrReplaceChild("octagon_r82", CubeListBuilder.create().texOffs(16, 121).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon6.addOrReplaceChild("octagon_r83", CubeListBuilder.create().texOffs(12, 121).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(90, 9)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon6.addOrReplaceChild("octagon_r84", CubeListBuilder.create().texOffs(90, 3).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(48, 78)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon6.addOrReplaceChild("octagon_r85", CubeListBuilder.create().texOffs(43, 53).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon6.addOrReplaceChild("octagon_r86", CubeListBuilder.create().texOffs(64, 78).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(43, 47)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon6.addOrReplaceChild("octagon_r87", CubeListBuilder.create().texOffs(43, 50).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon6.addOrReplaceChild("octagon_r88", CubeListBuilder.create().texOffs(48, 75).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(43, 41)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// A yaw of 1.309 rad (about 75°) turns the shape far enough that its centre moves by the
		// chord 2 × 12.1 × sin(37.5°) ≈ 14.7 units. The group offset (-6, 0, 0) therefore says
		// little about where the shape ends up.
		PartDefinition Rock7 = RockWhole.addOrReplaceChild("Rock7", CubeListBuilder.create(), PartPose.offsetAndRotation(-6.0F, 0.0F, 0.0F, 0.0F, 1.309F, 0.0F));

		PartDefinition octagon7 = Rock7.addOrReplaceChild("octagon7", CubeListBuilder.create().texOffs(90, 15).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(32, 85).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon7.addOrReplaceChild("octagon_r89", CubeListBuilder.create().texOffs(0, 52).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon7.addOrReplaceChild("octagon_r90", CubeListBuilder.create().texOffs(50, 81).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(62, 105)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		// These posts use row 121 at u 28, 32 and 36, and row 123 at u 40.
		octagon7.addOrReplaceChild("octagon_r91", CubeListBuilder.create().texOffs(40, 123).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon7.addOrReplaceChild("octagon_r92", CubeListBuilder.create().texOffs(36, 121).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon7.addOrReplaceChild("octagon_r93", CubeListBuilder.create().texOffs(32, 121).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon7.addOrReplaceChild("octagon_r94", CubeListBuilder.create().texOffs(28, 121).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(82, 105)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon7.addOrReplaceChild("octagon_r95", CubeListBuilder.create().texOffs(42, 105).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(66, 81)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon7.addOrReplaceChild("octagon_r96", CubeListBuilder.create().texOffs(60, 105).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon7.addOrReplaceChild("octagon_r97", CubeListBuilder.create().texOffs(44, 81).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(90, 18)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon7.addOrReplaceChild("octagon_r98", CubeListBuilder.create().texOffs(40, 105).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon7.addOrReplaceChild("octagon_r99", CubeListBuilder.create().texOffs(22, 79).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(90, 12)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// The same 75° yaw as Rock7, with offset (-12, 0, -3). Rock9 and Rock10 also share this
		// yaw, so four shapes face the same way.
		PartDefinition Rock8 = RockWhole.addOrReplaceChild("Rock8", CubeListBuilder.create(), PartPose.offsetAndRotation(-12.0F, 0.0F, -3.0F, 0.0F, 1.309F, 0.0F));

		PartDefinition octagon8 = Rock8.addOrReplaceChild("octagon8", CubeListBuilder.create().texOffs(20, 106).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(26, 87).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon8.addOrReplaceChild("octagon_r100", CubeListBuilder.create().texOffs(32, 52).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon8.addOrReplaceChild("octagon_r101", CubeListBuilder.create().texOffs(66, 84).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(60, 108)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		// These posts continue row 123 at u 44 to 56.
		octagon8.addOrReplaceChild("octagon_r102", CubeListBuilder.create().texOffs(56, 123).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon8.addOrReplaceChild("octagon_r103", CubeListBuilder.create().texOffs(52, 123).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon8.addOrReplaceChild("octagon_r104", CubeListBuilder.create().texOffs(48, 123).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon8.addOrReplaceChild("octagon_r105", CubeListBuilder.create().texOffs(44, 123).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(42, 108)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon8.addOrReplaceChild("octagon_r106", CubeListBuilder.create().texOffs(40, 108).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(44, 84)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon8.addOrReplaceChild("octagon_r107", CubeListBuilder.create().texOffs(92, 78).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon8.addOrReplaceChild("octagon_r108", CubeListBuilder.create().texOffs(22, 82).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(92, 72)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon8.addOrReplaceChild("octagon_r109", CubeListBuilder.create().texOffs(92, 75).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon8.addOrReplaceChild("octagon_r110", CubeListBuilder.create().texOffs(0, 82).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 106)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// Offset (-12, 0, 7) with the shared 75° yaw. The z of 7 plus RockWhole's -8 places this
		// group's pivot at z -1 in root space.
		PartDefinition Rock9 = RockWhole.addOrReplaceChild("Rock9", CubeListBuilder.create(), PartPose.offsetAndRotation(-12.0F, 0.0F, 7.0F, 0.0F, 1.309F, 0.0F));

		PartDefinition octagon9 = Rock9.addOrReplaceChild("octagon9", CubeListBuilder.create().texOffs(94, 81).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(0, 70).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon9.addOrReplaceChild("octagon_r111", CubeListBuilder.create().texOffs(0, 64).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon9.addOrReplaceChild("octagon_r112", CubeListBuilder.create().texOffs(70, 78).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(82, 108)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		// These posts continue row 123 at u 60 to 72.
		octagon9.addOrReplaceChild("octagon_r113", CubeListBuilder.create().texOffs(72, 123).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon9.addOrReplaceChild("octagon_r114", CubeListBuilder.create().texOffs(68, 123).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon9.addOrReplaceChild("octagon_r115", CubeListBuilder.create().texOffs(64, 123).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon9.addOrReplaceChild("octagon_r116", CubeListBuilder.create().texOffs(60, 123).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 109)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon9.addOrReplaceChild("octagon_r117", CubeListBuilder.create().texOffs(94, 93).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(70, 75)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon9.addOrReplaceChild("octagon_r118", CubeListBuilder.create().texOffs(94, 90).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon9.addOrReplaceChild("octagon_r119", CubeListBuilder.create().texOffs(70, 72).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(94, 84)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon9.addOrReplaceChild("octagon_r120", CubeListBuilder.create().texOffs(94, 87).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon9.addOrReplaceChild("octagon_r121", CubeListBuilder.create().texOffs(50, 84).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(62, 108)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// Offset (-9, 0, 4) with the shared 75° yaw.
		PartDefinition Rock10 = RockWhole.addOrReplaceChild("Rock10", CubeListBuilder.create(), PartPose.offsetAndRotation(-9.0F, 0.0F, 4.0F, 0.0F, 1.309F, 0.0F));

		PartDefinition octagon10 = Rock10.addOrReplaceChild("octagon10", CubeListBuilder.create().texOffs(40, 111).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(32, 70).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon10.addOrReplaceChild("octagon_r122", CubeListBuilder.create().texOffs(26, 45).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon10.addOrReplaceChild("octagon_r123", CubeListBuilder.create().texOffs(72, 84).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(0, 112)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		// These posts switch to the u 63 column, stepping four rows from v 29; Rock11's posts
		// continue it at 41 to 53.
		octagon10.addOrReplaceChild("octagon_r124", CubeListBuilder.create().texOffs(63, 37).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon10.addOrReplaceChild("octagon_r125", CubeListBuilder.create().texOffs(63, 33).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon10.addOrReplaceChild("octagon_r126", CubeListBuilder.create().texOffs(63, 29).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon10.addOrReplaceChild("octagon_r127", CubeListBuilder.create().texOffs(76, 123).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(20, 112)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon10.addOrReplaceChild("octagon_r128", CubeListBuilder.create().texOffs(82, 111).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(72, 81)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon10.addOrReplaceChild("octagon_r129", CubeListBuilder.create().texOffs(62, 111).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon10.addOrReplaceChild("octagon_r130", CubeListBuilder.create().texOffs(22, 85).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(60, 111)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon10.addOrReplaceChild("octagon_r131", CubeListBuilder.create().texOffs(42, 111).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon10.addOrReplaceChild("octagon_r132", CubeListBuilder.create().texOffs(0, 85).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(20, 109)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// The y of -1 raises this group by one unit, since negative Y is up in model space. Each
		// box under it therefore sits one unit higher relative to the sheet at 24. The yaw is the
		// shared 75°.
		PartDefinition Rock11 = RockWhole.addOrReplaceChild("Rock11", CubeListBuilder.create(), PartPose.offsetAndRotation(-12.0F, -1.0F, 4.0F, 0.0F, 1.309F, 0.0F));

		// The slab region at (58,45) also holds the 9×1×2 pieces that Rock's octagon_r11 and
		// octagon3's octagon_r53 use.
		PartDefinition octagon11 = Rock11.addOrReplaceChild("octagon11", CubeListBuilder.create().texOffs(15, 35).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(58, 45).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon11.addOrReplaceChild("octagon_r133", CubeListBuilder.create().texOffs(26, 57).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon11.addOrReplaceChild("octagon_r134", CubeListBuilder.create().texOffs(72, 87).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(15, 47)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		octagon11.addOrReplaceChild("octagon_r135", CubeListBuilder.create().texOffs(63, 53).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon11.addOrReplaceChild("octagon_r136", CubeListBuilder.create().texOffs(63, 49).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon11.addOrReplaceChild("octagon_r137", CubeListBuilder.create().texOffs(63, 45).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon11.addOrReplaceChild("octagon_r138", CubeListBuilder.create().texOffs(63, 41).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(15, 50)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon11.addOrReplaceChild("octagon_r139", CubeListBuilder.create().texOffs(15, 44).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(50, 87)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon11.addOrReplaceChild("octagon_r140", CubeListBuilder.create().texOffs(60, 114).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon11.addOrReplaceChild("octagon_r141", CubeListBuilder.create().texOffs(66, 87).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(15, 38)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon11.addOrReplaceChild("octagon_r142", CubeListBuilder.create().texOffs(15, 41).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon11.addOrReplaceChild("octagon_r143", CubeListBuilder.create().texOffs(44, 87).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(40, 114)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// Raised one unit like Rock11, with a yaw of 1.4835 rad (about 85°).
		PartDefinition Rock12 = RockWhole.addOrReplaceChild("Rock12", CubeListBuilder.create(), PartPose.offsetAndRotation(-8.0F, -1.0F, -1.0F, 0.0F, 1.4835F, 0.0F));

		PartDefinition octagon12 = Rock12.addOrReplaceChild("octagon12", CubeListBuilder.create().texOffs(15, 56).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(58, 54).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		octagon12.addOrReplaceChild("octagon_r144", CubeListBuilder.create().texOffs(26, 24).addBox(-4.0F, -2.5F, -4.0355F, 8.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon12.addOrReplaceChild("octagon_r145", CubeListBuilder.create().texOffs(66, 90).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(15, 68)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		// These posts use the u 110 column at rows 4, 8, 12 and 16.
		octagon12.addOrReplaceChild("octagon_r146", CubeListBuilder.create().texOffs(110, 16).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon12.addOrReplaceChild("octagon_r147", CubeListBuilder.create().texOffs(110, 12).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon12.addOrReplaceChild("octagon_r148", CubeListBuilder.create().texOffs(110, 8).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon12.addOrReplaceChild("octagon_r149", CubeListBuilder.create().texOffs(110, 4).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(15, 71)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon12.addOrReplaceChild("octagon_r150", CubeListBuilder.create().texOffs(15, 65).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)).texOffs(44, 90)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon12.addOrReplaceChild("octagon_r151", CubeListBuilder.create().texOffs(42, 114).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		octagon12.addOrReplaceChild("octagon_r152", CubeListBuilder.create().texOffs(22, 88).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(41, 100)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		octagon12.addOrReplaceChild("octagon_r153", CubeListBuilder.create().texOffs(15, 62).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		octagon12.addOrReplaceChild("octagon_r154", CubeListBuilder.create().texOffs(0, 88).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(15, 53)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0711F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// Raised one unit, with a yaw of 1.7453 rad (about 100°), the largest turn in the cluster.
		// The centre moves by the chord 2 × 12.1 × sin(50°) ≈ 18.5 units from the offset (-14, -1,
		// 3).
		PartDefinition Rock13 = RockWhole.addOrReplaceChild("Rock13", CubeListBuilder.create(), PartPose.offsetAndRotation(-14.0F, -1.0F, 3.0F, 0.0F, 1.7453F, 0.0F));

		// Unlike the other octagon blocks, this strip is 2.0 high instead of 2.0711. It spans y
		// -9.0355..-7.0355 and so is not centred on -8.
		PartDefinition octagon13 = Rock13.addOrReplaceChild("octagon13", CubeListBuilder.create().texOffs(62, 117).addBox(-9.5F, -9.0355F, 5.5F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F))
				.texOffs(58, 63).addBox(-9.0F, -6.5F, 6.9645F, 8.0F, 1.0F, 8.0F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 0.0F, 0.0F));

		// This core is 4 wide and starts at x 0, so before the quarter turn it covers x 0..4
		// instead of -4..4, half the footprint of the other cores. Its texture region at (36,64)
		// is 2×(4+8) by 8+4, which is 24×12 texels.
		octagon13.addOrReplaceChild("octagon_r155", CubeListBuilder.create().texOffs(36, 64).addBox(0.0F, -2.5F, -4.0355F, 4.0F, 4.0F, 8.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		// Here the strip in the pair is 2.0 high as well, so its y span is 1.0858..3.0858.
		octagon13.addOrReplaceChild("octagon_r156", CubeListBuilder.create().texOffs(22, 91).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(40, 120)
				.addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 2.3562F, 0.0F, 3.1416F));

		octagon13.addOrReplaceChild("octagon_r157", CubeListBuilder.create().texOffs(54, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon13.addOrReplaceChild("octagon_r158", CubeListBuilder.create().texOffs(88, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-14.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon13.addOrReplaceChild("octagon_r159", CubeListBuilder.create().texOffs(84, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 2.0F, 3.1416F, 0.0F, 3.1416F));

		octagon13.addOrReplaceChild("octagon_r160", CubeListBuilder.create().texOffs(80, 124).addBox(-5.0F, -1.5F, -5.0F, 1.0F, 3.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(60, 120)
				.addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 3.1416F, 0.0F, 3.1416F));

		octagon13.addOrReplaceChild("octagon_r161", CubeListBuilder.create().texOffs(20, 118).addBox(-4.5F, 1.0858F, -4.6213F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)).texOffs(0, 91)
				.addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.7854F));

		octagon13.addOrReplaceChild("octagon_r162", CubeListBuilder.create().texOffs(0, 118).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, 1.5708F, 0.0F));

		// This strip is 4 wide from x 0.5, spanning 0.5..4.5 around the pivot instead of
		// -4.5..4.5.
		octagon13.addOrReplaceChild("octagon_r163", CubeListBuilder.create().texOffs(72, 90).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(87, 117)
				.addBox(0.5F, 1.0858F, -4.6213F, 4.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, -0.7854F));

		// The region at (17,125) is 20×3 texels for a 9×2×1 box, v 125..128, which ends exactly at
		// the bottom edge of the 128-high texture.
		octagon13.addOrReplaceChild("octagon_r164", CubeListBuilder.create().texOffs(17, 125).addBox(-4.5F, -1.0355F, -5.5F, 9.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)),
				PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, 0.0F, -1.5708F, 0.0F));

		// This strip is 5 wide from x -4.5, spanning -4.5..0.5. It and r163's 0.5..4.5 together
		// cover the same x range as one full 9-wide strip.
		octagon13.addOrReplaceChild("octagon_r165", CubeListBuilder.create().texOffs(50, 90).addBox(-4.5F, 3.6213F, -3.1569F, 9.0F, 1.0F, 2.0F, new CubeDeformation(0.0F)).texOffs(42, 117)
				.addBox(-4.5F, 1.0858F, -4.6213F, 5.0F, 2.0F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -8.0F, 11.0F, -0.7854F, 0.0F, 0.0F));

		// The 128×128 size is the texture size that every texOffs above is laid out for; r164's
		// region reaching v 128 is the furthest extent. The image the renderer binds must have
		// this size, or the texture coordinates of every face will be misaligned.
		return LayerDefinition.create(meshdefinition, 128, 128);
	}

	/**
	 * Receives the render state of the entity being drawn. This body copies five of the state's
	 * fields into locals and assigns no rotation, offset or visibility to any part, so each frame
	 * draws the cluster in the pose that createBodyLayer built.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState livingEntityRenderState) {
		// walkAnimationPos and walkAnimationSpeed go to limbSwing and limbSwingAmount. ageInTicks
		// keeps its name, and yRot and xRot go to netHeadYaw and headPitch. None of the five
		// locals is read afterwards.
		final float limbSwing = livingEntityRenderState.walkAnimationPos;
		final float limbSwingAmount = livingEntityRenderState.walkAnimationSpeed;
		final float ageInTicks = livingEntityRenderState.ageInTicks;
		final float netHeadYaw = livingEntityRenderState.yRot;
		final float headPitch = livingEntityRenderState.xRot;

	}
}
