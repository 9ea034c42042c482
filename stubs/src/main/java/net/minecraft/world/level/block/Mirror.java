// Stand-in for the host: Minecraft Mirror
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
	NONE, LEFT_RIGHT, FRONT_BACK;

	/** The rotation that mirrors a block facing this way. */
	public Rotation getRotation(Direction d) {
		Direction.Axis a = d.getAxis();
		return (this == LEFT_RIGHT && a == Direction.Axis.Z) || (this == FRONT_BACK && a == Direction.Axis.X) ? Rotation.CLOCKWISE_180 : Rotation.NONE;
	}

	public Direction mirror(Direction d) { return getRotation(d) == Rotation.CLOCKWISE_180 ? d.getOpposite() : d; }
}
