package net.mcreator.insidethebackrooms.client.secret;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BiPredicate;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;

import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector3fc;

/**
 * The player model cut into one square per texture pixel, each square keeping
 * its part, its centre, two half edges, its normal and its texture coordinate.
 */
final class PixelFigure {
	static final int HEAD = 0;
	static final int BODY = 1;
	static final int ARM_R = 2;
	static final int ARM_L = 3;
	static final int LEG_R = 4;
	static final int LEG_L = 5;
	static final int PARTS = 6;

	// size of one model pixel in world units
	static final float S = 0.05859375F;

	// height of the model origin above the feet, in model pixels
	private static final float ORIGIN = 24.016F;

	final float[][] joint = new float[PARTS][];
	final int count;
	// per square: which part it belongs to, the centre of it in that part's own
	// coordinates, two half edge vectors, the outward normal, where on the
	// texture it is, whether it is the outer layer, when it comes off, and
	// three random numbers of its own
	final int[] part;
	final float[] mid;
	final float[] edgeU;
	final float[] edgeV;
	final float[] normal;
	final float[] uv;
	final boolean[] outer;
	final float[] leave;
	final float[] own;

	private final List<float[]> build = new ArrayList<>();
	private final List<Integer> buildPart = new ArrayList<>();
	private final List<Boolean> buildOuter = new ArrayList<>();

	// what the figure is built from: the skin, an armour layer or the cape
	static final int SKIN = 0;
	static final int ARMOUR_HEAD = 1;
	static final int ARMOUR_CHEST = 2;
	static final int ARMOUR_LEGS = 3;
	static final int ARMOUR_FEET = 4;
	static final int CAPE = 5;

	private float texW = 64F;
	private float texH = 64F;

	private boolean mirror;

	PixelFigure(boolean slim) {
		this(slim, SKIN, false, null);
	}

