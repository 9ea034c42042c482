// Stand-in for the host: Minecraft TagValueOutput (writes into a CompoundTag)
package net.minecraft.world.level.storage;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.util.ProblemReporter;

public class TagValueOutput implements ValueOutput {
	private final CompoundTag tag;

	private TagValueOutput(CompoundTag tag) { this.tag = tag; }

	/**
	 * Reporter and lookup are ignored, so stored codecs get no registry context, unlike Minecraft,
	 * whose output encodes through the lookup.
	 */
	public static TagValueOutput createWithContext(ProblemReporter reporter, HolderLookup.Provider lookup) { return new TagValueOutput(new CompoundTag()); }

	public CompoundTag buildResult() { return tag; }

	@Override public void putString(String key, String value) { tag.putString(key, value); }
	@Override public void putInt(String key, int value) { tag.putInt(key, value); }
	@Override public void putLong(String key, long value) { tag.putLong(key, value); }
	@Override public void putFloat(String key, float value) { tag.putFloat(key, value); }
	@Override public void putDouble(String key, double value) { tag.putDouble(key, value); }
	@Override public void putBoolean(String key, boolean value) { tag.putBoolean(key, value); }
	@Override public <T> void store(String key, Codec<T> codec, T value) { tag.put(key, Tag.of(codec.write(value))); }
	@Override public ValueOutput child(String key) {
		CompoundTag c = new CompoundTag();
		tag.put(key, c);
		return new TagValueOutput(c);
	}
	@Override public void discard(String key) { tag.remove(key); }
}
