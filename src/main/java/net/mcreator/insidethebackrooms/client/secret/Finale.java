package net.mcreator.insidethebackrooms.client.secret;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.serialization.JsonOps;

import java.io.InputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Optional;
import java.util.function.BiPredicate;

import net.mcreator.insidethebackrooms.InsidethebackroomsMod;
import net.mcreator.insidethebackrooms.backrooms.SecretEnding;
import net.mcreator.insidethebackrooms.backrooms.TheUnknown;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.client.Cutscene;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.mesh.Dissolve;
import net.mcreator.insidethebackrooms.client.renderer.MultiBufferSource;
import net.mcreator.insidethebackrooms.entity.itb.UnknownEntity;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.fml.loading.FMLEnvironment;
import net.mcreator.insidethebackrooms.neo.neoforge.client.ClientHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.client.extensions.common.IClientItemExtensions;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.item.ItemStackRenderState;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.model.EquipmentAssetManager;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.Resource;
import net.minecraft.util.ARGB;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.player.PlayerModelPart;
import net.minecraft.world.entity.player.PlayerModelType;
import net.minecraft.world.entity.player.PlayerSkin;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

/**
 * The secret ending cutscene. The Unknown walks in and speaks, a second Unknown takes the player's
 * place at the mirror, and the player's skin (with armor, cape and held items) is peeled square by
 * square over to the stranger's spot, then dissolves into dust drawn toward the second Unknown's hand.
 */
@EventBusSubscriber(Dist.CLIENT)
public final class Finale {

	private Finale() {
	}

	/** Where the player stands in front of the mirror. */
	private static final Vec3 STAND = SecretEnding.STAND;
	/** Where the stranger appears before walking in. */
	private static final Vec3 APPROACH = new Vec3(STAND.x + 3.6, STAND.y, STAND.z + 1.75);
	/** Where the stranger stops. */
	private static final Vec3 SPOT = new Vec3(STAND.x + 2.1, STAND.y, STAND.z);

	private static final float T_THERE   = 2.4F;
	/** The player's view turns round. */
	private static final float T_TURN    = 5.0F;
	private static final float T_NAME    = 8.0F;
	/** The stranger starts walking. */
	private static final float T_WALK    = 15.6F;
	private static final float T_ROOM    = 17.5F;
	private static final float T_REVERSE = 27.0F;
	private static final float T_SECOND  = 27.6F;
	private static final float T_PROFILE = 33.0F;
	private static final float T_HANDS   = 33.6F;
	/** The second Unknown takes the player's place. */
	private static final float T_SWAP    = 34.0F;
	/** Squares start leaving the player, spread over {@link #PEEL} seconds. */
	private static final float T_PEEL    = 35.8F;
	private static final float PEEL      = 9.5F;
	private static final float T_REMEMBER= 42.5F;
	private static final float T_WHOLE   = 48.0F;
	private static final float T_RAISE   = 49.2F;
	/** The copy at the stranger's spot starts dissolving, spread over {@link #DUST} seconds. */
	private static final float T_DUST    = 50.0F;
	private static final float DUST      = 4.8F;
	private static final float T_ALONE   = 55.4F;
	/** The second Unknown turns round. */
	private static final float T_FACE    = 56.0F;
	private static final float T_EYES    = 60.0F;
	private static final float T_REGARD  = 61.5F;
	private static final float T_BLACK   = 66.6F;
	private static final float T_END     = 68.2F;

	/** A plain white texture for the late dust squares, which carry their colour in the vertices. */
	private static final Identifier WHITE =
			Identifier.fromNamespaceAndPath("insidethebackrooms", "secret/white");

	/** Full block and sky light. */
	private static final int FULL = 15728880;
	/** Light used while squares are in flight. */
	private static final int AIR  = 4194480;

	private static boolean active;
	private static boolean hidden;
	private static boolean eyes;
	private static boolean madeWhite;
	/** Run once the cutscene is over. */
	private static Runnable end;

	/** The stranger who walks in. */
	private static UnknownEntity first;
	/** The Unknown that takes the player's place at the mirror. */
	private static UnknownEntity second;
	/** The player's body, as textured squares. */
	private static PixelFigure figure;
	/** The player's own skin texture. */
	private static Identifier skin;

	/** The pose at the mirror and the pose at the stranger's spot. */
	private static final PixelFigure.Pose herePose = new PixelFigure.Pose();
	private static final PixelFigure.Pose therePose = new PixelFigure.Pose();
	/** Per-square dissolve order in 0..1, by distance from the second Unknown's hand. */
	private static float[] dustOrder;

	/** One armor or cape layer over the body, with its own per-square dissolve order. */
	private record Wear(PixelFigure fig, Identifier tex, int color, float[] dust) {}
	private static final List<Wear> wears = new ArrayList<>();

	/** The player's main and off hand items. */
	private static final ItemStackRenderState[] held = {new ItemStackRenderState(), new ItemStackRenderState()};
	private static final boolean[] heldRight = new boolean[2];
	/** Average dissolve order of each hand's arm squares, so the item goes with its hand. */
	private static final float[] handDust = new float[2];
	/** Farthest body square from the palm, shared by the body and the worn layers. */
	private static float dustFar = 1f;

