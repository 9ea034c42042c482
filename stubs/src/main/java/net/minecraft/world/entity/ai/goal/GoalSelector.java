// Stand-in for the host: Minecraft goal selector, a plain one that runs its goals each tick
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

public class GoalSelector {
	private static final class Entry {
		final int priority;
		final Goal goal;
		boolean running;

		Entry(int priority, Goal goal) {
			this.priority = priority;
			this.goal = goal;
		}
	}

	private final List<Entry> goals = new ArrayList<>();

	public void addGoal(int priority, Goal goal) {
		goals.add(new Entry(priority, goal));
		goals.sort(Comparator.comparingInt(e -> e.priority));
	}

	public void removeGoal(Goal goal) {
		goals.removeIf(e -> {
			if (e.goal != goal)
				return false;
			if (e.running)
				e.goal.stop();
			return true;
		});
	}

	public void removeAllGoals(Predicate<Goal> filter) {
		goals.removeIf(e -> {
			if (!filter.test(e.goal))
				return false;
			if (e.running)
				e.goal.stop();
			return true;
		});
	}

	public boolean isRunning(Goal goal) {
		return goals.stream().anyMatch(e -> e.goal == goal && e.running);
	}

	/**
	 * Stops goals that can no longer continue, starts usable goals whose flags are free (a goal
	 * of higher priority takes a flag from an interruptable one), then ticks the running goals.
	 */
	public void tick() {
		// This runs the full pass on every call, unlike Minecraft, which runs it every other tick
		// and in between ticks only goals that require every tick.
		for (Entry e : new ArrayList<>(goals))
			if (e.running && !e.goal.canContinueToUse()) {
				e.running = false;
				e.goal.stop();
			}
		for (Entry e : new ArrayList<>(goals)) {
			if (e.running || !e.goal.canUse())
				continue;
			boolean free = true;
			for (Entry o : goals)
				if (o.running && o != e && !java.util.Collections.disjoint(o.goal.getFlags(), e.goal.getFlags())
						&& (o.priority <= e.priority || !o.goal.isInterruptable()))
					free = false;
			if (!free)
				continue;
			for (Entry o : goals)
				if (o.running && o != e && !java.util.Collections.disjoint(o.goal.getFlags(), e.goal.getFlags())) {
					o.running = false;
					o.goal.stop();
				}
			e.running = true;
			e.goal.start();
		}
		for (Entry e : new ArrayList<>(goals))
			if (e.running)
				e.goal.tick();
	}
}
