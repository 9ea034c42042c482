package net.mcreator.insidethebackrooms.neo.neoforge.network.handling;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

/**
 * Handles an incoming payload of a given type. {@code handle} receives the payload and an {@link IPayloadContext}.
 *
 * @param <T> the payload type this handler is registered for
 */
@FunctionalInterface
public interface IPayloadHandler<T extends CustomPacketPayload> {
    /**
     * Called once per received payload; the handlers in this mod put their work inside
     * context.enqueueWork.
     */
    void handle(T payload, IPayloadContext context);
}
