// Stand-in for the host: Minecraft item entity
package net.minecraft.world.entity.item;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.EMPTY;
	private int pickupDelay, age;
	private UUID thrower;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
		super(EntityTypes.ITEM, level);
		setPos(x, y, z);
		setOldPosAndRot();
		this.item = item;
	}

	public ItemStack getItem() {
		return item;
	}

	public void setItem(ItemStack item) {
		this.item = item;
	}

	public void setPickUpDelay(int ticks) {
		pickupDelay = ticks;
	}

	public void setDefaultPickUpDelay() {
		pickupDelay = 10;
	}

	public void setNoPickUpDelay() {
		pickupDelay = 0;
	}

	public boolean hasPickUpDelay() {
		return pickupDelay > 0;
	}

	public void setThrower(Entity thrower) {
		this.thrower = thrower.getUUID();
	}

	/** The thrower, when it is in this item's level. */
	public Entity getOwner() {
		return thrower == null ? null : level().getEntity(thrower);
	}

	public int getAge() {
		return age;
	}

	/** Falls and slides like a dropped item (server side), then ages. */
	@Override
	public void tick() {
		super.tick();
		if (!level().isClientSide() && !isRemoved()) {
			net.minecraft.world.phys.Vec3 v = getDeltaMovement();
			if (!isNoGravity())
				v = v.add(0, -0.04, 0);
			setDeltaMovement(v);
			move(net.minecraft.world.entity.MoverType.SELF, v);
			v = getDeltaMovement();
			// The ground friction is fixed; Minecraft multiplies 0.98 by the friction of the block
			// below, so ice slides farther.
			double f = onGround() ? 0.588 : 0.98;
			setDeltaMovement(v.x * f, v.y * 0.98, v.z * f);
		}
		// Every delay counts down here; in Minecraft a delay of 32767 never does, and an age of
		// -32768 never grows.
		if (pickupDelay > 0)
			pickupDelay--;
		if (++age >= 6000 || item.isEmpty())
			discard();
	}
}
