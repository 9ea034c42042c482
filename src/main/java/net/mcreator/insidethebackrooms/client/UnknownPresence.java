/*
 * Tracks Unknown entities near the player on each client tick and turns them into one smoothed
 * presence value between 0 and 1. That value reddens and flickers lamp textures in the block
 * atlas, sets brightness factors that lamp blocks and dynamic lights read back, and drives a
 * looping tone, glitch sounds, short blackouts and values passed to LevelGrade. tick eases the
 * values, rescans for lamp textures every 20 ticks and rewrites them. The GUI draw handler asks
 * for a copy of the level image, afterLevelRender makes that copy, and a later draw blits it. All
 * state is static: entering a new level object resets it, and a resource reload drops every
 * tracked texture.
 */
package net.mcreator.insidethebackrooms.client;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.GpuFormat;
import com.mojang.blaze3d.pipeline.ColorTargetState;
import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.GpuDevice;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.AddressMode;
import com.mojang.blaze3d.textures.FilterMode;
import com.mojang.blaze3d.textures.GpuTexture;
import com.mojang.blaze3d.textures.GpuTextureView;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.client.lite.DynamicLight;
import net.mcreator.insidethebackrooms.client.lite.LightProvider;
import net.mcreator.insidethebackrooms.client.photon.LevelGrade;
import net.mcreator.insidethebackrooms.entity.itb.UnknownEntity;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.AddClientReloadListenersEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterRenderPipelinesEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.SpriteContents;
import net.minecraft.client.renderer.texture.TextureAtlas;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.joml.Vector3fc;

