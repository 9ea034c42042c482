/*
 * Renders the partygoer mob with the ModelpartygoerV2 model and a 0.7 shadow radius. The texture
 * name comes from the entity each frame, and getTextureLocation turns it into a texture path.
 */
package net.mcreator.insidethebackrooms.client.renderer;

import net.mcreator.insidethebackrooms.client.model.ModelpartygoerV2;
import net.mcreator.insidethebackrooms.entity.PartygoerEntity;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.Identifier;

public class PartygoerRenderer
        extends MobRenderer<PartygoerEntity, PartygoerRenderer.PartygoerRenderState, ModelpartygoerV2> {
    private static final String DEFAULT_TEXTURE = "partygoertexture";
    private static final Identifier DEFAULT_LOCATION = Identifier.parse("insidethebackrooms:textures/entities/partygoertexture.png");

    public static class PartygoerRenderState extends LivingEntityRenderState {
        /**
         * Starts as the default name, so a state that was never filled still resolves to the
         * default texture.
         */
        public String texture = DEFAULT_TEXTURE;
    }

    public PartygoerRenderer(EntityRendererProvider.Context context) {
        super(context, new ModelpartygoerV2(context.bakeLayer(ModelpartygoerV2.LAYER_LOCATION)), 0.7F);
    }

    @Override
    public PartygoerRenderState createRenderState() {
        return new PartygoerRenderState();
    }

    @Override
    public void extractRenderState(PartygoerEntity entity, PartygoerRenderState state, float partialTicks) {
        super.extractRenderState(entity, state, partialTicks);
        state.texture = entity.getTexture();
    }

    @Override
    public Identifier getTextureLocation(PartygoerRenderState state) {
        // A null, empty or default name all map to the same fixed identifier.
        if (state.texture == null || state.texture.isEmpty() || DEFAULT_TEXTURE.equals(state.texture)) {
            return DEFAULT_LOCATION;
        }

        // Any other name becomes a PNG under textures/entities, for example "red" gives
        // insidethebackrooms:textures/entities/red.png.
        return Identifier.parse("insidethebackrooms:textures/entities/" + state.texture + ".png");
    }
}
