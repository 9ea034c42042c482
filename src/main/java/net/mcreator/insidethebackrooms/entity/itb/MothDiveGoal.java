package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * The deathmoth's dive attack.
 *
 * Dive anatomy:
 *   1. WIND UP  — brake and rise slightly while turning toward the target.
 *   2. STOOP    — fly along a turn-limited path toward the target with
 *                 building speed, so the dive can still be side-stepped.
 *   3. STRIKE   — hitbox contact = melee hit; overshooting or hitting a wall
 *                 ends the dive, followed by a cooldown.
 */
public class MothDiveGoal extends Goal {
	private static final int WIND = 8; // ticks of wheeling before the commit
	private static final int STOOP = 30; // ticks of accelerating attack flight
	/**
	 * 0.46 blocks/tick times 20 ticks/s is 9.2 blocks/s.
	 */
	private static final double SPEED = 0.46; // peak blocks/tick (≈9.2 b/s)
	/**
	 * At most 7 degrees of turn per tick, so the prey can still side-step.
	 */
	private static final double BEND = Math.toRadians(7); // ≤7°/tick in-dive

	private final DeathmothEntity moth;
	private final RandomSource rnd;
	private LivingEntity prey;
	private LivingEntity forced; // set by force(), takes precedence over the moth's own target
	private int age;
	private boolean hit;
	private Vec3 dir = Vec3.ZERO;
	private long nextDive;

	public MothDiveGoal(DeathmothEntity moth) {
		this.moth = moth;
		this.rnd = moth.getRandom();
		this.setFlags(java.util.EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	/** Dive at this entity next, skipping the cooldown. */
	public void force(LivingEntity at) {
		this.forced = at;
		// A forced dive may start on the next poll, whatever cooldown was left.
		this.nextDive = 0L;
	}

	/** True while a dive is in progress. */
	public boolean diving() {
		return this.prey != null;
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	private LivingEntity candidate() {
		if (this.forced != null)
			return this.forced.isAlive() ? this.forced : null;
		LivingEntity t = this.moth.getTarget();
		if (t == null || !t.isAlive())
			return null;
		// Creative and spectator players, and players under spawn protection,
		// are never dived at.
		if (t instanceof Player p && (p.isCreative() || p.isSpectator()))
			return null;
		if (t instanceof net.minecraft.server.level.ServerPlayer sp
				&& net.mcreator.insidethebackrooms.backrooms.SpawnProtection.untouchable(sp))
			return null;
		// A moth that was hurt by the target dives from further away
		double reach = this.moth.getLastHurtByMob() == t ? 10.0 : 6.0;
		return this.moth.distanceTo(t) < reach && this.moth.hasLineOfSight(t) ? t : null;
	}

	@Override
	public boolean canUse() {
		if (!(this.moth.level() instanceof ServerLevel level) || level.getGameTime() < this.nextDive)
			return false;
		this.prey = this.candidate();
		return this.prey != null;
	}

	@Override
	public boolean canContinueToUse() {
		// The dive runs its fixed length; it ends early on a landed hit, the
		// target dying, or the target leaving the moth's level.
		return this.prey != null && this.prey.isAlive() && !this.hit && this.age < WIND + STOOP
				&& this.prey.level() == this.moth.level();
	}

	@Override
	public void start() {
		this.age = 0;
		this.hit = false;
		this.dir = Vec3.ZERO;
		this.moth.getNavigation().stop();
		this.moth.setAggressive(true);
	}

	@Override
	public void stop() {
		this.moth.setAggressive(false);
		this.moth.getNavigation().stop();
		// Brake and lift slightly out of the dive
		this.moth.setDeltaMovement(this.moth.getDeltaMovement().scale(0.4).add(0, 0.1, 0));
		if (this.moth.level() instanceof ServerLevel level)
			this.nextDive = level.getGameTime() + 50 + this.rnd.nextInt(60) + (this.hit ? 40 : 0);
		this.prey = null;
		// Clearing forced sends later dives back to the moth's own target.
		this.forced = null;
	}

	/** Middle of the moth's hitbox. */
	private Vec3 centre() {
		return this.moth.position().add(0, this.moth.getBbHeight() * 0.5, 0);
	}

	/** Just below the prey's eyes, led by its current velocity. */
	private Vec3 aim() {
		// Leads the prey by 3 ticks of its current velocity.
		return this.prey.getEyePosition().add(0, -0.25, 0).add(this.prey.getDeltaMovement().scale(3.0));
	}

	private void face(Vec3 toward) {
		// Below this horizontal length the yaw is unstable, so the facing stays as it is.
		if (toward.horizontalDistanceSqr() < 1e-5)
			return;
		// Minecraft yaw is 0 along +Z, hence the 90-degree offset from atan2.
		float yaw = (float) (Mth.atan2(toward.z, toward.x) * (180.0 / Math.PI)) - 90.0f;
		float y = Mth.approachDegrees(this.moth.getYRot(), yaw, 35.0f);
		this.moth.setYRot(y);
		this.moth.yBodyRot = y;
	}

	@Override
	public void tick() {
		// Stops the goal from acting after the dive has ended, until canContinueToUse ends it.
		if (this.prey == null || this.hit || this.age >= WIND + STOOP || !this.prey.isAlive())
			return;
		this.age++;
		Vec3 c = this.centre();
		Vec3 to = this.aim().subtract(c);
		this.moth.getLookControl().setLookAt(this.prey, 60.0f, 60.0f);

		// WIND UP: brake and rise slightly while turning to the target — the telegraph
		if (this.age <= WIND) {
			this.moth.setDeltaMovement(this.moth.getDeltaMovement().scale(0.55).add(0, 0.022, 0));
			this.face(to);
			// The direction is fixed on the last wind-up tick; the stoop then bends it by at most
			// BEND per tick.
			if (this.age == WIND) {
				this.dir = to.normalize();
				this.moth.swing(InteractionHand.MAIN_HAND);
				SoundEvent scream = this.moth.sound("dive");
				if (scream != null && !this.moth.isSilent())
					this.moth.level().playSound(null, this.moth, scream, this.moth.getSoundSource(), 1.0f, 0.92f + this.rnd.nextFloat() * 0.16f);
			}
			return;
		}

		// STOOP: accelerate along a slowly curving path (turn-limited steer)
		Vec3 want = to.lengthSqr() < 1.0e-6 ? this.dir : to.normalize();
		double ang = Math.acos(Mth.clamp(this.dir.dot(want), -1.0, 1.0));
		if (ang > BEND)
			want = this.dir.add(want.subtract(this.dir).scale(BEND / ang)).normalize();
		this.dir = want;
		// Speed is 0.25 on the first stoop tick and rises 0.05 per tick to 0.46 on the 6th.
		double speed = Math.min(SPEED, 0.2 + 0.05 * (this.age - WIND));
		this.moth.setDeltaMovement(this.dir.scale(speed));
		this.face(this.dir);

		// Strike: the moth's slightly inflated hitbox touches the prey
		if (this.moth.getBoundingBox().inflate(0.2).intersects(this.prey.getBoundingBox())) {
			this.hit = true;
			this.moth.doHurtTarget((ServerLevel) this.moth.level(), this.prey);
			return;
		}
		// Overshot the target or flew into a wall: end the dive
		if (this.age > WIND + 3 && (this.dir.dot(to) < 0.0 && to.length() > 1.0 || this.moth.horizontalCollision))
			this.age = WIND + STOOP;
	}
}
