package net.mcreator.insidethebackrooms.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.mcreator.insidethebackrooms.mixin.RenderTypeAccessor;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ARGB;

/**
 * Recording buffer source: vertices are appended into plain float/int arrays, one
 * recorder per render type, and replayed as custom geometry when {@link #submit} is
 * called.
 * <p>
 * Recorders are transient (taken on first getBuffer of a frame, reclaimed at
 * RenderFrameEvent.Pre) and their arrays come from a global, capped size-class pool.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class SubmitBuffers implements MultiBufferSource {

	private final Map<RenderType, Recorder> recorders = new LinkedHashMap<>();

	@Override
	public VertexConsumer getBuffer(RenderType renderType) {
		// One recorder per render type; the linked map replays types in the order they were first
		// asked for.
		return recorders.computeIfAbsent(renderType, r -> take());
	}

	// --- recorder pool: float/int arrays by size class (class n = 256 vertices << n),
	// capped at KEEP array elements in total. ---

	private static final int CLASSES = 16;
	@SuppressWarnings("unchecked")
	private static final ArrayDeque<float[]>[] FLOATS = new ArrayDeque[CLASSES];
	@SuppressWarnings("unchecked")
	private static final ArrayDeque<int[]>[] INTS = new ArrayDeque[CLASSES];
	/** transient recorders handed out since the last frame; reclaimed in one shot. */
	private static final List<Recorder> USED = new ArrayList<>();
	/**
	 * The cap counts array elements, not bytes: 40 << 20 is 41,943,040 floats and ints combined.
	 */
	private static final long KEEP = 40L << 20;
	private static long kept;

	/** a type with more vertices than this is submitted under one of its ring of twin types. */
	private static final int SPLIT_ABOVE = 256 * 16;

	private static Recorder take() {
		Recorder r = new Recorder();
		USED.add(r);
		return r;
	}

	/**
	 * Smallest class whose capacity of 256 << c holds the vertices, clamped to 15: 300 vertices
	 * gives class 1 (512), and 1 gives class 0.
	 */
	static int sizeClass(int vertices) {
		int c = 0;
		while (c < CLASSES - 1 && (256 << c) < vertices) {
			c++;
		}
		return c;
	}

	static float[] floats(int cls) {
		float[] a = FLOATS[cls] == null ? null : FLOATS[cls].pollFirst();
		if (a == null) {
			return new float[(256 << cls) * Recorder.F];
		}
		// Arrays in the pool count toward the cap; taking one out frees its share.
		kept -= a.length;
		return a;
	}

	static int[] ints(int cls) {
		int[] a = INTS[cls] == null ? null : INTS[cls].pollFirst();
		if (a == null) {
			return new int[(256 << cls) * Recorder.I];
		}
		kept -= a.length;
		return a;
	}

	static void giveBack(float[] f, int[] i) {
		if (f == null) {
			return;
		}
		// Arrays that would push the pool past KEEP are dropped rather than pooled.
		if (kept + f.length + i.length > KEEP) {
			return; // over the cap: let the GC have it
		}
		// Pooled arrays are always exact class sizes, so dividing the length by F gives the
		// capacity and the class it came from.
		int cls = sizeClass(f.length / Recorder.F);
		if (FLOATS[cls] == null) {
			FLOATS[cls] = new ArrayDeque<>();
			INTS[cls] = new ArrayDeque<>();
		}
		FLOATS[cls].addLast(f);
		INTS[cls].addLast(i);
		kept += f.length + i.length;
	}

	/**
	 * Pre-size a recorder so the model's vertices append without a grow-copy.
	 * Other vertex consumers get a no-op.
	 */
	public static void reserve(VertexConsumer vc, int vertices) {
		if (vc instanceof Recorder r) {
			r.reserve(vertices);
		}
	}

	/**
	 * Reclaim last frame's recorders before the next frame starts.
	 */
	@SubscribeEvent
	public static void onFrame(net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent.Pre event) {
		// Runs before the next frame records anything, so a recorder's arrays cannot go back to
		// the pool while they are still being filled.
		for (Recorder r : USED) {
			r.release();
		}
		USED.clear();
	}

	/** base type -> its ring of twin types. */
	private static final java.util.Map<RenderType, RenderType[]> RINGS = new java.util.HashMap<>();
	private static final int RING = 48;
	private static int turn;

	/**
	 * Hands out the base type's twins in turn, creating each lazily with the base
	 * type's state, so large submissions are spread over up to RING separate types.
	 */
	private static RenderType split(RenderType type) {
		RenderType[] ring = RINGS.computeIfAbsent(type, t -> new RenderType[RING]);
		// The mask keeps the index non-negative after turn overflows past Integer.MAX_VALUE.
		int k = (turn++ & 0x7fffffff) % RING;
		if (ring[k] == null) {
			// Each twin has a distinct name but copies the base type's render state, so it draws
			// the same way.
			ring[k] = RenderType.create(
					type + "_itb" + k,
					((net.mcreator.insidethebackrooms.mixin.RenderTypeAccessor) type).itb$state());
		}
		return ring[k];
	}

	public void submit(PoseStack poseStack, SubmitNodeCollector collector) {
		for (Map.Entry<RenderType, Recorder> e : recorders.entrySet()) {
			if (e.getValue().count > 0) {
				collector.submitCustomGeometry(poseStack, e.getValue().count > SPLIT_ABOVE ? split(e.getKey()) : e.getKey(), e.getValue());
			}
		}
		// Clearing the map does not free the arrays; they stay with their recorders until onFrame
		// releases them.
		recorders.clear();
	}

	/** Buffer for one render type: float[8] + int[3] per vertex - position(3),
	 * uv0(2), normal(3) and color/uv1/uv2. */
	static final class Recorder implements VertexConsumer, SubmitNodeCollector.CustomGeometryRenderer {
		static final int F = 8;
		static final int I = 3;
		private float[] f;
		private int[] i;
		private int count;

		private void grow(int vertices) {
			int cls = sizeClass(vertices);
			float[] nf = floats(cls);
			int[] ni = ints(cls);
			if (f != null) {
				// Only the count recorded vertices are copied; the old arrays then go back to the
				// pool.
				System.arraycopy(f, 0, nf, 0, count * F);
				System.arraycopy(i, 0, ni, 0, count * I);
				giveBack(f, i);
			}
			f = nf;
			i = ni;
		}

		void reserve(int more) {
			if (f == null || (count + more) * F > f.length) {
				grow(count + more);
			}
		}

		/** hand the arrays back for the next frame. */
		void release() {
			giveBack(f, i);
			f = null;
			i = null;
			count = 0;
		}

		// --- recording ---

		public VertexConsumer addVertex(float x, float y, float z) {
			if (f == null || (count + 1) * F > f.length) {
				// Doubling keeps growth amortised: 256 vertices full asks for 512, which is class
				// 1.
				grow(f == null ? 1 : count * 2);
			}
			int o = count * F;
			int p = count * I;
			f[o] = x;
			f[o + 1] = y;
			f[o + 2] = z;
			f[o + 3] = 0;
			f[o + 4] = 0;
			f[o + 5] = 0;
			f[o + 6] = 1;
			f[o + 7] = 0;
			// Each new vertex starts out white, with no overlay, zero light and an up normal, for
			// callers that never set those attributes.
			i[p] = 0xFFFFFFFF;
			i[p + 1] = OverlayTexture.NO_OVERLAY;
			i[p + 2] = 0;
			count++;
			return this;
		}

		public VertexConsumer setColor(int r, int g, int b, int a) {
			return setColor(ARGB.color(a, r, g, b));
		}

		@Override
		public VertexConsumer setColor(int color) {
			// Setters write into the last added vertex, so calling one before addVertex indexes
			// -1.
			i[(count - 1) * I] = color;
			return this;
		}

		@Override
		public VertexConsumer setUv(float u, float v) {
			int o = (count - 1) * F;
			f[o + 3] = u;
			f[o + 4] = v;
			return this;
		}

		public VertexConsumer setUv1(int u, int v) {
			// Packs u into the low 16 bits and v into the high 16 bits.
			i[(count - 1) * I + 1] = (u & 0xFFFF) | ((v & 0xFFFF) << 16);
			return this;
		}

		public VertexConsumer setUv2(int u, int v) {
			i[(count - 1) * I + 2] = (u & 0xFFFF) | ((v & 0xFFFF) << 16);
			return this;
		}

		public VertexConsumer setNormal(float x, float y, float z) {
			int o = (count - 1) * F;
			f[o + 5] = x;
			f[o + 6] = y;
			f[o + 7] = z;
			return this;
		}

		public VertexConsumer setLineWidth(float width) {
			return this;
		}

		// --- playback: CustomGeometryRenderer ---

		@Override
		public void render(PoseStack.Pose pose, VertexConsumer vc) {
			for (int k = 0; k < count; k++) {
				int o = k * F;
				int p = k * I;
				vc.addVertex(f[o], f[o + 1], f[o + 2], i[p], f[o + 3], f[o + 4], i[p + 1], i[p + 2], f[o + 5], f[o + 6], f[o + 7]);
			}
		}
	}
}
