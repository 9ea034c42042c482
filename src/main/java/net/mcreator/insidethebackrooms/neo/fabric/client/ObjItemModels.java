/*
 * Registers a Fabric deserializer for the insidethebackrooms:obj model type: when the model JSON
 * is deserialized it reads the OBJ mesh and its MTL libraries through the client resource manager,
 * and bakes the faces into quads when the baker later asks for geometry. Mesh.load parses
 * positions, texture coordinates, normals and faces, with usemtl switching the active Mtl that
 * faces record; Mtl.load maps material names to texture and ambient value. Unbaked holds the mesh
 * with the JSON options and offers bake as its geometry, which resolves each material's texture
 * once per bake and transforms positions around the block center. Read errors are logged and keep
 * whatever was parsed before them.
 */
package net.mcreator.insidethebackrooms.neo.fabric.client;

import com.mojang.blaze3d.platform.Transparency;
import com.mojang.math.Transformation;

import java.io.BufferedReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.model.loading.v1.UnbakedModelDeserializer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.builders.UVPair;
import net.minecraft.client.renderer.block.dispatch.ModelState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.ModelBaker;
import net.minecraft.client.resources.model.ModelDebugName;
import net.minecraft.client.resources.model.UnbakedModel;
import net.minecraft.client.resources.model.cuboid.ItemTransforms;
import net.minecraft.client.resources.model.geometry.BakedQuad;
import net.minecraft.client.resources.model.geometry.QuadCollection;
import net.minecraft.client.resources.model.geometry.UnbakedGeometry;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.client.resources.model.sprite.TextureSlots;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.util.GsonHelper;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * insidethebackrooms:obj: a small Wavefront OBJ loader. Faces are baked as unculled
 * quads (triangles repeat their last corner; larger polygons are split into quads and a
 * trailing triangle). Textures come from the material's map_Kd, either a texture slot
 * ("#name") or a texture id; with emissive_ambient the material's Ka average sets the
 * quad's light emission.
 */
public final class ObjItemModels {
    private static final Logger LOGGER = LoggerFactory.getLogger("insidethebackrooms/obj");
    public static final Identifier TYPE = Identifier.fromNamespaceAndPath("insidethebackrooms", "obj");

    private ObjItemModels() {}

    public static void install() {
        // Only model is required; getAsString throws if it is missing. flip_v defaults to false,
        // emissive_ambient and shade_quads to true.
        UnbakedModelDeserializer.register(TYPE, (json, ctx) -> {
            Identifier location = Identifier.parse(GsonHelper.getAsString(json, "model"));
            boolean flipV = GsonHelper.getAsBoolean(json, "flip_v", false);
            boolean emissiveAmbient = GsonHelper.getAsBoolean(json, "emissive_ambient", true);
            boolean shadeQuads = GsonHelper.getAsBoolean(json, "shade_quads", true);
            // Without a textures object the slots are empty, so "#name" materials must be resolved
            // from what the model system supplies.
            TextureSlots.Data textures = json.has("textures")
                    ? TextureSlots.parseTextureMap(GsonHelper.getAsJsonObject(json, "textures"))
                    : TextureSlots.Data.EMPTY;
            // display, gui_light and parent become null when the field is absent.
            ItemTransforms transforms = json.has("display")
                    ? ctx.deserialize(GsonHelper.getAsJsonObject(json, "display"), ItemTransforms.class)
                    : null;
            UnbakedModel.GuiLight guiLight = json.has("gui_light")
                    ? UnbakedModel.GuiLight.getByName(GsonHelper.getAsString(json, "gui_light"))
                    : null;
            Identifier parent = json.has("parent") ? Identifier.parse(GsonHelper.getAsString(json, "parent")) : null;
            // The OBJ file is read here, at deserialization, so each bake reuses the same parsed
            // mesh.
            Mesh mesh = Mesh.load(location);
            return new Unbaked(mesh, flipV, emissiveAmbient, shadeQuads,
                    textures, transforms, guiLight, parent);
        });
    }

