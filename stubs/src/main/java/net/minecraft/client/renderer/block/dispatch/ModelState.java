// Stand-in for the host: Minecraft client (ModelState)
package net.minecraft.client.renderer.block.dispatch;

import com.mojang.math.Transformation;

public interface ModelState {
    default Transformation transformation() { return Transformation.IDENTITY; }
}
