// Stand-in for the host: Minecraft living entity
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Attributes a type lacks are created on demand with their default here, so getAttribute never
 * returns null; Minecraft returns null for an attribute the entity does not have.
 */
public abstract class LivingEntity extends Entity {
	private final AttributeMap attributes;
	private float health;
	private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	protected final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	public float yBodyRot, yBodyRotO, yHeadRot, yHeadRotO;
	public float xxa, yya, zza;
	public final WalkAnimationState walkAnimation = new WalkAnimationState();
	protected boolean jumping;
	public int hurtTime, deathTime;
	protected boolean dead;
	public boolean swinging;
	public InteractionHand swingingArm;
	public int swingTime;
	public float attackAnim, oAttackAnim;
	private LivingEntity lastHurtByMob;
	protected float lastHurt;
	private int useItemRemaining;
	private ItemStack useItem = ItemStack.EMPTY;
	private InteractionHand useItemHand = InteractionHand.MAIN_HAND;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
		this.attributes = new AttributeMap(supplier != null ? supplier : createLivingAttributes().build());
		this.health = getMaxHealth();
	}

	public static AttributeSupplier.Builder createLivingAttributes() {
		return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED).add(Attributes.ARMOR)
				.add(Attributes.KNOCKBACK_RESISTANCE).add(Attributes.STEP_HEIGHT).add(Attributes.JUMP_STRENGTH);
	}

	// ---- attributes
	public AttributeMap getAttributes() {
		return attributes;
	}

	public AttributeInstance getAttribute(Holder<Attribute> attribute) {
		return attributes.getInstance(attribute);
	}

	public double getAttributeValue(Holder<Attribute> attribute) {
		return attributes.getValue(attribute);
	}

	public double getAttributeBaseValue(Holder<Attribute> attribute) {
		return attributes.getBaseValue(attribute);
	}

	public float getSpeed() {
		return (float) getAttributeValue(Attributes.MOVEMENT_SPEED);
	}

	/**
	 * The argument is ignored here; in Minecraft this stores the speed that travel moves the
	 * entity with.
	 */
	public void setSpeed(float speed) {
	}

	// ---- health
	public float getHealth() {
		return health;
	}

	public void setHealth(float health) {
		this.health = Math.max(0, Math.min(health, getMaxHealth()));
	}

	public float getMaxHealth() {
		return (float) getAttributeValue(Attributes.MAX_HEALTH);
	}

	public void heal(float amount) {
		if (getHealth() > 0)
			setHealth(getHealth() + amount);
	}

	public boolean isDeadOrDying() {
		return health <= 0;
	}

	@Override
	public boolean isAlive() {
		return !isRemoved() && health > 0;
	}

	public float getArmorValue() {
		return (float) getAttributeValue(Attributes.ARMOR);
	}

	/**
	 * Damage lands in full here, with no armor or effect reduction, hurt sound or knockback,
	 * unlike Minecraft.
	 */
	@Override
	public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
		if (isInvulnerable() || isDeadOrDying() || amount <= 0)
			return false;
		if (invulnerableTime > 10) {
			if (amount <= lastHurt)
				return false;
			float extra = amount - lastHurt;
			lastHurt = amount;
			amount = extra;
		} else {
			lastHurt = amount;
			invulnerableTime = 20;
		}
		if (source.getEntity() instanceof LivingEntity le)
			lastHurtByMob = le;
		hurtTime = 10;
		setHealth(getHealth() - amount);
		if (isDeadOrDying())
			die(source);
		return true;
	}

	public void die(DamageSource source) {
		if (dead)
			return;
		dead = true;
		if (level() instanceof ServerLevel sl)
			dropAllDeathLoot(sl, source);
	}

	@Override
	protected void onBelowWorld() {
		if (level() instanceof ServerLevel sl)
			hurtServer(sl, damageSources().fellOutOfWorld(), 4.0f);
	}

	/** A dead non-player is removed 20 ticks after death. */
	protected void tickDeath() {
		if (++deathTime >= 20 && !level().isClientSide() && !(this instanceof net.minecraft.world.entity.player.Player))
			remove(RemovalReason.KILLED);
	}

	/**
	 * Empty here, so nothing drops on death; Minecraft drops loot, equipment and experience.
	 */
	protected void dropAllDeathLoot(ServerLevel level, DamageSource source) {
	}

	@Override
	public void kill(ServerLevel level) {
		hurtServer(level, damageSources().genericKill(), Float.MAX_VALUE);
	}

	public LivingEntity getLastHurtByMob() {
		return lastHurtByMob;
	}

	public void setLastHurtByMob(LivingEntity mob) {
		lastHurtByMob = mob;
	}

	/**
	 * Does nothing here; in Minecraft it pushes the entity away by the given strength.
	 */
	public void knockback(double strength, double x, double z) {
	}

	/**
	 * Null here, so no hurt or death sound plays; Minecraft's living entity gives generic hurt and
	 * death sounds.
	 */
	protected SoundEvent getHurtSound(DamageSource source) {
		return null;
	}

	protected SoundEvent getDeathSound() {
		return null;
	}

	protected float getSoundVolume() {
		return 1.0f;
	}

	/**
	 * Fixed pitch here; Minecraft varies it at random and raises it for babies.
	 */
	public float getVoicePitch() {
		return 1.0f;
	}

	// ---- effects
	public boolean addEffect(MobEffectInstance effect) {
		return addEffect(effect, null);
	}

	/**
	 * Replaces the stored instance only when it is stronger or longer; Minecraft also checks
	 * whether the entity can be affected and merges into the old instance.
	 */
	public boolean addEffect(MobEffectInstance effect, Entity source) {
		MobEffectInstance old = activeEffects.get(effect.getEffect());
		if (old == null || effect.getAmplifier() > old.getAmplifier()
				|| (effect.getAmplifier() == old.getAmplifier() && effect.getDuration() > old.getDuration())) {
			activeEffects.put(effect.getEffect(), effect);
			return true;
		}
		return false;
	}

	public void forceAddEffect(MobEffectInstance effect, Entity source) {
		activeEffects.put(effect.getEffect(), effect);
	}

	public boolean hasEffect(Holder<MobEffect> effect) {
		return activeEffects.containsKey(effect);
	}

	public MobEffectInstance getEffect(Holder<MobEffect> effect) {
		return activeEffects.get(effect);
	}

	public boolean removeEffect(Holder<MobEffect> effect) {
		return activeEffects.remove(effect) != null;
	}

	public boolean removeAllEffects() {
		boolean any = !activeEffects.isEmpty();
		activeEffects.clear();
		return any;
	}

	public Collection<MobEffectInstance> getActiveEffects() {
		return activeEffects.values();
	}

	public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() {
		return activeEffects;
	}

	protected void tickEffects() {
		activeEffects.values().removeIf(e -> !e.tick());
	}

	// ---- equipment
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.EMPTY);
	}

	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack == null ? ItemStack.EMPTY : stack);
	}

	public ItemStack getItemInHand(InteractionHand hand) {
		return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	public ItemStack getOffhandItem() {
		return getItemInHand(InteractionHand.OFF_HAND);
	}

	/**
	 * Always right here, even for a left-handed Mob, which in Minecraft uses its left arm as main.
	 */
	public HumanoidArm getMainArm() {
		return HumanoidArm.RIGHT;
	}

	public boolean isUsingItem() {
		return useItemRemaining > 0;
	}

	public ItemStack getUseItem() {
		return useItem;
	}

	public int getUseItemRemainingTicks() {
		return useItemRemaining;
	}

	public void startUsingItem(InteractionHand hand) {
		useItem = getItemInHand(hand);
		useItemHand = hand;
		useItemRemaining = useItem.getUseDuration(this);
	}

	public InteractionHand getUsedItemHand() {
		return useItemHand;
	}

	/** Finishes the item in use: it is eaten/drunk and the hand gets what remains. */
	protected void completeUsingItem() {
		if (useItem.isEmpty())
			return;
		ItemStack result = useItem.finishUsingItem(level(), this);
		if (result != useItem)
			setItemInHand(useItemHand, result);
		stopUsingItem();
	}

	public void stopUsingItem() {
		useItem = ItemStack.EMPTY;
		useItemRemaining = 0;
	}

	public void swing(InteractionHand hand) {
		swinging = true;
		swingingArm = hand;
		swingTime = 0;
	}

	public void swing(InteractionHand hand, boolean updateSelf) {
		swing(hand);
	}

	/**
	 * Ignores partialTick; Minecraft interpolates from oAttackAnim.
	 */
	public float getAttackAnim(float partialTick) {
		return attackAnim;
	}

	// ---- rotation
	@Override
	public float getYHeadRot() {
		return yHeadRot;
	}

	@Override
	public void setYHeadRot(float rot) {
		yHeadRot = rot;
	}

	@Override
	public void setYBodyRot(float rot) {
		yBodyRot = rot;
	}

	public float getYBodyRot() {
		return yBodyRot;
	}

	// ---- movement
	public void setJumping(boolean jumping) {
		this.jumping = jumping;
	}

	public void jumpFromGround() {
		setDeltaMovement(getDeltaMovement().x, getAttributeValue(Attributes.JUMP_STRENGTH), getDeltaMovement().z);
	}

	public boolean onClimbable() {
		return false;
	}

	public boolean isSleeping() {
		return getPose() == Pose.SLEEPING;
	}

	public boolean isFallFlying() {
		return false;
	}

	/**
	 * Only checks that both are in the same level; Minecraft also casts a ray for blocks in
	 * between.
	 */
	public boolean hasLineOfSight(Entity other) {
		return other.level() == level();
	}

	public boolean canBeSeenAsEnemy() {
		return !isInvulnerable() && isAlive();
	}

	public boolean canAttack(LivingEntity target) {
		return true;
	}

	public boolean isAffectedByPotions() {
		return true;
	}

	/**
	 * Fixed at 1 here; Minecraft reads it from the scale attribute.
	 */
	public float getScale() {
		return 1.0f;
	}

	@Override
	public boolean isPushable() {
		return isAlive() && !isSpectator() && !onClimbable();
	}

	@Override
	public boolean isPickable() {
		return !isRemoved();
	}

	/** Suffocation: one point of in-wall damage while the eyes are inside a suffocating block. */
	@Override
	public void baseTick() {
		super.baseTick();
		if (level() instanceof ServerLevel sl && isAlive() && isInWall())
			hurtServer(sl, damageSources().inWall(), 1.0f);
		if (isDeadOrDying() && !isRemoved())
			tickDeath();
	}

	@Override
	public void tick() {
		super.tick();
		yBodyRotO = yBodyRot;
		yHeadRotO = yHeadRot;
		if (hurtTime > 0)
			hurtTime--;
		if (swinging && ++swingTime >= 6) {
			swinging = false;
			swingTime = 0;
		}
		if (useItemRemaining > 0 && --useItemRemaining == 0 && !level().isClientSide())
			completeUsingItem();
		if (!level().isClientSide())
			tickEffects();
		aiStep();
		walkAnimation.update((float) Math.min(1.0, Math.sqrt((getX() - xo) * (getX() - xo) + (getZ() - zo) * (getZ() - zo)) * 4.0), 0.4f, 1.0f);
	}

	/** Jumping, gravity and the delta movement with collision, then air/ground friction (server side). */
	public void aiStep() {
		if (level() == null || level().isClientSide())
			return;
		if (jumping && onGround())
			jumpFromGround();
		net.minecraft.world.phys.Vec3 v = getDeltaMovement();
		move(MoverType.SELF, v);
		v = getDeltaMovement();
		double gravity = isNoGravity() || noPhysics ? 0.0 : v.y < 0 && hasEffect(net.minecraft.world.effect.MobEffects.SLOW_FALLING) ? 0.01 : 0.08;
		double friction = onGround() ? 0.546 : 0.91;
		double vx = v.x * friction, vz = v.z * friction, vy = (v.y - gravity) * 0.98;
		setDeltaMovement(Math.abs(vx) < 0.003 ? 0 : vx, Math.abs(vy) < 0.003 && gravity == 0 ? 0 : vy, Math.abs(vz) < 0.003 ? 0 : vz);
	}

	/**
	 * Empty here, since movement runs in aiStep; in Minecraft travel applies input, friction and
	 * gravity.
	 */
	public void travel(net.minecraft.world.phys.Vec3 input) {
	}

	protected void tickHeadTurn(float yBodyRotT) {
		yBodyRot += (yBodyRotT - yBodyRot) * 0.3f;
	}

	/**
	 * Empty here, so this entity pushes no neighbours, unlike Minecraft.
	 */
	protected void pushEntities() {
	}

	protected void doPush(Entity entity) {
		entity.push(this);
	}
}
