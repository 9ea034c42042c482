// Stand-in for the host: Minecraft client (HumanoidRenderState)
package net.minecraft.client.renderer.entity.state;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class HumanoidRenderState extends ArmedEntityRenderState {
    public float swimAmount, speedValue = 1.0F, maxCrossbowChargeDuration;
    public int ticksUsingItem;
    public InteractionHand useItemHand = InteractionHand.MAIN_HAND;
    public boolean isCrouching, isFallFlying, isVisuallySwimming, isPassenger, isUsingItem;
    public float ticksUsingItem(net.minecraft.world.entity.HumanoidArm arm) { return isUsingItem && (arm == mainArm) == (useItemHand == InteractionHand.MAIN_HAND) ? ticksUsingItem : 0; }
    public ItemStack headEquipment = ItemStack.EMPTY, chestEquipment = ItemStack.EMPTY, legsEquipment = ItemStack.EMPTY, feetEquipment = ItemStack.EMPTY;
}
