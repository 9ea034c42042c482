package net.mcreator.insidethebackrooms.client.photon;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.BlockEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.EntityEffectExecutor;
import net.mcreator.insidethebackrooms.client.lite.FX;
import net.mcreator.insidethebackrooms.client.lite.FXRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

import org.joml.Vector3f;

/**
 * The one seam to the effect library: builds and caches effects and starts them at blocks,
 * entities or points. Every method returns null when there is no effect or no level.
 */
public final class PhotonFx {
	/**
	 * A failed build yields null, and computeIfAbsent stores no mapping for null.
	 */
	private static final Map<String, FX> CACHE = new HashMap<>();

	public static boolean present() {
		return true;
	}

	/**
	 * The effect for {@code name}, built once. In level 0 it is built with
	 * {@link Fx#legacyCircle} set and cached under its own {@code #level0} key.
	 */
	public static FX fx(String name, Supplier<FX> builder) {
		boolean level0 = inLevel0();
		// Level 0 gets its own key, so the same name built inside and outside level 0 never shares
		// one FX.
		return CACHE.computeIfAbsent(level0 ? name + "#level0" : name, n -> {
			// This static flag is read during builder.get(). The finally block restores it even
			// when the build throws, so later builds are not affected.
			Fx.legacyCircle = level0;
			try {
				return builder.get();
			} catch (Throwable t) { // one broken effect must not stop the others
				InsidethebackroomsMod.LOGGER.error("[photon] building {} failed", n, t);
				return null; // nothing is cached; re-tried next call
			} finally {
				Fx.legacyCircle = false;
			}
		});
	}

	/** Whether the client is in level 0. */
	private static boolean inLevel0() {
		Minecraft mc = Minecraft.getInstance();
		return mc.level != null && BackroomsLevel.byDimension(mc.level.dimension()) == BackroomsLevel.BACKROOMS;
	}

	/** Rebuild on next use. */
	public static void clear() {
		CACHE.clear();
	}

	/** Anchor the effect at a block. */
	public static BlockEffectExecutor atBlock(FX fx, BlockPos pos, boolean checkState, boolean allowMulti) {
		Minecraft mc = Minecraft.getInstance();
		if (fx == null || mc.level == null)
			return null;
		BlockEffectExecutor e = new BlockEffectExecutor(fx, mc.level, pos);
		e.setCheckState(checkState);
		e.setAllowMulti(allowMulti);
		// Forced death is tied to checkState here; only effects that track the block state are
		// also forced to die with it.
		e.setForcedDeath(checkState);
		e.start();
		return e;
	}

	/** Anchor the effect at a block with an offset. */
	public static BlockEffectExecutor atBlock(FX fx, BlockPos pos, double ox, double oy, double oz, boolean checkState) {
		Minecraft mc = Minecraft.getInstance();
		if (fx == null || mc.level == null)
			return null;
		BlockEffectExecutor e = new BlockEffectExecutor(fx, mc.level, pos);
		e.setCheckState(checkState);
		// The offset has to be in place before start(), which is why it is set here and not
		// afterwards.
		e.setOffset(new Vector3f((float) ox, (float) oy, (float) oz)); // set before start()
		e.start();
		return e;
	}

	/** Ride the effect on an entity, optionally turning with its look direction. */
	public static EntityEffectExecutor onEntity(
			FX fx, Entity entity, double ox, double oy, double oz, boolean look, boolean allowMulti) {
		Minecraft mc = Minecraft.getInstance();
		if (fx == null || mc.level == null || entity == null)
			return null;
		EntityEffectExecutor e = new EntityEffectExecutor(
				fx, mc.level, entity, look ? EntityEffectExecutor.AutoRotate.LOOK : EntityEffectExecutor.AutoRotate.NONE);
		e.setOffset(new Vector3f((float) ox, (float) oy, (float) oz));
		e.setAllowMulti(allowMulti);
		e.start();
		return e;
	}

	/** Start the effect at a point in the world. */
	public static CameraExecutor atPoint(FX fx, double x, double y, double z) {
		Minecraft mc = Minecraft.getInstance();
		if (fx == null || mc.level == null)
			return null;
		// For a point effect the offset holds absolute world coordinates, not a shift from an
		// anchor.
		CameraExecutor e = new CameraExecutor(fx, mc.level, false);
		e.setOffset(new Vector3f((float) x, (float) y, (float) z));
		e.start();
		return e;
	}

	/** Wind down (false) or destroy at once (true). No-op on null. */
	public static void stop(FXRuntime runtime, boolean atOnce) {
		if (runtime == null)
			return;
		if (atOnce) {
			runtime.destroy(true);
		} else {
			Fx.windDown(runtime);
		}
	}

}
