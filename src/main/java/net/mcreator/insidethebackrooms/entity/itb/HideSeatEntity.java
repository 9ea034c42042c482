package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/** Invisible seat for a hiding player. It takes no damage, is never saved, and removes itself once it has
 *  no passenger. */
public class HideSeatEntity extends Entity {
	private static final EntityDataAccessor<Boolean> BED = SynchedEntityData.defineId(
			HideSeatEntity.class, EntityDataSerializers.BOOLEAN);

	public HideSeatEntity(EntityType<? extends HideSeatEntity> type, Level world) {
		super(type, world);
		// No physics and no gravity let it sit inside blocks such as beds and seats without being
		// pushed out.
		this.noPhysics = true;
		this.setNoGravity(true);
		this.setInvulnerable(true);
	}

	/** false = seated, true = lying in a bed. */
	public void setBed(boolean bed) {
		this.entityData.set(BED, bed);
	}

	public boolean isBed() {
		return this.entityData.get(BED);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		builder.define(BED, false);
	}

	/** The passenger sits lower when lying in a bed than when seated. */
	@Override
	protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dimensions, float scale) {
		// -0.72 sinks a lying passenger down into the bed; 0.42 raises a seated one.
		return new Vec3(0, this.isBed() ? -0.72 : 0.42, 0);
	}

	@Override
	public void tick() {
		super.tick();
		// The first ticks are skipped so the seat is not removed before its passenger has mounted.
		if (!this.level().isClientSide() && this.getPassengers().isEmpty() && this.tickCount > 2)
			this.discard(); // passenger is gone
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	@Override
	public boolean isPickable() {
		return false;
	}

	@Override
	public boolean shouldBeSaved() {
		// Never saved, so no empty seat is left behind on reload.
		return false;
	}

	@Override
	protected void readAdditionalSaveData(ValueInput tag) {
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput tag) {
	}
}
