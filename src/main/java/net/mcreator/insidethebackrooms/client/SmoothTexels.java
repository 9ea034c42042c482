package net.mcreator.insidethebackrooms.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuSampler;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.ItbClientConfig;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

/** Smooth textures: the atlas gets a linear sampler in place of the shader mod's one while a themed realm runs - but NOT in the Backrooms level, whose look is the pixel fidelity. Switched by the client config. */
public final class SmoothTexels {
	private static final String ADDON = "insane_liminality"; // the one foreign-namespace world that counts as themed
	// one linear sampler per anisotropy value - built lazily, kept for the client's life
	private static final GpuSampler[] SMOOTH = new GpuSampler[17];

	/** Test override: null = per config and realm, TRUE/FALSE force it on or off in every level. */
	public static Boolean test;
	private static ResourceKey<Level> seen; // the last dimension probed
	private static boolean here;
	private static boolean broken;

	private SmoothTexels() {}

	/** Is the current realm's atlas meant to render smooth? Active while: the config flag is on, we are in a level, and the level is a themed one. */
	public static boolean on() {
		if (broken)
			return false;
		ClientLevel level = Minecraft.getInstance().level;
		if (level == null)
			return false;
		if (test != null)
			return test;
		if (!ItbClientConfig.smoothTextures())
			return false;
		ResourceKey<Level> dim = level.dimension();
		// Reference comparison; it holds because dimension keys are interned.
		if (dim != seen) { // a dimension switch re-probes, other calls only compare
			seen = dim;
			String ns = dim.identifier().getNamespace();
			// The Backrooms level itself stays pixelated; every other realm in this mod's
			// namespace counts as themed.
			here = ADDON.equals(ns) || "insidethebackrooms".equals(ns) && BackroomsLevel.byDimension(dim) != BackroomsLevel.BACKROOMS;
		}
		return here;
	}

	/** A linear twin of the shader mod's atlas sampler: same address modes, anisotropy and max LOD. Null (= nothing changes) while off, broken, or for an anisotropy outside 1..16. */
	public static GpuSampler smooth(GpuSampler iris) {
		if (iris == null || !on())
			return null;
		int a = iris.getMaxAnisotropy();
		// Index 0 and values of 17 or more have no slot, so they fall back to the shader mod's
		// sampler.
		if (a < 1 || a >= SMOOTH.length)
			return null;
		try {
			if (SMOOTH[a] == null)
				SMOOTH[a] = RenderSystem.getDevice().createSampler(iris.getAddressModeU(), iris.getAddressModeV(), FilterMode.LINEAR, FilterMode.LINEAR, a, iris.getMaxLod());
			return SMOOTH[a];
		} catch (Throwable t) {
			// One failure disables smoothing for the rest of the session, so creation is not
			// retried every frame.
			broken = true;
			InsidethebackroomsMod.LOGGER.warn("smooth textures: the linear atlas sampler could not be made ({}) - the textures stay as the shader mod draws them", t.toString());
			return null;
		}
	}
}
