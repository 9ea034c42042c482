package net.mcreator.insidethebackrooms.block.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.mcreator.insidethebackrooms.init.ItbBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * Per-block persistent state for interactive blocks: how many times each player has used
 * this instance, and a per-player limit fixed on first request.
 */
public class ItbInteractiveBlockEntity extends BlockEntity {
	/**
	 * Use count per player; a missing entry counts as 0.
	 */
	private final Map<UUID, Integer> uses = new HashMap<>();
	/** Limit stored per player the first time one is requested. */
	private final Map<UUID, Integer> limits = new HashMap<>();

	public ItbInteractiveBlockEntity(BlockPos pos, BlockState state) {
		super(ItbBlockEntities.INTERACTIVE.get(), pos, state);
	}

	/**
	 * Uses of this block performed by the player.
	 *
	 * @param player player whose interaction count is queried
	 * @return player-specific use count
	 */
	public int uses(UUID player) {
		return uses.getOrDefault(player, 0);
	}

	/**
	 * Record one interaction for the player.
	 *
	 * @param player player whose interaction count is incremented
	 */
	public void use(UUID player) {
		// Adds 1 to the count, starting at 1 for a player seen for the first time.
		uses.merge(player, 1, Integer::sum);
		setChanged();
	}

	/**
	 * Limit for the player: stored on the first call and returned unchanged from then on.
	 *
	 * @param player player whose limit applies
	 * @param rolled value stored only if this player has no limit yet
	 * @return this block's limit for the player
	 */
	public int limit(UUID player, int rolled) {
		Integer l = limits.get(player);
		if (l == null) {
			// The first rolled value is kept, so later rolls for this player are ignored.
			limits.put(player, rolled);
			setChanged();
			return rolled;
		}
		return l;
	}

	/** Encodes a player-value map as {@code uuid=value;} entries. */
	private static String write(Map<UUID, Integer> m) {
		StringBuilder b = new StringBuilder();
		// Example output: a player with 3 uses gives "uuid=3;".
		m.forEach((k, v) -> b.append(k).append('=').append(v).append(';'));
		return b.toString();
	}

	/** Fills an existing map from the string representation, skipping malformed entries. */
	private static void read(String s, Map<UUID, Integer> m) {
		// Clears first so loading replaces the current contents instead of merging into them.
		m.clear();
		for (String part : s.split(";")) {
			int eq = part.indexOf('=');
			// Requires a non-empty key before '='; empty parts from the trailing ';' are skipped.
			if (eq > 0) {
				try {
					m.put(UUID.fromString(part.substring(0, eq)), Integer.parseInt(part.substring(eq + 1)));
				} catch (IllegalArgumentException ignored) {
					// partial / corrupt state: keep the readable entries, drop the rest
				}
			}
		}
	}

	@Override
	protected void loadAdditional(ValueInput input) {
		super.loadAdditional(input);
		// Missing keys load as empty maps.
		read(input.getStringOr("Uses", ""), uses);
		read(input.getStringOr("Limits", ""), limits);
	}

	@Override
	protected void saveAdditional(ValueOutput output) {
		super.saveAdditional(output);
		output.putString("Uses", write(uses));
		output.putString("Limits", write(limits));
	}
}
