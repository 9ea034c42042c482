// Stand-in for the host: Minecraft AdvancementRewards (experience for a finished advancement)
package net.minecraft.advancements;

import net.minecraft.server.level.ServerPlayer;

public record AdvancementRewards(int experience) {
    public static final AdvancementRewards EMPTY = new AdvancementRewards(0);
    public void grant(ServerPlayer player) {
        // Grants only experience, unlike the game, which also gives loot and recipes and runs a
        // function.
        if (experience > 0) player.giveExperiencePoints(experience);
    }
}
