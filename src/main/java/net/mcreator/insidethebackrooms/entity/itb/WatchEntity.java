package net.mcreator.insidethebackrooms.entity.itb;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.City;
import net.mcreator.insidethebackrooms.backrooms.Deaths;
import net.mcreator.insidethebackrooms.backrooms.SpawnProtection;
import net.mcreator.insidethebackrooms.world.terrain.CityLayout;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The neighborhood watch. A giant that glides along the city's street lines at a fixed
 * height, ignoring blocks and damage. She patrols from intersection to intersection and,
 * once she spots a player with a clear line of sight, chases them along the streets and
 * catches them when close enough. Players under a roof or crouched beside a city bush
 * are hidden from her.
 */
public class WatchEntity extends ItbHostile {
	private static final EntityDataAccessor<Integer> STATE = SynchedEntityData.defineId(WatchEntity.class, EntityDataSerializers.INT);

	private static final double PATROL = 0.15;    // her roaming gait
	private static final double CHASE = 0.39;     // her speed while chasing a mark
	private static final double LANE = 0.8;       // how far off a street line her target point may lie
	private static final double REACH = 4.4;      // catch distance
	private static final double ARMS = 1.8;       // extra reach along an axis while she stands on a street line

	private int waypoint = -1;
	private double[] node;                          // the street intersection she's heading to
	private double[] cameFrom;                      // the intersection she last left
	private UUID prey;
	private int unseen;
	private int seenTick;
	private int stepTick;

	private float walked;
	private float walkAnim;

