/*
 * Runs a passive mob that stops to talk with players and otherwise works at nearby Meg
 * workstations. A main-hand click on the server starts an exchange: it sets the synced TALKING
 * counter to 60 and a 30-tick cooldown, sends a chat hint, and gives a first-time player one
 * almond water. aiStep counts both values down on the server. While TALKING is above zero,
 * WorkGoal neither starts nor continues, and itbSpecial reports the gesture. WorkGoal claims
 * stations in the static TAKEN map, which every agent shares, so two agents never pick the same
 * unexpired station.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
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
 * Passive agent that panics when hurt. It walks around working at Meg
 * workstations, and when a player talks to it, it recites a level hint or a
 * general tip and hands each player one almond water.
 *
 * Working: it claims a Meg workstation that has free front space, paths to it,
 * "works" there for a while (looking at the work), then rests and picks
 * another. Talking to a player pulls it out of work.
 */
public class MegAgentEntity extends PathfinderMob implements ItbCreature {
	// Only part 0 of a big prop counts, and the block id must start with "meg_ws_".
	static boolean isWorkstation(net.minecraft.world.level.block.state.BlockState s) {
		// A block without the PART property passes this check, but a multi-block prop counts only
		// at its part-0 block, so each prop gives one candidate position.
		if (s.hasProperty(net.mcreator.insidethebackrooms.block.ItbBigPropBlock.PART)
				&& s.getValue(net.mcreator.insidethebackrooms.block.ItbBigPropBlock.PART) != 0)
			return false;
		net.minecraft.resources.Identifier k =
				net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(s.getBlock());
		// Only the registry path is tested; the namespace is ignored.
		return k.getPath().startsWith("meg_ws_");
	}


	/**
	 * Stored as a synced tick counter so that itbSpecial, which also runs on the client, can read
	 * it.
	 */
	private static final EntityDataAccessor<Integer> TALKING = SynchedEntityData.defineId(MegAgentEntity.class, EntityDataSerializers.INT);
	/**
	 * Set.add returns false for a UUID already present, and that is what limits the gift to one
	 * per player for this agent.
	 */
	private final java.util.Set<java.util.UUID> supplied = new java.util.HashSet<>();
	/**
	 * Ticks until another talk is accepted: 30 after each exchange, which is 1.5 s at 20 ticks per
	 * second.
	 */
	private int cooldown;

