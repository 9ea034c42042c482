package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * A tangle of roots, drawn on the client; only its victim, seed and start tick are synced. It has no
 * physics, can't be hurt or picked, isn't saved, and removes itself after a fixed lifetime.
 */
public class RootsEntity extends Entity {
	private static final EntityDataAccessor<Integer> VICTIM = SynchedEntityData.defineId(RootsEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Integer> SEED = SynchedEntityData.defineId(RootsEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Long> START = SynchedEntityData.defineId(RootsEntity.class, EntityDataSerializers.LONG);

	/** Length of the growing phase, in ticks. */
	public static final int GROW = 100;
	/** Length of the pulling phase, in ticks. */
	public static final int PULL = 70;

	public RootsEntity(EntityType<? extends RootsEntity> type, Level level) {
		super(type, level);
		noPhysics = true;
		setNoGravity(true);
		setInvulnerable(true);
	}

	public void setup(int victim, float yaw, int seed) {
		entityData.set(VICTIM, victim);
		entityData.set(SEED, seed);
		// The start is game time, so age stays right on the client even if the entity's own
		// tickCount starts late there.
		entityData.set(START, level().getGameTime());
		setYRot(yaw);
		yRotO = yaw;
	}

	public int victim() {
		return entityData.get(VICTIM);
	}

	public int seed() {
		return entityData.get(SEED);
	}

	/** Ticks since setup plus the partial tick; falls back to tickCount while no start time is set. */
	public float age(float partial) {
		long s = entityData.get(START);
		// A start of 0 or less means setup hasn't run or synced yet.
		return s <= 0 ? tickCount + partial : (level().getGameTime() - s) + partial;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		// -1 means no victim.
		builder.define(VICTIM, -1);
		builder.define(SEED, 0);
		builder.define(START, 0L);
	}

	@Override
	public void tick() {
		super.tick();
		// Lifetime 230 ticks by tickCount, i.e. GROW + PULL (170) plus 60 spare ticks.
		if (!level().isClientSide() && tickCount > 230) discard();   // removed once its lifetime is over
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
		// Never saved, so the empty read/write below lose nothing.
		return false;
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
	}
}
