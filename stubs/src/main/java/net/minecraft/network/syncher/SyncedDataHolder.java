// Stand-in for the host: Minecraft SyncedDataHolder (told when a synced value changes)
package net.minecraft.network.syncher;

public interface SyncedDataHolder {
    void onSyncedDataUpdated(EntityDataAccessor<?> key);
}
