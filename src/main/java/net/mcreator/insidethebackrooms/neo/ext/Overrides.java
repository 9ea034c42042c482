package net.mcreator.insidethebackrooms.neo.ext;

import net.mcreator.insidethebackrooms.neo.neoforge.common.extensions.IBlockExtension;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

/**
 * "Does this type override extension method X" tests, cached once per class so they
 * need no reflection lookup on every call. A missing method counts as not overridden;
 * when the lookup itself fails, the given fallback answer is used.
 */
public final class Overrides {

    /**
     * These three answer true when the lookup fails, so a failed check assumes an override and
     * takes the override path.
     */
    public static final ClassValue<Boolean> CLONE_ITEM_STACK = of(IBlockExtension.class, true, "getCloneItemStack",
            LevelReader.class, BlockPos.class, BlockState.class, boolean.class, Player.class);
    public static final ClassValue<Boolean> BEACON_COLOR = of(IBlockExtension.class, true, "getBeaconColorMultiplier",
            BlockState.class, LevelReader.class, BlockPos.class, BlockPos.class);
    public static final ClassValue<Boolean> BLOCK_PATH_TYPE = of(IBlockExtension.class, true, "getBlockPathType",
            BlockState.class, BlockGetter.class, BlockPos.class, Mob.class);

    private Overrides() {}

    /**
     * The ClassValue computes once per queried class and keeps the answer; iface is the interface
     * declaring the default method.
     */
    public static ClassValue<Boolean> of(Class<?> iface, boolean ifUnknown, String name, Class<?>... params) {
        return new ClassValue<>() {
            @Override
            protected Boolean computeValue(Class<?> type) {
                try {
                    // getMethod sees only public methods and returns the most specific one, so the
                    // answer is true whenever any class in the hierarchy declares it rather than
                    // iface.
                    return type.getMethod(name, params).getDeclaringClass() != iface;
                } catch(NoSuchMethodException e) {
                    return false; // no such public method: nothing to override
                } catch(LinkageError | SecurityException e) {
                    // Lookup can fail while loading parameter or declaring types; the caller picks
                    // which answer is safer then.
                    return ifUnknown;
                }
            }
        };
    }
}