	public static void play(Runnable after) {
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer p = mc.player;
		clear();
		// Without a player or level the callback still runs, so the caller always continues.
		if (p == null || mc.level == null) { after.run(); return; }

		end = after;
		active = true;
		// The view is pinned here and held each tick until T_TURN.
		look(p, 90f, 6f);

		double cy = (SecretScene.GLASS_TOP + SecretScene.GLASS_BOTTOM) / 2.0;
		double cz = (SecretScene.GLASS_LEFT + SecretScene.GLASS_RIGHT) / 2.0;
		double gx = SecretScene.GLASS_X;
		double head = STAND.y + 1.62;
		double his = STAND.y + 1.66;

		Cutscene.begin();
		// Veils are ordered pairs of time and opacity; the short black dip around T_THERE hides
		// the stranger appearing.
		Cutscene.veil(0xC8FFD8, 0.0, 1.0, 1.4, 0.0);
		Cutscene.veil(0x000000, T_BLACK, 0.0, T_END - 0.15, 1.0);
		Cutscene.veil(0x000000, T_END - 0.15, 1.0, T_END + 1.0, 1.0);
		Cutscene.veil(0x000000, T_THERE - 0.14, 0.0, T_THERE, 0.93);
		Cutscene.veil(0x000000, T_THERE, 0.93, T_THERE + 0.2, 0.0);

		// From the glass first, then drift back toward us.
		Cutscene.key(0.0,  gx + 0.12, cy,        cz,        -90.0, -3.0,  0.0, 60.0);
		Cutscene.key(4.6,  gx + 0.51, cy + 0.22, cz - 0.04, -90.0, -11.0, 0.0, 56.0);

		// Over the player's shoulder toward the stranger.
		aim(7.6,  STAND.x - 0.80, head + 0.12, STAND.z + 0.75, APPROACH.x, his, APPROACH.z, 58.0);
		aim(T_WALK, STAND.x - 0.70, head + 0.10, STAND.z + 0.82, APPROACH.x, his, APPROACH.z, 58.0);
		aim(T_WALK + 3.2, STAND.x - 0.60, head + 0.10, STAND.z + 0.88, SPOT.x, his, SPOT.z, 58.0);
		aim(26.6, STAND.x - 0.55, head + 0.10, STAND.z + 0.90, SPOT.x,     his, SPOT.z,     57.0);
		Cutscene.cut();

		// From beside the stranger back at the player.
		aim(T_REVERSE, SPOT.x + 0.85, his + 0.14, SPOT.z - 0.70, STAND.x, head, STAND.z, 56.0);
		aim(32.6, SPOT.x + 0.70, his + 0.14, SPOT.z - 0.80, STAND.x, head, STAND.z, 54.0);

		// Side view of both spots.
		double mx = (STAND.x + SPOT.x) / 2.0;
		double mz = STAND.z;
		Cutscene.cut();
		aim(T_PROFILE, mx, STAND.y + 1.55, mz - 2.80, mx, STAND.y + 1.30, mz, 62.0);
		aim(T_WHOLE, mx, STAND.y + 1.50, mz - 2.25, mx, STAND.y + 1.30, mz, 60.0);
		aim(T_ALONE, mx - 0.25, STAND.y + 1.50, mz - 2.10, STAND.x + 0.40, STAND.y + 1.30, STAND.z, 58.0);
		aim(T_EYES - 0.05, STAND.x + 0.40, his - 0.04, STAND.z - 1.25, STAND.x, his + 0.02, STAND.z, 54.0);

		// Close on the second Unknown's face, then tilt away.
		Cutscene.cut();
		Cutscene.key(T_EYES,           STAND.x - 0.03, his + 0.01, STAND.z - 0.02, 90.0,  4.0, 0.0, 70.0);
		Cutscene.key(61.7,             STAND.x - 0.03, his + 0.01, STAND.z - 0.02, 90.0,  4.0, 0.0, 70.0);
		Cutscene.key(63.3,             STAND.x - 0.03, his - 0.02, STAND.z - 0.02, 133.0,49.0, 0.0, 70.0);
		Cutscene.key(T_END,            STAND.x - 0.03, his - 0.02, STAND.z - 0.02, 135.0,51.0, 0.0, 70.0);

		Cutscene.at(T_THERE - 0.05, () -> {
			first = spawn(APPROACH, (float) Math.toDegrees(Math.atan2(-(STAND.x - APPROACH.x), STAND.z - APPROACH.z)));
			ClientState.play("unknown.arrive", 0.6f);
		});
		Cutscene.at(T_NAME,  () -> say("name", 8.5f));
		Cutscene.at(12.6,    () -> act(first, UnknownEntity.TILT));
		Cutscene.at(T_WALK,  () -> { if (first != null) first.walkTo(SPOT, UnknownEntity.STALK); });
		Cutscene.at(T_ROOM,  () -> say("room", 8.8f));
		Cutscene.at(T_SECOND, () -> say("no_second", 4.8f));
		Cutscene.at(30.6,   () -> act(first, UnknownEntity.OFFER));
		Cutscene.at(T_HANDS, () -> say("hands", 2.0f));
		Cutscene.at(T_SWAP,  Finale::swap);
		Cutscene.at(T_PEEL - 0.6, () -> act(first, UnknownEntity.NONE));
		Cutscene.at(T_PEEL, () -> ClientState.play("unknown.dissolve", 0.55f));
		Cutscene.at(T_PEEL + 5.2, () -> ClientState.play("unknown.dissolve", 0.5f));
		Cutscene.at(T_REMEMBER, () -> say("remember", 4.8f));
		Cutscene.at(T_WHOLE - 0.25, () -> hidden = true);
		Cutscene.at(T_WHOLE, () -> ClientState.play("unknown.arrive", 0.8f));
		Cutscene.at(T_RAISE, () -> act(second, UnknownEntity.RAISE));
		Cutscene.at(T_DUST, () -> ClientState.play("unknown.dissolve", 1.0f));
		Cutscene.at(T_ALONE, () -> act(second, UnknownEntity.NONE));
		Cutscene.at(T_EYES, () -> {
			eyes = true;
			ClientState.play("unknown.arrive", 0.9f);
		});
		Cutscene.at(T_REGARD, () -> act(second, UnknownEntity.REGARD));
		Cutscene.play(Finale::over);

		Cutscene.fullBars();
	}

	/** A shot that looks at something, rather than along a bearing. */
	private static void aim(double t, double x, double y, double z, double tx, double ty, double tz, double fov) {
		double dx = tx - x, dy = ty - y, dz = tz - z;
		// Yaw and pitch follow Minecraft's convention: yaw from atan2(-dx, dz), pitch positive
		// looking down.
		Cutscene.key(t, x, y, z, Math.toDegrees(Math.atan2(-dx, dz)),
				-Math.toDegrees(Math.atan2(dy, Math.hypot(dx, dz))), 0.0, fov);
	}

	/** Plays a voice line together with its subtitle. */
	private static void say(String line, float seconds) {
		ClientState.cue("voice:unknown.line." + line, 100);
		Cutscene.say(Component.translatable("subtitle.insidethebackrooms.unknown." + line), seconds);
	}

	private static void act(UnknownEntity who, int action) {
		if (who != null) who.act(action);
	}

