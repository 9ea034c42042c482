package net.mcreator.insidethebackrooms.backrooms;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.irs.IrsData;
import net.mcreator.insidethebackrooms.backrooms.irs.IrsEngine;
import net.mcreator.insidethebackrooms.backrooms.irs.IrsState;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.backrooms.level.LevelRoute;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.RegisterCommandsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.server.ServerStartedEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.Resource;

/**
 * The Intelligent Route System glues {@link IrsEngine} to the game.
 *
 * <p>It is <b>only active after the Main Story is finished</b> ({@link RouteLock} phase ROUTES):
 * then it follows the player's run, decides which routes are still possible, and opens or
 * closes the exits accordingly. Before that {@link RouteLock} alone decides.</p>
 *
 * <p>{@link #canUseExit} is the single exit check. Whenever the IRS has no verdict (no route
 * data, no run, DEFER), {@link RouteLock} decides.</p>
 *
 * <p>The run of a player lives in {@link ItbPlayerData#irs} (one String). A run that no longer
 * fits the route data ends, loudly via log, in {@code fallback}: from then on {@link RouteLock}
 * alone decides for the rest of that run.</p>
 */
@EventBusSubscriber
public final class IntelligentRouteSystem {
	private static final Identifier DATA = Identifier.fromNamespaceAndPath("insidethebackrooms", "irs/routes.json");

	private static IrsData data;
	private static boolean loadFailed;

	/** the runs per player, cached from {@link ItbPlayerData#irs}. */
	private static final Map<UUID, IrsState> STATES = new HashMap<>();

	/** an exit the IRS opened since the last level entry ({@link #canUseExit}) - which exit and by which way. */
	private record Pending(String from, String to, IrsState.Way way) {
	}

	private static final Map<UUID, Pending> PENDING = new HashMap<>();

	private IntelligentRouteSystem() {
	}

	/** the loaded route data, or null if missing/broken (then {@link RouteLock} decides alone). */
	@Nullable
	public static IrsData data(MinecraftServer server) {
		// Loads lazily on first use. loadFailed stops a missing or broken file from being retried
		// on every call until the next server start; a null server leaves both fields untouched.
		if (data == null && !loadFailed && server != null) {
			try {
				Optional<Resource> res = server.getResourceManager().getResource(DATA);
				if (res.isPresent()) {
					try (Reader r = new InputStreamReader(res.get().open(), StandardCharsets.UTF_8)) {
						data = IrsData.read(r);
					}
					// IrsData.read has returned here, so data is set; a failure inside it goes to
					// the catch and marks the load as failed.
					InsidethebackroomsMod.LOGGER.info("[IRS] {} routes loaded", data.routes.size());
				} else {
					loadFailed = true;
					InsidethebackroomsMod.LOGGER.warn("[IRS] no route data ({}) - the route lock decides alone", DATA);
				}
			} catch (Exception e) {
				loadFailed = true;
				InsidethebackroomsMod.LOGGER.error("[IRS] the route data could not be read - the route lock decides alone", e);
			}
		}
		return data;
	}

	// ---- lifecycle ---------------------------------------------------------

	@SubscribeEvent
	public static void onServerStarted(ServerStartedEvent event) {
		// reload the route data and drop every cached run
		data = null;
		// Clear loadFailed before calling data(), or the reload below would return at once without
		// reading the file.
		loadFailed = false;
		// Cached runs were replayed against the old route data, so they are dropped and replayed
		// again on first use.
		STATES.clear();
		PENDING.clear();
		data(event.getServer());
	}

	// ---- the whole API (single point of truth) ------------------------------

	/** the IRS may decide for this player: the Main Story is finished and the route data is loaded. */
	public static boolean active(ServerPlayer player) {
		return RouteLock.phase(player) == RouteLock.Phase.ROUTES && data(player.level().getServer()) != null;
	}

	/**
	 * Does the IRS decide the exits right now? Narrower than {@link #active}: the run must also
	 * exist and be neither ended, in fallback nor unplaced.
	 */
	public static boolean decides(ServerPlayer player) {
		if (!active(player)) {
			return false;
		}
		IrsState st = state(player);
		return st != null && !st.fallback && !st.ended && !IrsEngine.unplaced(st);
	}

