// Stand-in for the host: Minecraft ValueInput
package net.minecraft.world.level.storage;

import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;

public interface ValueInput {
	String getStringOr(String key, String fallback);
	int getIntOr(String key, int fallback);
	long getLongOr(String key, long fallback);
	float getFloatOr(String key, float fallback);
	double getDoubleOr(String key, double fallback);
	boolean getBooleanOr(String key, boolean fallback);
	Optional<String> getString(String key);
	Optional<Integer> getInt(String key);
	<T> Optional<T> read(String key, Codec<T> codec);
	Optional<ValueInput> child(String key);
	ValueInput childOrEmpty(String key);
	HolderLookup.Provider lookup();
}
