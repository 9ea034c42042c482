// Stand-in for the host: Minecraft mob (goals run by a plain selector each tick)
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
	public final GoalSelector goalSelector = new GoalSelector();
	public final GoalSelector targetSelector = new GoalSelector();
	protected LookControl lookControl;
	protected MoveControl moveControl;
	protected JumpControl jumpControl;
	protected PathNavigation navigation;
	protected int xpReward;
	public int ambientSoundTime;
	private final net.minecraft.world.entity.ai.sensing.Sensing sensing = new net.minecraft.world.entity.ai.sensing.Sensing(this);
	private final java.util.Map<net.minecraft.world.level.pathfinder.PathType, Float> pathfindingMalus = new java.util.EnumMap<>(net.minecraft.world.level.pathfinder.PathType.class);
	private LivingEntity target;
	private boolean persistenceRequired, noAi, aggressive, leftHanded;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.lookControl = new LookControl(this);
		this.moveControl = new MoveControl(this);
		this.jumpControl = new JumpControl(this);
		this.navigation = createNavigation(level);
		if (level != null && !level.isClientSide())
			registerGoals();
	}

	public static AttributeSupplier.Builder createMobAttributes() {
		return LivingEntity.createLivingAttributes().add(Attributes.FOLLOW_RANGE, 16.0);
	}

	protected void registerGoals() {
	}

	protected PathNavigation createNavigation(Level level) {
		return new GroundPathNavigation(this, level);
	}

	public PathNavigation getNavigation() {
		return navigation;
	}

	public LookControl getLookControl() {
		return lookControl;
	}

	public MoveControl getMoveControl() {
		return moveControl;
	}

	public JumpControl getJumpControl() {
		return jumpControl;
	}

	public net.minecraft.world.entity.ai.sensing.Sensing getSensing() {
		return sensing;
	}

	/**
	 * Types never set give 0 here; Minecraft falls back to each path type's own default malus.
	 */
	public float getPathfindingMalus(net.minecraft.world.level.pathfinder.PathType type) {
		return pathfindingMalus.getOrDefault(type, 0.0f);
	}

	public void setPathfindingMalus(net.minecraft.world.level.pathfinder.PathType type, float malus) {
		pathfindingMalus.put(type, malus);
	}

	public LivingEntity getTarget() {
		return target;
	}

	public void setTarget(LivingEntity target) {
		this.target = target;
	}

	public boolean isAggressive() {
		return aggressive;
	}

	public void setAggressive(boolean aggressive) {
		this.aggressive = aggressive;
	}

	public boolean isNoAi() {
		return noAi;
	}

	public void setNoAi(boolean noAi) {
		this.noAi = noAi;
	}

	public boolean isLeftHanded() {
		return leftHanded;
	}

	public void setLeftHanded(boolean leftHanded) {
		this.leftHanded = leftHanded;
	}

	public void setPersistenceRequired() {
		persistenceRequired = true;
	}

	public boolean isPersistenceRequired() {
		return persistenceRequired;
	}

	public boolean removeWhenFarAway(double distanceToClosestPlayer) {
		return true;
	}

	public boolean requiresCustomPersistence() {
		return isPassenger();
	}

	public int getMaxHeadXRot() {
		return 40;
	}

	public int getMaxHeadYRot() {
		return 75;
	}

	public int getHeadRotSpeed() {
		return 10;
	}

	public int getAmbientSoundInterval() {
		return 80;
	}

	protected SoundEvent getAmbientSound() {
		return null;
	}

	public void playAmbientSound() {
		SoundEvent s = getAmbientSound();
		if (s != null)
			playSound(s, getSoundVolume(), getVoicePitch());
	}

	/**
	 * Deals only the attack damage value, taking the default 2 when the type lacks it; Minecraft
	 * throws for a missing attribute and also applies weapon enchantments and knockback.
	 */
	public boolean doHurtTarget(ServerLevel level, Entity target) {
		float dmg = (float) getAttributeValue(Attributes.ATTACK_DAMAGE);
		return target.hurtServer(level, damageSources().mobAttack(this), dmg);
	}

	public boolean isWithinMeleeAttackRange(LivingEntity target) {
		return getAttackBoundingBox(0.8).intersects(target.getBoundingBox());
	}

	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	@Override
	public InteractionResult interact(Player player, InteractionHand hand, net.minecraft.world.phys.Vec3 location) {
		return mobInteract(player, hand);
	}

	protected net.minecraft.world.phys.AABB getAttackBoundingBox(double horizontalExpansion) {
		return getBoundingBox().inflate(horizontalExpansion, 0.0, horizontalExpansion);
	}

	/**
	 * Returns the data untouched; Minecraft also adds a random follow-range bonus and sometimes
	 * makes the mob left-handed.
	 */
	public SpawnGroupData finalizeSpawn(ServerLevelAccessor level, DifficultyInstance difficulty, EntitySpawnReason reason,
			SpawnGroupData data) {
		return data;
	}

	public boolean checkSpawnRules(net.minecraft.world.level.LevelAccessor level, EntitySpawnReason reason) {
		return true;
	}

	/** Turns body and head toward the entity, by at most the given degrees. */
	public void lookAt(Entity entity, float maxYRotIncrease, float maxXRotIncrease) {
		double dx = entity.getX() - getX(), dz = entity.getZ() - getZ();
		double dy = entity.getEyeY() - getEyeY();
		double h = Math.sqrt(dx * dx + dz * dz);
		setXRot(rotlerp(getXRot(), (float) -Math.toDegrees(Math.atan2(dy, h)), maxXRotIncrease));
		setYRot(rotlerp(getYRot(), (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0f, maxYRotIncrease));
		setYHeadRot(getYRot());
	}

	private static float rotlerp(float from, float to, float max) {
		float d = ((to - from) % 360.0f + 540.0f) % 360.0f - 180.0f;
		return from + Math.max(-max, Math.min(max, d));
	}

	public void setZza(float zza) {
		this.zza = zza;
	}

	public void setXxa(float xxa) {
		this.xxa = xxa;
	}

	public void setYya(float yya) {
		this.yya = yya;
	}

	/** Runs the target and goal selectors, then navigation, move and look controls. */
	protected void serverAiStep() {
		targetSelector.tick();
		goalSelector.tick();
		navigation.tick();
		moveControl.tick();
		lookControl.tick();
		jumpControl.tick();
	}

	/**
	 * Despawning: with no player within 128 blocks, or now and then beyond 32, a mob that may be
	 * removed when far away is discarded.
	 */
	public void checkDespawn() {
		if (persistenceRequired || requiresCustomPersistence())
			return;
		net.minecraft.world.entity.player.Player p = level().getNearestPlayer(this, -1.0);
		if (p == null)
			return;
		double d = p.distanceToSqr(this);
		if (d > 128.0 * 128.0 && removeWhenFarAway(d) || d > 32.0 * 32.0 && random.nextInt(800) == 0 && removeWhenFarAway(d))
			discard();
	}

	/**
	 * Despawn checks run here on each aiStep; in Minecraft the server level calls checkDespawn.
	 */
	@Override
	public void aiStep() {
		if (level() != null && !level().isClientSide()) {
			checkDespawn();
			if (isRemoved())
				return;
		}
		if (!noAi && !isDeadOrDying() && level() != null && !level().isClientSide()) {
			serverAiStep();
			if (getAmbientSound() != null && random.nextInt(1000) < ambientSoundTime++) {
				ambientSoundTime = -getAmbientSoundInterval();
				playAmbientSound();
			}
		}
		super.aiStep();
	}
}
