// Stand-in for the host: Minecraft DimensionType
package net.minecraft.world.level.dimension;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.world.clock.WorldClock;

public record DimensionType(boolean hasSkyLight, boolean hasCeiling, int minY, int height) {
	public static final DimensionType OVERWORLD = new DimensionType(true, false, -64, 384);
	private static final Holder<WorldClock> CLOCK = Holder.direct(new WorldClock("overworld"));

	/** The one day clock every level follows. */
	public Optional<Holder<WorldClock>> defaultClock() { return Optional.of(CLOCK); }
}
