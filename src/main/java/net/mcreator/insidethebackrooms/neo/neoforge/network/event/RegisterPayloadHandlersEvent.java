package net.mcreator.insidethebackrooms.neo.neoforge.network.event;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.mcreator.insidethebackrooms.neo.neoforge.network.registration.PayloadRegistrar;

/**
 * Event for registering network payload handlers. Obtain a {@link PayloadRegistrar} via {@link #registrar(String)} and
 * declare each channel against it.
 */
public class RegisterPayloadHandlersEvent extends Event {
    /**
     * Create a new {@link PayloadRegistrar} for registering network channels.
     *
     * @param networkVersion the network protocol version
     */
    public PayloadRegistrar registrar(String networkVersion) {
        // Each call builds a new registrar carrying the given version string; earlier registrars
        // are neither reused nor checked.
        return new PayloadRegistrar(networkVersion);
    }
}
