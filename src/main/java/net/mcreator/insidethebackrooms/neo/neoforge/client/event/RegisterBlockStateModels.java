package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import com.mojang.serialization.MapCodec;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.client.clientreg.NeoModels;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.block.CustomUnbakedBlockStateModel;
import net.minecraft.resources.Identifier;

/**
 * Registers custom (codec-based) unbaked block-state models; registrations land in the
 * {@link NeoModels} registry.
 */
public class RegisterBlockStateModels extends Event {
	/** Registers the codec for a custom model type under the given type location. */
	public void registerModel(Identifier location, MapCodec<? extends CustomUnbakedBlockStateModel> codec) {
		// Writes into the NeoModels type registry as soon as it is called, rather than when the
		// event finishes, so the codec is visible to anything that reads NeoModels afterwards.
		NeoModels.registerType(location, codec);
	}
}
