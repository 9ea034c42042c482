/*
 * Keeps a client-side colour grade for the current level and draws it over a frame as a
 * full-screen pass. Each client tick, tick resets state when the world or level changes, advances
 * the named layers set by hold, clear and pulse, and lets Levels add its own layers. It then
 * composes a look by blending the level's base look through each layer by that layer's weight.
 * draw blends the previous and current looks by the partial tick, and upload packs that look
 * together with glitch and camcorder state into an 8 by 1 parameter texture. draw then submits a
 * blit with the LOOK pipeline, which pipelines must have registered first.
 */
package net.mcreator.insidethebackrooms.client.photon;

import com.mojang.blaze3d.pipeline.ColorTargetState;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.AddressMode;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuSampler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.CamcorderView;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.render.TextureSetup;
import net.minecraft.client.renderer.BindGroupLayouts;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.state.gui.BlitRenderState;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.level.LightLayer;

import org.joml.Matrix3x2f;

/**
 * Client side level grading: a base look per level plus named layers, blended
 * each tick and applied to the frame as a full screen post pass.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class LevelGrade {
	/** One value for every knob the look shader reads. */
	public record Look(float gain, float gamma, float sat, float tintR, float tintG, float tintB, float mix,
			float grey, float cool, float mulR, float mulG, float mulB, float liftR, float liftG, float liftB,
			float vig, float grain) {
		/**
		 * Gains, gamma, saturation, tint and multipliers are 1; mix, grey, cool, lift, vignette
		 * and grain are 0, so isNeutral holds for it.
		 */
		public static final Look NEUTRAL = new Look(1, 1, 1, 1, 1, 1, 0, 0, 0, 1, 1, 1, 0, 0, 0, 0, 0);

		/**
		 * Each of these withers returns a new Look with one knob changed, so the table rows can
		 * chain them from N without altering N.
		 */
		public Look gain(float v) {
			return new Look(v, gamma, sat, tintR, tintG, tintB, mix, grey, cool, mulR, mulG, mulB, liftR, liftG, liftB, vig, grain);
		}

		public Look gamma(float v) {
			return new Look(gain, v, sat, tintR, tintG, tintB, mix, grey, cool, mulR, mulG, mulB, liftR, liftG, liftB, vig, grain);
		}

		public Look sat(float v) {
			return new Look(gain, gamma, v, tintR, tintG, tintB, mix, grey, cool, mulR, mulG, mulB, liftR, liftG, liftB, vig, grain);
		}

		/**
		 * Unpacks bits 16 to 23, 8 to 15 and 0 to 7 as red, green and blue in 0..1; for example,
		 * 0xff8000 gives 1, about 0.502 and 0.
		 */
		public Look tint(int rgb, float mix) {
			return new Look(gain, gamma, sat, (rgb >> 16 & 0xff) / 255f, (rgb >> 8 & 0xff) / 255f, (rgb & 0xff) / 255f, mix, grey, cool, mulR, mulG, mulB, liftR, liftG, liftB, vig, grain);
		}

		public Look grey(float amount, float cool) {
			return new Look(gain, gamma, sat, tintR, tintG, tintB, mix, amount, cool, mulR, mulG, mulB, liftR, liftG, liftB, vig, grain);
		}

		public Look mul(float r, float g, float b) {
			return new Look(gain, gamma, sat, tintR, tintG, tintB, mix, grey, cool, r, g, b, liftR, liftG, liftB, vig, grain);
		}

		public Look lift(float r, float g, float b) {
			return new Look(gain, gamma, sat, tintR, tintG, tintB, mix, grey, cool, mulR, mulG, mulB, r, g, b, vig, grain);
		}

		public Look lift(float v) {
			return lift(v, v, v);
		}

		/** Shadow colour as a lift, scaled to a quarter of the given amount. */
		public Look shadows(int rgb, float amount) {
			// For example, shadows(0xffffff, 1) lifts every channel by 0.25; it replaces any lift
			// set earlier.
			return lift((rgb >> 16 & 0xff) / 255f * amount * 0.25f, (rgb >> 8 & 0xff) / 255f * amount * 0.25f, (rgb & 0xff) / 255f * amount * 0.25f);
		}

		public Look vig(float v) {
			return new Look(gain, gamma, sat, tintR, tintG, tintB, mix, grey, cool, mulR, mulG, mulB, liftR, liftG, liftB, v, grain);
		}

		public Look grain(float v) {
			return new Look(gain, gamma, sat, tintR, tintG, tintB, mix, grey, cool, mulR, mulG, mulB, liftR, liftG, liftB, vig, v);
		}

		/**
		 * t outside 0..1 returns an endpoint instance unchanged, so there is no extrapolation;
		 * compose passes layer weights and draw passes the partial tick.
		 */
		public static Look lerp(Look a, Look b, float t) {
			if (t <= 0) return a;
			if (t >= 1) return b;
			return new Look(Mth.lerp(t, a.gain, b.gain), Mth.lerp(t, a.gamma, b.gamma), Mth.lerp(t, a.sat, b.sat), Mth.lerp(t, a.tintR, b.tintR), Mth.lerp(t, a.tintG, b.tintG), Mth.lerp(t, a.tintB, b.tintB), Mth.lerp(t, a.mix, b.mix),
					Mth.lerp(t, a.grey, b.grey), Mth.lerp(t, a.cool, b.cool), Mth.lerp(t, a.mulR, b.mulR), Mth.lerp(t, a.mulG, b.mulG), Mth.lerp(t, a.mulB, b.mulB), Mth.lerp(t, a.liftR, b.liftR), Mth.lerp(t, a.liftG, b.liftG), Mth.lerp(t, a.liftB, b.liftB),
					Mth.lerp(t, a.vig, b.vig), Mth.lerp(t, a.grain, b.grain));
		}

		/** True if nothing would visibly change. */
		public boolean isNeutral() {
			// Tint colour and cool are never compared, so looks that differ only there count as
			// neutral. Mix, grey, vignette and grain are tested one-sided, so negative values also
			// pass.
			return Math.abs(gain - 1) < 0.002f && Math.abs(gamma - 1) < 0.002f && Math.abs(sat - 1) < 0.002f && mix < 0.002f && grey < 0.002f && Math.abs(mulR - 1) < 0.002f && Math.abs(mulG - 1) < 0.002f && Math.abs(mulB - 1) < 0.002f && Math.abs(liftR) < 0.001f
					&& Math.abs(liftG) < 0.001f && Math.abs(liftB) < 0.001f && vig < 0.002f && grain < 0.002f;
		}
	}

	/** level key -> base look, tuned per level. */
	private static final Map<String, Look> TABLE = new HashMap<>();
	private static final Look N = Look.NEUTRAL;

	/**
	 * A later row for the same key overwrites the earlier one.
	 */
	private static void row(String level, Look look) {
		TABLE.put(level, look);
	}

	static {
		// Levels not listed here fall back to the neutral look.
		row("backrooms", N);
		row("dirty_backrooms", N.gain(0.95f).gamma(1.1f));
		row("garages", N.gamma(1.05f));
		row("the_hub", N.gamma(1.05f));
		row("pipe_dreams", N.gain(0.95f).gamma(1.08f));
		row("terror_hotel", N.gain(0.96f).gamma(1.06f));
		row("poolrooms", N);
		row("dark_poolrooms", N);
		row("level_fun", N.gamma(0.92f));
		row("office_rooms", N);
		row("horror_library", N.gamma(1.05f));
		row("the_cave", N.gamma(1.04f));
		row("run_for_your_life", N.gamma(1.05f));
		row("central_city_hospital", N.gamma(1.03f));
		row("sewers", N.gamma(1.03f));
		row("kitty", N);
		row("subway", N.gamma(1.03f));
		row("prison_complex", N.gain(0.97f).gamma(1.05f));
		row("infinite_staircase", N);
		row("nuclear_power_plant", N.gamma(1.02f));
		// Gain travels to the shader as gain/4, so 2.9 becomes 0.725 and the 3.8 arrival ramp
		// becomes 0.95; any gain above 4 is clamped.
		row("whiteout", N.gain(2.9f).gamma(0.85f));
		row("meg_outpost", N);
		row("the_void", N.gain(0.85f).gamma(1.15f));
		row("the_arcade", N.gamma(0.95f));
		row("ai_center", N.gamma(0.95f));
		row("the_end", N.gain(1.15f));
		row("a_lonely_picnic", N.gain(1.05f).gamma(0.97f));
		row("meg_reality_portal", N);
		row("tightrooms", N.gain(0.94f).gamma(1.08f));
		row("city_that_never_sleeps", N.gain(0.97f).gamma(1.04f));
		row("meg_base", N);
		row("meg_hub_base", N.gain(0.98f).gamma(1.02f));
		row("grassrooms", N.gain(1.05f).gamma(0.97f));
		row("the_field", N.gain(0.96f).gamma(1.04f));
		row("research_laboratory", N.gain(1.02f).gamma(0.98f));
		row("baywalk", N.gain(1.05f).gamma(0.96f));
		row("the_neighborhood", N.grain(0.03f));
		row("level_run", N.gamma(1.1f));
		row("devils_mall", N.gain(0.95f).gamma(1.1f));
		row("horror_factory", N.gamma(1.1f));
	}

	/**
	 * Keys missing from the table, including unknown levels, give the neutral look.
	 */
	public static Look base(String levelKey) {
		return TABLE.getOrDefault(levelKey, N);
	}

	/** Replaces a level's base look at runtime. */
	public static void set(String levelKey, Look look) {
		// Takes effect on the next compose and on later arrival ramps, because both read the table
		// through base.
		TABLE.put(levelKey, look);
	}

	/**
	 * w is the current blend weight, want is the target weight (0 or 1), speed is the largest
	 * change in weight per tick, and hold is the number of ticks w stays frozen.
	 */
	private static final class Layer {
		final String name;
		Look look;
		float w, want, speed;
		int hold;

		Layer(String name, Look look, float w, float want, float speed, int hold) {
			this.name = name;
			this.look = look;
			this.w = w;
			this.want = want;
			this.speed = speed;
			this.hold = hold;
		}

		/**
		 * Returns false once the layer has faded out, and tick's removeIf then drops it. For
		 * example, w 0, want 1 and speed 0.05 reach full weight after 20 ticks. A layer with want
		 * 1 is never removed.
		 */
		boolean tick() {
			if (hold > 0) {
				hold--;
				return true;
			}
			w += Mth.clamp(want - w, -speed, speed);
			return !(want <= 0 && w <= 0.001f);
		}
	}

	/**
	 * compose blends in list order, so a layer added later overrides an earlier one where both are
	 * at full weight.
	 */
	private static final List<Layer> LAYERS = new ArrayList<>();

	private static Layer layer(String name) {
		// Names stay unique because hold and pulse update an existing layer rather than adding a
		// second one.
		for (Layer l : LAYERS) if (l.name.equals(name)) return l;
		return null;
	}

	/** Turn a layer on and keep it on until it is cleared. */
	public static void hold(String name, Look look, int fadeTicks) {
		Layer l = layer(name);
		// A fadeTicks of zero or less counts as 1, so the weight changes fully in one tick.
		float speed = 1f / Math.max(1, fadeTicks);
		// A new layer starts at weight 0 and fades in. An existing one keeps its current w, so
		// calling hold again mid-fade carries on without a jump, and hold 0 cancels any pulse
		// hold.
		if (l == null) LAYERS.add(new Layer(name, look, 0, 1, speed, 0));
		else {
			l.look = look;
			l.want = 1;
			l.speed = speed;
			l.hold = 0;
		}
	}

	public static void clear(String name, int fadeTicks) {
		// Clearing an unknown name does nothing. The layer stays in the list until its weight
		// falls to about zero.
		Layer l = layer(name);
		if (l != null) {
			l.want = 0;
			l.speed = 1f / Math.max(1, fadeTicks);
			l.hold = 0;
		}
	}

	/** Full for holdTicks, then fades out over decayTicks. */
	public static void pulse(String name, Look look, int holdTicks, int decayTicks) {
		// For example, holdTicks 10 and decayTicks 20 keep the layer at full weight for 10 ticks,
		// then drop it by 0.05 per tick until it is removed about 20 ticks later.
		Layer l = layer(name);
		if (l == null) LAYERS.add(new Layer(name, look, 1, 0, 1f / Math.max(1, decayTicks), holdTicks));
		else {
			l.look = look;
			l.w = 1;
			l.want = 0;
			l.speed = 1f / Math.max(1, decayTicks);
			l.hold = holdTicks;
		}
	}

	/** Starts at the given look and fades back to the composed look over the given ticks. */
	public static void ramp(Look from, int ticks) {
		// The shared name means a new ramp replaces one still in progress instead of stacking on
		// it.
		pulse("ramp", from, 0, ticks);
	}

	/**
	 * vhs gates the camcorder term both in active and in pixel 5. debug is packed as debug/4, so
	 * 0..4 spans the byte and higher values clamp.
	 */
	public static boolean vhs = true;
	public static int debug;

	// ===== glitch state =====
	private static float glitch, glitchO, burst;
	private static float bandY = 0.8f;
	private static float roll;
	private static Random rnd = new Random();

	/** amount 0..1; must be set again every tick or it drops to zero. */
	public static void glitch(float amount, boolean isBurst) {
		// Setting glitchSet stops the next tick from zeroing glitch. A burst of 1 is the only
		// value that permits a roll, since tick requires more than 0.5.
		glitch = Mth.clamp(amount, 0, 1);
		burst = isBurst ? 1 : 0.2f;
		glitchSet = true;
	}

	private static float himX, himY, himR;

	/**
	 * The values are stored unclamped, and upload clamps them to 0..1. himR is zeroed on any tick
	 * where glitch was not called, so callers must call this together with glitch.
	 */
	public static void him(float x, float y, float r) {
		himX = x;
		himY = y;
		himR = r;
	}

	private static float unknownDark;

	public static void unknownDark(float d) {
		// compose multiplies gain by (1 - d), so 0.5 halves the brightness. The value persists
		// until a level change or leaving the world resets it.
		unknownDark = Mth.clamp(d, 0, 1);
	}

	private static boolean glitchSet;

	// ===== compose =====
	private static Look current = N, currentO = N;
	/**
	 * amount rises by 0.1 per tick after each reset and is used as the blit alpha, so the grade
	 * fades in over 10 ticks.
	 */
	private static float amount, amountO;
	/**
	 * Holds the last level object seen, compared by reference to detect a level change.
	 */
	private static Object in;
	private static int frameNo;

	/**
	 * For example, a base gain of 1 and one layer with gain 0.5 at weight 0.4 give 0.8.
	 * unknownDark is applied after the layers, so it darkens whatever they produced.
	 */
	private static Look compose(Minecraft mc) {
		BackroomsLevel here = mc.level == null ? null : BackroomsLevel.byDimension(mc.level.dimension());
		Look look = here == null ? N : base(here.key);
		for (Layer l : LAYERS) look = Look.lerp(look, l.look, l.w);
		if (unknownDark > 0.001f) look = look.gain(look.gain() * (1 - unknownDark));
		return look;
	}

	@SubscribeEvent
	public static void tick(ClientTickEvent.Post event) {
		Minecraft mc = Minecraft.getInstance();
		// The previous values are saved before any early return, so draw always blends the last
		// two ticks.
		currentO = current;
		amountO = amount;
		// With no world or player, every layer and value is reset, so the next level starts clean.
		if (mc.level == null || mc.player == null) {
			LAYERS.clear();
			unknownDark = 0;
			current = currentO = N;
			amountO = amount = 0;
			in = null;
			return;
		}
		// Layers are cleared before arrive runs, so an arrival ramp is not blended under leftover
		// layers from the last level.
		if (in != mc.level) {
			in = mc.level;
			LAYERS.clear();
			unknownDark = 0;
			amountO = amount = 0;
			Levels.arrive(mc);
		}
		// While paused, nothing advances; because currentO was just set to current, draw shows a
		// still look.
		if (mc.isPaused()) return;
		// Layers advance before Levels.tick, so a hold or clear it issues starts moving the weight
		// on the next tick.
		LAYERS.removeIf(l -> !l.tick());
		Levels.tick(mc);
		current = compose(mc);
		amount = Math.min(1, amount + 0.1f);
		// glitch and Him are cleared unless refreshed this tick
		if (!glitchSet) {
			glitch = 0;
			himR = 0;
		}
		glitchSet = false;
		glitchO = glitch;
		// The band moves 0.012 per tick plus 0.02 times glitch; at full glitch that is 0.032,
		// wrapping about every 31 ticks.
		bandY = (bandY + 0.012f + 0.02f * glitch) % 1f;
		// With burst set, a roll starts with chance 0.04 times glitch per tick, then decays by
		// 0.75 per tick, for example 0.2, 0.15, 0.1125.
		if (glitch > 0.3f && burst > 0.5f && rnd.nextFloat() < 0.04f * glitch) roll = rnd.nextFloat() * 0.25f;
		roll *= 0.75f;
		if (glitch <= 0.001f) roll = 0;
	}

	/** True while there is something to grade. */
	public static boolean active() {
		// Nothing is drawn until amount is above zero. After that, any of the camcorder view (with
		// vhs on), a glitch, or a non-neutral look at either tick is enough.
		return amount > 0 && (vhs && CamcorderView.through(1) > 0.001f || glitch > 0.001f || !current.isNeutral() || !currentO.isNeutral());
	}

	/** Per-level treatment on arrival and while staying. */
	static final class Levels {
		/** At level entry: some levels start from a brighter or darker look and ramp to their base. */
		static void arrive(Minecraft mc) {
			// Runs once per new level. Only the listed levels start from a shifted gain, which
			// pulse then decays back to the composed look.
			BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
			if (here == null) return;
			Look b = base(here.key);
			switch (here.key) {
				case "central_city_hospital" -> ramp(b.gain(1.4f), 60);
				case "horror_library" -> ramp(b.gain(0.3f), 60);
				case "infinite_staircase" -> ramp(b.gain(1.6f), 60);
				case "subway" -> ramp(b.gain(1.6f), 40);
				case "prison_complex" -> ramp(b.gain(1.5f), 40);
				case "nuclear_power_plant" -> ramp(b.gain(1.5f), 60);
				case "baywalk" -> ramp(b.gain(1.15f), 60);
				case "the_end" -> ramp(b.gain(1.3f), 60);
				// Starting from gain 0 fades in from black over 30 ticks.
				case "the_void" -> ramp(b.gain(0f), 30);
				case "whiteout" -> ramp(b.gain(3.8f), 90);
				case "the_hub" -> ramp(b.gain(0.55f), 12);
			}
		}

		/** While in it: levels whose look follows world state or local light. */
		static void tick(Minecraft mc) {
			// Issues hold or clear on every tick. Repeated holds keep the current weight, so the
			// fade does not restart.
			BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
			if (here == null) return;
			switch (here.key) {
				case "backrooms", "garages" -> {
					// lights out: the whole level darkens
					boolean out = InsidethebackroomsModVariables.WorldVariables.get(mc.level).lightsout;
					// tint(0, 0f) sets a black tint with zero mix, which in effect resets any tint
					// from the base look.
					if (out)
						hold("lightsout", base(here.key).gamma(here.key.equals("backrooms") ? 1.25f : 1.2f).tint(0, 0f), 50);
					else
						clear("lightsout", 30);
				}
				case "dirty_backrooms", "pipe_dreams", "the_cave" -> {
					// low block light at the player raises the gamma
					int light = mc.level.getBrightness(LightLayer.BLOCK, mc.player.blockPosition());
					// Player block light below 3 counts as dark, and the look fades in and out
					// over 30 ticks either way.
					if (light < 3)
						hold("dark", base(here.key).gamma(here.key.equals("dirty_backrooms") ? 1.2f : here.key.equals("the_cave") ? 1.15f : 1.18f), 30);
					else
						clear("dark", 30);
				}
				// Other levels add no ongoing layers.
				default -> {
				}
			}
		}
	}

	// ===== submit =====
	/** The look pipeline: the GUI textured blit with the level_look fragment shader. */
	public static final RenderPipeline LOOK = RenderPipeline
			.builder(RenderPipelines.GUI_TEXTURED_SNIPPET)
			.withLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "pipeline/level_look"))
			.withFragmentShader(Identifier.fromNamespaceAndPath("insidethebackrooms", "core/level_look"))
			.withBindGroupLayout(BindGroupLayouts.SAMPLER1)
			.withColorTargetState(ColorTargetState.DEFAULT)
			.build();

	@SubscribeEvent
	public static void pipelines(RegisterRenderPipelinesEvent event) {
		event.registerPipeline(LOOK);
	}

	/**
	 * params and nearest are created together on the first upload and reused after that.
	 */
	private static DynamicTexture params;
	private static GpuSampler nearest;
	private static final Identifier PARAMS = Identifier.fromNamespaceAndPath("insidethebackrooms", "photon/look_params");
	private static float partialTicks;

	/**
	 * Clamps each channel to 0..1 and rounds it to a byte, so every packed value has a step of
	 * 1/255; ARGB.color takes alpha first.
	 */
	private static int px(float r, float g, float b, float a) {
		return ARGB.color(
				Math.round(Mth.clamp(a, 0, 1) * 255), Math.round(Mth.clamp(r, 0, 1) * 255),
				Math.round(Mth.clamp(g, 0, 1) * 255), Math.round(Mth.clamp(b, 0, 1) * 255));
	}

	/** Packs the look and effect state into the eight pixels the shader reads. */
	private static void upload(Look k, float t) {
		if (params == null) {
			params = new DynamicTexture("insidethebackrooms look params", 8, 1, false);
			Minecraft.getInstance().getTextureManager().register(PARAMS, params);
			// Nearest filtering with clamping makes each texel read back exactly, without blending
			// into the pixel next to it.
			nearest = RenderSystem.getSamplerCache().getSampler(
					AddressMode.CLAMP_TO_EDGE, AddressMode.CLAMP_TO_EDGE,
					FilterMode.NEAREST, FilterMode.NEAREST, false);
		}
		// Ranges follow from the scaling: gain 0..4, gamma, multiply and saturation 0..2, cool
		// -1..1. Lift is stored as 0.5 plus twice the lift, so it covers -0.25..0.25; for example,
		// a lift of 0.1 is stored as 0.7.
		NativeImage img = params.getPixels();
		// 0 curve (gain/4, gamma/2, grey, mix)
		img.setPixel(0, 0, px(k.gain / 4f, k.gamma / 2f, k.grey, k.mix));
		// 1 grade (tint, cool remapped)
		img.setPixel(1, 0, px(k.tintR, k.tintG, k.tintB, (k.cool + 1f) / 2f));
		// 2 multiply and saturation
		img.setPixel(2, 0, px(k.mulR / 2f, k.mulG / 2f, k.mulB / 2f, k.sat / 2f));
		// 3 lift (0.5 means zero) and vignette
		img.setPixel(3, 0, px(k.liftR * 2 + 0.5f, k.liftG * 2 + 0.5f, k.liftB * 2 + 0.5f, k.vig));
		// 4 grain, noise seed, glitch, burst
		img.setPixel(4, 0, px(k.grain, rnd.nextFloat(), glitch, burst));
		// 5 camcorder view and fixed tape settings
		img.setPixel(5, 0, px(vhs ? CamcorderView.through(partialTicks) : 0f, 0.68f, 0.30f, 0.55f));
		// 6 band position, glitch strength, roll, burst
		img.setPixel(6, 0, px(bandY, Mth.clamp(glitch * 1.4f - 0.15f, 0f, 1f), roll, 0.4f + 0.6f * burst));
		// 7 debug mode and Him position and radius
		img.setPixel(7, 0, px(debug / 4f, Mth.clamp(himX, 0f, 1f), Mth.clamp(himY, 0f, 1f), Mth.clamp(himR, 0f, 1f)));
		// Sends the edited pixels to the GPU so this frame's blit reads them.
		params.upload();
	}

	/** Grades the given frame over the full w by h area. */
	public static void draw(GuiGraphicsExtractor g, AbstractTexture frame, int frameW, int frameH, int w, int h, float partial) {
		// partialTicks is stored even when nothing is drawn, and upload uses it for the camcorder
		// value.
		partialTicks = partial;
		// Skips the pass when nothing is graded, the frame has no texture view, or its width is
		// not positive.
		if (!active() || frame.getTextureView() == null || frameW <= 0) return;
		Look k = Look.lerp(currentO, current, partial);
		float a = Mth.lerp(partial, amountO, amount);
		// The frame counter wraps from 255 back to 0.
		frameNo = frameNo + 1 & 0xff;
		upload(k, frameNo / 255f);
		TextureSetup tex = TextureSetup.doubleTexture(
				frame.getTextureView(), frame.getSampler(), params.getTextureView(), nearest);
		// The whole w by h area is covered, with the frame and the parameter texture bound
		// together. The alpha comes from amount, so the grade fades in after each reset.
		g.submitGuiElementRenderState(new BlitRenderState(LOOK, tex,
				new Matrix3x2f(g.pose()), 0, 0, w, h, 0f, 1f, 1f, 0f, ARGB.white(a), g.peekScissorStack()));
	}
}
