// Stand-in for the host: Minecraft PlacementModifier
package net.minecraft.world.level.levelgen.placement;

import com.mojang.serialization.Codec;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;

/**
 * Throws IllegalArgumentException on a missing or unregistered type, where Minecraft's dispatch
 * codec reports a decode error result instead.
 */
public abstract class PlacementModifier {
	/** {"type": modifier type id, ...fields}: the fields are read by the registered type's codec. */
	public static final Codec<PlacementModifier> CODEC = new Codec<>() {
		@Override public Object write(PlacementModifier value) { return value.write(); }
		@SuppressWarnings("unchecked")
		@Override public PlacementModifier read(Object tree) {
			if (!(tree instanceof Map<?, ?> m) || !(m.get("type") instanceof String type))
				throw new IllegalArgumentException("Not a placement modifier: " + tree);
			PlacementModifierType<?> t = BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getValue(Identifier.parse(type));
			if (t == null) throw new IllegalArgumentException("Unknown placement modifier type " + type);
			return t.codec().read((Map<String, Object>) m);
		}
	};

	public abstract Stream<BlockPos> getPositions(PlacementContext context, RandomSource random, BlockPos pos);
	public abstract PlacementModifierType<?> type();

	@SuppressWarnings("unchecked")
	private <P extends PlacementModifier> Object write() {
		PlacementModifierType<P> t = (PlacementModifierType<P>) type();
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("type", String.valueOf(BuiltInRegistries.PLACEMENT_MODIFIER_TYPE.getKey(t)));
		t.codec().write((P) this, m);
		return m;
	}
}
