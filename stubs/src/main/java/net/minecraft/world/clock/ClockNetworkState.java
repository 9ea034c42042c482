// Stand-in for the host: Minecraft clock state sent over the network
package net.minecraft.world.clock;

public record ClockNetworkState(long totalTicks, float partialTick, float rate) {
}
