// Stand-in for the host: Minecraft client (ModelPart)
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector3fc;

/**
 * Nothing in this stub draws, so visible and skipDraw are never read here; Minecraft skips drawing
 * parts that are hidden or marked skipDraw.
 */
public final class ModelPart {
    public float x, y, z, xRot, yRot, zRot;
    public float xScale = 1, yScale = 1, zScale = 1;
    public boolean visible = true, skipDraw;
    public final List<Cube> cubes;
    private final Map<String, ModelPart> children;
    private PartPose initialPose = PartPose.ZERO;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public ModelPart getChild(String name) {
        ModelPart p = children.get(name);
        if (p == null) throw new NoSuchElementException("Can't find part " + name);
        return p;
    }

    public Map<String, ModelPart> children() { return children; }
    public boolean isEmpty() { return cubes.isEmpty(); }

    public void setInitialPose(PartPose pose) { initialPose = pose; }
    public void resetPose() { loadPose(initialPose); for (ModelPart c : children.values()) c.resetPose(); }

    public void loadPose(PartPose p) {
        x = p.x(); y = p.y(); z = p.z();
        xRot = p.xRot(); yRot = p.yRot(); zRot = p.zRot();
        xScale = p.xScale(); yScale = p.yScale(); zScale = p.zScale();
    }

    public void copyFrom(ModelPart o) {
        x = o.x; y = o.y; z = o.z; xRot = o.xRot; yRot = o.yRot; zRot = o.zRot;
        xScale = o.xScale; yScale = o.yScale; zScale = o.zScale;
    }

    public void setPos(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }
    public void setRotation(float xRot, float yRot, float zRot) { this.xRot = xRot; this.yRot = yRot; this.zRot = zRot; }

    public void translateAndRotate(PoseStack ps) {
        ps.translate(x / 16.0F, y / 16.0F, z / 16.0F);
        if (xRot != 0 || yRot != 0 || zRot != 0) ps.mulPose(new Quaternionf().rotationZYX(zRot, yRot, xRot));
        if (xScale != 1 || yScale != 1 || zScale != 1) ps.scale(xScale, yScale, zScale);
    }

    /** Visits every cube of this part and its children with the pose it is drawn in. */
    public void visit(PoseStack ps, Visitor visitor) { visit(ps, visitor, ""); }

    private void visit(PoseStack ps, Visitor visitor, String path) {
        if (cubes.isEmpty() && children.isEmpty()) return;
        ps.pushPose();
        translateAndRotate(ps);
        PoseStack.Pose pose = ps.last();
        for (int i = 0; i < cubes.size(); i++) visitor.visit(pose, path, i, cubes.get(i));
        String prefix = path + "/";
        children.forEach((name, child) -> child.visit(ps, visitor, prefix + name));
        ps.popPose();
    }

    @FunctionalInterface
    public interface Visitor {
        void visit(PoseStack.Pose pose, String path, int index, Cube cube);
    }

    public record Vertex(float x, float y, float z, float u, float v) {}

    public record Polygon(Vertex[] vertices, Vector3fc normal) {}

    public static final class Cube {
        public final Polygon[] polygons;
        public final float minX, minY, minZ, maxX, maxY, maxZ;

        public Cube(int texU, int texV, float x, float y, float z, float w, float h, float d, float gx, float gy, float gz, boolean mirror, float texW, float texH) {
            minX = x - gx; minY = y - gy; minZ = z - gz;
            maxX = x + w + gx; maxY = y + h + gy; maxZ = z + d + gz;
            // Mirroring here only swaps the x extents; Minecraft also reverses each face's vertex
            // order and negates the x of its normal.
            float x0 = mirror ? maxX : minX, x1 = mirror ? minX : maxX;
            Vertex[] c = {
                new Vertex(x0, minY, minZ, 0, 0), new Vertex(x1, minY, minZ, 0, 8), new Vertex(x1, maxY, minZ, 8, 8), new Vertex(x0, maxY, minZ, 8, 0),
                new Vertex(x0, minY, maxZ, 0, 0), new Vertex(x1, minY, maxZ, 0, 8), new Vertex(x1, maxY, maxZ, 8, 8), new Vertex(x0, maxY, maxZ, 8, 0)};
            float u0 = texU, u1 = texU + d, u2 = texU + d + w, u3 = texU + d + w + w, u4 = texU + d + w + d, u5 = texU + d + w + d + w;
            float v0 = texV, v1 = texV + d, v2 = texV + d + h;
            polygons = new Polygon[] {
                face(new Vertex[] {c[5], c[4], c[0], c[1]}, u1, v0, u2, v1, texW, texH, 0, -1, 0),
                face(new Vertex[] {c[2], c[3], c[7], c[6]}, u2, v1, u3, v0, texW, texH, 0, 1, 0),
                face(new Vertex[] {c[0], c[4], c[7], c[3]}, u0, v1, u1, v2, texW, texH, -1, 0, 0),
                face(new Vertex[] {c[1], c[0], c[3], c[2]}, u1, v1, u2, v2, texW, texH, 0, 0, -1),
                face(new Vertex[] {c[5], c[1], c[2], c[6]}, u2, v1, u4, v2, texW, texH, 1, 0, 0),
                face(new Vertex[] {c[4], c[5], c[6], c[7]}, u4, v1, u5, v2, texW, texH, 0, 0, 1)};
        }

        private static Polygon face(Vertex[] v, float u0, float v0, float u1, float v1, float tw, float th, float nx, float ny, float nz) {
            Vertex[] out = {
                new Vertex(v[0].x(), v[0].y(), v[0].z(), u1 / tw, v0 / th),
                new Vertex(v[1].x(), v[1].y(), v[1].z(), u0 / tw, v0 / th),
                new Vertex(v[2].x(), v[2].y(), v[2].z(), u0 / tw, v1 / th),
                new Vertex(v[3].x(), v[3].y(), v[3].z(), u1 / tw, v1 / th)};
            return new Polygon(out, new Vector3f(nx, ny, nz));
        }
    }
}
