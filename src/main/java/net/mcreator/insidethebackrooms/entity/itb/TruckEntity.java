package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.init.ItbVehicles;
import net.mcreator.insidethebackrooms.world.terrain.TerrainShape;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * A scripted truck that drives along the road toward -z, carrying up to four passengers. It has no
 * gravity and no physics and is placed on the terrain every tick. At the end of the road it stops,
 * ejects its passengers and later despawns.
 */
public class TruckEntity extends Entity {
	private static final EntityDataAccessor<Float> WHEEL = SynchedEntityData.defineId(TruckEntity.class, EntityDataSerializers.FLOAT);

	private static final double SPEED = 0.42;   // top speed, blocks per tick
	private static final double LANE = 1.7;     // offset east of the road centre, i.e. right of the travel direction

	private double z;
	private double speed;
	/** Ticks since it stopped; passengers are ejected at 40. */
	private int stopped;

	public TruckEntity(EntityType<? extends TruckEntity> type, Level level) {
		super(type, level);
		this.setNoGravity(true);
		this.noPhysics = true;
	}

	public TruckEntity(ServerLevel level, double z) {
		this(ItbVehicles.TRUCK.get(), level);
		this.z = z;
		place(level);
	}

	@Override protected void defineSynchedData(SynchedEntityData.Builder b) { b.define(WHEEL, 0f); }

	public float wheel() { return this.entityData.get(WHEEL); }

	/** Sits it on the road at its current z: in its lane, nose along the way of travel. */
	private void place(ServerLevel level) {
		long seed = level.getSeed();
		double x = TerrainShape.roadX(seed, 0, z) + LANE;
		// Samples the road 2 blocks ahead to steer toward where the road is going.
		double ahead = TerrainShape.roadX(seed, 0, z - 2) + LANE;
		double y = TerrainShape.height(TerrainShape.Kind.HILLS, seed, x, z);
		double yAhead = TerrainShape.height(TerrainShape.Kind.HILLS, seed, ahead, z - 3);
		double yBehind = TerrainShape.height(TerrainShape.Kind.HILLS, seed, x, z + 3);
		// Heading toward the road point 2 blocks ahead (-z); vanilla yaw 0 is +z, so straight down -z is yaw 180.
		float yaw = (float) Math.toDegrees(Math.atan2(-(ahead - x), -2.0));
		// Pitch from height difference over 6 blocks, sampled 3 ahead and 3 behind; uphill gives a
		// negative pitch, nose up.
		float pitch = (float) -Math.toDegrees(Math.atan2(yAhead - yBehind, 6.0)); // tilt along the slope
		this.setPos(x, y, z);
		this.setYRot(Mth.wrapDegrees(yaw));
		this.setXRot(pitch);
	}

	@Override public void tick() {
		super.tick();
		if (!(level() instanceof ServerLevel level)) return;
		double end = -456.0; // where the drive ends
		if (z > end) {
			speed = Math.min(SPEED, speed + 0.01);
			// Within 25 blocks of the end, speed is capped at 2% of the remaining distance, e.g.
			// 10 blocks left gives 0.2, but never below 0.05 so it always reaches the end.
			if (z - end < 25.0) speed = Math.max(0.05, Math.min(speed, (z - end) * 0.02)); // brakes on the way in
			z -= speed;
			place(level);
			// Wheel angle advances by speed / 0.45 radians per tick and is kept in 0..2π to stay
			// small.
			this.entityData.set(WHEEL, (float) ((wheel() + speed / 0.45) % (Math.PI * 2)));
			if (this.tickCount % 30 == 0 && ItbSounds.has("nb.truck"))
				level.playSound(null, blockPosition(), ItbSounds.get("nb.truck"), SoundSource.NEUTRAL, 1.2f, 0.9f + (float) speed * 0.4f);
		} else {
			speed = 0.0;
			// Pre-increment, so ejection happens exactly once, on the 40th stopped tick.
			if (++stopped == 40) ejectPassengers();
			// Despawns only once empty after 400 stopped ticks; the 4800-tick limit below still
			// removes it regardless.
			if (stopped > 400 && getPassengers().isEmpty()) this.discard();
		}
		if (this.tickCount > 4800) this.discard(); // hard lifetime limit
	}

	// ------------------------------------------------------------------ cab

	@Override public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) {
		if (this.level().isClientSide()) return InteractionResult.SUCCESS;
		// at most four riders
		if (getPassengers().size() < 4 && !player.isPassenger()) {
			player.startRiding(this);
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	@Override protected boolean canAddPassenger(Entity passenger) { return getPassengers().size() < 4; }

	/** Four seats in two rows of two; the first two passengers sit in the front row. */
	@Override protected Vec3 getPassengerAttachmentPoint(Entity passenger, EntityDimensions dims, float scale) {
		// A passenger not yet in the list gets index -1; clamping to 0 gives it the first seat
		// position.
		int i = Math.max(0, getPassengers().indexOf(passenger));
		double side = i % 2 == 0 ? 0.45 : -0.45;
		double fore = i < 2 ? 0.7 : 1.6;
		// Rotated by the truck yaw so the seat offsets follow the body's heading.
		return new Vec3(side, 1.5, fore).yRot((float) Math.toRadians(180.0f - this.getYRot()));
	}

	@Override public boolean isPickable() { return true; }
	@Override public boolean canBeCollidedWith(Entity other) { return true; }
	@Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }
	/**
	 * Never saved, so the z, speed and stop counter need no persistence.
	 */
	@Override public boolean shouldBeSaved() { return false; }
	@Override protected void readAdditionalSaveData(ValueInput in) { }
	@Override protected void addAdditionalSaveData(ValueOutput out) { }
}
