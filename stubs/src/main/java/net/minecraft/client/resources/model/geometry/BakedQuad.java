// Stand-in for the host: Minecraft client (BakedQuad)
package net.minecraft.client.resources.model.geometry;

import com.mojang.blaze3d.platform.Transparency;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.chunk.ChunkSectionLayer;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.resources.model.sprite.Material;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.Direction;
import org.joml.Vector3fc;

public record BakedQuad(Vector3fc position0, Vector3fc position1, Vector3fc position2, Vector3fc position3,
        long packedUV0, long packedUV1, long packedUV2, long packedUV3, Direction direction, MaterialInfo materialInfo) {


    public Vector3fc position(int i) { return switch (i) { case 0 -> position0; case 1 -> position1; case 2 -> position2; default -> position3; }; }

    public record MaterialInfo(TextureAtlasSprite sprite, ChunkSectionLayer layer, RenderType itemRenderType, int tintIndex, boolean shade, int lightEmission) {
        public static final int FLAG_TRANSLUCENT = 1, FLAG_ANIMATED = 2;

        public static MaterialInfo of(Material.Baked material, Transparency transparency, int tintIndex, boolean shade, int lightEmission) {
            ChunkSectionLayer layer = material.forceTranslucent() || transparency == Transparency.TRANSLUCENT ? ChunkSectionLayer.TRANSLUCENT
                    : transparency == Transparency.CUTOUT ? ChunkSectionLayer.CUTOUT : ChunkSectionLayer.SOLID;
            return new MaterialInfo(material.sprite(), layer, Sheets.cutoutBlockItemSheet(), tintIndex, shade, lightEmission);
        }

        public int flags() {
            return (layer.translucent() ? FLAG_TRANSLUCENT : 0) | (sprite != null && sprite.contents().isAnimated() ? FLAG_ANIMATED : 0);
        }

    }
}
