package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * A picnic guest: a seated, motionless, invulnerable figure that never despawns. A synced counter
 * drives its mouth each time {@link #talk(int)} or {@link #stare()} is called.
 */
public class PicnicGuestEntity extends PathfinderMob implements ItbCreature {
	/** <0 = staring (jaw fully open), >0 = talking (shuts as it counts down), 0 = mouth shut. Synced. */
	private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(PicnicGuestEntity.class, EntityDataSerializers.INT);

	@SuppressWarnings("this-escape")
	public PicnicGuestEntity(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
		// With no AI it never moves or turns, so the mouth counter is the only thing that changes.
		setNoAi(true);
		setInvulnerable(true);
		setPersistenceRequired();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.0);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(STATE, 0);
	}

	/** Talk for a while (the jaw shuts as the counter runs out). */
	public void talk(int ticks) {
		// A positive value counts down by one per server tick, e.g. talk(40) shuts the mouth after
		// 40 ticks. Zero shuts it at once, and a negative value stares like stare().
		entityData.set(STATE, ticks);
	}

	/** Stare open-mouthed. */
	public void stare() {
		// Any negative value stares, and tick never counts it back toward zero, so it stays agape
		// until talk() is called.
		entityData.set(STATE, -1);
	}

	@Override
	public void tick() {
		super.tick();
		int s = entityData.get(STATE);
		// Only the server counts down; clients pick up the synced value, so the mouth renders the
		// same for everyone.
		if (!level().isClientSide() && s > 0) entityData.set(STATE, s - 1);
	}

	@Override
	public float itbSpecial(float partialTick) {
		int s = entityData.get(STATE);
		return s < 0 ? 2f : (s > 0 ? 1f : 0f);   // 2 = agape, 1 = talking, 0 = shut
	}

	@Override
	public boolean itbSitting() {
		return true;
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;   // the picnic is undisturbed
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	public boolean removeWhenFarAway(double distanceSq) {
		return false;   // never despawns
	}
}
