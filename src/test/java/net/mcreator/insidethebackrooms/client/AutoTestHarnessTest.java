package net.mcreator.insidethebackrooms.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/** A game started with -Ditb.autotest=<script> runs the script on its client ticks. */
class AutoTestHarnessTest {
	@Test
	void scriptDrivesTheClient() throws Exception {
		// The file is deleted once the process has ended.
		Path script = Files.createTempFile("itb-autotest", ".txt");
		Files.writeString(script, String.join("\n",
				"# a comment line is skipped",
				"cmd backrooms goto poolrooms",
				"wait 3",
				"cue note:office",
				"emotewheel",
				"no_such_line",
				"cmd backrooms goto devils_mall",
				"wait 5",
				"slot 4",
				"wait 1",
				"slot 0",
				"drop all",
				"cmd backrooms goto devils_mall",
				""));
		String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		// A separate JVM on the same class path, since the property is read when the game starts.
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "-Ditb.autotest=" + script,
				"host.ConsoleHost").redirectErrorStream(true).start();
		try (OutputStream in = p.getOutputStream()) {
			// 2 + 2 + 3 + 6 = 13 ticks in all. Closing the stream then ends the console input.
			in.write("tick 2\ntick 2\ntick 3\ntick 6\n".getBytes(StandardCharsets.UTF_8));
		}
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// A run longer than 120 seconds fails the test.
		assertTrue(p.waitFor(120, TimeUnit.SECONDS));
		Files.delete(script);
		// The second "tick 2" is searched from t1 + 1, so it is not found at t1 again.
		int t1 = out.indexOf("> tick 2"), t2 = out.indexOf("> tick 2", t1 + 1), t3 = out.indexOf("> tick 3");
		// First tick: the command; the wait holds the cue back for three ticks; then the cue's screen.
		assertTrue(out.substring(t1, t2).contains("[player] insidethebackrooms:poolrooms"), out);
		assertTrue(!out.substring(t1, t3).contains("[screen] NoteScreen"), out);
		assertTrue(out.substring(t3).contains("[screen] EmoteWheelScreen"), out);
		assertTrue(out.contains("[autotest] unknown line no_such_line"), out);
		// The shopping list (slot 0, picked in the tick of the drop), dropped whole, left the server player: arriving again hands out another.
		assertEquals(2, out.split("mall_list", -1).length - 1, out);
	}
}
