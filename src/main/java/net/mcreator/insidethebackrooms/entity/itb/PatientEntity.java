package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.EntitySpawner;
import net.mcreator.insidethebackrooms.backrooms.SafeSpot;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * The Patient: spawned out of the player's sight, tucked into a wall corner some distance away. It
 * notices players only up close, screams when it first picks up a target, and gives up the chase
 * once its rage runs out.
 */
public class PatientEntity extends ItbHostile {
	/** Ticks of chase left since the last fresh target; at zero it drops the target and stops. */
	private int rage;

	@SuppressWarnings("this-escape")
	public PatientEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "patient");
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 60.0).add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.ATTACK_DAMAGE, 1.0).add(Attributes.FOLLOW_RANGE, 32.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override
	protected void registerGoals() {
		goalSelector.addGoal(0, new FloatGoal(this));
		goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.55, true));
		// Rescans every 5 ticks, hunting only while the config allows and the player is within
		// range.
		targetSelector.addGoal(1, new NearestAttackableTargetGoal<>(this, Player.class, 5, true, false,
				(t, l) -> ItbConfig.ENTITIES_HUNT.get() && canHunt(t, l)));
	}

	/** Only notices players that are close by. */
	@Override
	protected boolean canHunt(LivingEntity target, ServerLevel level) {
		return distanceToSqr(target) < 49.0;   // ~7 blocks
	}

	/** Each fresh target refills its rage. */
	@Override
	public void setTarget(LivingEntity target) {
		// Only the step from no target to a target counts, so switching between players neither
		// refills rage nor screams again.
		if (target != null && getTarget() == null && !level().isClientSide()) {   // a fresh sighting only — not retargets
			rage = 220;   // ~11s of chasing
			var scream = sound("notice");   // one scream per fresh sighting
			if (scream != null) playSound(scream, 2f, 0.9f + random.nextFloat() * 0.2f);
			// Position plus 1.6 places the effect at head height.
			if (level() instanceof ServerLevel sl) ItbNetwork.fxAt(sl, "patient_scream", getX(), getY() + 1.6, getZ(), 0);   // scream effect at head height
		}
		super.setTarget(target);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (!level().isClientSide() && getTarget() != null) {
			// Rage counts down only while a target is held; after a stop it stays at or below zero
			// until the next fresh target refills it.
			if (--rage <= 0) {
				setTarget(null);
				getNavigation().stop();
			}
		}
	}

	// === summon ===
	// Picks random spots 14-36 blocks around the player that are loaded, safe and out of the player's
	// sight, then looks for a corner with full walls on two sides and puts the Patient into it, facing
	// out of the corner.
	public static boolean spawnNear(ServerLevel level, ServerPlayer player) {
		// Up to 24 random spots are tried; any spot that is unloaded, unsafe, seen by the player
		// or has no usable corner just moves on to the next try.
		var rnd = level.getRandom();
		int[][] sides = {{1, 1}, {1, -1}, {-1, 1}, {-1, -1}};
		for (int tries = 0; tries < 24; tries++) {
			double ang = rnd.nextDouble() * Math.PI * 2;
			// Distance is uniform in [14, 36) blocks, so it always lands well outside the 7-block
			// notice radius.
			double dist = 14 + rnd.nextDouble() * 22;   // far off
			int tx = (int) Math.floor(player.getX() + Math.cos(ang) * dist);
			int tz = (int) Math.floor(player.getZ() + Math.sin(ang) * dist);
			// Skips unloaded chunks so the search never loads terrain just to place a spawn.
			if (!level.hasChunkAt(new BlockPos(tx, (int) player.getY(), tz))) continue;
			var spot = SafeSpot.find(level, tx, (int) Math.floor(player.getY()), tz, 3, 6);
			if (spot == null || EntitySpawner.sees(level, player, spot)) continue;
			// A random starting corner, then all four in turn, so no single diagonal is favoured.
			int o = rnd.nextInt(4);
			for (int k = 0; k < 4; k++) {
				int dx = sides[(o + k) % 4][0], dz = sides[(o + k) % 4][1];
				if (!wall(level, spot.offset(dx, 0, 0)) || !wall(level, spot.offset(0, 0, dz))) continue;
				// Pushed 0.18 of a block toward both walls, e.g. dx=1, dz=-1 on block (10, 5) puts
				// it at x 10.68, z 5.32.
				double x = spot.getX() + 0.5 + dx * 0.18, z = spot.getZ() + 0.5 + dz * 0.18;
				var p = ItbEntities.PATIENT.get().create(level, EntitySpawnReason.EVENT);
				// A null from create means the type can't be built at all, so further tries are
				// pointless.
				if (p == null) return false;
				var box = p.getType().getDimensions().makeBoundingBox(x, spot.getY(), z);
				if (!level.noCollision(box)) continue;
				// Yaw faces away from the corner: walls at +x and +z give atan2(-1, 1) = -45
				// degrees.
				float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
				p.snapTo(new Vec3(x, spot.getY(), z), yaw, 0f);
				p.setYHeadRot(yaw);   // no birth-twist before the first AI tick
				p.yBodyRot = yaw;
				// Finalized before it is added, so it enters the world fully set up.
				p.finalizeSpawn(level, level.getCurrentDifficultyAt(spot), EntitySpawnReason.EVENT, null);
				level.addFreshEntity(p);
				return true;
			}
		}
		return false;
	}

	/** A two-block-high full wall at this position. */
	private static boolean wall(ServerLevel level, BlockPos p) {
		return level.getBlockState(p).isCollisionShapeFullBlock(level, p) && level.getBlockState(p.above()).isCollisionShapeFullBlock(level, p.above());
	}

	@Override
	public float itbSpecial(float partialTick) {
		return getTarget() != null ? 1f : 0f;   // 1 while it has a target
	}
}
