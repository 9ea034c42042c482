// Stand-in for the host: Minecraft TagValueInput (reads from a CompoundTag)
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;

public class TagValueInput implements ValueInput {
	private final HolderLookup.Provider lookup;
	private final CompoundTag tag;

	private TagValueInput(HolderLookup.Provider lookup, CompoundTag tag) { this.lookup = lookup; this.tag = tag; }

	/**
	 * The reporter is ignored; Minecraft's TagValueInput reports codec read failures to it, while
	 * this stub's read just returns empty.
	 */
	public static ValueInput create(ProblemReporter reporter, HolderLookup.Provider lookup, CompoundTag tag) { return new TagValueInput(lookup, tag); }

	@Override public String getStringOr(String key, String fallback) { return tag.getStringOr(key, fallback); }
	@Override public int getIntOr(String key, int fallback) { return tag.getIntOr(key, fallback); }
	@Override public long getLongOr(String key, long fallback) { return tag.getLongOr(key, fallback); }
	@Override public float getFloatOr(String key, float fallback) { return tag.getFloatOr(key, fallback); }
	@Override public double getDoubleOr(String key, double fallback) { return tag.getDoubleOr(key, fallback); }
	@Override public boolean getBooleanOr(String key, boolean fallback) { return tag.getBooleanOr(key, fallback); }
	@Override public Optional<String> getString(String key) { return tag.getString(key); }
	@Override public Optional<Integer> getInt(String key) { return tag.getInt(key); }
	@Override public <T> Optional<T> read(String key, Codec<T> codec) {
		Tag t = tag.get(key);
		if (t == null) return Optional.empty();
		try {
			return Optional.ofNullable(codec.read(t.toJava()));
		} catch (IllegalArgumentException e) {
			return Optional.empty();
		}
	}
	@Override public Optional<ValueInput> child(String key) { return tag.getCompound(key).map(c -> new TagValueInput(lookup, c)); }
	@Override public ValueInput childOrEmpty(String key) { return new TagValueInput(lookup, tag.getCompoundOrEmpty(key)); }
	@Override public HolderLookup.Provider lookup() { return lookup; }
}
