/*
 * Abstract hook that receives an avatar entity, typed as both Avatar and ClientAvatarEntity,
 * together with its AvatarRenderState so a subclass can adjust that state.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.renderstate;

import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.world.entity.Avatar;

/**
 * {@code net.neoforged.neoforge.client.renderstate.AvatarRenderStateModifier} 的替身：
 * 用来修改 {@code AvatarRenderState} 的抽象类型。
 */
public abstract class AvatarRenderStateModifier {

    public abstract <T extends Avatar & ClientAvatarEntity> void accept(
            T avatar, AvatarRenderState state);
}