    /**
     * Faces store 0-based indexes into these lists; each uvs entry holds u and v.
     */
    private record Mesh(Identifier location, List<Vector3f> positions, List<float[]> uvs,
                        List<Vector3f> normals, List<Face> faces) {
        static Mesh load(Identifier location) {
            List<Vector3f> positions = new ArrayList<>();
            List<float[]> uvs = new ArrayList<>();
            List<Vector3f> normals = new ArrayList<>();
            List<Face> faces = new ArrayList<>();
            Map<String, Mtl> library = new HashMap<>();
            Mtl current = Mtl.DEFAULT;
            // The directory part of the model path is kept for relative mtllib names, e.g.
            // models/item/chair.obj gives models/item/, and a path without a slash gives an empty
            // prefix.
            String dir = location.getPath().contains("/")
                    ? location.getPath().substring(0, location.getPath().lastIndexOf('/') + 1) : "";
            try(BufferedReader r = Minecraft.getInstance().getResourceManager().openAsReader(location)) {
                String line;
                while((line = r.readLine()) != null) {
                    line = line.strip();
                    if(line.isEmpty() || line.startsWith("#")) continue;
                    String[] t = line.split("\\s+");
                    switch(t[0]) {
                        // A short line or a bad number throws here; the catch below then ends
                        // parsing at this line, keeping everything read before it.
                        case "v" -> positions.add(new Vector3f(Float.parseFloat(t[1]), Float.parseFloat(t[2]), Float.parseFloat(t[3])));
                        // A vt line with only u gets v = 0.
                        case "vt" -> uvs.add(new float[]{Float.parseFloat(t[1]), t.length > 2 ? Float.parseFloat(t[2]) : 0});
                        case "vn" -> normals.add(new Vector3f(Float.parseFloat(t[1]), Float.parseFloat(t[2]), Float.parseFloat(t[3])));
                        case "mtllib" -> {
                            // The rest of the line after the keyword is the library name; with a
                            // colon it is a full id, otherwise it is relative, e.g. chair.mtl next
                            // to models/item/chair.obj becomes models/item/chair.mtl in the same
                            // namespace.
                            String lib = line.substring(7).strip();
                            Identifier at = lib.contains(":") ? Identifier.parse(lib)
                                    : Identifier.fromNamespaceAndPath(location.getNamespace(), dir + lib);
                            // Libraries read later replace earlier materials of the same name.
                            library.putAll(Mtl.load(at));
                        }
                        // An unknown material name falls back to DEFAULT, whose texture is the
                        // #missing slot.
                        case "usemtl" -> current = library.getOrDefault(line.substring(7).strip(), Mtl.DEFAULT);
                        case "f" -> {
                            // Indexes are resolved here against the list sizes at this point, so a
                            // negative index refers to vertices read above this face.
                            int n = t.length - 1;
                            int[][] c = new int[n][];
                            for(int i = 0; i < n; i++) {
                                String[] p = t[i + 1].split("/");
                                c[i] = new int[]{index(p, 0, positions.size()), index(p, 1, uvs.size()), index(p, 2, normals.size())};
                            }
                            // Larger polygons are cut into a fan around corner 0: a pentagon gives
                            // quad 0,1,2,3 and triangle 0,3,4; a hexagon gives quads 0,1,2,3 and
                            // 0,3,4,5.
                            if(n <= 4) faces.add(new Face(c, current));
                            else for(int i = 1; i + 1 < n; i += 2)
                                faces.add(new Face(i + 2 < n ? new int[][]{c[0], c[i], c[i + 1], c[i + 2]}
                                        : new int[][]{c[0], c[i], c[i + 1]}, current));
                        }
                    }
                }
            } catch(Exception e) {
                LOGGER.error("OBJ model {} could not be read", location, e);
            }
            return new Mesh(location, positions, uvs, normals, faces);
        }

        /** OBJ index (1-based, negative counts from the end) to a list index; -1 when absent. */
        private static int index(String[] p, int k, int size) {
            // E.g. "3//2" splits into 3, empty and 2, giving position 2, no uv (-1) and normal 1;
            // a bare "3" has no uv or normal; -1 with 10 entries gives 9.
            if(p.length <= k || p[k].isEmpty()) return -1;
            int i = Integer.parseInt(p[k]);
            return i < 0 ? size + i : i - 1;
        }
    }

