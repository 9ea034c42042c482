// Stand-in for the host: Minecraft client (InactivityFpsLimit)
package net.minecraft.client;

public enum InactivityFpsLimit { MINIMIZED, AFK }
