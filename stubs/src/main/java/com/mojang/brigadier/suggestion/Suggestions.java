// Stand-in for Brigadier
package com.mojang.brigadier.suggestion;

import java.util.List;

/** The words offered to complete an argument. */
public record Suggestions(List<String> getList) {
}
