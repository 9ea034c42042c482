package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.mcreator.insidethebackrooms.Host;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.neo.client.hooks.ClientFrameHooks;
import net.mcreator.insidethebackrooms.neo.client.hooks.ClientRenderHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.fog.FogData;
import net.minecraft.world.level.material.FogType;
import org.joml.Vector4f;
import org.junit.jupiter.api.Test;

/** Cutscene camera and FOV, camera shake, and each level's fog. */
class CameraTest {
	static float[] angles(Camera cam) {
		float[] out = new float[2];
		// The angles come back through a callback, so the array carries them out.
		ClientRenderHooks.cameraAngles(cam, 0, (yaw, pitch) -> {
			out[0] = yaw;
			out[1] = pitch;
		});
		return out;
	}

	static FogData fog(FogType type) {
		FogData d = new FogData();
		// A known start and end, so any change by the level's fog shows.
		d.environmentalStart = 100;
		d.environmentalEnd = 200;
		EventBus.fire(new ViewportEvent.RenderFog(null, type, Minecraft.getInstance().gameRenderer.mainCamera(), 0, d));
		return d;
	}

	@Test
	void cutsceneShakeAndFog() {
		Host.run("/backrooms goto poolrooms");
		Camera cam = Host.HOST.client.gameRenderer.mainCamera();
		// Full sanity and no shake leave the cutscene as the only thing moving the camera.
		ClientState.sanity = 100;
		ClientState.shake = 0;
		// A cutscene drives the FOV and angles, swallows mouse buttons, and ends by itself.
		boolean[] ended = {false};
		Cutscene.begin();
		// Both keys are equal, so yaw 90, pitch 10 and FOV 30 hold for the whole cutscene.
		Cutscene.key(0, 0, 80, 0, 90, 10, 0, 30);
		Cutscene.key(1, 0, 80, 0, 90, 10, 0, 30);
		Cutscene.play(() -> ended[0] = true);
		assertEquals(30f, ClientRenderHooks.fov(cam, 0, 70, true), 0.01f);
		// Adrenaline's tremor is added on top, so the angles are near the key's.
		float[] a = angles(cam);
		assertEquals(90f, a[0], 0.5f);
		assertEquals(10f, a[1], 0.5f);
		// True means the click was swallowed while the cutscene runs.
		assertTrue(ClientFrameHooks.mouseButton(0, 1));
		// 60 ticks outlast the cutscene, so its end callback has run.
		Host.run("tick 60");
		assertTrue(ended[0]);
		assertFalse(ClientFrameHooks.mouseButton(0, 1));
		assertNotEquals(30f, ClientRenderHooks.fov(cam, 0, 70, true));
		// A shake cue turns the camera; without one it stays put.
		float[] still = angles(cam);
		ClientState.cue("shake", 20);
		// The angles are compared as one string, so a turn on either axis counts.
		assertNotEquals(still[0] + "," + still[1], angles(cam)[0] + "," + angles(cam)[1]);
		ClientState.shake = 0;
		// Level fog pulls the open-air fog in; water fog and fogless levels keep theirs.
		assertEquals(200f, fog(FogType.ATMOSPHERIC).environmentalEnd);
		Host.run("/backrooms goto dirty_backrooms");
		FogData d = fog(FogType.ATMOSPHERIC);
		// In dirty_backrooms the level fog replaces 100..200 with 4..36.
		assertEquals(4f, d.environmentalStart);
		assertEquals(36f, d.environmentalEnd);
		assertEquals(200f, fog(FogType.WATER).environmentalEnd);
		Vector4f color = new Vector4f(1, 1, 1, 1);
		EventBus.fire(new ViewportEvent.ComputeFogColor(cam, 0, color));
		// Only the red channel of the fog color is checked.
		assertEquals(0x12 / 255f, color.x, 0.001f);
	}
}
