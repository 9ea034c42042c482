// Stand-in for the host: Minecraft point-of-interest types (block state to type)
package net.minecraft.world.entity.ai.village.poi;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.world.level.block.state.BlockState;

public class PoiTypes {
	private static final Map<BlockState, Holder<PoiType>> TYPE_BY_STATE = new HashMap<>();

	public static void registerBlockStates(Holder<PoiType> type, Set<BlockState> states) {
		for (BlockState s : states)
			if (TYPE_BY_STATE.put(s, type) != null)
				throw new IllegalStateException("Point of interest defined twice for " + s);
	}

	public static Optional<Holder<PoiType>> forState(BlockState state) {
		return Optional.ofNullable(TYPE_BY_STATE.get(state));
	}
}
