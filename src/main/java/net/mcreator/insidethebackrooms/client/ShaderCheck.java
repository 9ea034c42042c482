package net.mcreator.insidethebackrooms.client;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Properties;

import net.mcreator.insidethebackrooms.client.screens.ShaderRequiredScreen;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.ModList;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;

/** Checks that Iris/Oculus is installed, shaders are on and the IterationT pack is selected. If not, a blocking screen replaces the title screen, and in a world a watchdog opens it. Opt-out: -Ditb.noShaderCheck. */
@EventBusSubscriber(value = Dist.CLIENT)
public final class ShaderCheck {
	/** Lower-case part the selected pack's name must contain. */
	public static final String PACK = "iterationt";
	/**
	 * Display text only; matching uses PACK, so other versions of the pack still pass.
	 */
	public static final String PACK_NAME = "IterationT 3.2.0";

	private static int tick;
	// cached answer of packInUse() and when it was last asked
	private static long packAsked;
	private static boolean packOn;

	public enum State {
		OK, NO_IRIS, SHADERS_OFF, WRONG_PACK
	}

	private ShaderCheck() {}

	public static boolean skipped() {
		return Boolean.getBoolean("itb.noShaderCheck");
	}

	/** Iris/Oculus installed? */
	public static boolean irisLoaded() {
		return ModList.get() != null && (ModList.get().isLoaded("iris") || ModList.get().isLoaded("oculus"));
	}

	private static Object api() throws ReflectiveOperationException {
		return Class.forName("net.irisshaders.iris.api.v0.IrisApi").getMethod("getInstance").invoke(null);
	}

	/** Is ANY shader pack in use? Asked from Iris at most about once a second, the cached answer serves the calls in between. */
	public static boolean packInUse() {
		long now = System.currentTimeMillis();
		// The one-second window keeps reflection out of every caller; a failed lookup is cached as
		// false for that second too.
		if (now - packAsked > 1000) {
			packAsked = now;
			try {
				Object api = api();
				packOn = (Boolean) api.getClass().getMethod("isShaderPackInUse").invoke(api);
			} catch (Throwable t) {
				packOn = false; // asked again after the next second
			}
		}
		return packOn;
	}

	/** The selected pack's name - read from Iris's own config file, else asked from Iris itself; empty if neither works. */
	public static String packName() {
		try (Reader r = Files.newBufferedReader(Path.of(Minecraft.getInstance().gameDirectory.getPath(), "config", "iris.properties"))) {
			Properties p = new Properties();
			p.load(r);
			String n = p.getProperty("shaderPack", "");
			if (!n.isEmpty())
				return n;
		} catch (Exception ignored) {
			// no readable config file - fall back to the live query
		}
		try {
			// Reflective so the class loads without Iris; LinkageError covers a present but
			// incompatible Iris.
			Object n = Class.forName("net.irisshaders.iris.Iris").getMethod("getCurrentPackName").invoke(null);
			return n == null ? "" : n.toString();
		} catch (ReflectiveOperationException | RuntimeException | LinkageError ignored) {
			return "";
		}
	}

	/** Whether Iris is present, shaders are on and the required pack is selected. */
	public static State state() {
		if (skipped())
			return State.OK;
		if (!irisLoaded())
			return State.NO_IRIS;
		try {
			Object api = api();
			Object cfg = api.getClass().getMethod("getConfig").invoke(api);
			// Shaders disabled is reported before any pack check, so the screen can offer to
			// switch them on first.
			if (!(Boolean) cfg.getClass().getMethod("areShadersEnabled").invoke(cfg))
				return State.SHADERS_OFF;
			// a pack in use is only required while a level is loaded
			if (Minecraft.getInstance().level != null && !(Boolean) api.getClass().getMethod("isShaderPackInUse").invoke(api))
				return State.SHADERS_OFF;
		} catch (ReflectiveOperationException | RuntimeException | LinkageError whatever) {
			// Any reflective failure is treated as Iris being absent.
			return State.NO_IRIS;
		}
		// An empty pack name never contains PACK, so an unreadable name gives WRONG_PACK.
		return packName().toLowerCase(Locale.ROOT).contains(PACK) ? State.OK : State.WRONG_PACK;
	}

	/** The Iris main screen over the given parent - null if Iris refuses or is missing entirely. Reflective: keeps Iris strictly optional. */
	public static Screen irisScreen(Screen parent) {
		try {
			Object api = api();
			Object s = api.getClass().getMethod("openMainIrisScreenObj", Object.class).invoke(api, parent);
			return s instanceof Screen screen ? screen : null;
		} catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
			return null;
		}
	}

	/** Turns the shader system on and applies it at once. */
	public static void enableShaders() {
		try {
			// Calls api() twice; each call reflects anew.
			Object cfg = api().getClass().getMethod("getConfig").invoke(api());
			cfg.getClass().getMethod("setShadersEnabledAndApply", boolean.class).invoke(cfg, true);
		} catch (ReflectiveOperationException | RuntimeException | LinkageError ignored) {
		}
	}

	@SubscribeEvent
	public static void onScreenOpening(ScreenEvent.Opening event) {
		// Only title screens are replaced; the original is passed on as the parent.
		if (event.getNewScreen() instanceof TitleScreen title && state() != State.OK)
			event.setNewScreen(new ShaderRequiredScreen(title, false));
	}

	// in-world watchdog: opens the blocking screen when the check fails, unless it or an Iris screen is already open
	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null || mc.player == null)
			return;
		// every 40 ticks: state() reads the Iris config file
		if (++tick % 40 != 0)
			return;
		// Screens from the Iris package are left alone so the player can pick a pack without being
		// interrupted.
		if (mc.gui.screen() instanceof ShaderRequiredScreen || (mc.gui.screen() != null && mc.gui.screen().getClass().getName().startsWith("net.irisshaders")))
			return;
		if (state() != State.OK)
			mc.gui.setScreen(new ShaderRequiredScreen(null, true));
	}
}
