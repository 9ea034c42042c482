// Stand-in for the host: Minecraft client (OptionsList)
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.OptionInstance;
import net.minecraft.network.chat.Component;

/** The options of an options screen, in the order they were added; nothing is drawn. */
public class OptionsList extends AbstractWidget {
    private final List<OptionInstance<?>> options = new ArrayList<>();

    public OptionsList(int width, int height) { super(0, 0, width, height, Component.empty()); }

    public void addBig(OptionInstance<?> option) { options.add(option); }
    public List<OptionInstance<?>> options() { return options; }
}