	/** the player forgets the exit the IRS last opened (on death). */
	public static void forget(ServerPlayer player) {
		PENDING.remove(player.getUUID());
	}

	/** the current run, loaded from {@link ItbPlayerData#irs} on first use. null = no route data or no run written down yet. */
	@Nullable
	public static IrsState state(ServerPlayer player) {
		IrsData d = data(player.level().getServer());
		if (d == null) {
			return null;
		}
		IrsState st = STATES.get(player.getUUID());
		if (st == null) {
			IrsState.Saved saved = IrsState.parse(ItbPlayerData.of(player).irs);
			if (saved == null) {
				return null;
			}
			st = IrsEngine.replay(d, saved);
			// The warning fires only when replay newly falls back; a run saved already in fallback
			// stays quiet. It fires once per cache load, because the result is cached below.
			if (st.fallback && !saved.fallback()) {
				// the saved run no longer fits the route data: the route lock decides from here on
				InsidethebackroomsMod.LOGGER.warn(
						"[IRS] the saved run of {} ({}) no longer fits the route data - the route lock decides for the rest of this run",
						player.getGameProfile().name(), ItbPlayerData.of(player).irs);
			}
			// Fallback runs are cached too, so later calls see the same verdict without replaying
			// again.
			STATES.put(player.getUUID(), st);
		}
		return st;
	}

	private static void set(ServerPlayer player, IrsState st) {
		STATES.put(player.getUUID(), st);
		// The serialized run goes into the player data, which is where state() restores it from
		// after a logout or restart.
		ItbPlayerData.of(player).irs = st.serialize();
		sync(player);
	}

	/** the Main Story is finished - {@link #active} from here on. */
	public static void onMainStoryCompleted(ServerPlayer player) {
		IrsState st = state(player);
		InsidethebackroomsMod.LOGGER.info(
				"[IRS] {} finished the Main Story - the IRS decides now ({} routes still possible)",
				player.getGameProfile().name(), st == null ? 0 : IrsEngine.candidates(data, st).size());
		sync(player);
	}

	/** starts a fresh run from the HUB and drops any pending exit. */
	public static void reset(ServerPlayer player) {
		IrsData d = data(player.level().getServer());
		PENDING.remove(player.getUUID());
		if (d == null) {
			return;
		}
		set(player, IrsEngine.start(d));
	}

	/** the routes still possible for the player's run; empty without a run or route data. */
	public static List<String> getCandidateRoutes(ServerPlayer player) {
		IrsState st = state(player);
		// A non-null st implies the data is loaded; the data check only guards the static read.
		return st == null || data == null ? List.of() : IrsEngine.candidates(data, st);
	}

	/**
	 * Is the exit {@code from -> to} with {@code routeKey} open for the player? Without both levels,
	 * while the IRS is inactive or when it defers, the route lock decides. An exit the IRS opens is
	 * remembered as pending for the following level entry.
	 */
	public static boolean canUseExit(ServerPlayer player, @Nullable BackroomsLevel from, @Nullable BackroomsLevel to, String routeKey) {
		// The route lock's answer is computed up front because it is the result on every path
		// where the IRS gives no verdict.
		boolean lock = RouteLock.isOpen(player, routeKey, from, to);
		if (from == null || to == null || !active(player)) {
			return lock;
		}
		IrsState st = state(player);
		IrsEngine.Verdict v = st == null
				? IrsEngine.Verdict.DEFER
				: IrsEngine.decide(data, st, from.key, to.key, routeKey);
		if (v == IrsEngine.Verdict.DEFER) {
			return lock;
		}
		if (v.open) {
			// Only an open verdict is remembered, together with the way, so that the next
			// onLevelEntered can record how the step was taken.
			PENDING.put(player.getUUID(), new Pending(from.key, to.key, v.way()));
		}
		return v.open;
	}

	/** {@link #canUseExit} for a travel along a {@link LevelRoute}. */
	public static boolean canTravel(ServerPlayer player, @Nullable BackroomsLevel from, BackroomsLevel to, @Nullable LevelRoute route) {
		return canUseExit(player, from, to, route == null ? "" : route.key);
	}

