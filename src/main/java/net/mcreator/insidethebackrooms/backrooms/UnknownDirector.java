package net.mcreator.insidethebackrooms.backrooms;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.ItbCreature;
import net.mcreator.insidethebackrooms.entity.itb.UnknownEntity;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityJoinLevelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.server.ServerStoppingEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.EntityTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSoundPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * Spontaneous meetings with the Unknown, once a player has gone deep enough.
 *
 * TRACE    Only a presence cue, nothing in the world.
 * SIGHTING He stands still some way ahead of the player, may speak once seen, and goes.
 * VISIT    He appears close behind the player, speaks, and goes.
 * SAVE     He takes away a creature that is about to bring the player down.
 * VOID     His scene in the void stage, driven tick by tick through {@link #voidTick}.
 *
 * One scene per player at a time, and none near another one.
 */
@EventBusSubscriber
public final class UnknownDirector {

	/**
	 * This tag marks scene entities, so the copies that onJoin finds reloaded from disk are
	 * dropped.
	 */
	public static final String TAG = "itb_unknown_scene";

	public enum Kind {
		TRACE, SIGHTING, VISIT, SAVE, VOID
	}

	/** Levels where no scene with him ever starts. */
	private static final Set<BackroomsLevel> NEVER = EnumSet.of(BackroomsLevel.BACKROOMS, BackroomsLevel.THE_VOID,
			BackroomsLevel.WHITEOUT, BackroomsLevel.LEVEL_RUN, BackroomsLevel.RUN_FOR_YOUR_LIFE,
			BackroomsLevel.MEG_OUTPOST, BackroomsLevel.MEG_HUB_BASE, BackroomsLevel.MEG_BASE,
			BackroomsLevel.A_LONELY_PICNIC);

	private static final Map<UUID, Scene> SCENES = new HashMap<>();
	/**
	 * Attackers taken by a save. Their ticks are cancelled until they are removed.
	 */
	private static final Set<Entity> HELD = new HashSet<>();
	private static final Random RND = new Random();

	private static final class Scene {
		final Kind kind;
		final UUID player;
		final ServerLevel level;
		final long start;
		@Nullable UnknownEntity him;
		@Nullable Entity victim;
		int seenTicks;
		int unseenTicks;
		int lineAt = -1;
		int goneAt = -1;
		boolean seen;
		String line = "";

		Scene(Kind kind, ServerPlayer p) {
			this.kind = kind;
			this.player = p.getUUID();
			this.level = p.level();
			this.start = p.level().getGameTime();
		}

		int age() {
			// Narrowed to int; scenes last a few hundred ticks.
			return (int) (this.level.getGameTime() - this.start);
		}
	}

	private UnknownDirector() {
	}

	/** 0 below four levels visited, 1 from four levels, 2 from ten levels, any ending done, or twenty lore found. */
	public static int stage(ServerPlayer p) {
		ItbPlayerData d = ItbPlayerData.of(p);
		int levels = 0;
		for (BackroomsLevel l : BackroomsLevel.values()) {
			if (TrainTravel.visited(p, l))
				levels++;
		}
		// Any one of ten levels, a finished ending, or twenty lore finds reaches stage 2.
		if (levels < 10 && d.endingsDone.isEmpty() && d.loreFound.size() < 20)
			return levels >= 4 ? 1 : 0;
		return 2;
	}

	/** Allowed, not in creative, and not just arrived on the level. */
	private static boolean eligible(ServerPlayer p) {
		// 600 presumably ticks of grace after arriving on a level.
		return !p.isCreative() && allowed(p) && !LevelTransitions.justArrived(p, 600);
	}

	/** Nowhere that is not a player's to walk, and nothing else's moment. */
	private static boolean allowed(ServerPlayer p) {
		if (!p.isAlive() || p.isSpectator())
			return false;
		BackroomsLevel here = BackroomsLevel.byDimension(p.level().dimension());
		if (here == null || NEVER.contains(here) || ChaseHunt.isChase(here))
			return false;
		return !LevelTransitions.isTravelling(p) && !SecretEnding.running(p) && !Endings.isEnding(p)
				&& !Endings.awaitsChoice(p) && !Hiding.isHidden(p) && !Spectate.isWatching(p)
				&& !ElevatorRide.isRiding(p) && !IntroFall.isFalling(p) && !Whiteout.isShutIn(p)
				&& !Rooting.isRooted(p) && !Deaths.isDying(p);
	}

	public static boolean busy(ServerPlayer p) {
		return SCENES.containsKey(p.getUUID());
	}

	@SubscribeEvent
	public static void onServerTick(ServerTickEvent.Post event) {
		MinecraftServer server = event.getServer();
		// Scenes are ticked every tick; new meetings are only rolled once a second below.
		if (!SCENES.isEmpty())
			scenes(server);
		if (!HELD.isEmpty())
			HELD.removeIf(Entity::isRemoved);
		if (server.getTickCount() % 20 != 0)
			return;
		for (ServerPlayer p : server.getPlayerList().getPlayers()) {
			if (busy(p) || !eligible(p) || crowded(p))
				continue;
			int stage = stage(p);
			if (stage == 0)
				continue;
			ItbPlayerData d = ItbPlayerData.of(p);
			// The clock counts in seconds, since this loop runs every 20 ticks. It only advances
			// while the player is eligible, past stage 0, and not crowded.
			d.unknownClock++;
			// A negative next time means none is scheduled yet. The first one is then placed 900
			// to 1499 seconds ahead.
			if (d.unknownNext < 0)
				d.unknownNext = d.unknownClock + 900 + RND.nextInt(600);
			if (d.unknownClock < d.unknownNext)
				continue;
			float u = RND.nextFloat();
			Kind kind;
			// The first meeting is always a sighting. Visits come only from stage 2 on, with TRACE
			// at 25%, SIGHTING at 43% and VISIT at 32%.
			if (d.unknownMet == 0)
				kind = Kind.SIGHTING;
			else if (stage >= 2)
				kind = u < 0.25F ? Kind.TRACE : u < 0.68F ? Kind.SIGHTING : Kind.VISIT;
			else
				kind = u < 0.45F ? Kind.TRACE : Kind.SIGHTING;
			if (start(p, kind)) {
				d.unknownMet++;
				// a trace may come again sooner than a sighting or a visit
				d.unknownNext = d.unknownClock + (kind == Kind.TRACE ? 600 + RND.nextInt(600) : 1500 + RND.nextInt(1500));
				// everyone standing near the player is put off as well
				for (ServerPlayer o : p.level().players()) {
					if (o != p && o.distanceToSqr(p) < 96D * 96D) {
						ItbPlayerData od = ItbPlayerData.of(o);
						// Math.max only pushes the others' next time later, never earlier.
						od.unknownNext = Math.max(od.unknownNext, od.unknownClock + 1500 + RND.nextInt(600));
					}
				}
			} else
				d.unknownNext = d.unknownClock + 30;
		}
	}

	/** He is already in a scene within 96 blocks of this player. */
	private static boolean crowded(ServerPlayer p) {
		for (Scene s : SCENES.values())
			if (s.him != null && s.level == p.level() && s.him.distanceToSqr(p) < 96D * 96D)
				return true;
		return false;
	}

	/** Start a meeting of this kind with this player, or decline quietly. */
	public static boolean start(ServerPlayer p, Kind kind) {
		return start(p, kind, false);
	}

	/**
	 * Start one. {@code here} widens a sighting's search from forty degrees either way of where the
	 * player looks to all the way round.
	 */
	public static boolean start(ServerPlayer p, Kind kind, boolean here) {
		if (busy(p) || !allowed(p))
			return false;
		return switch (kind) {
			case TRACE -> trace(p);
			case SIGHTING -> sighting(p, here);
			case VISIT -> visit(p);
			// SAVE and VOID are never started from here.
			default -> false; // SAVE is cast by an attack, VOID by the void stage
		};
	}

	// TRACE: a cue and nothing more.

	private static boolean trace(ServerPlayer p) {
		ItbNetwork.cue(p, "unknown_presence:45", 70);
		Scene s = new Scene(Kind.TRACE, p);
		// 90 ticks of the scene's age, checked in scenes().
		s.goneAt = 90; // a trace has no tick of its own, it just runs out
		SCENES.put(p.getUUID(), s);
		return true;
	}

	// SIGHTING: ahead of the player, far enough back for patience.

	private static boolean sighting(ServerPlayer p, boolean here) {
		ServerLevel level = p.level();
		Vec3 eye = p.getEyePosition();
		float yaw = p.getYRot();
		BlockPos best = null;
		double bestScore = -1;
		int span = here ? 18 : 4; // steps of ten degrees either way
		// Steps of ten degrees: 4 gives a 40-degree fan either way, 18 a full circle (-180 to
		// 180).
		for (int a = -span; a <= span; a++) {
			double rad = Math.toRadians(yaw + a * 10);
			Vec3 dir = new Vec3(-Math.sin(rad), 0, Math.cos(rad));
			// From far to near, the loop stops at the first clear floor, so only the farthest
			// standable point per bearing is scored.
			for (int d = 22; d >= 12; d -= 2) {
				Vec3 at = eye.add(dir.scale(d));
				BlockPos feet = floorNear(level, BlockPos.containing(at.x, eye.y - 1, at.z), 5);
				if (feet == null || !clear(level, eye, Vec3.atBottomCenterOf(feet).add(0, 1.3, 0), p))
					continue;
				boolean lit = level.getBrightness(LightLayer.BLOCK, feet.above()) >= 6;
				// the best is eighteen away, straight ahead, and lit
				double score = 30 - Math.abs(d - 18) + (lit ? 8 : 0) - Math.abs(a) * 1.5;
				if (score > bestScore) {
					bestScore = score;
					best = feet;
				}
				break;
			}
		}
		if (best == null)
			return false;
		Vec3 at = Vec3.atBottomCenterOf(best);
		UnknownEntity u = summon(level, at, p, true);
		InsidethebackroomsMod.LOGGER.info("[unknown] sighting for {} at {} ({} blocks)", p.getName().getString(), best.toShortString(), Math.round(Math.sqrt(best.distSqr(p.blockPosition()))));
		if (u == null)
			return false;
		// Half the time he starts with action 10, otherwise action 0.
		u.act(RND.nextBoolean() ? UnknownEntity.REGARD : UnknownEntity.NONE);
		Scene s = new Scene(Kind.SIGHTING, p);
		s.him = u;
		SCENES.put(p.getUUID(), s);
		return true;
	}

	// VISIT: close behind the player.

	private static boolean visit(ServerPlayer p) {
		ServerLevel level = p.level();
		Vec3 eye = p.getEyePosition();
		for (int tries = 0; tries < 14; tries++) {
			// Behind the player within 35 degrees either way, 3.5 to 5.3 blocks out. There are 14
			// random tries before declining.
			double rad = Math.toRadians(p.getYRot() + 180 + (RND.nextFloat() - 0.5F) * 70);
			double d = 3.5 + RND.nextFloat() * 1.8;
			Vec3 at = p.position().add(-Math.sin(rad) * d, 0, Math.cos(rad) * d);
			BlockPos feet = floorNear(level, BlockPos.containing(at.x, p.getY() + 0.5, at.z), 2);
			if (feet == null || !clear(level, eye, Vec3.atBottomCenterOf(feet).add(0, 1.6, 0), p))
				continue;
			UnknownEntity u = summon(level, Vec3.atBottomCenterOf(feet), p, true);
			// A failed summon gives up at once instead of trying another spot.
			if (u == null)
				return false;
			Scene s = new Scene(Kind.VISIT, p);
			s.him = u;
			SCENES.put(p.getUUID(), s);
			return true;
		}
		return false;
	}

	// SAVE: a creature is about to bring a player down. LOW priority lets other handlers go first.

	@SubscribeEvent(priority = EventPriority.LOW)
	public static void onIncomingDamage(LivingIncomingDamageEvent event) {
		if (event.isCanceled() || !(event.getEntity() instanceof ServerPlayer p))
			return;
		// Health 6 taking 4.5 leaves 1.5, which lets the save happen; taking 3.9 leaves 2.1, which
		// does not.
		if (p.getHealth() - event.getAmount() > 2)
			return; // only a blow that would leave two health or less
		if (intercept(p, event.getSource().getEntity()))
			event.setCanceled(true);
	}

	/**
	 * A save needs stage 2, two meetings first, at most three saves, a 20% roll, and the attacker
	 * within 12 blocks and in sight.
	 */
	public static boolean intercept(ServerPlayer p, @Nullable Entity creature) {
		// He never takes away himself, a pursuer, an attacker already held, or one already being
		// dissolved.
		if (!(creature instanceof Mob attacker) || !(attacker instanceof ItbCreature) || attacker instanceof UnknownEntity
				|| attacker.entityTags().contains("itb_pursuer") || HELD.contains(attacker) || TheUnknown.going(attacker))
			return false;
		if (busy(p) || p.isCreative() || !allowed(p) || stage(p) < 2 || crowded(p))
			return false;
		ItbPlayerData d = ItbPlayerData.of(p);
		// only after two meetings, at most three saves, and with a long gap between them
		if (d.unknownMet < 2 || d.unknownSaved >= 3 || d.unknownClock - d.unknownSavedAt < 90*60)
			return false;
		if (RND.nextFloat() > 0.20F)
			return false; // not every blow has his name on it
		if (attacker.distanceToSqr(p) > 12D * 12D || !clear(p.level(), p.getEyePosition(), attacker.getEyePosition(), p))
			return false;
		if (!save(p, attacker))
			return false;
		d.unknownSaved++;
		d.unknownSavedAt = d.unknownClock;
		d.unknownMet++; // a save counts as a meeting too
		// and puts off the next spontaneous meeting
		d.unknownNext = Math.max(d.unknownNext, d.unknownClock + 1500 + RND.nextInt(1500));
		return true;
	}

	/**
	 * Take the attacker away: he arrives beside it, on its far side from the player, and it is held
	 * without AI or ticks while he deals with it.
	 */
	public static boolean save(ServerPlayer p, Mob attacker) {
		if (HELD.contains(attacker) || TheUnknown.going(attacker))
			return false;
		ServerLevel level = p.level();
		@Nullable BlockPos feet = null;
		// The flat direction from the player to the attacker, so he lands on its far side. If they
		// share a position, it falls back to +z.
		Vec3 away = attacker.position().subtract(p.position()).multiply(1, 0, 1);
		away = away.lengthSqr() < 1.0E-4 ? new Vec3(0, 0, 1) : away.normalize();
		Vec3 side = new Vec3(-away.z, 0, away.x);
		search:
		for (int turn : new int[]{0, 30, -30, 60, -60, 90, -90, 120, -120})
			for (double d : new double[]{1.5, 2.2, 2.9}) {
				double r = Math.toRadians(turn);
				double c = Math.cos(r), sn = Math.sin(r);
				Vec3 dir = new Vec3(away.x * c - away.z * sn, 0, away.x * sn + away.z * c);
				Vec3 at = attacker.position().add(dir.scale(d));
				BlockPos f = floorNear(level, BlockPos.containing(at.x, attacker.getY() + 0.5, at.z), 2);
				if (f != null && clear(level, p.getEyePosition(), Vec3.atBottomCenterOf(f).add(0, 1.6, 0), p)) {
					feet = f;
					break search;
				}
			}
		if (feet == null) {
			InsidethebackroomsMod.LOGGER.info("[unknown] no place beside {} at {}", attacker.getName().getString(), attacker.blockPosition().toShortString());
			return false;
		}
		UnknownEntity u = summon(level, Vec3.atBottomCenterOf(feet), p, false);
		if (u == null)
			return false;
		// The attacker is frozen and made invulnerable so it cannot finish the blow or be killed
		// before the dissolve.
		attacker.setNoAi(true);
		attacker.setTarget(null);
		attacker.setInvulnerable(true);
		attacker.setDeltaMovement(Vec3.ZERO);
		attacker.addTag("itb_unknown_going");
		HELD.add(attacker);
		u.face(attacker.getEyePosition());
		// Game-time tick until which the player is marked protected: 200 ticks, or ten seconds.
		ItbPlayerData.of(p).protectedUntil = level.getGameTime() + 200L;
		level.playSound(null, u.getX(), u.getY() + 1, u.getZ(), ItbSounds.get("unknown.arrive"), SoundSource.HOSTILE, 1.4F, 1);
		Scene s = new Scene(Kind.SAVE, p);
		s.him = u;
		s.victim = attacker;
		SCENES.put(p.getUUID(), s);
		return true;
	}

	/** Saves the player from the nearest creature within 16 blocks and reports how it went. */
	public static String saveNearest(ServerPlayer p) {
		Mob best = null;
		for (Mob m : p.level().getEntitiesOfClass(Mob.class, p.getBoundingBox().inflate(16),
				m -> m instanceof ItbCreature && !(m instanceof UnknownEntity) && m.isAlive())) {
			if (best == null || m.distanceToSqr(p) < best.distanceToSqr(p))
				best = m;
		}
		if (best == null)
			return "no creature near you";
		return busy(p) ? "he is busy" : save(p, best) ? "he takes it away" : "no place for him beside it";
	}

	// VOID: driven tick by tick from the void stage, with the stage's block as the centre.

	public static boolean voidTick(ServerPlayer p, int t, BlockPos spot) {
		ServerLevel level = p.level();
		Scene s = SCENES.get(p.getUUID());
		if (t == 10) {
			ItbNetwork.cue(p, "voidu:1", 0);
			ItbNetwork.cue(p, "unknown_presence:20", 60);
			p.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 240, 3, false, false, false));
		}
		// He is summoned only once per void scene. A scene of another kind already running for the
		// player is replaced in the map, so its entity is not discarded here.
		if (t == 60 && (s == null || s.kind != Kind.VOID)) {
			Vec3 at = voidSpot(p, spot);
			UnknownEntity u = summon(level, at, p, true);
			s = new Scene(Kind.VOID, p);
			s.him = u;
			SCENES.put(p.getUUID(), s);
			hear(p, "unknown.arrive", at.add(0, 1, 0), 0.7F, 0.8F);
			if (u != null)
				ItbNetwork.cue(p, "unknown_look:" + u.getId(), 170);
		}
		// The face in the dark comes closer with each of his moves: far eyes, near grin, then his face.
		if (t == 124 || t == 184 || t == 210)
			ItbNetwork.cue(p, "voidit:" + (t == 124 ? 1 : t == 184 ? 2 : 3), 0);
		UnknownEntity u = s != null && s.kind == Kind.VOID ? s.him : null;
		if (u != null && u.isAlive()) {
			if (t < 210)
				u.face(p.getEyePosition());
			if (t == 76)
				say(p, "there_you_are", 100);
			if (t == 116)
				u.act(UnknownEntity.SPREAD);
			if (t == 124)
				say(p, "kingdom", 100);
			if (t == 184) {
				// step up beside the player, kept inside the stage block
				Vec3 to = p.position().add(u.position().subtract(p.position()).multiply(1, 0, 1).normalize().scale(1.15));
				double cx = spot.getX() + 0.5, cz = spot.getZ() + 0.5;
				// Each axis is clamped to 2.2 blocks from the stage block's centre. With the
				// centre at x 10.5, a target at x 13.4 becomes 12.7.
				to = new Vec3(Mth.clamp(to.x, cx - 2.2, cx + 2.2), u.getY(), Mth.clamp(to.z, cz - 2.2, cz + 2.2));
				u.walkTo(to, UnknownEntity.STALK);
			}
			if (t == 210) {
				u.act(UnknownEntity.LUNGE);
				hear(p, "unknown.arrive", p.position().add(0, 1, 0), 1.6F, 0.9F);
				ItbNetwork.cue(p, "unknown_presence:100", 30);
				ItbNetwork.cue(p, "unknown_burst", 20);
			}
		}
		// The scene ends at tick 224 or at any later tick it is called with, even if tick 60 never
		// spawned him. Returning true tells the stage he is done.
		if (t >= 224) {
			end(p.getUUID());
			return true;
		}
		return false;
	}

	/** The stage is done with him: he goes. */
	public static void voidOver(UUID player) {
		Scene s = SCENES.get(player);
		if (s != null && s.kind == Kind.VOID)
			end(player);
	}

	// ============================================================ SCENES

	private static void scenes(MinecraftServer server) {
		for (Iterator<Map.Entry<UUID, Scene>> it = SCENES.entrySet().iterator(); it.hasNext(); ) {
			Scene s = it.next().getValue();
			ServerPlayer p = server.getPlayerList().getPlayer(s.player);
			// the player is gone, dead or elsewhere, or he died before his exit was set
			boolean lost = p == null || !p.isAlive() || p.level() != s.level || (s.him != null && !s.him.isAlive() && s.goneAt < 0);
			if (s.kind == Kind.VOID) {
				// voidTick drives this scene; only clean it up once the player has left
				if (p == null || p.level() != s.level) {
					discard(s);
					it.remove();
				}
				continue;
			}
			if (lost) {
				if (p != null)
					ItbNetwork.cue(p, "unknown_presence:0", 0);
				gone(s, p);
				discard(s);
				it.remove();
				continue;
			}
			int age = s.age();
			// something else has taken over the player: he goes
			if (s.goneAt < 0 && !allowed(p)) {
				vanish(s, p, age);
				continue;
			}
			// For a scene that vanish has ended, goneAt is measured in scene age and lies three
			// ticks after the vanish. A trace sets it to 90 at creation.
			if (s.goneAt >= 0 && age >= s.goneAt) { // played out, TRACE's timer included
				discard(s);
				it.remove();
				continue;
			}
			if (s.goneAt >= 0)
				continue; // already on his way out
			switch (s.kind) {
				case SIGHTING -> sightingTick(s, p, age);
				case VISIT -> visitTick(s, p, age);
				case SAVE -> saveTick(s, p, age);
				default -> {
				} // VOID is voidTick above; TRACE expires from goneAt alone
			}
		}
	}

	/**
	 * He stands at a distance and waits. He may speak once seen, and goes when walked up to, when
	 * watched or looked away from long enough after his line, or when never seen at all.
	 */
	private static void sightingTick(Scene s, ServerPlayer p, int age) {
		UnknownEntity u = s.him;
		double d = u.distanceTo(p);
		boolean sees = looksAt(p, u, 0.975);
		if (sees) {
			s.seenTicks++;
			s.unseenTicks = 0;
			if (!s.seen) {
				s.seen = true;
				ItbPlayerData data = ItbPlayerData.of(p);
				// the first meetings always get a line, later ones only sometimes
				if (data.unknownMet <= 1 || RND.nextFloat() < 0.35F) {
					// Once the secret ending has been reached, the KNOWN lines take precedence;
					// the first meetings otherwise always say "not_yet".
					s.line = SecretEnding.reached(p) ? pick(KNOWN) : data.unknownMet <= 1 ? "not_yet" : pick(FAR);
					s.lineAt = age + 8;
				}
			}
		} else if (s.seen)
			s.unseenTicks++;
		if (s.lineAt == age)
			say(p, s.line, 55);
		// he does not go before his line has been spoken out
		int talk = s.lineAt >= 0 ? s.lineAt + LENGTH.getOrDefault(s.line, 50) : -1;
		if (s.seenTicks == 50)
			u.act(UnknownEntity.TILT);
		// Stepping inside nine blocks ends the scene at once, even mid-line.
		if (d < 9 // you have walked up to him
				|| s.seenTicks >= 70 && age >= talk // you have stood with him
				|| s.unseenTicks >= 30 && age >= talk // you have looked away
				|| !s.seen && age >= 400) // never looked at him at all
			vanish(s, p, age);
	}

	/**
	 * He appears close behind the player and faces them, speaks once seen or after a while, and goes
	 * when the player moves off or his line is done.
	 */
	private static void visitTick(Scene s, ServerPlayer p, int age) {
		UnknownEntity u = s.him;
		u.face(p.getEyePosition());
		boolean sees = looksAt(p, u, 0.90);
		// he speaks even if the player never turns to find him
		if (!s.seen && (sees || age >= 120)) {
			s.seen = true;
			s.line = SecretEnding.reached(p) ? pick(KNOWN) : pick(NEAR);
			s.lineAt = age + (sees ? 10 : 2);
			u.act(UnknownEntity.TILT);
		}
		if (s.lineAt == age)
			say(p, s.line, 100);
		// Exactly 30 ticks after the line, he acts once at even odds.
		if (s.lineAt >= 0 && age == s.lineAt + 30 && RND.nextBoolean())
			u.act(UnknownEntity.POINT);
		// He also goes as soon as the player is over 15 blocks away, whether or not he has spoken.
		if (u.distanceTo(p) > 15 || s.lineAt >= 0 && age >= s.lineAt + LENGTH.getOrDefault(s.line, 80) + 25)
			vanish(s, p, age);
	}

	/** He dissolves the attacker, says a line, sometimes a second one, and goes. */
	private static void saveTick(Scene s, ServerPlayer p, int age) {
		UnknownEntity u = s.him;
		Entity v = s.victim;
		if (age == 8)
			u.act(UnknownEntity.RAISE);
		if (age == 14 && v != null && v.isAlive())
			TheUnknown.dissolve(v, TheUnknown.hand(u), 70);
		if (age < 90 && v != null)
			u.face(v.getEyePosition());
		if (age == 40) {
			s.line = pick(SAVE_LINES);
			say(p, s.line, 100);
			for (ServerPlayer near : s.level.players()) // whoever was witness to it
				if (near != p && near.distanceToSqr(u) < 24D * 24D)
					say(near, s.line, 100);
		}
		if (age == 95) {
			u.face(p.getEyePosition());
			u.act(UnknownEntity.REGARD);
		}
		// sometimes a second line right after the first
		if (age == 40 + LENGTH.getOrDefault(s.line, 90) && RND.nextFloat() < 0.5F) {
			s.lineAt = age;
			say(p, "no_thanks", 100);
		}
		// The exit waits for the first line, the second one if it was spoken, and 20 more ticks.
		// With "nobody_else" and "no_thanks" that is 40 + 80 + 40 + 20 = 180.
		if (age >= 40 + LENGTH.getOrDefault(s.line, 90) + (s.lineAt > 40 ? LENGTH.get("no_thanks") : 0) + 20)
			vanish(s, p, age);
	}

	/** Spawns him for a scene, tagged and facing the player. */
	@Nullable
	private static UnknownEntity summon(ServerLevel level, Vec3 at, ServerPlayer facing, boolean owned) {
		UnknownEntity u = TheUnknown.summon(level, at, 0, owned ? facing.getUUID() : null);
		if (u == null)
			return null;
		u.addTag(TAG);
		u.face(facing.getEyePosition());
		return u;
	}

	/** Tells clients he goes, and ends the scene a few ticks later. */
	private static void vanish(Scene s, ServerPlayer p, int age) {
		InsidethebackroomsMod.LOGGER.info("[unknown] {} of {} over after {} ticks (seen {} ticks, {} blocks away)",
				s.kind, p.getName().getString(), age, s.seenTicks, s.him == null ? -1 : Math.round(s.him.distanceTo(p)));
		gone(s, p);
		// The three ticks leave time for the clients to play the exit before the entity is
		// discarded.
		s.goneAt = age + 3;
	}
	private static void gone(Scene s, @Nullable ServerPlayer p) {
		if (s.him == null)
			return;
		for (ServerPlayer near : s.level.players()) {
			// Only players within 64 blocks who are sent his entity get the exit cue.
			if (near.distanceToSqr(s.him) >= 64D * 64D || !s.him.broadcastToPlayer(near))
				continue;
			ItbNetwork.cue(near, "unknown_gone:" + s.him.getId(), 0);
		}
	}

	/** Plays a sound to this player only. */
	private static void hear(ServerPlayer p, String id, Vec3 at, float volume, float pitch) {
		if (!ItbSounds.has(id))
			return;
		p.connection.send(new ClientboundSoundPacket(BuiltInRegistries.SOUND_EVENT.wrapAsHolder(ItbSounds.get(id)),
				SoundSource.HOSTILE, at.x, at.y, at.z, volume, pitch, p.getRandom().nextLong()));
	}

	/** A clear spot close to the player inside the stage block, preferably where the player looks. */
	private static Vec3 voidSpot(ServerPlayer p, BlockPos spot) {
		ServerLevel level = p.level();
		Vec3 look = p.getViewVector(1).multiply(1, 0, 1);
		look = look.lengthSqr() < 1.0E-4 ? new Vec3(0, 0, 1) : look.normalize();
		double cx = spot.getX() + 0.5, cz = spot.getZ() + 0.5;
		// If no turn and distance keeps him inside 2.2 blocks of the block centre with two free
		// blocks and a clear view, the search falls back.
		for (int turn : new int[]{0, 30, -30, 60, -60, 90, -90, 180})
			for (double d : new double[]{2.2, 1.8, 1.5}) {
				double r = Math.toRadians(turn);
				double c = Math.cos(r), sn = Math.sin(r);
				Vec3 dir = new Vec3(look.x * c - look.z * sn, 0, look.x * sn + look.z * c);
				Vec3 at = new Vec3(p.getX() + dir.x * d, p.getY(), p.getZ() + dir.z * d);
				if (Math.abs(at.x - cx) > 2.2 || Math.abs(at.z - cz) > 2.2)
					continue; // must stay in the stage block
				BlockPos b = BlockPos.containing(at);
				if (SafeSpot.isFree(level, b) && SafeSpot.isFree(level, b.above()) && clear(level, p.getEyePosition(), at.add(0, 1.6, 0), p))
					return at;
			}
		// nothing clear: take the corner of the stage block farthest from the player
		Vec3 best = new Vec3(cx, p.getY(), cz);
		for (int sx = -1; sx <= 1; sx += 2)
			for (int sz = -1; sz <= 1; sz += 2) {
				// The corners sit two blocks out on each axis. The start value is the centre, so a
				// corner always wins unless the player stands on the centre.
				Vec3 c = new Vec3(cx + sx * 2.0, p.getY(), cz + sz * 2.0);
				if (c.distanceToSqr(p.position()) > best.distanceToSqr(p.position()))
					best = c;
			}
		return best;
	}

	// ============================================================ PLUMBING

	@SubscribeEvent
	public static void onStopping(ServerStoppingEvent event) {
		for (Scene s : SCENES.values()) {
			if (s.him != null && !s.him.isRemoved())
				s.him.discard();
			if (s.victim != null && !s.victim.isRemoved())
				s.victim.discard();
		}
		SCENES.clear();
		HELD.clear();
		// Entities of live scenes are discarded, so nothing of a scene survives a restart.
		TheUnknown.clearGoing();
	}

	/** Held creatures do not tick on the server. */
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// Held creatures are skipped on the server, so their movement and AI stay frozen between
		// setNoAi and the dissolve.
		if (HELD.isEmpty() || event.getEntity().level().isClientSide())
			return;
		if (HELD.contains(event.getEntity()))
			event.setCanceled(true);
	}

	private static void discard(Scene s) {
		if (s.him != null && !s.him.isRemoved())
			s.him.discard();
		// a held attacker is removed here only if the save scene ends early
		if (s.victim != null && s.victim.isAlive() && s.kind == Kind.SAVE && s.age() < 20)
			s.victim.discard();
	}
	private static void end(UUID player) {
		Scene s = SCENES.remove(player);
		if (s != null)
			discard(s);
	}

	// ============================================================ LINES

	/** Ticks each line takes, so he does not go before it has been spoken out. */
	private static final Map<String, Integer> LENGTH = Map.ofEntries(Map.entry("not_yet", 35),
			Map.entry("see_you", 35),
			Map.entry("keep_going", 35),
			Map.entry("further", 90),
			Map.entry("you_mine", 85),
			Map.entry("not_here", 145),
			Map.entry("counted", 135),
			Map.entry("wait", 110),
			Map.entry("mine", 95),
			Map.entry("hands_off", 90),
			Map.entry("nobody_else", 80),
			Map.entry("end_you", 60),
			Map.entry("no_thanks", 40),
			Map.entry("there_you_are", 35),
			Map.entry("kingdom", 100),
			Map.entry("know_now", 40),
			Map.entry("same", 40));
	private static final String[] FAR = {"not_yet", "see_you", "keep_going", "further"};
	private static final String[] NEAR = {"you_mine", "not_here", "counted", "wait", "mine"};
	private static final String[] SAVE_LINES = {"hands_off", "nobody_else", "end_you"};
	private static final String[] KNOWN = {"know_now", "same"};

	private static void say(ServerPlayer p, String line, int volume) {
		if (line == null || line.isEmpty())
			return;
		ItbNetwork.cue(p, "voice:unknown.line." + line, volume);
		p.sendOverlayMessage(Component
				.translatable("subtitle.insidethebackrooms.unknown." + line)
				.withStyle(ChatFormatting.WHITE, ChatFormatting.ITALIC));
	}
	private static String pick(String[] lines) {
		return lines[RND.nextInt(lines.length)];
	}

	// ============================================================ HELPERS

	private static boolean looksAt(ServerPlayer p, UnknownEntity u, double dot) {
		Vec3 eye = p.getEyePosition();
		Vec3 chest = u.position().add(0, 1.3, 0);
		Vec3 to = chest.subtract(eye);
		double len = to.length();
		// dot is the cosine of the largest angle between look and his chest: 0.975 is about 13
		// degrees, 0.90 about 26. Beyond 64 blocks, or behind a visual block, he counts as not
		// seen.
		return len < 64 && p.getViewVector(1).dot(to.scale(1 / Math.max(len, 1E-3))) > dot
				&& clear(p.level(), eye, chest, p);
	}

	private static boolean clear(ServerLevel level, Vec3 from, Vec3 to, Entity viewer) {
		// Only visual block shapes block the line, and fluids never do.
		return level.clip(new ClipContext(from, to, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE, viewer))
				.getType() == HitResult.Type.MISS;
	}

	/** A place to stand at {@code around} or up to {@code dy} below it, else one above it on a full block. */
	@Nullable
	private static BlockPos floorNear(ServerLevel level, BlockPos around, int dy) {
		for (int i = 0; i <= dy + 1; i++) {
			// Indices 0..dy go downward from around. The extra last index checks one block above,
			// which also needs a full block under it.
			BlockPos feet = around.offset(0, i <= dy ? -i : 1, 0);
			if (!SafeSpot.canStand(level, feet))
				continue;
			BlockPos below = feet.below();
			if (i <= dy || level.getBlockState(below).isCollisionShapeFullBlock(level, below))
				return feet;
		}
		return null;
	}

	@SubscribeEvent
	public static void onJoin(EntityJoinLevelEvent event) {
		if (event.getLevel().isClientSide() || !event.loadedFromDisk())
			return;
		Entity e = event.getEntity();
		// A scene's him or a held attacker saved to disk is dropped when it loads back, since its
		// scene no longer exists.
		if (e instanceof UnknownEntity && e.entityTags().contains(TAG) || e.entityTags().contains("itb_unknown_going"))
			event.setCanceled(true);
	}

	/**
	 * A readout of his state for this player.
	 */
	public static String debug(ServerPlayer p) {
		ItbPlayerData d = ItbPlayerData.of(p);
		Scene s = SCENES.get(p.getUUID());
		return "stage " + stage(p) + ", clock " + d.unknownClock + " s, next at " + d.unknownNext + " s, seen "
				+ d.unknownMet + "x, saved " + d.unknownSaved + "x (last at " + d.unknownSavedAt + " s), now: "
				+ (s == null ? "nothing" : s.kind + " for " + s.age() + " ticks") + ", allowed " + allowed(p)
				+ ", eligible " + eligible(p);
	}
}
