package net.mcreator.insidethebackrooms.client;

import javax.annotation.Nullable;

import net.mcreator.insidethebackrooms.entity.PartygoerEntity;
import net.mcreator.insidethebackrooms.entity.itb.ChaserEntity;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.EventPriority;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * Full screen jumpscare: the screen darkens, the creature is drawn up close,
 * a red flash and a wave of static follow, with its sound and a camera shake.
 * The insanity kind picks a random creature.
 */
@EventBusSubscriber(value = Dist.CLIENT)
public final class JumpscareOverlay {
	/**
	 * Creature ids the insanity kind picks from; each is also looked up as an entity type.
	 */
	private static final String[] INSANITY = {"smiler", "bacteria", "skin_stealer", "hound", "mr_kitty"};
	private static final RandomSource RANDOM = RandomSource.create();

	private static String kind = "";
	private static int ticks, total;
	@Nullable
	private static LivingEntity actor;

	/** Whether the entity with this id is the one drawn full screen. */
	public static boolean isActor(int id) {
		// The actor only counts while the scare is still running.
		return actor != null && ticks > 0 && actor.getId() == id;
	}

	/**
	 * Points the jumpscare camera at a spot on the model and how big that part
	 * is, so it fills the screen.
	 */
	public static void focus(Vector3f at, float size) {
		focus = at;
		focusSize = size;
	}

	@Nullable
	private static Vector3f focus;
	private static float focusSize;

	private JumpscareOverlay() {
	}

	/** Starts a jumpscare of a kind, lasting the given ticks. */
	public static void start(String k, int duration) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.level == null)
			return;
		// The picked name is kept, so the sound and model match the chosen creature.
		kind = k.equals("insanity") ? INSANITY[RANDOM.nextInt(INSANITY.length)] : k;
		// At least 8 ticks, so the 4-tick red flash always plays out.
		ticks = total = Math.max(8, duration);
		actor = null;
		focus = null;
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.fromNamespaceAndPath("insidethebackrooms", kind));
		// A kind with no living entity type still plays the darkening, flash and static, just
		// without a model.
		if (type != null && type.create(mc.level, EntitySpawnReason.LOAD) instanceof LivingEntity le)
			actor = le;
		if (actor instanceof ChaserEntity chaser)
			chaser.stage(1, 12);
		// Only these creatures have their own sound; every other kind uses the generic one.
		String sound = switch (kind) {
			case "partygoer", "skin_stealer" -> kind;
			case "mr_kitty" -> "kitty";
			default -> "generic";
		};
		ClientState.play("jumpscare." + sound, 1);
		// Never shortens a shake that is already longer.
		ClientState.shake = Math.max(ClientState.shake, duration);
	}

	@SubscribeEvent
	public static void onTick(ClientTickEvent.Post event) {
		if (ticks > 0)
			ticks--;
		// Drops the model when the scare ends so it is not kept alive.
		if (ticks == 0)
			actor = null;
	}

	/** Draws the jumpscare over the whole screen. */
	@SubscribeEvent(priority = EventPriority.LOWEST)
	public static void onRender(RenderGuiEvent.Post event) {
		if (ticks <= 0)
			return;
		GuiGraphicsExtractor g = event.getGuiGraphics();
		int w = g.guiWidth();
		int h = g.guiHeight();
		// Ticks since the start plus the frame's partial tick, for smooth motion between ticks.
		float age = total - ticks + event.getPartialTick().getGameTimeDeltaPartialTick(false);

		// Darkens and hides the world and every interface behind the scare.
		g.fill(0, 0, w, h, 0xF0000000);

		if (actor != null) {
			// Random jitter of up to 1.5% of the screen each way, redrawn every frame.
			float jx = (RANDOM.nextFloat() - 0.5f) * w * 0.03f;
			float jy = (RANDOM.nextFloat() - 0.5f) * h * 0.03f;
			// Zooms in over the first six ticks.
			float zoom = 1 + Math.min(age, 6) / 6f * 0.35f;
			// Scales the model against its height so it overfills the screen.
			float scale = h * 2.2f / Math.max(1, actor.getBbHeight()) * zoom;
			Vector3f offset = new Vector3f(0, actor.getBbHeight() * 0.88f, 0);
			if (focus != null) {
				// A given focus size frames that part, otherwise a share of the
				// bounding height is used.
				float size = focusSize > 0.05f ? Math.max(0.2f, focusSize * 1.1f) : Math.max(0.3f, actor.getBbHeight() * 0.3f);
				scale = h * 0.32f / size * zoom;
				// The depth axis is flipped in the screen entity view.
				offset.set(focus.x, focus.y, -focus.z);
			}
			// Holds other mobs mid attack swing.
			if (!(actor instanceof ChaserEntity) && !(actor instanceof PartygoerEntity)) {
				actor.attackAnim = 0.5f;
				actor.oAttackAnim = 0.5f;
			}
			// Turns the model the right way up for the screen entity view.
			Quaternionf rot = new Quaternionf().rotateZ(Mth.PI);
			actor.yBodyRot = actor.yHeadRot = actor.yHeadRotO = 180;
			actor.setYRot(180);
			actor.setXRot(0);
			actor.tickCount = (int) age;
			// The actor is never ticked, so its animation ages are set by hand.
			if (actor instanceof ChaserEntity chaser)
				chaser.actAge = 12 + (int) age;
			if (actor instanceof PartygoerEntity guest)
				guest.scare = Math.min(1, age / 3);
			g.pose().pushMatrix();
			g.pose().translate(jx, jy);
			EntityRenderState state = Minecraft.getInstance().getEntityRenderDispatcher().getRenderer(actor).createRenderState(actor, 1);
			state.shadowPieces.clear();
			state.outlineColor = 0;
			g.entity(state, scale, offset, rot, null, 0, 0, w, h);
			g.pose().popMatrix();
		}

		// A fading red flash at the start, then only the static stays.
		int flash = age < 4 ? (int) ((1 - age / 4) * 200) : 0;
		if (flash > 0)
			g.fill(0, 0, w, h, (flash << 24) | 0xB00000);
		// 90 random horizontal streaks per frame make the static.
		for (int i = 0; i < 90; i++) {
			int x = RANDOM.nextInt(w);
			int y = RANDOM.nextInt(h);
			int len = 4 + RANDOM.nextInt(40);
			int c = RANDOM.nextBoolean() ? 0x30FFFFFF : 0x40000000;
			g.fill(x, y, x + len, y + 1, c);
		}
	}
}
