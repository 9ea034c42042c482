/*
 * Builds the geometry for a one-block floor piece as a Minecraft entity model. createBodyLayer
 * assembles every box under a single root part named bb_main, and the constructor later fetches
 * that part by the same name from the baked tree. The mesh combines a flat 16 × 16 floor panel, a
 * row of thin upright panels, three rotated copies of one fan of panels, and many eight-sided tube
 * segments grouped into joints whose children share a pivot. All placement is fixed when the layer
 * is built, through PartPose offsets and rotations. LAYER_LOCATION is the key that pairs the built
 * layer with this class.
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
 * An instance holds only two pieces of state: the root passed to the base class and the bb_main
 * handle. All geometry comes from the static createBodyLayer, so constructing an instance does no
 * work beyond one child lookup. The LivingEntityRenderState type argument fixes which render state
 * setupAnim is handed. The model can therefore be paired only with renderers that produce that
 * state or a subtype of it.
 */
public class ModelTheNeighbourhoodFloorCornerPart2V2 extends EntityModel<LivingEntityRenderState> {
	/**
	 * Key for this model's layer, made of namespace insidethebackrooms, path
	 * model_the_neighbourhood_floor_corner_part_2_v_2 and layer name main. The root given to the
	 * constructor is expected to come from baking the definition that createBodyLayer returns
	 * under this key. If a different definition were registered here, the bb_main lookup in the
	 * constructor would fail or pick up unrelated geometry. Identifier.fromNamespaceAndPath
	 * rejects characters outside its allowed lowercase set, so a path with capitals or spaces
	 * would throw while the class initialises.
	 */
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "model_the_neighbourhood_floor_corner_part_2_v_2"), "main");
	/**
	 * Handle to the single child of the root, public so rendering code can read or change its
	 * pose. ModelPart exposes offset, rotation and visibility fields, and every box and every
	 * rotated child in this model hangs below bb_main. Changing this part's pose or hiding it
	 * therefore moves or hides the whole floor piece at once. Because the field is final, it keeps
	 * referring to the part found at construction.
	 */
	public final ModelPart bb_main;

	/**
	 * Precondition: root must be the baked form of the mesh built in createBodyLayer, or at least
	 * must have a direct child called bb_main. The string used here and the one passed to
	 * addOrReplaceChild in createBodyLayer are the only link between build time and run time.
	 * Nothing checks that they match at compile time, so renaming one without the other only shows
	 * up when a model is constructed.
	 */
	public ModelTheNeighbourhoodFloorCornerPart2V2(ModelPart root) {
		// Hands the whole baked tree to EntityModel, which keeps it as the model's root and draws
		// from it. bb_main and every child beneath it are rendered through that root, not through
		// the field below, so the field is only a convenient handle into the same tree.
		super(root);
		// ModelPart.getChild throws NoSuchElementException when no direct child has this name. A
		// root baked from some other layer therefore fails here, during construction, rather than
		// later while rendering. Only the direct child is looked up; the octagon and cube children
		// stay reachable through bb_main itself.
		this.bb_main = root.getChild("bb_main");
	}

	/**
	 * Builds a fresh MeshDefinition on every call and keeps no static state, so two calls give two
	 * independent definitions with identical content. Every part below is added through
	 * addOrReplaceChild, which keys children by name. If two children under one parent share a
	 * name, only the later one survives. Each of the many numbered names here must therefore stay
	 * unique, or geometry disappears without any error.
	 */
	public static LayerDefinition createBodyLayer() {
		// The mesh owns the root PartDefinition. Nothing is drawn from the mesh itself; everything
		// visible is added as children below its root.
		MeshDefinition meshdefinition = new MeshDefinition();
		// The root gets no boxes and no pose of its own, only the bb_main child. The baked root
		// part is therefore an empty node with one child, which is exactly what the constructor's
		// lookup relies on.
		PartDefinition partdefinition = meshdefinition.getRoot();

		// bb_main holds 22 boxes and sits at offset (0, 24, 0). Model space has y growing
		// downward, so a box at y -0.2 lands at model y 23.8, just above the 24-unit line. Child
		// pivots are relative to this offset too: a child pivot of (8.2, -3.7, -7.3) sits at model
		// (8.2, 20.3, -7.3). The first box has zero height, which makes a flat 16 × 16 panel over
		// x -8..8 and z -8..8. The rest are one upright panel plus the axis-aligned plates of five
		// eight-sided tubes running along x.
		PartDefinition bb_main = partdefinition.addOrReplaceChild("bb_main", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.2F, -8.0F, 16.0F, 0.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -1.2F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-8.0F, 7.8F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-8.0F, 1.7289F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, 1.7289F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-1.0F, -2.2F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -5.2F, -7.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-8.0F, 3.8F, -7.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-8.0F, -2.2711F, -1.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -2.2711F, -10.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-12.0F, -0.8711F, -6.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-12.0F, -0.8711F, 3.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-12.0F, 5.2F, -3.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-12.0F, -3.8F, -3.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.8F, -4.6F, -5.2711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-8.8F, 4.4F, -5.2711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-8.8F, -1.6711F, 0.8F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.8F, -1.6711F, -8.2F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-11.2F, -2.8711F, -11.9F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-11.2F, -2.8711F, -2.9F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-11.2F, 3.2F, -8.9711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-11.2F, -5.8F, -8.9711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offset(0.0F, 24.0F, 0.0F));

		// Each four-box child like this one forms half of an eight-sided tube 8 units long on its
		// local x axis. It has plates at y -5..-4 and 4..5 and at z -5..-4 and 4..5, so the outer
		// faces sit 5 from the axis and the inner faces 4. The plate width of 4.1421 equals 2 × 5
		// × tan(22.5°), the side of a regular octagon whose flat faces are 5 from its centre, and
		// -2.0711 centres each plate. A second child spun 45° about the same axis supplies the
		// four diagonal faces.
		bb_main.addOrReplaceChild("octagon_r1", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -1.693F, 0.0F, -1.5708F));

		// Partner of octagon_r1: same pivot and same z turn of -π/2, but an x angle larger by
		// exactly π/4 (-0.9076 minus -1.693 is 0.7854), so together they close all eight sides.
		// ModelPart applies the x angle to the boxes first and the z angle last. The x angle
		// therefore only spins the tube about its own length, and the -π/2 turn then stands that
		// length upright. The result is a vertical tube through this joint, spanning model y 16.3
		// to 24.3.
		bb_main.addOrReplaceChild("octagon_r2", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -0.9076F, 0.0F, -1.5708F));

		// Zero spin and a yaw of 0.9076 rad, about 52°. This gives a level tube through the same
		// joint, its axis swung 52° about the vertical away from model x. On its own it has only
		// four faces; octagon_r4 adds the other four.
		bb_main.addOrReplaceChild("octagon_r3", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, 0.0F, 0.9076F, 0.0F));

		// Same yaw as octagon_r3, plus an x angle of -π/4 applied before the yaw, which moves the
		// four plates onto the diagonals of the same octagon. Changing the y angle of only one
		// child in the pair would split the tube into two crossed halves. The y angles of partners
		// must therefore change together.
		bb_main.addOrReplaceChild("octagon_r4", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -0.7854F, 0.9076F, 0.0F));

		// Multiplied out, a triple of (-π, θ, π) is a single turn of π - θ about y. Here that is π
		// - 0.6632 ≈ 2.478 rad, about 142°, which is 90° from octagon_r3's 52°, so this second
		// level tube crosses the first at a right angle. Its y 4..5 plate takes UV offset (51, 35)
		// with mirror(). The mirror(false) that follows is needed because the builder's mirror
		// flag carries over to every later addBox until it is reset.
		bb_main.addOrReplaceChild("octagon_r5", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -3.1416F, 0.6632F, 3.1416F));

		// Partner of octagon_r5. (3π/4, θ, -π) works out to the same yaw of π - θ, preceded by a
		// spin of -π/4, so this child adds the diagonal faces. It also carries two 4 × 1.5 × 1
		// tabs at local z 5.25..6.25 and -6.25..-5.25. They stand 0.25 clear of the tube's outer
		// faces at ±5 and are centred on the tube's length at x -2..2.
		bb_main.addOrReplaceChild("octagon_r6", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, 2.3562F, 0.6632F, -3.1416F));

		// Tab pair: two 1 × 1.5 × 4 tabs at local x -6.25..-5.25 and 5.25..6.25. These angles are
		// octagon_r8's with x and z negated and y kept. Because both tabs span y -0.75..0.75
		// symmetrically, that sign change amounts to reflecting the child across the horizontal
		// plane through the pivot. The two children are therefore upper and lower mirror images of
		// each other.
		bb_main.addOrReplaceChild("octagon_r7", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -2.6369F, 0.4504F, -2.2382F));

		bb_main.addOrReplaceChild("octagon_r8", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, 2.6369F, 0.4504F, 2.2382F));

		// This lone tab uses (-3π/4, θ, π), which reduces to a yaw of π - θ preceded by a spin of
		// +π/4. octagon_r6 has the same yaw with a spin of -π/4. The spins differ by π/2, so this
		// tab sits a quarter turn around the tube from octagon_r6's tabs.
		bb_main.addOrReplaceChild("octagon_r9", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.2F, -3.7F, -7.3F, -2.3562F, 0.6632F, 3.1416F));

		// Second joint, pivot (4.5, -4.5, -8.7), model (4.5, 19.5, -8.7), laid out like the first.
		// octagon_r10 and octagon_r18 form a vertical tube with spins of -39° and -84°, 45° apart,
		// spanning model y 15.5 to 23.5. Two level tubes cross it. Every joint of this kind
		// repeats the scheme with its own angles. A change to the tube cross-section has to be
		// made in every four-box child, because no shared helper builds it.
		bb_main.addOrReplaceChild("octagon_r10", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -0.6807F, 0.0F, -1.5708F));

		// Diagonal half of the level tube whose axis plates come from octagon_r15. Reducing the
		// angles as in the first joint gives a yaw of π - 0.8901 ≈ 2.2515 rad, about 129°.
		// octagon_r16 and octagon_r17 sit at 0.6807 rad, about 39°, so the two level tubes are
		// again 90° apart. This child lists both tabs together with all four plates; box order
		// inside a child does not affect the shape.
		bb_main.addOrReplaceChild("octagon_r11", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, 2.3562F, 0.8901F, -3.1416F));

		// Lone tab at local z -6.25..-5.25. Reduced, it is the same 129° yaw with a spin of +π/4
		// instead of octagon_r11's -π/4. That places it a quarter turn around the tube from the
		// tab pair there.
		bb_main.addOrReplaceChild("octagon_r12", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -2.3562F, 0.8901F, 3.1416F));

		bb_main.addOrReplaceChild("octagon_r13", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -2.4238F, 0.5818F, -2.1325F));

		bb_main.addOrReplaceChild("octagon_r14", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, 2.4238F, 0.5818F, 2.1325F));

		// The 129° level tube, with its y 4..5 plate re-textured. texOffs(51, 35) plus mirror()
		// flips that plate's UVs left to right, and the mirror(false) after it keeps the last
		// plate on the plain (0, 0) mapping. In each of the eighteen tube joints one level tube's
		// y 4..5 plate is re-textured this way; the tabs and vertical tubes never are.
		bb_main.addOrReplaceChild("octagon_r15", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -3.1416F, 0.8901F, 3.1416F));

		bb_main.addOrReplaceChild("octagon_r16", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -0.7854F, 0.6807F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r17", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, 0.0F, 0.6807F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r18", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.5F, -4.5F, -8.7F, -1.4661F, 0.0F, -1.5708F));

		// Third joint, pivot (-0.5, -3.4, 7.1), model (-0.5, 20.6, 7.1), on the +z side of the
		// floor, whereas the first two joints sit near z -8. Its vertical tube uses spins of -62°
		// and -17°. octagon_r21 and octagon_r22 give a level tube at 0.2967 rad, about 17°.
		bb_main.addOrReplaceChild("octagon_r19", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -1.0821F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r20", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -0.2967F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r21", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, 0.0F, 0.2967F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r22", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -0.7854F, 0.2967F, 0.0F));

		// π - 1.2741 ≈ 1.8675 rad, about 107°, which is 90° on from the 17° tube, so this joint's
		// two level tubes also cross square. Checked joint by joint, the two level yaws in every
		// tube joint differ by π/2 once any (-π, θ, π) triple is reduced and full turns are
		// removed.
		bb_main.addOrReplaceChild("octagon_r23", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -3.1416F, 1.2741F, 3.1416F));

		bb_main.addOrReplaceChild("octagon_r24", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, 2.3562F, 1.2741F, -3.1416F));

		// Tab pair using the mirrored-angle scheme described earlier, here with x ±1.9789 and z
		// ±1.8552 around a shared y of 0.7426. The tabs sit 5.25 to 6.25 units from the pivot
		// along local x, so they extend past both ends of the joint's 8-long tubes by 1.25 to 2.25
		// before the rotation places them.
		bb_main.addOrReplaceChild("octagon_r25", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -1.9789F, 0.7426F, -1.8552F));

		bb_main.addOrReplaceChild("octagon_r26", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, 1.9789F, 0.7426F, 1.8552F));

		bb_main.addOrReplaceChild("octagon_r27", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-0.5F, -3.4F, 7.1F, -2.3562F, 1.2741F, 3.1416F));

		// Fourth joint, pivot (-6.5, -4.7, 6.6), model (-6.5, 19.3, 6.6). The vertical tube uses
		// spins of 6° (0.1047) and -39° (-0.6807), 45° apart. Its level tubes are plain yaws with
		// no (-π, θ, π) triple: 84° (1.4661) from octagon_r29 and octagon_r33, and -6° (-0.1047)
		// from octagon_r34 and octagon_r35. 84 minus -6 gives the usual 90°.
		bb_main.addOrReplaceChild("octagon_r28", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, 0.1047F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r29", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, -0.7854F, 1.4661F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r30", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, 0.7854F, 1.4661F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r31", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, -1.4232F, 0.7799F, -1.4666F));

		bb_main.addOrReplaceChild("octagon_r32", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, 1.4232F, 0.7799F, 1.4666F));

		// Axis plates of the 84° level tube. The re-textured plate sits here rather than on the
		// diagonal partner octagon_r29, which carries the tabs instead.
		bb_main.addOrReplaceChild("octagon_r33", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, 0.0F, 1.4661F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r34", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, -0.7854F, -0.1047F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r35", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, 0.0F, -0.1047F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r36", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.5F, -4.7F, 6.6F, -0.6807F, 0.0F, -1.5708F));

		// Fifth joint, pivot (-6.4, -5.7, 3.3). Its nine children repeat the fourth joint's
		// rotations one for one: octagon_r37 matches octagon_r36, octagon_r38 matches octagon_r28,
		// octagon_r41 matches octagon_r33, and so on. It is the same joint moved by (0.1, -1.0,
		// -3.3). The tab pair octagon_r43 and octagon_r44 lists its two boxes in the reverse order
		// from octagon_r31 and octagon_r32, which gives the same shape.
		bb_main.addOrReplaceChild("octagon_r37", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, -0.6807F, 0.0F, -1.5708F));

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

		bb_main.addOrReplaceChild("octagon_r41", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, 0.0F, 1.4661F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r42", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, -0.7854F, 1.4661F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r43", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, -1.4232F, 0.7799F, -1.4666F));

		bb_main.addOrReplaceChild("octagon_r44", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, 1.4232F, 0.7799F, 1.4666F));

		bb_main.addOrReplaceChild("octagon_r45", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.4F, -5.7F, 3.3F, 0.7854F, 1.4661F, 0.0F));

		// Sixth joint, pivot (-5.9, -6.3, -0.3), model (-5.9, 17.7, -0.3). The vertical tube uses
		// spins of 31° (0.5411) and -14° (-0.2443). The level tubes run at 59° (1.0297) and -31°
		// (-0.5411), 90° apart.
		bb_main.addOrReplaceChild("octagon_r46", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, 0.5411F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r47", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, -0.7854F, 1.0297F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r48", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, 0.7854F, 1.0297F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r49", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, -0.8665F, 0.6512F, -1.0952F));

		bb_main.addOrReplaceChild("octagon_r50", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, 0.8665F, 0.6512F, 1.0952F));

		bb_main.addOrReplaceChild("octagon_r51", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, 0.0F, 1.0297F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r52", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, -0.7854F, -0.5411F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r53", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, 0.0F, -0.5411F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r54", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.9F, -6.3F, -0.3F, -0.2443F, 0.0F, -1.5708F));

		// Seventh joint, pivot (-2.0, -6.8, -6.2). It repeats the sixth joint's rotations child
		// for child (octagon_r55 matches octagon_r54, octagon_r56 matches octagon_r46, octagon_r59
		// matches octagon_r51), so it is that joint moved by (3.9, -0.5, -5.9).
		bb_main.addOrReplaceChild("octagon_r55", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, -0.2443F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r56", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, 0.5411F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r57", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, 0.0F, -0.5411F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r58", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, -0.7854F, -0.5411F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r59", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, 0.0F, 1.0297F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r60", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, -0.7854F, 1.0297F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r61", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, -0.8665F, 0.6512F, -1.0952F));

		bb_main.addOrReplaceChild("octagon_r62", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, 0.8665F, 0.6512F, 1.0952F));

		bb_main.addOrReplaceChild("octagon_r63", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -6.8F, -6.2F, 0.7854F, 1.0297F, 0.0F));

		// A single tab at local z 5.25..6.25. It shares the seventh joint's y and z but uses pivot
		// x -3.2 and the rotation (π/4, 1.309, 0) of octagon_r66 in the next joint. It therefore
		// sits between the two joints rather than belonging to either one's layout.
		bb_main.addOrReplaceChild("octagon_r64", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -6.8F, -6.2F, 0.7854F, 1.309F, 0.0F));

		// Eighth joint, pivot (-3.2, -7.6, -9.9), model (-3.2, 16.4, -9.9). The vertical tube uses
		// spins of 15° (0.2618) and -30° (-0.5236). The level tubes run at 75° (1.309) and -15°
		// (-0.2618), 90° apart.
		bb_main.addOrReplaceChild("octagon_r65", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, 0.2618F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r66", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, 0.7854F, 1.309F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r67", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, -0.7854F, 1.309F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r68", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, -1.2086F, 0.7519F, -1.3175F));

		bb_main.addOrReplaceChild("octagon_r69", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, 1.2086F, 0.7519F, 1.3175F));

		bb_main.addOrReplaceChild("octagon_r70", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, 0.0F, 1.309F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r71", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, -0.7854F, -0.2618F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r72", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, 0.0F, -0.2618F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r73", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -7.6F, -9.9F, -0.5236F, 0.0F, -1.5708F));

		// Ninth joint, pivot (-6.9, -8.5, -6.0), model (-6.9, 15.5, -6.0). The vertical tube uses
		// spins of 2° (0.0349) and 47° (0.8203). The level tubes run at 43° (0.7505) and -47°
		// (-0.8203).
		bb_main.addOrReplaceChild("octagon_r74", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.0349F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r75", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.8203F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r76", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.0F, -0.8203F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r77", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, -0.7854F, -0.8203F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r78", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.0F, 0.7505F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r79", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, -0.7854F, 0.7505F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r80", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, -0.5829F, 0.5032F, -0.9393F));

		bb_main.addOrReplaceChild("octagon_r81", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.5829F, 0.5032F, 0.9393F));

		bb_main.addOrReplaceChild("octagon_r82", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.9F, -8.5F, -6.0F, 0.7854F, 0.7505F, 0.0F));

		// Tenth joint, pivot (-10.5, -9.1, -4.2). It repeats the ninth joint's rotations child for
		// child (octagon_r83 matches octagon_r75, octagon_r91 matches octagon_r74, octagon_r88
		// matches octagon_r78), so it is that joint moved by (-3.6, -0.6, 1.8).
		bb_main.addOrReplaceChild("octagon_r83", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, 0.8203F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r84", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, 0.7854F, 0.7505F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r85", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, -0.7854F, 0.7505F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r86", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, -0.5829F, 0.5032F, -0.9393F));

		bb_main.addOrReplaceChild("octagon_r87", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, 0.5829F, 0.5032F, 0.9393F));

		bb_main.addOrReplaceChild("octagon_r88", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-10.5F, -9.1F, -4.2F, 0.0F, 0.7505F, 0.0F));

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

		// Eleventh joint, pivot (-9.2, -10.8, -12.0), model (-9.2, 13.2, -12.0). It has the most
		// negative y offset of any pivot here, so it is the highest point in the model. The
		// vertical tube uses spins of -22° (-0.384) and 23° (0.4014). The level tubes run at 67°
		// (1.1694) and -23° (-0.4014).
		bb_main.addOrReplaceChild("octagon_r92", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, -0.384F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r93", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, 0.4014F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r94", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, 0.0F, -0.4014F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r95", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, -0.7854F, -0.4014F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r96", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, 0.0F, 1.1694F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r97", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, -0.7854F, 1.1694F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r98", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, -1.0302F, 0.7088F, -1.1983F));

		bb_main.addOrReplaceChild("octagon_r99", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, 1.0302F, 0.7088F, 1.1983F));

		bb_main.addOrReplaceChild("octagon_r100", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-9.2F, -10.8F, -12.0F, 0.7854F, 1.1694F, 0.0F));

		// Twelfth joint, pivot (0.1, -4.8, 5.0). It repeats the eleventh joint's rotations child
		// for child (octagon_r101 matches octagon_r93, octagon_r109 matches octagon_r92,
		// octagon_r106 matches octagon_r96), so it is that joint moved by (9.3, 6.0, 17.0).
		bb_main.addOrReplaceChild("octagon_r101", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, 0.4014F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r102", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, 0.7854F, 1.1694F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r103", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, -0.7854F, 1.1694F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r104", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, -1.0302F, 0.7088F, -1.1983F));

		bb_main.addOrReplaceChild("octagon_r105", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, 1.0302F, 0.7088F, 1.1983F));

		bb_main.addOrReplaceChild("octagon_r106", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, 0.0F, 1.1694F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r107", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, -0.7854F, -0.4014F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r108", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, 0.0F, -0.4014F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r109", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.8F, 5.0F, -0.384F, 0.0F, -1.5708F));

		// Thirteenth joint, pivot (0.1, -4.5, 0.2), close to the floor's centre in x and z. The
		// vertical tube uses spins of 9° (0.1571) and 54° (0.9425). The level tubes run at 36°
		// (0.6283) and -54° (-0.9425).
		bb_main.addOrReplaceChild("octagon_r110", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.1571F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r111", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.9425F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r112", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.0F, -0.9425F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r113", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, -0.7854F, -0.9425F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r114", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.0F, 0.6283F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r115", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, -0.7854F, 0.6283F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r116", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, -0.4746F, 0.4286F, -0.8906F));

		bb_main.addOrReplaceChild("octagon_r117", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.4746F, 0.4286F, 0.8906F));

		bb_main.addOrReplaceChild("octagon_r118", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1F, -4.5F, 0.2F, 0.7854F, 0.6283F, 0.0F));

		// Fourteenth joint, pivot (5.1, -3.9, -3.0). The vertical tube uses spins of 71° (1.2392)
		// and 26° (0.4538). The level tubes run at 19° (0.3316) and -71° (-1.2392), again
		// differing by 90°.
		bb_main.addOrReplaceChild("octagon_r119", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 1.2392F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r120", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 0.7854F, 0.3316F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r121", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, -0.7854F, 0.3316F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r122", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, -0.2388F, 0.2323F, -0.8134F));

		bb_main.addOrReplaceChild("octagon_r123", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 0.2388F, 0.2323F, 0.8134F));

		bb_main.addOrReplaceChild("octagon_r124", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 0.0F, 0.3316F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r125", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, -0.7854F, -1.2392F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r126", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 0.0F, -1.2392F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r127", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -3.9F, -3.0F, 0.4538F, 0.0F, -1.5708F));

		// Fifteenth joint, pivot (5.1, -2.3, 1.3). Its vertical spins of 52° (0.9076) and 97°
		// (1.693) are the first joint's -52° and -97° with the sign reversed.
		bb_main.addOrReplaceChild("octagon_r128", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 0.9076F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r129", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 1.693F, 0.0F, -1.5708F));

		// Reducing (-π, -1.4486, π) gives a yaw of π + 1.4486 ≈ 4.590 rad. After a full turn is
		// removed that is -1.693 rad, about -97°. It is 90° from octagon_r132's yaw of -7°
		// (-0.1222), so the two level tubes cross square here as well.
		bb_main.addOrReplaceChild("octagon_r130", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, -3.1416F, -1.4486F, 3.1416F));

		bb_main.addOrReplaceChild("octagon_r131", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 2.3562F, -1.4486F, -3.1416F));

		bb_main.addOrReplaceChild("octagon_r132", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 0.0F, -0.1222F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r133", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, -0.7854F, -0.1222F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r134", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 0.0866F, -0.0863F, -0.7891F));

		bb_main.addOrReplaceChild("octagon_r135", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, -0.0866F, -0.0863F, 0.7891F));

		bb_main.addOrReplaceChild("octagon_r136", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.1F, -2.3F, 1.3F, 0.7854F, -0.1222F, 0.0F));

		// Sixteenth joint, pivot (4.9, -2.1, 5.3). The vertical tube uses spins of 68° (1.1868)
		// and 23° (0.4014). The level tubes run at 22° (0.384) and -68° (-1.1868).
		bb_main.addOrReplaceChild("octagon_r137", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 1.1868F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r138", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 0.7854F, 0.384F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r139", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, -0.7854F, 0.384F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r140", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, -0.2783F, 0.2681F, -0.8232F));

		bb_main.addOrReplaceChild("octagon_r141", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 0.2783F, 0.2681F, 0.8232F));

		bb_main.addOrReplaceChild("octagon_r142", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 0.0F, 0.384F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r143", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, -0.7854F, -1.1868F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r144", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 0.0F, -1.1868F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r145", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.9F, -2.1F, 5.3F, 0.4014F, 0.0F, -1.5708F));

		// Seventeenth joint, pivot (6.6, -1.8, 3.5). It repeats the sixteenth joint's rotations
		// child for child (octagon_r146 matches octagon_r145, octagon_r147 matches octagon_r137,
		// octagon_r150 matches octagon_r142), so it is that joint moved by (1.7, 0.3, -1.8).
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

		bb_main.addOrReplaceChild("octagon_r150", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, 0.0F, 0.384F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r151", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, -0.7854F, 0.384F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r152", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, -0.2783F, 0.2681F, -0.8232F));

		bb_main.addOrReplaceChild("octagon_r153", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, 0.2783F, 0.2681F, 0.8232F));

		bb_main.addOrReplaceChild("octagon_r154", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.6F, -1.8F, 3.5F, 0.7854F, 0.384F, 0.0F));

		// Eighteenth joint, pivot (0.0, 2.7, -6.9), the only tube joint whose pivot has a positive
		// y offset, putting its centre at model y 26.7. The vertical tube uses spins of 106°
		// (1.85) and 61° (1.0647). The level tubes run at -16° (-0.2793) and, from the reduced
		// (-π, -1.2915, π), π + 1.2915 minus a full turn ≈ -1.85 rad, about -106°.
		bb_main.addOrReplaceChild("octagon_r155", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 1.85F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r156", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 0.7854F, -0.2793F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r157", CubeListBuilder.create().texOffs(0, 0).addBox(-2.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-2.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, -0.7854F, -0.2793F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r158", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 0.2F, -0.1962F, -0.8051F));

		bb_main.addOrReplaceChild("octagon_r159", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, -2.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, -0.2F, -0.1962F, 0.8051F));

		bb_main.addOrReplaceChild("octagon_r160", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(51, 35).mirror()
		.addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)).mirror(false)
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 0.0F, -0.2793F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r161", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 2.3562F, -1.2915F, 3.1416F));

		bb_main.addOrReplaceChild("octagon_r162", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, -3.1416F, -1.2915F, 3.1416F));

		bb_main.addOrReplaceChild("octagon_r163", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, 2.7F, -6.9F, 1.0647F, 0.0F, -1.5708F));

		// From here on, the joints are built from tubes that follow the model axes. This one is
		// centred at (-7.2, -0.8, -6.9). octagon_r164 and octagon_r165 stand a tube upright, with
		// spins of π/4 and π/2. octagon_r166 and octagon_r167 turn one by -π/2 about y so it runs
		// along z; the -π/4 about z, applied last, spins that tube about its length. The x-running
		// tube needs no turn for its axis plates, so those are bb_main boxes over x -11.2..-3.2.
		bb_main.addOrReplaceChild("octagon_r164", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -6.9F, 0.7854F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r165", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -6.9F, 1.5708F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r166", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -6.9F, 0.0F, -1.5708F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r167", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -6.9F, 0.0F, -1.5708F, -0.7854F));

		// The pivot x here is -3.2 rather than the junction's -7.2, and the boxes start at x -8
		// instead of -4 to compensate. -3.2 + (-8) = -11.2 and -3.2 + 0 = -3.2, the same span as
		// the bb_main plates. The shift has no effect on the shape because the only turn is about
		// x, and a turn about x leaves every point's x unchanged. Sliding the pivot along a turn's
		// own axis therefore moves nothing.
		bb_main.addOrReplaceChild("octagon_r168", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.2F, -0.8F, -6.9F, -0.7854F, 0.0F, 0.0F));

		// The same idea on the z axis. The pivot sits at z -12.9 and the tabs at local z 4..8,
		// giving model z -8.9..-4.9, centred on the junction's -6.9, and the only turn is about z.
		// Turned by -π/4 here and +π/4 in octagon_r170, the tabs at x ±5.25..6.25 land on the
		// diagonal faces of the z-running tube, 0.25 outside them.
		bb_main.addOrReplaceChild("octagon_r169", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -12.9F, 0.0F, 0.0F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r170", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.2F, -0.8F, -12.9F, 0.0F, 0.0F, 0.7854F));

		bb_main.addOrReplaceChild("octagon_r171", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-1.2F, -0.8F, -6.9F, 0.7854F, 0.0F, 0.0F));

		// A three-tube junction of the same kind, centred at (-4.8, 0.4, -3.2), model y 24.4. The
		// diagonal child of the x tube, octagon_r174, uses pivot x 1.2 with boxes from x -10 to
		// -2, which is model x -8.8 to -0.8, the span of the matching bb_main plates. octagon_r173
		// shifts its tabs to local x -8..-4, model -6.8..-2.8, centred on the junction's -4.8.
		bb_main.addOrReplaceChild("octagon_r172", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -3.2F, 1.5708F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r173", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.2F, 0.4F, -3.2F, 0.7854F, 0.0F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r174", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.2F, 0.4F, -3.2F, -0.7854F, 0.0F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r175", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -9.2F, 0.0F, 0.0F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r176", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -9.2F, 0.0F, 0.0F, 0.7854F));

		bb_main.addOrReplaceChild("octagon_r177", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -3.2F, 0.0F, -1.5708F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r178", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -3.2F, 0.0F, -1.5708F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r179", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.8F, 0.4F, -3.2F, 0.7854F, 0.0F, -1.5708F));

		// A three-tube junction centred at (-8.0, 1.2, -1.0), model y 25.2. octagon_r184 sits at
		// pivot x -4 with boxes from -8 to 0, giving model x -12..-4 to match its bb_main plates.
		// octagon_r185 and octagon_r186 sit at pivot z -7 with tabs at local z 4..8, giving model
		// z -3..1, centred on -1.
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

		bb_main.addOrReplaceChild("octagon_r184", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 1.2F, -1.0F, -0.7854F, 0.0F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r185", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 1.2F, -7.0F, 0.0F, 0.0F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r186", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-8.0F, 1.2F, -7.0F, 0.0F, 0.0F, 0.7854F));

		bb_main.addOrReplaceChild("octagon_r187", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, 1.2F, -1.0F, 0.7854F, 0.0F, 0.0F));

		// A three-tube junction centred at (-4.0, -0.2, -5.0), at model y 23.8, the same height as
		// the floor panel. octagon_r189 and octagon_r190 sit at pivot x 2 with boxes reaching
		// model x -8..0. octagon_r191 and octagon_r192 sit at pivot z -11 with tabs reaching model
		// z -7..-3, both spans centred on the junction.
		bb_main.addOrReplaceChild("octagon_r188", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -0.2F, -5.0F, 1.5708F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r189", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -0.2F, -5.0F, 0.7854F, 0.0F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r190", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -0.2F, -5.0F, -0.7854F, 0.0F, 0.0F));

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

		// cube_r1 to cube_r20 and cube_r36 to cube_r45 all turn about one shared pivot (0.1805,
		// -1.1217, 0), model (0.1805, 22.8783, 0). Each panel is 0 wide, 2 tall and 16 long, so a
		// turn changes both its position, set by the box corner relative to the pivot, and its
		// facing. cube_r1 uses (π/2, 1.5272, π/2) with its corner at (2.857, -1.2022). cube_r11
		// and cube_r45 reuse that corner under other angles.
		bb_main.addOrReplaceChild("cube_r1", CubeListBuilder.create().texOffs(0, 14).addBox(2.857F, -1.2022F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, 1.5272F, 1.5708F));

		// cube_r2 to cube_r10, apart from cube_r7, form the first set of a fan. All use (-π/2, θ,
		// -π/2), with θ between 1.0036 and 1.4835 rad (57.5° to 85°). Multiplied out, each panel's
		// 16-unit length ends up along model x, and its 2-unit height leans 90° - θ from vertical
		// in the y–z plane. With θ = 57.5° the lean is 32.5°. Boxes that share a θ, such as the
		// three here, share one child.
		bb_main.addOrReplaceChild("cube_r2", CubeListBuilder.create().texOffs(0, 14).addBox(-6.8972F, -4.1993F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-5.0846F, -3.354F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(0.3532F, -0.8183F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.1345F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r3", CubeListBuilder.create().texOffs(0, 14).addBox(-6.0627F, -3.5136F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.1781F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r4", CubeListBuilder.create().texOffs(0, 14).addBox(-4.2766F, -2.1917F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(1.519F, -0.6388F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.309F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r5", CubeListBuilder.create().texOffs(0, 14).addBox(-3.1776F, -2.9315F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.0036F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r6", CubeListBuilder.create().texOffs(0, 14).addBox(-2.3642F, -1.8797F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(5.1533F, 0.8565F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.2217F, -1.5708F));

		// (0, π/2, 0) is what the first set's rotation becomes when θ = π/2. Adding the pivot to
		// this corner gives (-1.0, -2.2, -8.0), exactly the corner of the unrotated upright panel
		// in bb_main. cube_r7 is therefore that panel swung a quarter turn about the shared pivot.
		// It runs along x, stands upright over model y 21.8..23.8, and sits at model z 1.1805.
		bb_main.addOrReplaceChild("cube_r7", CubeListBuilder.create().texOffs(0, 14).addBox(-1.1805F, -1.0783F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 0.0F, 1.5708F, 0.0F));

		bb_main.addOrReplaceChild("cube_r8", CubeListBuilder.create().texOffs(0, 14).addBox(-0.4493F, -1.1752F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(3.3656F, 0.0276F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.2654F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r9", CubeListBuilder.create().texOffs(0, 14).addBox(4.7209F, -0.6618F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.4835F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r10", CubeListBuilder.create().texOffs(0, 14).addBox(6.4584F, 0.3759F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(7.4347F, 0.5923F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, 1.3526F, -1.5708F));

		// cube_r12 to cube_r20 form the second set. Each uses (±π, 0, φ) with φ = -(π/2 + θ) of
		// the first-set child that has the same corners, modulo a full turn. For example,
		// cube_r12's -2.7053 = -(1.5708 + 1.1345) matches cube_r2's θ of 1.1345. Multiplied out,
		// every panel lands where its first-set twin would after a further quarter turn about the
		// vertical through the pivot, so this set runs along z instead of x.
		bb_main.addOrReplaceChild("cube_r11", CubeListBuilder.create().texOffs(0, 14).addBox(2.857F, -1.2022F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, 3.098F));

		bb_main.addOrReplaceChild("cube_r12", CubeListBuilder.create().texOffs(0, 14).addBox(-6.8972F, -4.1993F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(-5.0846F, -3.354F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(0.3532F, -0.8183F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, -2.7053F));

		bb_main.addOrReplaceChild("cube_r13", CubeListBuilder.create().texOffs(0, 14).addBox(-6.0627F, -3.5136F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, -2.7489F));

		bb_main.addOrReplaceChild("cube_r14", CubeListBuilder.create().texOffs(0, 14).addBox(-4.2766F, -2.1917F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(1.519F, -0.6388F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 3.1416F, 0.0F, -2.8798F));

		bb_main.addOrReplaceChild("cube_r15", CubeListBuilder.create().texOffs(0, 14).addBox(-3.1776F, -2.9315F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, -2.5744F));

		bb_main.addOrReplaceChild("cube_r16", CubeListBuilder.create().texOffs(0, 14).addBox(-2.3642F, -1.8797F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(5.1533F, 0.8565F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, -2.7925F));

		// Half-turns about x and z together negate x and z and keep y, so this is a half-turn
		// about the vertical line through the pivot. cube_r7's corner ends up at model x 0.1805 +
		// 1.1805 = 1.361, spanning y 21.8..23.8 and z -8..8. The panel runs along z, parallel to
		// the bb_main panel at x -1.
		bb_main.addOrReplaceChild("cube_r17", CubeListBuilder.create().texOffs(0, 14).addBox(-1.1805F, -1.0783F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, 3.1416F));

		bb_main.addOrReplaceChild("cube_r18", CubeListBuilder.create().texOffs(0, 14).addBox(-0.4493F, -1.1752F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(3.3656F, 0.0276F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 3.1416F, 0.0F, -2.8362F));

		bb_main.addOrReplaceChild("cube_r19", CubeListBuilder.create().texOffs(0, 14).addBox(4.7209F, -0.6618F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 3.1416F, 0.0F, -3.0543F));

		bb_main.addOrReplaceChild("cube_r20", CubeListBuilder.create().texOffs(0, 14).addBox(6.4584F, 0.3759F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F))
		.texOffs(0, 14).addBox(7.4347F, 0.5923F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -3.1416F, 0.0F, -2.9234F));

		// cube_r21 to cube_r35, together with the unrotated bb_main panel at x -1, make a row of
		// sixteen upright panels one unit apart from x -7 to 8. Each is 2 tall and spans the full
		// 16 in z. Each pivot sits at a panel's foot at y -0.2, and each box spans local y -2..0
		// at local x 0. The bottom edge therefore lies on the z axis through the pivot, the same
		// axis the z-only turn uses, so the panel leans while its foot stays on the floor.
		bb_main.addOrReplaceChild("cube_r21", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(8.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.2182F));

		bb_main.addOrReplaceChild("cube_r22", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(7.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.2182F));

		bb_main.addOrReplaceChild("cube_r23", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(6.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.3491F));

		bb_main.addOrReplaceChild("cube_r24", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(5.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.0873F));

		bb_main.addOrReplaceChild("cube_r25", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(4.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.3054F));

		bb_main.addOrReplaceChild("cube_r26", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.2618F));

		bb_main.addOrReplaceChild("cube_r27", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(1.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.4363F));

		bb_main.addOrReplaceChild("cube_r28", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.3054F));

		bb_main.addOrReplaceChild("cube_r29", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-2.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.3491F));

		// Worked lean: -0.5672 rad is about -32.5°, the steepest in the row. The top edge moves
		// sideways by 2 × sin(32.5°) ≈ 1.07 units and ends up 2 × cos(32.5°) ≈ 1.69 units above
		// the foot. Leans in the row range from 5° (cube_r24) up to this 32.5°, and all share the
		// negative sign except cube_r35.
		bb_main.addOrReplaceChild("cube_r30", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-3.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.5672F));

		bb_main.addOrReplaceChild("cube_r31", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.2618F));

		bb_main.addOrReplaceChild("cube_r32", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-5.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.4363F));

		bb_main.addOrReplaceChild("cube_r33", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-6.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.3927F));

		bb_main.addOrReplaceChild("cube_r34", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-7.0F, -0.2F, 0.0F, 0.0F, 0.0F, -0.4363F));

		// +0.0436 rad, about 2.5°, is the only positive angle in the row. This panel at x 3 tips
		// slightly the opposite way from its neighbours, its top shifting by about 2 × sin(2.5°) ≈
		// 0.09 units. It is listed after cube_r34 rather than between the panels at x 4 and x 2,
		// which changes nothing because children are keyed by name, not by order.
		bb_main.addOrReplaceChild("cube_r35", CubeListBuilder.create().texOffs(0, 14).addBox(0.0F, -2.0F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(3.0F, -0.2F, 0.0F, 0.0F, 0.0F, 0.0436F));

		// cube_r36 to cube_r45 form the third set, using the first set's corners with angles (π/2,
		// -θ, -π/2). Multiplied out, each panel equals its first-set twin reflected across the
		// plane z = 0 through the pivot. Every panel spans z -8..8 symmetrically about that plane,
		// so the reflection leaves each panel's run along x in place and only mirrors its lean.
		// Seen along x, each pair forms a V or X about z = 0.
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

		// (0, -π/2, 0) is what the third set's rotation becomes when θ = π/2. It is cube_r7
		// reflected across z = 0: the same upright panel running along x, now at model z -1.1805
		// instead of +1.1805.
		bb_main.addOrReplaceChild("cube_r42", CubeListBuilder.create().texOffs(0, 14).addBox(-1.1805F, -1.0783F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 0.0F, -1.5708F, 0.0F));

		bb_main.addOrReplaceChild("cube_r43", CubeListBuilder.create().texOffs(0, 14).addBox(-3.1776F, -2.9315F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, -1.0036F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r44", CubeListBuilder.create().texOffs(0, 14).addBox(-6.0627F, -3.5136F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, 1.5708F, -1.1781F, -1.5708F));

		bb_main.addOrReplaceChild("cube_r45", CubeListBuilder.create().texOffs(0, 14).addBox(2.8571F, -1.2022F, -8.0F, 0.0F, 2.0F, 16.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(0.1805F, -1.1217F, 0.0F, -1.5708F, -1.5272F, 1.5708F));

		// The last three-tube junction, centred at (-4.0, 3.8, 0.0), model y 27.8. Its x-running
		// tube takes its axis plates from the first four tube boxes in bb_main (x -8..0) and its
		// diagonals from octagon_r197. octagon_r197 sits at pivot x 2 with boxes from -10 to -2,
		// giving the same model span. The tabs here sit at local x -8..-4, reaching model x -6..-2
		// and centred on -4.
		bb_main.addOrReplaceChild("octagon_r196", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 3.8F, 0.0F, 0.7854F, 0.0F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r197", CubeListBuilder.create().texOffs(0, 0).addBox(-8.0F, -0.75F, -6.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-8.0F, -0.75F, 5.25F, 4.0F, 1.5F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-10.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(2.0F, 3.8F, 0.0F, -0.7854F, 0.0F, 0.0F));

		bb_main.addOrReplaceChild("octagon_r198", CubeListBuilder.create().texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, -6.0F, 0.0F, 0.0F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r199", CubeListBuilder.create().texOffs(0, 0).addBox(-6.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(5.25F, -0.75F, 4.0F, 1.0F, 1.5F, 4.0F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, -6.0F, 0.0F, 0.0F, 0.7854F));

		// A y turn of -π/2 lays the tube along z, over model z -4..4. The z turn of -π/4, applied
		// after it, then spins the tube about that z length, so this child adds the diagonal faces
		// that octagon_r201 lacks.
		bb_main.addOrReplaceChild("octagon_r200", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, 0.0F, 0.0F, -1.5708F, -0.7854F));

		bb_main.addOrReplaceChild("octagon_r201", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, 0.0F, 0.0F, -1.5708F, 0.0F));

		// The z turn of -π/2, applied last, stands the tube upright over model y 23.8..31.8. The
		// earlier x spin of π/4 here and π/2 in octagon_r203 sets which four faces each child
		// supplies, and together they close the octagon.
		bb_main.addOrReplaceChild("octagon_r202", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, 0.0F, 0.7854F, 0.0F, -1.5708F));

		bb_main.addOrReplaceChild("octagon_r203", CubeListBuilder.create().texOffs(0, 0).addBox(-4.0F, -2.0711F, -5.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -2.0711F, 4.0F, 8.0F, 4.1421F, 1.0F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, 4.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F))
		.texOffs(0, 0).addBox(-4.0F, -5.0F, -2.0711F, 8.0F, 1.0F, 4.1421F, new CubeDeformation(0.0F)), PartPose.offsetAndRotation(-4.0F, 3.8F, 0.0F, 1.5708F, 0.0F, -1.5708F));

		// The 32 × 32 texture size is the reference against which every texOffs value and box size
		// is turned into UV coordinates. If the image bound when rendering has a different size,
		// the mapping scales with it and no longer matches the pixel offsets used above.
		return LayerDefinition.create(meshdefinition, 32, 32);
	}

	@Override
	public void setupAnim(LivingEntityRenderState state) {
		float limbSwing = state.walkAnimationPos;
		float limbSwingAmount = state.walkAnimationSpeed;
		float ageInTicks = state.ageInTicks;
		float netHeadYaw = state.yRot;
		float headPitch = state.xRot;
	}
}
