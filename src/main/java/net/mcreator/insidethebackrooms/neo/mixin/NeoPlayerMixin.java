package net.mcreator.insidethebackrooms.neo.mixin;

import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IPlayerExtension;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;

/** Adds the player extension interface to {@link Player}. */
@Mixin(Player.class)
public abstract class NeoPlayerMixin implements IPlayerExtension {}
