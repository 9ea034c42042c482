/*
 * Places a note entity tied to one player. setup stores the text in synced data and the owner UUID
 * in a plain field, and every later decision checks that owner. The server sends the entity only
 * to the owner and calls Lore.near once a second while the owner is a player in this level.
 * Otherwise it discards itself. Using or hitting it calls Lore.read for the owner alone. It takes
 * no damage and is never written to disk.
 */
package net.mcreator.insidethebackrooms.entity.itb;

import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.Lore;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

/**
 * A lore note placed for a single player. Only its owner sees it and can read it
 * by using or hitting it; it is not saved and disappears once the owner is gone.
 */
public class LoreNoteEntity extends Entity {
    /**
     * Synced, so clients receive the note text; the owner is a plain field and only holds a value
     * where setup was called.
     */
    private static final EntityDataAccessor<String> NOTE = SynchedEntityData.defineId(LoreNoteEntity.class, EntityDataSerializers.STRING);

    @Nullable
    private UUID owner;

    /**
     * No physics and no gravity keep it exactly where it is placed.
     */
    public LoreNoteEntity(EntityType<? extends LoreNoteEntity> type, Level level) {
        super(type, level);
        this.noPhysics = true;
        this.setNoGravity(true);
        this.setInvulnerable(true);
    }

    /**
     * Must be called after construction; without it the owner stays null, no player is sent the
     * entity, and the next once-a-second check discards it.
     */
    public void setup(String note, UUID owner) {
        entityData.set(NOTE, note);
        this.owner = owner;
    }

    public String note() {
        return entityData.get(NOTE);
    }

    @Nullable
    public UUID owner() {
        return owner;
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(NOTE, "");
    }

    @Override
    public boolean broadcastToPlayer(ServerPlayer player) {
        // Only the owner is sent this entity.
        return owner != null && owner.equals(player.getUUID());
    }

    @Override
    public void tick() {
        super.tick();
        if (!(level() instanceof ServerLevel level)) return;
        // Once a second: notify Lore while the owner is online, otherwise remove the note.
        if (tickCount % 20 == 0) {
            // The lookup only searches this level's players, so an owner who logs off or changes
            // dimension makes the note discard itself.
            Player p = owner == null ? null : level.getPlayerByUUID(owner);
            if (p instanceof ServerPlayer sp) Lore.near(sp, this);
            else discard();
        }
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 location) {
        if (player instanceof ServerPlayer sp && owner != null && owner.equals(sp.getUUID()))
            Lore.read(sp, this);
        // SUCCESS is returned for any player, so a non-owner's use is consumed without reading
        // anything.
        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean skipAttackInteraction(Entity attacker) {
        if (attacker instanceof ServerPlayer sp && owner != null && owner.equals(sp.getUUID()))
            Lore.read(sp, this);
        // Returning true skips the normal attack handling, so a hit never damages it; only the
        // owner's hit opens the note.
        return true;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    @Override
    public boolean isPickable() {
        return true;
    }

    @Override
    public boolean shouldBeSaved() {
        // Together with the empty save methods below, this means a note never outlives a world
        // reload.
        return false;
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
    }
}
