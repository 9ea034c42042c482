/*
 * Calls the hook methods that the mod's mixin bodies call, and fires the matching events straight
 * onto EventBus. It then checks that the mod's listeners react and that the game's own behaviour
 * goes on where it should. The server side covers entity ticks, level joins, mounting, pick-block,
 * dropping and advancements; the living side covers death drops, knockback and falls. The client
 * side covers cutscene input and rendering, reconnecting, and the frame buffers, name tags, sounds
 * and renderer layers. Hooks that can replace the game's result take the original call as a
 * lambda, so a test can count it or feed it a known value.
 */
package net.mcreator.insidethebackrooms.neo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.llamalad7.mixinextras.sugar.ref.LocalRef;
import com.mojang.blaze3d.vertex.PoseStack;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.backrooms.ChaseHunt;
import net.mcreator.insidethebackrooms.client.CineCam;
import net.mcreator.insidethebackrooms.client.Cutscene;
import net.mcreator.insidethebackrooms.client.photon.LibraryFx;
import net.mcreator.insidethebackrooms.client.renderer.SubmitBuffers;
import net.mcreator.insidethebackrooms.entity.itb.ResidentEntity;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.init.ItbExtraItems;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlocks;
import net.mcreator.insidethebackrooms.init.ItbVehicles;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.client.hooks.ClientFrameHooks;
import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.mcreator.insidethebackrooms.neo.hooks.LivingHooks;
import net.mcreator.insidethebackrooms.neo.hooks.ServerHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDropsEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingFallEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingKnockBackEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.player.AvatarRenderer;
import net.minecraft.client.renderer.entity.state.AvatarRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** The events entered through mixins (the stand-in weaves none): what each mixin body calls reaches the mod's listeners. */
class EventJoinsTest {
	/**
	 * Makes an item entity at the player's position without adding it to the level, which is
	 * enough for the join and drop checks.
	 */
	static ItemEntity item(ServerPlayer p, ItemStack stack) {
		return new ItemEntity(p.level(), p.getX(), p.getY(), p.getZ(), stack);
	}

	@Test
	void entityTickJoinMountAndAdvancement() {
		ServerPlayer p = Host.survivor("poolrooms");
		// Entity tick (ServerLevelMixin): ChaseHunt drops a pursuer found outside the chase levels; the tick still runs.
		ResidentEntity mob = ItbEntities.RESIDENT.get().create(p.level(), EntitySpawnReason.EVENT);
		mob.snapTo(p.getX() + 3, p.getY(), p.getZ(), 0, 0);
		p.level().addFreshEntity(mob);
		// The ChaseHunt tag marks the resident as a pursuer in poolrooms, which is outside the
		// chase levels.
		mob.entityTags().add(ChaseHunt.TAG);
		int[] ticks = {0};
		// The lambda stands in for the game's own tick. The count of 1 shows the original tick
		// still runs once, even though the pursuer is removed.
		ServerHooks.tickEntity(mob, args -> {
			ticks[0]++;
			return null;
		});
		assertTrue(mob.isRemoved());
		assertEquals(1, ticks[0]);
		// Join level (PersistentEntitySectionManagerMixin): a flashlight beam never enters a level; a scene's leftover
		// is refused only when it loads back from disk.
		assertTrue(ServerHooks.joinLevel(item(p, new ItemStack(ItbExtraItems.FLASHLIGHT_BEAM.get())), false));
		assertFalse(ServerHooks.joinLevel(item(p, new ItemStack(ItbExtraItems.CAMCORDER.get())), false));
		ItemEntity going = item(p, new ItemStack(ItbExtraItems.CAMCORDER.get()));
		going.entityTags().add("itb_unknown_going");
		// The second argument marks a load from disk; an item tagged as a scene leftover is
		// refused only then.
		assertTrue(ServerHooks.joinLevel(going, true));
		assertFalse(ServerHooks.joinLevel(going, false));
		// Mount (EntityMountMixin): getting off a hiding seat ends the hiding.
		var seat = ItbVehicles.HIDE_SEAT.get().create(p.level(), EntitySpawnReason.EVENT);
		p.setInvisible(true);
		// true lets the call through, and it also makes the hidden player visible again.
		assertTrue(LivingHooks.canMount(p, seat, false));
		assertFalse(p.isInvisible());
		// Pick-block (ServerGamePacketListenerImplMixin): the open hub door gives nothing, other blocks what the game gives.
		ItemStack picked = new ItemStack(ItbExtraItems.CAMCORDER.get());
		// The lambda gives the game's pick result. The opened hub door gives an empty stack
		// instead, while stone gets back exactly that picked stack.
		assertTrue(ServerHooks.cloneItem(InsidethebackroomsModBlocks.HUB_DOOR_OPENED.get().defaultBlockState(), p.level(), p.blockPosition(), true, p, args -> picked).isEmpty());
		assertEquals(picked, ServerHooks.cloneItem(Blocks.STONE.defaultBlockState(), p.level(), p.blockPosition(), true, p, args -> picked));
		// Drop key (ServerPlayerMixin): the flashlight beam refuses to be dropped.
		assertTrue(ServerHooks.dropRefused(p, new ItemStack(ItbExtraItems.FLASHLIGHT_BEAM.get())));
		assertFalse(ServerHooks.dropRefused(p, picked));
		// Advancement (PlayerAdvancementsMixin): an ending advancement re-sends the route phase.
		List<String> sent = new ArrayList<>();
		var send = ServerPlayNetworking.sendHook;
		// The hook is swapped in the same way as in sent, collecting payload strings and putting
		// the old hook back in finally.
		ServerPlayNetworking.sendHook = (to, payload) -> sent.add(payload.toString());
		try {
			ServerHooks.advancementEarned(p, new AdvancementHolder(Identifier.fromNamespaceAndPath("insidethebackrooms", "ending/home"), null));
			ServerHooks.advancementEarned(p, new AdvancementHolder(Identifier.fromNamespaceAndPath("insidethebackrooms", "levels/poolrooms"), null));
		} finally {
			ServerPlayNetworking.sendHook = send;
		}
		// Two payloads were sent, and the first one carries the route phase from the ending
		// advancement.
		assertEquals(2, sent.size(), sent.toString());
		assertTrue(sent.get(0).contains("routes"), sent.toString());
	}

