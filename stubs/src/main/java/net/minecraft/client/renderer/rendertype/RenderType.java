// Stand-in for the host: Minecraft client (RenderType)
package net.minecraft.client.renderer.rendertype;

import net.mcreator.insidethebackrooms.mixin.RenderTypeAccessor;
import net.minecraft.resources.Identifier;

public class RenderType implements RenderTypeAccessor {
    private final String name;
    private final Identifier texture;
    final RenderSetup state;

    public RenderType(String name, Identifier texture) {
        this.name = name;
        this.texture = texture;
        this.state = new RenderSetup(name);
    }

    /**
     * Ignores the setup and gives no texture, unlike Minecraft, which builds the type from the
     * setup.
     */
    public static RenderType create(String name, RenderSetup state) { return new RenderType(name, null); }

    public Identifier texture() { return texture; }

    /** What RenderTypeAccessor reads in the game, where the mixin adds it. */
    @Override public RenderSetup itb$state() { return state; }

    @Override public boolean equals(Object o) { return o instanceof RenderType r && r.name.equals(name) && java.util.Objects.equals(r.texture, texture); }
    @Override public int hashCode() { return name.hashCode() * 31 + java.util.Objects.hashCode(texture); }
    @Override public String toString() { return name + "[" + texture + "]"; }
}
