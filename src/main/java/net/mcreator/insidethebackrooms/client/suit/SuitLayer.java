package net.mcreator.insidethebackrooms.client.suit;

import com.mojang.blaze3d.vertex.PoseStack;

import net.mcreator.insidethebackrooms.InsidethebackroomsModPlayerAnimationAPI;
import net.mcreator.insidethebackrooms.backrooms.Suit;
import net.mcreator.insidethebackrooms.client.mesh.SuitRender;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.minecraft.client.model.player.PlayerModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.world.entity.LivingEntity;

// Third-person half of the hazmat suit (first-person arms: SuitClient.arm).
public final class SuitLayer extends RenderLayer<AvatarRenderState, PlayerModel> {
    public SuitLayer(RenderLayerParent<AvatarRenderState, PlayerModel> parent) {
        super(parent);
    }

    // worn if the chest slot holds the hazmat suit, otherwise if the entity stored in
    // the render state's data slot (ClientAttachments.PLAYER) wears it
    public static boolean worn(HumanoidRenderState state) {
        // A null state counts as not wearing the suit rather than failing.
        if (state == null)
            return false;
        if (state.chestEquipment.is(ItbExtraItems.HAZMAT_SUIT.get()))
            return true;
        // Falls back to the entity stored in the render state, so a suit that Suit.worn reports
        // without it sitting in the chest slot still draws the shell.
        return state.getRenderData(InsidethebackroomsModPlayerAnimationAPI.ClientAttachments.PLAYER) instanceof LivingEntity p
                && Suit.worn(p);
    }

    // invisible players get no shell
    @Override
    public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords, AvatarRenderState state,
            float yRot, float xRot) {
        if (state.isInvisible || !worn(state))
            return;
        // Draws against the parent's PlayerModel so the shell follows the current pose of the
        // player model.
        SuitRender.drawBody(poseStack, collector, lightCoords, state, this.getParentModel());
    }
}
