/*
 * Groups three renderer events. The two registration events hold no state and forward each call
 * straight to Fabric's model-layer and entity-renderer registries, or to vanilla
 * BlockEntityRenderers, so each call takes effect when it is made. AddLayers instead wraps a
 * player-renderer map and offers read access by player model type.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.client.event;

import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.state.BlockEntityRenderState;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;

import org.jspecify.annotations.Nullable;

/** Events for entity and block-entity renderers. */
public abstract class EntityRenderersEvent extends Event {
	/** Registers the model layers the renderers bake. */
	public static class RegisterLayerDefinitions extends EntityRenderersEvent {
		public void registerLayerDefinition(ModelLayerLocation layer, Supplier<LayerDefinition> definition) {
			// The Supplier is adapted to Fabric's provider by method reference, so the definition
			// is built only when that provider is invoked, not at registration.
			EntityModelLayerRegistry.registerModelLayer(layer, definition::get);
		}
	}

	/** Registers the renderer of each entity type and block-entity type. */
	public static class RegisterRenderers extends EntityRenderersEvent {
		public <T extends Entity> void registerEntityRenderer(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
			// The wildcard type lets a provider written for a supertype serve a subtype's entity
			// type.
			EntityRendererRegistry.register(type, provider);
		}

		public <T extends BlockEntity, S extends BlockEntityRenderState> void registerBlockEntityRenderer(
				BlockEntityType<? extends T> type, BlockEntityRendererProvider<T, S> provider) {
			// The S parameter ties the provider to the render-state type its renderer uses.
			BlockEntityRenderers.register(type, provider);
		}
	}

	/** Fired after the player renderers are (re)built, so layers can be added to them. */
	public static class AddLayers extends EntityRenderersEvent {
		/**
		 * The map is kept by reference, so with the dispatcher mixin it is the dispatcher's own
		 * field.
		 */
		private final Map<PlayerModelType, AvatarRenderer<AbstractClientPlayer>> players;

		public AddLayers(Map<PlayerModelType, AvatarRenderer<AbstractClientPlayer>> players) {
			this.players = players;
		}

		public Set<PlayerModelType> getSkins() {
			// Returns the map's key view, which reflects the map rather than copying it.
			return players.keySet();
		}

		public @Nullable AvatarRenderer<AbstractClientPlayer> getPlayerRenderer(PlayerModelType skin) {
			// Returns null when the map has no renderer for that model type.
			return players.get(skin);
		}
	}
}