	private static void look(LocalPlayer p, float yaw, float pitch) {
		p.setYRot(yaw);
		p.setXRot(pitch);
		p.setYHeadRot(yaw);
		p.yBodyRot = yaw;
	}

	private static UnknownEntity spawn(Vec3 at, float yaw) {
		Minecraft mc = Minecraft.getInstance();
		UnknownEntity u = new UnknownEntity(ItbEntities.THE_UNKNOWN.get(), mc.level);
		// The two staged entities get fixed negative ids, the first -630001 and the second
		// -630002, so draw can tell them apart by id; spawning the second relies on first already
		// being set.
		u.setId(-630_001 - (first == null ? 0 : 1));
		u.staged = true;
		u.setSilent(true);
		u.setPos(at.x, at.y, at.z);
		u.setYRot(yaw);
		u.setYHeadRot(yaw);
		u.yBodyRot = yaw;
		// Old position and rotations are set to the new ones so the entity does not interpolate in
		// from the origin on its first frame.
		u.setOldPosAndRot();
		u.yBodyRotO = yaw;
		u.yHeadRotO = yaw;
		mc.level.addEntity(u);
		return u;
	}

	/**
	 * The second Unknown takes the player's place; the player's body is built as squares and each
	 * square gets its dissolve order.
	 */
	private static void swap() {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || !active) return;
		if (!madeWhite) {
			madeWhite = true;
			// The 2x2 white texture is made and registered once, the first time a swap happens.
			DynamicTexture white = new DynamicTexture("insidethebackrooms secret white", 2, 2, false);
			for (int i = 0; i < 4; i++) white.getPixels().setPixel(i & 1, i >> 1, 0xFFFFFFFF);
			white.upload();
			mc.getTextureManager().register(WHITE, white);
		}
		PlayerSkin s = mc.player.getSkin();
		skin = s.body().texturePath();
		figure = new PixelFigure(s.model() == PlayerModelType.SLIM);
		// The layout check only runs outside production.
		if (!FMLEnvironment.isProduction()) figure.verify(s.model() == PlayerModelType.SLIM);

		second = spawn(STAND, -90f);
		// The player's own body is hidden from here on; their squares are drawn instead through
		// the second Unknown's render.
		Cutscene.showSelf(false);
		therePose.at(SPOT.x, SPOT.y, SPOT.z, 90f);
		therePose.prepare(figure, 0, 0, 0);
		// The dust goes to the second Unknown's hand; distances are relative to the farthest square.
		Vec3 palm = TheUnknown.hand(second);
		// First pass finds raw distances and the farthest one; the second pass normalises, so both
		// loops are needed.
		dustOrder = new float[figure.count];
		float far = 0f;
		for (int i = 0; i < figure.count; i++) {
			therePose.square(figure, i, sq);
			dustOrder[i] = (float) Math.sqrt(palm.distanceToSqr(sq[0], sq[1], sq[2]));
			far = Math.max(far, dustOrder[i]);
		}
		for (int i = 0; i < figure.count; i++)
			// Distance first, plus a little per-square jitter so it is not a clean ring.
			dustOrder[i] = Mth.clamp(dustOrder[i] / far * 0.90f + (figure.own[i * 3 + 2] - 0.5f) * 0.16f, 0f, 1f);
		// Kept so worn layers are measured against the same farthest distance as the body, which
		// keeps armor and skin dissolving together; floored so it is never used as a zero divisor.
		dustFar = Math.max(far, 0.001f);
		// Each held item dissolves with the lower part of the arm that holds it.
		for (int h = 0; h < 2; h++) {
			// Main hand (h 0) uses part 2 when the main arm is right, otherwise 3; the off hand
			// takes the other arm. This must match heldRight in dress and the part chosen in
			// submitItems.
			int armPart = ((h == 0) == (mc.player.getMainArm() == HumanoidArm.RIGHT)) ? 2 : 3;
			float sum = 0f; int n = 0;
			for (int i = 0; i < figure.count; i++)
				if (figure.part[i] == armPart && figure.mid[i * 3 + 1] > 8.5f) { sum += dustOrder[i]; n++; }
			// Only arm squares with a mid height above 8.5 count as the lower arm; with none found
			// the item falls back to order 0.30.
			handDust[h] = n > 0 ? sum / n : 0.30f;
		}

