package net.mcreator.insidethebackrooms.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.textures.AddressMode;
import com.mojang.blaze3d.textures.FilterMode;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Optional;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;

import org.lwjgl.stb.STBImage;
import org.lwjgl.system.MemoryStack;
import org.lwjgl.system.MemoryUtil;

/**
 * Textures loaded from jpeg pictures, with an optional separate alpha
 * picture.
 */
public final class JpegTextures {
	/**
	 * Size of each texture registered here, keyed by texture name; only release() removes entries.
	 */
	private static final Map<Identifier, int[]> LOADED = new HashMap<>();

	private JpegTextures() {
	}

	/** Decodes a jpeg or any other stb-readable image into an RGBA picture. */
	public static NativeImage decode(byte[] data) throws IOException {
		// Native buffer for stb; freed in the outer finally even when decoding fails.
		ByteBuffer buf = MemoryUtil.memAlloc(data.length);
		try (MemoryStack stack = MemoryStack.stackPush()) {
			buf.put(data).flip();
			IntBuffer w = stack.mallocInt(1);
			IntBuffer h = stack.mallocInt(1);
			IntBuffer c = stack.mallocInt(1);
			// Asks stb for 4 channels, so the output is always RGBA whatever the source has.
			ByteBuffer px = STBImage.stbi_load_from_memory(buf, w, h, c, 4);
			if (px == null)
				throw new IOException("Could not decode picture: " + STBImage.stbi_failure_reason());
			try {
				NativeImage img = new NativeImage(w.get(0), h.get(0), false);
				// Copies width times height times 4 bytes, e.g. 256 by 128 gives 131072 bytes.
				MemoryUtil.memCopy(MemoryUtil.memAddress(px), img.getPointer(), (long) w.get(0) * h.get(0) * 4);
				return img;
			} finally {
				STBImage.stbi_image_free(px);
			}
		} finally {
			MemoryUtil.memFree(buf);
		}
	}

	/** The size a texture was loaded at, or null. */
	@Nullable
	public static int[] loaded(Identifier name) {
		return LOADED.get(name);
	}

	/**
	 * Loads a jpeg as a texture, reading its alpha from another picture when
	 * one is given, and returns its size.
	 */
	@Nullable
	public static int[] load(Identifier name, Identifier jpg, @Nullable Identifier alpha) {
		// A name already loaded returns its cached size without reading the files again.
		int[] size = LOADED.get(name);
		if (size != null)
			return size;
		Minecraft mc = Minecraft.getInstance();
		Optional<Resource> res = mc.getResourceManager().getResource(jpg);
		if (res.isEmpty()) {
			InsidethebackroomsMod.LOGGER.warn("Missing picture {}", jpg);
			return null;
		}
		NativeImage img = null;
		try {
			try (InputStream in = res.get().open()) {
				img = decode(in.readAllBytes());
			}
			Optional<Resource> ares = alpha == null ? Optional.empty() : mc.getResourceManager().getResource(alpha);
			if (ares.isPresent()) {
				try (InputStream in = ares.get().open(); NativeImage a = NativeImage.read(in)) {
					// Copies the first byte of every alpha picture pixel into the
					// alpha byte of the matching jpeg pixel.
					if (a.getWidth() == img.getWidth() && a.getHeight() == img.getHeight()) {
						// Offset 3 is the alpha byte of each 4-byte RGBA pixel.
						long p = img.getPointer() + 3;
						long q = a.getPointer();
						long n = (long) img.getWidth() * img.getHeight() * 4;
						for (long i = 0; i < n; i += 4)
							MemoryUtil.memPutByte(p + i, MemoryUtil.memGetByte(q + i));
					}
				}
			}
			size = new int[] {img.getWidth(), img.getHeight()};
			DynamicTexture tex = new DynamicTexture(name::toString, img) {
				{
					// Repeating, linearly filtered sampler instead of the default one.
					this.sampler = RenderSystem.getSamplerCache().getSampler(AddressMode.REPEAT, AddressMode.REPEAT, FilterMode.LINEAR, FilterMode.LINEAR, false);
				}
			};
			// Cleared so the catch block does not close an image the texture now holds.
			img = null; // Owned by the texture now.
			tex.upload();
			mc.getTextureManager().register(name, tex);
			LOADED.put(name, size);
			return size;
		} catch (Exception e) {
			InsidethebackroomsMod.LOGGER.warn("Could not read picture {}", jpg, e);
			if (img != null)
				img.close();
			return null;
		}
	}

	/** Frees every loaded texture under a name prefix. */
	public static void release(String prefix) {
		Minecraft mc = Minecraft.getInstance();
		Iterator<Identifier> it = LOADED.keySet().iterator();
		while (it.hasNext()) {
			Identifier name = it.next();
			// Matches on the path only, so any namespace with that path prefix is freed.
			if (name.getPath().startsWith(prefix)) {
				mc.getTextureManager().release(name);
				it.remove();
			}
		}
	}
}
