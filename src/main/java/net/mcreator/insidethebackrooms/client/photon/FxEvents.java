package net.mcreator.insidethebackrooms.client.photon;

import net.mcreator.insidethebackrooms.client.RunEventsClient;

/**
 * Effect side of the server cues; {@link net.mcreator.insidethebackrooms.client.ClientState#cue}
 * passes every cue here first. Positional effects arrive as {@code at:<fx>:x:y:z} (from
 * {@code ItbNetwork.fxAt}), Run-for-your-life events as {@code runev:type|x|y|z|facing|variant}
 * with the start tick as value. Other cues are left to ClientState.
 */
public final class FxEvents {
	private FxEvents() {
	}

	/**
	 * Cues that match neither prefix are ignored here and left to ClientState.
	 */
	public static void cue(String cue, int value) {
		if (cue.startsWith("runev:")) {
			// Strips the six-character "runev:" prefix, so RunEventsClient gets only
			// "type|x|y|z|facing|variant" plus the start tick.
			RunEventsClient.start(cue.substring(6), value);
		} else if (cue.startsWith("at:")) {
			String[] f = cue.split(":");
			// at, name, x, y, z; anything shorter is dropped.
			if (f.length < 5)
				return;
			double x = Double.parseDouble(f[2]), y = Double.parseDouble(f[3]), z = Double.parseDouble(f[4]);
			// patient_scream has its own handler; every other effect name goes to PointFx along
			// with the cue's value.
			if (f[1].equals("patient_scream"))
				HospitalEvents.scream(x, y, z);
			else
				PointFx.play(f[1], x, y, z, value);
		}
	}
}
