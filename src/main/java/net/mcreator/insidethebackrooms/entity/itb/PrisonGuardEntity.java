package net.mcreator.insidethebackrooms.entity.itb;

import java.util.EnumSet;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.Prison;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathType;
import net.minecraft.world.phys.Vec3;

/**
 * The prison guard. It patrols the prison and hunts any player who is out of their cell during cell
 * time, unless that player has only just arrived. Hunting also needs {@code ENTITIES_HUNT} enabled.
 */
public class PrisonGuardEntity extends ItbHostile {
	@SuppressWarnings("this-escape")
	public PrisonGuardEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "prison_guard");
		// A negative malus makes blocks next to damaging ones impassable for its pathfinding.
		setPathfindingMalus(PathType.DAMAGING_IN_NEIGHBOR, -1f);
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 100.0).add(Attributes.MOVEMENT_SPEED, 0.24)
				.add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.FOLLOW_RANGE, 40.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected void registerGoals() {
		goalSelector.addGoal(0, new FloatGoal(this));
		goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.9, true));
		goalSelector.addGoal(5, new PatrolGoal(this));
		targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, 10, true, false, (t, l) ->
				ItbConfig.ENTITIES_HUNT.get() && canHunt(t, l)));
	}

	/** Hunts players out of their cell during cell time, sparing those who arrived within the last 400 ticks. */
	@Override
	protected boolean canHunt(LivingEntity target, ServerLevel level) {
		// All three must hold; the 400-tick grace lets newly arrived players reach a cell first.
		return target instanceof ServerPlayer p && (Prison.cellTime(level)
				&& !Prison.inCell(p)
				&& !LevelTransitions.justArrived(p, 400));
	}

	@Override
	public void aiStep() {
		super.aiStep();
		// Checked every tick, so the target is dropped as soon as cell time ends or the player
		// reaches a cell.
		if (level() instanceof ServerLevel level && getTarget() != null && !canHunt(getTarget(), level)) setTarget(null);   // target no longer huntable: stand down
		// Without a target it sweeps its head left and right on the client.
		if (level().isClientSide() && getTarget() == null)
			setYHeadRot(yBodyRot + Mth.sin(tickCount * 0.05f) * 55f);   // ~6s cycle
	}

	@Override
	protected void playStepSound(BlockPos pos, BlockState state) {
		var step = sound("step");
		if (step != null) playSound(step, 0.9f, 0.9f + random.nextFloat() * 0.15f);
	}

	@Override
	public int getHeadRotSpeed() {
		return 6;   // slow head turning
	}

	@Override
	public boolean removeWhenFarAway(double distanceSq) {
		// The comparison is on squared distance, so 128*128 stands for 128 blocks.
		return distanceSq > 128 * 128;   // only despawns beyond 128 blocks
	}

	/** Wanders to random nearby spots while it has no target. */
	static class PatrolGoal extends Goal {
		private final PrisonGuardEntity guard;

		PatrolGoal(PrisonGuardEntity guard) {
			this.guard = guard;
			setFlags(EnumSet.of(Flag.MOVE));
		}

		@Override
		public boolean canUse() {
			// Gives way to the melee goal whenever a target exists.
			return guard.getTarget() == null;
		}

		@Override
		public boolean canContinueToUse() {
			return guard.getTarget() == null;
		}

		@Override
		public boolean requiresUpdateEveryTick() {
			return true;
		}

		@Override
		public void tick() {
			// Once the current path is done, try a few random positions until one can be walked to.
			if (guard.getNavigation().isDone() || guard.getNavigation().getPath() == null) {
				for (int t = 0; t < 6; t++) {
					// Horizontal range 20, vertical range 3; a null result means no spot was
					// found.
					Vec3 pos = DefaultRandomPos.getPos(guard, 20, 3);
					if (pos != null && guard.getNavigation().moveTo(pos.x, pos.y, pos.z, 1.0)) return;
				}
			}
		}

		@Override
		public void stop() {
			guard.getNavigation().stop();
		}
	}
}