	/**
	 * Does the IRS shut this hop? Always false while the IRS is inactive. Unlike
	 * {@link #canUseExit} the route lock is not consulted; an open verdict is remembered as
	 * pending.
	 */
	public static boolean blocks(ServerPlayer player, BackroomsLevel from, BackroomsLevel to, @Nullable LevelRoute route) {
		if (!active(player)) {
			return false;
		}
		IrsState st = state(player);
		IrsEngine.Verdict v = st == null
				? IrsEngine.Verdict.DEFER
				: IrsEngine.decide(data, st, from.key, to.key, route == null ? "" : route.key);
		// Pending is stored only for a real open verdict and never for DEFER. The return value
		// depends on v.open alone.
		if (v.open && v != IrsEngine.Verdict.DEFER) {
			PENDING.put(player.getUUID(), new Pending(from.key, to.key, v.way()));
		}
		return !v.open;
	}

	/** the locked message belonging to {@link #canUseExit}: neutral once the IRS decides, the route lock's otherwise. */
	public static Component lockedMessage(ServerPlayer player) {
		return decides(player)
				? Component.translatable("message.insidethebackrooms.irs_locked").withStyle(ChatFormatting.GRAY)
				: RouteLock.lockedMessage(player);
	}

	/**
	 * Starts a new run: from the HUB when {@code at} is the Backrooms, otherwise at {@code at}
	 * as if the player had arrived there by transport.
	 */
	public static void newRun(ServerPlayer player, BackroomsLevel at) {
		IrsData d = data(player.level().getServer());
		PENDING.remove(player.getUUID());
		if (d == null) {
			return;
		}
		if (at == BackroomsLevel.BACKROOMS) {
			set(player, IrsEngine.start(d));
		} else {
			set(player, IrsEngine.startAt(d, at.key, IrsState.Way.TRANSPORT));
		}
	}

	// ---- the moment of stepping into a level (advancements, end of run) ----

	/**
	 * Feeds a level entry into the player's run and syncs it. When the IRS decided the step,
	 * the routes finished by it are awarded and announced in the chat.
	 *
	 * @return whether the IRS decided this step.
	 */
	public static boolean onLevelEntered(ServerPlayer player, BackroomsLevel target, @Nullable LevelRoute route) {
		IrsData d = data(player.level().getServer());
		if (d == null || player.isSpectator() || (!ItbPlayerData.of(player).watchMode.isEmpty())) {
			return false; // spectators and watching players do not move the run
		}
		// Pending is removed before any early return, so one entry always consumes it, even an
		// entry that is not a move.
		Pending p = PENDING.remove(player.getUUID());
		if (target == BackroomsLevel.BACKROOMS) {
			set(player, IrsEngine.start(d)); // back in the HUB: fresh run
			return false;
		}
		IrsState st = state(player);
		if (st == null) {
			set(player, IrsEngine.startAt(d, target.key, IrsState.Way.TRANSPORT)); // no run yet: it starts here
			return false;
		}
		// An ended run stays ended while the player moves between terminal levels. Only a
		// non-terminal target starts a new run.
		if (st.ended && !d.terminal.contains(target.key)) {
			// the run had ended and the player went on to a non-terminal level: a new run starts there
			InsidethebackroomsMod.LOGGER.info("[IRS] {} left the end of a run for {} - the order starts anew there",
					player.getGameProfile().name(), target.key);
			set(player, IrsEngine.startAt(d, target.key, IrsState.Way.TRANSPORT));
			return false;
		}
		// Re-entering the current level changes nothing and keeps the run as it is.
		if (target.key.equals(st.here())) {
			return false; // not a move
		}
		// the IRS decided this step only if it was deciding before the entry
		boolean decided = active(player) && !st.fallback && !st.ended && !IrsEngine.unplaced(st);
		// The pending way is taken over only when both ends match this hop exactly. A stale
		// pending exit for another hop is ignored and the verdict is computed again.
		IrsState.Way way = p != null && p.to().equals(target.key) && p.from().equals(st.here())
				? p.way()
				: null;
		if (way == null) {
			if (route == LevelRoute.FAILED) {
				way = IrsState.Way.FORCED; // a failed route is never a decided step
			} else {
				IrsEngine.Verdict v = IrsEngine.decide(d, st, st.here(), target.key,
						route == null ? "" : route.key);
				// Any step the IRS did not open, including DEFER, is recorded as FORCED.
				way = v.open && v != IrsEngine.Verdict.DEFER ? v.way() : IrsState.Way.FORCED; // no open verdict: forced
			}
		}
		IrsState next = IrsEngine.enter(d, st, target.key, way);
		// This logs only the transition into fallback, so a run already in fallback is not
		// reported on every entry.
		if (next.fallback && !st.fallback) {
			// the order broke: the route lock decides for the rest of this run
			InsidethebackroomsMod.LOGGER.warn(
					"[IRS] {} came into {} ({}) and no route fits the order {} - the route lock decides for the rest of this run",
					player.getGameProfile().name(), target.key, way, next.serialize());
		}
		// no exit here fits a route still possible: fall back instead of shutting every exit
		if (!next.fallback && !next.ended && active(player) && !hasWayOn(d, next, target)) {
			InsidethebackroomsMod.LOGGER.warn(
					"[IRS] {} is in {} and no exit there fits a route still possible {} - the route lock decides for the rest of this run",
					player.getGameProfile().name(), target.key, IrsEngine.candidates(d, next));
			// If no exit here fits, the run is marked fallback instead of being kept with every
			// exit shut, which would trap the player. visited, places and ended are carried over
			// unchanged.
			next = new IrsState(next.visited, next.places, next.ended, true);
		}
		set(player, next);
		// The new state is saved and synced before this check, so undecided steps still advance
		// the run.
		if (!decided) {
			return false;
		}
		// Finished routes are derived from the state before the step plus the step itself, not
		// from next.
		List<String> done = IrsEngine.finished(d, st, target.key, way);
		for (String g : done) {
			LevelAdvancements.award(player, "route/" + g);
		}
		// Every finished route is awarded, but only the first one is announced. Nothing is
		// announced once the run ends or falls back.
		LevelRoute r = done.isEmpty() ? null : LevelRoute.byKey(done.get(0));
		if (r != null && !next.fallback && !next.ended) {
			player.sendSystemMessage(Component.translatable(
					IrsEngine.atEnd(d, next) ? "message.insidethebackrooms.irs_route_done"
							: "message.insidethebackrooms.irs_route_done_on",
					r.displayName().copy().withColor(r.color)).withStyle(ChatFormatting.GRAY));
		}
		return true;
	}

