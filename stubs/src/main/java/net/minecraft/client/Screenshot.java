// Stand-in for the host: Minecraft client (Screenshot)
package net.minecraft.client;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.platform.NativeImage;
import java.io.File;
import java.util.function.Consumer;
import net.minecraft.network.chat.Component;

public class Screenshot {
    public static void grab(File dir, String name, RenderTarget target, int downscale, Consumer<Component> callback) {
        // No file is written here, unlike the game.
        callback.accept(Component.literal("No screenshot: nothing is drawn"));
    }
    public static void takeScreenshot(RenderTarget target, Consumer<NativeImage> callback) {
        callback.accept(new NativeImage(Math.max(1, target.width), Math.max(1, target.height), true));
    }
}
