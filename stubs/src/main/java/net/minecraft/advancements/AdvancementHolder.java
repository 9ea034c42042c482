// Stand-in for the host: Minecraft AdvancementHolder (an advancement and its id)
package net.minecraft.advancements;

import net.minecraft.resources.Identifier;

public record AdvancementHolder(Identifier id, Advancement value) {}
