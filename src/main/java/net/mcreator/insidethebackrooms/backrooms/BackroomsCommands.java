/*
 * Registers the operator-only "/backrooms" command tree, whose subcommands are debug and test
 * entry points into the mod's level, ending, creature, sanity and event systems. Each executor
 * reads its Brigadier arguments, passes them to another class, and reports back through the
 * command source with sendSuccess or sendFailure. The private helpers at the bottom hold the
 * longer executors that are shared by a self-targeted form and a form with a player argument.
 * State changes go through shared objects such as ItbConfig, ItbPlayerData, the player variable
 * attachment and each class's own debug entry point.
 */
package net.mcreator.insidethebackrooms.backrooms;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.ItbConfig;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.entity.itb.ChaserEntity;
import net.mcreator.insidethebackrooms.entity.itb.CrawlerEntity;
import net.mcreator.insidethebackrooms.entity.itb.DeathmothEntity;
import net.mcreator.insidethebackrooms.entity.itb.Scp939Entity;
import net.mcreator.insidethebackrooms.entity.itb.ScrapCrawlerEntity;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.RegisterCommandsEvent;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Mob;

/**
 * Every member is static, so the annotation only lets the event bus find the static register
 * handler; the class is never instantiated.
 */
@EventBusSubscriber
public class BackroomsCommands {

