// Stand-in for the host: Minecraft world clock
package net.minecraft.world.clock;

public record WorldClock(String name) {
}
