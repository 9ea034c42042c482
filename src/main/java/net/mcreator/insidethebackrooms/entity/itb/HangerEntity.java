package net.mcreator.insidethebackrooms.entity.itb;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.SafeSpot;
import net.mcreator.insidethebackrooms.backrooms.SpawnProtection;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A wall-clinging hunter. It CLINGs flush against a wall and freezes while watched, DROPs onto a player
 * standing below it, PROWLs while its hunt clock runs, and afterwards walks to a nearby wall and CLIMBs
 * back up it.
 */
public class HangerEntity extends ItbHostile {
	private static final EntityDataAccessor<Integer> MODE = SynchedEntityData.defineId(
			HangerEntity.class, EntityDataSerializers.INT);
	private static final EntityDataAccessor<Boolean> WATCHED = SynchedEntityData.defineId(
			HangerEntity.class, EntityDataSerializers.BOOLEAN);
	public static final int CLING = 0;
	public static final int DROP = 1;
	public static final int PROWL = 2;
	public static final int CLIMB = 3;
	/** Height range above the floor at which a Hanger holds on to a wall. */
	public static final int LOW = 6,
			HIGH = 14;
	/**
	 * WALL_OFFSET is how far the hold point sits from the cell centre toward the wall face; 0.5 -
	 * 0.41 = 0.09 puts the body 0.09 blocks short of the wall-side edge of its cell.
	 */
	private static final double WALL_OFFSET = 0.41,
			HUNT = 1.13,
			CREEP = 0.6;
	private static final EntityDimensions FLAT = EntityDimensions.scalable(0.8f, 0.6f);
	@Nullable
	private Direction wall;
	@Nullable
	private BlockPos column;
	private int climbTo,
			floorY;
	private int huntTicks,
			searchTicks,
			watchTicks;
	/** Client-side ticks since the synced mode last changed; drives the animation ramps. */
	public int modeAge;
	// Client-side stride accumulator, synthesised from position deltas.
	private double sx = Double.NaN,
			sy,
			sz;
	private float phase,
			phaseO,
			pace,
			paceO;

