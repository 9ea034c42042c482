package net.mcreator.insidethebackrooms.client;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.SubmitCustomGeometryEvent;

/**
 * Telephones and CRT sets on the client - the cues the server sends are
 * played here, at the speaker of the device they name.
 *
 * A phone rings until it is answered or runs out of rings; an answered call
 * plays the pickup, the story at the ear and the hangup, then the handset
 * goes back in the cradle. A set that switches on plays its story from its
 * speaker, shows static on the screen for as long as the story runs, and
 * hands its light to the glow pass. Subtitles follow the line timings.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class CallsClient {

	/** "en"/"de" to force a language for this client - test hook. */
	@Nullable
	public static String forceLang;

	private CallsClient() {
	}

	/** The language a story is played in; follows the game's language or a forced one. */
	public static String lang() {
		if (forceLang != null) return forceLang;
		// Any locale starting with "de" plays German; every other locale plays English.
		return net.minecraft.client.Minecraft.getInstance().getLanguageManager().getSelected().startsWith("de") ? "de"
				: "en";
	}

	private static final net.minecraft.resources.Identifier STATIC = net.minecraft.resources.Identifier
			.fromNamespaceAndPath("insidethebackrooms", "block/tv_screen_static");
	/** The static is a 4x4 sheet of 16 frames. */
	private static final int SHEET = 4;

	private static int tick;

	@Nullable
	private static net.minecraft.world.level.Level in;

	// ------------------------------------------------------------------ cues

	public static void cue(String cue, int value) {
		var mc = net.minecraft.client.Minecraft.getInstance();
		if (mc.level == null || mc.player == null) return;
		var p = cue.split(":");
		try {
			switch (p[0]) {
			case "call_ring" -> {
				var at = new net.minecraft.core.BlockPos(Integer.parseInt(p[1]), Integer.parseInt(p[2]),
						Integer.parseInt(p[3]));
				// Only one phone rings at a time; a new ring cue silences the previous one.
				stopRing();
				ringAt = at;
				var st = mc.level.getBlockState(at);
				var ph = net.mcreator.insidethebackrooms.backrooms.CallTable.PHONES.get(id(st));
				ringSound = ph != null ? ph.ring() : "call.ring_bell";
				// known phones ring from their own speaker point
				ringPoint = ph != null
						? net.mcreator.insidethebackrooms.backrooms.Calls.point(st, at, ph.x(), ph.y(), ph.z())
						: net.minecraft.world.phys.Vec3.atCenterOf(at);
				// A count of zero or less still gives one ring.
				ringsLeft = Math.max(1, value);
				// Setting the next ring to the current tick makes the first ring sound on the very
				// next client tick.
				ringNext = tick;
				net.mcreator.insidethebackrooms.backrooms.Calls.clientRing = at;
			}
			case "call_stop" -> stopRing();
			case "call_answer" -> {
				var at = new net.minecraft.core.BlockPos(Integer.parseInt(p[2]), Integer.parseInt(p[3]),
						Integer.parseInt(p[4]));
				// The ring point has to be read before stopRing clears it. It is reused only when
				// the answered phone is the one ringing; otherwise the speaker point is worked out
				// again from the block.
				var from = ringPoint != null && at.equals(ringAt) ? ringPoint : phonePoint(mc, at);
				stopRing();
				stopCall();
				var ev = ("call." + p[1] + "." + lang()).toLowerCase(java.util.Locale.ROOT);
				call = new Call(from, tick, ev, timing(ev));
				call.sounds.add(playAt("call.pickup", from, 1f));
				InsidethebackroomsMod.LOGGER.info("[calls] answered {} ({} s)", ev,
						call.timing == null ? -1 : call.timing.dur());
			}
			case "call_idle" -> {
				// A phone picked up with no one on the line: a dial tone,
				// then the handset goes back in the cradle.
				var at = new net.minecraft.core.BlockPos(Integer.parseInt(p[1]), Integer.parseInt(p[2]),
						Integer.parseInt(p[3]));
				// A dial tone is dropped while any call is already in progress.
				if (call != null) return;
				var from = phonePoint(mc, at);
				call = new Call(from, tick, null, null);
				call.sounds.add(playAt("call.pickup", from, 1f));
			}
			case "tv_on" -> {
				var at = new net.minecraft.core.BlockPos(Integer.parseInt(p[2]), Integer.parseInt(p[3]),
						Integer.parseInt(p[4]));
				// Repeated switch-on cues for a set that is already playing are ignored, so the
				// story never restarts or doubles.
				if (!PLAYS.containsKey(at)) start(mc, p[1], at);
			}
			default -> {
			}
			}
		} catch (RuntimeException e) {
			// Short or non-numeric cue parts land here and are logged, so a malformed cue never
			// ends the client tick.
			InsidethebackroomsMod.LOGGER.warn("[calls] bad cue {}", cue, e);
		}
	}

	private static String id(net.minecraft.world.level.block.state.BlockState st) {
		var k = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(st.getBlock());
		return k.getPath();
	}

	private static net.minecraft.world.phys.Vec3 phonePoint(net.minecraft.client.Minecraft mc,
			net.minecraft.core.BlockPos at) {
		var st = mc.level.getBlockState(at);
		var ph = net.mcreator.insidethebackrooms.backrooms.CallTable.PHONES.get(id(st));
		return ph != null ? net.mcreator.insidethebackrooms.backrooms.Calls.point(st, at, ph.x(), ph.y(), ph.z())
				: net.minecraft.world.phys.Vec3.atCenterOf(at);
	}

	// ----------------------------------------------------------------- audio

	@Nullable
	private static net.minecraft.client.resources.sounds.SoundInstance playAt(String event,
			net.minecraft.world.phys.Vec3 at, float volume) {
		return playAt(event, at, volume, net.minecraft.sounds.SoundSource.BLOCKS);
	}

	/** Plays a registered sound at a point in the world; null when the event
	 * is not registered. */
	@Nullable
	private static net.minecraft.client.resources.sounds.SoundInstance playAt(String event,
			net.minecraft.world.phys.Vec3 at, float volume, net.minecraft.sounds.SoundSource cat) {
		if (!net.mcreator.insidethebackrooms.init.ItbSounds.has(event)) return null;
		var s = new net.minecraft.client.resources.sounds.SimpleSoundInstance(
				net.mcreator.insidethebackrooms.init.ItbSounds.get(event)
						.location(),
				cat, volume, 1f,
				net.minecraft.client.resources.sounds.SoundInstance.createUnseededRandom(), false, 0,
				net.minecraft.client.resources.sounds.SoundInstance.Attenuation.LINEAR, at.x, at.y, at.z, false);
		net.minecraft.client.Minecraft.getInstance().getSoundManager().play(s);
		return s;
	}

	/** The handset at your ear - unattenuated, relative to the listener. */
	@Nullable
	private static net.minecraft.client.resources.sounds.SoundInstance playEar(String event, float volume) {
		if (!net.mcreator.insidethebackrooms.init.ItbSounds.has(event)) return null;
		var s = new net.minecraft.client.resources.sounds.SimpleSoundInstance(
				net.mcreator.insidethebackrooms.init.ItbSounds.get(event)
						.location(),
				net.minecraft.sounds.SoundSource.VOICE, volume, 1f,
				net.minecraft.client.resources.sounds.SoundInstance.createUnseededRandom(), false, 0,
				net.minecraft.client.resources.sounds.SoundInstance.Attenuation.NONE, 0, 0, 0, true);
		net.minecraft.client.Minecraft.getInstance().getSoundManager().play(s);
		return s;
	}

	private static void stop(@Nullable net.minecraft.client.resources.sounds.SoundInstance s) {
		if (s != null) net.minecraft.client.Minecraft.getInstance().getSoundManager().stop(s);
	}

	// ------------------------------------------------------------------ ring

	@Nullable
	private static net.minecraft.core.BlockPos ringAt;
	@Nullable
	private static net.minecraft.world.phys.Vec3 ringPoint;
	private static String ringSound = "call.ring_bell";
	private static int ringsLeft;
	private static int ringNext;
	@Nullable
	private static net.minecraft.client.resources.sounds.SoundInstance ringing;

	private static void stopRing() {
		stop(ringing);
		ringing = null;
		ringAt = null;
		ringPoint = null;
		ringsLeft = 0;
		net.mcreator.insidethebackrooms.backrooms.Calls.clientRing = null;
	}

	// ----------------------------------------------------------------- calls

	private static final class Call {
		final net.minecraft.world.phys.Vec3 phone;
		final int start;
		@Nullable
		final String event;
		@Nullable
		final Timing timing;
		final java.util.List<net.minecraft.client.resources.sounds.SoundInstance> sounds = new java.util.ArrayList<>();
		int step;

		Call(net.minecraft.world.phys.Vec3 phone, int start, @Nullable String event, @Nullable Timing timing) {
			this.phone = phone;
			this.start = start;
			this.event = event;
			this.timing = timing;
		}
	}

	@Nullable
	private static Call call;

	private static void stopCall() {
		if (call != null) call.sounds.forEach(CallsClient::stop);
		call = null;
	}

	// --------------------------------------------------------------- timings

	/** The line-by-line timing sidecar of each story. */
	private record Line(float t0, float t1, String text) {
	}

	private record Timing(float dur, float lead, float tail, java.util.List<Line> lines) {
	}

	private static final java.util.Map<String, Timing> TIMINGS = new java.util.HashMap<>();

	@Nullable
	private static Timing timing(String event) {
		// A missing or unreadable file is cached as null, so it is looked up and warned about only
		// once until the level changes.
		if (TIMINGS.containsKey(event)) return TIMINGS.get(event);
		Timing t = null;
		var rl = net.minecraft.resources.Identifier.fromNamespaceAndPath("insidethebackrooms",
				"itb_calls/" + event + ".json");
		var res = net.minecraft.client.Minecraft.getInstance().getResourceManager().getResource(rl);
		if (res.isPresent()) {
			try (var r = res.get().openAsReader()) {
				var o = com.google.gson.JsonParser.parseReader(r).getAsJsonObject();
				var lines = new java.util.ArrayList<Line>();
				for (var e : o.getAsJsonArray("lines")) {
					var a = e.getAsJsonArray();
					lines.add(new Line(a.get(0).getAsFloat(), a.get(1).getAsFloat(), a.get(2).getAsString()));
				}
				t = new Timing(o.get("dur").getAsFloat(), o.get("lead").getAsFloat(), o.get("tail").getAsFloat(), lines);
			} catch (Exception e) {
				InsidethebackroomsMod.LOGGER.warn("[calls] {} could not be read", rl, e);
			}
		} else {
			InsidethebackroomsMod.LOGGER.warn("[calls] {} is missing", rl);
		}
		TIMINGS.put(event, t);
		return t;
	}

	// --------------------------------------------------------------- playing

	private static final class Play {
		final net.minecraft.core.BlockPos pos;
		final net.minecraft.core.Direction facing;
		final boolean radio;
		final net.minecraft.world.phys.Vec3 speaker;
		final net.minecraft.world.phys.Vec3 glow;
		final int start;
		final Timing timing;
		final net.minecraft.client.resources.sounds.SoundInstance sound;
		/** The model's own screen quads, turned to the facing,
		 * origin-relative. Empty for a radio. */
		final float[] quads;
		final float midY;

		Play(net.minecraft.core.BlockPos pos, net.minecraft.core.Direction facing, boolean radio,
				net.minecraft.world.phys.Vec3 speaker, net.minecraft.world.phys.Vec3 glow, int start, Timing timing,
				net.minecraft.client.resources.sounds.SoundInstance sound, float[] quads, float midY) {
			this.pos = pos;
			this.facing = facing;
			this.radio = radio;
			this.speaker = speaker;
			this.glow = glow;
			this.start = start;
			this.timing = timing;
			this.sound = sound;
			this.quads = quads;
			this.midY = midY;
		}

		float age(float partial) {
			// Age in seconds since the set started, at 20 ticks per second plus the partial tick.
			return (tick - start + partial) / 20f;
		}
	}

	private static final java.util.Map<net.minecraft.core.BlockPos, Play> PLAYS = new java.util.HashMap<>();

	private static void start(net.minecraft.client.Minecraft mc, String id, net.minecraft.core.BlockPos at) {
		var st = mc.level.getBlockState(at);
		var sc = net.mcreator.insidethebackrooms.backrooms.CallTable.SCREENS.get(id(st));
		if (sc == null) return;
		var f = st.hasProperty(net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING)
				? st.getValue(
						net.minecraft.world.level.block.state.properties.BlockStateProperties.HORIZONTAL_FACING)
				: net.minecraft.core.Direction.NORTH;
		var ev = ("tv." + id + "." + lang()).toLowerCase(java.util.Locale.ROOT);
		var t = timing(ev);
		// The fallback is 20 s long with a 2 s leader, a 1 s tail and no subtitle lines.
		if (t == null) t = new Timing(20f, 2f, 1f, java.util.List.of()); // no timings - twenty seconds of static
		var speaker = net.mcreator.insidethebackrooms.backrooms.Calls.point(st, at, sc.sx(), sc.sy(), sc.sz());
		// The model's own screen quads, turned to the facing - so static
		// lands on exactly the panel the cabinet has.
		float[] quads = sc.radio() ? new float[0] : screen(st, sc, f);
		// The rect's second entry is its centre y; without a rect the speaker height is used.
		// Screen quads, when present, override this below.
		float midY = sc.rect() != null ? sc.rect()[1] : sc.sy();
		if (quads.length > 0) {
			float ny = Float.MAX_VALUE, My = -Float.MAX_VALUE;
			// Screen quads are packed 23 floats apart, with vertex k's y at offset k*5+1. This
			// scan measures the glass's vertical extent so the opening animation grows about its
			// real centre rather than the rect or speaker height.
			for (int i = 0; i < quads.length; i += 23) {
				for (int k = 0; k < 4; k++) {
					ny = Math.min(ny, quads[i + k * 5 + 1]);
					My = Math.max(My, quads[i + k * 5 + 1]);
				}
			}
			midY = (ny + My) / 2f;
		}
		// The glow point sits 0.3 further back in model z than the speaker, at screen height.
		var glow = net.mcreator.insidethebackrooms.backrooms.Calls.point(st, at, sc.sx(),
				sc.rect() != null ? sc.rect()[1] : sc.sy(), sc.sz() - 0.3);
		// the voice comes from the set's speaker
		var s = playAt(ev, speaker, 1f, net.minecraft.sounds.SoundSource.VOICE);
		PLAYS.put(at, new Play(at, f, sc.radio(), speaker, glow, tick, t, s, quads, midY));
		// the KittyTV's own effects are hushed while it plays a story
		if (id(st).equals("kitty_tv"))
			net.mcreator.insidethebackrooms.client.photon.KittyFx.hush(at);
		InsidethebackroomsMod.LOGGER.info("[calls] {} on at {} ({} s, {} screen quads)", ev, at.toShortString(),
				t.dur(), quads.length / 23);
	}

	/** Whether a set at {@code p} is playing a story right now. */
	public static boolean playing(net.minecraft.core.BlockPos p) {
		return PLAYS.containsKey(p);
	}

	// ------------------------------------------------ models as written out

	private record Mesh(float[] pos, float[] nrm, byte[] slot, int[] quad) {
	}

	private static final java.util.Map<String, Mesh> MESHES = new java.util.HashMap<>();

	/** A baked block mesh from the itbmesh resources, cached per key. */
	@Nullable
	private static Mesh mesh(String key) {
		if (MESHES.containsKey(key)) return MESHES.get(key);
		Mesh m = null;
		var rl = net.minecraft.resources.Identifier.fromNamespaceAndPath("insidethebackrooms", "itbmesh/" + key
				+ ".mesh");
		var res = net.minecraft.client.Minecraft.getInstance().getResourceManager().getResource(rl);
		if (res.isPresent()) {
			try (var in = res.get().open()) {
				java.nio.ByteBuffer buf = java.nio.ByteBuffer.wrap(in.readAllBytes())
						.order(java.nio.ByteOrder.LITTLE_ENDIAN);
				var magic = new byte[4];
				buf.get(magic);
				// A file without this tag yields no mesh, and that null is cached the same way as
				// a read error.
				if ("ITBM".equals(new String(magic, java.nio.charset.StandardCharsets.US_ASCII))) {
					int version = buf.getInt();
					for (int i = 0, nb = buf.getInt(); i < nb; i++) {
						// Header entries are skipped: a short-prefixed name, an int and six floats
						// each.
						byte[] name = new byte[buf.getShort()];
						buf.get(name);
						buf.getInt();
						for (int k = 0; k < 6; k++) buf.getFloat();
					}
					int nv = buf.getInt();
					float[] pos = new float[nv * 3];
					float[] nrm = new float[nv * 3];
					byte[] slot = new byte[nv];
					// Each vertex is 40 bytes: position (3 floats), normal (3 floats), two skipped
					// floats, a skipped byte, the slot byte, then 6 padding bytes.
					for (int i = 0; i < nv; i++) {
						for (int k = 0; k < 3; k++) pos[i * 3 + k] = buf.getFloat();
						for (int k = 0; k < 3; k++) nrm[i * 3 + k] = buf.getFloat();
						buf.getFloat();
						buf.getFloat();
						buf.get();
						slot[i] = buf.get();
						buf.position(buf.position() + 6);
					}
					int nf = buf.getInt();
					int[] quad = new int[nf * 4];
					for (int f = 0; f < nf; f++) {
						// v2 stores quads; v1 stores triangles, closed
						// by repeating the last vertex
						if (version >= 2) for (int k = 0; k < 4; k++) quad[f * 4 + k] = buf.getInt();
						else {
							for (int k = 0; k < 3; k++) quad[f * 4 + k] = buf.getInt();
							// Repeating the third index makes a degenerate quad, so triangles pass
							// through the same 4-index code as quads.
							quad[f * 4 + 3] = quad[f * 4 + 2];
						}
					}
					m = new Mesh(pos, nrm, slot, quad);
				}
			} catch (Exception e) {
				InsidethebackroomsMod.LOGGER.warn("[calls] {} could not be read", rl, e);
			}
		}
		MESHES.put(key, m);
		return m;
	}

	/** The two horizontal axes as a facing turns them. */
	private static float[] turn(net.minecraft.core.Direction f, float x, float z) {
		return switch (f) {
		case EAST -> new float[] { -z, x };
		case SOUTH -> new float[] { -x, -z };
		case WEST -> new float[] { z, -x };
		default -> new float[] { x, z };
		};
	}

	/** The model's own screen quads, as written out: 23 floats per quad -
	 * 4 x (x, y, z, u, v) in origin-relative blocks, then the outward
	 * normal. Mesh path: the screen slots' quads read straight off the
	 * mesh. Rect path: a synthetic curve from the rect. */
	private static float[] screen(net.minecraft.world.level.block.state.BlockState st,
			net.mcreator.insidethebackrooms.backrooms.CallTable.Screen sc, net.minecraft.core.Direction f) {
		var out = new java.util.ArrayList<float[]>();
		if (sc.mesh() != null) {
			var m = mesh(sc.mesh());
			if (m != null) {
				// the screen is every quad whose vertices all sit in
				// screen slots
				var faces = new java.util.ArrayList<Integer>();
				float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
				for (int i = 0; i < m.quad().length; i += 4) {
					boolean all = true;
					for (int k = 0; k < 4 && all; k++) {
						// Slots are read as unsigned, so values 128..255 match the table's slot
						// numbers.
						int s = m.slot()[m.quad()[i + k]] & 0xff, w = 0;
						for (int u : sc.slots())
							w |= s == u ? 1 : 0;
						// A quad counts as screen only when every one of its four vertices is in a
						// listed slot; one outside vertex excludes it.
						all = w != 0;
					}
					if (all) {
						faces.add(i);
						for (int k = 0; k < 4; k++) {
							int v = m.quad()[i + k];
							minX = Math.min(minX, m.pos()[v * 3]);
							maxX = Math.max(maxX, m.pos()[v * 3]);
							minY = Math.min(minY, m.pos()[v * 3 + 1]);
							maxY = Math.max(maxY, m.pos()[v * 3 + 1]);
						}
					}
				}
				for (int i : faces) {
					float[] q = new float[23];
					float nx = 0, ny = 0, nz = 0;
					for (int k = 0; k < 4; k++) {
						int v = m.quad()[i + k];
						float px = m.pos()[v * 3], py = m.pos()[v * 3 + 1], pz = m.pos()[v * 3 + 2];
						float vx = m.nrm()[v * 3], vy = m.nrm()[v * 3 + 1], vz = m.nrm()[v * 3 + 2];
						nx += vx;
						ny += vy;
						nz += vz;
						// a hair off along the vertex normal so the static
						// sits proud of the glass
						var t = turn(f, px + vx * 0.0025f, pz + vz * 0.0025f);
						// Model x/z are centred on the block's middle; turning about that centre
						// and adding 0.5 gives block-origin coordinates.
						q[k * 5] = t[0] + 0.5f;
						q[k * 5 + 1] = py + vy * 0.0025f;
						q[k * 5 + 2] = t[1] + 0.5f;
						// UVs are normalised over the bounding box of all screen quads, so the
						// whole glass spans one frame. V is flipped so the top edge is 0. The 1e-4
						// floor avoids dividing by zero on a flat or empty extent.
						q[k * 5 + 3] = (px - minX) / Math.max(1e-4f, maxX - minX);
						q[k * 5 + 4] = (maxY - py) / Math.max(1e-4f, maxY - minY);
					}
					// The small addend keeps a zero normal sum from dividing by zero.
					float len = (float) Math.sqrt(nx * nx + ny * ny + nz * nz) + 1e-6f;
					var tn = turn(f, nx / len, nz / len);
					q[20] = tn[0];
					q[21] = ny / len;
					q[22] = tn[1];
					out.add(q);
				}
			}
		} else if (sc.rect() != null) {
			// flat set: an 8x6 grid stands in for the glass, curved by the
			// rect's two curvature terms and turned by the facing
			float[] r = sc.rect();
			float cx = r[0], cy = r[1], w = r[2], h = r[3], z = r[4], kx = r[5], ky = r[6];
			int nx = 8, ny = 6;
			// The flat grid's outward normal is north (-z) in model space, turned like the
			// vertices.
			var tn = turn(f, 0, -1);
			for (int i = 0; i < nx; i++) {
				for (int j = 0; j < ny; j++) {
					float[] q = new float[23];
					int[][] c = { { i, j }, { i + 1, j }, { i + 1, j + 1 }, { i, j + 1 } };
					for (int k = 0; k < 4; k++) {
						float u = (float) c[k][0] / nx, v = (float) c[k][1] / ny;
						float dx = (u - 0.5f) * w, dy = (0.5f - v) * h;
						// x runs screen-left (u=0 is the viewer's left); the
						// small z offset keeps the static in front of the glass
						float px = cx - dx, py = cy + dy, pz = z + kx * dx * dx + ky * dy * dy - 0.003f;
						var t = turn(f, px, pz);
						q[k * 5] = t[0] + 0.5f;
						q[k * 5 + 1] = py;
						q[k * 5 + 2] = t[1] + 0.5f;
						q[k * 5 + 3] = u;
						q[k * 5 + 4] = v;
					}
					q[20] = tn[0];
					q[21] = 0;
					q[22] = tn[1];
					out.add(q);
				}
			}
		}
		float[] all = new float[out.size() * 23];
		for (int i = 0; i < out.size(); i++) System.arraycopy(out.get(i), 0, all, i * 23, 23);
		return all;
	}

	// ------------------------------------------------------------ light+tone

	/** Vertical scale of the picture: opens over the first 0.15 s, collapses at the end. */
	private static float open(Play p, float t) {
		float d = p.timing.dur();
		// The 0.02 floor keeps a thin line showing at the very start rather than nothing.
		if (t < 0.15f) return net.minecraft.util.Mth.clamp(t / 0.15f, 0.02f, 1f);
		// The collapse branch starts 0.3 s before the end, but (d-t)/0.25 stays clamped at 1 until
		// 0.25 s remain, then falls to 0 exactly at the end.
		if (t > d - 0.3f) return net.minecraft.util.Mth.clamp((d - t) / 0.25f, 0, 1f);
		return 1f;
	}

	/** 0 = black, 1.4 = hot white. Breath, hiss, and a dropout now and then. */
	private static float bright(Play p, float t) {
		var tm = p.timing;
		float n = noise(p.pos.hashCode(), t * 9f);
		// Checked before the leader test, so the first 0.15 s is always the flash regardless of
		// the leader length.
		if (t < 0.15f) return 1.4f; // the white flash as it opens
		if (t < tm.lead() || t > tm.dur() - tm.tail()) return 0.9f + 0.12f * n; // leader and tail burn brighter
		// When the slower second noise passes 0.86, the step adds 0.35 for that stretch.
		float drop = noise(p.pos.hashCode() + 77, t * 3.1f) > 0.86f ? 0.35f : 0f;
		return 0.6f + 0.22f * n + drop;
	}

	/** Smooth value noise in 0..1 over {@code seed}. */
	private static float noise(int seed, float t) {
		int i = (int) Math.floor(t);
		float f = t - i;
		float a = hash(seed, i), b = hash(seed, i + 1);
		// Smoothstep between the two hashed lattice values, so the result stays within 0..1 and
		// has no kinks at integer t.
		return a + (b - a) * (f * f * (3 - 2 * f));
	}

	private static float hash(int seed, int i) {
		// Int overflow in these multiplies is intended mixing. The result keeps 16 bits and
		// divides by 65535, so it is 0..1 inclusive.
		int h = seed * 374761393 + i * 668265263;
		h = (h ^ (h >>> 13)) * 1274126177;
		return ((h ^ (h >>> 16)) & 0xffff) / 65535f;
	}

	/** What a Play's light is right now, for the renderer's glow pass. */
	public interface GlowSink {
		void glow(net.minecraft.world.phys.Vec3 pos, float stepX, float stepZ, float k, boolean radio);
	}

	/** Hands every live set's light to the sink. */
	public static void glows(float partial, GlowSink sink) {
		for (var p : PLAYS.values()) {
			float t = p.age(partial);
			// Sets are left in PLAYS for half a second past their duration; this keeps them out of
			// the glow pass during that time.
			if (t < 0 || t > p.timing.dur()) continue;
			// A radio has no picture, only a dim flicker between 0.35 and 0.45.
			float k = p.radio ? 0.35f + 0.1f * noise(p.pos.hashCode(), t * 2f) : bright(p, t) * open(p, t);
			sink.glow(p.glow, p.facing.getStepX(), p.facing.getStepZ(), k, p.radio);
		}
	}

	// ------------------------------------------------------------------ tick

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event) {
		var mc = net.minecraft.client.Minecraft.getInstance();
		// On any level change, including disconnect to null, every sound, play and cache is
		// dropped, so timings and meshes reload with the new resources. The tick counter keeps
		// running.
		if (mc.level != in) {
			in = mc.level;
			stopRing();
			stopCall();
			PLAYS.values().forEach(p -> stop(p.sound));
			PLAYS.clear();
			TIMINGS.clear();
			MESHES.clear();
		}
		// While paused the tick stops, so ring, call and play ages freeze with it.
		if (mc.level == null || mc.player == null || mc.isPaused()) return;
		tick++;

		// ringing - one full ring after the other, six seconds apart
		if (ringAt != null) {
			if (ringsLeft > 0 && tick >= ringNext) {
				ringing = playAt(ringSound, ringPoint, 1f);
				ringsLeft--;
				// 120 ticks is six seconds at 20 ticks per second.
				ringNext = tick + 120;
			} else if (ringsLeft <= 0 && tick >= ringNext - 120 + 50) {
				stopRing();
			}
		}

		// a call in progress
		if (call != null) {
			int age = tick - call.start;
			if (call.event == null) {
				// no one on the line: a dial tone, then the handset goes back
				if (call.step == 0 && age >= 10) {
					call.sounds.add(playEar("call.dialtone", 0.8f));
					call.step = 1;
				} else if (call.step == 1 && age >= 65) {
					call.sounds.add(playAt("call.cradle", call.phone, 1f));
					call.step = 2;
				} else if (call.step == 2 && age >= 85) {
					call = null;
				}
			} else {
				// the voice starts shortly after pickup
				int voiceAt = 12;
				// A call without timings is treated as 25 s long.
				int dur = Math.round((call.timing == null ? 25f : call.timing.dur()) * 20);
				if (call.step == 0 && age >= voiceAt) {
					// from inside the handset, unattenuated
					call.sounds.add(playEar(call.event, 1f));
					call.step = 1;
				} else if (call.step == 1 && age >= voiceAt + dur) {
					// the other end set the phone down its end
					call.sounds.add(playEar("call.hangup", 0.8f));
					call.step = 2;
				} else if (call.step == 2 && age >= voiceAt + dur + 75) {
					// Anything still sounding at the ear is cut before the handset goes down.
					call.sounds.forEach(CallsClient::stop);
					// the handset goes back down here
					call.sounds.add(playAt("call.cradle", call.phone, 1f));
					call.step = 3;
				} else if (call.step == 3 && age >= voiceAt + dur + 95) {
					call = null;
				}
			}
		}

		// tidy the plays that are long over
		var it = PLAYS.values().iterator();
		while (it.hasNext()) {
			var p = it.next();
			// Half a second of grace past the story's end before the entry is removed.
			if (p.age(0) > p.timing.dur() + 0.5f) it.remove();
		}
	}

	// -------------------------------------------------------------- subtitle

	@SubscribeEvent
	public static void onHud(RenderGuiEvent.Post event) {
		var mc = net.minecraft.client.Minecraft.getInstance();
		if (mc.player == null || mc.gui.hud.isHidden()) return;
		float partial = event.getPartialTick().getGameTimeDeltaPartialTick(false);
		@Nullable
		String text = null;
		boolean phone = false;
		// Phone subtitles take precedence; a nearby set's line shows only when the phone has no
		// line at this moment.
		if (call != null && call.timing != null && call.step >= 1) { // the voice has started
			// The 12 ticks must match voiceAt in the tick handler, or subtitles drift from the
			// voice.
			float t = (tick - call.start - 12 + partial) / 20f;
			text = lineAt(call.timing, t);
			phone = text != null;
		}
		if (text == null) {
			@Nullable
			Play near = null;
			// 256 is 16 blocks squared; sets farther away than that show no subtitle.
			double best = 256;
			for (var p : PLAYS.values()) {
				double d = mc.player.distanceToSqr(p.speaker);
				if (d < best) {
					best = d;
					near = p;
				}
			}
			if (near != null) text = lineAt(near.timing, near.age(partial));
		}
		if (text == null) return;
		var gg = event.getGuiGraphics();
		int w = gg.guiWidth(), h = gg.guiHeight();
		var rows = mc.font.split(net.minecraft.network.chat.Component.literal(text)
				.withStyle(net.minecraft.ChatFormatting.ITALIC), Math.min(w - 60, 360));
		// Rows are 11 px tall; the block is raised so its bottom row stays at h-96 however many
		// rows wrap.
		int y = h - 96 - (rows.size() - 1) * 11;
		int tw = 0;
		for (var r : rows) tw = Math.max(tw, mc.font.width(r));
		gg.fill((w - tw) / 2 - 6, y - 4, (w + tw) / 2 + 6, y + rows.size() * 11 + 1, 0x88000000);
		// warm for the phone at your ear, cool for a set nearby
		int colour = phone ? 0xFFF0E6C8 : 0xFFD8E4F4;
		for (var r : rows) {
			gg.text(mc.font, r, (w - mc.font.width(r)) / 2, y, colour, true);
			y += 11;
		}
	}

	@Nullable
	private static String lineAt(Timing tm, float t) {
		for (var l : tm.lines()) if (t >= l.t0() && t < l.t1()) return l.text();
		return null;
	}

	// --------------------------------------------------------------- render

	@SubscribeEvent
	public static void onGeometry(SubmitCustomGeometryEvent event) {
		if (PLAYS.isEmpty()) return;
		var mc = net.minecraft.client.Minecraft.getInstance();
		if (!(mc.getTextureManager().getTexture(net.minecraft.client.renderer.texture.TextureAtlas.LOCATION_BLOCKS)
				instanceof net.minecraft.client.renderer.texture.TextureAtlas atlas)) return;
		var sp = atlas.getSprite(STATIC);
		var cam = mc.gameRenderer.mainCamera().position();
		float partial = mc.getDeltaTracker().getGameTimeDeltaPartialTick(false);
		var pose = event.getPoseStack();
		for (var p : PLAYS.values()) {
			// Radios have no quads; the glow pass is all that carries them.
			if (p.quads.length == 0) continue; // the radio has no glass; the light pass carries it
			float t = p.age(partial);
			if (t < 0 || t > p.timing.dur()) continue;
			// Static is drawn only within 64 blocks of the camera.
			if (p.pos.distToCenterSqr(cam.x, cam.y, cam.z) > 64 * 64) continue;
			float s = open(p, t);
			float b = net.minecraft.util.Mth.clamp(bright(p, t), 0, 1.4f);
			// Grey tops out at 0x96 (150) when brightness reaches its 1.4 ceiling, so the static
			// never renders full white.
			int g = Math.round(net.minecraft.util.Mth.clamp(b / 1.4f, 0, 1) * 0x96);
			int colour = (0xFF << 24) | (g << 16) | (g << 8) | g;
			// hash returns 0..1 inclusive, so the product can reach exactly 16. The modulo folds
			// that case back to frame 0, keeping the frame in 0..15 for the 4x4 sheet.
			int frame = (int) (hash(p.pos.hashCode(), tick) * SHEET * SHEET) % (SHEET * SHEET);
			float pu = (sp.getU1() - sp.getU0()) / SHEET, pv = (sp.getV1() - sp.getV0()) / SHEET;
			// half of the frame each way, at a random offset
			float half = hash(p.pos.hashCode() + 7, tick);
			// Each quad samples only half a frame in u and in v (du and dv below). These offsets
			// choose which half, so the static shifts within a frame from tick to tick.
			float fu = sp.getU0() + pu * (frame % SHEET) + pu * 0.5f * (half < 0.5f ? 0 : 1);
			// (int)(half*4)%2 takes a different bit of the same hash than the u choice above, so
			// the u and v halves vary somewhat independently.
			float fv = sp.getV0() + pv * (frame / SHEET) + pv * 0.5f * ((int) (half * 4) % 2);
			float du = pu * 0.5f, dv = pv * 0.5f;
			float ox = (float) (p.pos.getX() - cam.x), oy = (float) (p.pos.getY() - cam.y),
					oz = (float) (p.pos.getZ() - cam.z);
			float mid = p.midY;
			var q = p.quads;
			event.getSubmitNodeCollector().submitCustomGeometry(pose,
					net.minecraft.client.renderer.rendertype.RenderTypes.entityCutout(
							net.minecraft.client.renderer.texture.TextureAtlas.LOCATION_BLOCKS),
					(entry, buffer) -> {
						for (int i = 0; i < q.length; i += 23)
							for (int k = 0; k < 4; k++) {
								// the open grows the glass in y around the
								// measured screen centre
								int o = i + k * 5;
								float y = mid + (q[o + 1] - mid) * s;
								buffer.addVertex(entry, ox + q[o], oy + y, oz + q[o + 2]).setColor(colour)
										.setUv(fu + du * q[o + 3], fv + dv * q[o + 4])
										.setOverlay(net.minecraft.client.renderer.texture.OverlayTexture.NO_OVERLAY)
										.setLight(0xC0)
										.setNormal(entry, q[i + 20], q[i + 21], q[i + 22]);
							}
					});
		}
	}

	// ------------------------------------------------------------- autotest

	/**
	 * Test hook: answer the ringing phone, read the state, or force a
	 * language.
	 */
	public static void autotest(String arg) {
		var mc = net.minecraft.client.Minecraft.getInstance();
		var a = arg.trim().split("\\s+");
		switch (a[0]) {
		case "answer" -> {
			// a real right-click on the ringing phone, through the real
			// interaction path - what a player does
			var at = net.mcreator.insidethebackrooms.backrooms.Calls.clientRing;
			if (at == null || mc.player == null || mc.gameMode == null) {
				InsidethebackroomsMod.LOGGER.info("[autotest] calls answer: nothing rings");
				return;
			}
			// The hit is aimed at the block centre from above, which goes through the same
			// interaction path as a player's click.
			mc.gameMode.useItemOn(mc.player, net.minecraft.world.InteractionHand.MAIN_HAND,
					new net.minecraft.world.phys.BlockHitResult(net.minecraft.world.phys.Vec3.atCenterOf(at),
							net.minecraft.core.Direction.UP, at, false));
			InsidethebackroomsMod.LOGGER.info("[autotest] calls answer {}", at.toShortString());
		}
		case "state" -> InsidethebackroomsMod.LOGGER.info(
				"[autotest] calls state: ring {} left {}, call {} step {}, sets on {}, lang {}", ringAt, ringsLeft,
				call == null ? null : call.event, call == null ? -1 : call.step, PLAYS.keySet(), lang());
		// "auto" or a missing argument clears the forced language, so it follows the game's
		// language again.
		case "lang" -> forceLang = a.length >= 2 && !a[1].equals("auto") ? a[1] : null;
		default -> {
		}
		}
	}
}
