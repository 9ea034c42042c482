/*
 * Builds a fixed entity model out of several hundred textured boxes. createBodyLayer puts the
 * whole mesh under one root part, bb_main, and its rotated children, and the constructor later
 * fetches bb_main from the baked root by that same name. Most children are halves of octagonal
 * tubes. Two children share a pivot and an aim but differ by a π/4 spin about the tube's own
 * length, so their four slabs each fill the eight faces. Three such tubes meet at each shared
 * pivot. Flat zero-thickness planes near the base form a second kind of detail. setupAnim reads
 * the render state but sets no part pose, so what is drawn is exactly the shape baked here.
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
 * The model is typed to LivingEntityRenderState, so any renderer using it must supply that state
 * type. Beyond the baked parts it keeps no per-entity data.
 */
public class ModelTheNeighbourhoodFloorCornerPart2 extends EntityModel<LivingEntityRenderState> {
	// This layer location should be baked with EntityRendererProvider.Context in
	// the entity renderer and passed into this model's constructor
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "model_the_neighbourhood_floor_corner_part_2"), "main");
	/**
	 * The single top-level part. Every box and every octagon or cube child from createBodyLayer
	 * hangs under it, so showing, hiding or moving it affects the entire model at once.
	 */
	public final ModelPart bb_main;

	/**
	 * Expects the root baked from the LayerDefinition that createBodyLayer returns. A root without
	 * a child named bb_main makes the lookup below throw, so the instance is never built.
	 */
	public ModelTheNeighbourhoodFloorCornerPart2(ModelPart root) {
		// EntityModel keeps this root as the part it renders. All of bb_main's geometry is
		// therefore drawn through it with no extra wiring.
		super(root);
		// The string must match the name given to addOrReplaceChild in createBodyLayer exactly.
		// Renaming one side without the other breaks construction.
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * Makes a new MeshDefinition on every call and fills it in one pass, so the result can be
	 * baked more than once without shared state. Every box is given as a minimum corner plus a
	 * size, in model units relative to its part's pivot. Every pose is an offset plus three angles
	 * in radians.
	 */
	public static LayerDefinition createBodyLayer() {
		MeshDefinition meshdefinition = new MeshDefinition();
		// The mesh root starts empty and only bb_main is added to it. The baked root therefore has
		// that single child for the constructor to find.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// bb_main's pivot is (0, 24, 0), and Y grows downward in this model space, so child pivots
		// with negative Y sit above this base. Its own boxes include two flat pieces. One is a
		// zero-height 16 by 16 plane at y -0.2 spanning x and z from -8 to 8. The other is a
		// zero-width 2 by 16 plane at x -1, running from y -2.2 to -0.2. The rest are the four
		// square-face slabs of five unrotated octagon rings along X. In each ring the larger-Y
		// slab uses texture offset (51, 35) mirrored, and mirror(false) clears that flag for the
		// next box.
		PartDefinition bb_main = partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.2F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -1.2F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-8.0F, 7.8F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-8.0F, 1.7289F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, 1.7289F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-1.0F, -2.2F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -5.2F, -7.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-8.0F, 3.8F, -7.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-8.0F, -2.2711F, -1.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -2.2711F, -10.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-12.0F, -0.8711F, -6.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-12.0F, -0.8711F, 3.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-12.0F, 5.2F, -3.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-12.0F, -3.8F, -3.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.8F, -4.6F, -5.2711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-8.8F, 4.4F, -5.2711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-8.8F, -1.6711F, 0.8F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.8F, -1.6711F, -8.2F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-11.2F, -2.8711F, -11.9F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-11.2F, -2.8711F, -2.9F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-11.2F, 3.2F, -8.9711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-11.2F, -5.8F, -8.9711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		// octagon_r1 to octagon_r9 all pivot at (8.2, -3.7, -7.3) and build one junction.
		// ModelPart turns a vertex about X first, then Y, then Z. The X angle therefore spins a
		// part about its own length, and Y and Z then aim that length. Here Z = -1.5708 (-π/2)
		// tips the local x axis vertical. The slabs, 8 long from local x -4 to 4, become a tube
		// reaching 4 units either way from the pivot, with faces 4 to 5 units out on four sides.
		bb_main.addOrReplaceChild("octagon_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -1.693F, 0.0F, -1.5708F));

		// These are the same four slabs with X = -0.9076, which is octagon_r1's -1.693 plus 0.7854
		// (π/4). They fill the four diagonal faces between r1's, and the pair closes an
		// eight-sided tube. The slab width 4.1421 (half-width 2.0711) equals 10 × tan(π/8) ≈ 10 ×
		// 0.41421, so at the outer radius 5 each edge meets its neighbour after the eighth turn.
		// Changing the width or the π/4 step opens gaps or overlaps.
		bb_main.addOrReplaceChild("octagon_r2", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -0.9076F, 0.0F, -1.5708F));

		// No spin and a yaw of 0.9076 about Y. This gives a horizontal tube through the pivot, 4
		// units each way, whose length lies 0.9076 radians from the model's x axis.
		bb_main.addOrReplaceChild("octagon_r3", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, 0.0F, 0.9076F, 0.0F));

		// This is the diagonal half of octagon_r3's tube: the yaw is identical and X = -0.7854, so
		// these slabs fill the faces between r3's.
		bb_main.addOrReplaceChild("octagon_r4", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -0.7854F, 0.9076F, 0.0F));

		// The angles (-3.1416, 0.6632, 3.1416) reduce to a plain yaw. Half turns about X and Z
		// together equal a half turn about Y, and wrapping the Y turn between them reverses it,
		// leaving π − 0.6632 ≈ 2.4784. That is 0.9076 + 1.5708, so this tube crosses octagon_r3's
		// at a right angle through the same pivot. The slab at local y 4 to 5 uses the mirrored
		// (51, 35) texture region.
		bb_main.addOrReplaceChild("octagon_r5", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -3.1416F, 0.6632F, 3.1416F));

		// Since 2.3562 = π − π/4, these angles give octagon_r5's 2.4784 yaw after a -π/4 spin
		// about the tube's own length, so r5 and r6 close the second horizontal tube. The two
		// extra 4 × 1.5 × 1 boxes sit at local z 5.25 to 6.25 and -6.25 to -5.25. That places them
		// a quarter unit outside the slabs' outer faces, as short bands on two opposite sides of
		// the tube's middle (x -2 to 2).
		bb_main.addOrReplaceChild("octagon_r6", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, 2.3562F, 0.6632F, -3.1416F));

		// octagon_r7 and octagon_r8 hold only 1 × 1.5 × 4 boxes at local x 5.25 to 6.25 and -6.25
		// to -5.25, which is 1.25 beyond where an 8-long centred tube ends. Their angles differ
		// only in the signs of X and Z, with Y staying 0.4504. Both box sets are also symmetric in
		// y, so r8's boxes are the reflection of r7's across the horizontal plane through the
		// pivot.
		bb_main.addOrReplaceChild("octagon_r7", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -2.6369F, 0.4504F, -2.2382F));

		// This is the reflected twin of octagon_r7. Its X and Z must stay the exact negatives of
		// r7's, or the two box sets stop matching across that plane.
		bb_main.addOrReplaceChild("octagon_r8", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, 2.6369F, 0.4504F, 2.2382F));

		// A single band at local z -6.25 to -5.25. Its angles (-2.3562, 0.6632, 3.1416) give
		// octagon_r5's 2.4784 yaw with a +π/4 spin, the opposite of octagon_r6's -π/4. The band
		// therefore sits on the same tube, along a diagonal that r6's bands do not use.
		bb_main.addOrReplaceChild("octagon_r9", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -2.3562F, 0.6632F, 3.1416F));

		// octagon_r10 to octagon_r18 repeat the junction layout at pivot (4.5, -4.5, -8.7), in a
		// different order. r10 and r18 (Z = -1.5708, X -0.6807 and -1.4661) form the vertical
		// tube. r17 and r16 form the horizontal tube at yaw 0.6807. r15 and r11 form the one at π
		// − 0.8901 ≈ 2.2515, again 1.5708 from the first.
		bb_main.addOrReplaceChild("octagon_r10", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -0.6807F, 0.0F, -1.5708F));

		// This is the spin partner of octagon_r15, since 2.3562 against -3.1416 is the same π/4
		// step. Besides its slabs it carries the two z bands, which turn with this part and so lie
		// on diagonals of the tube rather than in line with r15's slabs.
		bb_main.addOrReplaceChild("octagon_r11", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, 2.3562F, 0.8901F, -3.1416F));

		// A lone band reusing the 0.8901 yaw of octagon_r11 and octagon_r15 with the opposite
		// spin, as octagon_r9 does in the first junction.
		bb_main.addOrReplaceChild("octagon_r12", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -2.3562F, 0.8901F, 3.1416F));

		// With octagon_r14 this forms another reflected pair of end boxes: X and Z are negated
		// (±2.4238, ±2.1325) while Y stays 0.5818.
		bb_main.addOrReplaceChild("octagon_r13", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -2.4238F, 0.5818F, -2.1325F));

		bb_main.addOrReplaceChild("octagon_r14", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, 2.4238F, 0.5818F, 2.1325F));

		// Equivalent to a plain yaw of about 2.2515 (π − 0.8901). The slab at local y 4 to 5 takes
		// the mirrored (51, 35) texture, and mirror(false) right after keeps the following slabs
		// unmirrored.
		bb_main.addOrReplaceChild("octagon_r15", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -3.1416F, 0.8901F, 3.1416F));

		// Diagonal half, X = -0.7854, of the horizontal tube whose unspun half is octagon_r17 at
		// yaw 0.6807.
		bb_main.addOrReplaceChild("octagon_r16", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -0.7854F, 0.6807F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r17", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, 0.0F, 0.6807F, 0.0F));

		// Vertical partner of octagon_r10, because -1.4661 is -0.6807 − 0.7854, the π/4 step that
		// fills the other four faces.
		bb_main.addOrReplaceChild("octagon_r18", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -1.4661F, 0.0F, -1.5708F));

		// octagon_r19 to octagon_r27 form the junction at (-0.5, -3.4, 7.1). r19 and r20 (X
		// -1.0821 and -0.2967 under Z = -1.5708) make the vertical tube. r21 and r22 make the tube
		// at yaw 0.2967. r23 and r24 make the tube at π − 1.2741 ≈ 1.8675, which is 0.2967 +
		// 1.5708, so the two horizontal tubes cross square to each other.
		bb_main.addOrReplaceChild("octagon_r19", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -1.0821F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r20", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -0.2967F, 0.0F, -1.5708F));

		// Unspun half at yaw 0.2967. octagon_r22 spins the same slabs by -0.7854 to give the
		// diagonals.
		bb_main.addOrReplaceChild("octagon_r21", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, 0.0F, 0.2967F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r22", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -0.7854F, 0.2967F, 0.0F));

		// A plain yaw of about 1.8675 once the half turns on X and Z cancel into Y. Its local y 4
		// to 5 slab is the mirrored (51, 35) one.
		bb_main.addOrReplaceChild("octagon_r23", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -3.1416F, 1.2741F, 3.1416F));

		// The -π/4 spin partner of octagon_r23, plus the two z bands on that tube's diagonals.
		bb_main.addOrReplaceChild("octagon_r24", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, 2.3562F, 1.2741F, -3.1416F));

		// End boxes paired with octagon_r26: X and Z are negated (±1.9789, ±1.8552) around a
		// shared Y of 0.7426.
		bb_main.addOrReplaceChild("octagon_r25", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -1.9789F, 0.7426F, -1.8552F));

		bb_main.addOrReplaceChild("octagon_r26", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, 1.9789F, 0.7426F, 1.8552F));

		// A single band on the yaw-1.8675 tube, spun +π/4 where octagon_r24 is spun -π/4.
		bb_main.addOrReplaceChild("octagon_r27", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -2.3562F, 1.2741F, 3.1416F));

		// octagon_r28 to octagon_r36 make the junction at (-6.5, -4.7, 6.6), aiming their
		// horizontal tubes with single Y turns only. r28 and r36 (X 0.1047 and -0.6807, π/4 apart,
		// under Z = -1.5708) form the vertical tube. r33 and r29 lie at yaw 1.4661, and r35 and
		// r34 at yaw -0.1047. Since 1.4661 − (-0.1047) = 1.5708, those two tubes cross at a right
		// angle.
		bb_main.addOrReplaceChild("octagon_r28", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, 0.1047F, 0.0F, -1.5708F));

		// Six boxes: the spun (X = -0.7854) half of the yaw-1.4661 tube plus its two z bands.
		bb_main.addOrReplaceChild("octagon_r29", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, -0.7854F, 1.4661F, 0.0F));

		// A single band at local z -6.25 to -5.25 on the yaw-1.4661 tube. It is spun +0.7854 where
		// octagon_r29 is spun -0.7854, so it takes a different diagonal.
		bb_main.addOrReplaceChild("octagon_r30", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, 0.7854F, 1.4661F, 0.0F));

		// End-box pair with octagon_r32: X and Z are negated (±1.4232, ±1.4666) around a shared Y
		// of 0.7799.
		bb_main.addOrReplaceChild("octagon_r31", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, -1.4232F, 0.7799F, -1.4666F));

		bb_main.addOrReplaceChild("octagon_r32", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, 1.4232F, 0.7799F, 1.4666F));

		// Unspun half of the yaw-1.4661 tube. Its local y 4 to 5 slab is the mirrored (51, 35)
		// one.
		bb_main.addOrReplaceChild("octagon_r33", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, 0.0F, 1.4661F, 0.0F));

		// Spun half of the yaw -0.1047 tube. octagon_r35 supplies the unspun half at the same yaw.
		bb_main.addOrReplaceChild("octagon_r34", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, -0.7854F, -0.1047F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r35", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, 0.0F, -0.1047F, 0.0F));

		// Closes the vertical tube begun by octagon_r28, since -0.6807 = 0.1047 − 0.7854.
		bb_main.addOrReplaceChild("octagon_r36", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, -0.6807F, 0.0F, -1.5708F));

		// octagon_r37 to octagon_r45 reuse the nine rotation and box sets of octagon_r28 to
		// octagon_r36, in another order, at pivot (-6.4, -5.7, 3.3). The junction shape is copied
		// 0.1 along +x, 1 unit toward negative y and 3.3 along -z.
		bb_main.addOrReplaceChild("octagon_r37", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, -0.6807F, 0.0F, -1.5708F));

		// Vertical partner of octagon_r37 at X 0.1047, matching octagon_r28 in the copied
		// junction.
		bb_main.addOrReplaceChild("octagon_r38", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, 0.1047F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r39", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, 0.0F, -0.1047F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r40", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, -0.7854F, -0.1047F, 0.0F));

		// Unspun half of the copied yaw-1.4661 tube, carrying the mirrored (51, 35) slab at local
		// y 4 to 5 as octagon_r33 does.
		bb_main.addOrReplaceChild("octagon_r41", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, 0.0F, 1.4661F, 0.0F));

		// Spun half of that tube with its two z bands, the counterpart of octagon_r29.
		bb_main.addOrReplaceChild("octagon_r42", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, -0.7854F, 1.4661F, 0.0F));

		// With octagon_r44 this repeats the reflected end-box pair of octagon_r31 and octagon_r32,
		// with the box order swapped inside each part.
		bb_main.addOrReplaceChild("octagon_r43", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, -1.4232F, 0.7799F, -1.4666F));

		bb_main.addOrReplaceChild("octagon_r44", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, 1.4232F, 0.7799F, 1.4666F));

		// A single band, counterpart of octagon_r30, on the yaw-1.4661 tube with a +π/4 spin.
		bb_main.addOrReplaceChild("octagon_r45", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, 0.7854F, 1.4661F, 0.0F));

		// octagon_r46 to octagon_r54 pivot at (-5.9, -6.3, -0.3). The vertical tube comes from r46
		// and r54 (X 0.5411 and -0.2443, π/4 apart). The horizontal tubes sit at yaw 1.0297 (r51
		// with r47) and yaw -0.5411 (r53 with r52). Since 1.0297 + 0.5411 = 1.5708, they cross
		// square.
		bb_main.addOrReplaceChild("octagon_r46", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, 0.5411F, 0.0F, -1.5708F));

		// Spun half of the yaw-1.0297 tube with the two z bands at local z ±5.25 to 6.25.
		bb_main.addOrReplaceChild("octagon_r47", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, -0.7854F, 1.0297F, 0.0F));

		// A single band on the yaw-1.0297 tube, spun +π/4 against octagon_r47's -π/4.
		bb_main.addOrReplaceChild("octagon_r48", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, 0.7854F, 1.0297F, 0.0F));

		// End-box pair with octagon_r50: X and Z are negated (±0.8665, ±1.0952) with Y kept at
		// 0.6512.
		bb_main.addOrReplaceChild("octagon_r49", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, -0.8665F, 0.6512F, -1.0952F));

		bb_main.addOrReplaceChild("octagon_r50", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, 0.8665F, 0.6512F, 1.0952F));

		bb_main.addOrReplaceChild("octagon_r51", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, 0.0F, 1.0297F, 0.0F));

		// Spun half of the yaw -0.5411 tube; octagon_r53 is its unspun half.
		bb_main.addOrReplaceChild("octagon_r52", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, -0.7854F, -0.5411F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r53", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, 0.0F, -0.5411F, 0.0F));

		// Second half of the vertical tube, since -0.2443 = 0.5411 − 0.7854.
		bb_main.addOrReplaceChild("octagon_r54", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, -0.2443F, 0.0F, -1.5708F));

		// octagon_r55 to octagon_r63 copy the nine rotation and box sets of octagon_r46 to
		// octagon_r54 at pivot (-2.0, -6.8, -6.2). That is 3.9 along +x, 0.5 toward negative y and
		// 5.9 along -z from them.
		bb_main.addOrReplaceChild("octagon_r55", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, -0.2443F, 0.0F, -1.5708F));

		// Vertical partner of octagon_r55 at X 0.5411, the same pair of spins as octagon_r46 and
		// octagon_r54.
		bb_main.addOrReplaceChild("octagon_r56", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, 0.5411F, 0.0F, -1.5708F));

		// Unspun half of the copied yaw -0.5411 tube; octagon_r58 adds the -π/4 spin.
		bb_main.addOrReplaceChild("octagon_r57", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, 0.0F, -0.5411F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r58", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, -0.7854F, -0.5411F, 0.0F));

		// Unspun half of the copied yaw-1.0297 tube, with the mirrored (51, 35) slab at local y 4
		// to 5.
		bb_main.addOrReplaceChild("octagon_r59", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, 0.0F, 1.0297F, 0.0F));

		// Spun half of that tube plus its two z bands, matching octagon_r47.
		bb_main.addOrReplaceChild("octagon_r60", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, -0.7854F, 1.0297F, 0.0F));

		// Reflected end-box pair with octagon_r62, the same angles as octagon_r49 and octagon_r50.
		bb_main.addOrReplaceChild("octagon_r61", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, -0.8665F, 0.6512F, -1.0952F));

		bb_main.addOrReplaceChild("octagon_r62", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, 0.8665F, 0.6512F, 1.0952F));

		// A single band matching octagon_r48, spun +π/4 on the yaw-1.0297 tube.
		bb_main.addOrReplaceChild("octagon_r63", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, 0.7854F, 1.0297F, 0.0F));

		// A single band at local z 5.25 to 6.25. It uses the angles (0.7854, 1.309, 0) that
		// octagon_r66 also uses, but is pivoted at (-3.2, -6.8, -6.2). That is 1.2 along -x from
		// the octagon_r55 junction and not at the octagon_r65 junction's (-3.2, -7.6, -9.9).
		bb_main.addOrReplaceChild("octagon_r64", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -6.8F, -6.2F, 0.7854F, 1.309F, 0.0F));

		// octagon_r65 to octagon_r73 pivot at (-3.2, -7.6, -9.9). r65 and r73 (X 0.2618 and
		// -0.5236) form the vertical tube. r70 with r67 form the tube at yaw 1.309, and r72 with
		// r71 the tube at yaw -0.2618. Since 1.309 + 0.2618 = 1.5708, the two horizontal tubes
		// cross square.
		bb_main.addOrReplaceChild("octagon_r65", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, 0.2618F, 0.0F, -1.5708F));

		// Two bands on the yaw-1.309 tube, spun +π/4 against octagon_r67's -π/4.
		bb_main.addOrReplaceChild("octagon_r66", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, 0.7854F, 1.309F, 0.0F));

		// Spun half of the yaw-1.309 tube together with its own two z bands.
		bb_main.addOrReplaceChild("octagon_r67", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, -0.7854F, 1.309F, 0.0F));

		// Reflected end-box pair with octagon_r69: X and Z are negated (±1.2086, ±1.3175) around Y
		// 0.7519.
		bb_main.addOrReplaceChild("octagon_r68", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, -1.2086F, 0.7519F, -1.3175F));

		bb_main.addOrReplaceChild("octagon_r69", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, 1.2086F, 0.7519F, 1.3175F));

		// Unspun half of the yaw-1.309 tube; its local y 4 to 5 slab is the mirrored (51, 35) one.
		bb_main.addOrReplaceChild("octagon_r70", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, 0.0F, 1.309F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r71", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, -0.7854F, -0.2618F, 0.0F));

		// Unspun half of the yaw -0.2618 tube whose spun half is octagon_r71.
		bb_main.addOrReplaceChild("octagon_r72", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, 0.0F, -0.2618F, 0.0F));

		// Closes the vertical tube, since -0.5236 = 0.2618 − 0.7854.
		bb_main.addOrReplaceChild("octagon_r73", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, -0.5236F, 0.0F, -1.5708F));

		// octagon_r74 to octagon_r82 pivot at (-6.9, -8.5, -6.0). The vertical tube comes from r74
		// and r75 (X 0.0349 and 0.8203, π/4 apart). The horizontal tubes sit at yaw -0.8203 (r76,
		// r77) and 0.7505 (r78, r79). Since 0.7505 + 0.8203 = 1.5708, they cross at a right angle.
		bb_main.addOrReplaceChild("octagon_r74", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.0349F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r75", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.8203F, 0.0F, -1.5708F));

		// Unspun half of the yaw -0.8203 tube; octagon_r77 adds the -π/4 spin.
		bb_main.addOrReplaceChild("octagon_r76", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.0F, -0.8203F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r77", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, -0.7854F, -0.8203F, 0.0F));

		// Unspun half of the yaw-0.7505 tube, with the mirrored (51, 35) slab at local y 4 to 5.
		bb_main.addOrReplaceChild("octagon_r78", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.0F, 0.7505F, 0.0F));

		// Spun half of the yaw-0.7505 tube, plus its two z bands.
		bb_main.addOrReplaceChild("octagon_r79", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, -0.7854F, 0.7505F, 0.0F));

		// Reflected end-box pair with octagon_r81: X and Z are negated (±0.5829, ±0.9393) around Y
		// 0.5032.
		bb_main.addOrReplaceChild("octagon_r80", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, -0.5829F, 0.5032F, -0.9393F));

		bb_main.addOrReplaceChild("octagon_r81", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.5829F, 0.5032F, 0.9393F));

		// Two bands on the yaw-0.7505 tube with a +π/4 spin, the other diagonal from octagon_r79's
		// bands.
		bb_main.addOrReplaceChild("octagon_r82", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.7854F, 0.7505F, 0.0F));

		// octagon_r83 to octagon_r91 copy the rotation and box sets of octagon_r74 to octagon_r82
		// at (-10.5, -9.1, -4.2). That is 3.6 along -x, 0.6 toward negative y and 1.8 along +z.
		bb_main.addOrReplaceChild("octagon_r83", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, 0.8203F, 0.0F, -1.5708F));

		// Counterpart of octagon_r82: two bands with a +π/4 spin on the copied yaw-0.7505 tube.
		bb_main.addOrReplaceChild("octagon_r84", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, 0.7854F, 0.7505F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r85", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, -0.7854F, 0.7505F, 0.0F));

		// Reflected end-box pair with octagon_r87, repeating the angles of octagon_r80 and
		// octagon_r81.
		bb_main.addOrReplaceChild("octagon_r86", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, -0.5829F, 0.5032F, -0.9393F));

		bb_main.addOrReplaceChild("octagon_r87", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, 0.5829F, 0.5032F, 0.9393F));

		bb_main.addOrReplaceChild("octagon_r88", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, 0.0F, 0.7505F, 0.0F));

		// Spun half of the copied yaw -0.8203 tube; octagon_r90 is its unspun half.
		bb_main.addOrReplaceChild("octagon_r89", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, -0.7854F, -0.8203F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r90", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, 0.0F, -0.8203F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r91", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, 0.0349F, 0.0F, -1.5708F));

		// octagon_r92 to octagon_r100 pivot at (-9.2, -10.8, -12.0). The vertical tube comes from
		// r92 and r93 (X -0.384 and 0.4014, which add to 0.0174 and differ by 0.7854). The
		// horizontal tubes sit at yaw -0.4014 (r94, r95) and 1.1694 (r96, r97), 1.5708 apart.
		bb_main.addOrReplaceChild("octagon_r92", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, -0.384F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r93", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, 0.4014F, 0.0F, -1.5708F));

		// Unspun half of the yaw -0.4014 tube; octagon_r95 spins the same slabs by -π/4.
		bb_main.addOrReplaceChild("octagon_r94", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, 0.0F, -0.4014F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r95", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, -0.7854F, -0.4014F, 0.0F));

		// Unspun half of the yaw-1.1694 tube, with the mirrored (51, 35) slab at local y 4 to 5.
		bb_main.addOrReplaceChild("octagon_r96", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, 0.0F, 1.1694F, 0.0F));

		// Spun half of the yaw-1.1694 tube plus its two z bands.
		bb_main.addOrReplaceChild("octagon_r97", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, -0.7854F, 1.1694F, 0.0F));

		// Reflected end-box pair with octagon_r99: X and Z are negated (±1.0302, ±1.1983) around Y
		// 0.7088.
		bb_main.addOrReplaceChild("octagon_r98", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, -1.0302F, 0.7088F, -1.1983F));

		bb_main.addOrReplaceChild("octagon_r99", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, 1.0302F, 0.7088F, 1.1983F));

		// Two bands with a +π/4 spin on the yaw-1.1694 tube.
		bb_main.addOrReplaceChild("octagon_r100", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, 0.7854F, 1.1694F, 0.0F));

		// octagon_r101 to octagon_r109 copy the rotation and box sets of octagon_r92 to
		// octagon_r100 at (0.1, -4.8, 5.0). That is 9.3 along +x, 6.0 toward positive y and 17
		// along +z.
		bb_main.addOrReplaceChild("octagon_r101", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, 0.4014F, 0.0F, -1.5708F));

		// Counterpart of octagon_r100: two bands on the copied yaw-1.1694 tube.
		bb_main.addOrReplaceChild("octagon_r102", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, 0.7854F, 1.1694F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r103", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, -0.7854F, 1.1694F, 0.0F));

		// Reflected end-box pair with octagon_r105, repeating the angles of octagon_r98 and
		// octagon_r99.
		bb_main.addOrReplaceChild("octagon_r104", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, -1.0302F, 0.7088F, -1.1983F));

		bb_main.addOrReplaceChild("octagon_r105", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, 1.0302F, 0.7088F, 1.1983F));

		// Unspun half of the copied yaw-1.1694 tube, with its mirrored (51, 35) slab.
		bb_main.addOrReplaceChild("octagon_r106", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, 0.0F, 1.1694F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r107", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, -0.7854F, -0.4014F, 0.0F));

		// Unspun half of the copied yaw -0.4014 tube; octagon_r107 is its spun half.
		bb_main.addOrReplaceChild("octagon_r108", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, 0.0F, -0.4014F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r109", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, -0.384F, 0.0F, -1.5708F));

		// octagon_r110 to octagon_r118 pivot at (0.1, -4.5, 0.2). The vertical tube comes from
		// r110 and r111 (X 0.1571 and 0.9425, π/4 apart). The horizontal tubes sit at yaw -0.9425
		// (r112, r113) and 0.6283 (r114, r115). Since 0.6283 + 0.9425 = 1.5708, they cross square.
		bb_main.addOrReplaceChild("octagon_r110", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.1571F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r111", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.9425F, 0.0F, -1.5708F));

		// Unspun half of the yaw -0.9425 tube; octagon_r113 adds the -π/4 spin.
		bb_main.addOrReplaceChild("octagon_r112", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.0F, -0.9425F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r113", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, -0.7854F, -0.9425F, 0.0F));

		// Unspun half of the yaw-0.6283 tube, with the mirrored (51, 35) slab at local y 4 to 5.
		bb_main.addOrReplaceChild("octagon_r114", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.0F, 0.6283F, 0.0F));

		// Spun half of the yaw-0.6283 tube plus its two z bands.
		bb_main.addOrReplaceChild("octagon_r115", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, -0.7854F, 0.6283F, 0.0F));

		// Reflected end-box pair with octagon_r117: X and Z are negated (±0.4746, ±0.8906) around
		// Y 0.4286.
		bb_main.addOrReplaceChild("octagon_r116", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, -0.4746F, 0.4286F, -0.8906F));

		bb_main.addOrReplaceChild("octagon_r117", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.4746F, 0.4286F, 0.8906F));

		// Two bands with a +π/4 spin on the yaw-0.6283 tube.
		bb_main.addOrReplaceChild("octagon_r118", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.7854F, 0.6283F, 0.0F));

		// octagon_r119 to octagon_r127 pivot at (5.1, -3.9, -3.0). The vertical tube comes from
		// r119 and r127 (X 1.2392 and 0.4538, π/4 apart). The horizontal tubes sit at yaw 0.3316
		// (r124 with r121) and -1.2392 (r126 with r125). Since 0.3316 + 1.2392 = 1.5708, they
		// cross square.
		bb_main.addOrReplaceChild("octagon_r119", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 1.2392F, 0.0F, -1.5708F));

		// Two bands with a +π/4 spin on the yaw-0.3316 tube.
		bb_main.addOrReplaceChild("octagon_r120", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 0.7854F, 0.3316F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r121", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, -0.7854F, 0.3316F, 0.0F));

		// Reflected end-box pair with octagon_r123: X and Z are negated (±0.2388, ±0.8134) around
		// Y 0.2323.
		bb_main.addOrReplaceChild("octagon_r122", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, -0.2388F, 0.2323F, -0.8134F));

		bb_main.addOrReplaceChild("octagon_r123", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 0.2388F, 0.2323F, 0.8134F));

		// Unspun half of the yaw-0.3316 tube, with the mirrored (51, 35) slab at local y 4 to 5.
		bb_main.addOrReplaceChild("octagon_r124", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 0.0F, 0.3316F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r125", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, -0.7854F, -1.2392F, 0.0F));

		// Unspun half of the yaw -1.2392 tube; octagon_r125 is its spun half.
		bb_main.addOrReplaceChild("octagon_r126", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 0.0F, -1.2392F, 0.0F));

		// Closes the vertical tube, since 0.4538 = 1.2392 − 0.7854.
		bb_main.addOrReplaceChild("octagon_r127", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 0.4538F, 0.0F, -1.5708F));

		// octagon_r128 to octagon_r136 pivot at (5.1, -2.3, 1.3). The vertical tube is r128 and
		// r129 (X 0.9076 and 1.693). One horizontal tube sits at yaw -0.1222 (r132 with r133). The
		// other, r130 and r131, is written with half turns: Y -1.4486 under the π turns on X and Z
		// becomes a yaw of π + 1.4486. That wraps to about -1.693, exactly 1.5708 below -0.1222.
		bb_main.addOrReplaceChild("octagon_r128", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 0.9076F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r129", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 1.693F, 0.0F, -1.5708F));

		// The half turns on X and Z cancel into a yaw of π + 1.4486. With no added spin, this is
		// the unspun half of that tube.
		bb_main.addOrReplaceChild("octagon_r130", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, -3.1416F, -1.4486F, 3.1416F));

		// X 2.3562 with Z -3.1416 is the same yaw after a -π/4 spin, so this fills octagon_r130's
		// diagonals.
		bb_main.addOrReplaceChild("octagon_r131", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 2.3562F, -1.4486F, -3.1416F));

		// Unspun half of the yaw -0.1222 tube, with the mirrored (51, 35) slab at local y 4 to 5.
		bb_main.addOrReplaceChild("octagon_r132", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 0.0F, -0.1222F, 0.0F));

		// Spun half of the yaw -0.1222 tube plus its two z bands.
		bb_main.addOrReplaceChild("octagon_r133", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, -0.7854F, -0.1222F, 0.0F));

		// Reflected end-box pair with octagon_r135. Here X flips between 0.0866 and -0.0866 and Z
		// between -0.7891 and 0.7891, while Y stays -0.0863.
		bb_main.addOrReplaceChild("octagon_r134", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 0.0866F, -0.0863F, -0.7891F));

		bb_main.addOrReplaceChild("octagon_r135", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, -0.0866F, -0.0863F, 0.7891F));

		// Two bands with a +π/4 spin on the yaw -0.1222 tube.
		bb_main.addOrReplaceChild("octagon_r136", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 0.7854F, -0.1222F, 0.0F));

		// octagon_r137 to octagon_r145 pivot at (4.9, -2.1, 5.3). The vertical tube is r137 and
		// r145 (X 1.1868 and 0.4014). The horizontal tubes sit at yaw 0.384 (r142 with r139) and
		// -1.1868 (r144 with r143). Since 0.384 + 1.1868 = 1.5708, they cross square.
		bb_main.addOrReplaceChild("octagon_r137", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 1.1868F, 0.0F, -1.5708F));

		// Two bands with a +π/4 spin on the yaw-0.384 tube.
		bb_main.addOrReplaceChild("octagon_r138", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 0.7854F, 0.384F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r139", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, -0.7854F, 0.384F, 0.0F));

		// Reflected end-box pair with octagon_r141: X and Z are negated (±0.2783, ±0.8232) around
		// Y 0.2681.
		bb_main.addOrReplaceChild("octagon_r140", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, -0.2783F, 0.2681F, -0.8232F));

		bb_main.addOrReplaceChild("octagon_r141", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 0.2783F, 0.2681F, 0.8232F));

		// Unspun half of the yaw-0.384 tube, with the mirrored (51, 35) slab at local y 4 to 5.
		bb_main.addOrReplaceChild("octagon_r142", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 0.0F, 0.384F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r143", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, -0.7854F, -1.1868F, 0.0F));

		// Unspun half of the yaw -1.1868 tube; octagon_r143 adds the -π/4 spin.
		bb_main.addOrReplaceChild("octagon_r144", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 0.0F, -1.1868F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r145", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 0.4014F, 0.0F, -1.5708F));

		// octagon_r146 to octagon_r154 copy the rotation and box sets of octagon_r137 to
		// octagon_r145 at (6.6, -1.8, 3.5). That is 1.7 along +x, 0.3 toward positive y and 1.8
		// along -z.
		bb_main.addOrReplaceChild("octagon_r146", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, 0.4014F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r147", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, 1.1868F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r148", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, 0.0F, -1.1868F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r149", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, -0.7854F, -1.1868F, 0.0F));

		// Unspun half of the copied yaw-0.384 tube, carrying its mirrored (51, 35) slab.
		bb_main.addOrReplaceChild("octagon_r150", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, 0.0F, 0.384F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r151", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, -0.7854F, 0.384F, 0.0F));

		// Reflected end-box pair with octagon_r153, the same angles as octagon_r140 and
		// octagon_r141.
		bb_main.addOrReplaceChild("octagon_r152", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, -0.2783F, 0.2681F, -0.8232F));

		bb_main.addOrReplaceChild("octagon_r153", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, 0.2783F, 0.2681F, 0.8232F));

		bb_main.addOrReplaceChild("octagon_r154", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, 0.7854F, 0.384F, 0.0F));

		// octagon_r155 to octagon_r163 pivot at (0, 2.7, -6.9), at positive y, 2.9 beyond the base
		// plane at -0.2. The vertical tube is r155 and r163 (X 1.85 and 1.0647). One tube sits at
		// yaw -0.2793 (r160 with r157). The other is the half-turn pair r162 and r161 with Y
		// -1.2915, which becomes yaw π + 1.2915 ≈ -1.8501, 1.5708 below -0.2793.
		bb_main.addOrReplaceChild("octagon_r155", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 1.85F, 0.0F, -1.5708F));

		// Two bands with a +π/4 spin on the yaw -0.2793 tube.
		bb_main.addOrReplaceChild("octagon_r156", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 0.7854F, -0.2793F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r157", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, -0.7854F, -0.2793F, 0.0F));

		// Reflected end-box pair with octagon_r159. X flips between 0.2 and -0.2 and Z between
		// -0.8051 and 0.8051, while Y stays -0.1962.
		bb_main.addOrReplaceChild("octagon_r158", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 0.2F, -0.1962F, -0.8051F));

		bb_main.addOrReplaceChild("octagon_r159", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, -0.2F, -0.1962F, 0.8051F));

		bb_main.addOrReplaceChild("octagon_r160", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror().addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 0.0F, -0.2793F, 0.0F));

		// X 2.3562 with Z 3.1416 gives yaw π + 1.2915 after a -π/4 spin, filling octagon_r162's
		// diagonals.
		bb_main.addOrReplaceChild("octagon_r161", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 2.3562F, -1.2915F, 3.1416F));

		// The half turns on X and Z reduce this to the plain yaw π + 1.2915, the unspun half of
		// that tube.
		bb_main.addOrReplaceChild("octagon_r162", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, -3.1416F, -1.2915F, 3.1416F));

		// Closes the vertical tube, since 1.0647 = 1.85 − 0.7854.
		bb_main.addOrReplaceChild("octagon_r163", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 1.0647F, 0.0F, -1.5708F));

		// From here to octagon_r203 the junctions use only quarter and eighth turns. At (-7.2,
		// -0.8, -6.9), r164 and r165 (X π/4 and π/2 under Z = -π/2) form a vertical tube, and r166
		// and r167 form a tube along z. octagon_r168 together with bb_main's fifth ring forms the
		// tube along x, so three tubes meet on the three model axes.
		bb_main.addOrReplaceChild("octagon_r164", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -6.9F, 0.7854F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r165", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -6.9F, 1.5708F, 0.0F, -1.5708F));

		// Y = -1.5708 carries the local x axis onto z. These slabs therefore run from z -10.9 to
		// -2.9 around the line x -7.2, y -0.8.
		bb_main.addOrReplaceChild("octagon_r166", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -6.9F, 0.0F, -1.5708F, 0.0F));

		// Z is applied last, after the quarter turn about Y has laid the tube along z. The -0.7854
		// here therefore spins the tube about its own length and fills octagon_r166's diagonals,
		// the job an X angle does for unturned tubes.
		bb_main.addOrReplaceChild("octagon_r167", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -6.9F, 0.0F, -1.5708F, -0.7854F));

		// Slabs from local x -8 to 0 about pivot x -3.2 cover -11.2 to -3.2, the span of bb_main's
		// fifth ring, whose centre line (y -0.8, z -6.9) this pivot shares. The -0.7854 spin makes
		// them that ring's diagonal faces. The two bands at local x -6 to -2 land at -9.2 to -5.2,
		// centred on -7.2.
		bb_main.addOrReplaceChild("octagon_r168", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -0.8F, -6.9F, -0.7854F, 0.0F, 0.0F));

		// The pivot (-7.2, -0.8, -12.9) keeps the z tube's x and y. Boxes at local z 4 to 8 then
		// reach -8.9 to -4.9, centred on the junction's -6.9. Their local x of ±5.25 to 6.25 is
		// tilted ±0.7854 about z by this part and octagon_r170, putting the bands on the z tube's
		// diagonals.
		bb_main.addOrReplaceChild("octagon_r169", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -12.9F, 0.0F, 0.0F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r170", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -12.9F, 0.0F, 0.0F, 0.7854F));

		// Bands for the x tube: local x -8 to -4 from pivot -1.2 gives -9.2 to -5.2, centred on
		// -7.2 like octagon_r168's. These are spun +0.7854 instead of -0.7854.
		bb_main.addOrReplaceChild("octagon_r171", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.2F, -0.8F, -6.9F, 0.7854F, 0.0F, 0.0F));

		// The junction at (-4.8, 0.4, -3.2) is built the same way. The vertical tube is
		// octagon_r172 and octagon_r179 (X π/2 and π/4 under Z = -π/2). The z tube is octagon_r178
		// and octagon_r177. The x tube is made of bb_main's fourth ring plus octagon_r174.
		bb_main.addOrReplaceChild("octagon_r172", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -3.2F, 1.5708F, 0.0F, -1.5708F));

		// Bands at local x -8 to -4 about pivot x 1.2 land at -6.8 to -2.8, centred on the
		// junction's -4.8.
		bb_main.addOrReplaceChild("octagon_r173", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.2F, 0.4F, -3.2F, 0.7854F, 0.0F, 0.0F));

		// Slabs from local x -10 to -2 about pivot x 1.2 span -8.8 to -0.8. This matches bb_main's
		// fourth ring, whose centre line (y 0.4, z -3.2) this pivot shares, and the -π/4 spin
		// supplies that ring's diagonals. The bands at local x -8 to -4 cover -6.8 to -2.8.
		bb_main.addOrReplaceChild("octagon_r174", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.2F, 0.4F, -3.2F, -0.7854F, 0.0F, 0.0F));

		// Local z 4 to 8 about pivot -9.2 reaches -5.2 to -1.2, centred on the junction's -3.2.
		// octagon_r176 tilts the same boxes the other way about z.
		bb_main.addOrReplaceChild("octagon_r175", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -9.2F, 0.0F, 0.0F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r176", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -9.2F, 0.0F, 0.0F, 0.7854F));

		bb_main.addOrReplaceChild("octagon_r177", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -3.2F, 0.0F, -1.5708F, -0.7854F));

		// Unspun half of the z tube, which spans z -7.2 to 0.8 around x -4.8, y 0.4.
		bb_main.addOrReplaceChild("octagon_r178", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -3.2F, 0.0F, -1.5708F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r179", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -3.2F, 0.7854F, 0.0F, -1.5708F));

		// The junction at (-8, 1.2, -1) follows the same pattern. octagon_r180 and octagon_r181
		// form the vertical tube, and octagon_r182 and octagon_r183 form the z tube from z -5 to
		// 3. The x tube is made of bb_main's third ring with octagon_r184.
		bb_main.addOrReplaceChild("octagon_r180", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 1.2F, -1.0F, 0.7854F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r181", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 1.2F, -1.0F, 1.5708F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r182", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 1.2F, -1.0F, 0.0F, -1.5708F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r183", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 1.2F, -1.0F, 0.0F, -1.5708F, -0.7854F));

		// Slabs from local x -8 to 0 about pivot x -4 cover -12 to -4, the third ring's span,
		// around its centre line (y 1.2, z -1). The bands at -6 to -2 land at -10 to -6, centred
		// on the junction's -8.
		bb_main.addOrReplaceChild("octagon_r184", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 1.2F, -1.0F, -0.7854F, 0.0F, 0.0F));

		// Local z 4 to 8 about pivot -7 reaches -3 to 1, centred on the junction's -1. The ±0.7854
		// tilts here and in octagon_r186 put the bands on the z tube's diagonals.
		bb_main.addOrReplaceChild("octagon_r185", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 1.2F, -7.0F, 0.0F, 0.0F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r186", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 1.2F, -7.0F, 0.0F, 0.0F, 0.7854F));

		// Local x -8 to -4 about pivot -2 lands at -10 to -6, centred on -8, with a +π/4 spin
		// against octagon_r184's -π/4.
		bb_main.addOrReplaceChild("octagon_r187", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, 1.2F, -1.0F, 0.7854F, 0.0F, 0.0F));

		// The junction at (-4, -0.2, -5) sits at the base plane's y. The vertical tube is
		// octagon_r188 and octagon_r195, and the z tube octagon_r194 and octagon_r193, from z -9
		// to -1. The x tube is bb_main's second ring with octagon_r190.
		bb_main.addOrReplaceChild("octagon_r188", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -0.2F, -5.0F, 1.5708F, 0.0F, -1.5708F));

		// Bands at local x -8 to -4 about pivot x 2 land at -6 to -2, centred on the junction's
		// -4.
		bb_main.addOrReplaceChild("octagon_r189", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -0.2F, -5.0F, 0.7854F, 0.0F, 0.0F));

		// Slabs from local x -10 to -2 about pivot x 2 span -8 to 0, the second ring's span,
		// around its centre line (y -0.2, z -5). The -π/4 spin fills that ring's diagonals.
		bb_main.addOrReplaceChild("octagon_r190", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -0.2F, -5.0F, -0.7854F, 0.0F, 0.0F));

		// Local z 4 to 8 about pivot -11 reaches -7 to -3, centred on the junction's -5.
		bb_main.addOrReplaceChild("octagon_r191", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -0.2F, -11.0F, 0.0F, 0.0F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r192", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -0.2F, -11.0F, 0.0F, 0.0F, 0.7854F));

		bb_main.addOrReplaceChild("octagon_r193", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -0.2F, -5.0F, 0.0F, -1.5708F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r194", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -0.2F, -5.0F, 0.0F, -1.5708F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r195", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -0.2F, -5.0F, 0.7854F, 0.0F, -1.5708F));

		// cube_r1 to cube_r20 and cube_r36 to cube_r45 all pivot at (0.1805, -1.1217, 0) and hold
		// only zero-width planes, 2 high and 16 long, textured from (0, 14). Their box coordinates
		// come in threes. Each set in cube_r1 to cube_r10 recurs in cube_r11 to cube_r20 and again
		// in cube_r36 to cube_r45, each copy under its own rotation. cube_r45 writes 2.8571 for
		// 2.857, and cube_r37 writes -1.8796 for -1.8797.
		bb_main.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 14).addBox(2.857F, -1.2022F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, 1.5272F, 1.5708F));

		// (-1.5708, 1.1345, -1.5708) equals a roll of 1.1345 − π/2 ≈ -0.4363 about z, followed by
		// a quarter turn about the vertical axis through the pivot. cube_r12's angles give the
		// same roll followed by a half turn, and cube_r41's give it followed by the opposite
		// quarter turn. The roll -0.4363 is also the lean of the upright planes cube_r27, cube_r32
		// and cube_r34.
		bb_main.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 14).addBox(-6.8972F, -4.1993F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-5.0846F, -3.354F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(0.3532F, -0.8183F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.1345F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 14).addBox(-6.0627F, -3.5136F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.1781F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 14).addBox(-4.2766F, -2.1917F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(1.519F, -0.6388F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.309F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 14).addBox(-3.1776F, -2.9315F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.0036F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 14).addBox(-2.3642F, -1.8797F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(5.1533F, 0.8565F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.2217F, -1.5708F));

		// Unrotated, this box would sit at x -1.0 from y -2.2 to -0.2 in bb_main space, exactly
		// where bb_main's own upright plane is. This quarter turn, cube_r17's half turn and
		// cube_r42's opposite quarter turn place 16-long copies 1.1805 from the vertical axis
		// through the pivot on the other three sides.
		bb_main.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(0, 14).addBox(-1.1805F, -1.0783F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 0.0F, 1.5708F, 0.0F));

		bb_main.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 14).addBox(-0.4493F, -1.1752F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(3.3656F, 0.0276F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.2654F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(0, 14).addBox(4.7209F, -0.6618F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.4835F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 14).addBox(6.4584F, 0.3759F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(7.4347F, 0.5923F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.3526F, -1.5708F));

		// (-3.1416, 0, 3.098) works out to a roll of π − 3.098 ≈ 0.0436 followed by a half turn
		// about the vertical axis. 0.0436 is the lean also given to cube_r35.
		bb_main.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(0, 14).addBox(2.857F, -1.2022F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, 3.098F));

		// Same boxes as cube_r2. Here -2.7053 gives a roll of π − 2.7053 wrapped to -0.4363,
		// followed by a half turn about the vertical axis.
		bb_main.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(0, 14).addBox(-6.8972F, -4.1993F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-5.0846F, -3.354F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(0.3532F, -0.8183F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, -2.7053F));

		bb_main.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(0, 14).addBox(-6.0627F, -3.5136F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, -2.7489F));

		bb_main.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(0, 14).addBox(-4.2766F, -2.1917F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(1.519F, -0.6388F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 3.1416F, 0.0F, -2.8798F));

		bb_main.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(0, 14).addBox(-3.1776F, -2.9315F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, -2.5744F));

		bb_main.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(0, 14).addBox(-2.3642F, -1.8797F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(5.1533F, 0.8565F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, -2.7925F));

		// (-3.1416, 0, 3.1416) leaves no roll, since π − π = 0. It is a plain half turn about y,
		// putting the box 1.1805 on the +x side of the pivot.
		bb_main.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(0, 14).addBox(-1.1805F, -1.0783F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, 3.1416F));

		bb_main.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(0, 14).addBox(-0.4493F, -1.1752F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(3.3656F, 0.0276F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 3.1416F, 0.0F, -2.8362F));

		bb_main.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(0, 14).addBox(4.7209F, -0.6618F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 3.1416F, 0.0F, -3.0543F));

		bb_main.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(0, 14).addBox(6.4584F, 0.3759F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(7.4347F, 0.5923F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, -2.9234F));

		// cube_r21 to cube_r35 each hold one 2-high, 16-long plane whose bottom edge sits at pivot
		// y -0.2, the base plane's height. The pivots fall on every whole x from 8 down to -7
		// except -1, which bb_main's own plane covers; cube_r35 takes x 3 and is listed last. Each
		// plane leans by its Z angle. Here -0.2182 moves the top edge 2 × sin 0.2182 ≈ 0.43 toward
		// -x and leaves it 2 × cos 0.2182 ≈ 1.95 above the base.
		bb_main.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.2182F));

		bb_main.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(7.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.2182F));

		bb_main.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.3491F));

		bb_main.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.0873F));

		bb_main.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.3054F));

		bb_main.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.2618F));

		bb_main.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.4363F));

		bb_main.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.3054F));

		bb_main.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.3491F));

		// The steepest lean of this set. -0.5672 puts the top edge about 1.07 toward -x and only
		// about 1.69 above the base (2 × sin 0.5672 and 2 × cos 0.5672).
		bb_main.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.5672F));

		bb_main.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.2618F));

		bb_main.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.4363F));

		bb_main.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.3927F));

		bb_main.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.4363F));

		// The only positive lean among these planes. 0.0436 tips the top edge about 0.09 toward
		// +x.
		bb_main.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0F, -0.2F, 0.0F, 0.0F, 0.0F, 0.0436F));

		// cube_r36 to cube_r45 repeat the box sets of cube_r1 to cube_r10. For cube_r36 to
		// cube_r44, the form (1.5708, -θ, -1.5708) reduces to the roll θ − π/2 followed by a
		// quarter turn about y in the opposite sense to cube_r2's. cube_r42 writes the zero-roll
		// case directly as (0, -1.5708, 0).
		bb_main.addOrReplaceChild("cube_r36", CubeListBuilder.create().texOffs(0, 14).addBox(7.4347F, 0.5923F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(6.4584F, 0.3759F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, -1.3526F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r37", CubeListBuilder.create().texOffs(0, 14).addBox(5.1533F, 0.8565F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-2.3642F, -1.8796F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, -1.2217F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r38", CubeListBuilder.create().texOffs(0, 14).addBox(4.7209F, -0.6618F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, -1.4835F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r39", CubeListBuilder.create().texOffs(0, 14).addBox(3.3656F, 0.0276F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-0.4493F, -1.1752F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, -1.2654F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r40", CubeListBuilder.create().texOffs(0, 14).addBox(1.519F, -0.6388F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-4.2766F, -2.1917F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, -1.309F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r41", CubeListBuilder.create().texOffs(0, 14).addBox(0.3532F, -0.8183F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-5.0846F, -3.354F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-6.8972F, -4.1993F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, -1.1345F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(0, 14).addBox(-1.1805F, -1.0783F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 0.0F, -1.5708F, 0.0F));

		bb_main.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(0, 14).addBox(-3.1776F, -2.9315F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, -1.0036F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(0, 14).addBox(-6.0627F, -3.5136F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, -1.1781F, -1.5708F));

		// Shares cube_r1's and cube_r11's box, written 2.8571, under (-1.5708, -1.5272, 1.5708).
		// This sign pattern differs from cube_r36 to cube_r44.
		bb_main.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(0, 14).addBox(2.8571F, -1.2022F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, -1.5272F, 1.5708F));

		// Bands for bb_main's first ring: local x -8 to -4 about pivot x 2 lands at -6 to -2,
		// centred on -4, around the ring's centre line (y 3.8, z 0).
		bb_main.addOrReplaceChild("octagon_r196", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 3.8F, 0.0F, 0.7854F, 0.0F, 0.0F));

		// Slabs from local x -10 to -2 about pivot x 2 span -8 to 0, the first ring's span. Spun
		// -π/4 about that ring's centre line (y 3.8, z 0), they add its four diagonal faces. The
		// first ring's square faces are the boxes right after the base plane in bb_main.
		bb_main.addOrReplaceChild("octagon_r197", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 3.8F, 0.0F, -0.7854F, 0.0F, 0.0F));

		// Local z 4 to 8 about pivot -6 reaches -2 to 2, centred on z 0. The pivot's x and y of -4
		// and 3.8 match the junction at (-4, 3.8, 0).
		bb_main.addOrReplaceChild("octagon_r198", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, -6.0F, 0.0F, 0.0F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r199", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, -6.0F, 0.0F, 0.0F, 0.7854F));

		// The junction at (-4, 3.8, 0) has three tubes. octagon_r201 and octagon_r200 make a tube
		// along z from -4 to 4. octagon_r203 and octagon_r202 (X π/2 and π/4 under Z = -π/2) make
		// a vertical one. The first ring with octagon_r197 forms the x tube through x -4.
		bb_main.addOrReplaceChild("octagon_r200", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, 0.0F, 0.0F, -1.5708F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r201", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// Eighth-turn half of the vertical tube whose quarter-turn half is octagon_r203.
		bb_main.addOrReplaceChild("octagon_r202", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, 0.0F, 0.7854F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r203", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, 0.0F, 1.5708F, 0.0F, -1.5708F));

		// From here the tubes gather at y -12 and -13, which is 12 and 11 in root space since
		// bb_main adds 24 with no rotation. None of these parts use the mirrored (51, 35) slab. At
		// (-2, -12, -4), octagon_r211 and octagon_r212 (X -0.2618 and 0.5236) form the vertical
		// tube. The tubes at yaw 1.0472 (r208, r205) and -0.5236 (r210, r209) cross square. This
		// part holds two bands with a +π/4 spin.
		bb_main.addOrReplaceChild("octagon_r204", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -12.0F, -4.0F, 0.7854F, 1.0472F, 0.0F));

		// Spun half of the yaw-1.0472 tube, with its two z bands.
		bb_main.addOrReplaceChild("octagon_r205", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -12.0F, -4.0F, -0.7854F, 1.0472F, 0.0F));

		// Reflected end-box pair with octagon_r207: X and Z are negated (±0.8861, ±1.1071) around
		// Y 0.6591.
		bb_main.addOrReplaceChild("octagon_r206", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -12.0F, -4.0F, -0.8861F, 0.6591F, -1.1071F));

		bb_main.addOrReplaceChild("octagon_r207", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -12.0F, -4.0F, 0.8861F, 0.6591F, 1.1071F));

		bb_main.addOrReplaceChild("octagon_r208", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -12.0F, -4.0F, 0.0F, 1.0472F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r209", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -12.0F, -4.0F, -0.7854F, -0.5236F, 0.0F));

		// Unspun half of the yaw -0.5236 tube; octagon_r209 adds the -π/4 spin.
		bb_main.addOrReplaceChild("octagon_r210", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -12.0F, -4.0F, 0.0F, -0.5236F, 0.0F));

		// Vertical tube with octagon_r212, since 0.5236 − 0.7854 = -0.2618.
		bb_main.addOrReplaceChild("octagon_r211", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -12.0F, -4.0F, -0.2618F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r212", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -12.0F, -4.0F, 0.5236F, 0.0F, -1.5708F));

		// At (2, -12, -3), octagon_r220 and octagon_r221 (X 0.3927 and 1.1781) form the vertical
		// tube. The horizontal tubes sit at yaw 0.3927 (r217, r214) and -1.1781 (r219, r218), and
		// 0.3927 + 1.1781 = 1.5708. This part adds two bands with a +π/4 spin.
		bb_main.addOrReplaceChild("octagon_r213", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -12.0F, -3.0F, 0.7854F, 0.3927F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r214", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -12.0F, -3.0F, -0.7854F, 0.3927F, 0.0F));

		// Reflected end-box pair with octagon_r216: X and Z are negated (±0.2849, ±0.8249) around
		// Y 0.274.
		bb_main.addOrReplaceChild("octagon_r215", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -12.0F, -3.0F, -0.2849F, 0.274F, -0.8249F));

		bb_main.addOrReplaceChild("octagon_r216", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -12.0F, -3.0F, 0.2849F, 0.274F, 0.8249F));

		bb_main.addOrReplaceChild("octagon_r217", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -12.0F, -3.0F, 0.0F, 0.3927F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r218", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -12.0F, -3.0F, -0.7854F, -1.1781F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r219", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -12.0F, -3.0F, 0.0F, -1.1781F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r220", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -12.0F, -3.0F, 0.3927F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r221", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -12.0F, -3.0F, 1.1781F, 0.0F, -1.5708F));

		// At (0, -12, 0), octagon_r229 and octagon_r230 (X -1.309 and -0.5236) form the vertical
		// tube, and octagon_r227 and octagon_r228 lie at yaw 0.5236. octagon_r226 reduces to a
		// plain yaw of π − 1.0472 ≈ 2.0944, 1.5708 from 0.5236, and octagon_r223 is its -π/4 spin.
		// These bands' angles give that yaw with a +π/4 spin.
		bb_main.addOrReplaceChild("octagon_r222", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, -2.3562F, 1.0472F, -3.1416F));

		bb_main.addOrReplaceChild("octagon_r223", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, 2.3562F, 1.0472F, 3.1416F));

		// Reflected end-box pair with octagon_r225: X and Z are negated (±2.2555, ±2.0344) around
		// Y 0.6591.
		bb_main.addOrReplaceChild("octagon_r224", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, -2.2555F, 0.6591F, -2.0344F));

		bb_main.addOrReplaceChild("octagon_r225", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, 2.2555F, 0.6591F, 2.0344F));

		// The half turns on X and Z leave a plain yaw of about 2.0944. This is the unspun half of
		// the tube that octagon_r223 spins.
		bb_main.addOrReplaceChild("octagon_r226", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, -3.1416F, 1.0472F, 3.1416F));

		bb_main.addOrReplaceChild("octagon_r227", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, -0.7854F, 0.5236F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r228", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, 0.0F, 0.5236F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r229", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, -1.309F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r230", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 0.0F, -0.5236F, 0.0F, -1.5708F));

		// At (0, -12, 3), octagon_r238 and octagon_r239 (X 0.6109 and 1.3963) form the vertical
		// tube. The horizontal tubes sit at yaw 0.1745 (r235, r232) and -1.3963 (r237, r236), and
		// 0.1745 + 1.3963 = 1.5708. This part adds two bands with a +π/4 spin.
		bb_main.addOrReplaceChild("octagon_r231", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 3.0F, 0.7854F, 0.1745F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r232", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 3.0F, -0.7854F, 0.1745F, 0.0F));

		// Reflected end-box pair with octagon_r234. X flips between -0.124 and 0.124 and Z between
		// -0.7931 and 0.7931, while Y stays 0.1231.
		bb_main.addOrReplaceChild("octagon_r233", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 3.0F, -0.124F, 0.1231F, -0.7931F));

		bb_main.addOrReplaceChild("octagon_r234", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 3.0F, 0.124F, 0.1231F, 0.7931F));

		bb_main.addOrReplaceChild("octagon_r235", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 3.0F, 0.0F, 0.1745F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r236", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 3.0F, -0.7854F, -1.3963F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r237", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 3.0F, 0.0F, -1.3963F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r238", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 3.0F, 0.6109F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r239", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -12.0F, 3.0F, 1.3963F, 0.0F, -1.5708F));

		// At (4, -12, 0), octagon_r247 and octagon_r248 (X 1.1781 and 1.9635) form the vertical
		// tube, and one tube sits at yaw -0.3927 (r244 with r241). octagon_r246 and octagon_r245
		// use half turns: Y -1.1781 becomes yaw π + 1.1781, which wraps to about -1.9635, 1.5708
		// below -0.3927.
		bb_main.addOrReplaceChild("octagon_r240", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -12.0F, 0.0F, 0.7854F, -0.3927F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r241", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -12.0F, 0.0F, -0.7854F, -0.3927F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r242", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -12.0F, 0.0F, 0.2849F, -0.274F, -0.8249F));

		bb_main.addOrReplaceChild("octagon_r243", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -12.0F, 0.0F, -0.2849F, -0.274F, 0.8249F));

		bb_main.addOrReplaceChild("octagon_r244", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -12.0F, 0.0F, 0.0F, -0.3927F, 0.0F));

		// X 2.3562 with Z 3.1416 gives yaw π + 1.1781 after a -π/4 spin, filling octagon_r246's
		// diagonals.
		bb_main.addOrReplaceChild("octagon_r245", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -12.0F, 0.0F, 2.3562F, -1.1781F, 3.1416F));

		bb_main.addOrReplaceChild("octagon_r246", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -12.0F, 0.0F, -3.1416F, -1.1781F, 3.1416F));

		bb_main.addOrReplaceChild("octagon_r247", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -12.0F, 0.0F, 1.1781F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r248", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -12.0F, 0.0F, 1.9635F, 0.0F, -1.5708F));

		// The pivot (0, -13, 0) is one unit past the (0, -12, 0) junction toward negative y.
		// octagon_r256 and octagon_r257 (X 1.7017 and 2.4871) form the vertical tube, and one tube
		// sits at yaw -0.9163 (r253 with r250). octagon_r255 and octagon_r254 reduce to π +
		// 0.6545, which wraps to about -2.4871, 1.5708 below -0.9163.
		bb_main.addOrReplaceChild("octagon_r249", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -13.0F, 0.0F, 0.7854F, -0.9163F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r250", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -13.0F, 0.0F, -0.7854F, -0.9163F, 0.0F));

		// Reflected end-box pair with octagon_r252. X flips between 0.7446 and -0.7446 and Z
		// between -1.024 and 1.024, while Y stays -0.5956.
		bb_main.addOrReplaceChild("octagon_r251", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -13.0F, 0.0F, 0.7446F, -0.5956F, -1.024F));

		bb_main.addOrReplaceChild("octagon_r252", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -13.0F, 0.0F, -0.7446F, -0.5956F, 1.024F));

		bb_main.addOrReplaceChild("octagon_r253", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -13.0F, 0.0F, 0.0F, -0.9163F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r254", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -13.0F, 0.0F, 2.3562F, -0.6545F, -3.1416F));

		bb_main.addOrReplaceChild("octagon_r255", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -13.0F, 0.0F, -3.1416F, -0.6545F, 3.1416F));

		bb_main.addOrReplaceChild("octagon_r256", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -13.0F, 0.0F, 1.7017F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r257", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -13.0F, 0.0F, 2.4871F, 0.0F, -1.5708F));
		// The 32 by 32 size is the texture scale that every texOffs value above is measured
		// against, in pixels of that texture.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	/**
	 * The renderer calls this with the state it filled for the entity being drawn. Only bb_main is
	 * held as a field, so any child must be reached through bb_main.getChild using the names given
	 * in createBodyLayer.
	 */
	@Override
	public void setupAnim(LivingEntityRenderState state) {
		// The five locals copy the walk position and speed, the age in ticks, and the yaw and
		// pitch from the state. No part's angles are assigned afterwards, so bb_main and its
		// children keep the poses baked in createBodyLayer on every frame.
		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = state.walkAnimationSpeed;
		float ageInTicks = state.ageInTicks;
		float netHeadYaw = state.yRot;
		float headPitch = state.xRot;
	}
}