	/**
	 * Builds the skin, one armour layer or the cape; only the squares whose
	 * texture coordinate {@code paints} accepts are kept, all of them if it is
	 * null.
	 */
	PixelFigure(boolean slim, int kind, boolean decor, BiPredicate<Float, Float> paints) {
		int arm = slim ? 3 : 4;
		boolean subtlePivot = slim && kind == SKIN;
		// pivot of each part, in model pixels
		joint[HEAD] = new float[] {0, 0, 0};
		joint[BODY] = new float[] {0, 0, 0};
		joint[ARM_R] = new float[] {-5, subtlePivot ? 2.5F : 2, 0};
		joint[ARM_L] = new float[] {5, subtlePivot ? 2.5F : 2, 0};
		joint[LEG_R] = new float[] {-1.9F, 12, 0};
		joint[LEG_L] = new float[] {1.9F, 12, 0};

		// the boxes are the vanilla dimensions, grown by each layer's inflation
		switch (kind) {
			case ARMOUR_HEAD -> {
				// The texture height has to be set before box runs, because side divides v by it
				// when each square is made.
				texH = 32;
				box(HEAD, -4, -8, -4, 8, 8, 8, 0, 0, 1F, false);
				box(HEAD, -4, -8, -4, 8, 8, 8, 32, 0, 1.5F, true);
			}
			case ARMOUR_CHEST -> {
				texH = 32;
				box(BODY, -4, 0, -2, 8, 12, 4, 16, 16, 1F, false);
				box(ARM_R, -3, -2, -2, 4, 12, 4, 40, 16, 1F, false);
				// mirror is read inside box, so it is set only around the left side box and
				// cleared straight after. Otherwise later boxes would come out mirrored too.
				mirror = true;
				box(ARM_L, -1, -2, -2, 4, 12, 4, 40, 16, 1F, false);
				mirror = false;
			}
			case ARMOUR_LEGS -> {
				texH = 32;
				box(BODY, -4, 0, -2, 8, 12, 4, 16, 16, 0.5F, false);
				box(LEG_R, -2, 0, -2, 4, 12, 4, 0, 16, 0.4F, false);
				mirror = true;
				box(LEG_L, -2, 0, -2, 4, 12, 4, 0, 16, 0.4F, false);
				mirror = false;
			}
			case ARMOUR_FEET -> {
				texH = 32;
				box(LEG_R, -2, 0, -2, 4, 12, 4, 0, 16, 0.9F, false);
				mirror = true;
				box(LEG_L, -2, 0, -2, 4, 12, 4, 0, 16, 0.9F, false);
				mirror = false;
			}
			case CAPE -> {
				texH = 32;
				box(BODY, -5, 0, -1, 10, 16, 1, 0, 0, 0, false);
				// the cape hangs behind the body, tilted back by 6 degrees and turned
				// to face backwards
				var spin = new Quaternionf().rotationX((float) Math.toRadians(6)).rotateY((float) Math.PI);
				var hold = new Vector3f();
				// it sits lower and further back over a chestplate
				float drop = decor ? -0.85F : 0F;
				float forward = decor ? 3.1F : 2F;
				for (float[] c : build) {
					// The centre is turned and then shifted by drop and forward. The half edges
					// and the normal in the inner loop are only turned, because they are
					// directions.
					spin.transform(hold.set(c[0], c[1], c[2]));
					c[0] = hold.x;
					c[1] = hold.y + drop;
					c[2] = hold.z + forward;
					// end takes the values 3, 6 and 9: the half edge along u, the half edge along
					// v, and the normal.
					for (int end = 3; end <= 9; end += 3) {
						spin.transform(hold.set(c[end], c[end + 1], c[end + 2]));
						c[end] = hold.x;
						c[end + 1] = hold.y;
						c[end + 2] = hold.z;
					}
				}
			}
			default -> {
				// head
				box(HEAD, -4, -8, -4, 8, 8, 8, 0, 0, 0, false);
				box(HEAD, -4, -8, -4, 8, 8, 8, 32, 0, 0.5F, true);
				// body
				box(BODY, -4, 0, -2, 8, 12, 4, 16, 16, 0, false);
				box(BODY, -4, 0, -2, 8, 12, 4, 16, 32, 0.25F, true);
				// arms, 3 wide for slim, 4 for classic
				box(ARM_R, slim ? -2 : -3, -2, -2, arm, 12, 4, 40, 16, 0, false);
				box(ARM_R, slim ? -2 : -3, -2, -2, arm, 12, 4, 40, 32, 0.25F, true);
				box(ARM_L, -1, -2, -2, arm, 12, 4, 32, 48, 0, false);
				box(ARM_L, -1, -2, -2, arm, 12, 4, 48, 48, 0.25F, true);
				// legs
				box(LEG_R, -2, 0, -2, 4, 12, 4, 0, 16, 0, false);
				box(LEG_R, -2, 0, -2, 4, 12, 4, 0, 32, 0.25F, true);
				box(LEG_L, -2, 0, -2, 4, 12, 4, 16, 48, 0, false);
				box(LEG_L, -2, 0, -2, 4, 12, 4, 0, 48, 0.25F, true);
			}
		}
		// keep only the squares the predicate accepts by texture coordinate
		if (paints != null)
			for (int drop = build.size() - 1; drop >= 0; drop--)
				if (!paints.test(build.get(drop)[12], build.get(drop)[13])) {
					// Removing from the end keeps the lower indices valid. The three lists are
					// parallel, so they must always lose the same index together.
					build.remove(drop);
					buildPart.remove(drop);
					buildOuter.remove(drop);
				}

		count = build.size();
		part = new int[count];
		outer = new boolean[count];
		mid = new float[count * 3];
		edgeU = new float[count * 3];
		edgeV = new float[count * 3];
		normal = new float[count * 3];
		uv = new float[count * 2];
		leave = new float[count];
		own = new float[count * 3];
		// The seed is fixed per kind, so every build of the same kind gets the same random numbers
		// and the same order of leaving.
		Random rnd = new Random(0x62 + kind);
		for (int i = 0; i < count; i++) {
			float[] b = build.get(i);
			part[i] = buildPart.get(i);
			outer[i] = buildOuter.get(i);
			System.arraycopy(b, 0, mid, i * 3, 3);
			System.arraycopy(b, 3, edgeU, i * 3, 3);
			System.arraycopy(b, 6, edgeV, i * 3, 3);
			System.arraycopy(b, 9, normal, i * 3, 3);
			uv[i * 2] = b[12];
			uv[i * 2 + 1] = b[13];
			for (int k = 0; k < 3; k++)
				own[i * 3 + k] = rnd.nextFloat();
			// order reads part, mid, outer, own and normal for square i, so it must run after all
			// of those are filled.
			leave[i] = order(i);
		}
		build.clear();
		buildPart.clear();
		buildOuter.clear();
	}

