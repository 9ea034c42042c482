/*
 * Once per second for each survival or adventure player, scans a box 9 wide, 5 high and 9 deep
 * around the player for fuel rod blocks and gas vents, keeping the strongest proximity of each
 * kind. A positive value is then passed to irradiate or breatheGas, which apply effects, Sanity
 * loss and, for radiation, damage.
 */
package net.mcreator.insidethebackrooms.backrooms;

import net.mcreator.insidethebackrooms.init.ItbBlocks;
import net.mcreator.insidethebackrooms.init.ItbSounds;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Regional physical dangers.<br>
 * <ul>
 *   <li><b>Fuel rods:</b> within 4 blocks the Geiger cue escalates, nausea,
 *       weakness and wither build up and very close contact hurts.</li>
 *   <li><b>Sewer gas:</b> the vent block poisons and chokes anyone close by
 *       and lowers their Sanity.</li>
 * </ul>
 * Auras run per-player once a second; spectators and creative players are
 * never affected.
 */
@EventBusSubscriber
public final class Hazards {
	private static final int RANGE = 4;

	private Hazards() {}

	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		if (!(event.getEntity() instanceof ServerPlayer player))
			return;
		if (player.tickCount % 20 != 0 || player.isSpectator() || !player.isAlive() || player.isCreative())
			return;
		ServerLevel level = player.level();
		Block rods = ItbBlocks.NPP_FUEL_RODS.get();
		Block fallen = ItbBlocks.NPP_FUEL_ROD_FALLEN.get();
		Block gas = ItbBlocks.SEWER_GAS_VENT.get();
		double radiation = 0, fumes = 0;
		BlockPos c = player.blockPosition();
		for (BlockPos p : BlockPos.betweenClosed(c.offset(-RANGE, -2, -RANGE), c.offset(RANGE, 2, RANGE))) {
			BlockState state = level.getBlockState(p);
			if (state.is(rods) || state.is(fallen)) {
				double d = Math.sqrt(p.distToCenterSqr(player.getX(), player.getY() + 1, player.getZ()));
				// Distance is measured from a point one block above the feet to the block centre;
				// d=1 gives 1.0, d=3 gives 0.5 and d=5 gives 0. Box corners lie beyond 5, so they
				// yield negative values that the max with 0 ignores.
				radiation = Math.max(radiation, (RANGE + 1 - d) / RANGE);
			} else if (state.is(gas)) {
				double d = Math.sqrt(p.distToCenterSqr(player.getX(), player.getY() + 1, player.getZ()));
				fumes = Math.max(fumes, (RANGE + 1 - d) / RANGE);
			}
		}
		if (radiation > 0)
			irradiate(player, level, radiation);
		if (fumes > 0)
			breatheGas(player, fumes);
	}

	/** strength is 0..1 proximity; above 0.33 / 0.66 the geiger cue steps 1 -> 2 -> 3. */
	public static void irradiate(ServerPlayer player, ServerLevel level, double strength) {
		// Example: strength 0.5 plays geiger_2, gives weakness level 0 (needs above 0.5 for level
		// 1), wither level 0, Sanity 0.3 and no damage.
		String geiger = strength > 0.66 ? "npp.geiger_3" : strength > 0.33 ? "npp.geiger_2" : "npp.geiger_1";
		level.playSound(null, player.blockPosition(), ItbSounds.get(geiger), SoundSource.AMBIENT, 0.7F, 1);
		// Durations outlast the 20-tick scan, so effects stay up without gaps while the player
		// remains in range.
		player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 160, 0, false, false, true));
		player.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 200, strength > 0.5 ? 1 : 0, false, false, true));
		if (strength > 0.35)
			player.addEffect(new MobEffectInstance(MobEffects.WITHER, 60, strength > 0.7 ? 1 : 0, false, false, true));
		Sanity.hazard(player, (float) (0.6 * strength));
		// Strength above 0.8 means a distance under 1.8 blocks, costing 2 damage every second.
		if (strength > 0.8)
			player.hurtServer(level, source(level, "radiation"), 2);
	}

	private static void breatheGas(ServerPlayer player, double strength) {
		player.addEffect(new MobEffectInstance(MobEffects.NAUSEA, 120, 0, false, false, true));
		player.addEffect(new MobEffectInstance(MobEffects.POISON, 60, 0, false, false, true));
		// Blindness needs strength above 0.6, a distance under 2.6 blocks.
		if (strength > 0.6)
			player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 30, 0, false, false, true));
		Sanity.hazard(player, (float) (0.8 * strength));
	}

	static DamageSource source(ServerLevel level, String type) {
		// The damage type is looked up by id under the insidethebackrooms namespace; getOrThrow
		// throws if the registry has no such entry.
		ResourceKey<DamageType> key = ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.fromNamespaceAndPath("insidethebackrooms", type));
		return new DamageSource(level.registryAccess().lookupOrThrow(Registries.DAMAGE_TYPE).getOrThrow(key));
	}
}
