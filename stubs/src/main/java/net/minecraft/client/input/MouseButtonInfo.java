// Stand-in for the host: Minecraft client (MouseButtonInfo)
package net.minecraft.client.input;

public record MouseButtonInfo(int button, int modifiers) implements InputWithModifiers {}
