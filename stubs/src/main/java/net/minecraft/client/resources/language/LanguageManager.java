// Stand-in for the host: Minecraft client (LanguageManager)
package net.minecraft.client.resources.language;

public class LanguageManager {
    private String selected = "en_us";
    public String getSelected() { return selected; }
    public void setSelected(String code) { selected = code; }
}