/**
 * Client side of the Unknown's presence. While one is near, lamp textures flicker and redden, artificial lights dim,
 * a tone plays and {@link LevelGrade} is fed glitch and darkness. Level 0 is left alone.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class UnknownPresence {
    /**
     * Resource read by load: an optional "masked" array of texture paths and a "blocks" object
     * that maps block ids to arrays of texture paths, with the textures resolved in this mod's
     * namespace.
     */
    private static final Identifier LIGHTS = Identifier.fromNamespaceAndPath("insidethebackrooms", "itb_lights.json");
    /**
     * WHITE, HOLE and FRAME only name textures that make registers on the first draw that needs
     * them.
     */
    private static final Identifier WHITE = Identifier.fromNamespaceAndPath("insidethebackrooms", "unknown/white");
    private static final Identifier HOLE = Identifier.fromNamespaceAndPath("insidethebackrooms", "unknown/hole");
    private static final Identifier FRAME = Identifier.fromNamespaceAndPath("insidethebackrooms", "unknown/frame");
    /**
     * Shared source for the lamp flicker rolls, red dropouts and random blackouts.
     */
    private static final Random RND = new Random();

    /**
     * Eased toward the wanted level once per tick; each O field keeps the previous tick's value so
     * draw and presence(partial) can interpolate between ticks.
     */
    private static float presence;
    private static float presenceO;
    /**
     * Average brightness applied to the tracked lamp textures, or the ROOM flicker when none are
     * tracked; 1 is full brightness.
     */
    private static float light = 1F;
    private static float lightO = 1F;
    /**
     * Set from presence as smooth((presence - 0.18) / 0.4), so it is 0 up to 0.18 and 1 from 0.58;
     * presence 0.38 gives 0.5.
     */
    private static float red;
    private static float redO;

    /** Presence level held by {@link #force}, for forcedTicks ticks. */
    private static float forced;
    /**
     * Counted down in tick and cleared at once in level 0.
     */
    private static int forcedTicks;

    /** Ticks left of a blackout, with every lamp nearly off. */
    private static int blackout;
    /**
     * Ticks until the next scan; setting it to 0 makes the next felt tick scan straight away.
     */
    private static int scanIn;

    /** lamp redness that does not depend on presence */
    private static float mood, moodO;
    /** strength of the cool screen grade */
    private static float cool, coolO;
    /**
     * Level object the state was last reset for, compared by identity, so any new client level
     * clears presence, timers and the tone.
     */
    private static Object gradedIn;

    private static final float GRADE_GAIN = 1.25F;
    private static final float GRADE_GAMMA = 0.85F;
    private static final float GRADE_TINT = 0.6F;
    private static final Identifier GRADE_FRAME = Identifier.fromNamespaceAndPath("insidethebackrooms", "unknown/grade_frame");

    /**
     * GUI textured pipeline with this mod's fragment shader; pipelines registers it and draw uses
     * it for the cool tint blit.
     */
    public static final RenderPipeline GRADE = RenderPipeline.builder(RenderPipelines.GUI_TEXTURED_SNIPPET)
            .withLocation(Identifier.fromNamespaceAndPath("insidethebackrooms", "pipeline/level_grade"))
            .withFragmentShader(Identifier.fromNamespaceAndPath("insidethebackrooms", "core/level_grade"))
            .withColorTargetState(ColorTargetState.DEFAULT)
            .build();

    /**
     * Holds the level image that LevelGrade and the cool tint read; draw sets captureGrade and
     * afterLevelRender fills this frame and clears the flag.
     */
    private static Frame gradeFrame;
    private static boolean captureGrade;

    private static boolean captureFrame;

    /**
     * Asks the next afterLevelRender to copy into frame as well; the result is true when frame
     * already holds a capture or the main target has a color texture to copy.
     */
    private static boolean captureFrame(RenderTarget main) {
        captureFrame = true;
        return frame != null && frame.width > 0 || main.getColorTexture() != null;
    }

    /**
     * Copies the rendered level into the frames requested during the last GUI pass.
     */
    public static void afterLevelRender() {
        Minecraft mc = Minecraft.getInstance();
        // Both frames come from make, so nothing is copied until the first draw has created them.
        if (gradeFrame == null || frame == null)
            return;
        RenderTarget main = mc.gameRenderer.mainRenderTarget();
        if (captureGrade)
            gradeFrame.capture(main);
        if (captureFrame)
            frame.capture(main);
        // Both flags are cleared, so each copy has to be asked for again by the next GUI pass.
        captureFrame = captureGrade = false;
    }

    /**
     * Random flicker of one light: holds a level for a few ticks, then rolls a new one. More wildness means more and
     * deeper dips.
     */
    private static final class Flicker {
        private float level = 1F;
        private int hold;

        /**
         * A rolled level lasts hold+1 calls. At wild 0.5 a deep dip (0.04 to 0.26) has a 0.21
         * chance, a middle level 0.27 and a near-full level 0.52, held 1 to 5 calls. Below wild
         * 0.455 the level is blended toward 1: at wild 0.2 a level of 0.1 comes out as about 0.60.
         */
        float next(float wild) {
            if (hold-- <= 0) {
                float u = RND.nextFloat();
                if (u < 0.08F + 0.26F * wild) {
                    level = 0.04F + RND.nextFloat() * 0.22F;
                    hold = RND.nextInt(2 + (int) (3 * wild));
                } else if (u < 0.28F + 0.4F * wild) {
                    level = 0.42F + RND.nextFloat() * 0.36F;
                    hold = RND.nextInt(3);
                } else {
                    level = 0.86F + RND.nextFloat() * 0.14F;
                    hold = 1 + RND.nextInt(1 + (int) (9 * (1 - wild)));
                }
            }
            // at low wildness the flicker is blended toward full brightness
            return Mth.lerp(Math.min(1F, wild * 2.2F), 1F, level);
        }
    }

    /**
     * Used for the overall light when no lamp texture is tracked.
     */
    private static final Flicker ROOM = new Flicker();

    /** block -> the textures of its lit parts */
    private static Map<Block, Identifier[]> lampBlocks;
    /**
     * One Tint per lamp texture near the player, keyed by texture id; filled by scan and emptied
     * by leave or a reload.
     */
    private static final Map<Identifier, Tint> TINTS = new HashMap<>();

    private static Frame frame;
    private static boolean made;

    private static int frozen;
    /** cooldown between flicker sounds */
    private static int tickSound;
    /** the looping presence tone */
    private static Tone tone;

    /** positions of the Unknown entities near the player */
    private static final List<Vec3> AT = new ArrayList<>();
    /**
     * Counts down in tick; while it is above zero, glitchNow forces full glitch centred on
     * burstAt, which may be null.
     */
    private static int burstTicks;
    private static net.minecraft.world.phys.Vec3 burstAt;
    /**
     * Recomputed each tick; while it is true, presence, redness, forced levels and figure
     * positions are all kept at zero.
     */
    private static boolean inLevel0;

    /**
     * When set, level 0 is treated like any other level, so the presence shows there as well.
     */
    public static volatile boolean trailerLevel0;

    /**
     * Set by lookAt and used up one tick at a time in tick.
     */
    private static int lookId = -1;
    private static int lookTicks;

    /**
     * Textures whose Tint recolors only bright pixels; replaced each time load runs.
     */
    private static Set<Identifier> masked = new HashSet<>();
    private static final int RED = 0xFF0E0A;
    /** upper bound on presence, held for limitTicks ticks */
    private static float limit;
    /**
     * Counted down in tick; while it is above zero, want is capped at limit after the forced level
     * has been applied, so a cap wins over a force.
     */
    private static int limitTicks;

    /**
     * Looping tone whose volume follows presence; stops once presence is gone.
     */
    private static final class Tone extends AbstractTickableSoundInstance {
        /**
         * Relative, with no attenuation, so the tone sounds the same wherever the player stands;
         * it starts at the 0.02 floor.
         */
        Tone() {
            super(ItbSounds.get("unknown.presence"), SoundSource.AMBIENT, SoundInstance.createUnseededRandom());
            looping = true;
            delay = 0;
            relative = true;
            attenuation = Attenuation.NONE;
            volume = 0.02F;
        }

        @Override
        public void tick() {
            // Volume rises with the square of presence: 0.5 gives about 0.26 and 1 gives 0.97.
            // Once the tone stops, tick creates a new one when presence comes back.
            volume = Mth.clamp(presence * presence * 0.95F + 0.02F, 0.02F, 1F);
            if (presence <= 0.004F)
                stop();
        }

        @Override
        public boolean canStartSilent() {
            return true;
        }
    }

    private UnknownPresence() {
    }

    /**
     * Client-side. Raise presence to at least the given level.
     *
     * @param ticks number of ticks to hold the level for
     **/
    public static void force(float level, int ticks) {
        // Level is clamped to 0..1 and negative ticks become 0; tick uses this as a floor under
        // want.
        forced = Mth.clamp(level, 0F, 1F);
        forcedTicks = Math.max(0, ticks);
    }

    /** Caps presence rather than setting it - the automatic value keeps moving below the cap. */
    public static void limit(float level, int ticks) {
        // Same clamping as force; the cap is applied to want, so presence eases down toward it
        // rather than jumping.
        limit = Mth.clamp(level, 0F, 1F);
        limitTicks = Math.max(0, ticks);
    }

    /**
     * An Unknown vanished: a short burst at its position, a brief blackout and a glitch sound.
     */
    public static void gone(int entityId) {
        // Without a level nothing happens. If the entity is no longer loaded, burstAt is null and
        // the burst has no screen position; otherwise it sits 1.2 above the feet.
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null)
            return;
        Entity e = mc.level.getEntity(entityId);
        burstAt = e != null ? e.position().add(0, 1.2, 0) : null;
        // Taking the max keeps a longer running burst or blackout from being shortened.
        burstTicks = Math.max(burstTicks, 6);
        blackout = Math.max(blackout, 2);
        ClientState.play("unknown.glitch", 0.5F);
    }

    public static void burst(int ticks) {
        burstTicks = Math.max(burstTicks, ticks);
        // Clears the position, so this burst is not centred anywhere.
        burstAt = null;
    }

    /** Whether lights currently need adjusting. */
    public static boolean touching() {
        // 0.004 is the threshold used throughout this class for presence counting as felt.
        return !inLevel0 && (presence > 0.004F || !AT.isEmpty() || burstTicks > 0);
    }

    /** Positions of the Unknown entities near the player. */
    public static List<Vec3> figures() {
        // Read-only view of the live list, so its contents change at each tick.
        return Collections.unmodifiableList(AT);
    }

    /**
     * How close a block is to the nearest Unknown's head: 1 within about 4 blocks, 0 beyond about 13.
     */
    private static float nearHim(BlockPos pos) {
        // Measures from the block centre to a point 1.2 above each figure's feet and keeps the
        // largest value: d of 4 or less gives 1, 13 or more gives 0, and 8.5 gives 0.5. No figures
        // gives 0.
        float near = 0;
        for (Vec3 at : AT) {
            double d = Math.sqrt(pos.distToCenterSqr(at.x, at.y + 1.2, at.z));
            near = Math.max(near, smooth((float) (1 - (d - 4) / 9)));
        }
        return near;
    }

    /**
     * Per-block flicker near an Unknown, rerolled every two game ticks; the closer, the deeper the dips.
     */
    private static float unrest(BlockPos pos, float near) {
        // Seeded from game time / 2 and the block position, so a block keeps the same roll for two
        // ticks and across every call in between, while blocks differ from one another. At near
        // 0.5 a roll of 0.2 falls in the lowest band (below 0.25), so own is 0.49 and the result
        // is 0.745.
        Minecraft mc = Minecraft.getInstance();
        long tick = mc.level == null ? 0 : mc.level.getGameTime() / 2;
        float u = new Random(tick * 7919L + pos.asLong() * 31L).nextFloat();
        float own = u < 0.1F + 0.3F * near ? 0.45F + 0.2F * u
                : u < 0.3F + 0.4F * near ? 0.6F + 0.3F * u
                : 0.92F + 0.08F * u;
        return Mth.lerp(near, 1F, own);
    }

    /**
     * Redness of a light at this position, raised near an Unknown; none in level 0.
     */
    public static float lampRed(BlockPos pos) {
        if (inLevel0)
            return 0;
        // For example red 0.1, mood 0 and near 0.8 give min(0.8, 0.35) = 0.35, and then max(0.1,
        // 0.35) = 0.35.
        float near = nearHim(pos);
        // nearness reddens, but never more than 0.25 above the global redness
        return near > 0.001F ? Math.max(red, Math.min(near, Math.max(red, mood) + 0.25F)) : red;
    }

    /**
     * Brightness factor of a lamp block: its texture's current flicker level, lowered further near an Unknown.
     */
    public static float lampK(BlockState state, BlockPos pos) {
        // A blackout overrides everything else, including nearness.
        if (blackout > 0)
            return 0.02F;
        float k = 1;
        // Only while presence is felt does the block take the current brightness of its first
        // listed texture. It falls back to the global light when the block is not listed or that
        // texture is not tracked.
        if (presence > 0.004F) {
            Identifier[] tex = lampBlocks == null ? null : lampBlocks.get(state.getBlock());
            Tint t = tex != null && tex.length != 0 ? TINTS.get(tex[0]) : null;
            k = t != null ? t.shown : light;
        }
        float near = nearHim(pos);
        // Nearness can only lower k, because the smaller value is kept.
        if (near > 0.01F)
            k = Math.min(k, unrest(pos, near));
        return k;
    }

    /**
     * Brightness factor of an artificial dynamic light at this position.
     */
    public static float artificialK(BlockPos pos) {
        if (blackout > 0)
            return 0.02F;
        // Never below 0.35 while presence is felt; light 0.4 gives 0.61.
        float k = presence > 0.004F ? 0.35F + 0.65F * light : 1;
        float near = nearHim(pos);
        if (near > 0.01F)
            k = Math.min(k, unrest(pos, near));
        return k;
    }

    // lights submitted by the wrapped provider, adjusted once it is done
    private static final List<DynamicLight> WRAP = new ArrayList<>();

    /** Wraps a light provider so its lights are reddened and dimmed by the presence. */
    public static LightProvider artificial(LightProvider provider) {
        return (sink, partial) -> {
            // Lights pass through untouched while nothing is felt.
            if (!touching()) {
                provider.submitLights(sink, partial);
                return;
            }
            WRAP.clear();
            // The sink is wrapped to record each light handed out, so the adjustment can wait
            // until submitLights returns and the provider's own values are in place.
            provider.submitLights(() -> {
                DynamicLight l = sink.next();
                WRAP.add(l);
                return l;
            }, partial);
            for (DynamicLight l : WRAP) {
                BlockPos at = BlockPos.containing(l.position.x, l.position.y, l.position.z);
                float r = lampRed(at);
                if (r > 0.001F) {
                    // The brightest channel m becomes the red target, with green pulled toward
                    // 5.5% of m and blue toward 4%. Color (1, 0.8, 0.6) at r 0.5 becomes (1,
                    // 0.4275, 0.32).
                    float m = Math.max(l.color.x, Math.max(l.color.y, l.color.z));
                    l.color.set(Mth.lerp(r, l.color.x, m), Mth.lerp(r, l.color.y, m * 0.055F), Mth.lerp(r, l.color.z, m * 0.04F));
                }
                // Intensity is multiplied, so the provider's own value is scaled rather than
                // replaced.
                l.intensity *= artificialK(at);
            }
            WRAP.clear();
        };
    }

    /** Turns the player's view toward an entity for the given number of ticks. */
    public static void lookAt(int entityId, int ticks) {
        // tick turns the view 12% of the remaining angle per tick, toward a point 1.75 above the
        // entity, for this many ticks.
        lookId = entityId;
        lookTicks = ticks;
    }

    /** Blends an RGB color toward red by r. */
    public static int redden(int rgb, float r) {
        // Pulls toward (255, 14, 10) and returns only the low 24 bits. 0x808080 at r 0.5 gives
        // 0xC04745.
        if (r <= 0.001F)
            return rgb;
        int cr = rgb >> 16 & 0xff, cg = rgb >> 8 & 0xff, cb = rgb & 0xff;
        return Math.round(Mth.lerp(r, cr, 255F)) << 16
                | Math.round(Mth.lerp(r, cg, 14F)) << 8
                | Math.round(Mth.lerp(r, cb, 10F));
    }

    public static float flashRed(Vec3 at) {
        // Uses the block that contains the point.
        return lampRed(BlockPos.containing(at));
    }

    public static float flashK() {
        // 0.05 during a blackout; while presence is felt, 0.25 + 0.75 * light; otherwise 1.
        return blackout > 0 ? 0.05F : presence > 0.004F ? 0.25F + 0.75F * light : 1;
    }

    public static float presence(float partial) {
        return Mth.lerp(partial, presenceO, presence);
    }

    /**
     * Clamped smoothstep: 0.25 maps to 0.15625, 0.5 to 0.5.
     */
    private static float smooth(float t) {
        t = Mth.clamp(t, 0F, 1F);
        return t * t * (3 - 2 * t);
    }

    /** Live recoloring of one lamp texture in the block atlas. */
    private static final class Tint {
        /**
         * Compared by identity in scan and leave to tell whether the atlas still uses this sprite.
         */
        final TextureAtlasSprite sprite;
        final Flicker flicker = new Flicker();
        private final int[][] box; // per mip: x0,y0,x1,y1 or null
        /**
         * Original ARGB pixels inside each mip's box, row by row at the box width; every apply
         * starts again from these.
         */
        private final int[][] orig;
        // per pixel weight of how much it glows; null when the whole texture is lit
        private final float[][] glow;
        /**
         * Staging image the size of each box, rewritten and uploaded on every change.
         */
        private final NativeImage[] work;
        private final int width;
        private final int height;
        /**
         * Last quantized redness and brightness written; -1 makes the next apply always write.
         */
        private int key = -1;

        /**
         * Brightness last applied; lampK reads it for blocks that use this texture.
         */
        float shown = 1;

        Tint(TextureAtlasSprite sprite, boolean masked) {
            this.sprite = sprite;
            SpriteContents c = sprite.contents();
            width = c.width();
            height = c.height();
            NativeImage[] mips = c.byMipLevel;
            int n = 0;
            // Counts mip levels that have an image and are at least one pixel in both dimensions.
            while (n < mips.length && width >> n > 0 && height >> n > 0)
                n++;
            box = new int[n][];
            orig = new int[n][];
            // masked textures only change their bright pixels
            glow = masked ? new float[n][] : null;
            work = new NativeImage[n];
            for (int i = 0; i < n; i++) {
                int w = width >> i;
                int h = height >> i;
                int x0 = 0, y0 = 0, x1 = w, y1 = h;
                if (masked) {
                    // Bounds start inverted, so any glowing pixel shrinks them onto itself; for
                    // unmasked textures the box is the whole mip.
                    x0 = w;
                    y0 = h;
                    x1 = 0;
                    y1 = 0;
                    for (int y = 0; y < h; y++)
                        for (int x = 0; x < w; x++)
                            if (glowOf(mips[i].getPixel(x, y)) > 0.01F) {
                                x0 = Math.min(x0, x);
                                y0 = Math.min(y0, y);
                                x1 = Math.max(x1, x + 1);
                                y1 = Math.max(y1, y + 1);
                            }
                    if (x1 <= x0)
                        continue; // no glowing pixels at this mip
                }
                int bw = x1 - x0, bh = y1 - y0;
                box[i] = new int[]{x0, y0, x1, y1};
                orig[i] = new int[bw * bh];
                if (masked)
                    glow[i] = new float[bw * bh];
                // Copies the box out of the mip, together with each pixel's glow weight when the
                // texture is masked.
                for (int y = 0; y < bh; y++)
                    for (int x = 0; x < bw; x++) {
                        int px = mips[i].getPixel(x0 + x, y0 + y);
                        orig[i][y * bw + x] = px;
                        if (masked)
                            glow[i][y * bw + x] = glowOf(px);
                    }
                work[i] = new NativeImage(bw, bh, false); // staging image for uploads
            }
        }

        private static float glowOf(int px) {
            // Pixels with alpha below 8 never glow.
            if ((px >>> 24 & 0xff) < 8)
                return 0;
            // bright pixels count as the light
            float lum = (0.2126F * (px >> 16 & 0xff) + 0.7152F * (px >> 8 & 0xff) + 0.0722F * (px & 0xff)) / 255F;
            // Uses Rec. 709 luminance weights: luminance 0.62 or less gives 0, 0.87 or more gives
            // 1, and 0.745 gives 0.5.
            return smooth((lum - 0.62F) / 0.25F);
        }

        void apply(GpuTexture atlas, float redness, float bright) {
            // Quantize, so the texture is only rewritten when the result changes; large textures use coarser steps.
            boolean big = width * height > 16384;
            // Textures over 16384 pixels use 3 red steps and 6 brightness steps instead of 6 and
            // 24. bq stays under 100, so the key is unique: on a small texture, redness 0.4 and
            // brightness 0.7 give rq 2, bq 17 and key 217, and are written as 0.333 and 0.708.
            int rs = big ? 3 : 6;
            int bs = big ? 6 : 24;
            int rq = Math.round(redness * rs);
            int bq = Math.round(bright * bs);
            if (rq * 100 + bq == key)
                return;
            key = rq * 100 + bq;
            redness = rq / (float) rs;
            bright = bq / (float) bs;
            for (int i = 0; i < box.length; i++) {
                int[] b = box[i];
                if (b == null)
                    continue;
                int w = b[2] - b[0];
                int h = b[3] - b[1];
                int[] o = orig[i];
                float[] gw = glow == null ? null : glow[i];
                NativeImage img = work[i];
                for (int y = 0, k = 0; y < h; y++)
                    for (int x = 0; x < w; x++, k++) {
                        // A weight of 0 keeps the pixel as it was; a weight of 1 gets the full
                        // redness and brightness.
                        int c = o[k];
                        float wgt = gw == null ? 1F : gw[k];
                        float rd = redness * wgt;
                        // brightness and redness only affect the glowing part; red keeps the brightest channel
                        float br = Mth.lerp(wgt, 1F, bright);
                        float r = c >> 16 & 0xff, g = c >> 8 & 0xff, d = c & 0xff;
                        float m = Math.max(r, Math.max(g, d));
                        // Red moves toward the brightest channel, green toward 7% of it and blue
                        // toward 5%, then all three are scaled by br; alpha is kept from the
                        // original.
                        r = (r + (m - r) * rd) * br;
                        g = (g + (m * 0.07F - g) * rd) * br;
                        d = (d + (m * 0.05F - d) * rd) * br;
                        img.setPixel(x, y, c & ~0xffffff | (int) r << 16 | (int) g << 8 | (int) d);
                    }
                // Each mip is written separately, at the sprite's atlas position shifted down to
                // that mip plus the box offset.
                RenderSystem.getDevice().createCommandEncoder()
                        .writeToTexture(atlas, img, i, 0, (sprite.getX() >> i) + b[0], (sprite.getY() >> i) + b[1]);
            }
        }

        void close(GpuTexture atlas) {
            // Given an atlas, writing redness 0 and brightness 1 with the key reset puts the
            // original pixels back. With null no pixels are written, and only the staging images
            // are freed.
            if (atlas != null) {
                key = -1;
                apply(atlas, 0, 1);
            }
            for (NativeImage img : work)
                if (img != null) img.close();
        }
    }

    private static void load(Minecraft mc) {
        // Both collections are replaced first. A read or parse error is logged and keeps whatever
        // was read so far, and the non-null map stops load from running again until a reload
        // clears it.
        lampBlocks = new HashMap<>();
        masked = new HashSet<>();
        try (Reader in = mc.getResourceManager().openAsReader(LIGHTS)) {
            JsonObject root = JsonParser.parseReader(in).getAsJsonObject();
            if (root.has("masked"))
                for (JsonElement m : root.getAsJsonArray("masked"))
                    masked.add(Identifier.fromNamespaceAndPath("insidethebackrooms", m.getAsString()));
            JsonObject blocks = root.getAsJsonObject("blocks");
            for (Map.Entry<String, JsonElement> e : blocks.entrySet()) {
                // Block ids may name any namespace, while texture paths always resolve in this
                // mod's namespace.
                Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(e.getKey()));
                if (block == Blocks.AIR)
                    continue; // unknown ids resolve to air
                JsonArray list = e.getValue().getAsJsonArray();
                Identifier[] tex = new Identifier[list.size()];
                for (int i = 0; i < tex.length; i++)
                    tex[i] = Identifier.fromNamespaceAndPath("insidethebackrooms", list.get(i).getAsString());
                lampBlocks.put(block, tex);
            }
        } catch (Exception ex) {
            InsidethebackroomsMod.LOGGER.warn("the list of lamps could not be read", ex);
        }
    }

    private static TextureAtlas atlas(Minecraft mc) {
        // Null when the blocks atlas is missing or is not a TextureAtlas.
        return mc.getTextureManager().getTexture(TextureAtlas.LOCATION_BLOCKS) instanceof TextureAtlas a ? a : null;
    }

    private static void scan(Minecraft mc) {
        if (lampBlocks == null)
            load(mc);
        TextureAtlas atlas = atlas(mc);
        // An empty lamp list, for example after a failed load, leaves the tracked textures as they
        // are.
        if (atlas == null || lampBlocks.isEmpty())
            return;
        Set<Identifier> near = new HashSet<>();
        BlockPos c = mc.player.blockPosition();
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        // The horizontal radius is 48 while mood is raised, 32 above presence 0.5 and 22
        // otherwise, with 8 blocks below and 10 above: 38475 lookups at 22 and 178771 at 48, once
        // every 20 ticks.
        int rh = mood > 0 ? 48 : presence > 0.5F ? 32 : 22;
        for (int dx = -rh; dx <= rh; dx++)
            for (int dz = -rh; dz <= rh; dz++)
                for (int dy = -8; dy <= 10; dy++) {
                    BlockState st = mc.level.getBlockState(p.set(c.getX() + dx, c.getY() + dy, c.getZ() + dz));
                    if (st.isAir())
                        continue;
                    Identifier[] tex = lampBlocks.get(st.getBlock());
                    if (tex != null)
                        for (Identifier t : tex)
                            near.add(t);
                }
        // drop textures out of range, or whose sprite changed in the atlas
        Iterator<Map.Entry<Identifier, Tint>> it = TINTS.entrySet().iterator();
        // Textures that have left the range get their original pixels back. A stale one is dropped
        // without writing, since its saved position belongs to the old sprite.
        while (it.hasNext()) {
            Map.Entry<Identifier, Tint> e = it.next();
            boolean stale = atlas.getSprite(e.getKey()) != e.getValue().sprite;
            if (stale || !near.contains(e.getKey())) {
                e.getValue().close(stale ? null : atlas.getTexture());
                it.remove();
            }
        }
        for (Identifier t : near)
            if (!TINTS.containsKey(t)) {
                // Only textures newly in range get a Tint, built from the sprite's current pixels.
                TextureAtlasSprite sprite = atlas.getSprite(t);
                // only textures that are really in the atlas, not its fallback sprite
                if (sprite != null && sprite.contents().name().equals(t))
                    TINTS.put(t, new Tint(sprite, masked.contains(t)));
            }
    }

    /**
     * Writes back only where the atlas still uses the same sprite; scanIn 0 makes the next felt
     * tick scan at once.
     */
    private static void leave(Minecraft mc) {
        TextureAtlas atlas = atlas(mc);
        for (Tint t : TINTS.values())
            t.close(atlas != null && atlas.getSprite(t.sprite.contents().name()) == t.sprite ? atlas.getTexture() : null);
        TINTS.clear();
        scanIn = 0;
    }

    @SubscribeEvent
    public static void pipelines(RegisterRenderPipelinesEvent event) {
        // Registering GRADE is what lets draw use it in blit.
        event.registerPipeline(GRADE);
    }

    @SubscribeEvent
    public static void reload(AddClientReloadListenersEvent event) {
        // On reload every Tint is freed without writing into the atlas, and the lamp list is
        // dropped.
        event.addListener(Identifier.fromNamespaceAndPath("insidethebackrooms", "unknown_presence"),
                (ResourceManagerReloadListener) rm -> {
            for (Tint t : TINTS.values())
                t.close(null);
            TINTS.clear();
            lampBlocks = null; // read again at the next scan
        });
    }

    @SubscribeEvent
    public static void tick(ClientTickEvent.Post event) {
        // The previous values are saved before any early return, so interpolation stays steady
        // while paused or without a level.
        Minecraft mc = Minecraft.getInstance();
        presenceO = presence;
        lightO = light;
        redO = red;
        moodO = mood;
        coolO = cool;
        // Without a level or player, every value goes back to rest and the tracked textures get
        // their original pixels back.
        if (mc.level == null || mc.player == null) {
            presence = 0;
            light = 1;
            red = 0;
            cool = 0;
            mood = 0;
            gradedIn = null;
            if (!TINTS.isEmpty())
                leave(mc);
            return;
        }
        if (mc.isPaused())
            return;
        // Null outside the Backrooms dimensions, which keeps the screen darkening at 0 there.
        BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
        // Both targets stay 0 here, so mood and cool only ease back toward 0, by at most 0.05 per
        // tick.
        float wantMood = 0, wantCool = 0;
        if (gradedIn != mc.level) {
            gradedIn = mc.level;
            moodO = mood = wantMood;
            coolO = cool = wantCool;
            scanIn = 0;
            presenceO = presence = 0;
            redO = red = 0;
            lightO = light = 1;
            blackout = 0;
            burstTicks = 0;
            burstAt = null;
            limitTicks = 0;
            forcedTicks = 0;
            lookTicks = 0;
            AT.clear();
            if (tone != null) {
                mc.getSoundManager().stop(tone);
                tone = null;
            }
        }
        // Level 0 is skipped unless trailerLevel0 is set.
        inLevel0 = here == BackroomsLevel.BACKROOMS && !trailerLevel0;
        // server-requested view turn
        if (lookTicks > 0) {
            lookTicks--;
            Entity him = mc.level.getEntity(lookId);
            if (him != null) {
                Vec3 d = him.position().add(0, 1.75, 0).subtract(mc.player.getEyePosition());
                // atan2 in degrees, converted by 57.295776 degrees per radian, minus 90 follows
                // Minecraft's yaw convention. The yaw difference is wrapped to -180..180, so the
                // turn takes the short way.
                float yaw = (float) (Mth.atan2(d.z, d.x) * 57.295776F) - 90;
                float pitch = (float) -(Mth.atan2(d.y, d.horizontalDistance()) * 57.295776F);
                float dy = Mth.wrapDegrees(yaw - mc.player.getYRot());
                float dp = pitch - mc.player.getXRot();
                // Turns stop within 3 degrees; a 40 degree gap closes by 4.8 degrees on this tick.
                // Pitch is kept within -90..90.
                if (Math.abs(dy) > 3 || Math.abs(dp) > 3) {
                    mc.player.setYRot(mc.player.getYRot() + dy * 0.12F);
                    mc.player.setXRot(Mth.clamp(mc.player.getXRot() + dp * 0.12F, -90, 90));
                }
            }
        }
        // ease toward the targets by at most 0.05 per tick
        mood += Mth.clamp(wantMood - mood, -0.05F, 0.05F);
        // Cool eases like mood.
        cool += Mth.clamp(wantCool - cool, -0.05F, 0.05F);

        // presence from the nearest Unknown; none in level 0
        float want = 0;
        // AT is refilled every tick, so figures and nearHim see only this tick's entities.
        Vec3 eye = mc.player.getEyePosition();
        AT.clear();

        for (Entity en : mc.level.entitiesForRendering()) {
            if (!inLevel0 && en instanceof UnknownEntity u && !u.staged) {
                // distance from the eyes to the body
                float d = (float) en.position().add(0, 1, 0).distanceTo(eye);
                // Staged entities are skipped. d of 4 or less gives 1, 20 or more gives 0, and 12
                // gives about 0.31; the positions kept are feet positions within 72 blocks.
                want = Math.max(want, (float) Math.pow(1 - Mth.clamp((d - 4) / 16F, 0, 1), 1.7));
                if (d < 72)
                    AT.add(en.position());
            }
        }
        if (burstTicks > 0)
            burstTicks--;
        // screen darkening handed to the level grade
        float dark = blackout > 0 ? 0.5F : 0.3F * smooth((presence - 0.3F) / 0.6F);
        // Darkening is 0.5 in a blackout; otherwise it is 0.3 * smooth((presence - 0.3) / 0.6),
        // reaching 0.3 at presence 0.9 and using last tick's presence. A burst raises it to at
        // least 0.35.
        if (burstTicks > 0) dark = Math.max(dark, 0.35F);
        LevelGrade.unknownDark(here == null || inLevel0 ? 0 : dark);

        // forced presence does not apply in level 0
        if (forcedTicks > 0 && inLevel0)
            forcedTicks = 0;
        // The forced level acts as a floor under want.
        if (forcedTicks > 0) {
            forcedTicks--;
            want = Math.max(want, forced);
        }
        if (limitTicks > 0) {
            limitTicks--;
            want = Math.min(want, limit);
        }

        // rises faster than it fades
        presence += (want - presence) * (want > presence ? 0.05F : 0.03F);
        // Presence rises by 5% of the gap per tick and falls by 3%, so 0 with want 1 becomes 0.05.
        // When nothing is felt, values snap to rest, and textures are released only once mood has
        // faded too.
        boolean felt = want > 0 || presence >= 0.004F || burstTicks > 0;
        if (!felt) {
            presence = 0;
            light = 1;
            red = 0;
            if (mood <= 0.004F) {
                if (!TINTS.isEmpty())
                    leave(mc);
                return;
            }
        }
        red = smooth((presence - 0.18F) / 0.4F);

        // keep the tone playing while presence lasts
        if (presence > 0.004F && ItbSounds.has("unknown.presence") && (tone == null || tone.isStopped())) {
            // A new tone is created whenever presence is felt and none is playing, so the loop
            // restarts after it has stopped.
            tone = new Tone();
            mc.getSoundManager().play(tone);
        }
        if (tickSound > 0) tickSound--;
        // 0 below presence 0.28 and 1 from 0.9.
        float gi = smooth((presence - 0.28F) / 0.62F);

        // glitch sound on the same 11-tick gate as the screen glitch
        long now = mc.level.getGameTime();
        // One roll per 11-tick window, seeded from the window index, so glitchNow gets the same
        // outcome for the whole window; the sound plays only on its first tick, with chance 0.18 +
        // 0.5 * gi.
        if (gi > 0.1F && now % 11 == 0 && new java.util.Random(now / 11 * 104729L).nextFloat() < 0.18F + 0.5F * gi)
            ClientState.play("unknown.glitch", 0.2F + 0.4F * gi);
        // random short blackouts at high presence
        if (blackout > 0)
            blackout--;
        else if (presence > 0.55F && RND.nextFloat() < 0.014F * presence)
            blackout = 2 + RND.nextInt(5);
        // Every 20 ticks, or at once after scanIn has been reset.
        if (--scanIn <= 0) {
            scanIn = 20;
            scan(mc);
        }
        // flicker and redden every tracked lamp texture; the overall light is their average
        TextureAtlas atlas = atlas(mc);
        float sum = 0;
        float unrest = Math.max(presence, mood * 0.1F);
        if (atlas != null)
            for (Tint t : TINTS.values()) {
                float before = t.flicker.level;
                float b = blackout > 0 ? 0.02F : t.flicker.next(unrest);
                // sound when a lamp drops from bright to dark
                if (tickSound == 0 && before > 0.6F && t.flicker.level < 0.3F && presence > 0.08F) {
                    ClientState.play("unknown.flicker", 0.12F + 0.3F * presence);
                    tickSound = 3;
                }
                // the red sometimes drops out for a tick
                float r = red < 0.97F && RND.nextFloat() < 0.14F ? red * 0.25F : red;
                // mood keeps a minimum redness
                t.apply(atlas.getTexture(), Math.max(r, mood), b);
                // Two textures showing 0.9 and 0.3 give light 0.6.
                t.shown = b;
                sum += b;
            }
        float room = blackout > 0 ? 0.04F : ROOM.next(unrest);
        light = TINTS.isEmpty() ? room : sum / TINTS.size();
    }

    /**
     * Copy of the main render target's color, usable as a GUI texture.
     */
    private static final class Frame extends AbstractTexture {
        /**
         * Zero until the first capture; draw checks that width is above zero before using the
         * frame.
         */
        int width;
        int height;
        // A replaced texture is closed on the next capture rather than right away.
        private GpuTexture retiredTexture;
        private GpuTextureView retiredView;

        /**
         * Returns false with no color texture. A size change allocates a new texture, and the old
         * one is kept until the following capture closes it.
         */
        boolean capture(RenderTarget main) {
            GpuTexture src = main.getColorTexture();
            if (src == null)
                return false;
            int w = src.getWidth(0);
            int h = src.getHeight(0);
            GpuDevice device = RenderSystem.getDevice();
            if (retiredView != null) {
                retiredView.close();
                retiredView = null;
            }
            if (retiredTexture != null) {
                retiredTexture.close();
                retiredTexture = null;
            }
            if (texture == null || w != width || h != height) {
                retiredView = textureView;
                retiredTexture = texture;
                // usage: copy destination and sampled
                texture = device.createTexture("insidethebackrooms unknown frame",
                        5, GpuFormat.RGBA8_UNORM, w, h, 1, 1);
                textureView = device.createTextureView(texture);
                // Clamped, nearest-neighbour sampling.
                sampler = RenderSystem.getSamplerCache().getSampler(AddressMode.CLAMP_TO_EDGE, AddressMode.CLAMP_TO_EDGE,
                        FilterMode.NEAREST, FilterMode.NEAREST, false);
                width = w;
                height = h;
            }
            // Copies the whole base mip on every capture.
            device.createCommandEncoder().copyTextureToTexture(src, texture, 0, 0, 0, 0, 0, w, h);
            return true;
        }
    }

    private static void make(Minecraft mc) {
        made = true;
        // 2x2 opaque white texture.
        DynamicTexture white = new DynamicTexture("insidethebackrooms unknown white", 2, 2, false);
        for (int i = 0; i < 4; i++)
            white.getPixels().setPixel(i & 1, i >> 1, 0xffffffff);
        white.upload();
        mc.getTextureManager().register(WHITE, white);

        // soft-edged head and torso mask
        DynamicTexture hole = new DynamicTexture("insidethebackrooms unknown hole", 64, 96, false);
        for (int y = 0; y < 96; y++)
            for (int x = 0; x < 64; x++) {
                // Head: a disc centred at (31.5, 22) with radius 11.5 and a 4.5 pixel soft edge.
                // Chest: a rounded box centred at (31.5, 67) with 10 by 19 half extents and a 5
                // pixel edge. Pixels inside either shape are black, pixels outside are white, and
                // the corner (0, 0) is 255.
                float head = ((float) Math.hypot(x - 31.5F, y - 22) - 11.5F) / 4.5F;
                float qx = Math.max(0, Math.abs(x - 31.5F) - 10);
                float qy = Math.max(0, Math.abs(y - 67) - 19);
                float chest = ((float) Math.hypot(qx, qy) - 1) / 5F;
                int v = Math.round(255 * smooth(Math.min(head, chest)));
                hole.getPixels().setPixel(x, y, ARGB.color(255, v, v, v));
            }
        hole.upload();
        mc.getTextureManager().register(HOLE, hole);

        // Both frames are registered so that blit can refer to them by id.
        frame = new Frame();
        mc.getTextureManager().register(FRAME, frame);
        gradeFrame = new Frame();
        mc.getTextureManager().register(GRADE_FRAME, gradeFrame);
    }

    /**
     * Screen rectangle {x, y, w, h} of the nearest visible Unknown, in 64x96 proportions, or null.
     */
    private static int[] seen(Minecraft mc, int w, int h, float partial) {
        // Keeps the nearest Unknown within 64 blocks whose chest is in front of the camera and not
        // blocked by any block, and uses the projected top (1.94 up) and feet. A figure whose top
        // is at y 0.5 and feet at -0.5 on a 240-pixel-high screen gives y0 60, height 120 and
        // width 80.
        Vec3 cam = mc.gameRenderer.mainCamera().position();
        Vector3fc look = mc.gameRenderer.mainCamera().forwardVector();
        int[] best = null;
        double nearest = Double.MAX_VALUE;
        for (Entity en : mc.level.entitiesForRendering()) {
            if (!(en instanceof UnknownEntity)) continue;
            Vec3 feet = en.getPosition(partial), chest = feet.add(0, 1.25, 0), top = feet.add(0, 1.94, 0);
            Vec3 to = chest.subtract(cam);
            double d = to.length();
            // too far, not nearer than the best so far, or outside the view
            if (d > 64 || d >= nearest || to.x * look.x() + to.y * look.y() + to.z * look.z() < 0.2) continue;
            if (mc.level.clip(new ClipContext(cam, chest, ClipContext.Block.VISUAL, ClipContext.Fluid.NONE,
                    mc.player)).getType() != HitResult.Type.MISS) continue;
            // x,y in -1..1, y up.
            Vec3 a = mc.gameRenderer.projectPointToScreen(top), b = mc.gameRenderer.projectPointToScreen(feet);
            // Rejects figures whose centre is more than 1.05 off to either side, or that lie
            // wholly above or below the screen; figures under 3 pixels tall are also skipped.
            if (Math.abs((a.x + b.x) * 0.5) > 1.05 || a.y < -1.05 || b.y > 1.05) continue;
            float cx = (float) ((a.x + b.x) * 0.25 + 0.5) * w;
            float y0 = (float) (0.5 - a.y * 0.5) * h, y1 = (float) (0.5 - b.y * 0.5) * h;
            float hh = y1 - y0, ww = hh * 64 / 96F;
            if (hh < 3) continue;
            nearest = d;
            best = new int[]{Math.round(cx - ww / 2), Math.round(y0), Math.round(ww), Math.round(hh)};
        }
        return best;
    }

    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void draw(RenderGuiEvent.Pre event) {
        // nothing to draw
        if (presence <= 0.004F && presenceO <= 0.004F && mood <= 0.004F && moodO <= 0.004F
                && cool <= 0.004F && coolO <= 0.004F && burstTicks <= 0 && !LevelGrade.active()) return;
        // HIGHEST priority, so this runs before other GUI pre handlers.
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null || mc.player == null)
            return;
        if (!made)
            make(mc);
        float partial = event.getPartialTick().getGameTimeDeltaPartialTick(false);
        float p = Mth.lerp(partial, presenceO, presence);
        Mth.lerp(partial, lightO, light);
        Mth.lerp(partial, redO, red);
        Mth.lerp(partial, moodO, mood);
        float cl = Mth.lerp(partial, coolO, cool);
        GuiGraphicsExtractor g = event.getGuiGraphics();
        int w = g.guiWidth(), h = g.guiHeight();

        // The glitch state is sent on every pass that gets this far.
        glitchNow(mc, w, h, partial, p);

        // request a frame copy for the next level render while a grade needs it
        boolean look = LevelGrade.active();
        // Drawing needs at least one finished capture, so nothing is drawn on the first frame
        // after a request.
        captureGrade = cl > 0.004F || look;
        if (look && gradeFrame.width > 0)
            LevelGrade.draw(g, gradeFrame, gradeFrame.width, gradeFrame.height, w, h, partial);
        // Alpha is cool * 255; starting v at the frame height with a negative height flips the
        // rows.
        if (cl > 0.004F && gradeFrame.width > 0) {
            // cool tint over the captured frame, flipped vertically
            g.blit(GRADE, GRADE_FRAME, 0, 0, 0, gradeFrame.height, w, h, gradeFrame.width, -gradeFrame.height,
                    gradeFrame.width, gradeFrame.height, ARGB.color(Math.round(cl * 255),
                            Math.round(79.6875F), Math.round(108.375F), Math.round(153F)));
        }
    }

    private static void glitchNow(Minecraft mc, int w, int h, float partial, float p) {
        float gi = smooth((p - 0.28F) / 0.62F);
        // same gate as the glitch sound in tick
        boolean burstNow = new java.util.Random(mc.level.getGameTime() / 11 * 104729L).nextFloat() < 0.18F + 0.5F * gi;
        float amount = gi < 0.02F ? 0 : gi * (burstNow ? 1 : 0.35F);

        int[] him = seen(mc, w, h, partial);
        // A burst forces full glitch; when burstAt is in front of the camera and on screen, an h/4
        // by h/3 box is centred on it in place of the seen figure.
        if (burstTicks > 0) { // during a burst, center on where the Unknown vanished if it is in view
            amount = 1;
            burstNow = true;
            if (burstAt != null) {
                Vector3fc fw = mc.gameRenderer.mainCamera().forwardVector();
                Vec3 sp = mc.gameRenderer.projectPointToScreen(burstAt);
                Vec3 cam = mc.gameRenderer.mainCamera().position();
                Vec3 to = burstAt.subtract(cam);
                if (to.x * fw.x() + to.y * fw.y() + to.z * fw.z() > 0.2 && Math.abs(sp.x) <= 1.05 && Math.abs(sp.y) <= 1.05)
                    him = new int[]{Math.round((float) (sp.x * 0.5 + 0.5) * w) - h / 8,
                            Math.round((float) (0.5 - sp.y * 0.5) * h) - h / 6,
                            h / 4, h / 3};
            }
        }
        // Passes the box centre as screen fractions with y measured from the bottom, and half its
        // height over the screen height clamped to 0.04..0.6. Box {100, 60, 80, 120} on 320x240
        // gives 0.4375, 0.5 and 0.25.
        if (him != null)
            LevelGrade.him((him[0] + him[2] * 0.5F) / w, 1 - (him[1] + him[3] * 0.5F) / h,
                    Mth.clamp((him[3] * 0.5F) / h, 0.04F, 0.6F));
        else
            LevelGrade.him(0, 0, 0);
        LevelGrade.glitch(amount, burstNow);
    }

    private static void slice(GuiGraphicsExtractor g, int x, int y, int w, int h, int du, int dv, float sx, float sy, int color) {
        // Draws a w by h piece of the captured frame at (x, y), sampled from (x + du, y + dv)
        // scaled by sx and sy and flipped vertically; frame must already exist.
        g.blit(RenderPipelines.GUI_TEXTURED, FRAME, x, y, (x + du) * sx, frame.height - (y + dv) * sy, w, h,
                Math.round(w * sx), -Math.round(h * sy), frame.width, frame.height, color);
    }
}
