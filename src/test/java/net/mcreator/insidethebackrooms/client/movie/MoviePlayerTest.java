package net.mcreator.insidethebackrooms.client.movie;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.Deflater;

import net.mcreator.insidethebackrooms.Host;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;
import org.junit.jupiter.api.Test;

/** Films (secret film, credits) play through MoviePlayer and MovieDecoder onto a texture. */
class MoviePlayerTest {
	/**
	 * A single deflate call into 64 bytes; the streams here compress to less, and copyOf trims to
	 * the n bytes produced.
	 */
	static byte[] deflate(byte[] plain) {
		Deflater d = new Deflater();
		d.setInput(plain);
		d.finish();
		byte[] out = new byte[64];
		int n = d.deflate(out);
		d.end();
		return java.util.Arrays.copyOf(out, n);
	}

	/** A 16x16 film at 2 pictures a second promising `frames` intra pictures, of which it holds two. */
	static byte[] film(int frames) throws Exception {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		DataOutputStream o = new DataOutputStream(b);
		o.writeInt(1230258774);
		o.writeByte(1);
		o.writeShort(16);
		o.writeShort(16);
		// Two pictures per second over one, which is why film(2) lasts 1.0 second.
		o.writeShort(2);
		o.writeShort(1);
		o.writeInt(frames);
		o.writeInt(1);
		for (int i = 0; i < 4 * 64; i++)
			o.writeByte(8);
		// Each picture: all intra; DC steps 0 for luma and blue, +16 (zigzag 32) for red.
		byte[][] streams = {{0, 0}, {}, {0, 0, 0, 0, 0, 32, 0, 0, 0, 0, 0, 0}, new byte[12], {}, {}};
		// Only two pictures are held whatever frames promises. Each of the six streams is
		// announced by its deflated and plain length before all the data follows.
		o.writeShort(2);
		for (byte[] s : streams) {
			o.writeInt(deflate(s).length);
			o.writeInt(s.length);
		}
		for (byte[] s : streams)
			o.write(deflate(s));
		return b.toByteArray();
	}

	static Identifier put(String name, byte[] data) throws Exception {
		Path root = Path.of(MoviePlayerTest.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		Path f = root.resolve("assets/insidethebackrooms/films/" + name);
		Files.createDirectories(f.getParent());
		Files.write(f, data);
		return Identifier.fromNamespaceAndPath("insidethebackrooms", "films/" + name);
	}

	@Test
	void filmPlaysOntoItsTextureAndEnds() throws Exception {
		Host.HOST.player();
		Minecraft mc = Minecraft.getInstance();
		// A missing film and a file that is no film open nothing.
		assertNull(MoviePlayer.open(Identifier.fromNamespaceAndPath("insidethebackrooms", "films/none.itbv")));
		assertNull(MoviePlayer.open(Identifier.fromNamespaceAndPath("insidethebackrooms", "wall_paint.json")));
		// Two frames at 2 per second give seconds() == 1.0.
		MoviePlayer film = MoviePlayer.open(put("two.itbv", film(2)));
		assertNotNull(film);
		assertEquals(1.0, film.seconds());
		assertFalse(film.started());
		assertTrue(film.show(0f));
		assertTrue(film.started());
		DynamicTexture tex = (DynamicTexture) mc.getTextureManager().getTexture(film.texture());
		int argb = tex.getPixels().getPixel(5, 5);
		// A reddish grey: red above blue above green, in the image's ARGB order.
		int r = argb >> 16 & 0xFF, g = argb >> 8 & 0xFF, b = argb & 0xFF;
		assertTrue(r > b && b > g && argb >>> 24 == 0xFF, Integer.toHexString(argb));
		assertTrue(film.show(0.6f));
		// At the end show returns false, and asking for time 0 afterwards does not restart the
		// film.
		assertFalse(film.show(1.0f));
		assertFalse(film.show(0f));
		film.close();
		// Closing releases the texture from the texture manager.
		assertNull(mc.getTextureManager().getTexture(film.texture()));
		// A film that breaks off before its last picture ends there.
		MoviePlayer cut = MoviePlayer.open(put("cut.itbv", film(4)));
		assertTrue(cut.show(0.6f));
		assertFalse(cut.show(1.1f));
		cut.close();
	}
}
