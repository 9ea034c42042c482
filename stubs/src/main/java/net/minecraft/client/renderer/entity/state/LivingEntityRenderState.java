// Stand-in for the host: Minecraft client (LivingEntityRenderState)
package net.minecraft.client.renderer.entity.state;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Pose;

public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot, yRot, xRot;
    public float deathTime;
    public float walkAnimationPos, walkAnimationSpeed;
    public float scale = 1.0F, ageScale = 1.0F;
    public boolean isUpsideDown, isFullyFrozen, isBaby, isInWater, isAutoSpinAttack, hasRedOverlay, isInvisibleToPlayer, appearsGlowing;
    public Direction bedOrientation;
    public Pose pose = Pose.STANDING;
}
