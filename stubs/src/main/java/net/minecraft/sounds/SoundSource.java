// Stand-in for the host: Minecraft SoundSource (sound categories)
package net.minecraft.sounds;

public enum SoundSource {
    MASTER("master"), MUSIC("music"), RECORDS("record"), WEATHER("weather"), BLOCKS("block"), HOSTILE("hostile"),
    NEUTRAL("neutral"), PLAYERS("player"), AMBIENT("ambient"), VOICE("voice"), UI("ui");
    private final String name;
    SoundSource(String name) { this.name = name; }
    public String getName() { return name; }
}