	// the six faces of a box, laid out on the texture the way vanilla cubes are
	private void box(int p, float x, float y, float z, int w, int h, int d, int tu, int tv, float grow, boolean loose) {
		float x0 = x - grow, y0 = y - grow, z0 = z - grow;
		float x1 = x + w + grow, y1 = y + h + grow, z1 = z + d + grow;
		// a mirrored box swaps its x extent and flips the side normals
		if (mirror) {
			float t = x0;
			x0 = x1;
			x1 = t;
		}
		// forward of the player is -z
		float[] v000 = {x0, y0, z0}, v100 = {x1, y0, z0}, v110 = {x1, y1, z0}, v010 = {x0, y1, z0};
		float[] v001 = {x0, y0, z1}, v101 = {x1, y0, z1}, v111 = {x1, y1, z1}, v011 = {x0, y1, z1};
		// Vanilla cube strip layout. With tu = 0 and d = w = 8: f7 = 8, f8 = 16, f9 = 24, f10 = 32
		// and f11 = 40. With tv = 0: f13 = 8 and f14 = 16.
		int f6 = tu, f7 = tu + d, f8 = tu + d + w, f9 = tu + d + w + w, f10 = tu + d + w + d, f11 =
				tu + d + w + d + w;
		int f12 = tv, f13 = tv + d, f14 = tv + d + h;
		// With mirror set, x0 and x1 are already swapped, so the two x facing normals are negated
		// to keep pointing outward.
		float m = mirror ? -1 : 1;
		side(p, loose, v101, v001, v000, f7, f12, f8, f13, 0, -1, 0);
		side(p, loose, v110, v010, v011, f8, f13, f9, f12, 0, 1, 0);
		side(p, loose, v000, v001, v011, f6, f13, f7, f14, -m, 0, 0);
		side(p, loose, v100, v000, v010, f7, f13, f8, f14, 0, 0, -1);
		side(p, loose, v101, v100, v110, f8, f13, f10, f14, m, 0, 0);
		side(p, loose, v001, v101, v111, f10, f13, f11, f14, 0, 0, 1);
	}

	// one face, cut into one square per texture pixel
	private void side(int p, boolean loose, float[] a, float[] b, float[] c, int u0, int v0, int u1, int v1, float nx,
					  float ny, float nz) {
		int n = Math.abs(u1 - u0), m = Math.abs(v1 - v0);
		for (int row = 0; row < m; row++)
			for (int cell = 0; cell < n; cell++) {
				// Sampling at pixel centres: with n = 8, cell 0 gives s = 0.0625 and cell 7 gives
				// s = 0.9375.
				float s = (cell + .5F) / n, q = (row + .5F) / m;
				// Each square is 14 floats: centre at 0 to 2, half edge along u at 3 to 5, half
				// edge along v at 6 to 8, normal at 9 to 11, and texture u and v at 12 and 13. The
				// cape transform and the copy below both rely on this layout.
				float[] g = new float[14];
				for (int k = 0; k < 3; k++) {
					g[k] = b[k] + (a[k] - b[k]) * s + (c[k] - b[k]) * q;
					// Half of one cell's edge. An 8 pixel edge cut into 8 cells gives 8 / 16 = 0.5
					// per half edge.
					g[3 + k] = (a[k] - b[k]) / (2 * n);
					g[6 + k] = (c[k] - b[k]) / (2 * m);
				}
				g[9] = nx;
				g[10] = ny;
				g[11] = nz;
				g[12] = (u0 + (u1 - u0) * s) / texW;
				g[13] = (v0 + (v1 - v0) * q) / texH;
				build.add(g);
				buildPart.add(p);
				buildOuter.add(loose);
			}
	}

