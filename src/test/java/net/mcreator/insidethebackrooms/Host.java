package net.mcreator.insidethebackrooms;

import host.ConsoleHost;

/** The one started game every test shares: the console host, booted once per test run. */
public final class Host {
	public static final ConsoleHost HOST = ConsoleHost.start();

	private Host() {
	}

	/** Runs console lines in order and returns what the last one printed. */
	public static String run(String... lines) {
		String out = "";
		for (String line : lines)
			out = HOST.run(line);
		return out;
	}
}
