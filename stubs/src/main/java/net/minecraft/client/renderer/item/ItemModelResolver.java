// Stand-in for the host: Minecraft client (ItemModelResolver)
package net.minecraft.client.renderer.item;

import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemModelResolver {
    /**
     * Model is the stack itself, null if empty; Minecraft resolves item models.
     */
    public void updateForTopItem(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, Level level, LivingEntity owner, int seed) {
        state.model = stack.isEmpty() ? null : stack;
    }
    public void updateForLiving(ItemStackRenderState state, ItemStack stack, ItemDisplayContext context, LivingEntity owner) {
        state.model = stack.isEmpty() ? null : stack;
    }
}
