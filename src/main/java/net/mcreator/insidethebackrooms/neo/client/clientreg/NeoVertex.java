package net.mcreator.insidethebackrooms.neo.client.clientreg;

import org.joml.Vector3f;

/**
 * A quad position that also carries a packed {@link #normal}, a {@link #color} and an AO flag;
 * {@link NeoQuads} uses it to tell custom geometry from vanilla.
 */
public final class NeoVertex extends Vector3f {
    public final int normal;
    public final int color;
    public final boolean ao;

    public NeoVertex(float x, float y, float z, int normal, int color, boolean ao) {
        super(x, y, z);
        this.normal = normal;
        this.color = color;
        this.ao = ao;
    }

    /** Packs a unit normal as round(c * 127) per axis, one byte each. */
    public static int pack(float x, float y, float z) {
        // Masking to 8 bits keeps negative components in two's complement; e.g. -1.0 gives -127,
        // stored as 0x81.
        int px = Math.round(x * 127f) & 0xFF;
        int py = Math.round(y * 127f) & 0xFF;
        int pz = Math.round(z * 127f) & 0xFF;
        // Bits 24 to 31 are always zero; x sits in the lowest byte.
        return px | (py << 8) | (pz << 16);
    }

    /** Inverse for one axis: the signed byte divided by 127f. */
    public static float unpack(int packed, int axis) {
        // The cast to byte restores the sign, e.g. 0x81 gives -127, then -1.0; 127 maps to exactly
        // 1.0.
        return (byte) (packed >> (axis * 8) & 0xFF) / 127f;
    }
}
