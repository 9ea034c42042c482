// Stand-in for the host: Minecraft ProblemReporter
package net.minecraft.util;

public interface ProblemReporter {
    ProblemReporter DISCARDING = new ProblemReporter() {};
}
