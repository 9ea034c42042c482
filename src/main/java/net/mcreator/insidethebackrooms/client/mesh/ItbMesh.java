package net.mcreator.insidethebackrooms.client.mesh;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.AddClientReloadListenersEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

/**
 * A skinned creature mesh ({@code ITBM}) read from {@code assets/insidethebackrooms/itbmesh/<key>.mesh}:
 * a bone list with rest head/tail positions, vertices with up to four bone weights, and the faces.
 * Loaded meshes are cached per key until the next resource reload.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class ItbMesh {
    /**
     * Missing and unreadable meshes are cached as empty, so a bad file is looked up and logged
     * once per reload rather than every frame.
     */
    private static final Map<String, Optional<ItbMesh>> CACHE = new ConcurrentHashMap<>();

    /** Base key without a trailing LOD suffix, so LOD meshes share the textures of the base mesh. */
    public final String key;
    public final String[] boneNames;
    public final int[] parent;
    public final float[] head;
    public final float[] tail;
    /** xyz per vertex */
    public final float[] pos;
    public final float[] nrm;
    /** uv per vertex */
    public final float[] uv;
    public final float[] weight;
    /** aligned with {@link #weight}; indices clamped to the bone count */
    public final int[] bones;
    public final int[] tris;
    /** vertices per face: 4 for format version 2 and later, 3 before */
    public final int corners;
    public final Identifier texture;
    public final Identifier glow;
    public final boolean hasGlow;

    private ItbMesh(String key, ByteBuffer b, boolean hasGlow) {
        // Strips a trailing "_lod" plus one digit, e.g. "crawler_lod2" becomes "crawler"; only a
        // single digit is matched, so "_lod10" is kept.
        this.key = key.replaceFirst("_lod\\d$", "");
        byte[] magic = new byte[4];
        b.get(magic);
        if (!"ITBM".equals(new String(magic, StandardCharsets.US_ASCII)))
            throw new IllegalArgumentException("not a creature mesh");
        // Any version of 2 or more reads quads; the version value itself is not kept.
        corners = b.getInt() >= 2 ? 4 : 3; // version
        int nb = b.getInt();
        boneNames = new String[nb];
        parent = new int[nb];
        head = new float[nb * 3];
        tail = new float[nb * 3];
        for (int i = 0; i < nb; i++) {
            // The name length is a signed short, so names longer than 32767 bytes read as negative
            // and make the array allocation throw.
            byte[] name = new byte[b.getShort()];
            b.get(name);
            boneNames[i] = new String(name, StandardCharsets.UTF_8);
            parent[i] = b.getInt();
            for (int k = 0; k < 3; k++) head[i * 3 + k] = b.getFloat();
            for (int k = 0; k < 3; k++) tail[i * 3 + k] = b.getFloat();
        }
        int nv = b.getInt();
        pos = new float[nv * 3];
        nrm = new float[nv * 3];
        uv = new float[nv * 2];
        bones = new int[nv * 4];
        weight = new float[nv * 4];
        for (int i = 0; i < nv; i++) {
            for (int k = 0; k < 3; k++) pos[i * 3 + k] = b.getFloat();
            for (int k = 0; k < 3; k++) nrm[i * 3 + k] = b.getFloat();
            uv[i * 2] = b.getFloat();
            uv[i * 2 + 1] = b.getFloat();
            // Bone indices are unsigned bytes clamped to the last bone, e.g. index 9 with 6 bones
            // becomes 5; with zero bones this yields -1.
            for (int k = 0; k < 4; k++) bones[i * 4 + k] = Math.min(nb - 1, b.get() & 0xFF);
            // Weights are stored as bytes and scaled to 0..1, e.g. 128 becomes about 0.502; they
            // are not renormalised here.
            for (int k = 0; k < 4; k++) weight[i * 4 + k] = (b.get() & 0xFF) / 255f;
        }
        int nt = b.getInt();
        // Face count times corners gives the index count, e.g. 100 quads read 400 ints.
        tris = new int[nt * corners];
        for (int i = 0; i < tris.length; i++) tris[i] = b.getInt();

        texture = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/entity/mesh/" + this.key + ".png");
        glow = Identifier.fromNamespaceAndPath("insidethebackrooms", "textures/entity/mesh/" + this.key + "_glow.png");
        this.hasGlow = hasGlow;
    }

    public int vertexCount() {
        return pos.length / 3;
    }

    /**
     * Linear search by exact name; returns -1 when the bone is absent.
     */
    public int bone(String name) {
        for (int i = 0; i < boneNames.length; i++)
            if (boneNames[i].equals(name)) return i;
        return -1;
    }

    /** The lower-detail mesh of the given level, or null when it does not exist. */
    public static ItbMesh lod(String key, int level) {
        return get(key + "_lod" + level, false);
    }

    /** A companion surface ({@code .../itbmesh/<key>.mesh}), null when absent - no warning. */
    public static ItbMesh find(String key) {
        return get(key, false);
    }

    /** The creature mesh for {@code key}, or null when it is missing or unreadable. */
    public static ItbMesh get(String key) {
        return get(key, true);
    }

    /**
     * The warn flag only affects the missing-file message; read errors are logged either way and
     * both outcomes are cached.
     */
    private static ItbMesh get(String key, boolean warn) {
        return CACHE.computeIfAbsent(key, k -> {
            Identifier rl = Identifier.fromNamespaceAndPath("insidethebackrooms", "itbmesh/" + k + ".mesh");
            ResourceManager rm = Minecraft.getInstance().getResourceManager();
            Optional<Resource> res = rm.getResource(rl);
            if (res.isEmpty()) {
                if (warn) InsidethebackroomsMod.LOGGER.warn("creature mesh {} is missing", rl);
                return Optional.empty();
            }
            try (InputStream in = res.get().open()) {
                ByteBuffer b = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
                // The glow check uses the LOD-stripped key, so LOD meshes report glow from the
                // base mesh's texture.
                boolean glow = rm.getResource(Identifier.fromNamespaceAndPath(
                        "insidethebackrooms", "textures/entity/mesh/" + k.replaceFirst("_lod\\d$", "") + "_glow.png")).isPresent();
                return Optional.of(new ItbMesh(k, b, glow));
            } catch (Exception e) {
                InsidethebackroomsMod.LOGGER.error("creature mesh {} could not be read", rl, e);
                return Optional.empty();
            }
        }).orElse(null);
    }

    @SubscribeEvent
    public static void reload(AddClientReloadListenersEvent event) {
        // Clearing the cache on reload makes the next lookup return new instances, which the
        // renderer detects by identity.
        event.addListener(Identifier.fromNamespaceAndPath("insidethebackrooms", "creature_meshes"),
                (ResourceManagerReloadListener) rm -> CACHE.clear());
    }
}
