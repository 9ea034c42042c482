package net.mcreator.insidethebackrooms.backrooms;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.backrooms.level.BackroomsLevel;

/**
 * Level tasks: a level with a task can only be left once its task is done,
 * either by handing in the required items or by some other deed.
 */
public final class Tasks {
    private Tasks() {
    }

    /**
     * May they leave? Done -> yes. Carrying what the task wants -> consumed,
     * completed, yes. Otherwise: "locked" on the action bar (with the count
     * for item tasks), the locked door sound, and no.
     */
    public static boolean canLeave(net.minecraft.server.level.ServerPlayer player, @Nullable BackroomsLevel from,
            String routeKey) {
        // Levels with no task and the "hub_return" route never lock.
        if (from == null || !from.hasTask() || "hub_return".equals(routeKey)) {
            return true;
        }
        // The shortcut out of the City That Never Sleeps is always open.
        if (from == BackroomsLevel.CITY_THAT_NEVER_SLEEPS && "shortcut".equals(routeKey)) {
            return true;
        }
        var d = ItbPlayerData.of(player);
        // A finished task stays done, so the items are consumed only once.
        if (d.taskDone(from.key)) {
            return true;
        }
        // A full tank completes the Poolrooms task.
        if (from == BackroomsLevel.POOLROOMS
                && net.mcreator.insidethebackrooms.backrooms.DarkPoolrooms.tankFull(player.level().getServer())) {
            complete(player, from);
            return true;
        }
        // An empty taskItem marks a task that is finished by some other deed and has no items to
        // hand in.
        if (!from.taskItem.isEmpty()) {
            net.minecraft.world.item.Item item = net.minecraft.core.registries.BuiltInRegistries.ITEM
                    .getValue(net.minecraft.resources.Identifier.parse(from.taskItem));
            int have = count(player, item);
            if (have >= from.taskCount) {
                // count() has just confirmed there are enough, so take() removes exactly
                // taskCount.
                take(player, item, from.taskCount);
                complete(player, from);
                return true;
            }
            player.sendOverlayMessage(net.minecraft.network.chat.Component
                    .translatable("task.insidethebackrooms." + from.key + ".locked")
                    .withStyle(net.minecraft.ChatFormatting.GOLD)
                    .append(net.minecraft.network.chat.Component
                            .literal("  (" + have + "/" + from.taskCount + ")")
                            .withStyle(net.minecraft.ChatFormatting.GRAY)));
        } else {
            // Task without an item: only the locked message.
            player.sendOverlayMessage(net.minecraft.network.chat.Component
                    .translatable("task.insidethebackrooms." + from.key + ".locked")
                    .withStyle(net.minecraft.ChatFormatting.GOLD));
        }
        player.level().playSound(null, player.blockPosition(),
                net.mcreator.insidethebackrooms.init.ItbSounds
                        .get("door.locked"),
                net.minecraft.sounds.SoundSource.BLOCKS, 0.7f, 0.95f);
        return false;
    }

    /**
     * Marks a level's task as done; the first time, shows the "task done"
     * subtitle and plays the task sound.
     */
    public static void complete(net.minecraft.server.level.ServerPlayer player, BackroomsLevel level) {
        var d = ItbPlayerData.of(player);
        // Set.add is false when the key is already there, so a repeat call sends no title and
        // plays no sound.
        if (!d.tasksDone.add(level.key)) {
            return;
        }
        // Empty title so the subtitle shows on its own.
        player.connection.send(new net.minecraft.network.protocol.game.ClientboundSetTitlesAnimationPacket(10, 50, 20));
        player.connection.send(new net.minecraft.network.protocol.game.ClientboundSetTitleTextPacket(
                net.minecraft.network.chat.Component.empty()));
        player.connection.send(new net.minecraft.network.protocol.game.ClientboundSetSubtitleTextPacket(
                net.minecraft.network.chat.Component.translatable("message.insidethebackrooms.task_done")
                        .withStyle(net.minecraft.ChatFormatting.GREEN)));
        player.level().playSound(null, player.blockPosition(),
                net.mcreator.insidethebackrooms.init.ItbSounds
                        .get("task.done"),
                net.minecraft.sounds.SoundSource.PLAYERS, 0.8f, 1.0f);
    }

    public static int count(net.minecraft.server.level.ServerPlayer player,
            net.minecraft.world.item.Item item) {
        int n = 0;
        // Goes over every slot the inventory iterates, armour and offhand included.
        for (var s : player.getInventory()) {
            if (s.is(item)) {
                n += s.getCount();
            }
        }
        return n;
    }

    /**
     * Removes up to {@code amount} of the item, draining stacks slot by slot.
     */
    public static void take(net.minecraft.server.level.ServerPlayer player,
            net.minecraft.world.item.Item item, int amount) {
        var inv = player.getInventory();
        // Stops early once the amount is met; if there are not enough items it removes all it
        // finds without signalling a shortfall.
        for (int i = 0; i < inv.getContainerSize() && amount > 0; i++) {
            var s = inv.getItem(i);
            if (s.is(item)) {
                int t = Math.min(amount, s.getCount());
                // Shrinks the stack in place; a stack shrunk to zero becomes empty.
                s.shrink(t);
                amount -= t;
            }
        }
    }
}
