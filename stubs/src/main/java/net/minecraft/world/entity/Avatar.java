// Stand-in for the host: Minecraft avatar (the humanoid base of players)
package net.minecraft.world.entity;

import java.util.EnumSet;
import java.util.Set;

import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.level.Level;

public abstract class Avatar extends LivingEntity {
	private HumanoidArm mainArm = HumanoidArm.RIGHT;
	protected final Set<PlayerModelPart> shownParts = EnumSet.allOf(PlayerModelPart.class);

	protected Avatar(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
	}

	@Override
	public HumanoidArm getMainArm() {
		return mainArm;
	}

	public void setMainArm(HumanoidArm arm) {
		mainArm = arm;
	}

	public boolean isModelPartShown(PlayerModelPart part) {
		return shownParts.contains(part);
	}
}
