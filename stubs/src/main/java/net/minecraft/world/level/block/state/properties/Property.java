// Stand-in for the host: Minecraft block state Property
package net.minecraft.world.level.block.state.properties;

import java.util.List;
import java.util.Optional;

/**
 * Equality is identity here; Minecraft compares name, type and values.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;

	protected Property(String name) { this.name = name; }

	public String getName() { return name; }
	public abstract List<T> getPossibleValues();
	public abstract String getName(T value);

	public Optional<T> getValue(String value) {
		for (T v : getPossibleValues()) if (getName(v).equals(value)) return Optional.of(v);
		return Optional.empty();
	}

	@Override public String toString() { return name; }
}
