/*
 * Declares seven custom payload records, each with a namespaced Type and a StreamCodec, registers
 * a handler for each when the payload registration event fires, and offers server-side helpers
 * that build and send client-bound payloads. Five payloads go server to client and are handed to
 * ItbClientPackets. ArcadeResult and Action go client to server and reach Arcade.result or
 * Interactions.action, but only when the sender is a ServerPlayer. Every handler defers its work
 * through enqueueWork.
 */
package net.mcreator.insidethebackrooms.network;

import java.util.Locale;

import net.mcreator.insidethebackrooms.backrooms.Arcade;
import net.mcreator.insidethebackrooms.backrooms.Interactions;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.network.PacketDistributor;
import net.mcreator.insidethebackrooms.neo.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.network.registration.PayloadRegistrar;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/**
 * The mod's network channel. The server-side helpers below send payloads to
 * players; the client packet handlers live in {@code ItbClientPackets}.
 */
@EventBusSubscriber
public final class ItbNetwork {

    private ItbNetwork() {
    }

    /**
     * Puts a path in the insidethebackrooms namespace, so the Sanity Type id becomes
     * insidethebackrooms:sanity; each payload uses a distinct path.
     */
    private static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath("insidethebackrooms", path);
    }

    // ---- payloads ----

    public record Sanity(float value) implements CustomPacketPayload {

        /**
         * This Type is the key its handler is registered under in register below.
         */
        public static final Type<Sanity> TYPE = new Type<>(id("sanity"));
        public static final StreamCodec<RegistryFriendlyByteBuf, Sanity> CODEC = StreamCodec.composite(
                ByteBufCodecs.FLOAT, Sanity::value, Sanity::new);

        public Type<Sanity> type() {
            return TYPE;
        }
    }

    public record Jumpscare(String kind, int ticks) implements CustomPacketPayload {

        public static final Type<Jumpscare> TYPE = new Type<>(id("jumpscare"));
        /**
         * Fields are written and read in the listed order, first kind as UTF-8 and then ticks as a
         * VarInt, so a count such as 40 takes one byte; decoded values reach the constructor in
         * that same order.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, Jumpscare> CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, Jumpscare::kind,
                ByteBufCodecs.VAR_INT, Jumpscare::ticks,
                Jumpscare::new);

        public Type<Jumpscare> type() {
            return TYPE;
        }
    }

    /** Generic overlay cue. */
    public record Cue(String cue, int value) implements CustomPacketPayload {

        public static final Type<Cue> TYPE = new Type<>(id("cue"));
        /**
         * Same layout as Jumpscare; a negative value still encodes, but as a five-byte VarInt.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, Cue> CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, Cue::cue,
                ByteBufCodecs.VAR_INT, Cue::value,
                Cue::new);

        public Type<Cue> type() {
            return TYPE;
        }
    }

    /** Client finished an arcade game -> server handles the outcome. */
    public record ArcadeResult(BlockPos pos, boolean won) implements CustomPacketPayload {

        public static final Type<ArcadeResult> TYPE = new Type<>(id("arcade_result"));
        /**
         * Sent by the client; the position is written with BlockPos's own codec, followed by won
         * as a one-byte boolean.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, ArcadeResult> CODEC = StreamCodec.composite(
                BlockPos.STREAM_CODEC, ArcadeResult::pos,
                ByteBufCodecs.BOOL, ArcadeResult::won,
                ArcadeResult::new);

        public Type<ArcadeResult> type() {
            return TYPE;
        }
    }

    /** Server asks the client to open an arcade game. */
    public record ArcadeOpen(BlockPos pos, String game) implements CustomPacketPayload {

        public static final Type<ArcadeOpen> TYPE = new Type<>(id("arcade_open"));
        public static final StreamCodec<RegistryFriendlyByteBuf, ArcadeOpen> CODEC = StreamCodec.composite(
                BlockPos.STREAM_CODEC, ArcadeOpen::pos,
                ByteBufCodecs.STRING_UTF8, ArcadeOpen::game,
                ArcadeOpen::new);

        public Type<ArcadeOpen> type() {
            return TYPE;
        }
    }

    /** A generic interaction sent from a client screen. */
    public record Action(String action, BlockPos pos, String arg) implements CustomPacketPayload {

        public static final Type<Action> TYPE = new Type<>(id("action"));
        /**
         * The order is action, pos, arg; reordering or retyping these changes the wire format,
         * which both sides must share.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, Action> CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, Action::action,
                BlockPos.STREAM_CODEC, Action::pos,
                ByteBufCodecs.STRING_UTF8, Action::arg,
                Action::new);

        public Type<Action> type() {
            return TYPE;
        }
    }

    /** Server tells the client to open a block screen. */
    public record OpenScreen(String screen, BlockPos pos, String arg) implements CustomPacketPayload {

        public static final Type<OpenScreen> TYPE = new Type<>(id("open_screen"));
        /**
         * Same layout as Action but sent to the client; all three fields go unchanged to
         * ItbScreens.open.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, OpenScreen> CODEC = StreamCodec.composite(
                ByteBufCodecs.STRING_UTF8, OpenScreen::screen,
                BlockPos.STREAM_CODEC, OpenScreen::pos,
                ByteBufCodecs.STRING_UTF8, OpenScreen::arg,
                OpenScreen::new);

        public Type<OpenScreen> type() {
            return TYPE;
        }
    }

    // ---- registration ----

    @SubscribeEvent
    public static void register(RegisterPayloadHandlersEvent event) {
        // The string is the network protocol version for every payload registered through r.
        PayloadRegistrar r = event.registrar("itb1");

        // Each client-bound handler defers its ItbClientPackets call to the main thread through
        // enqueueWork; the returned future is ignored.
        r.playToClient(Sanity.TYPE, Sanity.CODEC,
                (p, ctx) -> ctx.enqueueWork(() -> ItbClientPackets.sanity(p)));
        r.playToClient(Jumpscare.TYPE, Jumpscare.CODEC,
                (p, ctx) -> ctx.enqueueWork(() -> ItbClientPackets.jumpscare(p)));
        r.playToClient(Cue.TYPE, Cue.CODEC,
                (p, ctx) -> ctx.enqueueWork(() -> ItbClientPackets.cue(p)));
        r.playToClient(ArcadeOpen.TYPE, ArcadeOpen.CODEC,
                (p, ctx) -> ctx.enqueueWork(() -> ItbClientPackets.arcade(p)));

        r.playToServer(ArcadeResult.TYPE, ArcadeResult.CODEC,
                (p, ctx) -> ctx.enqueueWork(() -> {
                    // The pattern match both casts and guards: if the player is null or not a
                    // ServerPlayer, the payload is dropped. The Action handler below uses the same
                    // guard.
                    if (ctx.player() instanceof ServerPlayer sp)
                        Arcade.result(sp, p.pos(), p.won());
                }));
        r.playToClient(OpenScreen.TYPE, OpenScreen.CODEC,
                (p, ctx) -> ctx.enqueueWork(() -> ItbClientPackets.screen(p)));
        r.playToServer(Action.TYPE, Action.CODEC,
                (p, ctx) -> ctx.enqueueWork(() -> {
                    if (ctx.player() instanceof ServerPlayer sp)
                        Interactions.action(sp, p.action(), p.pos(), p.arg());
                }));
    }

    // ---- server -> client helpers ----

    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        // Every helper below, fxAt included through cue, ends here and sends to one player per
        // call.
        PacketDistributor.sendToPlayer(player, payload);
    }

    public static void jumpscare(ServerPlayer player, String kind, int ticks) {
        send(player, new Jumpscare(kind, ticks));
    }

    public static void cue(ServerPlayer player, String cue, int value) {
        send(player, new Cue(cue, value));
    }

    /** Positional overlay cue: plays for players within 96 blocks. */
    public static void fxAt(ServerLevel level, String fx,
                            double x, double y, double z, int value) {
        // For example, fx spark at (1.5, 64, -3.25) gives at:spark:1.50:64.00:-3.25; Locale.ROOT
        // keeps a dot as the decimal separator under any default locale.
        String cue = "at:" + fx + ":"
                + String.format(Locale.ROOT, "%.2f:%.2f:%.2f", x, y, z);
        // Squared distances avoid a square root: 96 squared is 9216.
        final double reach2 = 96.0 * 96.0;
        for (ServerPlayer p : level.players()) {
            // The test is strict, so a player exactly 96 blocks away gets nothing; each player in
            // range receives its own Cue with the same string and value.
            if (p.distanceToSqr(x, y, z) < reach2)
                cue(p, cue, value);
        }
    }

    public static void screen(ServerPlayer player, String screen, BlockPos pos, String arg) {
        send(player, new OpenScreen(screen, pos, arg));
    }
}
