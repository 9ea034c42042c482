// Stand-in for the host: Minecraft client (DeltaTracker)
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);

    class Timer implements DeltaTracker {
        public float partialTick;
        public float getGameTimeDeltaPartialTick(boolean r) { return partialTick; }
    }
}
