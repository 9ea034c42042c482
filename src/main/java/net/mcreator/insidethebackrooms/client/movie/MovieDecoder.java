package net.mcreator.insidethebackrooms.client.movie;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.zip.CRC32;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Reads a film of this mod back into pictures.
 *
 * <pre>
 *   try (MovieDecoder film = new MovieDecoder(stream)) {
 *       int[] picture = new int[film.width * film.height];
 *       while (film.next(picture)) {
 *           // present the picture
 *       }
 *   }
 * </pre>
 *
 * <p>
 * Pictures are returned one int per pixel, first row on top, with red in the lowest byte, then green, then blue,
 * and full alpha in the highest byte. The object is not to be shared between threads.
 */
public final class MovieDecoder implements Closeable {

	/**
	 * Zigzag order of the 64 places of an 8 by 8 block, read row by row; coefficients arrive in
	 * this order and are placed through it.
	 */
	private static final int[] SCAN = {
			0, 1, 8, 16, 9, 2, 3, 10, 17, 24, 32, 25, 18, 11, 4, 5,
			12, 19, 26, 33, 40, 48, 41, 34, 27, 20, 13, 6, 7, 14, 21, 28,
			35, 42, 49, 56, 57, 50, 43, 36, 29, 22, 15, 23, 30, 37, 44, 51,
			58, 59, 52, 45, 38, 31, 39, 46, 53, 60, 61, 54, 47, 55, 62, 63 };

	/** The basis vectors of the transform, scaled by 2048. */
	private static final int[] COEF = new int[64];

	/**
	 * The luma rim; the chroma rim is half of it, 16.
	 */
	private static final int PAD = 32;

	static {
		// Row k holds the k-th basis vector; k = 0 uses the square root of one eighth, so its
		// every entry is 0.3536 times 2048, rounded to 724.
		for (int k = 0; k < 8; k++)
			for (int n = 0; n < 8; n++)
				COEF[k * 8 + n] = (int) Math.round((k == 0 ? Math.sqrt(0.125) : 0.5) * Math.cos((2 * n + 1) * k * Math.PI / 16) * 2048);
	}

	/** Picture size in pixels. */
	public final int width;
	public final int height;

	/** How many pictures there are and how many are shown per second. */
	public final int frames;
	public final double fps;

	/** How many groups of pictures make up the film. */
	private final int groups;

	/**
	 * The quantisation steps read from the header: row 0 intra luma, 1 intra chroma, 2 inter luma, 3 inter chroma.
	 */
	private final int[][] steps = new int[4][64];

	/** The film being read. */
	private final DataInputStream in;

	/**
	 * The picture planes being written and the reference planes, exchanged after every picture. Each has a rim of
	 * 32 pixels (luma) or 16 pixels (chroma) around it so that motion vectors may point past the edges.
	 */
	private final int sy, sc;
	private int[] curY, curU, curV;
	private int[] refY, refU, refV;

	/** The sixty-four numbers of the block being decoded and the scratch space of the transform. */
	private final int[] blk = new int[64], tmp = new int[64];

	/** The streams of the group being picked apart, with how far the picking has come out of each. */
	private final byte[][] streams = new byte[6][];
	private final int[] streamPos = new int[6];

	/** How many groups have been read, how many pictures are left in the current group, and how many have been read. */
	private int group, left, frame;

	private final Inflater inflater = new Inflater();

	/**
	 * Opens a film and reads its header.
	 *
	 * @throws IOException when the stream is not a film of this mod or the picture size is not supported.
	 */
	public MovieDecoder(InputStream stream) throws IOException {
		this.in = new DataInputStream(new BufferedInputStream(stream, 65536));
		// A version byte other than 1 is turned away as well as a wrong magic number.
		if (in.readInt() != 1230258774 || in.readUnsignedByte() != 1)
			throw new IOException("not a film of this mod");
		width = in.readUnsignedShort();
		height = in.readUnsignedShort();
		int num = in.readUnsignedShort(), den = in.readUnsignedShort();
		// A zero denominator is read as 1 rather than dividing by zero.
		fps = (double) num / Math.max(1, den);
		frames = in.readInt();
		groups = in.readInt();
		// Sizes must be whole macroblocks of 16, so that chroma halves and blocks of 8 fit evenly.
		if (width % 16 != 0 || height % 16 != 0 || width <= 0 || height <= 0 || width > 4096 || height > 4096)
			throw new IOException("bad picture size " + width + " x " + height);
		for (int[] q : steps)
			for (int i = 0; i < 64; i++) q[i] = in.readUnsignedByte();
		mbw = width / 16;
		mbh = height / 16;
		// A 32-pixel rim on both sides: a 320 wide picture gives rows of 384 luma and 192 chroma
		// values.
		sy = width + 64;
		sc = width / 2 + 32;
		int ny = sy * (height + 64), nc = sc * (height / 2 + 32);
		curY = new int[ny]; refY = new int[ny];
		curU = new int[nc]; curV = new int[nc];
		refU = new int[nc]; refV = new int[nc];
	}

