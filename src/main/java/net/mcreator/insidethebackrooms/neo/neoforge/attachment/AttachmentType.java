package net.mcreator.insidethebackrooms.neo.neoforge.attachment;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.mcreator.insidethebackrooms.neo.NeoHooks;
import net.mcreator.insidethebackrooms.neo.neoforge.common.util.ValueIOSerializable;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ProblemReporter;
import net.minecraft.world.level.storage.TagValueInput;
import net.minecraft.world.level.storage.TagValueOutput;

/**
 * Neo-shaped wrapper over Fabric's {@link net.fabricmc.fabric.api.attachment.v1.AttachmentType}.
 * The Fabric attachment is created on registration from the initializer, the optional codec
 * and the copyOnDeath flag.
 */
public final class AttachmentType<T> {

	private final Supplier<T> defaultValue;
	private final Codec<T> codec;
	private final boolean copyOnDeath;
	/**
	 * Stays null until register(...) runs create(...); fabric() refuses to hand it out before
	 * then.
	 */
	private net.fabricmc.fabric.api.attachment.v1.AttachmentType<T> fabric;

	private AttachmentType(Supplier<T> defaultValue, Codec<T> codec, boolean copyOnDeath) {
		this.defaultValue = defaultValue;
		this.codec = codec;
		this.copyOnDeath = copyOnDeath;
	}

	/**
	 * Builder for a serializable attachment of the given NBT-round-trippable type {@code S}.
	 *
	 * @param defaultValue provides a fresh instance serving as both default and deserialization target
	 */
	public static <S extends ValueIOSerializable> Builder<S> serializable(Supplier<S> defaultValue) {
		// The codec is built from the same supplier, so every decode starts from a fresh default
		// instance that deserialize then fills.
		return new Builder<>(defaultValue, codec(defaultValue));
	}

	/**
	 * Builder for a non-persisted attachment of an arbitrary type.
	 */
	public static <T> Builder<T> builder(Supplier<T> defaultValue) {
		// A null codec means create(...) never calls persistent, so values of this attachment are
		// not saved.
		return new Builder<>(defaultValue, null);
	}

	/**
	 * @return the underlying Fabric attachment type
	 * @throws IllegalStateException if this attachment type has not been registered yet
	 */
	public net.fabricmc.fabric.api.attachment.v1.AttachmentType<T> fabric() {
		if (fabric == null)
			throw new IllegalStateException("attachment type not registered yet");
		return fabric;
	}

	/** Registration callback target: creates the Fabric attachment for this entry under {@code id}. */
	public static void register(Identifier id, Object value) {
		((AttachmentType<?>) value).create(id);
	}

	private void create(Identifier id) {
		// The builder flags are read once here; changing defaultValue, codec or copyOnDeath after
		// registration has no effect on the Fabric attachment.
		fabric = AttachmentRegistry.create(id, b -> {
			b.initializer(defaultValue);
			if (codec != null)
				b.persistent(codec);
			if (copyOnDeath)
				b.copyOnDeath();
		});
	}

	private static <S extends ValueIOSerializable> Codec<S> codec(Supplier<S> factory) {
		// Goes through CompoundTag.CODEC, so the stored form is always a compound tag, whatever
		// the underlying format.
		return CompoundTag.CODEC.xmap(tag -> {
			S s = factory.get();
			// Read problems are sent to ProblemReporter.DISCARDING and dropped; fields that fail
			// to read keep their values from the fresh default instance.
			s.deserialize(TagValueInput.create(ProblemReporter.DISCARDING, lookup(), tag));
			return s;
		}, s -> {
			TagValueOutput out = TagValueOutput.createWithContext(ProblemReporter.DISCARDING, lookup());
			s.serialize(out);
			return out.buildResult();
		});
	}

	/**
	 * Before a server exists, for example during early client loading, registry-dependent data is
	 * read and written against RegistryAccess.EMPTY.
	 */
	private static HolderLookup.Provider lookup() {
		MinecraftServer server = NeoHooks.server();
		return server != null ? server.registryAccess() : RegistryAccess.EMPTY;
	}

	public static final class Builder<T> {

		private final Supplier<T> defaultValue;
		private final Codec<T> codec;
		/**
		 * Stays false unless copyOnDeath() is called; it is the only builder setting that can be
		 * changed.
		 */
		private boolean copyOnDeath;

		private Builder(Supplier<T> defaultValue, Codec<T> codec) {
			this.defaultValue = defaultValue;
			this.codec = codec;
		}

		/** Mirrors neo's {@code copyOnDeath()} preset onto Fabric's copy-on-death flag. */
		public Builder<T> copyOnDeath() {
			copyOnDeath = true;
			return this;
		}

		public AttachmentType<T> build() {
			return new AttachmentType<>(defaultValue, codec, copyOnDeath);
		}
	}
}
