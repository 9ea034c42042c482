// Stand-in for the host: Minecraft EnumProperty
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.util.StringRepresentable;

public final class EnumProperty<T extends Enum<T> & StringRepresentable> extends Property<T> {
	private final List<T> values;

	/**
	 * Unlike Minecraft, duplicate serialized names among the values are not rejected.
	 */
	private EnumProperty(String name, List<T> values) { super(name); this.values = List.copyOf(values); }

	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz) {
		return new EnumProperty<>(name, Arrays.asList(clazz.getEnumConstants()));
	}
	public static <T extends Enum<T> & StringRepresentable> EnumProperty<T> create(String name, Class<T> clazz, Predicate<T> filter) {
		return new EnumProperty<>(name, Arrays.stream(clazz.getEnumConstants()).filter(filter).toList());
	}

	@Override public List<T> getPossibleValues() { return values; }
	@Override public String getName(T value) { return value.getSerializedName(); }
}
