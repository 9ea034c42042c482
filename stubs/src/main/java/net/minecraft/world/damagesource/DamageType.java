// Stand-in for the host: Minecraft damage type
package net.minecraft.world.damagesource;

public record DamageType(String msgId, float exhaustion) {
}