	/**
	 * Is at least one exit of this level still open for the run? Terminal and transparent levels
	 * always count, as do levels without recorded exits and levels with a transport to anywhere.
	 */
	private static boolean hasWayOn(IrsData d, IrsState st, BackroomsLevel here) {
		// Terminal and transparent levels never trigger the fallback above.
		if (d.terminal.contains(here.key) || d.transparent.contains(here.key)) {
			return true;
		}
		boolean any = false;
		for (Map.Entry<String, Set<String>> e : d.exits.entrySet()) {
			// Exit keys have the form "from|to", and each entry holds the labels of the exits for
			// that pair.
			int bar = e.getKey().indexOf('|');
			if (!e.getKey().substring(0, bar).equals(here.key)) {
				continue;
			}
			any = true;
			for (String label : e.getValue()) {
				if (IrsEngine.decide(d, st, here.key, e.getKey().substring(bar + 1), label).open) {
					return true;
				}
			}
		}
		// A level with no recorded exits counts as passable. Otherwise only a transport to
		// anywhere ("*") keeps it open.
		return !any || d.isTransport(here.key, "*");
	}

	// ---- the door marks, synced to the client --------------------------------

	/**
	 * Sends the IRS door marks to the client as one cue: the open levels, the flags
	 * ({@code t} = every transport, {@code h} = end of the route) and the skipped levels.
	 * Sends {@code irs:0} whenever the IRS does not decide at the player's level.
	 */
	public static void sync(ServerPlayer player) {
		IrsData d = data(player.level().getServer());
		BackroomsLevel here = BackroomsLevel.byDimension(player.level().dimension());
		IrsState st = (d == null) ? null : state(player);
		// Door marks are shown only while the IRS decides and the player stands at the run's
		// current level. In every other case the client is told to clear them.
		if (d == null || here == null || st == null || !active(player)
				|| st.fallback || st.ended || IrsEngine.unplaced(st) || !here.key.equals(st.here())) {
			ItbNetwork.cue(player, "irs:0", 0);
			return;
		}
		// LinkedHashSet keeps the step order and drops levels that are also direct transports.
		Set<String> open = new LinkedHashSet<>(IrsEngine.steps(d, st.places));
		// the direct transports of this level are open as well
		for (String t : d.transport) {
			// Transport entries have the form "from|to". The wildcard "|*" is left out here
			// because it is sent as the t flag instead.
			if (t.startsWith(here.key + "|") && !t.endsWith("|*")) {
				open.add(t.substring(t.indexOf('|') + 1));
			}
		}
		String flags = (d.isTransport(here.key, "*") ? "t" : "") + (IrsEngine.atEnd(d, st) ? "h" : "");
		// For example, open levels a and b, every transport, no end, and skipped level c give
		// "irs:1|a,b|t|c".
		ItbNetwork.cue(player,
				"irs:1|" + String.join(",", open) + "|" + flags
						+ "|" + String.join(",", IrsEngine.skips(d, st.places, here.key)), 0);
	}

