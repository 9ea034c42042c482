/*
 * Bridges vanilla living-entity methods onto EventBus. Each hook builds an event from the entity
 * and the method's arguments, then fires it. It then either cancels the vanilla method or writes
 * the event's possibly changed values back into the arguments. Death drops go through a per-entity
 * capture list: the head of dropAllDeathLoot opens it, drop() puts each ItemEntity into it instead
 * of spawning it, and the tail closes it. The tail then fires LivingDropsEvent and spawns the
 * items only if that event is not canceled.
 */
package net.mcreator.insidethebackrooms.neo.mixin.living;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.llamalad7.mixinextras.sugar.ref.LocalDoubleRef;
import com.llamalad7.mixinextras.sugar.ref.LocalFloatRef;

import java.util.ArrayList;
import java.util.Collection;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.hooks.LivingHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDropsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEntityUseItemEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingFallEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingKnockBackEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Fires the incoming-damage / death / drops / knockback / fall / jump /
 * item-use events plus the drop-capture hook ({@link LivingHooks.Drops}).
 */
@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin implements LivingHooks.Drops
{
	/**
	 * When this counter is above zero, the boolean passed to LivingDropsEvent is true.
	 */
	@Shadow protected int lastHurtByPlayerMemoryTime;

	/** The drops held back while dying; null outside capture. */
	@Unique private Collection<ItemEntity> neo$capturedDrops;

	/**
	 * Returns null when no capture is open, and neo$captureDrop uses that null to let drops spawn
	 * normally.
	 */
	@Override
	public Collection<ItemEntity> neo$captureDrops()
	{
		return this.neo$capturedDrops;
	}

	/** Starts capture with the given list, or ends it with null; returns the list held before. */
	@Override
	public Collection<ItemEntity> neo$captureDrops(Collection<ItemEntity> value)
	{
		// Returning the old value lets the TAIL hook take the list and clear the field in a single
		// call.
		Collection<ItemEntity> old = this.neo$capturedDrops;
		this.neo$capturedDrops = value;
		return old;
	}

	/**
	 * Checked after the damage event, so an entity that is already dead or dying takes no further
	 * damage from this path.
	 */
	@Shadow public abstract boolean isDeadOrDying();

	/**
	 * Read before the item finishes, so the event gets the ticks that were left at that moment.
	 */
	@Shadow public abstract int getUseItemRemainingTicks();

	/**
	 * Placed at the first isSleeping() call in hurtServer. The amount is read and rewritten
	 * through the argument reference, so later code in hurtServer uses the event's amount.
	 */
	@Inject(method = "hurtServer", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/LivingEntity;isSleeping()Z", ordinal = 0), cancellable = true)
	private void neo$incomingDamage(ServerLevel level, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir, @Local(argsOnly = true) LocalFloatRef flref)
	{
		LivingIncomingDamageEvent event = EventBus.fire(new LivingIncomingDamageEvent((LivingEntity) (Object) this, source, flref.get()));
		// Canceling, or the entity already being dead or dying, makes hurtServer return false
		// here. Otherwise the event's amount replaces the argument.
		if (event.isCanceled() || this.isDeadOrDying())
			cir.setReturnValue(false);
		else
			flref.set(event.getAmount());
	}

	/**
	 * Placed at the first getEntity() call in die, so a canceled LivingDeathEvent stops die before
	 * that call and everything after it.
	 */
	@Inject(method = "die", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/damagesource/DamageSource;getEntity()Lnet/minecraft/world/entity/Entity;", ordinal = 0), cancellable = true)
	private void neo$death(DamageSource source, CallbackInfo ci)
	{
		if (EventBus.fire(new LivingDeathEvent((LivingEntity) (Object) this, source)).isCanceled())
			ci.cancel();
	}

	/**
	 * Opens capture with a fresh empty list before any loot drops, so each drop() during this call
	 * lands in that list.
	 */
	@Inject(method = "dropAllDeathLoot", at = @At("HEAD"))
	private void neo$captureDrops(ServerLevel level, DamageSource source, CallbackInfo ci)
	{
		((LivingHooks.Drops) this).neo$captureDrops(new ArrayList<>());
	}

	@Inject(method = "dropAllDeathLoot", at = @At("TAIL"))
	private void neo$drops(ServerLevel level, DamageSource source, CallbackInfo ci)
	{
		LivingEntity self = (LivingEntity) (Object) this;
		// Takes the list and resets the field to null in one step, so drop() calls after this
		// spawn normally again.
		Collection<ItemEntity> drops = ((LivingHooks.Drops) this).neo$captureDrops(null);
		// Null means no capture was open, so nothing is fired or spawned.
		if (drops == null) return;
		// A canceled event discards every captured item. For example, with three items captured
		// and the event canceled, none of the three enters the world. Otherwise each item is added
		// to the entity's level.
		if (!EventBus.fire(new LivingDropsEvent(self, source, drops, lastHurtByPlayerMemoryTime > 0)).isCanceled())
			drops.forEach(drop -> self.level().addFreshEntity(drop));
	}

	// ItemEntity dropped via Level.addFreshEntity.
	@WrapOperation(method = "drop(Lnet/minecraft/world/item/ItemStack;ZZ)Lnet/minecraft/world/entity/item/ItemEntity;", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/level/Level;addFreshEntity(Lnet/minecraft/world/entity/Entity;)Z"))
	private boolean neo$captureDrop(Level level, Entity entity, Operation<Boolean> original)
	{
		// While capture is open, an ItemEntity is stored rather than spawned, and the wrapper
		// returns true as if it had been added.
		Collection<ItemEntity> drops = ((LivingHooks.Drops) this).neo$captureDrops();
		if (drops != null && entity instanceof ItemEntity item)
		{
			drops.add(item);
			return true;
		}
		// Other entities, and any item outside capture, go to the real addFreshEntity.
		return original.call(level, entity);
	}

	/**
	 * Ordinals 0, 1 and 2 bind the references to the first three double arguments: power, xd and
	 * zd.
	 */
	@Inject(method = "knockback(DDDLnet/minecraft/world/damagesource/DamageSource;FZ)V", at = @At("HEAD"), cancellable = true)
	private void neo$knockBack(double power, double xd, double zd, DamageSource damageSource, float knockback, boolean invertMovementXZ, CallbackInfo ci,
							   @Local(argsOnly = true, ordinal = 0) LocalDoubleRef pref, @Local(argsOnly = true, ordinal = 1) LocalDoubleRef xdref, @Local(argsOnly = true, ordinal = 2) LocalDoubleRef zdref)
	{
		// power is narrowed to float for the event, and the event's strength is widened back to
		// double when written.
		LivingKnockBackEvent event = EventBus.fire(new LivingKnockBackEvent((LivingEntity) (Object) this, (float) power, xd, zd));
		// A canceled event skips the whole knockback method.
		if (event.isCanceled())
		{
			ci.cancel();
			return;
		}
		pref.set(event.getStrength());
		xdref.set(event.getRatioX());
		zdref.set(event.getRatioZ());
	}

	/**
	 * Injected before the super causeFallDamage call. The fallDistance and multiplier arguments
	 * are read and rewritten through argument references.
	 */
	@Inject(method = "causeFallDamage", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/entity/Entity;causeFallDamage(DFLnet/minecraft/world/damagesource/DamageSource;)Z"), cancellable = true)
	private void neo$fall(double fallDistance, float multiplier, DamageSource source, CallbackInfoReturnable<Boolean> cir, @Local(argsOnly = true) LocalDoubleRef dref, @Local(argsOnly = true) LocalFloatRef fref)
	{
		// Listeners see the distance and multiplier as passed in. A canceled event makes
		// causeFallDamage return false before the super call runs.
		LivingFallEvent event = EventBus.fire(new LivingFallEvent((LivingEntity) (Object) this, dref.get(), fref.get()));
		if (event.isCanceled())
		{
			cir.setReturnValue(false);
			return;
		}
		// Otherwise the super call and the rest of the method use the event's values. For example,
		// a listener changing 10.0 to 5.0 makes the damage path see 5.0.
		dref.set(event.getDistance());
		fref.set(event.getDamageMultiplier());
	}

	@Inject(method = "jumpFromGround", at = @At("TAIL"))
	private void neo$jump(CallbackInfo ci)
	{
		// Fires only after the vanilla jumpFromGround body has run.
		EventBus.fire(new LivingEvent.LivingJumpEvent((LivingEntity) (Object) this));
	}

	@WrapOperation(method = "completeUsingItem", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/item/ItemStack;finishUsingItem(Lnet/minecraft/world/level/Level;Lnet/minecraft/world/entity/LivingEntity;)Lnet/minecraft/world/item/ItemStack;"))
	private ItemStack neo$useItemFinish(ItemStack stack, Level level, LivingEntity entity, Operation<ItemStack> original)
	{
		// The copy keeps the stack as it was before finishing, because the original call receives
		// and may change the same stack.
		ItemStack copy = stack.copy();
		int duration = this.getUseItemRemainingTicks();
		// The vanilla finish runs between the snapshot and the event.
		ItemStack result = original.call(stack, level, entity);
		// The event's result stack is what completeUsingItem gets back in place of
		// finishUsingItem's return value.
		return EventBus.fire(new LivingEntityUseItemEvent.Finish((LivingEntity) (Object) this, copy, duration, result)).getResultStack();
	}
}
