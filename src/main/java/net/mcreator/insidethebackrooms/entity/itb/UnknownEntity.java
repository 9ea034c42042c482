package net.mcreator.insidethebackrooms.entity.itb;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * The Unknown. A passive, invulnerable figure with no AI of its own: it plays scripted gestures
 * (one of {@link #ACTIONS}, synced to the client) and walks where it is told by {@link #walkTo}.
 */
public class UnknownEntity extends PathfinderMob implements ItbCreature {
	// Gesture ids; each is the index of its name in ACTIONS.
	public static final int NONE = 0;
	public static final int RAISE = 1;
	public static final int SWEEP = 2;
	public static final int OFFER = 3;
	public static final int WAVE = 4;
	public static final int TILT = 5;
	public static final int LEAN = 6;
	public static final int LUNGE = 7;
	public static final int POINT = 8;
	public static final int SPREAD = 9;
	public static final int REGARD = 10;
	public static final int NOD = 11;
	public static final int RISE = 12;
	public static final int STOOP = 13;
	/** Action names, in {@link #action} index order. */
	public static final String[] ACTIONS = { "none", "raise", "sweep", "offer", "wave", "tilt",
			"lean", "lunge", "point", "spread", "regard", "nod", "rise", "stoop", "menace", "claim" };

	// Walking speeds, blocks per second.
	public static final double STALK = 0.55, WALK = 1.35, RUN = 4.4, MENACE = 0.7;

	/** counter << 8 | action. The counter goes up on every act(), so repeating the same action
	 *  still changes the value and restarts it on the client. */
	private static final EntityDataAccessor<Integer> ACTION = SynchedEntityData.defineId(UnknownEntity.class, EntityDataSerializers.INT);
	private int actionAge;
	/** When set, the client also runs the walk locally. */
	public boolean staged;
	/** If set, only this player is sent the entity. */
	@Nullable public UUID onlyFor;
	private Vec3 goal;
	private double pace;

	public UnknownEntity(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
		this.setNoAi(true);      // movement is driven by tick(), not by goals
		this.setInvulnerable(true);
		this.setPersistenceRequired();
		this.setSilent(false);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes()
				.add(Attributes.MAX_HEALTH, 100.0)
				.add(Attributes.MOVEMENT_SPEED, 0.2);
	}

	@Override protected void defineSynchedData(SynchedEntityData.Builder b) { super.defineSynchedData(b); b.define(ACTION, NONE); }

	/** Server: begin an action, bumping the counter so clients restart it. */
	public void act(int a) { this.entityData.set(ACTION, ((this.entityData.get(ACTION) >>> 8) + 1) << 8 | (a & 0xFF)); }
	public int action() { return this.entityData.get(ACTION) & 0xFF; }

	/** The floor under {@code (x,y,z)}: the highest collision top within 2.6 below to 0.6 above y,
	 *  so slabs and other partial blocks count. Returns y if nothing is found. */
	public static double floorY(Level level, Entity e, double x, double y, double z) {
		AABB probe = new AABB(x - 0.2, y - 2.6, z - 0.2, x + 0.2, y + 0.6, z + 0.2);
		double best = Double.NaN;
		for (VoxelShape s : level.getBlockCollisions(e, probe)) {
			double top = s.max(Direction.Axis.Y);
			// Tops above y + 0.6 are ignored so a ceiling or wall just overhead is never taken as
			// the floor; the tiny epsilon admits a top exactly at the limit.
			if (top <= y + 0.6 + 1.0e-6 && (Double.isNaN(best) || top > best)) best = top;
		}
		return Double.isNaN(best) ? y : best;
	}

	/** Name → index. -1 if unknown. */
	public static int actionOf(String name) {
		for (int i = 0; i < ACTIONS.length; i++) if (ACTIONS[i].equals(name)) return i;
		return -1;
	}

	/** Walk the body to {@code to} at {@code blocksPerSecond}, following the floor. */
	public void walkTo(Vec3 to, double blocksPerSecond) { this.goal = to; this.pace = blocksPerSecond / 20.0; }
	public boolean arrived() { return this.goal == null; }

	/** Turn body and head toward {@code eye}. */
	public void face(Vec3 eye) {
		Vec3 d = eye.subtract(this.getEyePosition());
		// Vanilla yaw 0 faces +z, hence the 90° shift from the atan2 angle measured from +x.
		float yw = (float) (Mth.atan2(d.z, d.x) * Mth.RAD_TO_DEG) - 90.0f;
		this.setYRot(yw); this.yBodyRot = yw; this.setYHeadRot(yw);
		this.setXRot((float) -(Mth.atan2(d.y, d.horizontalDistance()) * Mth.RAD_TO_DEG));
	}

	/** Turn only the head toward {@code eye}, within 75° of the body yaw and 50° of pitch. */
	public void look(Vec3 eye) {
		Vec3 d = eye.subtract(this.getEyePosition());
		float yw = (float) (Mth.atan2(d.z, d.x) * Mth.RAD_TO_DEG) - 90.0f;
		// Head yaw is kept within 75° either side of the body, wrapped so the shorter way round is
		// used.
		this.setYHeadRot(this.yBodyRot + Mth.clamp(Mth.wrapDegrees(yw - this.yBodyRot), -75, 75));
		this.setXRot(Mth.clamp((float) -(Mth.atan2(d.y, d.horizontalDistance()) * Mth.RAD_TO_DEG), -50, 50));
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
		super.onSyncedDataUpdated(key);
		// A new synced action value, even the same action again, restarts the age from zero on the
		// client.
		if (ACTION.equals(key)) this.actionAge = 0;
	}

	@Override
	public void tick() {
		super.tick();
		// The client counts action age every tick, but walks locally only when staged; otherwise
		// the server's moves are what it sees.
		if (this.level().isClientSide()) { this.actionAge++; if (!staged) return; }
		// The walk, with turns capped at 14° per tick.
		if (goal != null) {
			Vec3 d = goal.subtract(this.position());
			double len = d.length();
			// Within one step of the goal it snaps there and clears it, so it never overshoots or
			// circles.
			if (len <= pace + 1.0e-4) {
				this.setPos(goal);
				this.goal = null;
			} else {
				Vec3 next = this.position().add(d.scale(pace / len));
				// Snap to the floor under the next step.
				double floorY = floorY(level(), this, next.x, next.y, next.z);
				this.setPos(next.x, floorY, next.z);
				// The goal is re-levelled to the new floor height so the remaining vertical gap
				// does not skew the direction or length next tick.
				this.goal = new Vec3(goal.x, floorY, goal.z);
				if (d.horizontalDistanceSqr() > 1.0e-6) {
					float yw = (float) (Mth.atan2(d.z, d.x) * Mth.RAD_TO_DEG) - 90.0f;
					// Turns at most 14° per tick toward the walk direction, so a reversal takes
					// about 13 ticks.
					float min = this.getYRot() + Mth.clamp(Mth.wrapDegrees(yw - this.getYRot()), -14f, 14f);
					this.setYRot(min); this.yBodyRot = min; this.setYHeadRot(min);
				}
			}
		}
	}

	/**
	 * With onlyFor set, every other player is never sent this entity.
	 */
	@Override public boolean broadcastToPlayer(ServerPlayer p) { return onlyFor == null || onlyFor.equals(p.getUUID()); }

	@Override public int itbVariant() { return action(); }
	/**
	 * Action age in seconds, including the partial tick for smooth animation.
	 */
	@Override public float itbSpecial(float pt) { return (actionAge + pt) / 20.0f; }

	// ---- Passivity: not pushed, not despawned, hurt only by damage that bypasses invulnerability.

	@Override public int getAmbientSoundInterval() { return 260; }

	@Override protected SoundEvent getAmbientSound() { return ItbSounds.get("entity.the_unknown.ambient"); }

	@Override public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Only damage tagged as bypassing invulnerability reaches the normal hurt logic.
		return source.is(DamageTypeTags.BYPASSES_INVULNERABILITY) && super.hurtServer(level, source, amount);
	}

	@Override public boolean isPushable() { return false; }
	@Override protected void pushEntities() { }
	@Override public boolean removeWhenFarAway(double sq) { return false; }
}
