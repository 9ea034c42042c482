package net.mcreator.insidethebackrooms.neo.neoforge.client.renderstate;

import java.util.ArrayList;
import java.util.List;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;

/** Fired once at client start for registering render-state modifiers. */
public class RegisterRenderStateModifiersEvent extends Event {
    /** The avatar modifiers, applied in order after each avatar render state is extracted. */
    public static final List<AvatarRenderStateModifier> AVATAR = new ArrayList<>();

    public void register(AvatarRenderStateModifier modifier) {
        // AVATAR is static, so registrations outlive this event, and posting the event twice adds
        // every modifier again.
        AVATAR.add(modifier);
    }
}
