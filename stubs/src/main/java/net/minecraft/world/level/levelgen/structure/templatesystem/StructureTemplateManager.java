// Stand-in for the host: Minecraft StructureTemplateManager (templates by id, read from data/<ns>/structure/)
package net.minecraft.world.level.levelgen.structure.templatesystem;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.zip.GZIPInputStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Looks only in the resource manager, runs no data fixing and turns any read failure into empty
 * without logging, unlike Minecraft, which also checks the world's generated structures and
 * upgrades old files to the current data version.
 */
public class StructureTemplateManager {
	private final ResourceManager resources;
	private final Map<Identifier, Optional<StructureTemplate>> templates = new HashMap<>();

	public StructureTemplateManager(ResourceManager resources) { this.resources = resources; }

	public Optional<StructureTemplate> get(Identifier id) { return templates.computeIfAbsent(id, this::load); }

	public StructureTemplate getOrCreate(Identifier id) {
		Optional<StructureTemplate> t = get(id);
		if (t.isPresent()) return t.get();
		StructureTemplate made = new StructureTemplate();
		templates.put(id, Optional.of(made));
		return made;
	}

	/** Reads structure/<path>.nbt (gzipped binary NBT) or structure/<path>.snbt (text). */
	private Optional<StructureTemplate> load(Identifier id) {
		try {
			CompoundTag tag = null;
			Optional<Resource> nbt = resources.getResource(Identifier.fromNamespaceAndPath(id.getNamespace(), "structure/" + id.getPath() + ".nbt"));
			if (nbt.isPresent()) {
				try (DataInputStream in = new DataInputStream(new GZIPInputStream(nbt.get().open()))) {
					if (in.readByte() == 10) {
						in.readUTF();
						tag = CompoundTag.CODEC.read(readPayload(in, 10));
					}
				}
			} else {
				Optional<Resource> snbt = resources.getResource(Identifier.fromNamespaceAndPath(id.getNamespace(), "structure/" + id.getPath() + ".snbt"));
				if (snbt.isPresent()) try (InputStream in = snbt.get().open()) {
					tag = TagParser.parseCompoundFully(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				}
			}
			if (tag == null) return Optional.empty();
			StructureTemplate t = new StructureTemplate();
			t.load(tag);
			return Optional.of(t);
		} catch (Exception e) {
			return Optional.empty();
		}
	}

	/** One binary NBT value as plain Java values (numbers, strings, lists, maps). */
	private static Object readPayload(DataInputStream in, int type) throws IOException {
		switch (type) {
			case 1: return in.readByte();
			case 2: return in.readShort();
			case 3: return in.readInt();
			case 4: return in.readLong();
			case 5: return in.readFloat();
			case 6: return in.readDouble();
			case 7: { byte[] b = new byte[in.readInt()]; in.readFully(b); List<Object> l = new ArrayList<>(); for (byte x : b) l.add(x); return l; }
			case 8: return in.readUTF();
			case 9: { int t = in.readByte(), n = in.readInt(); List<Object> l = new ArrayList<>(); for (int i = 0; i < n; i++) l.add(readPayload(in, t)); return l; }
			case 10: { Map<String, Object> m = new LinkedHashMap<>(); for (int t; (t = in.readByte()) != 0; ) { String k = in.readUTF(); m.put(k, readPayload(in, t)); } return m; }
			case 11: { int[] a = new int[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readInt(); return a; }
			case 12: { long[] a = new long[in.readInt()]; for (int i = 0; i < a.length; i++) a[i] = in.readLong(); return a; }
			default: throw new IOException("bad NBT tag type " + type);
		}
	}
}
