package net.mcreator.insidethebackrooms.entity.itb;

import net.mcreator.insidethebackrooms.backrooms.Noise;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/**
 * Hostiles that hunt by sound rather than sight. They pick up players they can hear, or
 * anyone within 3 blocks, and give up the chase after about 4 seconds without hearing
 * their target.
 */
public abstract class ItbListener extends ItbHostile {
	/** Ticks since the target was last heard. */
	private int quiet;

	protected ItbListener(EntityType<? extends Monster> type, Level level, String soundKey) {
		super(type, level, soundKey);
	}

	/** 1.0 = normal hearing; higher values hear from further away. */
	protected double hearing() {
		return 1.0;
	}

	@Override
	protected boolean mustSee() {
		return false;
	}

	/** Whether the target is a player loud enough to be heard at this distance. */
	protected boolean hears(LivingEntity target) {
		// Distance is divided by hearing, so hearing 2 makes a player 20 blocks away sound as if
		// 10 away; non-players are never heard.
		return target instanceof Player p && Noise.heard(p, distanceTo(target) / hearing());
	}

	@Override
	protected boolean canHunt(LivingEntity target, ServerLevel level) {
		// Anyone inside 3 blocks is picked up even when silent.
		return hears(target) || distanceToSqr(target) < 3.0 * 3.0;
	}

	/** Called when a target is first picked; plays the notice sound. Subclasses may override. */
	protected void noticed(LivingEntity target) {
		SoundEvent s = sound("notice");
		if (s != null)
			playSound(s, 1.4F, 0.9F + this.random.nextFloat() * 0.2F);
	}

	@Override
	public void setTarget(LivingEntity target) {
		// Only the change from no target to some target plays the notice sound, and only on the
		// server; switching targets stays silent.
		if (target != null && getTarget() == null && !level().isClientSide())
			noticed(target);
		super.setTarget(target);
	}

	@Override
	public void aiStep() {
		super.aiStep();
		if (level().isClientSide())
			return;
		LivingEntity t = getTarget();
		if (t == null)
			return;
		// Same test as canHunt, so a target close enough to acquire is also close enough to keep.
		boolean heardSomething = hears(t) || distanceToSqr(t) < 3.0 * 3.0;
		if (heardSomething) {
			quiet = 0;
			return;
		}
		// about 4 seconds without hearing the target: give up
		if (++quiet > 80) {
			quiet = 0;
			setTarget(null);
			getNavigation().stop();
		}
	}
}
