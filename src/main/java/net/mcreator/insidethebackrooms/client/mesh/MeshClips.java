/*
 * Loads each creature's baked animation clips from a little-endian binary resource and caches the
 * parsed set, or its absence, per key until the client reload listener clears the cache. The
 * constructor reads the bone names, then for each clip its fps, key count, loop flag, travel and a
 * flat array of keys*stride floats. Callers get a set through get and a clip by name, which is
 * null for an unknown name. Clip.at blends two neighbouring keys: it lerps the root channels and
 * lerps then renormalizes each bone quaternion.
 */
package net.mcreator.insidethebackrooms.client.mesh;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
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
 * The baked animation clips of one creature ({@code ITBA}), read from
 * {@code assets/insidethebackrooms/itbanim/<key>.anim}: per key three root channels and a quaternion per bone.
 * Loaded clip sets are cached per key until the next resource reload.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class MeshClips {
    /**
     * Keys whose file was missing or failed to parse keep an empty Optional, so later calls return
     * null without reading or logging again.
     */
    private static final Map<String, Optional<MeshClips>> CACHE = new ConcurrentHashMap<>();

    public static final class Clip {
        public final String name;
        public final float fps;
        public final boolean loop;
        public final float travel;
        public final int keys;
        /** keys*stride: three root channels, then a quaternion (xyzw) per bone */
        private final float[] data;
        private final int stride;

        private Clip(String name, float fps, boolean loop, float travel, int keys, float[] data, int stride) {
            this.name = name;
            this.fps = fps;
            this.loop = loop;
            this.travel = travel;
            this.keys = keys;
            this.data = data;
            this.stride = stride;
        }

        /**
         * A loop also spans the step from the last key back to the first, so 10 keys at 20 fps
         * last 0.5 s looping but 0.45 s as a one-shot.
         */
        public float seconds() {
            return (loop ? keys : keys - 1) / fps;
        }

        /** Samples the clip at {@code seconds} into {@code out}. Loops wrap, one-shots hold the last key. */
        public void at(float seconds, float[] out) {
            float f = seconds * fps;
            int i0, i1;
            if (loop) {
                // Wraps f into 0..keys even for negative times: with 10 keys, f = -2.5 becomes
                // 7.5, giving i0 7, i1 8 and t 0.5.
                f -= (float)Math.floor(f / keys) * keys;
                i0 = (int)f % keys;
                i1 = (i0 + 1) % keys;
            } else {
                // Clamping holds the last key past the end; there i1 equals i0, so the fraction t
                // has no effect.
                f = Math.max(0, Math.min(keys - 1, f));
                i0 = Math.min(keys - 1, (int)f);
                i1 = Math.min(keys - 1, i0 + 1);
            }
            float t = f - (float)Math.floor(f);
            int a = i0 * stride, b = i1 * stride;
            for (int k = 0; k < 3; k++)
                out[k] = data[a + k] + (data[b + k] - data[a + k]) * t;
            for (int k = 3; k < stride; k += 4) {
                float ax = data[a + k], ay = data[a + k + 1], az = data[a + k + 2], aw = data[a + k + 3];
                float bx = data[b + k], by = data[b + k + 1], bz = data[b + k + 2], bw = data[b + k + 3];
                if (ax * bx + ay * by + az * bz + aw * bw < 0) { // q and -q are the same rotation
                    bx = -bx; by = -by; bz = -bz; bw = -bw;
                }
                // Lerping then dividing by the length keeps the result a unit quaternion.
                float x = ax + (bx - ax) * t, y = ay + (by - ay) * t, z = az + (bz - az) * t, w = aw + (bw - aw) * t;
                float l = (float)Math.sqrt(x * x + y * y + z * z + w * w);
                out[k] = x / l;
                out[k + 1] = y / l;
                out[k + 2] = z / l;
                out[k + 3] = w / l;
            }
        }

        /** Samples at a 0..1 phase of the clip, wrapped. */
        public void atPhase(float phase, float[] out) {
            // Phase 1.25 samples a quarter of keys/fps; for a one-shot a phase near 1 runs past
            // the last key and is clamped to hold it, e.g. 0.95 with 10 keys gives f 9.5, held at
            // key 9.
            at((phase - (float)Math.floor(phase)) * keys / fps, out);
        }

        /** Largest rotation angle of bone {@code bone} over all keys, radians. */
        public float reach(int bone) {
            float most = 0;
            for (int i = 0; i < keys; i++) {
                // Offset 3 + bone*4 + 3 is the w component; the angle is 2*acos(|w|), so w 0.7071
                // gives about pi/2, and taking |w| treats q and -q alike.
                float w = Math.abs(data[i * stride + 3 + bone * 4 + 3]);
                most = Math.max(most, 2 * (float)Math.acos(Math.min(1f, w)));
            }
            return most;
        }
    }

    public final String[] bones;
    public final int stride;
    public final Map<String, Clip> clips = new LinkedHashMap<>();

    private MeshClips(ByteBuffer b) {
        byte[] magic = new byte[4];
        b.get(magic);
        if (!"ITBA".equals(new String(magic, StandardCharsets.US_ASCII)))
            throw new IllegalArgumentException("not creature motion");
        // The version is skipped; the layout below is read the same for every version.
        b.getInt(); // version
        bones = new String[b.getInt()];
        for (int i = 0; i < bones.length; i++) bones[i] = string(b);
        // Each key holds three root floats plus four per bone, e.g. 20 bones give 83 floats.
        stride = 3 + bones.length * 4;
        int n = b.getInt();
        for (int c = 0; c < n; c++) {
            String name = string(b);
            float fps = b.getFloat();
            int keys = b.getInt();
            boolean loop = b.getInt() != 0;
            float travel = b.getFloat();
            // Truncated data throws from the buffer, which get catches, caching the key as
            // unreadable.
            float[] data = new float[keys * stride];
            for (int i = 0; i < data.length; i++) data[i] = b.getFloat();
            // A repeated clip name replaces the earlier clip but keeps its original position in
            // the map's order.
            clips.put(name, new Clip(name, fps, loop, travel, keys, data, stride));
        }
    }

    private static String string(ByteBuffer b) {
        // Strings are a little-endian 16-bit length followed by that many UTF-8 bytes.
        byte[] s = new byte[b.getShort()];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8);
    }

    public Clip clip(String name) {
        return clips.get(name);
    }

    /** The clips belonging to {@code key}, or null when missing or unreadable. */
    public static MeshClips get(String key) {
        // computeIfAbsent runs the loader once per key, and orElse turns cached absence into null.
        return CACHE.computeIfAbsent(key, k -> {
            Identifier rl = Identifier.fromNamespaceAndPath("insidethebackrooms", "itbanim/" + k + ".anim");
            Optional<Resource> res = Minecraft.getInstance().getResourceManager().getResource(rl);
            if (res.isEmpty()) {
                InsidethebackroomsMod.LOGGER.warn("creature motion {} is missing", rl);
                return Optional.empty();
            }
            try (InputStream in = res.get().open()) {
                return Optional.of(new MeshClips(ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN)));
            } catch (Exception e) {
                InsidethebackroomsMod.LOGGER.error("creature motion {} could not be read", rl, e);
                return Optional.empty();
            }
        }).orElse(null);
    }

    @SubscribeEvent
    public static void reload(AddClientReloadListenersEvent event) {
        // Clearing on every client resource reload makes the next get read the files again from
        // the current resource packs.
        event.addListener(Identifier.fromNamespaceAndPath("insidethebackrooms", "creature_motion"),
                (ResourceManagerReloadListener) rm -> CACHE.clear());
    }
}
