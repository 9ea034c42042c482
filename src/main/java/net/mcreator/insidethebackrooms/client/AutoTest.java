/*
 * Runs an in-game test script, named by a system property, one tick at a time after each client
 * tick. Before a world is loaded, onClientTick handles the shader-required, loading-warning, title
 * and confirm screens until a world is opened, created or joined. Once in a world, it reads script
 * lines until a command asks to wait, and each line may drive input, the camera, screens, renderer
 * switches or file dumps. Tick counters and the HOLD map are shared with the nested Guard. Guard
 * clears real input in the pre-tick and re-presses only the scripted keys, so the post-tick
 * handler sees just the script's keys. The orbit fields feed the camera through orbitCamera and
 * orbitAngles.
 */
package net.mcreator.insidethebackrooms.client;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.Prison;
import net.mcreator.insidethebackrooms.backrooms.PrisonNight;
import net.mcreator.insidethebackrooms.backrooms.SubwayTrains;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsEnding;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.block.entity.StationClockBlockEntity;
import net.mcreator.insidethebackrooms.client.arcade.ArcadeGameScreen;
import net.mcreator.insidethebackrooms.client.gui.EmoteWheelScreen;
import net.mcreator.insidethebackrooms.client.mesh.ItbMeshRenderer;
import net.mcreator.insidethebackrooms.client.mesh.SuitAnimator;
import net.mcreator.insidethebackrooms.client.mesh.SuitRender;
import net.mcreator.insidethebackrooms.client.photon.AccentLights;
import net.mcreator.insidethebackrooms.client.photon.AdrenalineFx;
import net.mcreator.insidethebackrooms.client.photon.AiEvents;
import net.mcreator.insidethebackrooms.client.photon.AiFx;
import net.mcreator.insidethebackrooms.client.photon.AirBox;
import net.mcreator.insidethebackrooms.client.photon.ArcadeEvents;
import net.mcreator.insidethebackrooms.client.photon.ArcadeFx;
import net.mcreator.insidethebackrooms.client.photon.BallPitFx;
import net.mcreator.insidethebackrooms.client.photon.BayFx;
import net.mcreator.insidethebackrooms.client.photon.CaveFx;
import net.mcreator.insidethebackrooms.client.photon.CityEvents;
import net.mcreator.insidethebackrooms.client.photon.CityFx;
import net.mcreator.insidethebackrooms.client.photon.DarkPoolEvents;
import net.mcreator.insidethebackrooms.client.photon.EndEvents;
import net.mcreator.insidethebackrooms.client.photon.EndFx;
import net.mcreator.insidethebackrooms.client.photon.EntityFx;
import net.mcreator.insidethebackrooms.client.photon.FactoryEvents;
import net.mcreator.insidethebackrooms.client.photon.FieldFx;
import net.mcreator.insidethebackrooms.client.photon.FoliageFx;
import net.mcreator.insidethebackrooms.client.photon.FxGoto;
import net.mcreator.insidethebackrooms.client.photon.GrassFx;
import net.mcreator.insidethebackrooms.client.photon.GrassroomsFx;
import net.mcreator.insidethebackrooms.client.photon.HospitalEvents;
import net.mcreator.insidethebackrooms.client.photon.HospitalFx;
import net.mcreator.insidethebackrooms.client.photon.HotelEvents;
import net.mcreator.insidethebackrooms.client.photon.HotelFx;
import net.mcreator.insidethebackrooms.client.photon.HubFx;
import net.mcreator.insidethebackrooms.client.photon.KittyFx;
import net.mcreator.insidethebackrooms.client.photon.LabEvents;
import net.mcreator.insidethebackrooms.client.photon.LabFx;
import net.mcreator.insidethebackrooms.client.photon.LampLights;
import net.mcreator.insidethebackrooms.client.photon.LevelFog;
import net.mcreator.insidethebackrooms.client.photon.LevelGrade;
import net.mcreator.insidethebackrooms.client.photon.LevelRunFx;
import net.mcreator.insidethebackrooms.client.photon.LibraryFx;
import net.mcreator.insidethebackrooms.client.photon.MachineFx;
import net.mcreator.insidethebackrooms.client.photon.MallEvents;
import net.mcreator.insidethebackrooms.client.photon.MallFx;
import net.mcreator.insidethebackrooms.client.photon.MegFx;
import net.mcreator.insidethebackrooms.client.photon.NeighborhoodEvents;
import net.mcreator.insidethebackrooms.client.photon.NeighborhoodFx;
import net.mcreator.insidethebackrooms.client.photon.NppFx;
import net.mcreator.insidethebackrooms.client.photon.OfficeFx;
import net.mcreator.insidethebackrooms.client.photon.OutdoorEvents;
import net.mcreator.insidethebackrooms.client.photon.PhotonSetup;
import net.mcreator.insidethebackrooms.client.photon.PicnicFx;
import net.mcreator.insidethebackrooms.client.photon.PipeEvents;
import net.mcreator.insidethebackrooms.client.photon.PoolEvents;
import net.mcreator.insidethebackrooms.client.photon.PortalFx;
import net.mcreator.insidethebackrooms.client.photon.PrisonEvents;
import net.mcreator.insidethebackrooms.client.photon.PrisonFx;
import net.mcreator.insidethebackrooms.client.photon.PuddleFx;
import net.mcreator.insidethebackrooms.client.photon.RiftFx;
import net.mcreator.insidethebackrooms.client.photon.RunFx;
import net.mcreator.insidethebackrooms.client.photon.SanityFx;
import net.mcreator.insidethebackrooms.client.photon.SentinelFx;
import net.mcreator.insidethebackrooms.client.photon.SewerDrips;
import net.mcreator.insidethebackrooms.client.photon.SewerFx;
import net.mcreator.insidethebackrooms.client.photon.SewerWater;
import net.mcreator.insidethebackrooms.client.photon.SkylightLights;
import net.mcreator.insidethebackrooms.client.photon.StairEvents;
import net.mcreator.insidethebackrooms.client.photon.StairFx;
import net.mcreator.insidethebackrooms.client.photon.StairLights;
import net.mcreator.insidethebackrooms.client.photon.SubwayEvents;
import net.mcreator.insidethebackrooms.client.photon.SubwayFx;
import net.mcreator.insidethebackrooms.client.photon.TellFx;
import net.mcreator.insidethebackrooms.client.photon.TightFx;
import net.mcreator.insidethebackrooms.client.photon.VoidFx;
import net.mcreator.insidethebackrooms.client.photon.WatcherLights;
import net.mcreator.insidethebackrooms.client.screens.BackroomsDeathScreen;
import net.mcreator.insidethebackrooms.client.screens.EndingChoiceScreen;
import net.mcreator.insidethebackrooms.client.screens.EndingScreen;
import net.mcreator.insidethebackrooms.client.screens.LoreBoardScreen;
import net.mcreator.insidethebackrooms.client.screens.LoreNoteScreen;
import net.mcreator.insidethebackrooms.client.screens.NoteScreen;
import net.mcreator.insidethebackrooms.client.screens.ShaderRequiredScreen;
import net.mcreator.insidethebackrooms.client.screens.TrainMapScreen;
import net.mcreator.insidethebackrooms.client.secret.SecretScene;
import net.mcreator.insidethebackrooms.entity.itb.LoreNoteEntity;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.CalculatePlayerTurnEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.gui.modlist.ModListScreen;
import net.mcreator.insidethebackrooms.neo.neoforge.client.network.ClientPacketDistributor;
import net.mcreator.insidethebackrooms.network.EmoteWheelButtonMessage;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.mcreator.insidethebackrooms.network.OpenEmoteWheelMessage;
import net.mcreator.insidethebackrooms.network.ToggleFlashlightMessage;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.CameraType;
import net.minecraft.client.InactivityFpsLimit;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.BackupConfirmScreen;
import net.minecraft.client.gui.screens.ConfirmScreen;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.PauseScreen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.advancements.AdvancementsScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.input.MouseButtonInfo;
import net.minecraft.client.multiplayer.ClientAdvancements;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ServerData;
import net.minecraft.client.multiplayer.resolver.ServerAddress;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.lwjgl.PointerBuffer;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWVidMode;

// Drives the client through a script for screenshot tests: commands, screens, waits
@EventBusSubscriber(Dist.CLIENT)
public class AutoTest {
	/**
	 * Path of the script file; when this property is unset, the tick handler and Guard do nothing
	 * at all.
	 */
	private static final String SCRIPT = System.getProperty("itb.autotest");
	/**
	 * World save name that is opened if it exists and created otherwise; it defaults to
	 * "ItbAutoTest".
	 */
	private static final String WORLD = System.getProperty("itb.autotest.world", "ItbAutoTest");
	/**
	 * Optional server address; when set, the title screen connects to it instead of opening the
	 * local world.
	 */
	private static final String CONNECT = System.getProperty("itb.autotest.connect");
	/**
	 * Directory shared by "signal" and "await", so two clients running scripts can wait on each
	 * other through marker files.
	 */
	private static final String SYNC = System.getProperty("itb.autotest.sync", "autotest-sync");

	// True while a script drives the client; the Guard then blocks real input
	public static boolean active() {
		// Stays true from start-up until a "release" line runs. It is never true when no script
		// property was given.
		return SCRIPT != null && !released;
	}

	// Set by "release": the script stops and the game is handed back to the player
	private static boolean released;

	// "walk <ticks>" - hold forward for a while
	private static int walkTicks = 0;

	// Keys held by "hold <key> [ticks]", with the ticks left
	private static final Map<String, Integer> HOLD = new HashMap<>();

	// "stairwalk <ticks> [radius]" - walk a circle around the vertical axis
	private static int stairTicks = 0;
	/**
	 * Target radius in blocks for the circular walk; "stairwalk" resets it to 3.5 when no radius
	 * is given.
	 */
	private static double stairR = 3.5;

	// Ticks spent on the shader-required screen - -1 once it has been answered
	private static int shaderWait = 0;

	// Name of the sync file "await" is waiting for
	private static String awaiting;
	/**
	 * Script lines, read lazily on the first tick; index points at the next unread line and
	 * survives across ticks, so the script resumes where it paused.
	 */
	private static List<String> lines;
	private static int index = 0;
	/**
	 * Ticks to skip before more lines are read; set by "wait", "shot" and "respawn".
	 */
	private static int waitTicks = 0;
	/**
	 * Latches after the first title screen so the world is requested only once, even if the title
	 * screen is shown again.
	 */
	private static boolean worldRequested = false;
	/**
	 * Set only when a fresh world is created; the first in-world tick consumes it to send the game
	 * rule commands.
	 */
	private static boolean rulesPending = false;
	/**
	 * Ticks a confirm dialog has been open; a button is pressed only after more than 40, and the
	 * counter resets after each press.
	 */
	private static int confirmWait = 0;
	/**
	 * Same delay counter for the loading warnings screen; it resets to zero once it passes 40,
	 * whether or not a button matched.
	 */
	private static int warnWait = 0;
	/**
	 * Ticks spent outside a world, used only to throttle the waiting log to once every 200 ticks.
	 */
	private static int outsideTicks = 0;

