package net.mcreator.insidethebackrooms.neo.mixin.server;

import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.minecraft.world.level.entity.EntityAccess;
import net.minecraft.world.level.entity.PersistentEntitySectionManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fires the join-level event for every entity added to a server level, new or loaded from a
 * saved chunk (the flag the game passes); a refused entity is not added.
 */
@Mixin(PersistentEntitySectionManager.class)
public abstract class PersistentEntitySectionManagerMixin
{
	/**
	 * The sense is inverted compared with canMount: a true result from joinLevel means refused.
	 * Returning false tells the caller the entity was not added.
	 */
	@Inject(method = "addEntity", at = @At("HEAD"), cancellable = true)
	private void neo$joinLevel(EntityAccess entity, boolean loadedFromDisk, CallbackInfoReturnable<Boolean> cir)
	{
		if (ServerHooks.joinLevel(entity, loadedFromDisk)) cir.setReturnValue(false);
	}
}
