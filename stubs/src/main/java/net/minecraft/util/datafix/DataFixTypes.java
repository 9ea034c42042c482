// Stand-in for the host: Minecraft DataFixTypes (no data fixing)
package net.minecraft.util.datafix;

public enum DataFixTypes {
    SAVED_DATA_COMMAND_STORAGE
}