    /**
     * Each corner is {position, uv, normal} index, with -1 for an absent uv or normal.
     */
    private record Face(int[][] corners, Mtl material) {}

    /**
     * As a record, Mtl compares by value, so materials with the same texture and ambient share one
     * resolved texture in bake.
     */
    private record Mtl(String texture, float ambient) {
        static final Mtl DEFAULT = new Mtl("#missing", 0);

        static Map<String, Mtl> load(Identifier at) {
            Map<String, Mtl> out = new HashMap<>();
            try(BufferedReader r = Minecraft.getInstance().getResourceManager().openAsReader(at)) {
                // name stays null until the first newmtl, so properties before it are dropped.
                String name = null, texture = "#missing";
                float ambient = 0;
                String line;
                while((line = r.readLine()) != null) {
                    line = line.strip();
                    if(line.isEmpty() || line.startsWith("#")) continue;
                    String[] t = line.split("\\s+");
                    switch(t[0]) {
                        case "newmtl" -> {
                            // A material is stored only when the next newmtl starts or the file
                            // ends, since its properties come after its name.
                            if(name != null) out.put(name, new Mtl(texture, ambient));
                            name = line.substring(6).strip();
                            texture = "#missing";
                            ambient = 0;
                        }
                        // The rest of the line is the texture: "#slot" for a texture slot, or a
                        // texture id.
                        case "map_Kd" -> texture = line.substring(6).strip();
                        // Ka is averaged, e.g. Ka 1 0.5 0 gives 0.5, which bake turns into light
                        // level 7.
                        case "Ka" -> ambient = (Float.parseFloat(t[1]) + Float.parseFloat(t[2]) + Float.parseFloat(t[3])) / 3f;
                    }
                }
                if(name != null) out.put(name, new Mtl(texture, ambient));
            } catch(Exception e) {
                LOGGER.error("OBJ material library {} could not be read", at, e);
            }
            return out;
        }
    }

