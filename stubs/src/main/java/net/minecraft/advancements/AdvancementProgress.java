// Stand-in for the host: Minecraft AdvancementProgress (which criteria are done)
package net.minecraft.advancements;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> done = new HashSet<>();

    public AdvancementProgress(Set<String> criteria) { this.criteria = criteria; }

    /**
     * All criteria must be done here, whereas the game needs only one criterion from each
     * requirement group.
     */
    public boolean isDone() { return !criteria.isEmpty() && done.containsAll(criteria); }
    public boolean grantProgress(String criterion) { return criteria.contains(criterion) && done.add(criterion); }
    public Iterable<String> getRemainingCriteria() {
        List<String> out = new ArrayList<>();
        for (String c : criteria) if (!done.contains(c)) out.add(c);
        return out;
    }
}
