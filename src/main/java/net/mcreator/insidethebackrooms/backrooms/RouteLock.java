package net.mcreator.insidethebackrooms.backrooms;

import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.AdvancementEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/// Gates level exits by route progress. Until the main story is done only the always-open routes can be used; after
/// that the player is bound to one route at a time until it is finished or lost; once every ending has been earned
/// all routes are open. The phase and the bound route are synced to the client as cues.
@EventBusSubscriber
public final class RouteLock {
	private RouteLock() {
	}

	/// Routes usable while the main story is still unfinished.
	private static final java.util.Set<String> ALWAYS_OPEN = java.util.Set.of(
			"", "main_story", "hub_return", "failed");

	/// Routes that bind the player when first arrived on during the ROUTES phase.
	private static final java.util.Set<LevelRoute> BINDING = java.util.Set.of(
			LevelRoute.SECONDARY_STORY, LevelRoute.GRASSROOMS, LevelRoute.ARCADE, LevelRoute.ESCAPE,
			LevelRoute.HORROR_FACTORY, LevelRoute.HELL_RUN, LevelRoute.BAYWALK);

	/// The ordinal is sent with the "routes" cue: 0 = main story first, 1 = routes, 2 = all routes free.
	public enum Phase {
		MAIN_STORY,
		ROUTES,
		FREE
	}

	public static boolean unlocked(ServerPlayer player) {
		return LevelAdvancements.has(player, "route/main_story");
	}

	public static boolean allEndings(ServerPlayer player) {
		for (BackroomsEnding e : BackroomsEnding.values())
			if (!LevelAdvancements.has(player, "ending/" + e.key))
				return false;
		return true;
	}

	public static Phase phase(ServerPlayer player) {
		if (!unlocked(player))
			return Phase.MAIN_STORY;
		return allEndings(player) ? Phase.FREE : Phase.ROUTES;
	}

	/// The route the player is currently bound to, or null.
	@Nullable
	public static LevelRoute active(ServerPlayer player) {
		String k = ItbPlayerData.of(player).route;
		return k.isEmpty() ? null : LevelRoute.byKey(k);
	}

	private static void setActive(ServerPlayer player, @Nullable LevelRoute route) {
		ItbPlayerData.of(player).route = route == null ? "" : route.key;
		sync(player);
	}

	/// Whether an exit of the given route may be taken from `from` to `to`. Failure warps always pass; in the ROUTES
	/// phase a bound player can only take their own route, or a "shortcut" between two levels on it.
	public static boolean isOpen(ServerPlayer player, String route, @Nullable BackroomsLevel from, @Nullable BackroomsLevel to) {
		// Failure warps are checked first so that no phase or binding can block them.
		if (route.equals("failed"))
			return true; // a failure warp can never be refused
		Phase phase = phase(player);
		if (phase == Phase.FREE)
			return true;
		if (phase == Phase.MAIN_STORY)
			return ALWAYS_OPEN.contains(route);
		LevelRoute active = active(player);
		if (active != null && !route.equals(active.key))
			return route.equals("shortcut") && active.passes(from) && active.passes(to);
		// With no bound route in the ROUTES phase every exit is open; binding happens on arrival
		// in arrive().
		return true;
	}

	/// Message for a refused exit; names the bound route when there is one.
	public static Component lockedMessage(ServerPlayer player) {
		LevelRoute active = active(player);
		if (phase(player) == Phase.ROUTES && active != null)
			return Component.translatable("message.insidethebackrooms.exit_route_other",
					active.displayName().copy().withColor(active.color)).withStyle(ChatFormatting.GRAY);
		return Component.translatable("message.insidethebackrooms.exit_route_locked").withStyle(ChatFormatting.GRAY);
	}

	/// Updates the bound route on arrival: binds on the first binding route, drops it after a failure warp off the
	/// route, and clears it once the route's goal level is reached.
	public static void arrive(ServerPlayer player, BackroomsLevel target, @Nullable LevelRoute route) {
		// Every path through arrive() ends in a sync, either directly or through setActive.
		if (phase(player) != Phase.ROUTES) {
			if (!ItbPlayerData.of(player).route.isEmpty())
				setActive(player, null); // outside the ROUTES phase nothing stays bound
			else
				sync(player);
			return;
		}
		// No binding while IntelligentRouteSystem directs this player.
		if (IntelligentRouteSystem.decides(player)) {
			if (!ItbPlayerData.of(player).route.isEmpty())
				setActive(player, null);
			else
				sync(player);
			return;
		}
		LevelRoute active = active(player);
		if (route == LevelRoute.FAILED) {
			// A failure warp that leaves the bound route forfeits it.
			if (active != null && !active.passes(target)) {
				setActive(player, null);
				player.sendSystemMessage(Component.translatable("message.insidethebackrooms.route_lost",
						active.displayName().copy().withColor(active.color)).withStyle(ChatFormatting.GRAY));
			}
			sync(player);
			return;
		}
		// Only routes in BINDING bind; others such as main story, hub return or shortcuts leave
		// the player unbound.
		if (active == null && route != null && BINDING.contains(route)) {
			active = route;
			setActive(player, route); // first binding route reached — bind to it
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.route_started",
					route.displayName().copy().withColor(route.color)).withStyle(ChatFormatting.GRAY));
		}
		// This also runs right after binding, so arriving at a route's goal on the binding step
		// both binds and finishes the route.
		if (active != null && route == active && active.goal() == target) {
			setActive(player, null); // goal reached — route finished
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.route_done",
					active.displayName().copy().withColor(active.color)).withStyle(ChatFormatting.GRAY));
			return;
		}
		sync(player);
	}

	/// Drops the bound route, if any.
	public static void abandon(ServerPlayer player) {
		if (!ItbPlayerData.of(player).route.isEmpty())
			setActive(player, null);
	}

	/// Ends the bound route on reaching an ending, and announces when every ending has been earned.
	public static void ending(ServerPlayer player) {
		if (!ItbPlayerData.of(player).route.isEmpty())
			setActive(player, null);
		if (allEndings(player))
			player.sendSystemMessage(Component.translatable("message.insidethebackrooms.routes_free")
					.withStyle(ChatFormatting.GOLD));
	}

	public static void sync(ServerPlayer player) {
		Phase phase = phase(player);
		ItbNetwork.cue(player, "routes", phase.ordinal());
		LevelRoute active = active(player);
		// The bound route is only reported in the ROUTES phase; otherwise an empty key tells the
		// client nothing is bound.
		ItbNetwork.cue(player, "route:" + (phase == Phase.ROUTES && active != null ? active.key : ""), 0);
	}

	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			sync(player);
	}

	/// Resyncs when the main story or an ending is earned; main story completion is also passed on to
	/// IntelligentRouteSystem.
	@SubscribeEvent
	public static void onAdvancement(AdvancementEvent.AdvancementEarnEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		String path = event.getAdvancement().id().getPath();
		if (path.equals("route/main_story") || path.startsWith("ending/"))
			sync(player);
		// Sync runs first, so the client already sees the new phase when IntelligentRouteSystem
		// reacts.
		if (path.equals("route/main_story"))
			IntelligentRouteSystem.onMainStoryCompleted(player);
	}

	/// Resyncs after a dimension change.
	@SubscribeEvent
	public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (event.getEntity() instanceof ServerPlayer player)
			sync(player);
	}
}
