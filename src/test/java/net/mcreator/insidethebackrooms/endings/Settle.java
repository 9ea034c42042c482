package net.mcreator.insidethebackrooms.endings;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.Endings;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

/** The shared player, with any ending left running by an earlier test played out, alive, in survival. */
public final class Settle {
	private Settle() {
	}

	public static ServerPlayer player() {
		for (int i = 0; i < 25 && Endings.isEnding(Host.HOST.player()) && !Endings.awaitsChoice(Host.HOST.player()); i++)
			Host.run("tick 10");
		if (Endings.awaitsChoice(Host.HOST.player()) && Host.HOST.player().isAlive())
			Endings.choose(Host.HOST.player(), "home");
		if (!Host.HOST.player().isAlive())
			Host.HOST.client.player.respawn();
		Host.HOST.player().setGameMode(GameType.SURVIVAL);
		return Host.HOST.player();
	}
}
