/*
 * Each tick, for a player whose cutscene flag is set in the player variables, places the
 * cutscene_intro structure at the stored cutscene X and Z, at y 69, and holds the player in
 * spectator mode inside it, looking at yaw and pitch zero. The persistent-data key CutscenePlaced
 * makes sure the structure is placed once per cutscene. The public execute lets other code run the
 * same steps without an event.
 */
package net.mcreator.insidethebackrooms.procedures;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.tick.EntityTickEvent;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

@EventBusSubscriber
public class OnCutsceneTickProcedure {
	@SubscribeEvent
	public static void onEntityTick(EntityTickEvent.Pre event) {
		// Fires for every ticking entity, so the filtering happens inside execute.
		execute(event, event.getEntity().level(), event.getEntity());
	}

	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (!(entity instanceof Player))
			return;
		if (!entity.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).cutscene) {
			// Clearing the marker once the cutscene ends means the next cutscene places the
			// structure again.
			entity.getPersistentData().remove("CutscenePlaced");
			return;
		}
		// Placement runs only on the server. The marker is set before placing, so a missing
		// template is not looked up again on every tick.
		if (world instanceof ServerLevel _level && !entity.getPersistentData().getBooleanOr("CutscenePlaced", false)) {
			entity.getPersistentData().putBoolean("CutscenePlaced", true);
			{
				StructureTemplate _structureTemplate = _level.getStructureManager()
						.getOrCreate(Identifier.fromNamespaceAndPath("insidethebackrooms", "cutscene_intro"));
				if (_structureTemplate != null) {
					// Origin and pivot are both (CutsceneX, 69, CutsceneZ). Flag 3 notifies
					// neighbours and sends the changes to clients.
					_structureTemplate.placeInWorld(_level,
							BlockPos.containing(entity.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).CutsceneX, 69,
									entity.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).CutsceneZ),
							BlockPos.containing(entity.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).CutsceneX, 69,
									entity.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).CutsceneZ),
							new StructurePlaceSettings().setRotation(Rotation.NONE).setMirror(Mirror.NONE).setIgnoreEntities(false), _level.getRandom(), 3);
				}
			}
		}
		// Spectator mode is reapplied on every tick while the cutscene lasts.
		if (entity instanceof ServerPlayer _serverPlayer)
			_serverPlayer.setGameMode(GameType.SPECTATOR);
		// The player is held 3 blocks in on x and z, half a block above y 69. For example,
		// CutsceneX 100 and CutsceneZ -20 give (103, 69.5, -17).
		entity.teleportTo(entity.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).CutsceneX + 3, 69.5,
				entity.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).CutsceneZ + 3);
		if (entity instanceof ServerPlayer _ent) {
			// Sends the position to the client so its view follows the server-side teleport.
			_ent.connection.teleport(entity.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).CutsceneX + 3, 69.5,
					entity.getData(InsidethebackroomsModVariables.PLAYER_VARIABLES).CutsceneZ + 3, entity.getYRot(), entity.getXRot());
		}
		entity.setYRot(0);
		entity.setXRot(0);
		entity.setYBodyRot(entity.getYRot());
		entity.setYHeadRot(entity.getYRot());
		// Setting the previous-tick rotations to match stops the client from interpolating back
		// toward the old facing.
		entity.yRotO = entity.getYRot();
		entity.xRotO = entity.getXRot();
		if (entity instanceof LivingEntity _entity) {
			_entity.yBodyRotO = _entity.getYRot();
			_entity.yHeadRotO = _entity.getYRot();
		}
	}
}
