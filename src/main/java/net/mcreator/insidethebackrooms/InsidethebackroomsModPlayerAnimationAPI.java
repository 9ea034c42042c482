package net.mcreator.insidethebackrooms;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLClientSetupEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.renderstate.AvatarRenderStateModifier;
import net.mcreator.insidethebackrooms.neo.neoforge.client.renderstate.RegisterRenderStateModifiersEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.ClientAvatarEntity;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Avatar;
import net.minecraft.world.entity.player.Player;

/**
 * Player animations: loaded on the client from {@code assets/<namespace>/player_animations/*.json}
 * (an "animations" object of named animations with their "bones"), known by id
 * {@code namespace:name}, and started on a player by {@link #play}. The player's persistent tags
 * PlayerCurrentAnimation, OverrideCurrentAnimation and FirstPersonAnimation tell the rest of the
 * mod what runs.
 */
public class InsidethebackroomsModPlayerAnimationAPI {
	/**
	 * Keyed "namespace:name". A second animation with the same key replaces the first, so the last
	 * one read wins.
	 */
	public static final Map<String, PlayerAnimation> animations = new HashMap<>();
	/** The animation each player is playing now, if it is a loaded one. */
	public static final Map<Player, PlayerAnimation> active_animations = new WeakHashMap<>();

	public static class PlayerAnimation {
		public final float length;
		public final boolean loop;
		/** Keyframes by bone name (head, torso, left_arm, ...). */
		public final Map<String, JsonObject> bones = new HashMap<>();

		PlayerAnimation(JsonObject json) {
			// Without "animation_length" the length is 0.
			this.length = json.has("animation_length") ? json.get("animation_length").getAsFloat() : 0F;
			// Only a JSON primitive read as true loops. A missing value or an object does not.
			this.loop = json.has("loop") && json.get("loop").isJsonPrimitive() && json.get("loop").getAsBoolean();
			// Each bone must be a JSON object. Otherwise the exception aborts the rest of the file
			// in load.
			if (json.has("bones"))
				json.getAsJsonObject("bones").entrySet().forEach(e -> bones.put(e.getKey(), e.getValue().getAsJsonObject()));
		}
	}

	/** Starts animation {@code id} on {@code player}; an empty id ends the one playing. */
	public static void play(Player player, String id, boolean override, boolean firstPerson) {
		CompoundTag data = player.getPersistentData();
		// Only an empty id sets ResetPlayerAnimation. OverrideCurrentAnimation is left as it was.
		if (id.isEmpty()) {
			data.remove("PlayerCurrentAnimation");
			data.remove("PlayerAnimationProgress");
			data.putBoolean("ResetPlayerAnimation", true);
			data.putBoolean("FirstPersonAnimation", false);
			active_animations.remove(player);
			return;
		}
		data.putString("PlayerCurrentAnimation", id);
		data.putBoolean("OverrideCurrentAnimation", override);
		data.putBoolean("FirstPersonAnimation", firstPerson);
		// An id that is not loaded is still written to the tags, but no animation becomes active.
		PlayerAnimation animation = animations.get(id);
		if (animation != null)
			active_animations.put(player, animation);
		else
			active_animations.remove(player);
	}

	@EventBusSubscriber(Dist.CLIENT)
	public static class AnimationLoader {
		@SubscribeEvent
		public static void onClientSetup(FMLClientSetupEvent event) {
			event.enqueueWork(AnimationLoader::load);
		}

		static void load() {
			// Clearing first drops animations from files that are gone on a reload.
			animations.clear();
			Minecraft.getInstance().getResourceManager().listResources("player_animations", id -> id.getPath().endsWith(".json")).forEach((id, resource) -> {
				try (Reader reader = resource.openAsReader()) {
					// A file without an "animations" object throws here. It is logged and skipped,
					// and other files still load.
					JsonObject all = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("animations");
					// Animations put before a bad entry in the same file stay in the map.
					all.entrySet().forEach(e -> animations.put(id.getNamespace() + ":" + e.getKey(), new PlayerAnimation(e.getValue().getAsJsonObject())));
				} catch (Exception e) {
					InsidethebackroomsMod.LOGGER.warn("Player animations {} could not be read", id, e);
				}
			});
		}
	}

	@EventBusSubscriber(Dist.CLIENT)
	public static class ClientAttachments {
		/** The player an avatar render state was extracted from. */
		public static final ContextKey<Player> PLAYER = new ContextKey<>(Identifier.fromNamespaceAndPath("insidethebackrooms", "player"));

		@SubscribeEvent
		public static void register(RegisterRenderStateModifiersEvent event) {
			event.register(new AvatarRenderStateModifier() {
				@Override
				public <T extends Avatar & ClientAvatarEntity> void accept(T avatar, AvatarRenderState state) {
					// Non-player avatars get null, so no player is left over in a reused state.
					state.setRenderData(PLAYER, avatar instanceof Player player ? player : null);
				}
			});
		}
	}
}