	private final int mbw, mbh;

	/** How many pictures have been read out. */
	public int position() {
		return frame;
	}

	/** Reads the next group of pictures and inflates its six streams. */
	private void group() throws IOException {
		// Checked before any more is read, so a header that promises more pictures than groups
		// ends in an EOFException.
		if (group >= groups) throw new EOFException("the film ends before its last picture");
		left = in.readUnsignedShort();
		int[] packed = new int[6], plain = new int[6];
		for (int i = 0; i < 6; i++) {
			packed[i] = in.readInt();
			plain[i] = in.readInt();
		}
		for (int i = 0; i < 6; i++) {
			if (packed[i] < 0 || plain[i] < 0) throw new IOException("a broken group of pictures");
			byte[] z = in.readNBytes(packed[i]);
			if (z.length != packed[i]) throw new EOFException("the film ends inside a group of pictures");
			// Grown by doubling from at most 64 KiB, so a false large size in the group costs
			// memory only as far as the data really inflates.
			byte[] out = new byte[Math.min(plain[i], 65536)];
			inflater.reset();
			inflater.setInput(z);
			try {
				int got = 0;
				while (got < plain[i] && !inflater.finished()) {
					if (got == out.length) out = Arrays.copyOf(out, (int) Math.min(plain[i], 2L * out.length));
					int n = inflater.inflate(out, got, out.length - got);
					// Stops on a stream that runs dry instead of looping forever; the size check
					// below then rejects it.
					if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break;
					got += n;
				}
				if (got != plain[i]) throw new IOException("a broken group of pictures");
			} catch (DataFormatException e) {
				throw new IOException(e);
			}
			streams[i] = out;
			streamPos[i] = 0;
		}
		group++;
	}

	/**
	 * Takes one signed number out of a stream: one byte, or 255 followed by two bytes, zigzag-encoded.
	 */
	private int num(int stream) {
		byte[] b = streams[stream];
		// Running past the end of a stream throws IndexOutOfBoundsException, which next turns into
		// an IOException.
		int v = b[streamPos[stream]++] & 0xff;
		if (v == 255) {
			v = (b[streamPos[stream]] & 0xff) << 8 | (b[streamPos[stream] + 1] & 0xff);
			streamPos[stream] += 2;
		}
		// Zigzag: 0, 1, 2, 3 become 0, -1, 1, -2.
		return (v >>> 1) ^ -(v & 1);
	}

	/**
	 * Reads out the next picture and returns it into the array, which is {@code width * height} long and may be
	 * {@code null} in case the picture is not wanted, only to move the film along. Returns {@code false} when
	 * there are no pictures left.
	 */
	public boolean next(int[] out) throws IOException {
		if (frame >= frames) return false;
		if (left == 0) group();
		try {
			picture();
		} catch (IndexOutOfBoundsException e) {
			throw new IOException("a broken picture", e);
		}
		left--;
		frame++;
		if (out != null) colours(out);
		return true;
	}

