/*
 * A stationary mob whose only goal is looking at players. Once a second the server computes the
 * highest Kitty bond stage among nearby players and stores it in synced entity data. Clients read
 * that value through itbSpecial, and the ambient sound reads it to switch from breathing to voice.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Mr. Kitty: the figure that stands in Kitty's house and never moves. He only turns his head to
 * watch, breathes, and rises and glows as the bond with Kitty deepens: {@link #itbSpecial} is the
 * deepest bond stage (0..4) among the players near him.
 */
public class MrKittyEntity extends PathfinderMob implements ItbCreature {
	/**
	 * Synced to clients so that rendering on the client side can read the stage.
	 */
	private static final EntityDataAccessor<Integer> STAGE = SynchedEntityData.defineId(MrKittyEntity.class, EntityDataSerializers.INT);

	public MrKittyEntity(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 100.0).add(Attributes.MOVEMENT_SPEED, 0.0)
				.add(Attributes.FOLLOW_RANGE, 32.0).add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(STAGE, 0);
	}

	@Override
	protected void registerGoals() {
		// With zero movement speed and no other goals, all he does is turn toward a player within
		// 24 blocks.
		this.goalSelector.addGoal(1, new LookAtPlayerGoal(this, Player.class, 24.0F, 1.0F));
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// The stage is updated only on the server and only every 20 ticks.
		if (!(level() instanceof ServerLevel level) || tickCount % 20 != 0)
			return;
		// The stage falls back to 0 when no player is within 32 blocks; players at stages 1 and 3
		// in range give 3.
		int stage = 0;
		for (ServerPlayer p : level.players())
			if (p.distanceToSqr(this) < 32 * 32)
				stage = Math.max(stage, ItbPlayerData.of(p).kittyStage);
		// Writes the synced value only when the stage changes.
		if (stage != this.entityData.get(STAGE))
			this.entityData.set(STAGE, stage);
	}

	@Override
	public float itbSpecial(float partialTick) {
		// Returns the whole-number stage as a float, ignoring partialTick.
		return this.entityData.get(STAGE);
	}

	@Override
	public boolean isPushable() {
		return false;
	}

	@Override
	public boolean removeWhenFarAway(double distanceSq) {
		return false;
	}

	private SoundEvent sound(String key) {
		String id = "entity.mr_kitty." + key;
		// Returns null when the sound is not registered, which leaves him silent.
		return ItbSounds.has(id) ? ItbSounds.get(id) : null;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		// From the second stage on he speaks instead of breathing.
		return sound(this.entityData.get(STAGE) >= 2 ? "voice" : "ambient");
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		// He makes no sound when hurt.
		return null;
	}
}