	@Test
	void livingDropsKnockbackAndFall() {
		ServerPlayer p = Host.survivor("poolrooms");
		// Drops (LivingEntityMixin.dropAllDeathLoot): the beam is taken out of the death drops, the rest stays.
		List<ItemEntity> drops = new ArrayList<>(List.of(item(p, new ItemStack(ItbExtraItems.FLASHLIGHT_BEAM.get())), item(p, new ItemStack(ItbExtraItems.CAMCORDER.get()))));
		EventBus.fire(new LivingDropsEvent(p, p.damageSources().generic(), drops, false));
		assertEquals(1, drops.size());
		assertTrue(drops.getFirst().getItem().is(ItbExtraItems.CAMCORDER.get()));
		// Knockback: the mod's creatures are never pushed, players are.
		ResidentEntity mob = ItbEntities.RESIDENT.get().create(p.level(), EntitySpawnReason.EVENT);
		assertTrue(EventBus.fire(new LivingKnockBackEvent(mob, 0.4f, 1, 0)).isCanceled());
		assertFalse(EventBus.fire(new LivingKnockBackEvent(p, 0.4f, 1, 0)).isCanceled());
		// Fall: no fall damage on the infinite staircase only.
		assertFalse(EventBus.fire(new LivingFallEvent(p, 10, 1)).isCanceled());
		Host.survivor("infinite_staircase");
		assertTrue(EventBus.fire(new LivingFallEvent(p, 10, 1)).isCanceled());
	}

	@Test
	void cutsceneHoldsWheelTurnHandsAndOwnBody() {
		Host.run("/backrooms goto poolrooms");
		Minecraft mc = Host.HOST.client;
		// No screen is open, so input reaches the cutscene hooks.
		mc.gui.setScreen(null);
		var avatars = new AvatarRenderer<AbstractClientPlayer>(new EntityRendererProvider.Context(), false);
		AvatarRenderState self = new AvatarRenderState();
		// Giving the render state the local player's id makes it the player's own body.
		self.id = mc.player.getId();
		BlockPos aim = mc.player.blockPosition().below();
		// The crosshair points at the block under the player, so an outline would normally be
		// drawn there.
		mc.hitResult = new BlockHitResult(Vec3.atCenterOf(aim), Direction.UP, aim, false);
		Cutscene.begin();
		// Two identical keys with only the first argument changed keep the camera still while the
		// scene runs.
		Cutscene.key(0, 0, 80, 0, 0, 0, 0, 70);
		Cutscene.key(200, 0, 80, 0, 0, 0, 0, 70);
		Cutscene.showSelf(false);
		Cutscene.play(() -> {});
		try {
			// MouseHandler: the wheel is swallowed and turning is stopped; ItemInHandRenderer: hands are hidden;
			// LivingEntityRenderer: the hidden own body is skipped.
			assertTrue(ClientFrameHooks.mouseScroll(0, 1));
			// The returned sensitivity zeroes turning. With vanilla's formula, 0.6 × (-1/3) + 0.2
			// = 0, so mouse movement gives no rotation.
			assertEquals(-1.0 / 3.0, ClientFrameHooks.mouseSensitivity(0.5), 1e-9);
			// true means the hand render is skipped.
			assertTrue(ClientRenderHooks.renderHand(InteractionHand.MAIN_HAND, new PoseStack(), SubmitNodeCollector.NONE, 0, 0, 0, 0, 0, ItemStack.EMPTY));
			assertTrue(ClientRenderHooks.renderLivingPre(avatars, self, new PoseStack(), SubmitNodeCollector.NONE));
			// Each frame (Fabric's outline extraction event): the block outline is hidden.
			Host.run("tick 1");
			assertNull(mc.levelRenderer.levelRenderState.blockOutlineRenderState);
		} finally {
			// The cutscene is ended even after a failure, since its state would otherwise hold the
			// mouse and hide the hands in later tests.
			Cutscene.end();
		}
		// A fresh tick after the end shows the outline back on the aimed block, and every hook
		// returns to the game's values.
		Host.run("tick 1");
		var outline = mc.levelRenderer.levelRenderState.blockOutlineRenderState;
		mc.hitResult = null;
		assertEquals(aim, outline.pos());
		assertFalse(ClientFrameHooks.mouseScroll(0, 1));
		assertEquals(0.5, ClientFrameHooks.mouseSensitivity(0.5), 1e-9);
		assertFalse(ClientRenderHooks.renderHand(InteractionHand.MAIN_HAND, new PoseStack(), SubmitNodeCollector.NONE, 0, 0, 0, 0, 0, ItemStack.EMPTY));
		assertFalse(ClientRenderHooks.renderLivingPre(avatars, self, new PoseStack(), SubmitNodeCollector.NONE));
	}

