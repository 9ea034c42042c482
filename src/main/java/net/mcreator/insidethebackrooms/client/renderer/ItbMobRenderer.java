/*
 * Connects an ItbCreature mob to its model each frame. extractRenderState copies the entity into
 * the ItbRenderState that createRenderState supplies, and the model, the scale step and the
 * optional glow layer then draw from that state alone. The texture, the scale and the glow texture
 * are all fixed at construction from a single name.
 */
package net.mcreator.insidethebackrooms.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.client.CineCam;
import net.mcreator.insidethebackrooms.client.ShaderCheck;
import net.mcreator.insidethebackrooms.client.model.ItbRenderState;
import net.mcreator.insidethebackrooms.entity.itb.ItbCreature;
import net.mcreator.insidethebackrooms.entity.itb.UnknownEntity;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Mob;

/** Shared renderer for the mod's creatures. Walk parameters and the
 *  {@link ItbCreature} state flags (frozen, special, variant, stride, sitting) are
 *  copied onto {@link ItbRenderState} in {@link #extractRenderState}; aggressive
 *  comes from {@code Mob.isAggressive} or {@code CineCam.forceHunt}. */
public class ItbMobRenderer<T extends Mob & ItbCreature> extends MobRenderer<T, ItbRenderState, EntityModel<ItbRenderState>> {

	/** ContextKey carrying the entity's custom name, published via render data. */
	public static final ContextKey<Component> CUSTOM_NAME = new ContextKey<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "custom_name"));

	/**
	 * Built once from the name; for example "hound" gives
	 * insidethebackrooms:textures/entity/hound.png, and that value is returned for every state.
	 */
	private final Identifier texture;
	private final float scale;

	/**
	 * The shadow is passed already multiplied by scale, so shadowRadius 0.6 with scale 1.5 gives
	 * 0.9. A glow layer is added only when glow is true, and it reads name + "_glow.png" from the
	 * same folder.
	 */
	public ItbMobRenderer(EntityRendererProvider.Context context, EntityModel<ItbRenderState> model, String name, float shadowRadius, float scale, boolean glow) {
		super(context, model, shadowRadius * scale);
		this.texture = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/entity/" + name + ".png");
		this.scale = scale;
		if (glow) {
			addLayer(new GlowLayer(this, Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/entity/" + name + "_glow.png")));
		}
	}

	@Override
	public ItbRenderState createRenderState() {
		return new ItbRenderState();
	}

	/** A staged {@link UnknownEntity} is never culled. */
	@Override
	protected boolean affectedByCulling(T entity) {
		// A staged UnknownEntity is drawn even when its box lies outside the view.
		if (entity instanceof UnknownEntity u && u.staged)
			return false;
		return super.affectedByCulling(entity);
	}

	@Override
	public void extractRenderState(T entity, ItbRenderState state, float partial) {
		super.extractRenderState(entity, state, partial);
		state.id = entity.getId();
		// The name is published even when it is null. actorName repeats it as a plain string and
		// stays null when the entity has no custom name.
		state.setRenderData(CUSTOM_NAME, entity.getCustomName());
		state.actorName = entity.getCustomName() == null ? null : entity.getCustomName().getString();
		state.attackAnim = entity.getAttackAnim(partial);
		// CineCam.forceHunt makes every creature drawn by this renderer look aggressive, whatever
		// its own flag says.
		state.aggressive = entity.isAggressive() || CineCam.forceHunt;
		state.frozen = entity.itbFrozen();
		state.variant = entity.itbVariant();
		state.special = entity.itbSpecial(partial);
		state.sitting = entity.itbSitting();
		state.stride = entity.itbStride(partial);
		// A null array keeps the walk position and speed that super set. Otherwise index 0
		// replaces the position and index 1 the speed, so the array needs at least two elements.
		float[] walk = entity.itbFrozenWalk();
		if (walk != null) {
			state.walkAnimationPos = walk[0];
			state.walkAnimationSpeed = walk[1];
		}
	}

	@Override
	public Identifier getTextureLocation(ItbRenderState state) {
		return texture;
	}

	@Override
	protected void scale(ItbRenderState state, PoseStack pose) {
		// Scale 1 skips the multiply, since it would leave the pose unchanged.
		if (scale != 1) {
			pose.scale(scale, scale, scale);
		}
	}

	/** Glow overlay drawn from the parent model with the eyes render type; skipped
	 *  when the entity is invisible or a shader pack is in use. */
	static class GlowLayer extends RenderLayer<ItbRenderState, EntityModel<ItbRenderState>> {
		private final RenderType type;

		GlowLayer(RenderLayerParent<ItbRenderState, EntityModel<ItbRenderState>> parent, Identifier glow) {
			super(parent);
			this.type = RenderTypes.eyes(glow);
		}

		@Override
		public void submit(PoseStack pose, SubmitNodeCollector nodes, int packedLight, ItbRenderState state, float yRot, float xRot) {
			if (state.isInvisible || ShaderCheck.packInUse())
				return;
			// A fixed light value replaces packedLight and no overlay is applied, so the glow's
			// brightness does not follow the light at the entity or its hurt tint.
			nodes.order(1).submitModel(getParentModel(), state, pose, type, 15728640, OverlayTexture.NO_OVERLAY, -1, null, state.outlineColor, null);
		}
	}
}