	// The translated label of FML's continue button on the loading warnings screen,
	// looked up reflectively; "\0" when the lookup fails
	private static String continueLaunch() {
		// The FML translation class is reached by name and reflection, so a missing class or
		// method lands in the catch rather than breaking the load.
		try {
			Class<?> fmlTranslations = Class.forName("net.mcreator.insidethebackrooms.neo.fml.i18n.FMLTranslations");
			return (String) fmlTranslations.getMethod("parseMessage", String.class, Object[].class).invoke(null, "fml.button.continue.launch", new Object[0]);
		} catch (ReflectiveOperationException | RuntimeException e) {
			return "\0";
		}
	}

	// "fps <label> [seconds]" - frame rate samples once a second, logged as average and minimum
	private static String fpsLabel = "";
	/**
	 * Ticks left in the current measurement, at 20 per second; a sample is taken each time the
	 * count reaches a multiple of 20.
	 */
	private static int fpsLeft = 0;
	private static final List<Integer> fpsSamples = new ArrayList<>();

	/**
	 * Each post-tick runs the stages in a fixed order: screen handling outside a world, game
	 * rules, timed key releases, the circular walk, await, wait, fps sampling, and finally new
	 * script lines. A pending await, wait or fps measurement returns before any line is read,
	 * while walking and held keys keep counting down.
	 */
	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// Once released, or with no script, the handler returns at once and the game behaves
		// normally.
		if (SCRIPT == null || released)
			return;
		Minecraft mc = Minecraft.getInstance();
		try {
			// A missing or unreadable script file throws here; the outer catch then logs it and
			// stops the client.
			if (lines == null)
				lines = new ArrayList<>(Files.readAllLines(Paths.get(SCRIPT)));
			// Without a level or player there are only menus to handle, so each branch below
			// returns and no script line runs.
			if (mc.level == null || mc.player == null) {
				if (++outsideTicks % 200 == 0)
					InsidethebackroomsMod.LOGGER.info("[autotest] waiting outside a world, screen: {}",
							mc.gui.screen() == null ? "none" : mc.gui.screen().getClass().getName());
				// Shader-required screen: take a screenshot of it, then turn the shaders on
				if (mc.gui.screen() instanceof ShaderRequiredScreen && shaderWait >= 0) {
					// The counter rises once per tick: at 60 ticks the screen is captured, at 90
					// shaders are turned on, and -1 keeps this branch from running again.
					if (++shaderWait == 60) {
						Screenshot.grab(mc.gameDirectory, "s00_shader_required.png", mc.gameRenderer.mainRenderTarget(), 1, msg -> {
						});
					}
					if (shaderWait == 90) {
						ShaderCheck.enableShaders();
						shaderWait = -1;
					}
					return;
				}
				// The loading warnings screen: press its continue button
				if (mc.gui.screen() != null && mc.gui.screen().getClass().getName().endsWith(".LoadingErrorScreen") && ++warnWait > 40) {
					warnWait = 0;
					String go = continueLaunch();
					// Only a button whose label equals the translated continue text is pressed; if
					// none matches, the tick still ends here.
					for (GuiEventListener child : mc.gui.screen().children()) {
						if (child instanceof AbstractButton b && b.active && b.getMessage().getString().equals(go)) {
							InsidethebackroomsMod.LOGGER.info("[autotest] loading warnings shown - '{}'", go);
							b.onPress(new MouseButtonInfo(0, 0));
							return;
						}
					}
					return;
				}
				// Connecting or opening happens only from the title screen, so later screens
				// reached from it are not mistaken for a fresh start.
				if (!worldRequested && mc.gui.screen() instanceof TitleScreen title) {
					worldRequested = true;
					if (CONNECT != null) {
						ConnectScreen.startConnecting(
								title, mc, ServerAddress.parseString(CONNECT),
								new ServerData("autotest", CONNECT, ServerData.Type.OTHER), false, null);
					} else {
						openOrCreateWorld(mc);
					}
				}
				// Answer confirm dialogs after a short wait with their first active, visible button
				if (worldRequested && (mc.gui.screen() instanceof ConfirmScreen || mc.gui.screen() instanceof BackupConfirmScreen) && ++confirmWait > 40) {
					for (GuiEventListener child : mc.gui.screen().children()) {
						if (child instanceof AbstractButton b && b.active && b.visible) {
							InsidethebackroomsMod.LOGGER.info("[autotest] answering '{}' with '{}'",
									mc.gui.screen().getTitle().getString(), b.getMessage().getString());
							b.onPress(new MouseButtonInfo(0, 0));
							confirmWait = 0;
							return;
						}
					}
					return;
				}
				return;
			}
			// A freshly created world gets frozen time, weather and no mob spawns
			if (rulesPending) {
				rulesPending = false;
				mc.player.connection.sendCommand("gamerule advance_time false");
				mc.player.connection.sendCommand("gamerule spawn_mobs false");
				mc.player.connection.sendCommand("gamerule advance_weather false");
			}
			// The counter is decremented only while positive, so forward is released on exactly
			// the tick it reaches zero; Guard keeps it pressed until then.
			if (walkTicks > 0 && --walkTicks == 0)
				mc.options.keyUp.setDown(false);
			// Each held key counts down once per tick. For example, "hold jump 3" stores 3, stays
			// down for two more ticks with 2 and 1 left, and is released and removed when 0 is
			// left. Unknown names are dropped at once.
			for (Iterator<Map.Entry<String, Integer>> it = HOLD.entrySet().iterator(); it.hasNext();) {
				Map.Entry<String, Integer> e = it.next();
				KeyMapping km = holdKey(mc, e.getKey());
				if (km == null) {
					it.remove();
					continue;
				}
				int left = e.getValue() - 1;
				km.setDown(left > 0);
				if (left <= 0)
					it.remove();
				else
					e.setValue(left);
			}
			// Steer along the tangent of the circle around the axis, pulled back toward the radius
			if (stairTicks > 0) {
				double x = mc.player.getX(), z = mc.player.getZ();
				// The radius is floored at 0.01 so a player standing on the axis does not cause a
				// division by zero.
				double r = Math.max(0.01, Math.hypot(x, z));
				double ca = x / r, sa = z / r;
				double dx = -sa + (stairR - r) * 0.6 * ca;
				double dz = ca + (stairR - r) * 0.6 * sa;
				float yaw = (float) Math.toDegrees(Math.atan2(-dx, dz));
				mc.player.setYRot(yaw);
				// The previous-tick yaw is set too, so rendering does not interpolate from the old
				// heading.
				mc.player.yRotO = yaw;
				if (--stairTicks == 0) {
					mc.options.keyUp.setDown(false);
					mc.options.keySprint.setDown(false);
				}
			}
			// Only the file's existence is checked; the await clears once it appears, and this
			// tick then goes on to the checks and lines below.
			if (awaiting != null) {
				if (!new File(SYNC, awaiting).exists())
					return;
				awaiting = null;
			}
			if (waitTicks > 0) {
				waitTicks--;
				return;
			}
			// For "fps x 5" the count starts at 100 and samples are taken at 80, 60, 40, 20 and 0,
			// five in all. The log line at zero gives the average rounded to one decimal, the
			// minimum, the raw samples and the section statistics.
			if (fpsLeft > 0) {
				if (--fpsLeft % 20 == 0)
					fpsSamples.add(mc.getFps());
				if (fpsLeft == 0)
					InsidethebackroomsMod.LOGGER.info("[autotest] fps {}: avg {} min {} samples {} sections {}", fpsLabel,
							Math.round(fpsSamples.stream().mapToInt(Integer::intValue).average().orElse(0) * 10) / 10.0,
							fpsSamples.stream().mapToInt(Integer::intValue).min().orElse(0), fpsSamples, mc.levelExtractor.sectionStatistics());
				return;
			}
			// Lines run one after another in the same tick until a command returns; commands that
			// only change state fall through to the next line.
			while (index < lines.size()) {
				String line = lines.get(index++).trim();
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				// Splitting into at most two parts keeps the argument whole, spaces included, for
				// commands that split it again themselves.
				String[] parts = line.split("\\s+", 2);
				String arg = parts.length > 1 ? parts[1] : "";
				InsidethebackroomsMod.LOGGER.info("[autotest] {}", line);
				switch (parts[0]) {
					case "cmd" -> mc.player.connection.sendCommand(arg);
					// "auto" clears the override to null; "on" forces true and any other word
					// forces false. The shadows line works the same way.
					case "smooth" -> SmoothTexels.test = arg.equals("auto") ? null : arg.equals("on");
					case "shadows" -> IndoorShadows.test = arg.equals("auto") ? null : arg.equals("on");
					case "wait" -> {
						waitTicks = Integer.parseInt(arg);
						return;
					}
					// An index the inventory rejects throws, which the outer catch turns into a
					// stop.
					case "slot" -> mc.player.getInventory().setSelectedSlot(Integer.parseInt(arg.trim()));
					// Passing true when the argument is "all" drops the whole stack rather than a
					// single item.
					case "drop" -> mc.player.drop("all".equals(arg.trim()));
					case "pitch" -> {
						mc.player.setXRot(Float.parseFloat(arg.trim()));
						mc.player.xRotO = mc.player.getXRot();
					}
					case "useat" -> {
						String[] a = arg.trim().split("\\s+");
						// The click targets the centre of the given block, with its top face as
						// the hit face.
						BlockPos bp = new BlockPos(Integer.parseInt(a[0]), Integer.parseInt(a[1]), Integer.parseInt(a[2]));
						mc.gameMode.useItemOn(mc.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(bp), Direction.UP, bp, false));
						InsidethebackroomsMod.LOGGER.info("[autotest] useat {}", bp);
					}
					case "usehit" -> {
						// Uses whatever block the crosshair currently hits, so a preceding "look"
						// or "pitch" decides the target.
						if (mc.hitResult instanceof BlockHitResult bh && bh.getType() == HitResult.Type.BLOCK) {
							mc.gameMode.useItemOn(mc.player, InteractionHand.MAIN_HAND, bh);
							InsidethebackroomsMod.LOGGER.info("[autotest] usehit {}", bh.getBlockPos());
						} else {
							InsidethebackroomsMod.LOGGER.info("[autotest] usehit: no block in the crosshair");
						}
					}
					case "look" -> {
						String[] a = arg.split("\\s+");
						mc.player.setYRot(Float.parseFloat(a[0]));
						mc.player.setXRot(Float.parseFloat(a[1]));
						// Copying the current angles into the previous-tick fields avoids a
						// visible swing between frames.
						mc.player.yRotO = mc.player.getYRot();
						mc.player.xRotO = mc.player.getXRot();
					}
					case "chunkpos" -> {
						// Teleport relative to the current chunk's corner
						String[] a = arg.trim().split("\\s+");
						// Shifting right then left by four clears the low bits, which floors to
						// the chunk corner for negative values too; x=-3 becomes -16 and x=35
						// becomes 32.
						int cx = mc.player.blockPosition().getX() >> 4 << 4;
						int cz = mc.player.blockPosition().getZ() >> 4 << 4;
						double x = cx + Double.parseDouble(a[0]), y = Double.parseDouble(a[1]), z = cz + Double.parseDouble(a[2]);
						// A rotation is appended to the teleport only when both yaw and pitch
						// follow the three coordinates.
						String rot = a.length >= 5 ? " " + a[3] + " " + a[4] : "";
						// Locale.ROOT keeps a dot as the decimal separator, so the server parses
						// the coordinates the same way on any system locale.
						mc.player.connection.sendCommand(String.format(Locale.ROOT, "tp @s %.2f %.2f %.2f", x, y, z) + rot);
					}
					case "gui" -> {
						// "gui off" hides the HUD for clean screenshots, "gui on" restores it
						boolean hide = !"on".equals(arg);
						// The HUD is toggled only when its state differs from the request, so
						// repeating "gui off" leaves it hidden.
						if (mc.gui.hud.isHidden() != hide)
							mc.gui.hud.toggle();
					}
					case "fov" -> mc.options.fov().set(Integer.parseInt(arg.trim()));
					case "clock" -> {
						String[] t = arg.trim().split("\\s+");
						// Three numbers set the test time on the station clocks; fewer numbers
						// clear it back to null.
						StationClockBlockEntity.testTime = t.length >= 3
								? new double[]{Double.parseDouble(t[0]), Double.parseDouble(t[1]), Double.parseDouble(t[2])} : null;
					}
					case "rd" -> mc.options.renderDistance().set(Integer.parseInt(arg.trim()));
					case "window" -> {
						// Maximize the window on the first monitor at least <width> wide
						long handle = GLFW.glfwGetCurrentContext();
						PointerBuffer monitors = GLFW.glfwGetMonitors();
						if (handle != 0L && monitors != null) {
							for (int i = 0; i < monitors.limit(); i++) {
								GLFWVidMode mode = GLFW.glfwGetVideoMode(monitors.get(i));
								if (mode != null && mode.width() >= Integer.parseInt(arg.trim())) {
									int[] mx = new int[1];
									int[] my = new int[1];
									GLFW.glfwGetMonitorPos(monitors.get(i), mx, my);
									GLFW.glfwRestoreWindow(handle);
									GLFW.glfwSetWindowPos(handle, mx[0] + 40, my[0] + 60);
									GLFW.glfwMaximizeWindow(handle);
									break;
								}
							}
						}
					}
					case "winpos" -> {
						// Window position relative to the leftmost monitor
						long handle = GLFW.glfwGetCurrentContext();
						PointerBuffer monitors = GLFW.glfwGetMonitors();
						if (handle != 0L && monitors != null) {
							String[] a = arg.trim().split("\\s+");
							// The monitor with the smallest x position counts as leftmost, and its
							// y is used as the vertical base for the offset.
							int bx = Integer.MAX_VALUE;
							int by = 0;
							for (int i = 0; i < monitors.limit(); i++) {
								int[] mx = new int[1];
								int[] my = new int[1];
								GLFW.glfwGetMonitorPos(monitors.get(i), mx, my);
								if (mx[0] < bx) {
									bx = mx[0];
									by = my[0];
								}
							}
							GLFW.glfwSetWindowPos(handle, bx + Integer.parseInt(a[0]), by + Integer.parseInt(a[1]));
						}
					}
					case "winfull" -> {
						// Borderless, floating window covering the first monitor at least <width> wide
						long handle = GLFW.glfwGetCurrentContext();
						PointerBuffer monitors = GLFW.glfwGetMonitors();
						if (handle != 0L && monitors != null) {
							for (int i = 0; i < monitors.limit(); i++) {
								GLFWVidMode mode = GLFW.glfwGetVideoMode(monitors.get(i));
								if (mode != null && mode.width() >= Integer.parseInt(arg.trim())) {
									int[] mx = new int[1];
									int[] my = new int[1];
									GLFW.glfwGetMonitorPos(monitors.get(i), mx, my);
									GLFW.glfwRestoreWindow(handle);
									// Decorations are removed and the window kept on top, then it
									// is placed at the monitor's corner and sized to its video
									// mode, one pixel lower and two pixels shorter.
									GLFW.glfwSetWindowAttrib(handle, GLFW.GLFW_DECORATED, 0);
									GLFW.glfwSetWindowAttrib(handle, GLFW.GLFW_FLOATING, 1);
									GLFW.glfwSetWindowPos(handle, mx[0], my[0] + 1);
									GLFW.glfwSetWindowSize(handle, mode.width(), mode.height() - 2);
									GLFW.glfwFocusWindow(handle);
									break;
								}
							}
						}
					}
					case "path" -> CineCam.start(arg.trim());
					case "pathstop" -> CineCam.stop();
					case "emove" -> {
						String[] a = arg.split("\\s+");
						CineCam.move(a[0], Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), Integer.parseInt(a[4]));
					}
					case "emovef" -> {
						String[] mv = arg.split("\\s+");
						CineCam.moveForward(mv[0], Double.parseDouble(mv[1]), Integer.parseInt(mv[2]));
					}
					case "epath" -> {
						String[] a = arg.trim().split("\\s+", 2);
						CineCam.entityPath(a[0], a[1]);
					}
					case "hunt" -> CineCam.forceHunt = "on".equals(arg.trim());
					case "record" -> {
						// "record <a> | <b> [| fps] [| rgb]"
						String[] a = arg.split("\\|");
						CineCam.record(a[0].trim(), a[1].trim(), a.length > 2 ? Integer.parseInt(a[2].trim()) : 24,
								a.length > 3 && a[3].trim().equals("rgb"));
					}
					case "recordstop" -> CineCam.recordStop();
					case "epose" -> {
						String[] a = arg.trim().split("\\s+");
						// The fourth value is optional and defaults to 0.
						CineCam.pose(a[0], a[1], Float.parseFloat(a[2]), a.length > 3 ? Float.parseFloat(a[3]) : 0f);
					}
					case "eposeclear" -> CineCam.POSES.clear();
					case "secretskip" -> SecretScene.skip();
					case "hud" -> CineCam.noHud = "off".equals(arg.trim());
					case "uhead" -> CineCam.headless = "off".equals(arg.trim());
					case "winsize" -> {
						String[] a = arg.trim().split("\\s+");
						GLFW.glfwSetWindowSize(mc.getWindow().handle(), Integer.parseInt(a[0]), Integer.parseInt(a[1]));
					}
					case "flash" -> mc.gui.setScreen(new CineCam.Flash());
					case "cine" -> InsidethebackroomsMod.LOGGER.info("[cine] {}", arg);
					case "scan" -> {
						// "scan <file> <x1> <y1> <z1> <x2> <y2> <z2>" - writes '.' for air, ':' for
						// blocks without collision, '#' for solid ones
						String[] a = arg.split("\\s+");
						BlockPos me = mc.player.blockPosition();
						// Each bound may be absolute or relative to the player's block through
						// rel, and the loops include both ends.
						int x1 = rel(a[1], me.getX()), y1 = rel(a[2], me.getY()), z1 = rel(a[3], me.getZ());
						int x2 = rel(a[4], me.getX()), y2 = rel(a[5], me.getY()), z2 = rel(a[6], me.getZ());
						StringBuilder sb = new StringBuilder(x1 + " " + y1 + " " + z1 + " " + x2 + " " + y2 + " " + z2 + "\n");
						BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
						for (int z = z1; z <= z2; z++) {
							for (int x = x1; x <= x2; x++) {
								for (int y = y1; y <= y2; y++) {
									BlockState s = mc.level.getBlockState(p.set(x, y, z));
									sb.append(s.isAir() ? '.' : s.getCollisionShape(mc.level, p).isEmpty() ? ':' : '#');
								}
								sb.append(' ');
							}
							sb.append('\n');
						}
						// A relative path is resolved against the process working directory, not
						// the game directory.
						Files.writeString(Paths.get(a[0]), sb.toString());
					}
					case "scanh" -> {
						// "scanh <file> <x1> <z1> <x2> <z2>" - the MOTION_BLOCKING heightmap of a rectangle
						String[] a = arg.split("\\s+");
						BlockPos me = mc.player.blockPosition();
						int x1 = rel(a[1], me.getX()), z1 = rel(a[2], me.getZ());
						int x2 = rel(a[3], me.getX()), z2 = rel(a[4], me.getZ());
						// One height per column, z rows by line, preceded by the resolved bounds.
						StringBuilder sb = new StringBuilder(x1 + " " + z1 + " " + x2 + " " + z2 + "\n");
						for (int z = z1; z <= z2; z++) {
							for (int x = x1; x <= x2; x++)
								sb.append(mc.level.getHeight(Heightmap.Types.MOTION_BLOCKING, x, z)).append(' ');
							sb.append('\n');
						}
						Files.writeString(Paths.get(a[0]), sb.toString());
					}
					case "daytime" -> NeighborhoodClient.forcedTime = Long.parseLong(arg.trim());
					case "use" -> {
						// "use <x> <y> <z>" right-clicks a block, "~" coordinates are relative
						String[] a = arg.split("\\s+");
						BlockPos me = mc.player.blockPosition();
						int[] base = new int[]{me.getX(), me.getY(), me.getZ()};
						int[] c = new int[3];
						for (int i = 0; i < 3; i++)
							c[i] = a[i].startsWith("~") ? base[i] + (a[i].length() > 1 ? Integer.parseInt(a[i].substring(1)) : 0) : Integer.parseInt(a[i]);
						BlockPos pos = new BlockPos(c[0], c[1], c[2]);
						mc.gameMode.useItemOn(mc.player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
					}
					case "calls" -> CallsClient.autotest(arg);
					case "lorenote" -> {
						// "lorenote [goto|look|read]" - the nearest lore note: teleport next to it,
						// aim at it or right-click it
						LoreNoteEntity best = null;
						// Among the entities the client renders, the lore note with the smallest
						// squared distance to the player wins.
						for (Entity e : mc.level.entitiesForRendering())
							if (e instanceof LoreNoteEntity ln && (best == null || ln.distanceToSqr(mc.player) < best.distanceToSqr(mc.player)))
								best = ln;
						InsidethebackroomsMod.LOGGER.info("[autotest] lorenote {}: {}", arg, best == null ? "none" : best.note() + " at " + best.position());
						if (best != null) {
							switch (arg.trim()) {
								case "goto" -> {
									// The default spot is 1.6 blocks south of the note. The first
									// horizontal direction whose feet and head blocks both lack
									// collision replaces it.
									double gx = best.getX(), gz = best.getZ() + 1.6;
									for (Direction dir : Direction.Plane.HORIZONTAL) {
										BlockPos q = BlockPos.containing(best.getX() + dir.getStepX() * 1.6, best.getY(), best.getZ() + dir.getStepZ() * 1.6);
										if (mc.level.getBlockState(q).getCollisionShape(mc.level, q).isEmpty()
												&& mc.level.getBlockState(q.above()).getCollisionShape(mc.level, q.above()).isEmpty()) {
											gx = best.getX() + dir.getStepX() * 1.6;
											gz = best.getZ() + dir.getStepZ() * 1.6;
											break;
										}
									}
									mc.player.connection.sendCommand(String.format(Locale.ROOT, "tp @s %.2f %.2f %.2f", gx, best.getY(), gz));
								}
								case "look" -> {
									double dx = best.getX() - mc.player.getX();
									// Aims at a point 0.1 above the note. Yaw uses atan2(-dx, dz)
									// to match the game's heading convention, and pitch is the
									// negated elevation angle, so a target above the eye gives a
									// negative pitch.
									double dy = best.getY() + 0.1 - mc.player.getEyeY();
									double dz = best.getZ() - mc.player.getZ();
									mc.player.setYRot((float) Math.toDegrees(Math.atan2(-dx, dz)));
									mc.player.setXRot((float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz))));
									mc.player.yRotO = mc.player.getYRot();
									mc.player.xRotO = mc.player.getXRot();
								}
								case "read" -> mc.gameMode.interact(mc.player, best, new EntityHitResult(best), InteractionHand.MAIN_HAND);
								default -> {
								}
							}
						}
					}
					case "lore" -> {
						if (mc.gui.screen() instanceof LoreBoardScreen b)
							b.test(arg);
						else if (mc.gui.screen() instanceof LoreNoteScreen n)
							n.test(arg.trim());
					}
					case "screen" -> {
						if (arg.startsWith("note:"))
							mc.gui.setScreen(new NoteScreen(arg.substring(5)));
						else if (arg.startsWith("advancements:")) {
							// Select the tab before opening
							ClientAdvancements adv = mc.player.connection.getAdvancements();
							// If the id names a known advancement, its tab is selected before the
							// screen opens; an unknown id still opens the screen on its default
							// tab.
							AdvancementHolder holder = adv.get(Identifier.parse(arg.substring("advancements:".length())));
							if (holder != null)
								adv.setSelectedTab(holder, true);
							mc.gui.setScreen(new AdvancementsScreen(adv));
						} else if (arg.startsWith("endscreen:")) {
							// Each ending prefix is stripped and the rest is looked up with
							// BackroomsEnding.byKey before the screen is built.
							mc.gui.setScreen(new EndingScreen(BackroomsEnding.byKey(arg.substring("endscreen:".length())), 200));
						} else if (arg.startsWith("ending3:")) {
							mc.gui.setScreen(new EndingChoiceScreen(BackroomsEnding.byKey(arg.substring("ending3:".length())), true, false));
						} else if (arg.startsWith("endingalive:")) {
							mc.gui.setScreen(new EndingChoiceScreen(BackroomsEnding.byKey(arg.substring("endingalive:".length())), true, true));
						} else if (arg.startsWith("ending:")) {
							mc.gui.setScreen(new EndingChoiceScreen(BackroomsEnding.byKey(arg.substring("ending:".length()))));
						}
						else if (arg.equals("inventory"))
							mc.gui.setScreen(new InventoryScreen(mc.player));
						else if (arg.startsWith("arcade:"))
							ArcadeGameScreen.open(BlockPos.ZERO, arg.substring("arcade:".length()));
						else if (arg.startsWith("mods:"))
							mc.gui.setScreen(ModListScreen.create(null));
						else if (arg.equals("mall"))
							MallClient.openList();
						else if (arg.equals("death")) {
							mc.gui.setScreen(new BackroomsDeathScreen(Component.literal("Dev was taken by The Supervisor"), BackroomsLevel.OFFICE_ROOMS));
						}
						// Any other name closes the open screen
						else mc.gui.setScreen("inventory".equals(arg) ? new InventoryScreen(mc.player) : null);
					}
					case "shot" -> {
						// "shot <name>" saves a screenshot as <name>.png
						Screenshot.grab(mc.gameDirectory, arg + ".png", mc.gameRenderer.mainRenderTarget(), 1, msg -> InsidethebackroomsMod.LOGGER.info("[autotest] {}", msg.getString()));
						// Returning with five ticks of wait puts at least five ticks between the
						// capture and the next command.
						waitTicks = 5;
						return;
					}
					case "train" -> {
						if (mc.gui.screen() instanceof TrainMapScreen ts) {
							if (arg.startsWith("select ")) {
								ts.testSelect(arg.substring(7).trim());
							} else if (arg.equals("depart")) {
								ts.testDepart();
							} else if (arg.equals("focus")) {
								ts.testFocus();
							}
						}
					}
					case "action" -> {
						String[] a = arg.trim().split(" ", 2);
						// The first word names the action, sent with the zero position; the rest
						// of the argument, or an empty string, is its payload.
						ClientPacketDistributor.sendToServer(new ItbNetwork.Action(a[0], BlockPos.ZERO, a.length > 1 ? a[1] : ""));
					}
					case "respawn" -> {
						mc.gui.setScreen(null);
						// The screen is closed first, then a respawn is requested, and the script
						// pauses 20 ticks before reading on.
						mc.player.respawn();
						waitTicks = 20;
						return;
					}
					case "stairwalk" -> {
						String[] a2 = arg.trim().split("\\s+");
						// Forward and sprint are pressed here; the steering in the tick handler
						// keeps them on course and releases both when stairTicks reaches zero.
						stairTicks = Integer.parseInt(a2[0]);
						stairR = a2.length > 1 ? Double.parseDouble(a2[1]) : 3.5;
						mc.options.keyUp.setDown(true);
						mc.options.keySprint.setDown(true);
					}
					case "suititem" -> {
						// "suititem <kind> <v0> [v1] [v2] [v3]" - overrides the held-item values of a suit animation kind
						String[] f = arg.trim().split(" +");
						float[] g = SuitRender.HOLD.get(SuitAnimator.Kind.valueOf(f[0].toUpperCase()));
						for (int i = 0; g != null && i < 4 && i + 1 < f.length; i++)
							g[i] = Float.parseFloat(f[i + 1]);
					}
					case "light" -> {
						// The message goes to the server and the same action also runs on the
						// client at once.
						ClientPacketDistributor.sendToServer(new ToggleFlashlightMessage(0, 0));
						ToggleFlashlightMessage.pressAction(mc.player, 0, 0);
					}
					case "hold" -> {
						String[] a = arg.trim().split(" +");
						KeyMapping km = holdKey(mc, a[0]);
						if (km != null) {
							// A key is held 20 ticks unless a count is given. "use" also uses the
							// held item once and "attack" swings the arm once, since a held key
							// alone does not send these actions.
							HOLD.put(a[0], a.length > 1 ? Integer.parseInt(a[1]) : 20);
							km.setDown(true);
							if (a[0].equals("use") && mc.gameMode != null)
								mc.gameMode.useItem(mc.player, InteractionHand.MAIN_HAND);
							if (a[0].equals("attack"))
								mc.player.swing(InteractionHand.MAIN_HAND);
						}
					}
					case "walk" -> {
						walkTicks = Integer.parseInt(arg);
						mc.options.keyUp.setDown(true);
					}
					case "emotewheel" -> {
						ClientPacketDistributor.sendToServer(new OpenEmoteWheelMessage(0, 0));
						OpenEmoteWheelMessage.pressAction(mc.player, 0, 0);
					}
					case "emotehover" -> EmoteWheelScreen.testHover = Integer.parseInt(arg.trim());
					case "emote" -> {
						int slot = Integer.parseInt(arg.trim());
						ClientPacketDistributor.sendToServer(new EmoteWheelButtonMessage(slot, mc.player.getBlockX(), mc.player.getBlockY(), mc.player.getBlockZ()));
						EmoteWheelButtonMessage.handleButtonAction(mc.player, slot, mc.player.getBlockX(), mc.player.getBlockY(), mc.player.getBlockZ());
					}
					case "signal" -> {
						// "signal <name>" writes a sync file another instance can "await"
						new File(SYNC).mkdirs();
						Files.writeString(new File(SYNC, arg).toPath(), "1");
					}
					case "await" -> {
						// Returning here leaves the rest of the script for the ticks after the
						// file appears.
						awaiting = arg;
						return;
					}
					case "adrenaline" -> {
						String[] a = arg.trim().split(" +");
						switch (a[0]) {
							case "on", "off" -> Adrenaline.enabled = a[0].equals("on");
							case "set" -> Adrenaline.forced = Float.parseFloat(a[1]);
							case "auto" -> Adrenaline.forced = -1f;
							case "fx" -> AdrenalineFx.enabled = a.length < 2 || !a[1].equals("off");
							case "only" -> AdrenalineFx.only = a.length >= 2 && !a[1].equals("all") ? a[1] : null;
							// The look direction is flattened to horizontal and normalized, so the
							// point is three blocks ahead at eye height wherever the player looks.
							// Each effect then adds its own vertical offset.
							case "spray", "impact", "dust" -> {
								// Three blocks ahead of the player, level with the eyes
								Minecraft mcx = Minecraft.getInstance();
								Vec3 at = mcx.player.getEyePosition().add(mcx.player.getLookAngle().multiply(1.0, 0.0, 1.0).normalize().scale(3.0));
								switch (a[0]) {
									case "spray" -> LevelRunFx.spray(at.add(0.0, 1.4, 0.0), 200);
									case "impact" -> LevelRunFx.impact(new Vec3(at.x, mcx.player.getY() + 0.05, at.z), Direction.Axis.Z, 1.8, 0.8, "test");
									default -> LevelRunFx.ceilingDust(at.add(0.0, 1.6, 0.0));
								}
							}
							default -> {
							}
						}
						// The line is logged for every subcommand, unknown ones included, together
						// with the resulting adrenaline level.
						InsidethebackroomsMod.LOGGER.info("[autotest] adrenaline {} (now {})", arg, Adrenaline.level());
					}
					case "sanity" -> {
						String[] a = arg.trim().split("\\s+");
						switch (a[0]) {
							case "rush" -> SanityVisions.testRush = true;
							case "phantom" -> SanityVisions.testPhantom(a.length > 1 ? a[1] : "");
							case "look" -> SanityVisions.testLook();
							case "cards" -> SanityVisions.testCards();
							case "showmask" -> SanityFx.showMask = a.length < 2 || !a[1].equals("off");
							case "showcards" -> SanityFx.showCards = a.length < 2 || !a[1].equals("off");
							case "wall" -> SanityVisions.testWall(a.length > 1 ? Integer.parseInt(a[1]) : 0, a.length > 2 ? Integer.parseInt(a[2]) : 60);
							default -> {
							}
						}
						// After any sanity subcommand the sanity value, stage and phantom details
						// are logged for comparison.
						InsidethebackroomsMod.LOGGER.info("[autotest] sanity {}: value={} stage={} phantoms={}{}",
								arg, ClientState.sanity, SanityVisions.stage(), SanityVisions.phantomCount(), SanityVisions.phantomInfo());
					}
					case "status" -> InsidethebackroomsMod.LOGGER.info(
							"[autotest] status {} {}: name={} mode={} dim={} pos={} {} {} look={} {} camera={} alive={} screen={}",
							arg, "", mc.player.getGameProfile().name(), mc.gameMode.getPlayerMode(), mc.level.dimension().identifier(),
							Math.round(mc.player.getX() * 100.0) / 100.0,
							Math.round(mc.player.getY() * 100.0) / 100.0,
							Math.round(mc.player.getZ() * 100.0) / 100.0,
							Math.round(mc.player.getYRot() * 10.0F) / 10.0,
							Math.round(mc.player.getXRot() * 10.0F) / 10.0,
							mc.getCameraEntity() == null ? "none" : mc.getCameraEntity().getName().getString(),
							mc.player.isAlive(),
							mc.gui.screen() == null ? "none" : mc.gui.screen().getClass().getSimpleName());
					// Any argument other than "on" disables shaders through Iris's public API,
					// reached by reflection; without Iris only a warning is logged and the script
					// goes on.
					case "shaders" -> {
						// "shaders on" turns the shader pack on, anything else turns Iris shaders off
						if ("on".equals(arg)) {
							ShaderCheck.enableShaders();
						} else {
							try {
								Object api = Class.forName("net.irisshaders.iris.api.v0.IrisApi").getMethod("getInstance").invoke(null);
								Object cfg = api.getClass().getMethod("getConfig").invoke(api);
								cfg.getClass().getMethod("setShadersEnabledAndApply", boolean.class).invoke(cfg, false);
							} catch (ReflectiveOperationException e) {
								InsidethebackroomsMod.LOGGER.warn("[autotest] no iris", e);
							}
						}
					}
					case "modelcheck" -> ModelCheck.run();
					case "perf" -> {
						// Raises the frame cap to 260, turns off vsync and limits the frame rate
						// only when the window is minimized, so "fps" measurements are not held
						// down by those limits.
						mc.options.framerateLimit().set(260);
						mc.options.enableVsync().set(false);
						mc.options.inactivityFpsLimit().set(InactivityFpsLimit.MINIMIZED);
					}
					case "photon" -> {
						// photon lighting and effect switches: "photon <name> [args]"
						String[] a = arg.trim().split(" +");
						// A second word other than "off", or no second word, counts as on;
						// subcommands that take a value read it from a itself.
						boolean on = a.length < 2 || !a[1].equals("off");
						switch (a[0]) {
							case "lamps" -> LampLights.enabled = on;
							case "lampsnear" -> LampLights.dumpNear(a.length > 1 ? Integer.parseInt(a[1]) : 8);
							case "compensate" -> LampLights.compensateK =
									a.length >= 2 && !a[1].equals("off") ? Float.parseFloat(a[1]) : Float.NaN;
							case "estimate" -> PhotonSetup.override =
									a.length >= 3 ? new double[]{Double.parseDouble(a[1]), Double.parseDouble(a[2])} : null;
							case "airpath" -> LampLights.airPath = on;
							case "picnic" -> PicnicFx.test(a.length > 1 ? a[1] : "dim");
							// The first five characters of the trimmed argument are dropped to
							// remove "tells", and an empty remainder becomes "state".
							case "tells" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}",
									TellFx.test(arg.trim().substring(5).trim().isEmpty() ? "state" : arg.trim().substring(5).trim()));
							case "city" -> {
								if (a.length > 1 && a[1].equals("state")) {
									InsidethebackroomsMod.LOGGER.info("[autotest] {}", CityFx.state());
									break;
								}
								CityFx.test(a.length > 1 ? String.join(" ", Arrays.copyOfRange(a, 1, a.length)) : "on");
							}
							case "tight" -> {
								if (a.length > 1 && a[1].equals("state")) {
									InsidethebackroomsMod.LOGGER.info("[autotest] {}", TightFx.state());
									break;
								}
								TightFx.test(a.length > 1 ? String.join(" ", Arrays.copyOfRange(a, 1, a.length)) : "on");
							}
							case "grass" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}",
									GrassFx.test(a.length > 1 ? String.join(" ", Arrays.copyOfRange(a, 1, a.length)) : "state"));
							case "foliage" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}",
									FoliageFx.test(a.length > 1 ? String.join(" ", Arrays.copyOfRange(a, 1, a.length)) : "state"));
							case "ballpit" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}",
									BallPitFx.test(a.length > 1 ? String.join(" ", Arrays.copyOfRange(a, 1, a.length)) : "state"));
							case "mall" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}", MallFx.test(a.length > 1 ? a[1] : "state"));
							case "machines" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}", MachineFx.test(a.length > 1 ? a[1] : "state"));
							case "hood" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}",
									NeighborhoodFx.test(a.length > 1 ? String.join(" ", Arrays.copyOfRange(a, 1, a.length)) : "state"));
							case "bay" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}",
									BayFx.test(a.length > 1 ? String.join(" ", Arrays.copyOfRange(a, 1, a.length)) : "state"));
							case "lab" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}", LabFx.test(a.length > 1 ? a[1] : "state"));
							case "field" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}",
									FieldFx.test(a.length > 1 ? String.join(" ", Arrays.copyOfRange(a, 1, a.length)) : "state"));
							case "grassrooms" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}", GrassroomsFx.test(a.length > 1 ? a[1] : "state"));
							case "end" -> {
								if (a.length > 2 && a[1].equals("played")) {
									EndFx.testPlayed = !a[2].equals("off");
									break;
								}
								if (a.length > 3 && a[1].equals("head")) {
									EndFx.HEAD_FORWARD = Double.parseDouble(a[2]);
									EndFx.HEAD_UP = Double.parseDouble(a[3]);
									break;
								}
								if (a.length > 2 && a[1].equals("tired")) {
									EndFx.tiredShare = Float.parseFloat(a[2]);
									break;
								}
								EndFx.enabled = on;
							}
							case "ai" -> {
								if (a.length > 1 && (a[1].equals("watch") || a[1].equals("unwatch"))) {
									AiFx.watch(a[1].equals("watch"));
									break;
								}
								if (a.length > 2 && a[1].equals("gain")) {
									AiFx.beamGain = Float.parseFloat(a[2]);
									break;
								}
								if (a.length > 1 && a[1].equals("state")) {
									AiFx.logState();
									break;
								}
								if (a.length > 2 && a[1].equals("front")) {
									AiFx.front(Double.parseDouble(a[2]), a.length > 3 ? Double.parseDouble(a[3]) : 0.0);
									break;
								}
								AiFx.enabled = on;
							}
							case "arcade" -> {
								if (a.length > 1 && a[1].equals("customer")) {
									ArcadeFx.customerNow();
									break;
								}
								if (a.length > 1 && (a[1].equals("pa") || a[1].equals("claw"))) {
									ArcadeEvents.now(a[1]);
									break;
								}
								if (a.length > 1 && a[1].equals("jackpot") && mc.player != null) {
									// Three blocks ahead of the camera
									Vec3 v = mc.player.position().add(mc.player.getViewVector(1.0F).scale(3.0));
									ArcadeFx.jackpot(v.x, v.y, v.z);
									break;
								}
								ArcadeFx.enabled = on;
							}
							case "void" -> {
								if (a.length > 1 && a[1].equals("restart")) {
									VoidFx.restart();
									break;
								}
								if (a.length > 2 && a[1].equals("eyes")) {
									VoidFx.testEyes(Double.parseDouble(a[2]));
									break;
								}
								VoidFx.enabled = on;
							}
							case "portal" -> {
								if (a.length > 1 && a[1].equals("arc")) {
									PortalFx.arcNow();
									break;
								}
								if (a.length > 2 && a[1].equals("state")) {
									PortalClient.update("16|" + a[2]);
									break;
								}
								PortalFx.enabled = on;
							}
							case "pool" -> PoolEvents.now(a.length > 1 ? a[1] : "splash");
							case "darkpool" -> DarkPoolEvents.now(a.length > 1 ? a[1] : "valve");
							case "aicenter" -> AiEvents.now(a.length > 1 ? a[1] : "printer");
							case "theend" -> EndEvents.now(a.length > 1 ? a[1] : "chair");
							case "labevent" -> LabEvents.now(a.length > 1 ? a[1] : "centrifuge");
							case "cityevent" -> CityEvents.now(a.length > 1 ? a[1] : "alarm");
							case "nbevent" -> NeighborhoodEvents.now(a.length > 1 ? a[1] : "dog");
							case "outdoor" -> OutdoorEvents.now(a.length > 1 ? a[1] : "a");
							case "mallevent" -> MallEvents.now(a.length > 1 ? a[1] : "muzak");
							case "factoryevent" -> FactoryEvents.now(a.length > 1 ? a[1] : "press");
							case "stairevent" -> StairEvents.now(a.length > 1 ? a[1] : "steps");
							case "hotel" -> {
								if (a.length > 1 && a[1].equals("strike")) {
									HotelFx.strikeNow();
									break;
								}
								if (a.length > 1 && a[1].equals("pass")) {
									HotelFx.passNow();
									break;
								}
								if (a.length > 1 && a[1].equals("knock")) {
									HotelEvents.now("knock");
									break;
								}
								HotelFx.enabled = on;
							}
							case "stair" -> {
								if (a.length > 2 && a[1].equals("light")) {
									StairLights.lightK = Float.parseFloat(a[2]);
									break;
								}
								StairFx.enabled = on;
							}
							case "npp" -> {
								if (a.length > 1 && a[1].equals("scram")) {
									NppFx.scram(a.length > 2 ? Integer.parseInt(a[2]) : 400);
									break;
								}
								if (a.length > 1 && a[1].equals("shutdown")) {
									NppFx.shutdown();
									break;
								}
								NppFx.enabled = on;
							}
							case "office" -> {
								if (a.length > 1 && a[1].equals("dip")) {
									OfficeFx.now("dip");
									break;
								}
								OfficeFx.enabled = on;
							}
							case "hub" -> {
								if (a.length > 1 && !a[1].equals("on") && !a[1].equals("off")) {
									HubFx.now(a[1]);
									break;
								}
								HubFx.enabled = on;
							}
							case "pipes" -> InsidethebackroomsMod.LOGGER.info("[autotest] {}",
									PipeEvents.test(a.length > 1 ? String.join(" ", Arrays.copyOfRange(a, 1, a.length)) : "state"));
							case "meg" -> {
								if (a.length > 1 && a[1].equals("cough")) {
									MegFx.coughNow();
									break;
								}
								MegFx.enabled = on;
							}
							case "sentinel" -> SentinelFx.enabled = on;
							case "prison" -> {
								if (a.length > 1 && a[1].equals("bang")) {
									PrisonFx.bangNow();
									break;
								}
								if (a.length > 1 && a[1].equals("cup")) {
									PrisonEvents.now("cup");
									break;
								}
								if (a.length > 2 && a[1].equals("phase") && mc.level != null) {
									// Shift the prison clock so the current phase becomes <want>
									long want = Long.parseLong(a[2]);
									Prison.testShift = 0L;
									long now = Prison.phase(mc.level);
									// With the shift first cleared, the real phase is read and the
									// shift is set so the phase becomes the requested one; for
									// example, now 5 and want 9 give a shift of 2.
									Prison.testShift = want - now - 2L;
									break;
								}
								if (a.length > 1 && a[1].equals("blackout")) {
									PrisonNight.forceBlackout = a.length < 3 || !a[2].equals("off");
									break;
								}
								PrisonFx.enabled = on;
							}
							case "hospital" -> {
								if (a.length > 1 && a[1].equals("alarm")) {
									HospitalFx.alarmNow();
									break;
								}
								if (a.length > 1 && (a[1].equals("wave") || a[1].equals("pa") || a[1].equals("gurney") || a[1].equals("call"))) {
									HospitalEvents.now(a[1]);
									break;
								}
								if (a.length > 1 && a[1].equals("cathodes")) {
									LampLights.cathodes = a.length < 3 || !a[2].equals("off");
									break;
								}
								if (a.length > 2 && a[1].equals("troffer")) {
									LampLights.troffer = Float.parseFloat(a[2]);
									break;
								}
								HospitalFx.enabled = on;
							}
							case "rift" -> {
								if (a.length > 1 && a[1].equals("goto")) {
									RiftFx.goTo(a.length > 2 ? Integer.parseInt(a[2]) : 0);
									break;
								}
								if (a.length > 1 && a[1].equals("probe")) {
									RiftFx.probe();
									break;
								}
								if (a.length > 2 && a[1].equals("sky")) {
									RiftFx.sky(a[2].equals("1") || a[2].equals("on"));
									break;
								}
								if (a.length > 1 && a[1].equals("hide")) {
									RiftFx.hide(a.length > 2 ? a[2] : "");
									break;
								}
								RiftFx.enabled = on;
							}
							case "library" -> LibraryFx.enabled = on;
							case "sewers" -> sewers(a);
							case "cave" -> {
								if (a.length > 1 && !a[1].equals("on") && !a[1].equals("off")) {
									CaveFx.test(a[1], a.length > 2 ? a[2] : "");
									break;
								}
								CaveFx.enabled = on;
							}
							case "rfyl" -> rfyl(a);
							case "kitty" -> kitty(a);
							case "subway" -> subway(a);
							case "gotoblock" -> {
								// "photon gotoblock <blocks> [index] [distance]" - teleport to the
								// nth matching block, see FxGoto
								Predicate<BlockState> kind = FxGoto.of(FxGoto.blocks(a[1]));
								// Half a block of lift is passed along with the matching predicate
								// and index to FxGoto.
								Vec3 lift = new Vec3(0, 0.5, 0);
								int nth = a.length > 2 ? Integer.parseInt(a[2]) : 0;
								if (a.length > 3)
									FxGoto.goTo("gotoblock", kind, lift, nth, Double.parseDouble(a[3]));
								else
									FxGoto.goTo("gotoblock", kind, lift, nth);
							}
							case "fogtest" -> LevelFog.testDensity = a.length >= 2 && !a[1].equals("off") ? Float.parseFloat(a[1]) : Float.NaN;
							case "layertest" -> LevelFog.testLayer = a.length >= 2 && !a[1].equals("off") ? Float.parseFloat(a[1]) : Float.NaN;
							case "skylight" -> SkylightLights.enabled = on;
							case "accents" -> AccentLights.enabled = on;
							case "watcher" -> WatcherLights.enabled = on;
							case "air" -> AirBox.enabled(on);
							case "fog" -> LevelFog.enabled = on;
							case "puddles" -> PuddleFx.enabled(on);
							case "vhs" -> LevelGrade.vhs = on;
							case "camcorder" -> CamcorderView.reset();
							case "debuglook" -> LevelGrade.debug = Integer.parseInt(a[1]);
							case "lightat" -> {
								// Light values of the column from one block above the feet down to eight below
								ClientLevel lvl = Minecraft.getInstance().level;
								BlockPos feet = Minecraft.getInstance().player.blockPosition();
								// Ten blocks are logged, from one above the feet down to eight
								// below, each with both light layers and the block properties that
								// affect light.
								for (int dy = 1; dy >= -8; dy--) {
									BlockPos q = feet.offset(0, dy, 0);
									BlockState st = lvl.getBlockState(q);
									InsidethebackroomsMod.LOGGER.info("[autotest] lightat {} {} {} sky {} block {} solidRender {} lightBlock {} skyDown {}",
											dy, q, st.toString(), lvl.getBrightness(LightLayer.SKY, q), lvl.getBrightness(LightLayer.BLOCK, q),
											st.isSolidRender(), st.getLightDampening(), st.propagatesSkylightDown());
								}
							}
							case "place" -> {
								// "photon place <block> <distance> [up]" - sets a block ahead of the player, facing them
								Direction d = Direction.fromYRot(mc.player.getYRot());
								BlockPos p = mc.player.blockPosition().relative(d, Integer.parseInt(a[2])).above(a.length > 3 ? Integer.parseInt(a[3]) : 0);
								mc.player.connection.sendCommand(String.format(Locale.ROOT, "setblock %d %d %d insidethebackrooms:%s[facing=%s]",
										p.getX(), p.getY(), p.getZ(), a[1], d.getOpposite().getSerializedName()));
							}
							// "~" uses the player's current yaw as the hint, and a missing hint
							// passes NaN, which lets axis search all directions.
							case "axis" -> axis(mc, a.length > 1 ? a[1].equals("~") ? mc.player.getYRot() : Float.parseFloat(a[1]) : Float.NaN,
									a.length > 2 ? Double.parseDouble(a[2]) : 0);
							case "look" -> LevelGrade.set(a[1], LevelGrade.Look.NEUTRAL.gain(Float.parseFloat(a[2])).gamma(Float.parseFloat(a[3]))
									.mul(Float.parseFloat(a[4]), Float.parseFloat(a[5]), Float.parseFloat(a[6])));
							default -> InsidethebackroomsMod.LOGGER.warn("[autotest] photon: unknown {}", a[0]);
						}
						InsidethebackroomsMod.LOGGER.info("[autotest] photon {} -> {}", a[0], a.length > 1 ? a[1] : "on");
						// Every photon command ends the tick, so consecutive photon lines run one
						// per tick.
						return;
					}
					case "fps" -> {
						// "fps <label> [seconds]"
						String[] a = arg.trim().split(" +");
						fpsLabel = a[0];
						fpsSamples.clear();
						// Returning starts the measurement on the next tick, and no further line
						// runs until it ends.
						fpsLeft = 20 * (a.length > 1 ? Integer.parseInt(a[1]) : 5);
						return;
					}
					// The name is upper-cased and looked up in CameraType, so an unknown name
					// throws and stops the client.
					case "camera" -> mc.options.setCameraType(CameraType.valueOf(arg.trim().toUpperCase()));
					case "orbit" -> {
						// "orbit <yaw> [pitch] [distance] [height]" / "orbit off" - the camera
						// circles the player, see orbitCamera
						String[] a = arg.trim().split(" +");
						// The defaults are 5 degrees of pitch, 3.2 blocks of distance and 1 block
						// of height; "off" clears the orbit so orbitCamera returns null.
						orbit = a[0].equals("off") ? null : new float[]{
								Float.parseFloat(a[0]),
								a.length > 1 ? Float.parseFloat(a[1]) : 5f,
								a.length > 2 ? Float.parseFloat(a[2]) : 3.2f,
								a.length > 3 ? Float.parseFloat(a[3]) : 1f};
						InsidethebackroomsMod.LOGGER.info("[autotest] orbit {}", arg.trim());
					}
					case "grasslod" -> GrassLod.setMode(Integer.parseInt(arg.trim()));
					case "reload" -> Minecraft.getInstance().reloadResourcePacks();
					case "irisshadow" -> {
						// "irisshadow terrain|entities|blockentities on|off" - toggles what Iris'
						// shadow renderer draws, through reflection
						String[] a = arg.trim().split(" +");
						// Iris's private shadow renderer fields are opened by reflection; a
						// missing pipeline or field throws, and the outer catch then stops the
						// client.
						Object pm = Class.forName("net.irisshaders.iris.Iris").getMethod("getPipelineManager").invoke(null);
						Object pipe = pm.getClass().getMethod("getPipelineNullable").invoke(pm);
						Field f = pipe.getClass().getDeclaredField("shadowRenderer");
						f.setAccessible(true);
						Object sr = f.get(pipe);
						String field = switch (a[0]) {
							case "entities" -> "shouldRenderEntities";
							case "blockentities" -> "shouldRenderBlockEntities";
							default -> "shouldRenderTerrain";
						};
						Field b = sr.getClass().getDeclaredField(field);
						b.setAccessible(true);
						b.setBoolean(sr, !"off".equals(a[1]));
						InsidethebackroomsMod.LOGGER.info("[autotest] irisshadow {} -> {}", field, b.getBoolean(sr));
					}
					// Integer.MIN_VALUE serves as the off value, and any other number forces that
					// level of detail.
					case "meshlod" -> ItbMeshRenderer.forceLod = "off".equals(arg.trim()) ? Integer.MIN_VALUE : Integer.parseInt(arg.trim());
					case "cue" -> {
						String[] a = arg.trim().split("\\s+");
						ClientState.cue(a[0], a.length > 1 ? Integer.parseInt(a[1]) : 0);
						InsidethebackroomsMod.LOGGER.info("[autotest] cue {}", arg.trim());
					}
					case "camview" -> {
						if (arg.trim().equals("raise")) {
							CamcorderView.raiseNow();
							InsidethebackroomsMod.LOGGER.info("[autotest] camview raise");
						} else if (arg.trim().equals("cam")) {
							CamcorderView.cameraNow();
							InsidethebackroomsMod.LOGGER.info("[autotest] camview cam");
						} else {
							CamcorderView.enabled = !arg.trim().equals("off");
							CamcorderView.reset();
							InsidethebackroomsMod.LOGGER.info("[autotest] camview {}", CamcorderView.enabled ? "on" : "off");
						}
					}
					case "events" -> {
						// Switches every ambient event kind at once
						boolean on = !arg.trim().equals("off");
						AiEvents.enabled = on;
						ArcadeEvents.enabled = on;
						CityEvents.enabled = on;
						DarkPoolEvents.enabled = on;
						EndEvents.enabled = on;
						FactoryEvents.enabled = on;
						HospitalEvents.enabled = on;
						HotelEvents.enabled = on;
						LabEvents.enabled = on;
						MallEvents.enabled = on;
						NeighborhoodEvents.enabled = on;
						OutdoorEvents.enabled = on;
						PipeEvents.enabled = on;
						PoolEvents.enabled = on;
						PrisonEvents.enabled = on;
						StairEvents.enabled = on;
						SubwayEvents.enabled = on;
						// The same flag is written to all seventeen event classes, so a single
						// line silences or restores ambient events everywhere.
						InsidethebackroomsMod.LOGGER.info("[autotest] events {} (17 kinds)", on ? "on" : "off");
					}
					case "voidlights" -> {
						if (arg.trim().equals("reset"))
							VoidFx.undie();
						else
							VoidFx.dying();
						InsidethebackroomsMod.LOGGER.info("[autotest] voidlights {}", arg.trim());
					}
					case "upresence" -> {
						// "upresence <level> [ticks]" forces the level for that long;
						// "upresence off" releases; "upresence l0 on|off" switches the Level 0 variant
						String[] a = arg.trim().split("\\s+");
						if (a[0].equals("l0")) {
							UnknownPresence.trailerLevel0 = a.length > 1 && a[1].equals("on");
							InsidethebackroomsMod.LOGGER.info("[autotest] upresence l0 {}", UnknownPresence.trailerLevel0);
							// break leaves only this switch, so the script goes on with its next
							// line in the same tick.
							break;
						}
						if (a[0].equals("off")) {
							// Both the forced level and the limit are set to zero for zero ticks;
							// a numeric level applies both for 200 ticks unless a count is given.
							UnknownPresence.force(0f, 0);
							UnknownPresence.limit(0f, 0);
						} else {
							float lv = Float.parseFloat(a[0]);
							int tk = a.length > 1 ? Integer.parseInt(a[1]) : 200;
							UnknownPresence.force(lv, tk);
							UnknownPresence.limit(lv, tk);
						}
						InsidethebackroomsMod.LOGGER.info("[autotest] upresence {}", arg.trim());
					}
					case "lod" -> {
						// Only the exact argument "max on" turns full detail on; any other text
						// turns it off.
						boolean max = arg.trim().equals("max on");
						ItbMeshRenderer.forceLod = max ? -1 : Integer.MIN_VALUE;
						MeshLod.full = max;
						InsidethebackroomsMod.LOGGER.info("[autotest] lod max {}", max ? "on" : "off");
					}
					case "release" -> {
						// Stop the script, show the HUD and hand the mouse back
						released = true;
						if (mc.gui.hud.isHidden())
							mc.gui.hud.toggle();
						mc.mouseHandler.grabMouse();
						InsidethebackroomsMod.LOGGER.info("[autotest] released - the game is yours");
						return;
					}
					case "quit" -> {
						mc.stop();
						return;
					}
					// An unknown command is only logged, and the script carries on with the next
					// line.
					default -> InsidethebackroomsMod.LOGGER.warn("[autotest] unknown line {}", line);
				}
			}
		} catch (Exception e) {
			// Any exception, such as a bad number or a missing argument, logs the error and stops
			// the client so a broken run does not continue.
			InsidethebackroomsMod.LOGGER.error("[autotest] failed", e);
			mc.stop();
		}
	}

	/**
	 * The second word names the switch and the third is its value, "on" when missing; only "off"
	 * turns a flag off.
	 */
	private static void sewers(String[] a) {
		String what = a.length > 1 ? a[1] : "";
		String v = a.length > 2 ? a[2] : "on";
		boolean on = !v.equals("off");
		switch (what) {
			case "water" -> SewerWater.enabled = on;
			case "cards" -> SewerWater.cards = on;
			case "scum" -> SewerWater.scum = on;
			case "ssr" -> SewerWater.ssr = on;
			case "silt" -> SewerWater.silt = Float.parseFloat(v);
			case "glint" -> SewerWater.glint = Float.parseFloat(v);
			case "beam" -> SewerFx.beamK = Float.parseFloat(v);
			case "drips" -> SewerDrips.enabled = on;
			case "vents" -> SewerFx.vents = on;
			case "ventfog" -> SewerFx.ventFog = on;
			case "falls" -> SewerFx.falls = on;
			case "knock" -> SewerFx.knockNow();
			case "fallfog" -> SewerFx.fallFog = on;
			case "beams" -> SewerFx.beams = on;
			case "maw" -> SewerFx.maw = on;
			case "slime" -> EntityFx.sewerSlime = on;
			case "flashdamp" -> LampLights.sewerFlashDamp = on;
			// "photon sewers fog <density>" overrides the density, "off" restores it
			case "fog" -> LevelFog.sewerDensity = on && !v.equals("on") ? Float.parseFloat(v) : Float.NaN;
			// "photon sewers mist <value>", "off" clears it
			case "mist" -> LevelFog.sewerMist = !on ? 0F : v.equals("on") ? Float.NaN : Float.parseFloat(v);
			case "goto" -> SewerFx.goTo(a.length > 2 ? a[2] : "lamp");
			default -> InsidethebackroomsMod.LOGGER.warn("[autotest] photon sewers: unknown {}", what);
		}
	}

	/**
	 * With no subcommand, "on" is assumed, which enables the effects; the value rule matches
	 * sewers.
	 */
	private static void rfyl(String[] a) {
		String what = a.length > 1 ? a[1] : "on";
		String v = a.length > 2 ? a[2] : "on";
		boolean on = !v.equals("off");
		switch (what) {
			case "on", "off" -> RunFx.enabled = what.equals("on");
			case "fires" -> RunFx.fires = on;
			case "arcs" -> RunFx.arcs = on;
			case "exits" -> RunFx.exits = on;
			case "spills" -> RunFx.spills = on;
			case "smoke" -> RunFx.smoke = on;
			case "beams" -> LampLights.rfBeams = on;
			case "glow" -> LampLights.rfGlow = on;
			case "beam" -> LampLights.rfBeamK = Float.parseFloat(v);
			case "beamvol" -> LampLights.rfBeamVol = Float.parseFloat(v);
			case "exit" -> RunFx.exitNow();
			case "arc" -> RunFx.arcNow();
			case "roar" -> RunFx.roarNow();
			case "goto" -> RunFx.goTo(a.length > 2 ? a[2] : "beacon", a.length > 3 ? Integer.parseInt(a[3]) : 0);
			default -> InsidethebackroomsMod.LOGGER.warn("[autotest] photon rfyl: unknown {}", what);
		}
	}

	/**
	 * "stage" and "flicker" parse the third word as an integer and "sun" as a float, so a missing
	 * value there throws.
	 */
	private static void kitty(String[] a) {
		String what = a.length > 1 ? a[1] : "on";
		String v = a.length > 2 ? a[2] : "on";
		boolean on = !v.equals("off");
		switch (what) {
			case "on", "off" -> KittyFx.enabled = what.equals("on");
			case "fire" -> KittyFx.fire = on;
			case "sounds" -> KittyFx.sounds = on;
			case "stage" -> KittyFx.setStage(Integer.parseInt(v));
			case "flicker" -> ClientState.flicker = Integer.parseInt(v);
			case "draught" -> KittyFx.gust();
			case "sun" -> KittyFx.sunK = Float.parseFloat(v);
			case "goto" -> KittyFx.goTo(a.length > 2 ? a[2] : "fire", a.length > 3 ? Integer.parseInt(a[3]) : 0);
			default -> InsidethebackroomsMod.LOGGER.warn("[autotest] photon kitty: unknown {}", what);
		}
	}

	// Free distance along a ray from the eye, up to max
	private static double ray(Minecraft mc, Vec3 eye, Vec3 d, double max) {
		// Only collision shapes stop the ray, fluids are ignored and the player itself is
		// excluded; a miss reports the full max distance.
		BlockHitResult hit = mc.level.clip(new ClipContext(eye, eye.add(d.scale(max)), ClipContext.Block.COLLIDER,
				ClipContext.Fluid.NONE, mc.player));
		return hit.getType() == HitResult.Type.MISS ? max : hit.getLocation().distanceTo(eye);
	}

	// Turns toward the longest free horizontal direction (within 50 degrees of the hint, if given)
	// and moves sideways to the middle between the walls, plus an offset
	private static void axis(Minecraft mc, float yawHint, double offset) {
		Vec3 eye = mc.player.getEyePosition();
		double best = -1.0;
		float bestYaw = 0.0F;
		for (int k = 0; k < 144; k++) {
			float yaw = k * 2.5F;
			// With a hint, only directions within 50 degrees of it, after wrapping, are tested.
			if (Float.isNaN(yawHint) || !(Math.abs(Mth.wrapDegrees(yaw - yawHint)) > 50.0F)) {
				double d = ray(mc, eye, Vec3.directionFromRotation(0.0F, yaw), 160.0);
				if (d > best + 0.01) {
					best = d;
					bestYaw = yaw;
				}
			}
		}
		Vec3 fwd = Vec3.directionFromRotation(0.0F, bestYaw);
		// The right-hand vector is the forward direction turned a quarter turn in the horizontal
		// plane.
		Vec3 right = new Vec3(-fwd.z, 0.0, fwd.x);
		double l = ray(mc, eye, right.scale(-1.0), 24.0);
		double r = ray(mc, eye, right, 24.0);
		Vec3 p = mc.player.position().add(right.scale((r - l) / 2.0 + offset));
		InsidethebackroomsMod.LOGGER.info("[autotest] axis: yaw {} free {} left {} right {}", bestYaw, best, l, r);
		mc.player.connection.sendCommand(String.format(Locale.ROOT, "tp @s %.3f %.3f %.3f %.2f 0", p.x, p.y, p.z, bestYaw));
	}

	private static void subway(String[] a) {
		String what = a.length > 1 ? a[1] : "on";
		String v = a.length > 2 ? a[2] : "on";
		boolean on = !v.equals("off");
		switch (what) {
			case "on", "off" -> SubwayFx.enabled = what.equals("on");
			// The third word is used as the count only when it is an integer, with -20 otherwise.
			case "train" -> SubwayFx.testBring(false, a.length > 2 && a[2].matches("-?\\d+") ? Integer.parseInt(a[2]) : -20);
			case "eater" -> SubwayFx.testBring(true, a.length > 2 && a[2].matches("-?\\d+") ? Integer.parseInt(a[2]) : -20);
			case "announce" -> SubwayAnnouncer.announceNow(a.length > 2 ? Integer.parseInt(a[2]) : 2);
			case "platform" -> {
				// Teleport onto the nearest platform, stations repeat every 160 blocks
				Minecraft mc = Minecraft.getInstance();
				// Stations are 160 blocks apart, offset by 56. At x=300, (300 - 56) / 160 = 1.525
				// rounds to station 2 at x=376, and the teleport goes to 376.5 plus any offset.
				int n = (int) Math.round((mc.player.getX() - 56.0) / 160.0);
				int row = SubwayTrains.rowAt(mc.player.getZ());
				double x = n * 160 + 56 + (a.length > 2 ? Double.parseDouble(a[2]) : 0.0);
				// z is the row times 16 plus 3 at height 37, with yaw 0 and pitch from the fourth
				// word, default "5".
				mc.player.connection.sendCommand(String.format(Locale.ROOT, "tp @s %.1f 37 %.1f 0 %s",
						x + 0.5, (row << 4) + 3.0, a.length > 3 ? a[3] : "5"));
			}
			case "board" -> {
				Minecraft mc = Minecraft.getInstance();
				SubwayTrains.Train tr = SubwayTrainsClient.lookedAt(mc);
				InsidethebackroomsMod.LOGGER.info("[autotest] subway board: {}", tr);
				// A board request is sent only if a train is being looked at, using the train's x
				// and z at height 37.
				if (tr != null)
					ClientPacketDistributor.sendToServer(new ItbNetwork.Action("train_board", BlockPos.containing(tr.x(), 37.0, tr.z()), ""));
			}
			case "model" -> SubwayFx.testModel(a.length > 2 ? a[2] : "car");
			case "trainlog" -> {
				Minecraft mc = Minecraft.getInstance();
				for (SubwayTrains.Train tr : SubwayTrainsClient.near(mc, 0.0F, 200.0))
					InsidethebackroomsMod.LOGGER.info("[autotest] subway train: {}", tr);
			}
			case "trains" -> SubwayFx.train = on;
			case "boards" -> SubwayFx.boards = on;
			case "sick" -> SubwayFx.sick = on;
			case "cut" -> SubwayEvents.now("cut");
			case "goto" -> SubwayFx.goTo(a.length > 2 ? a[2] : "light", a.length > 3 ? Integer.parseInt(a[3]) : 0);
			default -> InsidethebackroomsMod.LOGGER.warn("[autotest] photon subway: unknown {}", what);
		}
	}

	// A coordinate: "~" or "~n" relative to base, else absolute
	private static int rel(String s, int base) {
		// For example, "~-3" with base 10 gives 7, "~" gives 10 and "5" gives 5.
		return s.startsWith("~") ? base + (s.length() > 1 ? Integer.parseInt(s.substring(1)) : 0) : Integer.parseInt(s);
	}

	/**
	 * An existing save is opened, and if opening fails the title screen is shown again. Otherwise
	 * a creative, peaceful world with the normal dimension preset and a fixed seed is created, and
	 * rulesPending is set for the first in-world tick.
	 */
	private static void openOrCreateWorld(Minecraft mc) {
		InsidethebackroomsMod.LOGGER.info("[autotest] {} world {}", mc.getLevelSource().levelExists(WORLD) ? "opening" : "creating", WORLD);
		if (mc.getLevelSource().levelExists(WORLD)) {
			mc.createWorldOpenFlows().openWorld(WORLD, () -> mc.gui.setScreen(new TitleScreen()));
			return;
		}
		// A new peaceful creative world; its game rules are set once the player is in
		rulesPending = true;
		LevelSettings settings = new LevelSettings(WORLD, GameType.CREATIVE, new LevelSettings.DifficultySettings(Difficulty.PEACEFUL, false, false), true,
				WorldDataConfiguration.DEFAULT);
		mc.createWorldOpenFlows().createFreshLevel(WORLD, settings, new WorldOptions(20260927L, false, false), WorldPresets::createNormalWorldDimensions, new TitleScreen());
	}

	/**
	 * Points at the game directory's screenshots folder, where Screenshot.grab writes the "shot"
	 * images.
	 */
	public static File screenshotDir() {
		return new File(Minecraft.getInstance().gameDirectory, "screenshots");
	}

	// While a script runs in a world, real mouse, keyboard and pause input is blocked
	// and only the keys the script holds stay down
	@EventBusSubscriber(Dist.CLIENT)
	public static class Guard {
		/**
		 * Blocking applies only inside a world, so the menus handled before loading still accept
		 * input.
		 */
		private static boolean on() {
			return active() && Minecraft.getInstance().level != null;
		}

		@SubscribeEvent
		public static void mouse(InputEvent.MouseButton.Pre event) {
			if (on())
				event.setCanceled(true);
		}

		@SubscribeEvent
		public static void wheel(InputEvent.MouseScrollingEvent event) {
			if (on())
				event.setCanceled(true);
		}

		/**
		 * A sensitivity of -1/3 makes the 0.6 * s + 0.2 factor Minecraft applies to mouse turning
		 * equal zero, so the view does not follow the mouse.
		 */
		@SubscribeEvent
		public static void turn(CalculatePlayerTurnEvent event) {
			if (on())
				event.setMouseSensitivity(-1 / 3D);
		}

		@SubscribeEvent
		public static void screenKey(ScreenEvent.KeyPressed.Pre event) {
			if (on())
				event.setCanceled(true);
		}

		@SubscribeEvent
		public static void screenChar(ScreenEvent.CharacterTyped.Pre event) {
			if (on())
				event.setCanceled(true);
		}

		@SubscribeEvent
		public static void pause(ScreenEvent.Opening event) {
			// Only the pause screen is refused; screens opened by the script still open.
			if (on() && event.getNewScreen() instanceof PauseScreen)
				event.setCanceled(true);
		}

		@SubscribeEvent
		public static void keys(ClientTickEvent.Pre event) {
			// This runs in the pre-tick, before the script's post-tick handler. Every key and its
			// queued clicks are cleared, and then only the keys from walk, stairwalk and hold are
			// pressed again. The mouse is also ungrabbed so the cursor stays free.
			if (!on())
				return;
			Minecraft mc = Minecraft.getInstance();
			for (KeyMapping k : mc.options.keyMappings) {
				k.setDown(false);
				while (k.consumeClick()) {
				}
			}
			if (walkTicks > 0 || stairTicks > 0)
				mc.options.keyUp.setDown(true);
			for (String h : HOLD.keySet()) {
				KeyMapping km = holdKey(mc, h);
				if (km != null)
					km.setDown(true);
			}
			if (stairTicks > 0)
				mc.options.keySprint.setDown(true);
			if (mc.mouseHandler.isMouseGrabbed())
				mc.mouseHandler.releaseMouse();
		}
	}

	// Maps a key name of "hold" to its KeyMapping, null for unknown names
	private static KeyMapping holdKey(Minecraft mc, String name) {
		// These nine names are the only ones hold accepts; the tick loop and Guard drop or skip
		// any other name.
		return switch (name) {
			case "forward" -> mc.options.keyUp;
			case "back" -> mc.options.keyDown;
			case "left" -> mc.options.keyLeft;
			case "right" -> mc.options.keyRight;
			case "attack" -> mc.options.keyAttack;
			case "sprint" -> mc.options.keySprint;
			case "jump" -> mc.options.keyJump;
			case "sneak" -> mc.options.keyShift;
			case "use" -> mc.options.keyUse;
			default -> null;
		};
	}

	// Set by "orbit": yaw offset from the body, pitch, distance and height
	private static float[] orbit;

	// The orbit camera as x, y, z, yaw, pitch - null when no orbit is set
	public static double[] orbitCamera(float partial) {
		// With the default orbit of yaw offset 0, pitch 5, distance 3.2 and height 1, and a body
		// yaw of 0, the camera sits about 3.19 blocks toward +z and 1.28 above the feet. Its yaw
		// is body + 180, which faces back at the player, with the pitch as given.
		float[] o = orbit;
		Minecraft mc = Minecraft.getInstance();
		if (o == null || mc.player == null)
			return null;
		Vec3 at = mc.player.getPosition(partial);
		// The body rotation is interpolated with the partial tick, so the camera follows the
		// player smoothly between ticks.
		float body = Mth.rotLerp(partial, mc.player.yBodyRotO, mc.player.yBodyRot) + o[0];
		double yaw = Math.toRadians(body), el = Math.toRadians(o[1]);
		return new double[]{at.x - Math.sin(yaw) * Math.cos(el) * o[2],
				at.y + o[3] + Math.sin(el) * o[2],
				at.z + Math.cos(yaw) * Math.cos(el) * o[2], body + 180, o[1]};
	}

	// Points the camera back at the player while an orbit is set
	@SubscribeEvent
	public static void orbitAngles(ViewportEvent.ComputeCameraAngles event) {
		// Uses the same position math as orbitCamera, but only its yaw and pitch are applied, with
		// roll cleared; without an orbit the event is left untouched.
		double[] o = orbitCamera((float) event.getPartialTick());
		if (o == null)
			return;
		event.setYaw((float) o[3]);
		event.setPitch((float) o[4]);
		event.setRoll(0);
	}
}
