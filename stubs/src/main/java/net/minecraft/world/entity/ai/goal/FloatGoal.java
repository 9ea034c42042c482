// Stand-in for the host: Minecraft float goal
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
	private final Mob mob;

	public FloatGoal(Mob mob) {
		this.mob = mob;
		setFlags(EnumSet.of(Flag.JUMP));
	}

	@Override
	public boolean canUse() {
		return mob.isInWater() || mob.isInLava();
	}

	@Override
	public void tick() {
		// Jumps every tick in this stub; Minecraft's float goal jumps with a 0.8 chance each tick.
		mob.getJumpControl().jump();
	}
}
