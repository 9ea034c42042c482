/*
 * serialize writes state to a ValueOutput and deserialize restores it from a ValueInput, so what
 * is read must match what was written.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.common.util;

import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * {@code net.neoforged.neoforge.common.util.ValueIOSerializable} 的替身：
 * 基于 {@code ValueOutput/ValueInput} 的序列化接口。
 */
public interface ValueIOSerializable {
    void serialize(ValueOutput output);

    void deserialize(ValueInput input);
}
