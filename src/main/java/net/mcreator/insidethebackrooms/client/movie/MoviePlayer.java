package net.mcreator.insidethebackrooms.client.movie;

import java.io.IOException;
import java.io.InputStream;
import java.util.Optional;

import com.mojang.blaze3d.platform.NativeImage;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;

/**
 * Plays a film of this mod ({@code .itbv}, read by {@link MovieDecoder}) onto a dynamic texture:
 * {@link #show} decodes up to the picture due at the given time and uploads it once.
 */
public final class MoviePlayer {
	private final MovieDecoder film;
	private final Identifier texture;
	private final DynamicTexture dynamic;
	private final int[] picture;
	/** Index of the picture on the texture; -1 before the first. */
	private int shown = -1;
	private boolean ended;

	private MoviePlayer(MovieDecoder film, Identifier texture) {
		this.film = film;
		this.texture = texture;
		// One width × height buffer is reused for every decoded picture.
		this.picture = new int[film.width * film.height];
		this.dynamic = new DynamicTexture(texture::toString, new NativeImage(film.width, film.height, false));
		// Registered under its own id so renderers can bind it; close() releases it.
		Minecraft.getInstance().getTextureManager().register(texture, dynamic);
	}

	/** The film at the resource, or null when it is missing or not a film. */
	public static MoviePlayer open(Identifier file) {
		Minecraft mc = Minecraft.getInstance();
		Optional<Resource> res = mc.getResourceManager().getResource(file);
		if (res.isEmpty()) {
			InsidethebackroomsMod.LOGGER.warn("Missing film {}", file);
			return null;
		}
		InputStream in = null;
		try {
			in = res.get().open();
			// The texture id gets a "movie/" prefix on the file path. For example,
			// insidethebackrooms:films/a.itbv becomes insidethebackrooms:movie/films/a.itbv. On
			// success the stream goes to the decoder; on failure it is closed below.
			return new MoviePlayer(new MovieDecoder(in), Identifier.fromNamespaceAndPath(file.getNamespace(), "movie/" + file.getPath()));
		} catch (IOException e) {
			InsidethebackroomsMod.LOGGER.warn("Could not open film {}", file, e);
			if (in != null)
				try {
					in.close();
				} catch (IOException ignored) {
				}
			return null;
		}
	}

	/** Shows the picture due at this time; false once the time is past the last picture. */
	public boolean show(float seconds) {
		// Times below 0 clamp to picture 0. At 24 fps, 2.5 s gives picture 60.
		int due = (int) Math.max(0, Math.floor(seconds * film.fps));
		// Once the due picture is past the last one, the film counts as ended and nothing more is
		// decoded.
		if (due >= film.frames)
			ended = true;
		if (ended)
			return false;
		boolean fresh = false;
		try {
			// Decoding runs in order, so a late call decodes every skipped picture but uploads
			// only the last.
			while (shown < due) {
				if (!film.next(picture)) {
					ended = true;
					break;
				}
				shown++;
				fresh = true;
			}
		} catch (IOException e) {
			InsidethebackroomsMod.LOGGER.warn("Film {} broke off", texture, e);
			ended = true;
		}
		// Upload happens only when a new picture was decoded, so repeated calls within one picture
		// cost no upload.
		if (fresh) {
			NativeImage img = dynamic.getPixels();
			for (int y = 0, i = 0; y < film.height; y++)
				for (int x = 0; x < film.width; x++, i++) {
					// The decoder gives red in the low byte; the image takes ARGB.
					int p = picture[i];
					// Swaps the red and blue bytes and keeps alpha and green: 0x80332211 becomes
					// 0x80112233.
					img.setPixel(x, y, (p & 0xFF00FF00) | (p & 0xFF) << 16 | (p >> 16 & 0xFF));
				}
			dynamic.upload();
		}
		return !ended;
	}

	public boolean started() {
		// True once the first picture has been decoded.
		return shown >= 0;
	}

	/** Length of the film in seconds. */
	public double seconds() {
		return film.frames / film.fps;
	}

	public int width() {
		return film.width;
	}

	public int height() {
		return film.height;
	}

	public Identifier texture() {
		return texture;
	}

	public void close() {
		try {
			film.close();
		} catch (IOException ignored) {
		}
		// Frees the texture registered in the constructor; the player is unusable afterwards.
		Minecraft.getInstance().getTextureManager().release(texture);
	}
}