		dress(mc.player, s);
	}

	/** Builds layers for the player's armor and cape, and captures their held items. */
	private static void dress(LocalPlayer p, PlayerSkin s) {
		Minecraft mc = Minecraft.getInstance();
		boolean slim = s.model() == PlayerModelType.SLIM;
		boolean chestplate = false;
		wears.clear();

		for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD}) {
			ItemStack st = p.getItemBySlot(slot);
			Equippable eq = st.get(DataComponents.EQUIPPABLE);
			if (eq == null || eq.slot() != slot || eq.assetId().isEmpty()) continue;
			EquipmentClientInfo.LayerType type = slot == EquipmentSlot.LEGS
					? EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS
					: EquipmentClientInfo.LayerType.HUMANOID;
			List<EquipmentClientInfo.Layer> layers = equipment(eq.assetId().get().identifier())
					.getLayers(type);
			if (slot == EquipmentSlot.CHEST && !layers.isEmpty()) chestplate = true;

			IClientItemExtensions ext = IClientItemExtensions.of(st);
			int dye = ext.getDefaultDyeColor(st);
			int kind = slot == EquipmentSlot.HEAD ? 1
					: slot == EquipmentSlot.CHEST ? 2
					: slot == EquipmentSlot.LEGS ? 3 : 4;
			for (int idx = 0; idx < layers.size(); idx++) {
				EquipmentClientInfo.Layer layer = layers.get(idx);
				int color = ext.getArmorLayerTintColor(st, layer, idx, dye);
				// Layers with a zero tint and layers drawn with the player texture make no
				// squares.
				if (color == 0 || layer.usePlayerTexture()) continue;
				Identifier tex = ClientHooks.getArmorTexture(st, type, layer, layer.getTextureLocation(type));
				PixelFigure fig = new PixelFigure(slim, kind, false, opaque(tex));
				wears.add(wearing(fig, tex, color));
			}
		}

		// No cape when the chest item shows wings.
		Equippable ceq = p.getItemBySlot(EquipmentSlot.CHEST).get(DataComponents.EQUIPPABLE);
		boolean wings = ceq != null && ceq.assetId().isPresent()
				&& !equipment(ceq.assetId().get().identifier()).getLayers(EquipmentClientInfo.LayerType.WINGS).isEmpty();
		if (s.cape() != null && p.isModelPartShown(PlayerModelPart.CAPE) && !wings) {
			Identifier cape = s.cape().texturePath();
			// The cape figure is told whether a chestplate was found, which is why the armor loop
			// must run before this.
			PixelFigure cf = new PixelFigure(slim, 5, chestplate, opaque(cape));
			wears.add(wearing(cf, cape, 0xFFFFFFFF));
		}

		// Held items use the third person hand poses.
		for (int h = 0; h < 2; h++) {
			ItemStack st = h == 0 ? p.getMainHandItem() : p.getOffhandItem();
			boolean right = (p.getMainArm() == HumanoidArm.RIGHT) == (h == 0);
			heldRight[h] = right;
			held[h].clear();
			if (st.isEmpty()) continue;
			mc.getItemModelResolver().updateForTopItem(held[h], st,
					right ? ItemDisplayContext.THIRD_PERSON_RIGHT_HAND : ItemDisplayContext.THIRD_PERSON_LEFT_HAND,
					mc.level, p, p.getId() + h);
		}
	}

	/** Wraps a worn layer with its per-square dissolve order, measured like the body's. */
	private static Wear wearing(PixelFigure f, Identifier tex, int color) {
		// Resets the pose to the spot and prepares it at the world origin, so the squares come out
		// in world coordinates to compare with the palm.
		therePose.at(SPOT.x, SPOT.y, SPOT.z, 90f);
		therePose.prepare(f, 0, 0, 0);
		Vec3 palm = TheUnknown.hand(second);
		float[] d = new float[f.count];
		for (int i = 0; i < f.count; i++) {
			therePose.square(f, i, sq);
			float dist = (float) Math.sqrt(palm.distanceToSqr(sq[0], sq[1], sq[2]));
			d[i] = Mth.clamp(dist / dustFar * 0.90f + (f.own[i * 3 + 2] - 0.5f) * 0.16f, 0f, 1f);
		}
		return new Wear(f, tex, color, d);
	}

	/** Reads equipment/&lt;asset&gt;.json from the resource manager, or the missing info. */
	private static EquipmentClientInfo equipment(Identifier id) {
		Identifier file = id.withPath(path -> "equipment/" + path + ".json");
		try {
			Optional<Resource> res = Minecraft.getInstance().getResourceManager().getResource(file);
			if (res.isPresent())
				try (Reader r = res.get().openAsReader()) {
					return EquipmentClientInfo.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseReader(r))
							.result().orElse(EquipmentAssetManager.MISSING);
				}
		} catch (Exception e) {
			InsidethebackroomsMod.LOGGER.warn("[finale] equipment {}: {}", id, e.toString());
		}
		return EquipmentAssetManager.MISSING;
	}

	/**
	 * Which texture coordinates are not transparent, so squares are only made where the texture
	 * shows. Null when the texture cannot be read.
	 */
	private static BiPredicate<Float, Float> opaque(Identifier tex) {
		Minecraft mc = Minecraft.getInstance();
		NativeImage img = null;
		boolean own = false;
		try {
			Optional<Resource> res = mc.getResourceManager().getResource(tex);
			// A texture found as a resource is read fresh and closed afterwards; one only known to
			// the texture manager as a DynamicTexture is borrowed and must not be closed.
			if (res.isPresent())
				try (InputStream in = res.get().open()) {
					img = NativeImage.read(in);
					own = true;
				}
			else if (mc.getTextureManager().getTexture(tex) instanceof DynamicTexture dt)
				img = dt.getPixels();
		} catch (Exception e) {
			img = null;
		}
		if (img == null) return null;
		int w = img.getWidth(), h = img.getHeight();
		boolean[] on = new boolean[w * h];
		for (int y = 0; y < h; y++)
			for (int x = 0; x < w; x++) on[y * w + x] = (img.getPixel(x, y) >>> 24) > 8;
		if (own) img.close();
		// u and v are fractions of the texture; values at or past 1 clamp to the last row or
		// column.
		return (u, v) -> on[Mth.clamp((int) (v * h), 0, h - 1) * w + Mth.clamp((int) (u * w), 0, w - 1)];
	}

	private static void over() {
		// end is saved before clear wipes it, so the callback still runs once everything is reset.
		Runnable after = end;
		clear();
		if (after != null) after.run();
	}

	private static void clear() {
		active = false;
		hidden = false;
		eyes = false;
		end = null;
		figure = null;
		skin = null;
		dustOrder = null;
		wears.clear(); held[0].clear(); held[1].clear();
		// Both staged entities are discarded with the copy; clear is also called at the start of
		// play, so a scene left running is torn down before a new one.
		for (Entity e : new Entity[]{ first, second })
			if (e != null) e.discard();
		second = null;
		first = null;
		// Presence is reset to zero so it does not stay forced after the scene.
		UnknownPresence.force(0, 0);
		UnknownPresence.limit(0, 0);
	}

	/**
	 * Smoothstep on 0..1, input clamped: 0.5 gives 0.5, 0.25 gives 0.15625.
	 */
	private static float smooth(float t) {
		t = Mth.clamp(t, 0f, 1f);
		return t * t * (3f - 2f * t);
	}

	// ===== client tick =======================================================

	@SubscribeEvent
	public static void tick(ClientTickEvent.Post event) {
		if (!active) return;
		Minecraft mc = Minecraft.getInstance();
		LocalPlayer p = mc.player;
		// Tears the scene down if the player or level goes away or the cutscene stops by any other
		// path.
		if (p == null || mc.level == null || !Cutscene.running()) { clear(); return; }
		float t = Cutscene.time();
		// Presence level is 0.50 before the swap, 0.40 until T_ALONE, then eases up to 0.95 over
		// four seconds, and sits at 0.78 from T_EYES on.
		float level = t < T_SWAP ? 0.50f
				: t < T_ALONE ? 0.40f
				: t < T_EYES ? Mth.lerp(smooth((t - T_ALONE) / 4f), 0.40f, 0.95f)
				: 0.78f;
		UnknownPresence.force(level, 6);
		UnknownPresence.limit(level, 6);

		// Hold the player's view, then turn it round.
		if (t < T_TURN) look(p, 90f, 6f);
		else {
			float turn = smooth((t - T_TURN) / 1.4f);
			look(p, 90f + 180f * turn, Mth.lerp(turn, 6f, 0f));
		}
		if (first != null && t < T_PEEL && first.arrived()) {
			// Turn toward yaw 90 at most four degrees a tick.
			if (t > T_WALK) {
				float yaw = first.getYRot() + Mth.clamp(Mth.wrapDegrees(90f - first.getYRot()), -4.0f, 4.0f);
				first.setYRot(yaw);
				first.yBodyRot = yaw;
			}
			first.look(p.getEyePosition());
		}
		if (second != null && t >= T_FACE) {
			// Two quarter turns: -90 to -180 over the second after T_FACE, then on to -270 over
			// the second after T_FACE + 2.4.
			float yaw = t < 58.4f ? -90f - 90f * smooth((t - T_FACE) / 1.0f)
					: -180f - 90f * smooth((t - T_FACE - 2.4f) / 1.0f);
			second.setYRot(yaw); second.yBodyRot = yaw; second.setYHeadRot(yaw);
		}
	}

	// ===== drawing ===========================================================

	/**
	 * Called by the renderer for an entity id. For the second Unknown, draws the player's squares and
	 * returns 1 once its eyes are on; returns 2 for the stranger once hidden; otherwise 0.
	 */
	public static int draw(int id, MultiBufferSource buffers, float partial) {
		if (!active) return 0;
		if (second != null && id == second.getId()) {
			// Squares are skipped in the shadow pass.
			if (figure != null && !Dissolve.inShadowPass()) squares(buffers, partial);
			return eyes ? 1 : 0;
		}
		// Return 2 hides the stranger from T_WHOLE - 0.25 on.
		if (first != null && id == first.getId() && hidden) return 2;
		return 0;
	}

	private static final float[] fromSq = new float[12];
	private static final float[] toSq = new float[12];
	/** Scratch square: centre, two half-edge vectors and normal. */
	private static final float[] sq = new float[12];
	private static final Matrix3f startBasis = new Matrix3f(), endBasis = new Matrix3f(), relativeBasis = new Matrix3f();
	private static final Quaternionf turnQuat = new Quaternionf(), partQuat = new Quaternionf(), spin = new Quaternionf();
	private static final Vector3f tangent = new Vector3f(), bitangent = new Vector3f(), normal = new Vector3f(), axis = new Vector3f();
	/** Dust squares drawn after all layers, 14 floats each (square, then the colour bits). */
	private static float[] lateVerts = new float[0];
	private static int lateCount;

	private static void emit(VertexConsumer vc, float[] s, float size, int color,
							 float u, float v, int light) {
		float ux = s[3] * size, uy = s[4] * size, uz = s[5] * size;
		float vx = s[6] * size, vy = s[7] * size, vz = s[8] * size;
		vc.addVertex(s[0] + ux + vx, s[1] + uy + vy, s[2] + uz + vz, color, u, v,
				OverlayTexture.NO_OVERLAY, light, s[9], s[10], s[11]);
		vc.addVertex(s[0] + ux - vx, s[1] + uy - vy, s[2] + uz - vz, color, u, v,
				OverlayTexture.NO_OVERLAY, light, s[9], s[10], s[11]);
		vc.addVertex(s[0] - ux - vx, s[1] - uy - vy, s[2] - uz - vz, color, u, v,
				OverlayTexture.NO_OVERLAY, light, s[9], s[10], s[11]);
		vc.addVertex(s[0] - ux + vx, s[1] - uy + vy, s[2] - uz + vz, color, u, v,
				OverlayTexture.NO_OVERLAY, light, s[9], s[10], s[11]);
	}

	/** Draws the player's body and every worn layer, then the collected dust squares. */
	private static void squares(MultiBufferSource buffers, float partial) {
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || mc.level == null) return;
		Vec3 cam = mc.gameRenderer.mainCamera().position();
		float t = Cutscene.now(partial);
		float age = mc.player.tickCount + partial;
		// Poses are set before either layer is drawn; submitItems sets them again because it may
		// run separately.
		posing(t, age);
		// Light is read one block above each standing point, near body height.
		int lightOwn = LightCoordsUtil.getLightCoords(mc.level, BlockPos.containing(STAND.x, STAND.y + 1.0, STAND.z));
		int lightCopy = LightCoordsUtil.getLightCoords(mc.level, BlockPos.containing(SPOT.x, SPOT.y + 1.0, SPOT.z));
		// Falls back to a point near the stand when there is no second Unknown.
		Vec3 handPos = second == null ? STAND.add(0.6, 1.4, 0.3) : TheUnknown.hand(second);
		float palmX = (float) (handPos.x - cam.x);
		float palmY = (float) (handPos.y - cam.y);
		float palmZ = (float) (handPos.z - cam.z);
		// The dust queue is refilled each frame, so it only holds this frame's specks.
		lateCount = 0;

		layer(figure, skin, 0xFFFFFFFF, dustOrder, buffers, cam, t, lightOwn, lightCopy, palmX, palmY, palmZ);
		for (Wear w : wears)
			layer(w.fig(), w.tex(), w.color(), w.dust(), buffers, cam, t, lightOwn, lightCopy, palmX, palmY, palmZ);

		if (lateCount > 0) {
			VertexConsumer vc = buffers.getBuffer(RenderTypes.entityCutout(WHITE));
			for (int i = 0; i < lateCount; i++) {
				int b = i * 14;
				// The colour was stored with Float.intBitsToFloat and is read back with
				// floatToRawIntBits, so the exact ARGB bits survive the trip through the float
				// array, NaN patterns included.
				System.arraycopy(lateVerts, b, sq, 0, 12);
				emit(vc, sq, 1f, Float.floatToRawIntBits(lateVerts[b + 12]), 0.5f, 0.5f, FULL);
			}
		}
	}

	/**
	 * One figure-shaped layer: each square stays at the mirror, flies to the stranger's spot, sits
	 * there, then dissolves into dust.
	 */
	private static void layer(PixelFigure f, Identifier tex, int color, float[] order, MultiBufferSource buffers, Vec3 cam,
							  float t, int lightOwn, int lightCopy, float palmX, float palmY, float palmZ) {
		// Poses are prepared relative to the camera, so all square positions here are
		// camera-relative, like the palm.
		herePose.prepare(f, cam.x, cam.y, cam.z);
		therePose.prepare(f, cam.x, cam.y, cam.z);
		VertexConsumer vc = buffers.getBuffer(RenderTypes.entityTranslucent(tex));

		for (int i = 0; i < f.count; i++) {
			float u = f.uv[i * 2], v = f.uv[i * 2 + 1];
			float ph = f.own[i * 3], urg = f.own[i * 3 + 1], lat = f.own[i * 3 + 2];
			// k is the flight progress of square i: it starts at T_PEEL plus its leave fraction of
			// PEEL and lasts 1.5 to 2.4 seconds. A square with leave 0.5 and urg 0 starts at 35.8
			// + 4.75 = 40.55 and lands at 42.05.
			float k = (t - T_PEEL - f.leave[i] * PEEL) / (1.5f + urg * 0.9f);

			if (k <= 0f) {
				herePose.square(f, i, sq);
				emit(vc, sq, 1f, color, u, v, lightOwn);
			} else if (k < 1f) {
				flight(f, i, k, ph, urg, lat);
				// Flying squares use the fixed AIR light, except for the first and last 6% of the
				// flight, which blend from the mirror's light into the spot's light.
				emit(vc, sq, 1f, color, u, v, k > 0.06f && k < 0.94f ? AIR : k <= 0.06f ? lightOwn : lightCopy);
			} else {
				therePose.square(f, i, sq);
				// d is the dissolve progress: the start is spread over the first 55% of DUST by
				// dissolve order, and each square takes 1.62 to 2.16 seconds. Past 0.97 the square
				// is no longer drawn at all.
				float d = (t - T_DUST - order[i] * DUST * 0.55f) / (2.16f * (0.75f + 0.25f * urg));
				if (d <= 0f) emit(vc, sq, 1f, color, u, v, lightCopy);
				else if (d < 0.97f) dust(vc, d, ph, urg, lat, u, v, palmX, palmY, palmZ, color);
			}
		}
	}

	/** Both poses with the idle arm sway; the mirror figure also nods its head after the swap. */
	private static void posing(float t, float age) {
		// The arms sway out between 0 and 0.1 and swing by up to 0.05, mirrored on the two arms.
		float sway = Mth.cos(age * 0.09f) * 0.05f + 0.05f;
		float swing = Mth.sin(age * 0.067f) * 0.05f;
		herePose.at(STAND.x, STAND.y, STAND.z, -90f);
		herePose.bend(2, swing, 0f, sway);
		herePose.bend(3, -swing, 0f, -sway);
		// Only the mirror figure nods, easing to 0.4 over 1.3 seconds from 0.2 seconds after the
		// swap.
		herePose.bend(0, 0.4f * smooth((t - T_SWAP - 0.2f) / 1.3f), 0f, 0f);
		therePose.at(SPOT.x, SPOT.y, SPOT.z, 90f);
		therePose.bend(2, swing, 0f, sway);
		therePose.bend(3, -swing, 0f, -sway);
	}

	/** Submits the player's held items so they travel and dissolve with their hands. */
	public static void submitItems(int id, SubmitNodeCollector collector, float partial) {
		// Same guards as the square drawing, and nothing to do when both hands are empty.
		if (!active || second == null || id != second.getId() || figure == null || Dissolve.inShadowPass()
				|| (held[0].isEmpty() && held[1].isEmpty())) return;
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null || mc.level == null) return;
		Vec3 cam = mc.gameRenderer.mainCamera().position();
		float t = Cutscene.now(partial);
		float age = mc.player.tickCount + partial;
		posing(t, age);
		int lightOwn = LightCoordsUtil.getLightCoords(mc.level, BlockPos.containing(STAND.x, STAND.y + 1.0, STAND.z));
		int lightCopy = LightCoordsUtil.getLightCoords(mc.level, BlockPos.containing(SPOT.x, SPOT.y + 1.0, SPOT.z));
		Vec3 palm = TheUnknown.hand(second);
		for (int h = 0; h < 2; h++) {
			if (held[h].isEmpty()) continue;
			boolean right = heldRight[h];
			int part = right ? 2 : 3;
			Matrix4f a = hand(herePose, part, right, cam);
			Matrix4f b = hand(therePose, part, right, cam);
			// Items fly over a fixed 1.95 seconds from T_PEEL, so they land at T_PEEL + 1.95.
			float k = (t - T_PEEL) / 1.95f;
			Matrix4f m;
			int light;
			if (k <= 0f) {
				m = a;
				light = lightOwn;
			} else if (k < 1f) {
				m = between(a, b, k, h);
				light = AIR;
			} else {
				// 1.8900001 is 2.16 * 0.875, the square dissolve duration for urg 0.5, so items
				// last as long as an average square.
				float d = (t - T_DUST - handDust[h] * DUST * 0.55f) / 1.8900001f;
				if (d >= 0.97f) continue;
				m = d <= 0f ? b : toPalm(b, d, palm, cam);
				light = lightCopy;
			}
			PoseStack ps = new PoseStack();
			ps.mulPose(m);
			held[h].submit(ps, collector, light, OverlayTexture.NO_OVERLAY, 0);
		}
	}

	/** Camera-relative matrix for an item held in the given arm of a pose. */
	private static Matrix4f hand(PixelFigure.Pose pose, int part, boolean right, Vec3 cam) {
		float[] j = figure.joint[part];
		return new Matrix4f()
				.translation((float) (pose.x - cam.x), (float) (pose.y - cam.y), (float) (pose.z - cam.z))
				.rotateY((float) Math.toRadians(180f - pose.yaw))
				.scale(-0.9375f, -0.9375f, 0.9375f)
				.translate(0f, -1.501f, 0f)
				.translate(j[0] / 16f, j[1] / 16f, j[2] / 16f)
				.rotate(new Quaternionf().rotationZYX(pose.bend[part * 3 + 2], pose.bend[part * 3 + 1], pose.bend[part * 3]))
				.rotateX(-Mth.HALF_PI)
				.rotateY(Mth.PI)
				.translate((right ? 1 : -1) / 16f, 0.125f, -0.625f);
	}

	/** A held item on its arc between the two hands, tumbling once on the way. */
	private static Matrix4f between(Matrix4f a, Matrix4f b, float k, int h) {
		Vector3f ta = a.getTranslation(new Vector3f());
		Vector3f tb = b.getTranslation(new Vector3f());
		float e = k * k * (3f - 2f * k);
		float w0 = (1f - e) * (1f - e);
		float w1 = 2f * (1f - e) * e;
		float w2 = e * e;
		float cx = (ta.x + tb.x) / 2f;
		float cy = (ta.y + tb.y) / 2f + 0.6f;
		float cz = (ta.z + tb.z) / 2f;
		Vector3f p = new Vector3f(w0 * ta.x + w1 * cx + w2 * tb.x, w0 * ta.y + w1 * cy + w2 * tb.y,
				w0 * ta.z + w1 * cz + w2 * tb.z);
		Quaternionf q = a.getNormalizedRotation(new Quaternionf()).slerp(b.getNormalizedRotation(new Quaternionf()), e);
		q.premul(new Quaternionf()
				.rotationAxis(Mth.TWO_PI * k, new Vector3f(0.4f, h == 0 ? 0.8f : -0.8f, 0.45f).normalize()));
		// The 0.9375 scale is put back after the rotation; the mirrored hand scale is not carried
		// through the blend.
		return new Matrix4f().translation(p).rotate(q).scale(0.9375f);
	}

	/** A held item drawn into the palm, spinning and shrinking as it goes. */
	private static Matrix4f toPalm(Matrix4f b, float d, Vec3 palm, Vec3 cam) {
		float g = (float) Math.pow(d, 1.8);
		Vector3f tb = b.getTranslation(new Vector3f());
		Vector3f p = tb.lerp(new Vector3f((float) (palm.x - cam.x), (float) (palm.y - cam.y), (float) (palm.z - cam.z)),
				g, new Vector3f());
		Quaternionf q = b.getNormalizedRotation(new Quaternionf())
				.premul(new Quaternionf().rotationAxis(9f * d, new Vector3f(1f, 1f, 1f).normalize()));
		// At d = 0.5 the item is 0.5^1.8, about 29% of the way to the palm, at about 38% of its
		// size.
		return new Matrix4f().translation(p).rotate(q).scale(0.9375f * (float) Math.pow(1f - d, 1.3));
	}

	/**
	 * One square's flight from the mirror to the stranger's spot along a lifted curve, turning from
	 * its start orientation to its end orientation with an extra spin. The result is left in sq.
	 */
	private static void flight(PixelFigure f, int i, float k, float ph, float urg, float lat) {
		herePose.square(f, i, fromSq);
		therePose.square(f, i, toSq);
		float e = k * k * (3f - 2f * k);
		float dx = toSq[0] - fromSq[0];
		float dz = toSq[2] - fromSq[2];
		float len = Math.max(0.0001f, (float) Math.sqrt(dx * dx + dz * dz));
		float lift = 0.3f + 0.55f * urg;
		float side = (lat - 0.5f) * 1.1f;
		// The control point sits above the midpoint by lift and to one side across the path by
		// side, so the quadratic Bezier arcs up and sideways; len is floored so a square with no
		// horizontal travel does not divide by zero.
		float cx = (fromSq[0] + toSq[0]) / 2f + dz / len * side;
		float cy = (fromSq[1] + toSq[1]) / 2f + lift;
		float cz = (fromSq[2] + toSq[2]) / 2f - dx / len * side;
		float w0 = (1f - e) * (1f - e);
		float w1 = 2f * (1f - e) * e;
		float w2 = e * e;
		// A small push along the square's normal that rises and falls within the first third of
		// the flight and fades by arrival, so squares seem to lift off the body; at k = 1/6 it is
		// 0.1 * sin(pi/2) * 5/6, about 0.083.
		float off = 0.1f * Mth.sin(Mth.PI * Math.min(1f, k * 3f)) * (1f - k);
		sq[0] = w0 * fromSq[0] + w1 * cx + w2 * toSq[0] + fromSq[9] * off;
		sq[1] = w0 * fromSq[1] + w1 * cy + w2 * toSq[1] + fromSq[10] * off;
		sq[2] = w0 * fromSq[2] + w1 * cz + w2 * toSq[2] + fromSq[11] * off;
		float hu = (float) Math.sqrt(fromSq[3] * fromSq[3] + fromSq[4] * fromSq[4] + fromSq[5] * fromSq[5]);
		float hv = (float) Math.sqrt(fromSq[6] * fromSq[6] + fromSq[7] * fromSq[7] + fromSq[8] * fromSq[8]);
		startBasis.set(fromSq[3] / hu, fromSq[4] / hu, fromSq[5] / hu, fromSq[6] / hv, fromSq[7] / hv, fromSq[8] / hv,
				fromSq[9], fromSq[10], fromSq[11]);
		// The end basis is normalised by the start half-edge lengths, which assumes a square has
		// the same size at both poses.
		endBasis.set(toSq[3] / hu, toSq[4] / hu, toSq[5] / hu, toSq[6] / hv, toSq[7] / hv, toSq[8] / hv,
				toSq[9], toSq[10], toSq[11]);
		// The relative rotation is end * start^T, which takes the start orientation to the end
		// one; slerping it from identity by e turns the square smoothly, and at e = 1 the tangent,
		// bitangent and normal match the end pose.
		endBasis.mul(startBasis.transpose(), relativeBasis);
		turnQuat.setFromNormalized(relativeBasis);
		partQuat.identity().slerp(turnQuat, e);
		axis.set(ph - 0.5f, urg - 0.5f, lat - 0.5f);
		if (axis.lengthSquared() < 0.0001f) axis.set(0f, 1f, 0f);
		axis.normalize();
		// Squares whose first random value is above 0.5 spin twice on the way, the rest once; the
		// spin is applied on top of the orientation turn.
		spin.rotationAxis(Mth.TWO_PI * (ph > 0.5f ? 2 : 1) * k, axis).mul(partQuat);
		spin.transform(tangent.set(fromSq[3], fromSq[4], fromSq[5]));
		spin.transform(bitangent.set(fromSq[6], fromSq[7], fromSq[8]));
		spin.transform(normal.set(fromSq[9], fromSq[10], fromSq[11]));
		sq[3] = tangent.x;
		sq[4] = tangent.y;
		sq[5] = tangent.z;
		sq[6] = bitangent.x;
		sq[7] = bitangent.y;
		sq[8] = bitangent.z;
		sq[9] = normal.x;
		sq[10] = normal.y;
		sq[11] = normal.z;
	}

	/**
	 * The square in sq as dust spiralling toward the palm. Early on it keeps the skin texture and
	 * darkens; later it becomes blue or red specks, queued for the late white-textured pass.
	 */
	private static void dust(VertexConsumer vc, float d, float ph, float urg, float lat,
							 float u, float v, float palmX, float palmY, float palmZ, int base) {
		float g = (float) Math.pow(d, 1.8);
		float dx = palmX - sq[0], dy = palmY - sq[1], dz = palmZ - sq[2];
		float len = Math.max(0.001f, (float) Math.sqrt(dx * dx + dy * dy + dz * dz));
		// Two axes across the path to the palm for the spiral.
		float ax = dz / len, az = -dx / len;
		// The first axis lies in the horizontal plane; when the path is almost straight up or down
		// it is near zero and the floor keeps the division finite.
		float an = Math.max(0.001f, (float) Math.sqrt(ax * ax + az * az));
		ax /= an; az /= an;
		float bx = dy / len * az;
		float by = dz / len * ax - dx / len * az;
		float bz = -dy / len * ax;
		// The spiral radius is zero at both ends, largest near the middle, and scales with
		// distance to the palm.
		float radius = 0.16f * len * Mth.sin(Mth.PI * d) * (1f - d * 0.5f);
		float angle = ph * Mth.TWO_PI + d * (7f + 5f * urg);
		float cs = Mth.cos(angle) * radius, sn = Mth.sin(angle) * radius;
		float px = sq[0] + dx * g + ax * cs + bx * sn;
		float py = sq[1] + dy * g + by * sn - 0.22f * Mth.sin(Mth.PI * Math.min(1f, d * 1.6f)) * (1f - g);
		float pz = sq[2] + dz * g + az * cs + bz * sn;
		float size = Math.max(0.07f, (float) Math.pow(1f - d, 1.3)) * 0.5f;
		float spread = 1f + 7f * d;
		axis.set(lat - 0.5f, ph - 0.5f, urg - 0.5f);
		if (axis.lengthSquared() < 0.0001f) axis.set(0f, 1f, 0f);
		spin.rotationAxis(9f * d, axis.normalize());
		spin.transform(tangent.set(sq[3], sq[4], sq[5]));
		spin.transform(bitangent.set(sq[6], sq[7], sq[8]));
		spin.transform(normal.set(sq[9], sq[10], sq[11]));
		// Below d 0.45 pieces keep the layer texture and darken to black between 0.22 and 0.45;
		// past that they become coloured specks that brighten up to 0.70, red when the third
		// random value is above 0.7, else blue.
		boolean skinned = d < 0.45f;
		int color;
		if (skinned) {
			int c = Math.round(255f * (1f - smooth((d - 0.22f) / 0.23f)));
			color = ARGB.multiply(base, ARGB.color(255, c, c, c));
		} else {
			float up = smooth((d - 0.45f) / 0.25f);
			boolean red = lat > 0.7f;
			color = ARGB.color(255, Math.round(255f * up * (red ? 0.8f : 0.16f)), Math.round(255f * up * 0.13f),
					Math.round(255f * up * (red ? 0.1f : 0.85f)));
		}
		// The square breaks into four pieces that spread apart.
		for (int corner = 0; corner < 4; corner++) {
			float su = ((corner & 1) == 0 ? -0.5f : 0.5f) * spread;
			float sv = ((corner & 2) == 0 ? -0.5f : 0.5f) * spread;
			float jx = Mth.sin(ph * 40f + corner * 2.1f + d * 5f) * 0.03f * d;
			float jy = Mth.cos(urg * 40f + corner * 1.7f + d * 4f) * 0.03f * d;
			float jz = Mth.sin(lat * 40f + corner * 2.9f + d * 6f) * 0.03f * d;
			float x = px + tangent.x * su + bitangent.x * sv + jx;
			float y = py + tangent.y * su + bitangent.y * sv + jy;
			float z = pz + tangent.z * su + bitangent.z * sv + jz;
			if (skinned) {
				float ux = tangent.x * size, uy = tangent.y * size, uz = tangent.z * size;
				float wx = bitangent.x * size, wy = bitangent.y * size, wz = bitangent.z * size;
				vc.addVertex(x + ux + wx, y + uy + wy, z + uz + wz, color, u, v, OverlayTexture.NO_OVERLAY, FULL,
						normal.x, normal.y, normal.z);
				vc.addVertex(x + ux - wx, y + uy - wy, z + uz - wz, color, u, v, OverlayTexture.NO_OVERLAY, FULL,
						normal.x, normal.y, normal.z);
				vc.addVertex(x - ux - wx, y - uy - wy, z - uz - wz, color, u, v, OverlayTexture.NO_OVERLAY, FULL,
						normal.x, normal.y, normal.z);
				vc.addVertex(x - ux + wx, y - uy + wy, z - uz + wz, color, u, v, OverlayTexture.NO_OVERLAY, FULL,
						normal.x, normal.y, normal.z);
			} else {
				// Grows by doubling, starting at 7168 floats (512 squares of 14); the check is per
				// piece, since each square adds four pieces here.
				if ((lateCount + 1) * 14 > lateVerts.length)
					lateVerts = Arrays.copyOf(lateVerts, Math.max(7168, lateVerts.length * 2));
				int b = lateCount++ * 14;
				lateVerts[b] = x;
				lateVerts[b + 1] = y;
				lateVerts[b + 2] = z;
				lateVerts[b + 3] = tangent.x * size;
				lateVerts[b + 4] = tangent.y * size;
				lateVerts[b + 5] = tangent.z * size;
				lateVerts[b + 6] = bitangent.x * size;
				lateVerts[b + 7] = bitangent.y * size;
				lateVerts[b + 8] = bitangent.z * size;
				lateVerts[b + 9] = normal.x;
				lateVerts[b + 10] = normal.y;
				lateVerts[b + 11] = normal.z;
				lateVerts[b + 12] = Float.intBitsToFloat(color);
			}
		}
	}
}
