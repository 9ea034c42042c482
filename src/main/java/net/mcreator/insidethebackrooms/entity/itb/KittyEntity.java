package net.mcreator.insidethebackrooms.entity.itb;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.backrooms.KittyHouse;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * The kitty. A friendly cat that follows the nearest player and sits once it has stood still
 * for a while. Right-clicking it with an empty hand pets it: it sits, purrs and glows warmly.
 * In the kitty level, petting also gives a hint towards the nearest teddy, once per player
 * per cooldown.
 */
public class KittyEntity extends PathfinderMob implements ItbCreature {
	private static final EntityDataAccessor<Boolean> SITTING = SynchedEntityData.defineId(KittyEntity.class, EntityDataSerializers.BOOLEAN);

	/** Ticks left of the petted state. */
	private static final EntityDataAccessor<Integer> PETTED = SynchedEntityData.defineId(KittyEntity.class, EntityDataSerializers.INT);

	/** Ticks spent standing still; she sits after 60. */
	private int stillTicks;

	/** Game time of the last hint given to each player. */
	private final Map<UUID, Long> lastHint = new HashMap<>();

	/** Ticks between two hints for the same player (2 min). */
	private static final int HINT_COOLDOWN = 2400;

	public KittyEntity(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 10.0).add(Attributes.MOVEMENT_SPEED, 0.30).add(Attributes.FOLLOW_RANGE, 24.0);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		builder.define(SITTING, false);
		builder.define(PETTED, 0);
	}

	@Override
	protected void registerGoals() {
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new PanicGoal(this, 1.4));
		this.goalSelector.addGoal(2, new FollowNearestPlayerGoal(this));
		this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.7));
		this.goalSelector.addGoal(6, new LookAtPlayerGoal(this, Player.class, 10.0F));
		this.goalSelector.addGoal(7, new RandomLookAroundGoal(this));
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (!(level() instanceof ServerLevel))
			return;
		// Also counts a pending path as moving, so she does not sit between path steps that
		// briefly stall.
		boolean moving = getDeltaMovement().horizontalDistanceSqr() > 1.0E-4 || !getNavigation().isDone();
		stillTicks = moving ? 0 : stillTicks + 1;
		// Sits after 60 still ticks, about 3 seconds; the flag is synced only when it changes.
		boolean sit = stillTicks > 60;
		if (sit != itbSitting())
			entityData.set(SITTING, sit);
		int p = this.entityData.get(PETTED);
		// Counts PETTED down to 0, one tick at a time, on the server.
		if (p > 0)
			this.entityData.set(PETTED, p - 1);
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		// Only an empty main hand pets; anything else falls through to default interaction.
		if (hand != InteractionHand.MAIN_HAND || !player.getItemInHand(hand).isEmpty())
			return super.mobInteract(player, hand);
		// The client only reports success; the petting effects run on the server.
		if (!(level() instanceof ServerLevel level) || !(player instanceof ServerPlayer sp))
			return InteractionResult.SUCCESS;

		// petting: stop, sit down, purr and glow
		getNavigation().stop();
		// 40 ticks of petting glow, full for the first 20 and then fading per itbSpecial.
		this.entityData.set(PETTED, 40);
		// Setting the counter past 60 keeps her sitting until she moves again.
		this.stillTicks = 100;
		this.entityData.set(SITTING, true);
		lookAt(player, 30.0F, 30.0F);
		playSound(ItbSounds.get("entity.kitty.purr"), 1.0F, 1.0F);
		ItbNetwork.fxAt(level, "kitty_warm", getX(), getY() + 0.7, getZ(), 0);
		if (BackroomsLevel.byDimension(level.dimension()) == BackroomsLevel.KITTY)
			hint(level, sp);
		return InteractionResult.SUCCESS;
	}

	/**
	 * Tells the player the compass direction and rough distance of the nearest teddy, and walks
	 * a few blocks towards it. One hint per player per cooldown; asking again sooner gets a
	 * tired message.
	 */
	private void hint(ServerLevel level, ServerPlayer player) {
		long now = level.getGameTime();
		Long last = this.lastHint.get(player.getUUID());
		// Hint times are game ticks per player UUID; within 2400 ticks a repeat gets only the
		// tired message.
		if (last != null && now - last < HINT_COOLDOWN) {
			player.sendOverlayMessage(Component.translatable("entity.insidethebackrooms.kitty.tired")
					.withStyle(ChatFormatting.GRAY, ChatFormatting.ITALIC));
			return;
		}
		// The timestamp is stored before the search, so a failed search still uses up the
		// cooldown.
		this.lastHint.put(player.getUUID(), now);

		BlockPos teddy = KittyHouse.nearestTeddy(level, blockPosition(), 8);
		if (teddy == null) {
			player.sendOverlayMessage(Component.translatable("entity.insidethebackrooms.kitty.nothing")
					.withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
			return;
		}
		double dx = teddy.getX() + 0.5 - getX();
		double dz = teddy.getZ() + 0.5 - getZ();
		double dist = Math.sqrt(dx * dx + dz * dz);
		// Under 30 blocks reads as near, under 70 as mid, anything else as far.
		String far = dist < 30 ? "near" : dist < 70 ? "mid" : "far";
		player.sendOverlayMessage(Component.translatable("entity.insidethebackrooms.kitty.hint",
				Component.translatable("direction.insidethebackrooms." + KittyHouse.compass(dx, dz)),
				Component.translatable("entity.insidethebackrooms.kitty.dist_" + far))
				.withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.ITALIC));
		// walk up to 6 blocks towards the teddy
		double step = Math.min(6.0, dist);
		// Clearing stillTicks lets her stand up and walk after petting forced her to sit.
		this.stillTicks = 0;
		getNavigation().moveTo(getX() + dx / dist * step, getY(), getZ() + dz / dist * step, 1.0);
	}

	/** Synced sitting flag. */
	@Override
	public boolean itbSitting() {
		return this.entityData.get(SITTING);
	}

	/** Petting strength: 1 while petted, fading out over the last 20 ticks. */
	@Override
	public float itbSpecial(float partialTick) {
		// PETTED 40 gives 1.0 and 10 gives 0.5; the partial tick is not used.
		return Math.min(1.0f, this.entityData.get(PETTED) / 20.0f);
	}

	@Override
	public int getAmbientSoundInterval() {
		return 240;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return ItbSounds.get(this.entityData.get(PETTED) > 0 ? "entity.kitty.purr" : "entity.kitty.ambient");
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		return ItbSounds.get("entity.kitty.hurt");
	}

	@Override
	protected SoundEvent getDeathSound() {
		return ItbSounds.get("entity.kitty.death");
	}

	/**
	 * Follows the nearest player within 24 blocks when more than 5 blocks away. Stops at 2.5
	 * blocks or once the player is 32 blocks off, and hurries when more than 12 blocks behind.
	 */
	static class FollowNearestPlayerGoal extends Goal {
		private final KittyEntity kitty;
		private Player target;
		private int recalc;

		FollowNearestPlayerGoal(KittyEntity kitty) {
			this.kitty = kitty;
			this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			Player p = kitty.level().getNearestPlayer(kitty, 24.0);
			// Within 5 blocks (25 squared) the goal does not start; spectators are never followed.
			if (p == null || p.isSpectator() || (kitty.distanceToSqr(p) < 25.0))
				return false; // already close enough
			this.target = p;
			return true;
		}

		@Override
		public boolean canContinueToUse() {
			// Stops inside 2.5 blocks (6.25 squared) or beyond 32 blocks, leaving a gap below the
			// 5-block start so she does not restart at once.
			return this.target != null && target.isAlive()
					&& kitty.distanceToSqr(target) > 6.25
					&& kitty.distanceToSqr(target) < 32.0 * 32.0;
		}

		@Override
		public void start() {
			this.recalc = 0;
		}

		@Override
		public void stop() {
			this.target = null;
			kitty.getNavigation().stop();
		}

		@Override
		public void tick() {
			kitty.getLookControl().setLookAt(target, 10.0F, kitty.getMaxHeadXRot());
			// Repaths only every 10 ticks to limit pathfinding cost, while looking at the player
			// every tick.
			if (--recalc > 0)
				return;
			this.recalc = 10;
			double dist = kitty.distanceToSqr(target);
			// Beyond 12 blocks (144 squared) she hurries at 1.3 times speed.
			kitty.getNavigation().moveTo(target, dist > 12.0 * 12.0 ? 1.3 : 1.0);
		}
	}
}
