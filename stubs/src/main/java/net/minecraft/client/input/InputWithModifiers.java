// Stand-in for the host: Minecraft client (InputWithModifiers)
package net.minecraft.client.input;

public interface InputWithModifiers {
    int modifiers();
}
