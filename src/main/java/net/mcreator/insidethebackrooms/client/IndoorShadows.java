package net.mcreator.insidethebackrooms.client;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Set;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.ItbClientConfig;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.minecraft.client.Minecraft;

/**
 * Switches the terrain/entity/block-entity flags of Iris' shadow renderer by reflection, every 10 ticks,
 * while in one of this mod's dimensions with an "iterationT" shader pack in use.
 * Shadows are drawn in sky-lit dimensions (except the moon-only ones) or when the client config asks for indoor sun shadows;
 * {@link #test} overrides both. Any reflection failure disables the feature for the session.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class IndoorShadows {
	/**
	 * Field names are looked up on Iris' shadow renderer class.
	 */
	private static final String[] PARTS = {"shouldRenderTerrain", "shouldRenderEntities", "shouldRenderBlockEntities"};
	private static Field pipelineShadows;
	private static Field[] parts;
	/**
	 * broken stays set for the rest of the session; iterationT is refreshed only when the pipeline
	 * instance changes.
	 */
	private static boolean broken, iterationT;
	/**
	 * Weak, so an old pipeline can still be collected.
	 */
	private static WeakReference<Object> lastPipeline = new WeakReference<>(null);
	private static Class<?> pipelineClass;
	private static int tick;

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		// tick advances only when not broken; checks run once every 10 ticks.
		if (broken || tick++ % 10 != 0)
			return;
		Minecraft mc = Minecraft.getInstance();
		// Only this mod's dimensions, and only while a pack is in use.
		if (mc.level == null || !"insidethebackrooms".equals(mc.level.dimension().identifier().getNamespace()) || !ShaderCheck.packInUse())
			return;
		try {
			Object shadows = shadowRenderer();
			if (shadows == null || !iterationT)
				return;
			BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
			// the test override outranks everything
			boolean draw = test != null
					? test
					: mc.level.dimensionType().hasSkyLight() && (here == null || !MOON_ONLY.contains(here.key))
					|| ItbClientConfig.indoorSunShadows();
			// Only written when different, to avoid needless reflective writes.
			for (Field f : parts)
				if (f.getBoolean(shadows) != draw)
					f.setBoolean(shadows, draw);
		} catch (Throwable t) {
			// Catches Throwable so a missing class or linkage error also ends the feature.
			broken = true; // stop trying after the first failure
			InsidethebackroomsMod.LOGGER.warn("indoor sun shadows: Iris' shadow renderer could not be switched ({}) - the sun shadow pass stays as the pack has it", t.toString());
		}
	}

	private static Object shadowRenderer() throws ReflectiveOperationException {
		// Iris is reached by name, so the client still loads without it.
		Object manager = Class.forName("net.irisshaders.iris.Iris").getMethod("getPipelineManager").invoke(null);
		Object pipeline = manager.getClass().getMethod("getPipelineNullable").invoke(manager);
		if (pipeline == null)
			return null; // no shader pipeline active
		if (pipeline != lastPipeline.get()) { // new pipeline: re-check the pack name
			lastPipeline = new WeakReference<>(pipeline);
			iterationT = ShaderCheck.packName().toLowerCase(Locale.ROOT).contains("iterationt");
		}
		// the shadow renderer field is looked up by name along the class chain, again whenever the pipeline class changes
		if (pipelineShadows == null || pipelineClass != pipeline.getClass()) {
			pipelineClass = pipeline.getClass();
			pipelineShadows = null;
			// Stops at the first class in the chain that declares the field.
			for (Class<?> c = pipeline.getClass(); c != null && pipelineShadows == null; c = c.getSuperclass())
				for (Field f : c.getDeclaredFields())
					if (f.getName().equals("shadowRenderer")) {
						f.setAccessible(true);
						pipelineShadows = f;
					}
			if (pipelineShadows == null)
				return null; // no such field: the shadow pass stays as the pack has it
		}
		Object shadows = pipelineShadows.get(pipeline);
		// parts is cached from the first renderer seen and not refreshed when its class changes.
		if (shadows != null && parts == null) {
			parts = new Field[PARTS.length];
			for (int i = 0; i < PARTS.length; i++) {
				// getDeclaredField does not search superclasses, so these fields must be on the
				// renderer's own class.
				parts[i] = shadows.getClass().getDeclaredField(PARTS[i]); // declared on the renderer's own class
				parts[i].setAccessible(true);
			}
		}
		return shadows;
	}

	// level keys that get no sun shadows even though they have sky light
	private static final Set<String> MOON_ONLY = Set.of("city_that_never_sleeps");

	// test override: null = automatic, otherwise forces the shadow passes on or off
	public static Boolean test;
}
