/*
 * After the client rebuilds a chunk from packet data, fires ChunkEvent.Load with the client level,
 * so client-side listeners learn of chunks received from the server.
 */
package net.mcreator.insidethebackrooms.neo.mixin.server;

import java.util.Map;
import java.util.function.Consumer;

import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.ChunkEvent;
import net.minecraft.client.multiplayer.ClientChunkCache;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundLevelChunkPacketData;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.levelgen.Heightmap;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClientChunkCache.class)
public abstract class ClientChunkCacheMixin
{
	/**
	 * The client level handed to each load event. It is shadowed from the target.
	 */
	@Shadow @Final private ClientLevel level;

	@Inject(method = "replaceWithPacketData", at = @At("TAIL"))
	private void neo$chunkLoad(int x, int z, FriendlyByteBuf buffer, Map<Heightmap.Types, long[]> heightmaps, Consumer<ClientboundLevelChunkPacketData.BlockEntityTagOutput> outputConsumer, CallbackInfoReturnable<LevelChunk> cir)
	{
		// The rebuilt chunk is the method's return value.
		LevelChunk chunk = cir.getReturnValue();
		// A null chunk fires nothing. EventBus.heard is checked first, so no event is built unless
		// it reports ChunkEvent.Load, and false is passed as the event's second argument for every
		// chunk loaded here.
		if (chunk != null && EventBus.heard(ChunkEvent.Load.class))
			EventBus.fire(new ChunkEvent.Load(chunk, false, this.level));
	}
}
