package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Smiler. Hunts only in the dark. When block light at its eyes reaches {@link #BRIGHT} or a
 * player's flashlight beam reaches it, it drops its target, stops, and after {@link #DISSOLVE}
 * ticks in the light it is removed. The dissolve progress is synced for the renderer's fade.
 */
public class SmilerEntity extends ItbHostile {
	private static final int BRIGHT = 9, DISSOLVE = 40;
	private static final double BEAM_RANGE = 18.0, BEAM_HALF_ANGLE = 24.0;
	private static final EntityDataAccessor<Float> LIT = SynchedEntityData.defineId(SmilerEntity.class, EntityDataSerializers.FLOAT);

	@Override protected void defineSynchedData(SynchedEntityData.Builder b) { super.defineSynchedData(b); b.define(LIT, 0f); }
	@Override public float itbSpecial(float pt) { return this.entityData.get(LIT); }
	@Override protected void playStepSound(BlockPos p, BlockState s) { } // no footstep sounds

	private int litTicks;

	public SmilerEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "smiler");
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes().add(Attributes.MAX_HEALTH, 30.0).add(Attributes.MOVEMENT_SPEED, 0.3)
				.add(Attributes.ATTACK_DAMAGE, 7.0).add(Attributes.FOLLOW_RANGE, 32.0).add(Attributes.STEP_HEIGHT, 1.0);
	}

	@Override protected double chaseSpeed() { return 1.25; }

	private boolean inLight() {
		return level().getBrightness(LightLayer.BLOCK, BlockPos.containing(getEyePosition())) >= BRIGHT || inBeam();
	}

	/** Does any player's flashlight touch it: within range, inside the cone, and actually seen. */
	private boolean inBeam() {
		// Aims at 80% of the bounding-box height, roughly the face, rather than the feet or the
		// eye height used for the block-light test.
		Vec3 face = position().add(0, getBbHeight() * 0.8, 0);
		double cos = Math.cos(Math.toRadians(BEAM_HALF_ANGLE));
		for (Player pl : level().players()) {
			if (!(pl instanceof ServerPlayer sp) || sp.isSpectator() || !sp.isAlive()) continue;
			if (!sp.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).Flashlight) continue;
			Vec3 eye = sp.getEyePosition();
			Vec3 to = face.subtract(eye);
			double d = to.length();
			// Skips players beyond 18 blocks, and near-zero distances so the division by d below
			// cannot blow up.
			if (d > BEAM_RANGE || d < 0.01) continue;
			// Unit vector to the face dotted with the look vector gives the cosine of the angle
			// off-axis; at 24° the cutoff is about 0.91, so anything wider is outside the cone.
			if (sp.getLookAngle().dot(to.scale(1 / d)) < cos) continue;
			// Only an unobstructed line counts: any visual block hit between eye and face blocks
			// the beam.
			if (level().clip(new ClipContext(eye, face, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, sp)).getType()
					== HitResult.Type.MISS) return true;
		}
		return false;
	}

	/** Hunts only while it is out of the light and the target stands in block light below 12. */
	@Override protected boolean canHunt(LivingEntity target, ServerLevel level) {
		return !inLight() && level.getBrightness(LightLayer.BLOCK, target.blockPosition()) < 12;
	}

	@Override public void aiStep() {
		super.aiStep();
		// Client copies only read the synced value; all light checks and removal happen on the
		// server.
		if (!(level() instanceof ServerLevel level) || isNoAi()) return;
		if (inLight()) {
			setTarget(null);
			getNavigation().stop();
			// Counts up while lit and back down one per tick in the dark, so brief flashes of
			// light add up unless it gets as long in shadow to recover.
			litTicks++;
			// One hurt cry halfway through the dissolve.
			if (litTicks == 20) { SoundEvent h = sound("hurt");
				if (h != null) playSound(h, 1.2f, 0.7f); }
			// Strictly greater, so it is removed on tick 41 of continuous light.
			if (litTicks > DISSOLVE) discard();
		} else if (litTicks > 0) {
			litTicks--;
		}
		// Sync the dissolve progress for the renderer's fade.
		float v = Math.min(1, litTicks / (float) DISSOLVE);
		// Only pushes a new value when it moves by more than 0.01, so a steady state sends no
		// updates; at 0 or 1 the value settles and stops changing.
		if (Math.abs(v - this.entityData.get(LIT)) > 0.01f) {
			this.entityData.set(LIT, v);
		}
	}

}