	public WatchEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "neighborhood_watch");
		noPhysics = true; // glides through blocks
		setNoGravity(true);
		setPersistenceRequired();
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 1000).add(Attributes.MOVEMENT_SPEED, 0.0D)
				.add(Attributes.ATTACK_DAMAGE, 0.0D).add(Attributes.FOLLOW_RANGE, 48.0D).add(Attributes.KNOCKBACK_RESISTANCE, 1.0D);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(STATE, 0);
	}

	@Override
	protected void registerGoals() {
		// no goals — her AI is driven by hand in aiStep
	}

	@Override
	public float itbSpecial(float partialTick) {
		return entityData.get(STATE); // 0 patrolling, 1 chasing
	}

	@Override
	public boolean isAggressive() {
		return entityData.get(STATE) == 1;
	}

	//#region the protection rule

	/** True when the player's head is under cover from the sky, or when the player is
	 *  crouching next to a city bush. */
	public static boolean hidden(ServerPlayer p) {
		ServerLevel level = p.level();
		BlockPos head = BlockPos.containing(p.getEyePosition());
		if (!level.canSeeSky(head))
			return true;
		if (p.isCrouching())
			for (BlockPos q : BlockPos.betweenClosed(p.blockPosition().offset(-1, 0, -1), p.blockPosition().offset(1, 1, 1)))
				if (BuiltInRegistries.BLOCK.getKey(level.getBlockState(q).getBlock()).getPath().equals("city_bush"))
					return true;
		return false;
	}

	/** Whether she can see the player: a huntable, unhidden player within 44 blocks of her
	 *  eyes with no colliding block in between. */
	private boolean sees(ServerPlayer p) {
		if (p.isCreative() || p.isSpectator() || SpawnProtection.untouchable(p) || hidden(p))
			return false;
		Vec3 eye = position().add(0, 4.8, 0);
		if (eye.distanceTo(p.getEyePosition()) > 44)
			return false;
		return level().clip(new ClipContext(eye, p.getEyePosition(), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).getType() == HitResult.Type.MISS;
	}

	//#endregion

	//#region her body

	/** Scans for players, chases the one she has marked, and otherwise patrols between
	 *  street intersections. Movement happens every tick. */
	@Override
	public void aiStep() {
		super.aiStep();
		if (!(level() instanceof ServerLevel level))
			return;
		setDeltaMovement(Vec3.ZERO); // her gait is hand-driven; never let her momentum carry her

		// Only a watch that City.claimWatch accepts may keep existing. Any other is discarded on
		// its first server tick, before it can scan or move.
		if (!City.claimWatch(this)) {
			discard();
			return;
		}
		if (isNoAi())
			return;

		// prey survives only as a UUID between ticks. It is looked up each tick, and a player who
		// has left the level or died yields no target.
		ServerPlayer target = prey == null ? null : (ServerPlayer) level.getPlayerByUUID(prey);
		if (target != null && (!target.isAlive() || target.level() != level))
			target = null;

		// scan for visible players every 5 ticks
		if (++seenTick % 5 == 0 && ItbConfig.ENTITIES_HUNT.get()) {
			ServerPlayer best = null;
			double bd = 1.0e9;
			for (ServerPlayer p : level.players()) {
				// Squared distances are compared. The starting bound of 1.0e9 is far beyond the
				// 44-block sight limit, so any visible player qualifies.
				if (sees(p) && distanceToSqr(p) < bd) {
					bd = distanceToSqr(p);
					best = p;
				}
			}
			if (best != null) {
				// The overlay message and roar fire only on acquiring a mark. Switching to a
				// closer visible player while already chasing stays silent.
				if (target == null) {
					best.sendOverlayMessage(Component.translatable("message.insidethebackrooms.city_watch_seen").withStyle(ChatFormatting.RED));
					SoundEvent roar = sound("roar");
					if (roar != null)
						level.playSound(null, blockPosition(), roar, SoundSource.HOSTILE, 3f, 0.8f);
				}
				target = best;
				prey = best.getUUID();
				unseen = 0;
			} else if (target != null && ++unseen > 28) { // give up after enough scans without sight
				target = null;
				prey = null;
				// Clearing waypoint here has no effect on movement. Patrol resumes from node,
				// which the chase already reset to null.
				waypoint = -1;
			}
		}

		// she is only "aggressive" while she actually has a mark
		entityData.set(STATE, target != null ? 1 : 0);

		double tx, tz, speed;
		if (target != null) {
			tx = target.getX();
			tz = target.getZ();
			speed = CHASE;
			double ax = Math.abs(tx - getX());
			double az = Math.abs(tz - getZ());
			// The ARMS reduction applies per axis. Standing on an x street line with the target 5
			// blocks off along x gives ax = 5 - 1.8 = 3.2, which is under REACH 4.4, so the target
			// is caught.
			if (onX(getX()))
				ax = Math.max(0, ax - ARMS); // standing on the street: her arms carry the range
			if (onZ(getZ()))
				az = Math.max(0, az - ARMS);
			double d = Math.hypot(ax, az);
			// hidden and creative are rechecked here because a mark can go hidden between scans
			// while still being chased.
			if (d < REACH && !hidden(target) && !target.isCreative()) {
				// close enough: catch the target
				swing(InteractionHand.MAIN_HAND);
				SoundEvent attack = sound("attack");
				if (attack != null)
					level.playSound(null, blockPosition(), attack, SoundSource.HOSTILE, 2f, 0.9f);
				Deaths.caught(target, this);
				prey = null;
				// Returning skips route, so she stands still on the tick she catches someone.
				return;
			}
			// keep the target point within LANE of the nearer street line
			double lx = CityLayout.lineX(tx), lz = CityLayout.lineZ(tz);
			// The target point is pulled toward whichever street line the player is nearer. A
			// player 3 blocks off an x line and 10 off a z line is chased at lineX ± 0.8.
			if (Math.abs(tx - lx) <= Math.abs(tz - lz))
				tx = lx + Mth.clamp(tx - lx, -LANE, LANE);
			else
				tz = lz + Mth.clamp(tz - lz, -LANE, LANE);
			// Dropping node makes patrol restart from the intersection nearest her current spot
			// once the chase ends.
			node = null;
		} else {
			if (node == null)
				node = nearestNode(getX(), getZ());
			// An intersection counts as reached within 1 block, and PATROL 0.15 per tick cannot
			// skip past that radius.
			if (Math.hypot(node[0] - getX(), node[1] - getZ()) < 1.0)
				node = nextNode(level, node);
			tx = node[0];
			tz = node[1];
			speed = PATROL;
		}

		route(level, tx, tz, speed);
	}

	/** The street intersection nearest to the given position. */
	private static double[] nearestNode(double x, double z) {
		return new double[] {CityLayout.lineX(x), CityLayout.lineZ(z)};
	}

	/** Picks the next intersection at random: going back where she came from is unlikely,
	 *  and the neighbour closest to the nearest survival player is strongly favoured. */
	private double[] nextNode(ServerLevel level, double[] at) {
		// Neighbouring intersections lie 64 apart along x and 48 apart along z.
		double[][] next = {
				{at[0] + 64.0, at[1]}, {at[0] - 64.0, at[1]},
				{at[0], at[1] + 48.0}, {at[0], at[1] - 48.0}
		};
		ServerPlayer near = null;
		double nd = 1.0e18;
		for (ServerPlayer p : level.players())
			if (!p.isSpectator() && !p.isCreative() && distanceToSqr(p) < nd) {
				nd = distanceToSqr(p);
				near = p;
			}
		double[] weights = new double[4];
		double best = 1.0e18;
		int bi = -1;
		for (int i = 0; i < 4; i++) {
			// A tolerance of 0.5 is used rather than exact equality to match the intersection she
			// came from.
			boolean back = cameFrom != null && Math.abs(next[i][0] - cameFrom[0]) < 0.5 && Math.abs(next[i][1] - cameFrom[1]) < 0.5;
			// The return leg is never the favoured one. For example, with weights 0.15, 1, 1 and 1
			// + 3, the favoured neighbour is picked 4 / 6.15, about 65% of the time.
			weights[i] = back ? 0.15 : 1.0;
			if (near != null && !back) {
				// Closeness to the player is measured as Manhattan distance, which fits a grid of
				// streets.
				double d = Math.abs(next[i][0] - near.getX()) + Math.abs(next[i][1] - near.getZ());
				if (d < best) {
					best = d;
					bi = i;
				}
			}
		}
		// lean toward the nearest player
		if (bi >= 0)
			weights[bi] += 3.0;
		double sum = weights[0] + weights[1] + weights[2] + weights[3];
		double r = random.nextDouble() * sum;
		// Floating-point rounding can leave r just above zero after all four subtractions, so the
		// last neighbour is the fallback.
		int pick = 3; // fallback if rounding leaves r above zero
		for (int i = 0; i < 4; i++)
			if ((r -= weights[i]) <= 0) {
				pick = i;
				break;
			}
		// cameFrom is recorded only here, so the "back" check always refers to the last
		// intersection she left.
		cameFrom = at;
		return next[pick];
	}

	private static boolean onX(double x) { // on an avenue street (x lines)
		return Math.abs(x - CityLayout.lineX(x)) <= 1.4;
	}

	private static boolean onZ(double z) { // on a through-street (z lines)
		return Math.abs(z - CityLayout.lineZ(z)) <= 1.4;
	}

	/** Moves along the street lines: straight to the target when both share a line,
	 *  otherwise toward the end of her current street segment that best shortens the run,
	 *  or back onto a street when she is on none. */
	private void route(ServerLevel level, double tx, double tz, double speed) {
		double x = getX(), z = getZ();
		// straight down one of the roads she's standing on
		boolean sameX = onX(x) && onX(tx) && CityLayout.lineX(x) == CityLayout.lineX(tx);
		boolean sameZ = onZ(z) && onZ(tz) && CityLayout.lineZ(z) == CityLayout.lineZ(tz);
		if (sameX || sameZ) {
			step(level, tx, tz, speed);
			return;
		}
		// otherwise head for the segment end that most shortens the whole run
		double[] best = null;
		double bd = 1.0e18;
		List<double[]> ends = new ArrayList<>();
		if (onX(x)) {
			double lx = CityLayout.lineX(x);
			double zb = Math.floor(z / 48.0) * 48.0;
			double za = zb + 48.0;
			// When she is standing on an intersection, floor returns that same intersection as a
			// segment end. The end is pushed one block further so she never picks her own
			// position.
			if (Math.abs(z - zb) < 0.5)
				zb -= 48.0;
			if (Math.abs(z - za) < 0.5)
				za += 48.0;
			ends.add(new double[] {lx, zb});
			ends.add(new double[] {lx, za});
		}
		if (onZ(z)) {
			double lz = CityLayout.lineZ(z);
			double xb = Math.floor(x / 64.0) * 64.0;
			double xa = xb + 64.0;
			if (Math.abs(x - xb) < 0.5)
				xb -= 64.0;
			if (Math.abs(x - xa) < 0.5)
				xa += 64.0;
			ends.add(new double[] {xb, lz});
			ends.add(new double[] {xa, lz});
		}
		// no street underfoot: get back to one
		if (ends.isEmpty()) {
			double[] sp = CityLayout.streetPoint(x, z);
			step(level, sp[0], sp[1], speed);
			return;
		}
		for (double[] e : ends) {
			// This cost is the straight distance to the segment end plus the Manhattan distance
			// from there to the target, a street-grid estimate of the whole run.
			double d = Math.hypot(e[0] - x, e[1] - z) + Math.abs(e[0] - tx) + Math.abs(e[1] - tz);
			if (d < bd) {
				bd = d;
				best = e;
			}
		}
		// best is never null here, because ends holds at least two points.
		step(level, best[0], best[1], speed);
	}

	/** One step toward the point at a fixed height, turning gradually and playing
	 *  footsteps as she covers distance. */
	private void step(ServerLevel level, double tx, double tz, double speed) {
		double dx = tx - getX(), dz = tz - getZ();
		double d = Math.hypot(dx, dz);
		if (d < 0.001 || speed <= 0)
			return;
		// This clamp keeps her from overshooting the point. With 0.1 left and CHASE 0.39, she
		// moves only 0.1 and lands on the corner.
		speed = Math.min(speed, d); // never overshoot onto the far side of a turn
		double ux = dx / d, uz = dz / d;
		double vx = ux, vz = uz;
		double nx = getX() + vx * speed, nz = getZ() + vz * speed;
		// The height is set every step regardless of terrain, which works together with noPhysics
		// and no gravity.
		double ny = 64.8125; // fixed glide height
		float yaw = (float) Math.toDegrees(Math.atan2(-vx, vz));
		// She turns at most 6 degrees per tick, so she can walk in a new direction before visibly
		// facing it.
		setYRot(Mth.approachDegrees(getYRot(), yaw, 6f));
		setYBodyRot(getYRot());
		setYHeadRot(getYRot());
		setPos(nx, ny, nz);
		walked += (float) speed;
		// Steps sound every 1.6 blocks covered, about every 11 ticks while patrolling and every 5
		// while chasing.
		if (walked > 1.6f) {
			walked = 0;
			SoundEvent st = sound("step");
			if (st != null)
				level.playSound(null, blockPosition(), st, SoundSource.HOSTILE, 1.6f, 0.8f + random.nextFloat() * 0.2f);
		}
	}

	//#endregion

	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		return false;
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	public boolean removeWhenFarAway(double distanceSq) {
		return false;
	}

	@Override
	public float[] itbFrozenWalk() {
		return new float[] {walkAnim, entityData.get(STATE) == 1 ? 1f : 0.45f};
	}

	@Override
	public void tick() {
		double ox = getX(), oz = getZ();
		super.tick();
		// The animation is driven by actual displacement across the tick, so it stalls whenever
		// she stands still.
		walkAnim += (float) Math.hypot(getX() - ox, getZ() - oz) * 2.4f;
	}
}
