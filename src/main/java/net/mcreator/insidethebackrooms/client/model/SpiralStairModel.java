/*
 * Defines a client-side custom block-state model for a spiral staircase and registers its codec
 * when block-state models are registered. A block-state definition supplies three texture
 * identifiers, Unbaked.bake resolves them to sprites, and Baked builds the geometry lazily, once
 * per horizontal facing, caching the resulting Part. Builder generates treads, risers, outer
 * stringers, soffits, a quarter-cylinder column with its cap, balusters and a tubular helical rail
 * in local coordinates around the point (1, 1). It splits faces at whole-metre boundaries so each
 * piece gets its own texture repeat and winds each polygon toward a chosen normal. It then rotates
 * positions and normals to the block's facing and bakes the quads.
 */
package net.mcreator.insidethebackrooms.client.model;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.DynamicBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.block.CustomUnbakedBlockStateModel;
import net.mcreator.insidethebackrooms.neo.neoforge.client.model.pipeline.QuadBakingVertexConsumer;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.block.BlockAndTintGetter;
import net.minecraft.client.renderer.block.dispatch.BlockStateModel;
import net.minecraft.client.renderer.block.dispatch.BlockStateModelPart;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ResolvableModel;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * A spiral staircase: eight wedge treads rising through a quarter turn around a central
 * column, with a baluster per tread and a continuous spiral rail.
 *
 * Every tiled surface is clipped to 1x1 tile cells so no tile straddles a seam; every
 * straight surface is wound to face its intended normal, so there are no back-faces.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class SpiralStairModel {
    /**
     * Key under which the codec is registered, so a block-state definition names this model type
     * by it.
     */
    public static final Identifier ID = Identifier.fromNamespaceAndPath("insidethebackrooms", "spiral_stair");

    /**
     * Centre and radii in block units; because every angle used lies in 0..π/2, px and pz never
     * exceed 1 and reach down to 1 - 1.8125 = -0.8125, so horizontal faces only ever need
     * splitting at 0.
     */
    private static final double CX = 1.0, CZ = 1.0, R_COL = 1.0, R_IN = 0.97, R_OUT = 1.8125,
            R_RAIL = 1.72;
    /**
     * Soffit depth below the rise line, rail centre height above it, rail tube radius, baluster
     * radius, and the nosing band's arc length measured at the mean tread radius.
     */
    private static final double SOFFIT = 0.24, RAIL_H = 0.95, RAIL_R = 0.034, BALUSTER_R = 0.016,
            NOSING = 0.06;
    /**
     * Eight treads share the quarter turn and the one-block rise, so each spans π/16 and 1/8 of a
     * block.
     */
    private static final int STEPS = 8;

    private SpiralStairModel() {}

    /**
     * Client-only subscriber: lets block-state definitions of type ID decode into Unbaked.
     */
    @SubscribeEvent
    public static void register(RegisterBlockStateModels event) {
        event.registerModel(ID, Unbaked.CODEC);
    }

    /**
     * Unbaked form holding the three texture identifiers read from the model definition.
     */
    public record Unbaked(Identifier tile, Identifier nosing, Identifier rail) implements CustomUnbakedBlockStateModel {
        /**
         * Each of the three keys is required; the record field order matches the group order
         * passed to apply.
         */
        public static final MapCodec<Unbaked> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Identifier.CODEC.fieldOf("tile").forGetter(Unbaked::tile),
                Identifier.CODEC.fieldOf("nosing").forGetter(Unbaked::nosing),
                Identifier.CODEC.fieldOf("rail").forGetter(Unbaked::rail)).apply(i, Unbaked::new));

        @Override public MapCodec<? extends CustomUnbakedBlockStateModel> codec() { return CODEC; }
        /**
         * Nothing to resolve: the model refers only to textures, never to other models.
         */
        public void resolveDependencies(ResolvableModel.Resolver resolver) {}

        public BlockStateModel bake(ModelBaker baker) {
            // Each lookup passes a lambda that names this model for the material lookup.
            TextureAtlasSprite t = baker.materials().get(new Material(tile), () -> "itb spiral stair").sprite();
            TextureAtlasSprite n = baker.materials().get(new Material(nosing), () -> "itb spiral stair").sprite();
            TextureAtlasSprite r = baker.materials().get(new Material(rail), () -> "itb spiral stair").sprite();
            // Each bake starts with an empty per-facing cache, so geometry is rebuilt after every
            // reload.
            return new Baked(t, n, r, new EnumMap<>(Direction.class));
        }
    }

    /**
     * One baked piece of geometry; materialFlags is the OR of its quads' flags.
     */
    private record Part(List<BakedQuad> quads, TextureAtlasSprite particle, int materialFlags)
            implements BlockStateModelPart {
        /**
         * Convenience constructor that derives the flags from the quads.
         */
        Part(List<BakedQuad> quads, TextureAtlasSprite particle) { this(quads, particle, flags(quads)); }

        private static int flags(List<BakedQuad> quads) {
            int f = 0; for (BakedQuad q : quads) f |= q.materialInfo().flags(); return f;
        }
        /**
         * All quads are returned for the null side and none for a face direction, so no quad is
         * ever culled by a neighbouring block.
         */
        @Override public List<BakedQuad> getQuads(@Nullable Direction side) { return side == null ? quads : List.of(); }
        /**
         * Matches the per-quad setAmbientOcclusion(false) in Builder.quad.
         */
        @Override public boolean useAmbientOcclusion() { return false; }
        @Override public Material.Baked particleMaterial() { return new Material.Baked(particle, false); }
    }

    /**
     * Runtime model; cache maps a facing to its built Part and is shared by all positions using
     * this model.
     */
    private record Baked(TextureAtlasSprite tile, TextureAtlasSprite nosing, TextureAtlasSprite rail,
            Map<Direction, Part> cache) implements DynamicBlockStateModel {
        @Override public Material.Baked particleMaterial() { return new Material.Baked(tile, false); }
        // 2 marks the model as animated when any of its sprites is
        @Override public int materialFlags() {
            return (tile.contents().isAnimated() || nosing.contents().isAnimated()
                    || rail.contents().isAnimated()) ? 2 : 0;
        }
        @Override public void collectParts(BlockAndTintGetter level, BlockPos pos, BlockState state,
                RandomSource random, List<BlockStateModelPart> parts) {
            // Blocks without HORIZONTAL_FACING fall back to NORTH, which rotP and rotN leave
            // unrotated.
            Direction f = state.hasProperty(BlockStateProperties.HORIZONTAL_FACING)
                    ? state.getValue(BlockStateProperties.HORIZONTAL_FACING) : Direction.NORTH;
            Part p;
            // The check and put happen under one lock, so the EnumMap is never mutated
            // concurrently and each facing is built at most once.
            synchronized (cache) {
                p = cache.get(f);
                // The tile sprite doubles as the particle of the built Part.
                if (p == null) { p = new Part(new Builder(this, f).build(), tile); cache.put(f, p); }
            }
            parts.add(p);
        }
    }

    /**
     * Vertex carrying position, texture coordinates and normal; every field is interpolated when
     * clipping.
     */
    private record V(double x, double y, double z, double u, double v, double nx, double ny, double nz) {
        /**
         * Linear interpolation of all eight components, used to place new vertices on a clip
         * plane.
         */
        V lerp(V o, double t) {
            return new V(x + (o.x - x) * t, y + (o.y - y) * t, z + (o.z - z) * t,
                    u + (o.u - u) * t, v + (o.v - v) * t, nx + (o.nx - nx) * t, ny + (o.ny - ny) * t,
                    nz + (o.nz - nz) * t);
        }
        /**
         * Channel index for clipping: 0 x, 1 y, 2 z, 3 u, and any other value v.
         */
        double get(int c) { return c == 0 ? x : c == 1 ? y : c == 2 ? z : c == 3 ? u : v; }
    }

    /**
     * Single-use geometry builder for one facing; build() fills out and returns it.
     */
    private static final class Builder {
        private final Baked m;
        private final Direction facing;
        /**
         * Initial capacity only; the list grows if more quads are emitted.
         */
        private final List<BakedQuad> out = new ArrayList<>(900);
        /**
         * One vertex consumer is reused for every quad; quad() resets sprite, direction, shade,
         * tint and AO before each one.
         */
        private final QuadBakingVertexConsumer q = new QuadBakingVertexConsumer();

        Builder(Baked m, Direction facing) { this.m = m; this.facing = facing; }

        // rise fraction of an angle
        static double t(double theta) { return theta / (Math.PI * 0.5); }
        // local position of polar (r, theta); theta measured from the start of the flight
        static double px(double r, double th) { return CX - r * Math.sin(th); }
        /**
         * At θ = 0 this gives (1, 1 - r), at θ = π/2 it gives (1 - r, 1), so the flight turns from
         * the -z side of the centre to the -x side.
         */
        static double pz(double r, double th) { return CZ - r * Math.cos(th); }

        List<BakedQuad> build() {
            // Angular width of one tread: π/2 / 8 = π/16.
            double dTh = Math.PI * 0.5 / STEPS;

            // -- solid central column from floor to top ------------------------------
            for (int k = 0; k < 16; k++) {
                // Sixteen slices of π/32 cover the quarter turn; with R_COL = 1 the u coordinate
                // equals the angle, so u runs 0..1.571 and the column gets one texture seam at u =
                // 1.
                double a = k * Math.PI / 32, b = (k + 1) * Math.PI / 32;
                cylinder(m.tile, R_COL, a, b, 0, 1.0, true, true);
            }
            // column caps
            for (int k = 0; k < 8; k++) {
                // Eight triangular wedges closing the quarter column at y = 1; each reaches emit
                // as a three-vertex polygon.
                double a = k * Math.PI / 16, b = (k + 1) * Math.PI / 16;
                List<V> cap = new ArrayList<>(3);
                // Shared apex at the spiral centre; uv is reassigned by flat from x and z.
                cap.add(new V(CX, 1.0, CZ, 0, 0, 0, 1, 0));
                cap.add(new V(px(R_COL, a), 1.0, pz(R_COL, a), 0, 0, 0, 1, 0));
                cap.add(new V(px(R_COL, b), 1.0, pz(R_COL, b), 0, 0, 0, 1, 0));
                flat(m.tile, cap, true);
            }

            for (int k = 0; k < STEPS; k++) {
                double a = k * dTh, b = (k + 1) * dTh;
                // For k = 0 the tread runs from h0 = 0 to s = 0.125; for k = 7, from 0.875 to 1.
                final double s = (k + 1) / (double) STEPS;   // tread top height
                final double h0 = k / (double) STEPS;
                // Converts the nosing length to an angle at the mean radius: 0.06 / 1.39125 ≈
                // 0.043 rad of the tread's 0.196 rad.
                double na = a + NOSING / ((R_IN + R_OUT) / 2);

                // tread top (nosing band + field), clipped to 1x1 cells
                flat(m.nosing, ring(R_IN, R_OUT, a, na, s), true);
                // The remaining field is split into two halves at its middle angle.
                flat(m.tile, ring(R_IN, R_OUT, na, (na + b) / 2, s), true);
                flat(m.tile, ring(R_IN, R_OUT, (na + b) / 2, b, s), true);

                // FRONT face: connects this tread to the one below
                riser(a, h0, s);

                // OUTER stringer: vertical side + the soffit strip underneath
                for (int seg = 0; seg < 2; seg++) {
                    // Two sub-arcs per tread so the outer side and soffit follow the curve more
                    // closely.
                    double sa = a + (b - a) * seg / 2, sb = a + (b - a) * (seg + 1) / 2;
                    outerSide(sa, sb, s);
                    soffit(sa, sb);
                }

                // baluster at the tread centre
                double bc = (a + b) / 2;
                // Post stands at the rail radius and tread centre, from the tread top up to the
                // rail height at that angle; for k = 0, bc = π/32 and it runs from 0.125 to 0.0625
                // + 0.95 = 1.0125.
                baluster(px(R_RAIL, bc), pz(R_RAIL, bc), s, t(bc) + RAIL_H);
            }

            // -- continuous spiral rail sweeping the whole quarter turn --------------
            for (int k = 0; k < 16; k++) railSegment(k * Math.PI / 32, (k + 1) * Math.PI / 32);

            return out;
        }

        // ---------- flat faces (cap / tread / soffit): split at the cell boundaries,
        // so no tile straddles a seam ----------

        List<V> ring(double r0, double r1, double a, double b, double y) {
            // Annular sector as four corners: inner and outer at angle a, then outer and inner at
            // b.
            List<V> p = new ArrayList<>(4);
            for (double[] c : new double[][] {{r0, a}, {r1, a}, {r1, b}, {r0, b}}) {
                // Upward normal placeholder; flat replaces uv and chooses the final winding.
                p.add(new V(px(c[0], c[1]), y, pz(c[0], c[1]), 0, 0, 0, 1, 0));
            }
            return p;
        }

        /** Emit a flat face split at x = 0 and z = 0; uv restarts per cell so each metre
         *  is the whole texture. {@code up} = +Y face. */
        void flat(TextureAtlasSprite sp, List<V> poly, boolean up) {
            // Splitting at x = 0 and then z = 0 yields up to four pieces; given the ranges noted
            // at R_OUT, no other integer plane is crossed.
            for (List<V> a : clip(poly, 0, 0)) {
                for (List<V> b : clip(a, 2, 0)) {
                    // clip already drops pieces under three vertices; this guard keeps emit from
                    // seeing them.
                    if (b.size() < 3) continue;
                    double cx = 0, cz = 0;
                    for (V v : b) { cx += v.x; cz += v.z; }
                    // Floor of the centroid picks the cell; a piece with x in [-0.8, 0] gets fx =
                    // -1, so u runs 0.2..1.
                    double fx = Math.floor(cx / b.size()), fz = Math.floor(cz / b.size());
                    List<V> w = new ArrayList<>(b.size());
                    for (V v : b) w.add(new V(v.x, v.y, v.z, v.x - fx, v.z - fz, v.nx, v.ny, v.nz));
                    // The normal passed to emit decides winding: +Y for tread tops and caps, -Y
                    // for soffits.
                    emit(sp, w, 0, up ? 1 : -1, 0);
                }
            }
        }

        /** Vertical front riser spanning the full inner->outer depth for one step. */
        void riser(double a, double h0, double h1) {
            // The path's forward direction is the derivative (-cos a, sin a), so this normal faces
            // back toward the lower tread.
            double nx = Math.cos(a), nz = -Math.sin(a);
            List<V> p = new ArrayList<>(4);
            for (double[] c : new double[][] {{R_IN, h1}, {R_OUT, h1}, {R_OUT, h0}, {R_IN, h0}}) {
                // u is depth from the inner edge (0..0.8425) and v is 1 - y, so the texture reads
                // top-down.
                p.add(new V(px(c[0], a), c[1], pz(c[0], a), c[0] - R_IN, 1 - c[1], nx, 0, nz));
            }
            emit(m.tile, p, nx, 0, nz);
        }

        /** Outer stringer face (vertical climb) from h down to the soffit line. */
        void outerSide(double sa, double sb, double h) {
            List<V> p = new ArrayList<>(4);
            // Top edge sits at the tread height; the bottom follows the sloping soffit line, so
            // for the first tread it drops to t(0) - 0.24 = -0.24.
            double[][] c = {{sa, h}, {sb, h}, {sb, t(sb) - SOFFIT}, {sa, t(sa) - SOFFIT}};
            for (double[] e : c) {
                double nx = -Math.sin(e[0]), nz = -Math.cos(e[0]);
                // u is arc length along the outer radius; v = -y makes the v cuts fall on
                // whole-block heights.
                p.add(new V(px(R_OUT, e[0]), e[1], pz(R_OUT, e[0]), e[0] * R_OUT, -e[1], nx, 0, nz));
            }
            // clip in u so the horizontal step keeps square metres, in v to split the rise
            for (List<V> a : clipAll(p, 3)) for (List<V> b : clipAll(a, 4))
                emitTiled(m.tile, b, -Math.sin((sa + sb) / 2), 0, -Math.cos((sa + sb) / 2));
        }

        /** Underside (soffit) face between two angles, spanning the inner to the outer radius. */
        void soffit(double sa, double sb) {
            List<V> p = new ArrayList<>(4);
            for (double[] c : new double[][] {{R_IN, sb}, {R_OUT, sb}, {R_OUT, sa}, {R_IN, sa}}) {
                // Height follows the rise line minus SOFFIT, so the underside slopes with the
                // flight instead of lying flat.
                p.add(new V(px(c[0], c[1]), t(c[1]) - SOFFIT, pz(c[0], c[1]), 0, 0, 0, -1, 0));
            }
            // up = false makes emit wind the pieces toward -Y so the face is seen from below.
            flat(m.tile, p, false);
        }

        /** Vertical cylindrical wall quad, u clipped to integer cells so it wraps cleanly.
         *  {@code outward} chooses which side the surface faces. */
        void cylinder(TextureAtlasSprite sp, double r, double a, double b, double y0, double y1,
                      boolean outward, boolean tiles) {
            List<V> p = new ArrayList<>(4);
            double[][] c = {{a, y1}, {b, y1}, {b, y0}, {a, y0}};
            for (double[] e : c) {
                double nx = -Math.sin(e[0]), nz = -Math.cos(e[0]);
                // Flipping per-vertex normals keeps shading consistent with the winding normal
                // flipped below.
                if (!outward) { nx = -nx; nz = -nz; }
                // u is arc length r·θ, v is 1 - y.
                p.add(new V(px(r, e[0]), e[1], pz(r, e[0]), e[0] * r, 1 - e[1], nx, 0, nz));
            }
            // Normal at the mid-angle decides the winding of the whole quad and its pieces.
            double mx = -Math.sin((a + b) / 2), mz = -Math.cos((a + b) / 2);
            if (!outward) { mx = -mx; mz = -mz; }
            // With tiles each whole unit of u gets its own texture repeat; otherwise the quad is
            // emitted unsplit.
            if (tiles) for (List<V> s : clipAll(p, 3)) emitTiled(sp, s, mx, 0, mz);
            else emit(sp, p, mx, 0, mz);
        }

        /** Octagonal baluster post at (x, z) from y0 up to y1. */
        void baluster(double x, double z, double y0, double y1) {
            for (int k = 0; k < 8; k++) {
                // Eight sides of π/4 each around the post's axis.
                double a = k * Math.PI / 4, b = (k + 1) * Math.PI / 4;
                double ax = Math.cos(a), az = Math.sin(a);
                double bx = Math.cos(b), bz = Math.sin(b);
                List<V> p = new ArrayList<>(4);
                // u steps 1/8 per side around the post; v is 0 at the top and 1 at the bottom.
                p.add(new V(x + ax * BALUSTER_R, y1, z + az * BALUSTER_R, k / 8.0, 0, ax, 0, az));
                p.add(new V(x + bx * BALUSTER_R, y1, z + bz * BALUSTER_R, (k + 1) / 8.0, 0, bx, 0, bz));
                p.add(new V(x + bx * BALUSTER_R, y0, z + bz * BALUSTER_R, (k + 1) / 8.0, 1, bx, 0, bz));
                p.add(new V(x + ax * BALUSTER_R, y0, z + az * BALUSTER_R, k / 8.0, 1, ax, 0, az));
                // Average of the two edge normals gives the side's outward direction for winding.
                emit(m.rail, p, (ax + bx) / 2, 0, (az + bz) / 2);
            }
        }

        // ---------- continuous spiral rail ----------

        void railSegment(double a, double b) {
            // Cross-section rings at both ends of the segment, joined side by side into eight
            // quads.
            double[][] ra = ringFrame(a), rb = ringFrame(b);
            for (int k = 0; k < 8; k++) {
                // Wraps so the last side joins the first.
                int k1 = (k + 1) % 8;
                List<V> p = new ArrayList<>(4);
                // v is 0 on the starting ring and 1 on the ending ring.
                p.add(railVertex(ra, k, a, 0));
                p.add(railVertex(ra, k1, a, 0));
                p.add(railVertex(rb, k1, b, 1));
                p.add(railVertex(rb, k, b, 1));
                // Sum of the start ring's two directions points outward through that side.
                double[] n0 = ra[2 + k], n1 = ra[2 + k1];
                emit(m.rail, p, n0[0] + n1[0], n0[1] + n1[1], n0[2] + n1[2]);
            }
        }

        double[][] ringFrame(double th) {
            // Layout: f[0] centre, f[1] unit tangent, f[2..9] eight unit directions around the
            // tube.
            double[][] f = new double[10][];
            // Centre rides the helix at the rail radius, RAIL_H above the rise line.
            double cx = px(R_RAIL, th), cz = pz(R_RAIL, th), cy = t(th) + RAIL_H;
            f[0] = new double[] {cx, cy, cz};
            // Tangent is the θ-derivative of (px, t, pz): (-R cos θ, 2/π, R sin θ).
            double tx = -Math.cos(th) * R_RAIL, tz = Math.sin(th) * R_RAIL, ty = 1 / (Math.PI * 0.5);
            double tl = Math.sqrt(tx * tx + ty * ty + tz * tz); tx /= tl; ty /= tl; tz /= tl;
            double rx = -Math.sin(th), rz = -Math.cos(th); // outward radial direction (horizontal)
            // binormal = tangent x outward
            double bx = ty * rz - tz * 0, by = tz * rx - tx * rz, bz = tx * 0 - ty * rx;
            // The outward vector is horizontal and perpendicular to the tangent, so the binormal
            // completes a frame whose ring plane is normal to the path.
            double bl = Math.sqrt(bx * bx + by * by + bz * bz); bx /= bl; by /= bl; bz /= bl;
            f[1] = new double[] {tx, ty, tz};
            for (int k = 0; k < 8; k++) {
                double ph = k * Math.PI / 4, c = Math.cos(ph), s = Math.sin(ph);
                // Direction at angle φ is outward·cos φ + binormal·sin φ; the y part is only
                // by·sin φ because outward has no y.
                f[2 + k] = new double[] {rx * c + bx * s, by * s, rz * c + bz * s};
            }
            return f;
        }

        V railVertex(double[][] f, int k, double th, double v) {
            double[] n = f[2 + k];
            // Each vertex sits one tube radius out along its ring direction, which is also its
            // normal.
            return new V(f[0][0] + n[0] * RAIL_R, f[0][1] + n[1] * RAIL_R, f[0][2] + n[2] * RAIL_R,
                    k / 8.0, v, n[0], n[1], n[2]);
        }

        // ---------- clipping + emission ----------

        /** Clip to every integer plane of the given channel, so no emitted face
         *  straddles a metre boundary (the tile seam runs BETWEEN faces). */
        List<List<V>> clipAll(List<V> poly, int c) {
            // Range of the chosen channel across the polygon decides which integer cuts are
            // needed.
            double lo = Double.MAX_VALUE, hi = -Double.MAX_VALUE;
            for (V v : poly) { lo = Math.min(lo, v.get(c)); hi = Math.max(hi, v.get(c)); }
            List<List<V>> cur = List.of(poly);
            // Cuts each integer strictly inside the range; u from 0 to 1.571 gets one cut at 1,
            // and the 1e-6 margin skips a cut at an exactly integer maximum.
            for (double cut = Math.floor(lo) + 1; cut < hi - 1e-6; cut += 1) {
                List<List<V>> next = new ArrayList<>();
                // Every cut is applied to every piece from the previous cut.
                for (List<V> p : cur) { List<List<V>> pp = clip(p, c, cut);
                    next.addAll(pp); }
                cur = next;
            }
            return cur;
        }

        List<List<V>> clip(List<V> poly, int c, double val) {
            // Splits the polygon at channel c = val into the side at or below and the side at or
            // above.
            List<V> lo = new ArrayList<>(6), hi = new ArrayList<>(6);
            for (int i = 0; i < poly.size(); i++) {
                V a = poly.get(i), b = poly.get((i + 1) % poly.size());
                double da = a.get(c) - val, db = b.get(c) - val;
                // A vertex lying on the plane is kept on both sides, so the pieces share the seam
                // edge.
                if (da <= 0) lo.add(a);
                if (da >= 0) hi.add(a);
                // Crossing edges add the same interpolated vertex to both sides; with da = -0.25
                // and db = 0.75, t = 0.25.
                if ((da < 0 && db > 0) || (da > 0 && db < 0)) { V x = a.lerp(b, da / (da - db)); lo.add(x); hi.add(x); }
            }
            List<List<V>> r = new ArrayList<>(2);
            // A polygon wholly on one side comes back as a single piece; pieces under three
            // vertices are dropped.
            if (lo.size() >= 3) r.add(lo);
            if (hi.size() >= 3) r.add(hi);
            return r;
        }

        /** Restart uv inside each piece so every metre is the whole tile, not 1/k of it. */
        void emitTiled(TextureAtlasSprite sp, List<V> poly, double nx, double ny, double nz) {
            double cu = 0, cv = 0;
            for (V v : poly) { cu += v.u; cv += v.v; }
            // Shifts by the floor of the centroid uv; a piece with u in [1, 1.571] gets fu = 1 and
            // u in [0, 0.571].
            double fu = Math.floor(cu / poly.size()), fv = Math.floor(cv / poly.size());
            List<V> w = new ArrayList<>(poly.size());
            for (V v : poly) w.add(new V(v.x, v.y, v.z, v.u - fu, v.v - fv, v.nx, v.ny, v.nz));
            emit(sp, w, nx, ny, nz);
        }

        /** Straight-surface emit: winds the planar polygon so it faces {@code n}. */
        void emit(TextureAtlasSprite sp, List<V> poly, double nx, double ny, double nz) {
            if (poly.size() < 3) return;
            // planar area vector (Newell)
            double gx = 0, gy = 0, gz = 0;
            for (int i = 0; i < poly.size(); i++) {
                V a = poly.get(i), b = poly.get((i + 1) % poly.size());
                // Newell's sum gives the polygon's area vector, robust to the slightly non-planar
                // pieces clipping can make.
                gx += (a.y - b.y) * (a.z + b.z);
                gy += (a.z - b.z) * (a.x + b.x);
                gz += (a.x - b.x) * (a.y + b.y);
            }
            // Near-zero area, such as a collapsed piece along a clip plane, is skipped.
            if (gx * gx + gy * gy + gz * gz < 1e-14) return; // degenerate sliver
            List<V> p = poly;
            // Reversing the order flips the area vector so the face points along the requested
            // normal.
            if (gx * nx + gy * ny + gz * nz < 0) { p = new ArrayList<>(poly); Collections.reverse(p); }
            // Quads go out as is; other polygons are fanned from vertex 0, each triangle baked as
            // a quad repeating its last vertex.
            if (p.size() == 4) quad(sp, p.get(0), p.get(1), p.get(2), p.get(3));
            else for (int i = 1; i + 1 < p.size(); i++) quad(sp, p.get(0), p.get(i), p.get(i + 1), p.get(i + 1));
        }

        void quad(TextureAtlasSprite sp, V... v) {
            // Summed vertex normals, rotated to the facing, pick the quad's nearest axis
            // direction.
            double sx = 0, sy = 0, sz = 0;
            for (V e : v) { sx += e.nx; sy += e.ny; sz += e.nz; }
            double[] rn = rotN(sx, sy, sz);
            // Every quad uses the solid chunk layer.
            q.setSprite(sp, ChunkSectionLayer.SOLID, Sheets.cutoutBlockItemSheet());
            q.setDirection(Direction.getApproximateNearest((float) rn[0], (float) rn[1], (float) rn[2]));
            q.setShade(true);
            q.setTintIndex(-1);
            q.setAmbientOcclusion(false);
            for (V e : v) {
                // Only x and z are rotated; the vertical axis is the rotation axis and y is used
                // unchanged.
                double[] p = rotP(e.x, e.z);
                double[] n = rotN(e.nx, e.ny, e.nz);
                double l = Math.sqrt(n[0] * n[0] + n[1] * n[1] + n[2] * n[2]);
                // A zero-length normal is left as is instead of dividing by zero.
                if (l < 1e-9) l = 1;
                q.addVertex((float) p[0], (float) e.y, (float) p[1]);
                // uv is clamped to [0, 1] so a vertex never samples outside its sprite.
                q.setUv(sp.getU((float) Math.max(0, Math.min(1, e.u))),
                        sp.getV((float) Math.max(0, Math.min(1, e.v))));
                q.setColor(255, 255, 255, 255);
                q.setNormal((float) (n[0] / l), (float) (n[1] / l), (float) (n[2] / l));
            }
            out.add(q.bakeQuad());
        }

        // rotate local coordinates about the block centre to match the block's facing
        double[] rotP(double x, double z) {
            // Quarter and half turns about the block centre (0.5, 0.5); NORTH and anything else
            // are unrotated, so (0.5, 0) maps to (1, 0.5) for EAST.
            return switch (facing) {
                case SOUTH -> new double[] {1 - x, 1 - z};
                case EAST -> new double[] {1 - z, x};
                case WEST -> new double[] {z, 1 - x};
                default -> new double[] {x, z};
            };
        }

        /**
         * Same rotation as rotP without the translation, so normals stay matched to rotated
         * positions.
         */
        double[] rotN(double x, double y, double z) {
            return switch (facing) {
                case SOUTH -> new double[] {-x, y, -z};
                case EAST -> new double[] {-z, y, x};
                case WEST -> new double[] {z, y, -x};
                default -> new double[] {x, y, z};
            };
        }
    }
}