	@Test
	void rejoinLoadsTheClientLevelOnce() {
		// ClientPlayConnectionEvents: leaving unloads the client's level; joining again loads it, once.
		Minecraft mc = Host.HOST.client;
		List<Object> loaded = new ArrayList<>();
		// Registers a temporary Load listener that records each level loaded.
		EventBus.add(EventJoinsTest.class, "rejoin", LevelEvent.Load.class, EventPriority.NORMAL, e -> loaded.add(e.getLevel()));
		ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(mc.connection, mc);
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(mc.connection, new PacketSender() {}, mc);
		// The list holds exactly the current client level, once.
		assertEquals(List.of(mc.level), loaded);
	}

	/**
	 * Counts the submitCustomGeometry calls a buffer set makes.
	 */
	static int submitted(SubmitBuffers buffers) {
		int[] n = {0};
		buffers.submit(new PoseStack(), new SubmitNodeCollector() {
			@Override
			public void submitCustomGeometry(PoseStack pose, RenderType type, CustomGeometryRenderer renderer) {
				n[0]++;
			}
		});
		return n[0];
	}

	@Test
	void frameNameTagSoundAndLayers() {
		Minecraft mc = Host.HOST.client;
		RenderType type = RenderTypes.eyes(Identifier.fromNamespaceAndPath("insidethebackrooms", "x"));
		// GameRenderer frame start: last frame's recorded geometry goes back to the pool.
		SubmitBuffers kept = new SubmitBuffers(), freed = new SubmitBuffers();
		kept.getBuffer(type).addVertex(0, 0, 0);
		// A buffer given a vertex submits once, before any frame starts.
		assertEquals(1, submitted(kept));
		freed.getBuffer(type).addVertex(0, 0, 0);
		// Starting a frame returns the recorded geometry to the pool, so the buffer filled before
		// it submits nothing.
		ClientRenderHooks.frame(new DeltaTracker.Timer(), true);
		assertEquals(0, submitted(freed));
		// EntityRenderer.shouldShowName: with the HUD off for recording, no name tags.
		CineCam.noHud = true;
		assertFalse(ClientRenderHooks.canRenderName(mc.player, true));
		CineCam.noHud = false;
		assertTrue(ClientRenderHooks.canRenderName(mc.player, true));
		// SoundEngine.play: a slam heard in the library stirs the air; the sound still plays.
		Host.run("/backrooms goto horror_library");
		SoundInstance slam = new SimpleSoundInstance(Identifier.fromNamespaceAndPath("insidethebackrooms", "scare.slam"), SoundSource.AMBIENT,
				1, 1, SoundInstance.createUnseededRandom(), false, 0, SoundInstance.Attenuation.LINEAR, 0, 0, 0, false);
		// The array is the LocalRef's storage, so the hook could swap the sound; it is expected to
		// stay the same slam.
		SoundInstance[] held = {slam};
		LocalRef<SoundInstance> ref = new LocalRef<>() {
			public SoundInstance get() {
				return held[0];
			}

			public void set(SoundInstance s) {
				held[0] = s;
			}
		};
		Vec3 far = new Vec3(1e6, 0, 1e6);
		// 40 ticks in the library settle the draught at a far point below 0.1 before the slam.
		Host.run("tick 40");
		assertTrue(LibraryFx.draught(far) < 0.1f);
		// false means the sound is not cancelled, and the draught at the far point jumps to 1.
		assertFalse(ClientRenderHooks.playSound(null, ref));
		assertEquals(slam, held[0]);
		assertEquals(1f, LibraryFx.draught(far));
		// EntityRenderDispatcher reload: the suit layer is added to the player renderers.
		var wide = new AvatarRenderer<AbstractClientPlayer>(new EntityRendererProvider.Context(), false) {
			int layers() {
				return layers.size();
			}
		};
		int before = wide.layers();
		// Player renderers are passed by model type, and the wide one gains exactly one layer.
		ClientRenderHooks.addLayers(Map.of(PlayerModelType.WIDE, wide));
		assertEquals(before + 1, wide.layers());
	}
}