	// when a square comes off, from 0 to 1: the arms first, then the body, the
	// legs, and the head last, each with a little randomness and the outer layer
	// slightly earlier
	private float order(int i) {
		int p = part[i];
		float y = mid[i * 3 + 1] + joint[p][1], z = mid[i * 3 + 2], x = mid[i * 3] + joint[p][0];
		float at;
		if (p == ARM_R || p == ARM_L)
			at = .34F * (12 - y) / 14F;
		else if (p == LEG_R || p == LEG_L)
			at = .52F + .3F * (y - 12) / 12F;
		else if (p == BODY) {
			// by distance from the shoulders
			float side = (float) Math.min(1, Math.hypot(Math.abs(x) - 5, y - 2) / 11.5);
			at = .28F + .36F * side;
		} else
			at = .7F + .2F * (-y) / 8F + (normal[i * 3 + 2] < -.5F ? .07F : 0F);
		// The jitter is within plus or minus .035. Outer squares come .015 earlier, and the clamp
		// keeps the result within 0 to 1.
		at += (own[i * 3] - .5F) * .07F - (outer[i] ? .015F : 0F);
		return Math.max(0F, Math.min(1F, at));
	}

	/**
	 * Compares each square's texture coordinate with the game's own player
	 * model and logs the squares that differ.
	 */
	void verify(boolean slim) {
		ModelPart root = Minecraft.getInstance().getEntityModels()
				.bakeLayer(slim ? ModelLayers.PLAYER_SLIM : ModelLayers.PLAYER);
		String[][] names = {{"head", "hat"}, {"body", "jacket"}, {"right_arm", "right_sleeve"},
				{"left_arm", "left_sleeve"}, {"right_leg", "right_pants"}, {"left_leg", "left_pants"}};
		int bad = 0, seen = 0;
		float worst = 0;
		for (int i = 0; i < count; i++) {
			ModelPart p = root.getChild(names[part[i]][0]);
			if (outer[i])
				p = p.getChild(names[part[i]][1]);
			int at = i;
			float[] best = {Float.MAX_VALUE, 0, 0};
			p.visit(new PoseStack(), (pose, path, index, cube) -> {
				// Only cubes that belong directly to the part are compared. Paths with a slash
				// come from nested children such as the sleeve layer.
				if (!path.isEmpty() && path.indexOf('/') >= 0)
					return;
				for (var pol : cube.polygons) {
					Vector3fc n = pol.normal();
					if (Math.abs(n.x() - normal[at * 3]) + Math.abs(n.y() - normal[at * 3 + 1])
							+ Math.abs(n.z() - normal[at * 3 + 2]) > .01F)
						continue;
					var a = pol.vertices()[0];
					var b = pol.vertices()[1];
					var c = pol.vertices()[2];
					float ex = a.x() - b.x(), ey = a.y() - b.y(), ez = a.z() - b.z();
					float fx = c.x() - b.x(), fy = c.y() - b.y(), fz = c.z() - b.z();
					float px = mid[at * 3] - b.x(), py = mid[at * 3 + 1] - b.y(), pz = mid[at * 3 + 2] - b.z();
					// s and t are the square's centre projected onto the polygon's two edges. off
					// is what remains outside the plane, and it must be near zero for a match.
					float s = (px * ex + py * ey + pz * ez) / (ex * ex + ey * ey + ez * ez);
					float t = (px * fx + py * fy + pz * fz) / (fx * fx + fy * fy + fz * fz);
					float off = Math.abs(px - ex * s - fx * t) + Math.abs(py - ey * s - fy * t)
							+ Math.abs(pz - ez * s - fz * t);
					if (s < -.01F || s > 1.01F || t < -.01F || t > 1.01F || off > .01F)
						continue;
					float gu = b.u() + (a.u() - b.u()) * s;
					float gv = b.v() + (c.v() - b.v()) * t;
					float err = Math.abs(gu - uv[at * 2]) + Math.abs(gv - uv[at * 2 + 1]);
					if (err < best[0]) {
						best[0] = err;
						best[1] = gu;
						best[2] = gv;
					}
				}
			});
			// squares with no matching face in the game's model are skipped
			if (best[0] == Float.MAX_VALUE)
				continue;
			seen++;
			worst = Math.max(worst, best[0]);
			// bad counts every mismatch, but only the first six are logged.
			if (best[0] > .002F && bad++ < 6)
				InsidethebackroomsMod.LOGGER.warn(
						"[figure] square {} of part {} ({}): pixel {} {} - the game has {} {}", i, part[i],
						outer[i] ? "outer" : "inner", uv[i * 2] * 64F, uv[i * 2 + 1] * 64F, best[1] * 64F,
						best[2] * 64F);
		}
		InsidethebackroomsMod.LOGGER.info("[figure] {} squares, {} compared with the game's model, {} wrong, "
				+ "worst difference {}", count, seen, bad, worst);
	}

