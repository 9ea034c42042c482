package net.mcreator.insidethebackrooms.client;

import com.mojang.math.Quadrant;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.SimpleUnbakedStandaloneModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.standalone.StandaloneModelKey;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockModelRotation;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Distance-based switch between detailed and simplified block models.
 *
 * The far models are standalone models registered under our own keys. For
 * every possible state of each covered block, {@link #wrapModels} replaces the
 * model in the baked {@code blockStateModels} map with a {@link Lod} that
 * renders the near model or the far substitute depending on the current
 * {@link #band}.
 *
 * The band is measured in chunk distance from the camera. When it moves, the
 * affected sections are marked dirty so they are rebuilt with the other model.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class MeshLod {
    /** Block id to the name of the model used for it at far distance. */
    private static final Map<String, String> FAR = new LinkedHashMap<>();
    /** Blocks that are not drawn at all at far distance in the levels of GONE_LEVELS. */
    private static final Set<String> GONE = new HashSet<>(List.of(
            "chair", "hotel_desk", "hubbase_fridge", "city_armchair", "city_basin", "city_bathtub", "city_bed_a", "city_bed_b", "city_bed_double", "city_bookcase", "city_ceiling_light", "city_ceiling_light_off", "city_chandelier", "city_chandelier_off", "city_coffee_table", "city_computer", "city_desk_off", "city_dining_table", "city_dresser", "city_floor_lamp", "city_floor_lamp_off", "city_hutch", "city_irail", "city_irail_end", "city_kitchen_base", "city_kitchen_base_w", "city_kitchen_corner", "city_kitchen_hood", "city_kitchen_sink", "city_kitchen_stove", "city_kitchen_upper", "city_mirror_cabinet", "city_nightstand", "city_sofa", "city_toilet", "city_tv", "city_wardrobe"));

    static {
        // Adds 24 picture blocks, city_picture_l_0 to city_picture_s_7, three sizes with eight
        // variants each.
        for (String k : new String[] {"l", "m", "s"})
            for (int i = 0; i < 8; i++)
                GONE.add("city_picture_" + k + "_" + i);
        // Each suffix becomes one partition block id, so city_partition_low through
        // city_partition_door_top.
        for (String p : new String[] {"low", "low_c", "low_c_tn", "low_c_ts", "low_nb", "low_tn",
                "low_ts", "mid", "mid_c", "mid_c_tn", "mid_c_ts", "mid_tn", "mid_ts", "top", "top_c", "door",
                "door_top"})
            GONE.add("city_partition_" + p);
        GONE.add("city_door_int");
        // Adds 30 stair ids, city_stair_0_0 to city_stair_5_4.
        for (int k = 0; k < 6; k++)
            for (int l = 0; l < 5; l++)
                GONE.add("city_stair_" + k + "_" + l);
    }
    /**
     * Not read by any code in this class; the band is switched on in any backrooms level except
     * BACKROOMS.
     */
    private static final Set<String> LEVELS = Set.of("tightrooms", "city_that_never_sleeps",
            "the_neighborhood", "devils_mall", "horror_factory");

    /** Levels in which the GONE blocks are left out at far distance. */
    private static final Set<String> GONE_LEVELS = Set.of("city_that_never_sleeps", "the_neighborhood");
    static {
        FAR.put("tight_bulb", "tight_bulb");
        FAR.put("tight_bulb_dead", "tight_bulb_dead");
        FAR.put("tight_stash", "tight_stash");
        FAR.put("tight_flex", "tight_flex");
    }

    /**
     * Chunk distance beyond which far and farGone apply; a chunk at distance 1 still uses the near
     * model.
     */
    static final int NEAR = 1;
    /** Chunk distance beyond which farProp applies. */
    static final int NEAR_PROP = 2;

    /** Far-model key per block id, fetched from the baked results after baking. */
    private static final Map<String, StandaloneModelKey<BlockStateModel>> KEYS = new LinkedHashMap<>();
    static {
        for (Map.Entry<String, String> e : FAR.entrySet()) {
            // Each far model gets its own key in the mod namespace, for example
            // insidethebackrooms:meshlod_tight_bulb.
            String name = "insidethebackrooms:meshlod_" + e.getKey();
            KEYS.put(e.getKey(), new StandaloneModelKey<>(() -> name));
        }
    }

    /** When set, the far models are never used. */
    public static volatile boolean full;

    /** Area around the player that uses the far meshes. */
    private record Band(boolean on, boolean gone, int cx, int cz) {
        /**
         * Chebyshev distance in chunks, so the near area is a 3 by 3 chunk square around the
         * camera chunk.
         */
        boolean far(BlockPos pos) {
            return on && chunks(pos) > NEAR;
        }

        /**
         * Uses the gone flag rather than on, so GONE blocks are hidden only in GONE_LEVELS even
         * while on is set elsewhere.
         */
        boolean farGone(BlockPos pos) {
            return gone && chunks(pos) > NEAR;
        }

        boolean farProp(BlockPos pos) {
            return on && chunks(pos) > NEAR_PROP;
        }

        /**
         * Shifting by 4 turns block coordinates into chunk coordinates and rounds toward negative
         * infinity, so block -1 falls in chunk -1.
         */
        private int chunks(BlockPos pos) {
            return Math.max(Math.abs((pos.getX() >> 4) - cx), Math.abs((pos.getZ() >> 4) - cz));
        }
    }

    /** Switched off until a level is ticked. */
    private static volatile Band band = new Band(false, false, 1 << 20, 1 << 20);

    private MeshLod() {
    }

    /** Whether the block at pos should be drawn at far distance. */
    public static boolean far(BlockPos pos) {
        // Reads the volatile band once, so a single call sees one consistent band.
        return band.far(pos);
    }

    /** Like far, but one chunk further out. */
    public static boolean farProp(BlockPos pos) {
        return band.farProp(pos);
    }

    @SubscribeEvent
    public static void registerModels(ModelEvent.RegisterStandalone event) {
        // The keys must be registered here, before baking, or standaloneModels() in wrapModels has
        // nothing for them.
        for (Map.Entry<String, String> e : FAR.entrySet())
            event.register(KEYS.get(e.getKey()), SimpleUnbakedStandaloneModel.blockStateModel(Identifier
                    .fromNamespaceAndPath("insidethebackrooms", "block/" + e.getValue()), BlockModelRotation
                    .get(Quadrant.fromXYAngles(Quadrant.R0, Quadrant.R0))));
    }

    @SubscribeEvent
    public static void wrapModels(ModelEvent.ModifyBakingResult event) {
        ModelEvent.BakingResult result = event.getBakingResult();
        Map<BlockState, BlockStateModel> models = result.blockStateModels();
        // Far substitutes go in first, so a block listed in both FAR and GONE ends up as a gone
        // Lod wrapping the far Lod.
        for (String id : FAR.keySet()) {
            Block block = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
            BlockStateModel far = result.standaloneModels().get(KEYS.get(id));
            // An unregistered id or a far model that failed to bake leaves the block's near models
            // untouched.
            if (block == null || far == null)
                continue;
            for (BlockState state : block.getStateDefinition().getPossibleStates()) {
                BlockStateModel near = models.get(state);
                // States without a baked model are skipped instead of being given a null near
                // model.
                if (near != null)
                    models.put(state, new Lod(near, far, false));
            }
        }
        for (String id : GONE) {
            Block block = BuiltInRegistries.BLOCK.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", id));
            // Ids that are not registered are skipped, whether the lookup gives null or the
            // default air block.
            if (block == null || block == Blocks.AIR)
                continue;
            for (BlockState state : block.getStateDefinition().getPossibleStates()) {
                BlockStateModel near = models.get(state);
                if (near != null)
                    models.put(state, new Lod(near, null, true));
            }
        }
    }

    /** Picks the near or the far model for each position. */
    private record Lod(BlockStateModel near, BlockStateModel far, boolean gone) implements DynamicBlockStateModel {
        /**
         * A gone Lod has far set to null, so pick returns null and the block emits nothing at far
         * distance.
         */
        private BlockStateModel pick(BlockAndTintGetter level, BlockPos pos) {
            // Rendering outside a level always uses the near model.
            return level != BlockAndTintGetter.EMPTY && (gone ? band.farGone(pos) : band.far(pos)) ? far : near;
        }

        @Override
        public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state, RandomSource random,
                                 List<BlockStateModelPart> parts) {
            BlockStateModel m = pick(level, pos);
            // A null model means the block is left out, so no parts are added.
            if (m != null)
                m.collectParts(level, pos, state, random, parts);
        }

        @Override
        public Material.Baked particleMaterial() {
            // Particles always use the near model, also for blocks that are hidden or simplified
            // at far distance.
            return near.particleMaterial();
        }

        @Override
        public Material.Baked particleMaterial(BlockAndTintGetter level, BlockPos pos, BlockState state) {
            return near.particleMaterial(level, pos, state);
        }

        @Override
        public int materialFlags() {
            return near.materialFlags();
        }

        @Override
        public int materialFlags(BlockAndTintGetter level, BlockPos pos, BlockState state) {
            // Flags follow the model actually drawn at this position, and are 0 when nothing is
            // drawn.
            BlockStateModel m = pick(level, pos);
            return m != null ? m.materialFlags(level, pos, state) : 0;
        }
    }

    /** The band depends on the level, so it is switched off on unload. */
    @SubscribeEvent
    public static void onUnload(LevelEvent.Unload event) {
        // Server-side unloads are ignored; only the client level carries the band.
        if (event.getLevel().isClientSide())
            band = new Band(false, false, 1 << 20, 1 << 20);
    }

    // After a band change the same sections are marked once more ten ticks later.
    private static Band remarkOld, remarkNew;

    /**
     * Ticks until the delayed second marking; 0 means none is pending.
     */
    private static int remarkIn;

    @SubscribeEvent
    public static void onTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        if (mc.level == null)
            return;
        // The countdown runs only while a level is present, and the second marking uses the bands
        // saved at the last change.
        if (remarkIn > 0 && --remarkIn == 0 && remarkOld != null)
            mark(mc, remarkOld, remarkNew);

        BackroomsLevel here = BackroomsLevel.byDimension(mc.level.dimension());
        // Switched off when full is set, outside backrooms levels, and in BACKROOMS.
        boolean on = !full && here != null && here != BackroomsLevel.BACKROOMS;
        boolean gone = on && GONE_LEVELS.contains(here.key);
        BlockPos at = mc.gameRenderer.mainCamera().blockPosition();
        Band old = band;
        int ncx = at.getX() >> 4, ncz = at.getZ() >> 4;
        int ox = old.cx(), oz = old.cz();
        boolean was = old.on();
        // While switched off, camera movement alone triggers no rebuild; only a change of on or
        // gone does.
        if (on == was && gone == old.gone() && (!on || (ncx == ox && ncz == oz)))
            return;
        Band now = new Band(on, gone, ncx, ncz);
        band = now;
        mark(mc, old, now);
        remarkOld = old;
        remarkNew = now;
        // Another change within ten ticks overwrites the pending pair, so only the latest change
        // is marked again.
        remarkIn = 10;
    }

    /** Marks dirty every section where one of the two bands differs, with current render distance. */
    private static void mark(Minecraft mc, Band old, Band now) {
        // One chunk is added beyond render distance so that edge sections are covered too.
        int rd = mc.options.getEffectiveRenderDistance() + 1;
        int y0 = mc.level.getMinSectionY(), y1 = mc.level.getMaxSectionY();
        // The loop is centred on the new band only, so sections that are only near the old centre
        // are not visited.
        for (int x = now.cx() - rd; x <= now.cx() + rd; x++)
            for (int z = now.cz() - rd; z <= now.cz() + rd; z++) {
                int dOld = Math.max(Math.abs(x - old.cx()), Math.abs(z - old.cz()));
                int dNew = Math.max(Math.abs(x - now.cx()), Math.abs(z - now.cz()));
                // Each of the three distance tests matches one of far, farProp and farGone, so
                // only sections whose choice flips are rebuilt.
                boolean changed = (old.on() && dOld > NEAR) != (now.on() && dNew > NEAR)
                        || (old.on() && dOld > NEAR_PROP) != (now.on() && dNew > NEAR_PROP)
                        || (old.gone() && dOld > NEAR) != (now.gone() && dNew > NEAR);
                if (changed)
                    for (int y = y0; y <= y1; y++)
                        mc.levelExtractor.setSectionDirty(x, y, z);
            }
    }
}