	/**
	 * Builds a single tree under the literal "backrooms". The gamemaster permission check sits on
	 * that root node, so it gates every subcommand below it as well.
	 */
	@SubscribeEvent
	public static void register(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("backrooms")
				.requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
				.then(Commands.literal("spectate")
						.executes(ctx -> {
							// getPlayerOrException throws a CommandSyntaxException when the source
							// is not a player, such as the server console, so the player-only
							// branches fail there before doing anything.
							ServerPlayer sp = ctx.getSource().getPlayerOrException();
							// With no argument Spectate.command gets null as its target; the
							// player branch below passes the selected player instead.
							Component msg = Spectate.command(sp, null);
							// The false flag keeps the feedback out of other operators' chat.
							// Branches that change shared settings, such as deathspectate, sanity,
							// task and lightsout, pass true so the change is broadcast.
							ctx.getSource().sendSuccess(() -> msg, false);
							return 1;
						})
						.then(Commands.argument("player", EntityArgument.player())
								.executes(ctx -> {
									ServerPlayer sp = ctx.getSource().getPlayerOrException();
									Component msg = Spectate.command(sp, EntityArgument.getPlayer(ctx, "player"));
									ctx.getSource().sendSuccess(() -> msg, false);
									return 1;
								})))
				.then(Commands.literal("rooting").executes(ctx -> {
					Rooting.force(ctx.getSource().getPlayerOrException());
					return 1;
				}))
				.then(Commands.literal("deathspectate")
						.then(Commands.argument("on", BoolArgumentType.bool()).executes(ctx -> {
							boolean on = BoolArgumentType.getBool(ctx, "on");
							// The config value is set first and then SPEC.save() runs, so the new
							// value is kept after a restart and not only in memory.
							ItbConfig.DEATH_SPECTATE.set(on);
							ItbConfig.SPEC.save();
							ctx.getSource().sendSuccess(() -> Component.translatable("message.insidethebackrooms.spectate."
									+ (on ? "death_on" : "death_off")), true);
							return 1;
						})))
				.then(Commands.literal("levels").executes(ctx -> {
					// Joins every level key with a trailing space, and trim then removes the last
					// one; keys a and b would give "a b ".
					StringBuilder sb = new StringBuilder();
					for (BackroomsLevel l : BackroomsLevel.values()) {
						sb.append(l.key).append(' ');
					}
					ctx.getSource().sendSuccess(() -> Component.literal(sb.toString().trim()), false);
					return 1;
				}))
				.then(Commands.literal("endings")
						.then(Commands.argument("what", StringArgumentType.word()).executes(ctx -> {
							ServerPlayer ep = ctx.getSource().getPlayerOrException();
							String what = StringArgumentType.getString(ctx, "what");
							// "all" adds every ending key and "clear" empties the list and resets
							// hubBaseTold. Any other word changes nothing and only prints the
							// current tally.
							ItbPlayerData ed = ItbPlayerData.of(ep);
							if ("all".equals(what)) {
								for (BackroomsEnding e : BackroomsEnding.values()) {
									ed.endingsDone.add(e.key);
								}
							} else if ("clear".equals(what)) {
								ed.endingsDone.clear();
								ed.hubBaseTold = false;
							}
							// The count is read after the change above, so the reply already shows
							// the effect of "all" or "clear".
							int reached = MegHubBase.reached(ep);
							ctx.getSource().sendSuccess(() -> Component.literal(
									"endings reached: " + reached + " / " + MegHubBase.total()
											+ " " + ed.endingsDone), false);
							return 1;
						})))
				.then(Commands.literal("lore")
						.then(Commands.argument("what", StringArgumentType.word()).executes(ctx -> {
							ServerPlayer lp = ctx.getSource().getPlayerOrException();
							String msg = Lore.debug(lp, StringArgumentType.getString(ctx, "what"));
							ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
							return 1;
						})))
				.then(Commands.literal("calls")
						.then(Commands.argument("what", StringArgumentType.word())
								.executes(ctx -> {
									// With no second word, Calls.debug receives an empty string as
									// its argument. The branch below passes the given word
									// instead.
									String msg = Calls.debug(ctx.getSource().getPlayerOrException(), StringArgumentType.getString(ctx, "what"), "");
									// The reply is also written to the server log under the
									// [autotest] tag, so it can be read back from the log as well
									// as from chat.
									InsidethebackroomsMod.LOGGER.info("[autotest] calls {}", msg);
									ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
									return 1;
								})
								.then(Commands.argument("arg", StringArgumentType.word()).executes(ctx -> {
									String msg = Calls.debug(ctx.getSource().getPlayerOrException(), StringArgumentType.getString(ctx, "what"), StringArgumentType.getString(ctx, "arg"));
									InsidethebackroomsMod.LOGGER.info("[autotest] calls {}", msg);
									ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
									return 1;
								}))))
				.then(Commands.literal("secret")
						.then(Commands.argument("what", StringArgumentType.word()).executes(ctx -> {
							String msg = SecretEnding.debug(ctx.getSource().getPlayerOrException(), StringArgumentType.getString(ctx, "what"));
							ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
							return 1;
						})))
				.then(Commands.literal("unknown")
						.then(Commands.argument("what", StringArgumentType.word())
								.executes(ctx -> {
									// Without the optional float, TheUnknown.debug gets 0 as its
									// number.
									String msg = TheUnknown.debug(ctx.getSource().getPlayerOrException(), StringArgumentType.getString(ctx, "what"), 0);
									ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
									return 1;
								})
								.then(Commands.argument("n", FloatArgumentType.floatArg()).executes(ctx -> {
									String msg = TheUnknown.debug(ctx.getSource().getPlayerOrException(), StringArgumentType.getString(ctx, "what"), FloatArgumentType.getFloat(ctx, "n"));
									ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
									return 1;
								}))))
				.then(Commands.literal("portalunrest")
						.then(Commands.argument("what", StringArgumentType.word()).executes(ctx -> {
							String msg = PortalUnrest.debug(ctx.getSource().getPlayerOrException(), StringArgumentType.getString(ctx, "what"));
							InsidethebackroomsMod.LOGGER.info("[autotest] portalunrest {}", msg);
							ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
							return 1;
						})))
				.then(Commands.literal("kittystage")
						.then(Commands.argument("n", IntegerArgumentType.integer(0, 4)).executes(ctx -> {
							// Brigadier rejects any stage outside 0 to 4 while parsing, so
							// debugStage only ever sees 0, 1, 2, 3 or 4.
							String msg = KittyHouse.debugStage(ctx.getSource().getPlayerOrException(), IntegerArgumentType.getInteger(ctx, "n"));
							InsidethebackroomsMod.LOGGER.info("[autotest] kittystage {}", msg);
							ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
							return 1;
						})))
				.then(Commands.literal("kittyevent")
						.then(Commands.argument("what", StringArgumentType.word()).executes(ctx -> {
							ServerPlayer pl = ctx.getSource().getPlayerOrException();
							String msg = KittyEvents.fire(pl, pl.level(), StringArgumentType.getString(ctx, "what"));
							InsidethebackroomsMod.LOGGER.info("[autotest] kittyevent {}", msg);
							ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
							return 1;
						})))
				.then(Commands.literal("megalarm").executes(ctx -> {
					MegBaseAlarm.keycard(ctx.getSource().getPlayerOrException());
					InsidethebackroomsMod.LOGGER.info("[autotest] megalarm");
					ctx.getSource().sendSuccess(() -> Component.literal("M.E.G. alarm"), false);
					return 1;
				}))
				.then(Commands.literal("whiteout")
						.then(Commands.argument("what", StringArgumentType.word()).executes(ctx -> {
							String msg = Whiteout.debug(ctx.getSource().getPlayerOrException(), StringArgumentType.getString(ctx, "what"));
							InsidethebackroomsMod.LOGGER.info("[autotest] whiteout {}", msg);
							ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
							return 1;
						})))
				.then(Commands.literal("creature")
						.then(Commands.argument("what", StringArgumentType.word()).executes(ctx -> {
							ServerPlayer p = ctx.getSource().getPlayerOrException();
							String what = StringArgumentType.getString(ctx, "what");
							if (what.equals("roar")) {
								// inflate(48) grows the player's bounding box by 48 blocks on
								// every side, so chasers up to about 48 blocks away in any
								// direction are counted and made to roar.
								List<ChaserEntity> near = p.level().getEntitiesOfClass(ChaserEntity.class, p.getBoundingBox().inflate(48));
								near.forEach(ChaserEntity::roar);
								ctx.getSource().sendSuccess(() -> Component.literal(near.size() + " roar"), false);
							} else if (what.startsWith("scare_")) {
								// substring(6) strips the six-character "scare_" prefix;
								// "scare_foo" sends the name "foo".
								ItbNetwork.jumpscare(p, what.substring(6), 40);
								ctx.getSource().sendSuccess(() -> Component.literal("jumpscare " + what.substring(6)), false);
							} else if (what.startsWith("moth_") || what.startsWith("clump_")) {
								// The full word, prefix included, goes to the chosen debug method,
								// so each of them tells its own actions apart.
								String msg = what.startsWith("moth_") ? DeathmothEntity.debug(p, what) : net.mcreator.insidethebackrooms.entity.itb.ClumpEntity.debug(p, what);
								InsidethebackroomsMod.LOGGER.info("[autotest] creature {}: {}", what, msg);
								ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
							} else if (what.equals("tell_target")) {
								// Only crawlers, SCP-939s and scrap crawlers inside the same
								// 48-block inflated box are picked; other mobs are ignored.
								List<Mob> near = p.level().getEntitiesOfClass(Mob.class, p.getBoundingBox().inflate(48),
										m -> m instanceof CrawlerEntity || m instanceof Scp939Entity || m instanceof ScrapCrawlerEntity);
								// target the player for a moment, then let go again
								for (Mob m : near) {
									// Clearing first means each mob goes from no target to the
									// player, whatever it was targeting before. The final null
									// leaves none of them with a target, including one it already
									// had.
									m.setTarget(null);
									m.setTarget(p);
									m.setTarget(null);
								}
								InsidethebackroomsMod.LOGGER.info("[autotest] creature tell_target: {}", near.size());
								ctx.getSource().sendSuccess(() -> Component.literal(near.size() + " noticed you"), false);
							} else {
								// Any word that matches no case ends here with the usage list and
								// a result of 0.
								ctx.getSource().sendFailure(Component.literal("roar | scare_<creature> | moth_lamp | moth_bump | moth_dive | clump_roar | clump_walk | clump_burst | tell_target"));
								return 0;
							}
							return 1;
						})))
				.then(Commands.literal("gridfind")
						.then(Commands.argument("kind", StringArgumentType.word())
								.executes(ctx -> gridFind(ctx, StringArgumentType.getString(ctx, "kind")))))
				.then(Commands.literal("ladder").executes(ctx -> {
					ServerPlayer lp = ctx.getSource().getPlayerOrException();
					DarkPoolrooms.ladder(lp, lp.blockPosition());
					return 1;
				}))
				.then(Commands.literal("valves")
						.then(Commands.argument("dark", IntegerArgumentType.integer(0, 24))
								.then(Commands.argument("pool", IntegerArgumentType.integer(0, 12))
								.executes(ctx -> {
									// The bounds 0 to 24 for dark and 0 to 12 for pool are checked
									// by Brigadier before debugSet runs.
									DarkPoolrooms.debugSet(ctx.getSource().getServer(),
											IntegerArgumentType.getInteger(ctx, "dark"), IntegerArgumentType.getInteger(ctx, "pool"));
									return 1;
								}))))
				.then(Commands.literal("city")
						.then(Commands.literal("computers")
								.then(Commands.argument("n", IntegerArgumentType.integer(0, 3)).executes(ctx -> {
									City.debugComputers(ctx.getSource().getServer(), IntegerArgumentType.getInteger(ctx, "n"));
									return 1;
								})))
						.then(Commands.literal("compound").executes(ctx -> {
							ServerPlayer lp = ctx.getSource().getPlayerOrException();
							net.minecraft.server.level.ServerLevel l = City.level(ctx.getSource().getServer());
							// Does nothing, yet still returns 1, when there is no city level or
							// the player is in another dimension.
							if (l != null && lp.level() == l) {
								BlockPos o = City.compoundOrigin(l);
								// The chunk holding the compound origin is fetched first, so it is
								// loaded before the player is moved onto it.
								l.getChunk(o.getX() >> 4, o.getZ() >> 4);
								// Lands 24 blocks east of the origin, one block up and 3 blocks
								// north of it, at the block centre. An origin of 100, 64, 200
								// gives 124.5, 65, 197.5.
								lp.teleportTo(o.getX() + 24.5, o.getY() + 1, o.getZ() - 2.5);
							}
							return 1;
						}))
						.then(Commands.literal("watch")
								.then(Commands.argument("x", IntegerArgumentType.integer())
										.then(Commands.argument("z", IntegerArgumentType.integer()).executes(ctx -> {
											net.minecraft.server.level.ServerLevel l = City.level(ctx.getSource().getServer());
											// Without a city level the watch request is dropped
											// silently, and the result is still 1.
											if (l != null) City.debugWatch(l, IntegerArgumentType.getInteger(ctx, "x"), IntegerArgumentType.getInteger(ctx, "z"));
											return 1;
										}))))
						.then(Commands.literal("where").executes(ctx -> {
							net.minecraft.server.level.ServerLevel l = City.level(ctx.getSource().getServer());
							String msg = l == null ? "no city" : City.debugWhere(l);
							ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
							return 1;
						})))
				.then(Commands.literal("nb")
						.then(Commands.literal("skip")
								.then(Commands.argument("seconds", IntegerArgumentType.integer(0, 600)).executes(ctx -> {
									// Skips by 0 to 600 seconds; the range is enforced while
									// parsing, and nothing happens when the neighbourhood level is
									// missing.
									net.minecraft.server.level.ServerLevel l = Neighborhood.level(ctx.getSource().getServer());
									if (l != null) Neighborhood.skip(l, IntegerArgumentType.getInteger(ctx, "seconds"));
									return 1;
								})))
						.then(Commands.literal("rope").executes(ctx -> {
							ServerPlayer lp = ctx.getSource().getPlayerOrException();
							net.minecraft.server.level.ServerLevel l = Neighborhood.level(ctx.getSource().getServer());
							if (l != null && lp.level() == l) {
								// The rope foot is worked out from the world seed alone, and the
								// player is placed 3 blocks south of it on the z axis.
								BlockPos o = Neighborhood.ropeFoot(l.getSeed());
								int x = o.getX(), z = o.getZ() + 3;
								// The chunk is loaded before the heightmap query, so getHeight
								// reads the real surface; the player then stands 0.2 above it.
								l.getChunk(x >> 4, z >> 4);
								lp.teleportTo(x + 0.5, l.getHeight(net.minecraft.world.level.levelgen.Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z) + 0.2, z + 0.5);
								// A yaw of 180 faces north, toward smaller z, so the player looks
								// back at the rope foot 3 blocks away.
								lp.setYRot(180);
							}
							return 1;
						})))
				.then(Commands.literal("cave")
						.then(Commands.literal("check")
								.then(Commands.argument("radius", IntegerArgumentType.integer(8, 160)).executes(ctx -> {
									ServerPlayer cp = ctx.getSource().getPlayerOrException();
									// The four result slots are read as places reached, places
									// with no way back, rooms reached and total rooms, in that
									// order; the radius is limited to 8 to 160 while parsing.
									int[] r = CaveLevel.check(cp.level(), cp.blockPosition(), IntegerArgumentType.getInteger(ctx, "radius"));
									String msg = "cave check: " + r[0] + " places reached, " + r[1] + " without a way back, "
											+ r[2] + " of " + r[3] + " rooms reached";
									InsidethebackroomsMod.LOGGER.info("[cave] {}", msg);
									ctx.getSource().sendSuccess(() -> Component.literal(msg), false);
									return 1;
								})))
						.then(Commands.argument("what", StringArgumentType.word())
								.suggests((c, b) -> net.minecraft.commands.SharedSuggestionProvider.suggest(
										List.of("chamber", "hall", "mega", "shaft", "exit", "hub", "tunnel", "great", "pier", "bridge", "spiral", "ledge", "rim", "lower", "lowerexit"), b))
								.executes(ctx -> {
									ServerPlayer cp = ctx.getSource().getPlayerOrException();
									BlockPos c = CaveLevel.find(cp.level(), cp.blockPosition(), StringArgumentType.getString(ctx, "what"));
									if (c == null) {
										ctx.getSource().sendFailure(Component.literal("Nothing like that near here (or this is not The Cave)."));
										return 0;
									}
									// Teleports to the centre of the found block, 0.1 above its
									// base.
									cp.teleportTo(c.getX() + 0.5, c.getY() + 0.1, c.getZ() + 0.5);
									return 1;
								})))
				.then(Commands.literal("goto")
						.then(Commands.argument("level", StringArgumentType.word())
								.suggests((c, b) -> net.minecraft.commands.SharedSuggestionProvider.suggest(
										java.util.Arrays.stream(BackroomsLevel.values()).map(l -> l.key), b))
								.executes(ctx -> gotoLevel(ctx, ctx.getSource().getPlayerOrException()))
								.then(Commands.argument("player", EntityArgument.player()).executes(ctx -> gotoLevel(ctx, EntityArgument.getPlayer(ctx, "player"))))))
				.then(Commands.literal("ending")
						.then(Commands.argument("ending", StringArgumentType.word())
								.suggests((c, b) -> net.minecraft.commands.SharedSuggestionProvider.suggest(
										java.util.Arrays.stream(BackroomsEnding.values()).map(e -> e.key), b))
								.executes(ctx -> ending(ctx, ctx.getSource().getPlayerOrException()))
								.then(Commands.argument("player", EntityArgument.player()).executes(ctx -> ending(ctx, EntityArgument.getPlayer(ctx, "player"))))))
				.then(Commands.literal("task")
						.executes(ctx -> task(ctx, ctx.getSource().getPlayerOrException()))
						.then(Commands.argument("player", EntityArgument.player()).executes(ctx -> task(ctx, EntityArgument.getPlayer(ctx, "player")))))
				.then(Commands.literal("megpower").executes(ctx -> {
					ServerPlayer p = ctx.getSource().getPlayerOrException();
					MegBasePower.start(p.level(), p.blockPosition());
					return 1;
				}))
				.then(Commands.literal("lightsout").then(Commands.literal("on").executes(ctx -> lights(ctx, true))).then(Commands.literal("off").executes(ctx -> lights(ctx, false))))
				.then(TrailerTools.command())
				.then(Commands.literal("paint").executes(ctx -> paint(ctx)))
				.then(Commands.literal("flashlight").then(Commands.literal("on").executes(ctx -> flashlight(ctx, true))).then(Commands.literal("off").executes(ctx -> flashlight(ctx, false))))
				.then(Commands.literal("runev").then(Commands.argument("kind", StringArgumentType.word())
								.suggests((c, b) -> net.minecraft.commands.SharedSuggestionProvider.suggest(
										RunEvents.KINDS.stream()
												.map(RunEvents.Kind::id), b))
								.executes(ctx -> runev(ctx, -1))
								.then(Commands.argument("variant", IntegerArgumentType.integer(-1, 99)).executes(ctx -> runev(ctx, IntegerArgumentType.getInteger(ctx, "variant"))))))
				.then(Commands.literal("runevgo").then(Commands.argument("kind", StringArgumentType.word())
						.suggests((c, b) -> net.minecraft.commands.SharedSuggestionProvider.suggest(
								RunEvents.KINDS.stream()
										.map(RunEvents.Kind::id), b))
						.executes(ctx -> {
							boolean ok = RunEvents
									.goNearest(ctx.getSource().getPlayerOrException(), StringArgumentType.getString(ctx, "kind"));
							// Both outcomes are sent as success feedback, but a result of 0 still
							// tells the dispatcher that nothing happened.
							ctx.getSource().sendSuccess(() -> Component.literal(ok ? "At a marker" : "No marker found"), false);
							return ok ? 1 : 0;
						})))
				.then(Commands.literal("suitcheck").executes(ctx -> {
					ServerPlayer p = ctx.getSource().getPlayerOrException();
					BackroomsLevel lvl = BackroomsLevel.byDimension(p.level().dimension());
					// Leaving is only checked in the garages; in any other level, or outside the
					// backrooms, "may leave" is reported as true without asking Suit.
					boolean leave = lvl != BackroomsLevel.GARAGES || Suit.mayLeave(p, p.level());
					String say = "suit: worn " + Suit.worn(p) + ", has " + Suit.has(p)
							+ ", needed " + Suit.needed(ItbPlayerData.of(p), lvl)
							+ ", may leave " + leave
							+ ", factor " + Suit.factor()
							+ ", sanity " + ItbPlayerData.of(p).sanity;
					ctx.getSource().sendSuccess(() -> Component.literal(say), false);
					net.mcreator.insidethebackrooms.InsidethebackroomsMod.LOGGER.info("[suitcheck] {}", say);
					return 1;
				}))
				.then(Commands.literal("sanity")
						.then(Commands.argument("value", FloatArgumentType.floatArg(0, 100)).executes(ctx -> sanity(ctx, ctx.getSource().getPlayerOrException()))
								.then(Commands.argument("player", EntityArgument.player()).executes(ctx -> sanity(ctx, EntityArgument.getPlayer(ctx, "player")))))));
	}

	/**
	 * RunEvents.fireNearest reports whether it found a marker of the kind, and that same flag
	 * picks both the message and the result.
	 */
	private static int runev(CommandContext<CommandSourceStack> ctx, int variant) throws com.mojang.brigadier.exceptions.CommandSyntaxException {
		String kind = StringArgumentType.getString(ctx, "kind");
		boolean ok = RunEvents.fireNearest(
				ctx.getSource().getPlayerOrException(), kind, variant);
		ctx.getSource().sendSuccess(() -> Component.literal(ok ? "Run event " + kind + " fired"
				: "No " + kind + " marker within 40 blocks"), false);
		return ok ? 1 : 0;
	}

	/**
	 * The command sets an absolute value, but Sanity only offers add, so the difference from the
	 * current value is added instead. At 70 with a value of 25, the call adds -45.
	 */
	private static int sanity(CommandContext<CommandSourceStack> ctx, ServerPlayer player) {
		float value = FloatArgumentType.getFloat(ctx, "value");
		Sanity.add(player, value - Sanity.get(player));
		// The (int) cast truncates the value for display only, so 42.9 is shown as 42%.
		ctx.getSource().sendSuccess(() -> Component.literal("Sanity of " + player.getGameProfile().name()
				+ ": " + (int) value + "%"), true);
		return 1;
	}

	/**
	 * byKey returns null for an unknown word, which ends the command with result 0. Otherwise
	 * travel is called with both trailing arguments null.
	 */
	private static int gotoLevel(CommandContext<CommandSourceStack> ctx, ServerPlayer player) throws CommandSyntaxException {
		BackroomsLevel level = BackroomsLevel.byKey(StringArgumentType.getString(ctx, "level"));
		if (level == null) {
			ctx.getSource().sendFailure(Component.literal("Unknown level"));
			return 0;
		}
		LevelTransitions.travel(player, level, null, null);
		return 1;
	}

	/**
	 * Unknown keys stop here with result 0; a known ending is triggered for the given player,
	 * whatever level that player is in.
	 */
	private static int ending(CommandContext<CommandSourceStack> ctx, ServerPlayer player) throws CommandSyntaxException {
		BackroomsEnding ending = BackroomsEnding.byKey(StringArgumentType.getString(ctx, "ending"));
		if (ending == null) {
			ctx.getSource().sendFailure(Component.literal("Unknown ending"));
			return 0;
		}
		Endings.trigger(player, ending);
		return 1;
	}

	private static int task(CommandContext<CommandSourceStack> ctx, ServerPlayer player) {
		BackroomsLevel level = BackroomsLevel.byDimension(player.level().dimension());
		// A null level means the player is outside every backrooms dimension. Levels without a
		// note have no task, so both cases fail.
		if (level == null || !level.hasNote()) {
			ctx.getSource().sendFailure(Component.literal("No task here"));
			return 0;
		}
		Tasks.complete(player, level);
		// The reality portal level gets an extra sync for the player, run after Tasks.complete has
		// recorded the task.
		if (level == BackroomsLevel.MEG_REALITY_PORTAL) {
			RealityPortal.sync(player);
		}
		ctx.getSource().sendSuccess(() -> Component.literal("Task of " + level.key + " done for "
				+ player.getGameProfile().name()), true);
		return 1;
	}

	/** Teleports the player in front of the nearest wall painting. */
	private static int paint(CommandContext<CommandSourceStack> ctx) throws CommandSyntaxException {
		ServerPlayer player = ctx.getSource().getPlayerOrException();
		net.minecraft.server.level.ServerLevel level = player.level();
		BlockPos best = null;
		double bd = Double.MAX_VALUE;
		int cx = player.getBlockX() >> 4, cz = player.getBlockZ() >> 4;
		// Scans an 11 by 11 square of chunks centred on the player's chunk. Chunks that are not
		// loaded are skipped, so the search never loads any.
		for (int dx = -5; dx <= 5; dx++) {
			for (int dz = -5; dz <= 5; dz++) {
				if (!level.hasChunk(cx + dx, cz + dz)) continue;
				for (BlockPos p : level.getChunk(cx + dx, cz + dz).getBlockEntitiesPos()) {
					if (!(level.getBlockEntity(p) instanceof net.mcreator.insidethebackrooms.block.entity
							.WallPaintingBlockEntity)) continue;
					double d = p.distSqr(player.blockPosition());
					// Squared distances of 9 or less are skipped, so paintings within 3 blocks are
					// ignored and the nearest one beyond them wins. One at distance 2 gives 4 and
					// is passed over.
					if (d > 9 && d < bd) {
						bd = d;
						best = p;
					}
				}
			}
		}
		if (best == null) {
			ctx.getSource().sendFailure(Component.literal("No paint near here"));
			return 0;
		}
		// In front of the canvas, facing it.
		net.minecraft.core.Direction facing = level.getBlockState(best)
				.getValue(net.mcreator.insidethebackrooms.block.WallPaintingBlock.FACING);
		// Steps 2.6 blocks out from the block centre along the painting's facing. Facing north,
		// with stepZ of -1, z becomes best.z + 0.5 - 2.6.
		double x = best.getX() + 0.5 + facing.getStepX() * 2.6;
		double z = best.getZ() + 0.5 + facing.getStepZ() * 2.6;
		// The yaw is the opposite of the painting's facing, so the player looks at it, and the
		// pitch of 2.0 keeps the view almost level.
		player.teleportTo(level, x, best.getY(), z, java.util.Set.of(), facing.getOpposite().toYRot(), 2.0f, true);
		// A final copy is needed because best is reassigned in the loop and cannot be captured by
		// the lambda.
		BlockPos at = best;
		ctx.getSource().sendSuccess(() -> Component.literal("Paint at " + at.toShortString()), false);
		return 1;
	}

	private static int flashlight(CommandContext<CommandSourceStack> ctx, boolean on) throws CommandSyntaxException {
		ServerPlayer player = ctx.getSource().getPlayerOrException();
		InsidethebackroomsModVariables.PlayerVariables vars = player.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES);
		// FlashlightDiscovered is set on every call, so even turning the light off unlocks it.
		// markSyncDirty is called only after both fields are written.
		vars.FlashlightDiscovered = true;
		vars.Flashlight = on;
		vars.markSyncDirty();
		ctx.getSource().sendSuccess(() -> Component.literal("Flashlight " + (on ? "on" : "off")), false);
		return 1;
	}

	private static int lights(CommandContext<CommandSourceStack> ctx, boolean out) {
		// Uses the command source's level rather than a player's, so it also works from the
		// console and acts on whatever dimension the source is in.
		net.minecraft.server.level.ServerLevel level = ctx.getSource().getLevel();
		net.mcreator.insidethebackrooms.backrooms.LightsOutManager.setLightsOut(level, out);
		ctx.getSource().sendSuccess(() -> Component.literal("Lights " + (out ? "out" : "on")
				+ " in " + level.dimension().identifier()), true);
		return 1;
	}

	/** Walks the grid's cells around the player until one has the asked kind. */
	private static int gridFind(CommandContext<CommandSourceStack> ctx, String kind) throws CommandSyntaxException {
		ServerPlayer p = ctx.getSource().getPlayerOrException();
		net.minecraft.server.level.ServerLevel level = p.level();
		net.minecraft.core.Registry<net.minecraft.world.level.levelgen.feature.ConfiguredFeature<?, ?>> reg =
				level.registryAccess().lookupOrThrow(net.minecraft.core.registries.Registries.CONFIGURED_FEATURE);
		net.minecraft.world.level.levelgen.feature.ConfiguredFeature<?, ?> cf = reg.getValue(net.minecraft.resources.Identifier
				.fromNamespaceAndPath("insidethebackrooms", "poolrooms_generation"));
		// Fails with "no grid" when the poolrooms feature is missing from the registry or its
		// config is not a GridRoomsFeature.Config.
		if (!(cf != null && cf.config() instanceof net.mcreator.insidethebackrooms.world.features.GridRoomsFeature.Config c)) {
			ctx.getSource().sendFailure(Component.literal("no grid"));
			return 0;
		}
		// Only "exit" maps to cell kind 2; every other word, however spelled, searches for kind 1.
		int want = kind.equals("exit") ? 2 : 1;
		// Shifting the block coordinate by 5 gives 32-block grid cells, so each cell spans two
		// chunks.
		int cx = p.getBlockX() >> 5, cz = p.getBlockZ() >> 5;
		for (int r = 0; r < 64; r++) {
			for (int dx = -r; dx <= r; dx++) {
				for (int dz = -r; dz <= r; dz++) {
					// Skips inner cells so each pass only visits the square ring at Chebyshev
					// distance r. The ring for r of 1 is the 8 cells around the centre, and r of 0
					// is the player's own cell.
					if (Math.max(Math.abs(dx), Math.abs(dz)) != r) continue;
					int chunkX = (cx + dx) * 2, chunkZ = (cz + dz) * 2;
					// cellKind is computed from the seed, salt and chances alone, so cells can be
					// classified without generating their chunks.
					if (net.mcreator.insidethebackrooms.world.features.GridRoomsFeature.cellKind(
							level.getSeed(), c.salt(), chunkX, chunkZ, c.megaChance(), c.exitChance()) == want) {
						// Adding 16 to the cell's first block reaches its centre. A player at x
						// 100 is in cell 3, which gives chunk 6 and x = 112 = 3 × 32 + 16.
						double x = chunkX * 16 + 16, z = chunkZ * 16 + 16;
						// The height is fixed at 37 and the player's current yaw and pitch are
						// kept.
						p.teleportTo(level, x, 37, z, java.util.Set.of(), p.getYRot(), p.getXRot(), true);
						ctx.getSource().sendSuccess(() -> Component.literal("cell " + kind + " at " + (int) x + " " + (int) z), false);
						return 1;
					}
				}
			}
		}
		// No match within 63 rings returns 0 with no message to the player.
		return 0;
	}
}