	// ---- sync triggers ------------------------------------------------------

	@SubscribeEvent
	public static void onLogin(PlayerEvent.PlayerLoggedInEvent event) {
		if (event.getEntity() instanceof ServerPlayer player) {
			sync(player);
		}
	}

	@SubscribeEvent
	public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
		// Only the in-memory caches are dropped. The run itself stays in ItbPlayerData and is
		// replayed on the next use.
		STATES.remove(event.getEntity().getUUID());
		PENDING.remove(event.getEntity().getUUID());
	}

	@SubscribeEvent
	public static void onChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) {
		if (!(event.getEntity() instanceof ServerPlayer player)) {
			return;
		}
		// coming into the Backrooms from a dimension that is no Backrooms level starts a fresh
		// run; every other change only syncs the door marks
		if (event.getTo() == BackroomsLevel.BACKROOMS.dimension && BackroomsLevel.byDimension(event.getFrom()) == null) {
			reset(player);
		} else {
			sync(player);
		}
	}

	@SubscribeEvent
	public static void onDeath(LivingDeathEvent event) {
		// a pending exit must not be taken over by a later level entry
		if (event.getEntity() instanceof ServerPlayer player) {
			forget(player);
		}
	}

	// ---- debug command --------------------------------------------------------

	@SubscribeEvent
	public static void onRegisterCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("irs")
				.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.then(Commands.literal("status").executes(ctx -> {
					// The command needs a player source; getPlayerOrException fails for the
					// console.
					for (String line : status(ctx.getSource().getPlayerOrException()))
						ctx.getSource().sendSuccess(() -> Component.literal(line), false);
					return 1;
				}))
				.then(Commands.literal("check").then(Commands.argument("level", StringArgumentType.word()).executes(ctx -> {
					ServerPlayer p = ctx.getSource().getPlayerOrException();
					String msg = check(p, StringArgumentType.getString(ctx, "level"), false);
					InsidethebackroomsMod.LOGGER.info("[autotest] irs check {}", msg);
					ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
					return 1;
				})))
				.then(Commands.literal("go").then(Commands.argument("level", StringArgumentType.word()).executes(ctx -> {
					ServerPlayer p = ctx.getSource().getPlayerOrException();
					String msg = check(p, StringArgumentType.getString(ctx, "level"), true);
					InsidethebackroomsMod.LOGGER.info("[autotest] irs go {}", msg);
					ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
					return 1;
				})))
				.then(Commands.literal("reset").executes(ctx -> {
					// a fresh run at the player's position
					ServerPlayer p = ctx.getSource().getPlayerOrException();
					resetHere(p);
					InsidethebackroomsMod.LOGGER.info("[autotest] irs reset {}", ItbPlayerData.of(p).irs);
					ctx.getSource().sendSuccess(
							() -> Component.literal("IRS reset: " + ItbPlayerData.of(p).irs), false);
					return 1;
				})));
	}

	/**
	 * Debug: reports whether the exit from the player's level to {@code levelKey} is open; with
	 * {@code go} an open exit is taken through {@link LevelTransitions#travel}.
	 */
	public static String check(ServerPlayer player, String levelKey, boolean go) {
		BackroomsLevel here = BackroomsLevel.byDimension(player.level().dimension());
		BackroomsLevel to = BackroomsLevel.byKey(levelKey);
		if (to == null)
			return "no level " + levelKey;
		String label = "";
		IrsData d = data(player.level().getServer());
		if (d != null && here != null) {
			Set<String> labels = d.exits.get(IrsData.key(here.key, to.key));
			if (labels != null && !labels.isEmpty()) {
				// The first label that is not hub_return is preferred. If hub_return is the only
				// label, it is used.
				label = labels.stream().filter(l -> !l.equals("hub_return")).findFirst().orElse(labels.iterator().next());
			}
		}
		IrsState st = state(player);
		IrsEngine.Verdict v = (d == null || st == null || here == null)
				? IrsEngine.Verdict.DEFER
				: IrsEngine.decide(d, st, here.key, to.key, label);
		boolean lock = RouteLock.isOpen(player, label, here, to);
		// canUseExit may store a pending exit as a side effect, which is why the else branch below
		// clears it.
		boolean open = canUseExit(player, here, to, label);
		String msg = (here == null ? "?" : here.key) + " -> " + to.key + " [" + (label.isEmpty() ? "no exit" : label) + "]: "
				+ (open ? "OPEN" : "SHUT")
				+ " (IRS " + v + (active(player) ? "" : ", not active")
				+ ", route lock " + (lock ? "open" : "shut") + ")";
		if (go && open) {
			LevelTransitions.travel(player, to, LevelRoute.byKey(label), here);
		} else {
			// Without a travel, a pending entry left from this check could be taken over by a
			// later level entry.
			PENDING.remove(player.getUUID()); // no travel: do not leave a pending exit lying around
		}
		return msg;
	}

	/** start a fresh run here: in a level as if arrived by transport, otherwise like {@link #reset}. */
	public static void resetHere(ServerPlayer player) {
		IrsData d = data(player.level().getServer());
		BackroomsLevel here = BackroomsLevel.byDimension(player.level().dimension());
		if (d == null) {
			return;
		}
		// Outside every level, or in the Backrooms, this behaves like reset() and restarts from
		// the HUB.
		if (here == null || here == BackroomsLevel.BACKROOMS) {
			reset(player);
		} else {
			set(player, IrsEngine.startAt(d, here.key, IrsState.Way.TRANSPORT));
		}
	}

	public static List<String> status(ServerPlayer player) {
		List<String> out = new ArrayList<>();
		IrsData d = data(player.level().getServer());
		if (d == null) {
			out.add("IRS: no route data - the route lock decides");
			return out;
		}
		RouteLock.Phase phase = RouteLock.phase(player);
		IrsState st = state(player);
		out.add("IRS " + (active(player) ? "ACTIVE" : "inactive") + " (route lock phase " + phase
				+ (phase == RouteLock.Phase.MAIN_STORY
						? ": the Main Story is not finished"
						: phase == RouteLock.Phase.FREE ? ": every ending found, every gate open" : "")
				+ ")");
		if (st == null) {
			out.add("no run written down yet");
			return out;
		}
		List<String> names = new ArrayList<>();
		for (IrsState.Visit v : st.visited)
			names.add(d.name(v.level()) + (v.way() == IrsState.Way.STEP ? "" : " (" + v.way().name().toLowerCase() + ")"));
		out.add("this run: " + String.join(" -> ", names));
		if (st.ended)
			out.add("the run ended in " + d.name(st.here()));
		else if (st.fallback)
			out.add("FALLBACK: no route fits this order - the route lock decides until the next run");
		else {
			// Both lines call candidates() separately, so the count and the list come from the
			// same unchanged state.
			out.add("routes still possible (" + IrsEngine.candidates(d, st).size() + "): "
					+ String.join(", ", IrsEngine.groups(d, st)));
			out.add("  " + String.join(", ", IrsEngine.candidates(d, st)));
			// the levels the run may step to next
			List<String> next = new ArrayList<>();
			for (String l : IrsEngine.steps(d, st.places))
				next.add(d.name(l));
			out.add("open from here: " + (next.isEmpty() ? "-" : String.join(", ", next))
					+ (IrsEngine.atEnd(d, st) ? " (end of the route: the HUB's way back is open)" : "")
					+ (d.isTransport(st.here(), "*") ? " + every transport" : ""));
		}
		return out;
	}
}
