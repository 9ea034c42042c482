// Stand-in for the host: Minecraft client (WorldOpenFlows)
package net.minecraft.client.gui.screens.worldselection;

import java.util.function.Function;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;

/** Opening or creating a saved world belongs to the host's start; here the requests are only recorded. */
public class WorldOpenFlows {
    public String lastOpened;

    public void openWorld(String levelId, Runnable onCancel) { lastOpened = levelId; }

    public void createFreshLevel(String levelId, LevelSettings settings, WorldOptions options,
            Function<HolderLookup.Provider, WorldDimensions> dimensions, Screen parent) { lastOpened = levelId; }
}
