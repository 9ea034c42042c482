package net.mcreator.insidethebackrooms.client.suit;

import net.mcreator.insidethebackrooms.backrooms.Suit;
import net.mcreator.insidethebackrooms.client.mesh.SuitRender;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderArmEvent;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.PlayerModelType;

// Hazmat suit on the client: the body shell over the player model (SuitLayer, added
// to every player renderer skin) and the first-person arm (RenderArmEvent), both only
// for players wearing the suit.
@EventBusSubscriber(Dist.CLIENT)
public final class SuitClient {
    /**
     * Holds only static event handlers, so it is never instantiated.
     */
    private SuitClient() {
    }

    @SubscribeEvent
    public static void addLayers(EntityRenderersEvent.AddLayers event) {
        for (PlayerModelType type : event.getSkins()) {
            AvatarRenderer<AbstractClientPlayer> r = event.getPlayerRenderer(type);
            // Some skin types may have no player renderer in this event, so only the ones present
            // get the suit layer.
            if (r != null)
                r.addLayer(new SuitLayer(r));
        }
    }

    @SubscribeEvent
    public static void arm(RenderArmEvent event) {
        // Non-player avatars and players without the suit keep the vanilla arm untouched.
        if (!(event.getAvatar() instanceof Player p) || !Suit.worn(p))
            return;
        // the vanilla arm is skipped only when the suit arm was drawn
        if (SuitRender.drawArm(event.getPoseStack(), event.getSubmitNodeCollector(), event.getLightCoords(),
                event.getArm()))
            event.setCanceled(true);
    }
}
