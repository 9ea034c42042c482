// Stand-in for the host: Minecraft Component (chat text that keeps its content)
package net.minecraft.network.chat;

import java.util.List;

public interface Component extends FormattedText {
    static MutableComponent literal(String text) { return new MutableComponent(text, null, new Object[0]); }
    static MutableComponent translatable(String key) { return new MutableComponent(null, key, new Object[0]); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(null, key, args); }
    static MutableComponent empty() { return literal(""); }

    Style getStyle();
    List<Component> getSiblings();
    MutableComponent copy();
    MutableComponent plainCopy();
}
