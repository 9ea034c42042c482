// Stand-in for Fabric API
package net.fabricmc.fabric.api.client.rendering.v1.level;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.state.level.LevelRenderState;

public interface LevelExtractionContext {
    LevelRenderState levelState();

    ClientLevel level();

    Camera camera();

    LevelRenderer levelRenderer();
}