	public MegAgentEntity(EntityType<? extends PathfinderMob> type, Level level) {
		super(type, level);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 40.0).add(Attributes.MOVEMENT_SPEED, 0.25).add(Attributes.FOLLOW_RANGE, 16.0);
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
		super.defineSynchedData(builder);
		// Starts at 0, so a new agent is not talking.
		builder.define(TALKING, 0);
	}

	@Override
	protected void registerGoals() {
		// A lower number means a higher priority, so panic at 1 can cut into work at 3, and work
		// shuts out the look and stroll goals, which need the same flags.
		this.goalSelector.addGoal(0, new FloatGoal(this));
		this.goalSelector.addGoal(1, new PanicGoal(this, 1.3));
		this.goalSelector.addGoal(3, new WorkGoal(this));
		this.goalSelector.addGoal(4, new LookAtPlayerGoal(this, Player.class, 8.0F, 0.8F));
		this.goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
		this.goalSelector.addGoal(6, new RandomLookAroundGoal(this));
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// Both counters change only on the server; clients receive TALKING through entity data
		// sync.
		if (!this.level().isClientSide()) {
			int t = this.entityData.get(TALKING);
			if (t > 0)
				this.entityData.set(TALKING, t - 1);
			if (this.cooldown > 0)
				this.cooldown--;
		}
	}

	@Override
	protected InteractionResult mobInteract(Player player, InteractionHand hand) {
		// Off-hand calls go to super, so one click runs the exchange only once.
		if (hand != InteractionHand.MAIN_HAND)
			return super.mobInteract(player, hand);
		// On the client, or while cooldown is above zero, nothing happens, but SUCCESS is still
		// returned.
		if (this.level() instanceof ServerLevel level && player instanceof net.minecraft.server.level.ServerPlayer sp && this.cooldown == 0) {
			this.cooldown = 30;
			// Stop work and face the player for the whole exchange
			this.getNavigation().stop();
			this.lookAt(player, 30.0F, 30.0F);
			// WorkGoal.canContinueToUse fails while this is above zero, so the current work ends,
			// and canUse refuses new work for these 60 ticks.
			this.entityData.set(TALKING, 60);
			this.playSound(net.mcreator.insidethebackrooms.init.ItbSounds.get("entity.meg_agent.ambient"), 0.8F, 1.0F);
			// A hint for the current level (or a general tip) as a gold line in chat
			net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel here =
					net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel.byDimension(level.dimension());
			net.minecraft.network.chat.Component line;
			// Inside a known level there is a 60% chance of that level's hint; otherwise one of
			// tips 0 to 9 is picked. Outside a known level it is always a tip.
			if (here != null && this.random.nextFloat() < 0.6f)
				line = net.minecraft.network.chat.Component.translatable("hint.insidethebackrooms.level." + here.key);
			else
				line = net.minecraft.network.chat.Component.translatable("hint.insidethebackrooms.tip." + this.random.nextInt(10));
			sp.sendSystemMessage(net.minecraft.network.chat.Component.translatable("entity.insidethebackrooms.meg_agent.says")
					.withStyle(net.minecraft.ChatFormatting.GOLD)
					.append(line.copy().withStyle(net.minecraft.ChatFormatting.WHITE)));
			// True only on this player's first exchange with this agent.
			if (this.supplied.add(player.getUUID())) {
				net.minecraft.world.item.ItemStack water = new net.minecraft.world.item.ItemStack(
						net.mcreator.insidethebackrooms.init.InsidethebackroomsModItems.ALMOND_WATER.get());
				// If the inventory has no room, the stack is dropped into the world instead.
				if (!player.getInventory().add(water))
					player.drop(water, false);
				sp.sendSystemMessage(net.minecraft.network.chat.Component.translatable("entity.insidethebackrooms.meg_agent.gift")
						.withStyle(net.minecraft.ChatFormatting.GRAY, net.minecraft.ChatFormatting.ITALIC));
			}
		}
		return InteractionResult.SUCCESS;
	}

	// Gestures while talking to a player.
	@Override
	public float itbSpecial(float partialTick) {
		// A plain on/off value; partialTick has no effect.
		return this.entityData.get(TALKING) > 0 ? 1.0F : 0.0F;
	}

	@Override
	public int getAmbientSoundInterval() {
		// 400 ticks is the interval used by the ambient sound timer.
		return 400;
	}

	@Override
	protected SoundEvent getAmbientSound() {
		return net.mcreator.insidethebackrooms.init.ItbSounds.get("entity.meg_agent.ambient");
	}

	@Override
	protected SoundEvent getHurtSound(DamageSource source) {
		return net.mcreator.insidethebackrooms.init.ItbSounds.get("entity.meg_agent.hurt");
	}

	@Override
	protected SoundEvent getDeathSound() {
		return net.mcreator.insidethebackrooms.init.ItbSounds.get("entity.meg_agent.death");
	}


	// Claimed workstations and the game time at which each claim expires
	private static final java.util.Map<net.minecraft.core.BlockPos, Long> TAKEN = new java.util.HashMap<>();

	// Works at a Meg workstation: path to a random untaken one with a free
	// front space, stand there looking at the work, and leave once the work
	// runs out, it gets stuck, or a player talks to it.
	static class WorkGoal extends Goal {
		private final MegAgentEntity agent;
		/**
		 * The claimed station; it is null once stop has run.
		 */
		private net.minecraft.core.BlockPos station;
		/**
		 * The block in front of the station, where the agent stands.
		 */
		private net.minecraft.core.BlockPos spot;
		/**
		 * Ticks of work left; they only count down while the agent is at the spot.
		 */
		private int working;
		/**
		 * canUse returns false and decrements this once per call until it reaches zero.
		 */
		private int rest;
		/**
		 * Counts every tick spent away from the spot, walking included, so a trip longer than 200
		 * ticks ends the goal.
		 */
		private int stuck;

		WorkGoal(MegAgentEntity agent) {
			this.agent = agent;
			// Holding MOVE and LOOK blocks lower-priority goals that use them while work runs.
			this.setFlags(java.util.EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean canUse() {
			if (rest > 0) {
				rest--;
				return false;
			}
			// The 1-in-20 roll spreads out the costly scan below.
			if (agent.entityData.get(TALKING) > 0 || agent.getRandom().nextInt(20) != 0)
				return false;
			long now = agent.level().getGameTime();
			// Clears expired claims, including those of agents whose stop never ran.
			TAKEN.values().removeIf(t -> t < now);
			net.minecraft.core.BlockPos base = agent.blockPosition();
			java.util.List<net.minecraft.core.BlockPos> found = new java.util.ArrayList<>();
			// Scans 25 by 5 by 25, which is 3125 positions around the agent.
			for (net.minecraft.core.BlockPos q : net.minecraft.core.BlockPos.betweenClosed(base.offset(-12, -2, -12), base.offset(12, 2, 12))) {
				net.minecraft.world.level.block.state.BlockState st = agent.level().getBlockState(q);
				if (!isWorkstation(st) || TAKEN.containsKey(q))
					continue;
				// A station with no facing is treated as facing north.
				net.minecraft.core.Direction front = st.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING)
						? st.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING)
						: net.minecraft.core.Direction.NORTH;
				net.minecraft.core.BlockPos s = q.relative(front);
				// The front block and the one above it must both be air to give two-high standing
				// room; betweenClosed reuses one mutable position, hence the immutable copy.
				if (agent.level().getBlockState(s).isAir() && agent.level().getBlockState(s.above()).isAir())
					found.add(q.immutable());
			}
			if (found.isEmpty()) {
				// With nothing found, the goal backs off for 200 canUse calls.
				this.rest = 200;
				return false;
			}
			this.station = found.get(agent.getRandom().nextInt(found.size()));
			net.minecraft.world.level.block.state.BlockState st = agent.level().getBlockState(this.station);
			this.spot = this.station.relative(
					st.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING)
							? st.getValue(net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING) : net.minecraft.core.Direction.NORTH);
			// Work lasts 200 to 499 ticks.
			this.working = 200 + agent.getRandom().nextInt(300);
			this.stuck = 0;
			// The claim outlives the work by 400 ticks to cover walking; for example, working 300
			// at time 1000 expires at 1700.
			TAKEN.put(this.station, now + this.working + 400L);
			return true;
		}

		@Override
		public boolean canContinueToUse() {
			// Work ends when it runs out, after 200 stuck ticks, or when a talk starts.
			return this.station != null && this.working > 0 && this.stuck < 200 && agent.entityData.get(TALKING) == 0;
		}

		@Override
		public void start() {
			agent.getNavigation().moveTo(this.spot.getX() + 0.5, this.spot.getY(), this.spot.getZ() + 0.5, 0.6);
		}

		@Override
		public void tick() {
			double d = agent.distanceToSqr(this.spot.getX() + 0.5, this.spot.getY(), this.spot.getZ() + 0.5);
			// d is squared, so 1.2 means about 1.1 blocks.
			if (d > 1.2) {
				this.stuck++;
				// The path is reissued once navigation has finished or given up short of the spot.
				if (agent.getNavigation().isDone())
					agent.getNavigation().moveTo(this.spot.getX() + 0.5, this.spot.getY(), this.spot.getZ() + 0.5, 0.6);
				return;
			}
			agent.getNavigation().stop();
			// Work at it: face the station, now and then glance up
			double y = this.station.getY() + (agent.getRandom().nextInt(80) == 0 ? 1.6 : 0.9);
			agent.getLookControl().setLookAt(this.station.getX() + 0.5, y, this.station.getZ() + 0.5, 10.0F, 30.0F);
			this.working--;
		}

		@Override
		public void stop() {
			// Releasing the claim lets other agents take the station right away; rest is then 100
			// to 299 calls.
			if (this.station != null)
				TAKEN.remove(this.station);
			this.station = null;
			this.rest = 100 + agent.getRandom().nextInt(200);
		}
	}

	public boolean removeWhenFarAway(double distanceSq) {
		// Despawns beyond 96 blocks, which is a squared distance of 9216.
		return distanceSq > 96 * 96;
	}

}
