/*
 * Holds the registry key for attachment types, named neoforge:attachment_types, in a nested Keys
 * class that has no instances.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.registries;

import net.mcreator.insidethebackrooms.neo.neoforge.attachment.AttachmentType;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Constants for the registry keys NeoForge adds on top of vanilla.
 */
public final class NeoForgeRegistries {
    private NeoForgeRegistries() {}
    public static final class Keys
    {
        /**
         * When Keys is first initialized, it builds this key and then its static block passes the
         * key and AttachmentType::register to DeferredRegister.custom, once for each class load.
         */
        public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES =
            ResourceKey.createRegistryKey(Identifier.fromNamespaceAndPath("neoforge", "attachment_types"));
        static { DeferredRegister.custom(ATTACHMENT_TYPES, AttachmentType::register); }

        private Keys()
        {
        }
    }
}
