package net.mcreator.insidethebackrooms.neo.client.clientreg;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.client.renderer.v1.mesh.QuadEmitter;
import net.fabricmc.fabric.api.client.renderer.v1.mesh.ShadeMode;
import net.fabricmc.fabric.api.client.renderer.v1.model.ModelHelper;
import net.fabricmc.fabric.api.util.TriState;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.ModelBlockRenderer;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

/** Emits part quads back into a Fabric {@link QuadEmitter}. */
public final class NeoQuads {
    private static final Direction[] DIRECTIONS = Direction.values();

    private NeoQuads() {
    }

    /**
     * Emits a dynamic model's whole render output into {@code emitter}. When the block is forced
     * opaque, all quads are moved to the solid layer.
     */
    public static void emit(DynamicBlockStateModel model, QuadEmitter emitter, BlockAndTintGetter level, BlockPos pos,
            BlockState state, RandomSource random, Predicate<Direction> cullTest) {
        // When the block is forced opaque, every quad is moved to SOLID, overriding the layer each
        // quad carries.
        boolean opaque = ModelBlockRenderer.forceOpaque(Minecraft.getInstance().options.cutoutLeaves().get(),
                state);
        if (opaque) emitter.pushTransform(q -> {
            q.chunkLayer(ChunkSectionLayer.SOLID);
            return true;
        });

        // Sized 4 as a starting capacity; the list grows if the model adds more parts.
        List<BlockStateModelPart> parts = new ArrayList<>(4);
        model.collectParts(level, pos, state, random, parts);
        int n = parts.size();
        for (int i = 0; i < n; i++) emitPart(parts.get(i), emitter, cullTest);

        // Pops the transform pushed above; both checks read the same flag, so push and pop stay
        // paired.
        if (opaque) emitter.popTransform();
    }

    /** Emits one part's quads, applying per-vertex data when it carries custom vertices. */
    public static void emitPart(BlockStateModelPart part, QuadEmitter emitter, Predicate<Direction> cullTest) {
        // Parts without NeoVertex take the fast path, which also handles culling itself.
        if (!carries(part)) { // plain vanilla model
            part.emitQuads(emitter, cullTest);
            return;
        }

        boolean partAo = part.useAmbientOcclusion();
        // Index 6 is the unculled slot (null face), so the loop covers all six faces plus unculled
        // quads.
        for (int i = 0; i <= 6; i++) {
            Direction face = ModelHelper.faceFromIndex(i);
            // The test decides whether a face is culled; for the null face this depends on the
            // caller's predicate.
            if (cullTest.test(face)) continue;

            List<BakedQuad> quads = part.getQuads(face);
            int n = quads.size();
            for (int k = 0; k < n; k++) {
                BakedQuad q = quads.get(k);
                // The cull face is set after fromBakedQuad, which resets it (a baked quad carries
                // none).
                emitter.fromBakedQuad(q);
                emitter.cullFace(face);
                if (q.position0() instanceof NeoVertex v0) {
                    // AO only when both the part and the vertex allow it.
                    emitter.ambientOcclusion(partAo && v0.ao ? TriState.DEFAULT : TriState.FALSE);
                    // Apply per-vertex normals only when set; a zero normal keeps the quad's own.
                    boolean normals = false;
                    for (int c = 0; c < 4; c++)
                        if (q.position(c) instanceof NeoVertex v) {
                            emitter.color(c, v.color); // override the color taken from the baked quad
                            // A packed normal of 0 means unset, so the normal the quad already has
                            // is kept.
                            if (v.normal != 0) {
                                emitter.normal(c, NeoVertex.unpack(v.normal, 0), NeoVertex.unpack(v.normal, 1),
                                        NeoVertex.unpack(v.normal, 2));
                                normals = true;
                            }
                        }
                    // ENHANCED shading is used only when at least one custom normal was written.
                    emitter.shadeMode(normals ? ShadeMode.ENHANCED : ShadeMode.VANILLA);
                } else {
                    emitter.ambientOcclusion(partAo ? TriState.DEFAULT : TriState.FALSE);
                    emitter.shadeMode(ShadeMode.VANILLA);
                }
                emitter.emit();
            }
        }
    }

    /** True iff the part's quads carry {@link NeoVertex}, judged by the first quad found. */
    private static boolean carries(BlockStateModelPart part) {
        List<BakedQuad> quads = part.getQuads(null); // unculled quads first
        // Only the first quad is inspected, so a part mixing vanilla and NeoVertex quads is
        // classed by whichever comes first.
        if (!quads.isEmpty()) return quads.get(0).position0() instanceof NeoVertex;
        for (Direction d : DIRECTIONS) { // then each face, only if the unculled list is empty
            quads = part.getQuads(d);
            if (!quads.isEmpty()) return quads.get(0).position0() instanceof NeoVertex;
        }
        // A part with no quads at all counts as vanilla.
        return false;
    }
}
