/*
 * Keeps the list of active FX runtimes and advances each of them once per client tick.
 * FXRuntime.emit() registers a runtime. Each post-tick pass ticks a snapshot of the list and drops
 * any runtime whose tick returns false or throws. When there is no client level, or a client level
 * unloads, every runtime is destroyed immediately and the list is emptied.
 */
package net.mcreator.insidethebackrooms.client.lite;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.minecraft.client.Minecraft;

/**
 * Driver тиковой стороны Lite-FX: тикает активные рантаймы и снимает умершие.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class LiteEngine
{
	private static final List<FXRuntime> RUNNING = new ArrayList<>();

	private LiteEngine() {}

	/** Вызывается FXRuntime.emit(). */
	static void add(FXRuntime runtime)
	{
		// The check stops a runtime that is emitted again from being ticked twice in one tick. The
		// cost is a linear scan of the list.
		if (!RUNNING.contains(runtime)) RUNNING.add(runtime);
	}

	public static int running()
	{
		return RUNNING.size();
	}

	@SubscribeEvent
	public static void onClientTick(ClientTickEvent.Post event)
	{
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null)
		{
			clear();
			return;
		}
		//На паузе время застывает: продолжаем с того же состояния.
		if (mc.isPaused()) return;
		// A copy is iterated so that a tick which starts new effects through emit() cannot cause a
		// ConcurrentModificationException. Runtimes added during this pass are first ticked on the
		// next tick.
		for (FXRuntime r : (new ArrayList<>(RUNNING)))
		{
			boolean alive;
			try
			{
				alive = r.tick(mc.level);
			}
			catch (RuntimeException e)
			{
				//Сбойный рантайм не роняет тикер: снимаем его сразу.
				alive = false;
				r.destroy(true);
			}
			if (!alive) RUNNING.remove(r);
		}
	}

	@SubscribeEvent
	public static void onUnload(LevelEvent.Unload event)
	{
		if (event.getLevel().isClientSide()) clear();
	}

	public static void clear()
	{
		for (FXRuntime r : (new ArrayList<>(RUNNING)))
		{
			r.destroy(true);
		}
		RUNNING.clear();
	}
}
