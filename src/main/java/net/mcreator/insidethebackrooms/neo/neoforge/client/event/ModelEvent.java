/*
 * Carries the model-load events. RegisterStandalone writes into a caller-supplied map of
 * standalone model keys and refuses a key registered twice. After baking, ModifyBakingResult
 * exposes a BakingResult record that pairs vanilla's bake output with the baked standalone models,
 * along with the texture getter and model bakery used.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import java.util.Map;
import java.util.function.Function;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.StandaloneModelKey;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.StandaloneModelLoader;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.UnbakedStandaloneModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelBakery;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;

/** Events of a model load. */
public abstract class ModelEvent extends Event {
	/** What a model load baked: the block-state models (which listeners may replace) and the standalone models. */
	public record BakingResult(ModelBakery.BakingResult vanilla, StandaloneModelLoader.BakedModels standaloneModels) {
		public Map<BlockState, BlockStateModel> blockStateModels() {
			// Reads the block-state models from the vanilla result on each call rather than
			// holding a copy of its own.
			return vanilla.blockStateModels();
		}
	}

	/** Fired before baking, to register extra models baked along with the game's. */
	public static class RegisterStandalone extends ModelEvent {
		/**
		 * The caller's map, written to directly; nothing is copied.
		 */
		private final Map<StandaloneModelKey<?>, UnbakedStandaloneModel<?>> models;

		public RegisterStandalone(Map<StandaloneModelKey<?>, UnbakedStandaloneModel<?>> models) {
			this.models = models;
		}

		/**
		 * The shared T keeps a key and its model in agreement on the baked type.
		 */
		public <T> void register(StandaloneModelKey<T> key, UnbakedStandaloneModel<T> model) {
			// putIfAbsent checks and inserts in one step. The first model for a key stays, and a
			// second registration of an equal key throws with the key's name.
			if (models.putIfAbsent(key, model) != null)
				throw new IllegalArgumentException("Duplicate standalone model registration: " + key.getName());
		}
	}

	/** Fired after baking; listeners may wrap or replace baked block-state models. */
	public static class ModifyBakingResult extends ModelEvent {
		private final BakingResult bakingResult;
		/**
		 * Maps a texture identifier to its atlas sprite, for listeners building replacement
		 * models.
		 */
		private final Function<Identifier, TextureAtlasSprite> textureGetter;
		private final ModelBakery modelBakery;

		public ModifyBakingResult(BakingResult bakingResult, Function<Identifier, TextureAtlasSprite> textureGetter, ModelBakery modelBakery) {
			this.bakingResult = bakingResult;
			this.textureGetter = textureGetter;
			this.modelBakery = modelBakery;
		}

		public BakingResult getBakingResult() {
			return bakingResult;
		}

		public Function<Identifier, TextureAtlasSprite> getTextureGetter() {
			return textureGetter;
		}

		public ModelBakery getModelBakery() {
			return modelBakery;
		}
	}
}
