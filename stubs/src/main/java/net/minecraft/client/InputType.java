// Stand-in for the host: Minecraft client (InputType)
package net.minecraft.client;

public enum InputType { NONE, MOUSE, KEYBOARD_ARROW, KEYBOARD_TAB }