    private record Unbaked(Mesh mesh, boolean flipV, boolean emissiveAmbient, boolean shadeQuads,
                           TextureSlots.Data textures, ItemTransforms itemTransforms, UnbakedModel.GuiLight light,
                           Identifier parentModel) implements UnbakedModel {
        @Override public TextureSlots.Data textureSlots() { return textures; }

        @Override public ItemTransforms transforms() { return itemTransforms; }

        @Override public UnbakedModel.GuiLight guiLight() { return light; }

        @Override public Identifier parent() { return parentModel; }

        @Override
        public UnbakedGeometry geometry() {
            // The method reference defers baking until the model baker calls it with the resolved
            // slots.
            return this::bake;
        }

        private QuadCollection bake(TextureSlots slots, ModelBaker baker, ModelState state, ModelDebugName name) {
            QuadCollection.Builder out = new QuadCollection.Builder();
            // The model state's transformation is applied around the block center.
            Matrix4f m = state.transformation().equals(Transformation.IDENTITY)
                    ? null : state.transformation().getMatrixCopy();
            // Cache is per bake call, keyed by Mtl value, so each distinct material is looked up
            // once.
            Map<Mtl, Material.Baked> baked = new HashMap<>();
            ModelBaker.Interner interner = baker.interner();
            for(Face f : mesh.faces()) {
                // "#name" is resolved as a texture slot; anything else is parsed as a texture id,
                // and Identifier.parse throws on an invalid one.
                Material.Baked mat = baked.computeIfAbsent(f.material(), mt -> mt.texture().startsWith("#")
                        ? baker.materials().resolveSlot(slots, mt.texture().substring(1), name)
                        : baker.materials().get(new Material(Identifier.parse(mt.texture())), name));
                TextureAtlasSprite sprite = mat.sprite();
                int[][] c = f.corners();
                // Every quad gets four corners; for triangles the last corner is repeated.
                Vector3f[] pos = new Vector3f[4];
                long[] uv = new long[4];
                // The bounds start inverted so the first corner sets them; they track the quad's
                // UVs before atlas mapping and feed the transparency check.
                float u0 = 1, v0 = 1, u1 = 0, v1 = 0;
                for(int i = 0; i < 4; i++) {
                    // Math.min repeats the last corner for a triangle: with three corners, i = 3
                    // uses c[2].
                    int[] k = c[Math.min(i, c.length - 1)];
                    Vector3f p = new Vector3f(mesh.positions().get(k[0]));
                    if(m != null) {
                        // Shifting by 0.5 before and after the matrix makes it act around the
                        // block center; corner (0,0,0) enters the matrix as (-0.5,-0.5,-0.5).
                        Vector4f q = new Vector4f(p.x - 0.5f, p.y - 0.5f, p.z - 0.5f, 1).mul(m);
                        p.set(q.x + 0.5f, q.y + 0.5f, q.z + 0.5f);
                    }
                    pos[i] = p;
                    // Without uv indexes the corners get (0,0), (0,1), (1,1), (1,0) in order,
                    // stretching the whole texture over the quad.
                    float u = k[1] >= 0 ? mesh.uvs().get(k[1])[0] : (i == 2 || i == 3 ? 1 : 0);
                    float v = k[1] >= 0 ? mesh.uvs().get(k[1])[1] : (i == 1 || i == 2 ? 1 : 0);
                    // Flipping happens before the bounds and atlas mapping, e.g. v 0.25 becomes
                    // 0.75.
                    if(flipV) v = 1 - v;
                    u0 = Math.min(u0, u); u1 = Math.max(u1, u);
                    v0 = Math.min(v0, v); v1 = Math.max(v1, v);
                    // getU and getV map 0..1 into the sprite's region of the atlas; the pair is
                    // packed into one long.
                    uv[i] = UVPair.pack(sprite.getU(u), sprite.getV(v));
                }
                Vector3f n;
                // When the first corner has a normal, all given normals are summed; otherwise the
                // normal is the cross product of two edges from corner 0 of the transformed
                // positions.
                if(c[0][2] >= 0) {
                    n = new Vector3f(mesh.normals().get(c[0][2]));
                    for(int i = 1; i < c.length; i++) if(c[i][2] >= 0) n.add(mesh.normals().get(c[i][2]));
                } else n = new Vector3f(pos[1]).sub(pos[0]).cross(new Vector3f(pos[2]).sub(pos[0]));
                if(m != null) n = m.transformDirection(n);
                // Only the direction of n matters, so the sum needs no normalizing; e.g. (0.2,
                // 0.9, 0.1) picks UP.
                Direction dir = Direction.getApproximateNearest(n.x, n.y, n.z);
                int light = 0;
                boolean shade = shadeQuads;
                if(emissiveAmbient) {
                    // Ambient in 0..1 scales to light 0..15; an average below 1/15 gives 0, which
                    // keeps shading, and any nonzero light turns shading off.
                    light = (int) (f.material().ambient() * 15);
                    shade = light == 0 && shadeQuads;
                }
                // Unless the material forces translucency, transparency is computed from the
                // sprite pixels inside the UV bounds.
                Transparency transparency = mat.forceTranslucent() ? Transparency.TRANSLUCENT
                        : sprite.contents().computeTransparency(u0, v0, u1, v1);
                BakedQuad.MaterialInfo info = interner.materialInfo(
                        BakedQuad.MaterialInfo.of(mat, transparency, -1, shade, light));
                // The quad is added as unculled, so it stays visible whatever blocks are next to
                // it.
                out.addUnculledFace(new BakedQuad(interner.vector(pos[0]), interner.vector(pos[1]),
                        interner.vector(pos[2]), interner.vector(pos[3]),
                        uv[0], uv[1], uv[2], uv[3], dir, info));
            }
            return out.build();
        }
    }
}
