// Stand-in for the host: Minecraft client (KeyMapping)
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.resources.Identifier;

public class KeyMapping implements Comparable<KeyMapping> {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    private final String name;
    private final Category category;
    private int key;
    private boolean down;
    private int clickCount;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
        ALL.add(this);
    }


    public String getName() { return name; }
    public Category getCategory() { return category; }
    public int getKey() { return key; }
    public boolean isDown() { return down; }

    public void setDown(boolean down) {
        // Each press counts a click here, while the game counts clicks in its static click method
        // rather than in setDown.
        if (down && !this.down) clickCount++;
        this.down = down;
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public boolean matches(KeyEvent event) { return event.key() == key; }

    /**
     * Mappings are ordered by name only, while the game sorts by category first.
     */
    @Override public int compareTo(KeyMapping o) { return name.compareTo(o.name); }

    public record Category(Identifier id) {
        public static final List<Category> CATEGORIES = new ArrayList<>();
        public static final Category MOVEMENT = register(Identifier.withDefaultNamespace("movement"));
        public static final Category GAMEPLAY = register(Identifier.withDefaultNamespace("gameplay"));
        public static final Category INVENTORY = register(Identifier.withDefaultNamespace("inventory"));
        public static final Category MISC = register(Identifier.withDefaultNamespace("misc"));

        public static Category register(Identifier id) {
            for (Category c : CATEGORIES) if (c.id.equals(id)) return c;
            Category c = new Category(id);
            CATEGORIES.add(c);
            return c;
        }
    }
}
