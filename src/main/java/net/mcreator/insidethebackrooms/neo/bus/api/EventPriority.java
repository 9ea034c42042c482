/*
 * The bus sorts listeners by ordinal, so HIGHEST runs first and LOWEST runs last.
 */
package net.mcreator.insidethebackrooms.neo.bus.api;

public enum EventPriority {
    HIGHEST,
    HIGH,
    NORMAL,
    LOW,
    LOWEST
}
