// Stand-in for the host: Minecraft Advancement (its criteria names and rewards)
package net.minecraft.advancements;

import java.util.Set;

public record Advancement(Set<String> criteria, AdvancementRewards rewards) {}
