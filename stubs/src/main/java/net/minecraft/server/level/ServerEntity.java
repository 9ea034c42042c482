// Stand-in for the host: Minecraft ServerEntity (which players track an entity)
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;
import net.minecraft.world.entity.Entity;

public class ServerEntity {
    private final Entity entity;
    public final Set<ServerPlayer> seenBy = new LinkedHashSet<>();

    public ServerEntity(Entity entity) { this.entity = entity; }
    public Entity entity() { return entity; }
    public void addPairing(ServerPlayer player) { seenBy.add(player); }
    public void removePairing(ServerPlayer player) { seenBy.remove(player); }
}
