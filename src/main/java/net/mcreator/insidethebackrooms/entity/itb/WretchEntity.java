package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.SpawnProtection;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.MoveTowardsRestrictionGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The wretch. She stays around her house and only hunts players inside it. When she first
 * takes a target she slams every open door around the house shut and roars; a target that
 * leaves the house is dropped.
 */
public class WretchEntity extends ItbHostile {

	/** The house she guards. */
	private BlockPos home;
	private boolean slammed;

	public WretchEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level, "wretch");
	}

	public static AttributeSupplier.Builder createAttributes() {
		return Monster.createMonsterAttributes()
				.add(Attributes.MAX_HEALTH, 40)
				.add(Attributes.MOVEMENT_SPEED, 0.31)
				.add(Attributes.ATTACK_DAMAGE, 8)
				.add(Attributes.FOLLOW_RANGE, 16)
				.add(Attributes.STEP_HEIGHT, 1.0);
	}

	public void setHome(BlockPos pos) {
		home = pos.immutable();
		// The home restriction radius of 7 is slightly wider than the 6.5 hunting box in inHouse.
		setHomeTo(home, 7); // restricts her to a radius of 7 around her house
	}

	@Override
	protected void registerGoals() {
		goalSelector.addGoal(0, new FloatGoal(this));
		goalSelector.addGoal(2, new MeleeAttackGoal(this, 1.35, false));
		goalSelector.addGoal(4, new MoveTowardsRestrictionGoal(this, 1.0));
		goalSelector.addGoal(5, new WaterAvoidingRandomStrollGoal(this, 0.6));
		goalSelector.addGoal(7, new RandomLookAroundGoal(this));
		// she only targets players inside her house
		targetSelector.addGoal(1,
				new NearestAttackableTargetGoal<>(this, Player.class, true, (t, l) -> inHouse(t)));
	}

	/** True for a huntable player within the bounds of her house. */
	private boolean inHouse(LivingEntity t) {
		if (!ItbConfig.ENTITIES_HUNT.get() || !(t instanceof ServerPlayer p) || p.isCreative() || p.isSpectator()
				|| SpawnProtection.untouchable(p))
			return false;
		// Without a saved home, the house box follows her own position, so it moves with her.
		BlockPos h = home != null ? home : blockPosition();
		// The 0.5 offset centres the box on the home block, giving a 13-block-wide square. The box
		// reaches 8 blocks up or down.
		return Math.abs(t.getX() - h.getX() - 0.5) < 6.5
				&& Math.abs(t.getZ() - h.getZ() - 0.5) < 6.5
				&& Math.abs(t.getY() - h.getY()) < 8;
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (!(level() instanceof ServerLevel level))
			return;
		LivingEntity t = getTarget();

		// Dropping the target also re-arms the slam, so the next player who enters the house
		// triggers it again.
		if (t != null && !inHouse(t)) { // the target left the house: drop it and rearm the slam
			setTarget(null);
			slammed = false;
			t = null;
		}
		if (t == null)
			slammed = false;

		if (t != null && !slammed && home != null) {
			slammed = true; // once per target: every open door around the house, closed at once
			// The door sweep covers only the 7 blocks at and below the home level, not above it.
			for (BlockPos p : BlockPos.betweenClosed(home.offset(-7, -7, -7), home.offset(7, 0, 7))) {
				BlockState s = level.getBlockState(p);
				if (s.getBlock() instanceof DoorBlock d && s.getValue(DoorBlock.OPEN)) {
					d.setOpen(this, level, s, p, false);
					level.playSound(null, p, ItbSounds.get("door.wood_slam"), SoundSource.BLOCKS, 1.6f, 0.9f);
				}
			}
			SoundEvent roar = sound("roar");
			if (roar != null)
				playSound(roar, 2f, 1f);
		}
	}

	@Override
	protected void addAdditionalSaveData(ValueOutput output) {
		super.addAdditionalSaveData(output);
		if (home != null)
			output.putLong("ItbHome", home.asLong());
	}

	@Override
	protected void readAdditionalSaveData(ValueInput input) {
		super.readAdditionalSaveData(input);
		// Long.MIN_VALUE marks a save without a home. In that case setHome is skipped and home
		// stays null, which disables the slam.
		long h = input.getLongOr("ItbHome", Long.MIN_VALUE);
		if (h != Long.MIN_VALUE)
			setHome(BlockPos.of(h));
	}

	@Override
	public boolean removeWhenFarAway(double distanceSq) {
		return false;
	}
}