	/**
	 * Places a figure's squares in the world: each part's rotation and offset
	 * are worked out once per pose, so a square takes only a few multiply-adds.
	 */
	static final class Pose {
		double x, y, z;
		float yaw;
		// the model's own joint angles, x then y then z for each part
		final float[] bend = new float[PARTS * 3];
		private final float[][] m = new float[PARTS][9];
		private final float[][] o = new float[PARTS][3];
		private final Quaternionf q = new Quaternionf();
		private final Vector3f v = new Vector3f();

		void at(double x, double y, double z, float yaw) {
			this.x = x;
			this.y = y;
			this.z = z;
			this.yaw = yaw;
		}

		void bend(int p, float xRot, float yRot, float zRot) {
			bend[p * 3] = xRot;
			bend[p * 3 + 1] = yRot;
			bend[p * 3 + 2] = zRot;
		}

		/**
		 * This must run after at and bend, and before any call to square. The m and o values stay
		 * in use until prepare is called again.
		 */
		void prepare(PixelFigure f, double rx, double ry, double rz) {
			float rad = (float) Math.toRadians(yaw);
			float cos = (float) Math.cos(rad), sin = (float) Math.sin(rad);
			for (int p = 0; p < PARTS; p++) {
				// the part's joint rotation
				q.rotationZYX(bend[p * 3 + 2], bend[p * 3 + 1], bend[p * 3]);
				// each axis turned by the yaw, y flipped and scaled to world size
				for (int k = 0; k < 3; k++) {
					v.set(k == 0 ? 1 : 0, k == 1 ? 1 : 0, k == 2 ? 1 : 0);
					q.transform(v);
					// Column k of m is the image of model axis k. It is turned by the yaw, y is
					// negated because model y points down, and the result is scaled by S.
					m[p][k * 3] = (cos * v.x + sin * v.z) * S;
					m[p][k * 3 + 1] = (-v.y) * S;
					m[p][k * 3 + 2] = (sin * v.x - cos * v.z) * S;
				}
				float[] j = f.joint[p];
				// The reference point is subtracted in double before the cast, so the float offset
				// stays small near the reference point.
				o[p][0] = (float) (x - rx) + (cos * j[0] + sin * j[2]) * S;
				// Model y is measured down from the origin, which sits ORIGIN pixels above the
				// feet. A joint at y = 12 therefore sits 12.016 pixels above the feet.
				o[p][1] = (float) (y - ry) + (ORIGIN - j[1]) * S;
				o[p][2] = (float) (z - rz) + (sin * j[0] - cos * j[2]) * S;
			}
		}

		/**
		 * Writes square {@code i} as {@code mx my mz ux uy uz vx vy vz nx ny nz}:
		 * its centre relative to the reference point, its two half edges, and
		 * its outward normal last.
		 */
		void square(PixelFigure f, int i, float[] out) {
			float[] a = m[f.part[i]], b = o[f.part[i]];
			put(a, f.mid, i, out, 0);
			out[0] += b[0];
			out[1] += b[1];
			out[2] += b[2];
			put(a, f.edgeU, i, out, 3);
			put(a, f.edgeV, i, out, 6);
			put(a, f.normal, i, out, 9);
			// the normal is only turned, not scaled
			out[9] /= S;
			out[10] /= S;
			out[11] /= S;
		}

		private static void put(float[] a, float[] src, int i, float[] out, int at) {
			float sx = src[i * 3], sy = src[i * 3 + 1], sz = src[i * 3 + 2];
			// a is stored by column: a[0..2] is where x goes, a[3..5] is where y goes, and a[6..8]
			// is where z goes.
			out[at] = a[0] * sx + a[3] * sy + a[6] * sz;
			out[at + 1] = a[1] * sx + a[4] * sy + a[7] * sz;
			out[at + 2] = a[2] * sx + a[5] * sy + a[8] * sz;
		}
	}
}