	/** Decodes one picture macroblock by macroblock and leaves it in the reference planes. */
	private void picture() {
		// A first byte of 0 marks a picture made only of intra macroblocks, which read no mode
		// bytes.
		boolean whole = streams[0][streamPos[0]++] == 0;
		// DC values are sent as differences running across the whole picture, one running value
		// per plane.
		int dcY = 0, dcU = 0, dcV = 0;
		for (int my = 0; my < mbh; my++) {
			boolean moved = false;
			int lx = 0, ly = 0;
			for (int mx = 0; mx < mbw; mx++) {
				int mode = whole ? 2 : streams[0][streamPos[0]++];
				if (mode == 0) { predict(mx, my, 0, 0); moved = false; continue; }
				if (mode == 1) {
					// A vector is relative to the last one only while the macroblocks before it in
					// this row were also moved.
					int vx = (moved ? lx : 0) + streams[1][streamPos[1]++];
					int vy = (moved ? ly : 0) + streams[1][streamPos[1]++];
					predict(mx, my, vx, vy);
					moved = true;
					lx = vx;
					ly = vy;
				} else moved = false;
				for (int b = 0; b < 6; b++) {
					int[] plane = b < 4 ? curY : (b == 4 ? curU : curV);
					int stride = b < 4 ? sy : sc;
					int at = b < 4 ? (PAD + my * 16 + (b >> 1) * 8) * sy + PAD + mx * 16 + (b & 1) * 8
							: (16 + my * 8) * sc + 16 + mx * 8;
					int dc = 0;
					if (mode == 2) {
						int d = num(2);
						if (b < 4) dc = dcY += d;
						else if (b == 4) dc = dcU += d;
						else dc = dcV += d;
					}
					int count = streams[3][streamPos[3]++] & 0xff;
					// A moved macroblock with no coefficients keeps its prediction as it is.
					if (count == 0 && mode == 1) continue;
					int[] q = steps[(mode == 2 ? 0 : 2) + (b < 4 ? 0 : 1)];
					Arrays.fill(blk, 0);
					int pos = -1;
					for (int i = 0; i < count; i++) {
						pos += (streams[4][streamPos[4]++] & 0xff) + 1;
						if (pos > 63) throw new IndexOutOfBoundsException("coefficient past the end of a block");
						blk[SCAN[pos]] = num(5) * q[pos];
					}
					// Intra DC replaces whatever the coefficient stream put at place 0.
					if (mode == 2) blk[0] = dc * q[0];
					transform();
					if (mode == 2) for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) {
						int v = blk[y * 8 + x] + 128;
						plane[at + y * stride + x] = v < 0 ? 0 : v > 255 ? 255 : v;
					}
					else for (int y = 0; y < 8; y++) for (int x = 0; x < 8; x++) {
						int v = blk[y * 8 + x] + plane[at + y * stride + x];
						plane[at + y * stride + x] = v < 0 ? 0 : v > 255 ? 255 : v;
					}
				}
			}
		}
		// The rims are filled before the planes are exchanged, so the next picture's vectors may
		// reach past its edges.
		rim(curY, sy, width, height, PAD);
		rim(curU, sc, width / 2, height / 2, 16);
		rim(curV, sc, width / 2, height / 2, 16);
		int[] t = curY; curY = refY; refY = t;
		t = curU; curU = refU; refU = t;
		t = curV; curV = refV; refV = t;
	}

	/** The inverse transform of {@link #blk}, rows first, then columns. */
	private void transform() {
		for (int r = 0; r < 64; r += 8) {
			// Rows without coefficients are skipped; most rows in a block are empty.
			if ((blk[r] | blk[r + 1] | blk[r + 2] | blk[r + 3] | blk[r + 4] | blk[r + 5] | blk[r + 6] | blk[r + 7]) == 0) {
				for (int n = 0; n < 8; n++) tmp[r + n] = 0;
				continue;
			}
			for (int n = 0; n < 8; n++) {
				int sum = 0;
				for (int k = 0; k < 8; k++) sum += blk[r + k] * COEF[k * 8 + n];
				// The scales 2048 times 2048 come to 2 to the 22; 8 bits come off here and 14
				// below, with rounding.
				tmp[r + n] = (sum + 128) >> 8;
			}
		}
		for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) {
			int sum = 0;
			for (int r = 0; r < 8; r++) sum += tmp[r * 8 + x] * COEF[r * 8 + y];
			blk[y * 8 + x] = (sum + 8192) >> 14;
		}
	}

	/** Copies the reference picture, shifted by a vector in half pixels, into the macroblock being built. */
	private void predict(int mx, int my, int vx, int vy) {
		copy(refY, curY, sy, (PAD + my * 16) * sy + PAD + mx * 16, 16, vx, vy);
		// Chroma is half size, so the vector halves, rounding down: -3 becomes -2.
		int cx = vx >> 1, cy = vy >> 1;
		int at = (16 + my * 8) * sc + 16 + mx * 8;
		copy(refU, curU, sc, at, 8, cx, cy);
		copy(refV, curV, sc, at, 8, cx, cy);
	}

	/** Copies a block of the plane shifted by a vector in half pixels, averaging neighbours at half positions. */
	private static void copy(int[] from, int[] to, int stride, int at, int size, int vx, int vy) {
		int src = at + (vy >> 1) * stride + (vx >> 1);
		boolean hx = (vx & 1) != 0, hy = (vy & 1) != 0;
		// Covers the last pixel read, including the neighbour for half positions, so a bad vector
		// fails here and not partway through.
		int reach = (size - 1) * stride + size - 1 + (hx ? 1 : 0) + (hy ? stride : 0);
		if (src < 0 || src + reach >= from.length)
			throw new IndexOutOfBoundsException("motion vector out of the picture");
		for (int y = 0; y < size; y++, src += stride, at += stride) {
			if (!hx && !hy) System.arraycopy(from, src, to, at, size);
			else if (hx && !hy) for (int x = 0; x < size; x++)
				to[at + x] = (from[src + x] + from[src + x + 1] + 1) >> 1;
			else if (!hx) for (int x = 0; x < size; x++)
				to[at + x] = (from[src + x] + from[src + x + stride] + 1) >> 1;
			else for (int x = 0; x < size; x++)
				to[at + x] = (from[src + x] + from[src + x + 1] + from[src + x + stride] + from[src + x + stride + 1] + 2) >> 2;
		}
	}

	/** Stretches the picture into its rim: the edges out to the sides, the ends out up and down. */
	private static void rim(int[] plane, int stride, int w, int h, int pad) {
		for (int y = pad; y < pad + h; y++) {
			int row = y * stride;
			int a = plane[row + pad], b = plane[row + pad + w - 1];
			for (int x = 0; x < pad; x++) {
				plane[row + x] = a;
				plane[row + pad + w + x] = b;
			}
		}
		for (int y = 0; y < pad; y++) {
			// Whole rows, rim included, so the corners take the corner pixels.
			System.arraycopy(plane, pad * stride, plane, y * stride, stride);
			System.arraycopy(plane, (pad + h - 1) * stride, plane, (pad + h + y) * stride, stride);
		}
	}

	/** Turns the current picture from its planes into packed pixels. The reference planes hold it. */
	private void colours(int[] out) {
		int o = 0;
		for (int y = 0; y < height; y++) {
			int ry = (PAD + y) * sy + PAD, rc = (16 + (y >> 1)) * sc + 16;
			for (int x = 0; x < width; x++) {
				int l = refY[ry + x];
				int u = refU[rc + (x >> 1)] - 128;
				int v = refV[rc + (x >> 1)] - 128;
				// Fixed point in 256ths: 359, 88, 183 and 454 are about 1.402, 0.344, 0.714 and
				// 1.772.
				int r = l + ((359 * v + 128) >> 8);
				int g = l - ((88 * u + 183 * v + 128) >> 8);
				int b = l + ((454 * u + 128) >> 8);
				r = r < 0 ? 0 : r > 255 ? 255 : r;
				g = g < 0 ? 0 : g > 255 ? 255 : g;
				b = b < 0 ? 0 : b > 255 ? 255 : b;
				out[o++] = 0xff000000 | b << 16 | g << 8 | r;
			}
		}
	}

	@Override
	public void close() throws IOException {
		inflater.end();
		in.close();
	}

	/**
	 * Decodes a film and prints the CRC32 of every picture in it, one a line. With {@code time} as the second
	 * argument it only decodes, to measure the speed.
	 */
	public static void main(String[] args) throws IOException {
		try (MovieDecoder d = new MovieDecoder(new FileInputStream(args[0]))) {
			int[] out = new int[d.width * d.height];
			CRC32 crc = new CRC32();
			// Little-endian order so each pixel's bytes go to the CRC red first.
			ByteBuffer bytes = ByteBuffer.allocate(out.length * 4).order(ByteOrder.LITTLE_ENDIAN);
			long t0 = System.nanoTime();
			while (d.next(out)) {
				if (args.length > 1 && args[1].equals("time")) continue;
				bytes.clear();
				bytes.asIntBuffer().put(out);
				crc.reset();
				crc.update(bytes.array());
				System.out.println((d.position() - 1) + " " + Long.toHexString(crc.getValue()));
			}
			System.err.printf("%d pictures of %d x %d in %.2f s%n", d.frames, d.width, d.height, (System.nanoTime() - t0) / 1e9);
		}
	}
}