	public HangerEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "hanger");
		this.xpReward = 30;
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 90.0)
				.add(Attributes.MOVEMENT_SPEED, 0.3).add(Attributes.ATTACK_DAMAGE, 1.0)
				.add(Attributes.FOLLOW_RANGE, 32.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder b) {
		super.defineSynchedData(b);
		// A fresh entity starts prowling; only hold() or loading a saved wall mode puts it on a
		// wall.
		b.define(MODE, PROWL);
		b.define(WATCHED, false);
	}

	@Override
	public void onSyncedDataUpdated(EntityDataAccessor<?> key) {
		super.onSyncedDataUpdated(key);
		// Restart the animation ramp and resize whenever the synced mode flips.
		if (MODE.equals(key)) {
			this.modeAge = 0;
			this.refreshDimensions();
		}
	}

	public int mode() {
		return entityData.get(MODE);
	}

	private boolean onWall() {
		int m = mode();
		return m == CLING || m == CLIMB;
	}

	private void setMode(int m) {
		if (m == this.mode()) return;
		entityData.set(MODE, m);
		// Wall modes turn gravity off so the entity stays where cling and climb place it; any
		// other mode lets it fall.
		this.setNoGravity(m == CLING || m == CLIMB);
		this.refreshDimensions();
	}

	/** Off the wall it uses the low flat box; on the wall the entity type's own size. */
	@Override
	protected EntityDimensions getDefaultDimensions(Pose pose) {
		// entityData is still null while the superclass constructor asks for dimensions, so the
		// entity type's size is used until synced data exists.
		return entityData != null && !this.onWall() ? FLAT : super.getDefaultDimensions(pose);
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput tag) {
		super.addAdditionalSaveData(tag);
		tag.putInt("HangerMode", this.mode());
		if (wall != null && column != null) {
			tag.putInt("HangerWall", wall.get3DDataValue());
			tag.putInt("HangerX", column.getX());
			tag.putInt("HangerY", column.getY());
			tag.putInt("HangerZ", column.getZ());
			tag.putInt("HangerFloor", floorY);
			tag.putInt("HangerTop", climbTo);
		}
	}

	@Override
	protected void readAdditionalSaveData(ValueInput tag) {
		super.readAdditionalSaveData(tag);
		// -1 means no hold was saved, so wall and column keep their null defaults.
		int w = tag.getIntOr("HangerWall", -1);
		if (w >= 0) {
			wall = Direction.from3DDataValue(w);
			column = new BlockPos(tag.getIntOr("HangerX", 0), tag.getIntOr("HangerY", 0),
					tag.getIntOr("HangerZ", 0));
			floorY = tag.getIntOr("HangerFloor", column.getY());
			climbTo = tag.getIntOr("HangerTop", column.getY());
		}
		int m = tag.getIntOr("HangerMode", PROWL);
		// A saved wall mode without a horizontal wall cannot be held, so it falls back to prowling
		// rather than hanging in mid-air.
		if ((m == CLING || m == CLIMB) && (wall == null || !wall.getAxis().isHorizontal())) m = PROWL;
		// The mode is written directly instead of through setMode, so gravity and size are applied
		// even when the stored mode equals the current one.
		entityData.set(MODE, m);
		this.setNoGravity(m == CLING || m == CLIMB);
		this.refreshDimensions();
	}

	// --- AI -----------------------------------------------------------------------------------------

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(2, new Hunt()); // only while mode == PROWL
		this.goalSelector.addGoal(5, new ToWall()); // only while mode == PROWL
		this.targetSelector.addGoal(1, new HurtByTargetGoal(this));
	}

	private boolean huntable(Player p) {
		return ItbConfig.ENTITIES_HUNT.get() && p.isAlive() && !p.isCreative() && !p.isSpectator()
				&& !(p instanceof ServerPlayer s && SpawnProtection.untouchable(s));
	}

	// --- Spots and holds ----------------------------------------------------------------------------

	/** A wall a Hanger could hold: the cell it hangs in, the side the wall is on, and the floor below. */
	public record Spot(BlockPos at, Direction wall, int floorY) {}

	/**
	 * Samples up to {@code tries} random points {@code min} to {@code max} blocks around {@code around},
	 * in loaded chunks only, looking for safe ground with a holdable wall above it. When {@code unseenBy}
	 * is given, spots that player can see from within 28 blocks are skipped.
	 */
	@Nullable
	public static Spot findWall(ServerLevel level, BlockPos around, int min, int max, int tries,
			@Nullable Player unseenBy) {
		RandomSource r = level.getRandom();
		for (int i = 0; i < tries; i++) {
			double ang = r.nextDouble() * Math.PI * 2.0;
			// Gives a distance in [min, max); with 12 and 36 the points fall on a ring 12 to 36
			// blocks out.
			double dist = min + r.nextDouble() * (max - min);
			int x = Mth.floor(around.getX() + 0.5 + Math.cos(ang) * dist);
			int z = Mth.floor(around.getZ() + 0.5 + Math.sin(ang) * dist);
			// Unloaded chunks are skipped so the search never loads or generates terrain.
			if (!level.hasChunkAt(new BlockPos(x, around.getY(), z))) continue;
			BlockPos feet = SafeSpot.find(level, x, around.getY(), z, 0, 8);
			if (feet == null) continue;
			// want is LOW plus 0 to 8, so from 6 to 14 blocks above the feet, which is the LOW to
			// HIGH range.
			Spot s = wallAt(level, feet, LOW + r.nextInt(9), r);
			if (s == null) continue;
			if (unseenBy != null) {
				Vec3 c = Vec3.atCenterOf(s.at()).add(0, 0.5, 0);
				// A spot is rejected only when it is both within 28 blocks and in clear view; a
				// blocked or farther spot is accepted.
				if (c.distanceTo(unseenBy.getEyePosition()) < 28.0 && level.clip(new ClipContext(
						unseenBy.getEyePosition(), c, ClipContext.Block.VISUAL,
						ClipContext.Fluid.NONE, unseenBy)).getType() == HitResult.Type.MISS)
					continue;
			}
			return s;
		}
		return null;
	}

	/** Tries the horizontal sides in random order, from {@code want} blocks above the feet down to LOW. */
	@Nullable
	private static Spot wallAt(ServerLevel level, BlockPos feet, int want, RandomSource r) {
		Direction[] dirs = Direction.Plane.HORIZONTAL.stream().toArray(Direction[]::new);
		for (int k = 0; k < 4; k++) {
			// The random offset changes the starting side, but k still steps through all four
			// sides, so every side is tried exactly once.
			Direction d = dirs[(k + r.nextInt(4)) % 4];
			// Heights are tried from high to low, so the highest holdable cell at or below want
			// wins.
			for (int h = want; h >= LOW; h--) {
				BlockPos at = feet.above(h);
				if (holds(level, at, d)) return new Spot(at, d, feet.getY());
			}
		}
		return null;
	}

	/** A hang needs three free cells and a sturdy face or any collision shape behind the lower two. */
	private static boolean holds(ServerLevel level, BlockPos at, Direction d) {
		for (int y = 0; y < 3; y++)
			if (!SafeSpot.isFree(level, at.above(y))) return false;
		for (int y = 0; y < 2; y++) {
			BlockPos w = at.above(y).relative(d);
			BlockState s = level.getBlockState(w);
			// Each wall cell passes with either a sturdy face toward the hang or any collision
			// shape at all.
			if (!s.isFaceSturdy(level, w, d.getOpposite())
					&& s.getCollisionShape(level, w).isEmpty()) return false;
		}
		return true;
	}

	private static Vec3 holdAt(BlockPos at, Direction d, double y) {
		// Only the horizontal position is pulled toward the wall; y is taken as given.
		return new Vec3(at.getX() + 0.5 + d.getStepX() * (0.5 - WALL_OFFSET), y,
				at.getZ() + 0.5 + d.getStepZ() * (0.5 - WALL_OFFSET));
	}

	/**
	 * Spawns a Hanger clinging to a wall 12 to 36 blocks from the player, out of their sight. Returns
	 * whether one was placed.
	 */
	public static boolean spawnNear(ServerLevel level, ServerPlayer player) {
		Spot s = findWall(level, player.blockPosition(), 12, 36, 10, player);
		if (s == null) return false;
		HangerEntity h = ItbEntities.HANGER.get().create(level, EntitySpawnReason.EVENT);
		if (h == null) return false;
		// Placed before finalizeSpawn and addFreshEntity, so the entity already clings when it
		// enters the world.
		h.hold(s);
		h.finalizeSpawn(level, level.getCurrentDifficultyAt(s.at()),
				EntitySpawnReason.EVENT, null);
		level.addFreshEntity(h);
		return true;
	}

	/** Records the spot as home, snaps onto the wall facing away from it, and starts clinging. */
	private void hold(Spot s) {
		this.wall = s.wall();
		this.column = s.at();
		this.floorY = s.floorY();
		this.climbTo = s.at().getY();
		Vec3 p = holdAt(s.at(), s.wall(), s.at().getY());
		// Facing away from the wall, toward the open side.
		float yaw = s.wall().getOpposite().toYRot();
		this.snapTo(p.x, p.y, p.z, yaw, 0);
		this.setYHeadRot(yaw);
		this.yBodyRot = yaw;
		this.setMode(CLING);
		this.setDeltaMovement(Vec3.ZERO);
	}

	// --- Tick ---------------------------------------------------------------------------------------

	@Override
	public void aiStep() {
		super.aiStep();
		// All mode changes are made on the server; clients only see the synced mode.
		if (!(this.level() instanceof ServerLevel level)) return;
		switch (this.mode()) {
			case CLING -> this.cling(level);
			case DROP -> this.falling(level);
			case CLIMB -> this.climb(level);
			default -> this.prowl(level);
		}
	}

	private void cling(ServerLevel level) {
		this.getNavigation().stop();
		// Falls off once the wall behind it no longer holds.
		if (wall == null || column == null || !holds(level, BlockPos.containing(
				getX() - wall.getStepX() * (0.5 - WALL_OFFSET), getY() + 0.2,
				getZ() - wall.getStepZ() * (0.5 - WALL_OFFSET)), wall)) {
			this.drop(null);
			return;
		}
		float yaw = wall.getOpposite().toYRot();
		this.setYRot(yaw);
		this.yBodyRot = yaw;
		// One scan: any watcher freezes it; otherwise the closest huntable player below it that it can see
		// gets dropped on.
		Player watcher = null;
		Player under = null;
		double best = 1.0e9;
		for (ServerPlayer p : level.players()) {
			if (!p.isAlive() || p.isSpectator() || p.distanceToSqr(this) > 40 * 40) continue;
			// 0.97 is the look threshold passed to isWatchedBy; a watcher only freezes it and is
			// never dropped on.
			if (isWatchedBy(p, 0.97)) watcher = p;
			double dx = p.getX() - getX(), dz = p.getZ() - getZ();
			double hd = dx * dx + dz * dz;
			// To be dropped on, a player must be within 4 blocks horizontally, over 1.5 blocks
			// below, not looking steeply up (pitch above -35), and in line of sight; the closest
			// such player wins.
			if (huntable(p) && hd < 4.0 * 4.0 && p.getY() < getY() - 1.5 && p.getXRot() > -35
					&& hd < best && sees(p)) {
				best = hd;
				under = p;
			}
		}
		boolean watched = watcher != null;
		// Only a change of state is synced, so the sound and the 200-tick reset happen when
		// watching starts.
		if (watched != entityData.get(WATCHED)) {
			entityData.set(WATCHED, watched);
			if (watched) {
				// The notice sound plays at most once per 200 ticks of being watched.
				SoundEvent s = sound("notice");
				if (s != null && watchTicks <= 0) this.playSound(s, 0.8f, 0.9f + random.nextFloat() * 0.2f);
				watchTicks = 200;
			}
		}
		if (watchTicks > 0) watchTicks--;
		Vec3 v = Vec3.ZERO;
		if (watched) {
			// While watched it creeps slowly up the wall, up to HIGH above the floor.
			BlockPos up = BlockPos.containing(getX() - wall.getStepX() * (0.5 - WALL_OFFSET), getY() + 0.6,
					getZ() - wall.getStepZ() * (0.5 - WALL_OFFSET));
			// 0.012 blocks per tick is 0.24 per second; it stops at floorY + HIGH or where the
			// cell above no longer holds.
			if (getY() < floorY + HIGH && holds(level, up, wall)) v = new Vec3(0, 0.012, 0);
		} else if (under != null) {
			this.drop(under);
			return;
		} else {
			// Unwatched: keep an eye on the nearest player.
			Player near = level.getNearestPlayer(this, 14.0);
			if (near != null && !near.isSpectator()) this.getLookControl().setLookAt(near, 10f, 10f);
		}
		// Zero velocity is set every tick so nothing carries it off the wall between ticks.
		this.setDeltaMovement(v);
	}

	/** Line of sight from just above its feet to the player's eyes. */
	private boolean sees(Player p) {
		Vec3 from = new Vec3(getX(), getY() + 0.25, getZ());
		return this.level().clip(new ClipContext(from, p.getEyePosition(), ClipContext.Block.VISUAL,
				ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
	}

	private void drop(@Nullable Player prey) {
		this.setMode(DROP);
		entityData.set(WATCHED, false);
		if (prey != null) {
			this.setTarget(prey);
			// 400 ticks of hunting; prowl() counts these down.
			huntTicks = 400;
		}
		// A small push away from the wall so it falls clear of the face.
		Vec3 away = wall != null
				? new Vec3(-wall.getStepX() * 0.12, 0, -wall.getStepZ() * 0.12)
				: Vec3.ZERO;
		this.setDeltaMovement(away);
		SoundEvent s = sound("drop");
		if (s != null) this.playSound(s, 2.6f, 0.9f + random.nextFloat() * 0.15f);
	}

	private void falling(ServerLevel level) {
		LivingEntity t = this.getTarget();
		if (!onGround()) {
			// Steers toward its target while in the air.
			if (t != null) {
				double dx = t.getX() - getX(), dz = t.getZ() - getZ();
				Vec3 v = this.getDeltaMovement();
				// The pull toward the target is 5% of the offset, and each horizontal speed is
				// capped at 0.32 per tick.
				this.setDeltaMovement(Mth.clamp(v.x + dx * 0.05, -0.32, 0.32), v.y,
						Mth.clamp(v.z + dz * 0.05, -0.32, 0.32));
				this.getLookControl().setLookAt(t, 30f, 30f);
			}
			return;
		}
		this.setMode(PROWL);
		// Clearing wall stops cling and climb from reusing this hold; ToWall sets a new one.
		wall = null;
		// On landing, strike the target if it is close enough.
		if (t instanceof ServerPlayer p && this.huntable(p) && this.distanceToSqr(t) < 1.7 * 1.7)
			this.doHurtTarget(level, t);
	}

	private void prowl(ServerLevel level) {
		// Hunting stops when the timer hits zero; the target and aggression are dropped on that
		// same tick.
		if (huntTicks > 0 && --huntTicks == 0) {
			this.setTarget(null);
			this.setAggressive(false);
		}
		// A target gained while prowling, for example from HurtByTargetGoal, starts a new 400-tick
		// hunt.
		if (this.getTarget() != null && huntTicks <= 0) huntTicks = 400;
	}

	private void climb(ServerLevel level) {
		this.getNavigation().stop();
		if (wall == null || column == null) {
			this.setMode(PROWL);
			return;
		}
		float yaw = wall.getOpposite().toYRot();
		this.setYRot(yaw);
		this.yBodyRot = yaw;
		Vec3 p = holdAt(column, wall, getY());
		// Kept pinned to the wall column every tick so only y changes while climbing.
		this.setPos(p.x, getY(), p.z);
		if (getY() >= climbTo) {
			// Reached the top: cling there.
			this.setDeltaMovement(Vec3.ZERO);
			this.hold(new Spot(BlockPos.containing(p.x, getY(), p.z), wall, floorY));
			return;
		}
		BlockPos ahead = BlockPos.containing(
				p.x - wall.getStepX() * (0.5 - WALL_OFFSET), getY() + 1.95,
				p.z - wall.getStepZ() * (0.5 - WALL_OFFSET));
		// Below floorY + LOW a blocked cell does not stop the climb; it keeps trying to rise.
		if (!SafeSpot.isFree(level, ahead) && getY() >= floorY + LOW) {
			// Blocked above once high enough: cling here.
			this.hold(new Spot(BlockPos.containing(p.x, getY(), p.z), wall, floorY));
			return;
		}
		// 0.09 blocks per tick is 1.8 per second upward.
		this.setDeltaMovement(0, 0.09, 0);
	}

	// --- Body, sound, gates -------------------------------------------------------------------------

	@Override
	public void tick() {
		super.tick();
		if (this.onWall() || this.mode() == DROP) this.yBodyRot = this.getYRot();
		if (!this.level().isClientSide()) return;
		this.modeAge++;
		double nx = getX(), ny = getY(), nz = getZ();
		phaseO = phase;
		paceO = pace;
		if (!Double.isNaN(sx)) {
			// Vertical movement only counts while on a wall.
			double d = Math.sqrt((nx - sx) * (nx - sx) + (ny - sy) * (ny - sy) * (this.onWall() ? 1 : 0)
					+ (nz - sz) * (nz - sz));
			if (d > 3) d = 0; // teleported: ignore the jump
			// pace is in blocks per second (d * 20) and eases 40% toward the new value each tick.
			pace += ((float) d * 20f - pace) * 0.4f;
			int before = Mth.floor(phase * 4f);
			phase += (float) d / 1.15f;
			// Wrapping both phase and phaseO by 64 keeps the interpolation in itbStride continuous
			// while the float stays small.
			if (phase >= 64f) {
				phase -= 64f;
				phaseO -= 64f;
			}
			// Footstep volume grows with pace.
			if (Mth.floor(phase * 4f) != before && pace > 0.3f && !this.isSilent()) {
				SoundEvent step = sound("step");
				if (step != null)
					this.level().playLocalSound(nx,
							ny,
							nz,
							step,
							this.getSoundSource(),
							0.35f + 0.25f * Math.min(1f, pace / 5f),
							0.9f + random.nextFloat() * 0.25f,
							false);
			}
		}
		sx = nx;
		sy = ny;
		sz = nz;
	}

	/** On a wall or dropping, the body follows the synced yaw instead of turning. */
	@Override
	protected void tickHeadTurn(float yBodyRotT) {
		if (this.onWall() || this.mode() == DROP) this.yBodyRot = this.getYRot();
		else
			super.tickHeadTurn(yBodyRotT);
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState state) {
	}

	@Override
	protected SoundEvent getAmbientSound() {
		// Ambient only while clinging unwatched.
		return this.mode() == CLING && !this.itbFrozen() ? sound("ambient") : null;
	}

	@Override
	public int getAmbientSoundInterval() {
		return 120;
	}

	public boolean causeFallDamage(double fallDistance, float damageModifier, DamageSource damageSource) {
		return false;
	}

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		// Takes reduced damage; a hit on the wall knocks it off, onto the attacker if huntable.
		boolean hurt = super.hurtServer(level, source, amount * 0.6f);
		if (hurt && this.onWall())
			this.drop(source.getEntity() instanceof Player p && this.huntable(p) ? p : null);
		return hurt;
	}

	@Override
	public boolean isPushable() {
		return !this.onWall() && super.isPushable();
	}

	@Override
	protected AABB getAttackBoundingBox(double expand) {
		// Longer melee reach.
		return super.getAttackBoundingBox(expand + 0.55);
	}

	@Override
	public boolean removeWhenFarAway(double distanceSq) {
		// Despawns only beyond 96 blocks from the nearest player.
		return distanceSq > 96.0 * 96.0;
	}

	// --- Animation ----------------------------------------------------------------------------------

	/** Mode: 0 cling, 1 drop, 2 prowl, 3 climb. */
	@Override
	public int itbVariant() {
		return this.mode();
	}

	/** Seconds since the last mode change. */
	@Override
	public float itbSpecial(float partialTick) {
		return (modeAge + partialTick) / 20f;
	}

	/** Frozen while watched. */
	@Override
	public boolean itbFrozen() {
		return entityData.get(WATCHED);
	}

	@Override
	public float[] itbStride(float partialTick) {
		return new float[] { Mth.lerp(partialTick, phaseO, phase), Mth.lerp(partialTick, paceO, pace), 0, 0 };
	}

	// --- Goals ---------------------------------------------------------------------------------------

	/**
	 * Walks to a nearby wall and starts climbing it. After repeated searches without a wall the Hanger
	 * is discarded.
	 */
	final class ToWall extends Goal {
		@Nullable
		private Spot spot;
		private int tries,
				stuck;

		ToWall() {
			this.setFlags(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			// Runs only when no hunt is going, so finding a wall never pulls it off prey.
			return mode() == PROWL && huntTicks <= 0 && getTarget() == null;
		}

		@Override
		public boolean canContinueToUse() {
			return this.canUse() && spot != null;
		}

		@Override
		public void start() {
			stuck = 0;
			ServerLevel level = (ServerLevel) level();
			// A search up to 10 blocks away, 16 tries, with no sight check.
			spot = findWall(level, blockPosition(), 0, 10, 16, null);
			if (spot == null) {
				// After 7 starts in a row with no wall found, the Hanger is removed; a found wall
				// resets the count.
				if (++tries > 6) discard(); // no wall anywhere near
				return;
			}
			tries = 0;
			BlockPos base = new BlockPos(spot.at().getX(), spot.floorY(), spot.at().getZ());
			getNavigation().moveTo(base.getX() + 0.5, base.getY(), base.getZ() + 0.5, CREEP);
		}

		@Override
		public void tick() {
			if (spot == null) return;
			double dx = spot.at().getX() + 0.5 - getX(), dz = spot.at().getZ() + 0.5 - getZ();
			if (dx * dx + dz * dz < 1.6 * 1.6) {
				wall = spot.wall();
				// column is the base cell at floor level, so the climb starts from the ground;
				// climbTo keeps the spot height as the top.
				column = spot.at().below(spot.at().getY() - spot.floorY());
				floorY = spot.floorY();
				climbTo = spot.at().getY();
				getNavigation().stop();
				Vec3 p = holdAt(column, wall, getY());
				float yaw = wall.getOpposite().toYRot();
				snapTo(p.x, getY(), p.z, yaw, 0);
				yBodyRot = yaw;
				setMode(CLIMB);
				spot = null;
				return;
			}
			// Gives up after 41 ticks of idle navigation short of the spot; canContinueToUse then
			// ends the goal.
			if (getNavigation().isDone() && ++stuck > 40) spot = null;
		}

	}

	/** Melee pursuit while prowling with hunt time left. */
	final class Hunt extends MeleeAttackGoal {
		Hunt() {
			// true keeps chasing the target even when it cannot be seen.
			super(HangerEntity.this, HUNT, true);
		}

		@Override
		public boolean canUse() {
			return mode() == PROWL && huntTicks > 0 && super.canUse();
		}

		@Override
		public boolean canContinueToUse() {
			return mode() == PROWL && huntTicks > 0 && super.canContinueToUse();
		}
	}
}
