// Stand-in for the host: Minecraft EntityDataSerializers
package net.minecraft.network.syncher;

public final class EntityDataSerializers {
    /**
     * Each serializer is an empty marker, whereas the game's serializers each carry a network
     * codec.
     */
    public static final EntityDataSerializer<Byte> BYTE = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Integer> INT = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Long> LONG = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Float> FLOAT = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<String> STRING = new EntityDataSerializer<>() {};
    public static final EntityDataSerializer<Boolean> BOOLEAN = new EntityDataSerializer<>() {};
    private EntityDataSerializers() {}
}
