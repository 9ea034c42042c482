/*
 * Declares the mod's entity types through a deferred register under the "insidethebackrooms"
 * namespace, builds a spawn egg item for each of them through a second deferred register, supplies
 * their attribute sets when the attribute creation event fires, and maps level names to spawn
 * table entries. Both registers only queue suppliers or factories when the class loads; the types
 * and eggs are built later, when registration runs for them, so a holder's get() only resolves
 * after that point. The egg factories and the attribute handler both read the entity holders,
 * which ties them to running after entity types exist. spawnsFor is a plain lookup that builds
 * fresh immutable lists from those same holders.
 */
package net.mcreator.insidethebackrooms.init;

import java.util.List;
import java.util.function.Supplier;

import net.mcreator.insidethebackrooms.entity.itb.AnimationEntity;
import net.mcreator.insidethebackrooms.entity.itb.BacteriaEntity;
import net.mcreator.insidethebackrooms.entity.itb.BellhopEntity;
import net.mcreator.insidethebackrooms.entity.itb.ChainsawManEntity;
import net.mcreator.insidethebackrooms.entity.itb.ChaserEntity;
import net.mcreator.insidethebackrooms.entity.itb.ClumpEntity;
import net.mcreator.insidethebackrooms.entity.itb.CrawlerEntity;
import net.mcreator.insidethebackrooms.entity.itb.DeathmothEntity;
import net.mcreator.insidethebackrooms.entity.itb.FactoryForemanEntity;
import net.mcreator.insidethebackrooms.entity.itb.HangerEntity;
import net.mcreator.insidethebackrooms.entity.itb.HoundEntity;
import net.mcreator.insidethebackrooms.entity.itb.IrradiatedEntity;
import net.mcreator.insidethebackrooms.entity.itb.KittyEntity;
import net.mcreator.insidethebackrooms.entity.itb.LabSpecimenEntity;
import net.mcreator.insidethebackrooms.entity.itb.LibrarianEntity;
import net.mcreator.insidethebackrooms.entity.itb.LonglegsEntity;
import net.mcreator.insidethebackrooms.entity.itb.MannequinEntity;
import net.mcreator.insidethebackrooms.entity.itb.MegAgentEntity;
import net.mcreator.insidethebackrooms.entity.itb.MrKittyEntity;
import net.mcreator.insidethebackrooms.entity.itb.NurseEntity;
import net.mcreator.insidethebackrooms.entity.itb.OfficeWatcherEntity;
import net.mcreator.insidethebackrooms.entity.itb.PatientEntity;
import net.mcreator.insidethebackrooms.entity.itb.PicnicGuestEntity;
import net.mcreator.insidethebackrooms.entity.itb.PrisonGuardEntity;
import net.mcreator.insidethebackrooms.entity.itb.ResidentEntity;
import net.mcreator.insidethebackrooms.entity.itb.Scp106Entity;
import net.mcreator.insidethebackrooms.entity.itb.Scp939Entity;
import net.mcreator.insidethebackrooms.entity.itb.ScrapCrawlerEntity;
import net.mcreator.insidethebackrooms.entity.itb.ScratcherEntity;
import net.mcreator.insidethebackrooms.entity.itb.SentinelEntity;
import net.mcreator.insidethebackrooms.entity.itb.SkinStealerEntity;
import net.mcreator.insidethebackrooms.entity.itb.SmilerEntity;
import net.mcreator.insidethebackrooms.entity.itb.UnknownEntity;
import net.mcreator.insidethebackrooms.entity.itb.WatchEntity;
import net.mcreator.insidethebackrooms.entity.itb.WretchEntity;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityAttributeCreationEvent;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredHolder;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredItem;
import net.mcreator.insidethebackrooms.neo.neoforge.registries.DeferredRegister;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;

// Registers the mod's entity types, their attributes and spawn eggs,
// and holds the per-level spawn tables.
@EventBusSubscriber
public class ItbEntities {
	/**
	 * Holds every entity type created through register(); this namespace string has to match the
	 * one register() uses to build each ResourceKey, or a type's own key and its registered id
	 * would disagree.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(Registries.ENTITY_TYPE, "insidethebackrooms");
	/**
	 * Spawn eggs live in this separate register, so both registers must take part in registration
	 * for the eggs and the entity types they point at to exist.
	 */
	public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("insidethebackrooms");
	/**
	 * Returns a holder that is bound to the built type only once registration runs; until then the
	 * builder is only kept inside the lambda. Example: register("hound", builder) gives the id
	 * insidethebackrooms:hound for both the registry entry and the type's resource key.
	 */
	private static <T extends Entity> DeferredHolder<EntityType<?>, EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The key is rebuilt from registryname so the type's own key equals the id it is
		// registered under, and build is called inside the supplier, so building happens at
		// registration time rather than when the class loads.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.build(ResourceKey.create(Registries.ENTITY_TYPE, Identifier.fromNamespaceAndPath("insidethebackrooms", registryname))));
	}

	public static final int TIP_COUNT = 10;

	/**
	 * Every type below follows one pattern: the factory is the entity's constructor, sized(width,
	 * height) sets the hitbox in blocks, and clientTrackingRange(10) is given in chunks. Changing
	 * a size changes collision and how much room the type needs to fit.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<AnimationEntity>> ANIMATION = register("animation",
			EntityType.Builder.<AnimationEntity>of(AnimationEntity::new, MobCategory.MONSTER).sized(0.6f, 1.55f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<BacteriaEntity>> BACTERIA = register("bacteria",
			EntityType.Builder.<BacteriaEntity>of(BacteriaEntity::new, MobCategory.MONSTER).sized(0.6f, 2.6f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<BellhopEntity>> BELLHOP = register("bellhop",
			EntityType.Builder.<BellhopEntity>of(BellhopEntity::new, MobCategory.MONSTER).sized(0.6f, 1.9f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<ChainsawManEntity>> CHAINSAW_MAN = register("chainsaw_man",
			EntityType.Builder.<ChainsawManEntity>of(ChainsawManEntity::new, MobCategory.MONSTER).sized(0.7f, 2.0f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<ChaserEntity>> CHASER = register("chaser",
			EntityType.Builder.<ChaserEntity>of(ChaserEntity::new, MobCategory.MONSTER).sized(0.9f, 2.9f).clientTrackingRange(10));
	/**
	 * Clump is wider (2.9) than it is tall (2.3), so it needs a wide opening more than a tall one
	 * to fit.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<ClumpEntity>> CLUMP = register("clump",
			EntityType.Builder.<ClumpEntity>of(ClumpEntity::new, MobCategory.MONSTER).sized(2.9f, 2.3f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<CrawlerEntity>> CRAWLER = register("crawler",
			EntityType.Builder.<CrawlerEntity>of(CrawlerEntity::new, MobCategory.MONSTER).sized(1.2f, 1.0f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<DeathmothEntity>> DEATHMOTH = register("deathmoth",
			EntityType.Builder.<DeathmothEntity>of(DeathmothEntity::new, MobCategory.MONSTER).sized(1.0f, 0.7f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<FactoryForemanEntity>> FACTORY_FOREMAN = register("factory_foreman",
			EntityType.Builder.<FactoryForemanEntity>of(FactoryForemanEntity::new, MobCategory.MONSTER).sized(1.4f, 3.05f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<HangerEntity>> HANGER = register("hanger",
			EntityType.Builder.<HangerEntity>of(HangerEntity::new, MobCategory.MONSTER).sized(0.8f, 1.8f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<HoundEntity>> HOUND = register("hound",
			EntityType.Builder.<HoundEntity>of(HoundEntity::new, MobCategory.MONSTER).sized(0.85f, 1.05f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<IrradiatedEntity>> IRRADIATED = register("irradiated",
			EntityType.Builder.<IrradiatedEntity>of(IrradiatedEntity::new, MobCategory.MONSTER).sized(0.7f, 1.95f).clientTrackingRange(10));
	/**
	 * Kitty is in CREATURE rather than MONSTER, which places it under the creature spawn cap; Meg
	 * agent below is the only other CREATURE type here.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<KittyEntity>> KITTY = register("kitty",
			EntityType.Builder.<KittyEntity>of(KittyEntity::new, MobCategory.CREATURE).sized(0.45f, 0.55f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<LabSpecimenEntity>> LAB_SPECIMEN = register("lab_specimen",
			EntityType.Builder.<LabSpecimenEntity>of(LabSpecimenEntity::new, MobCategory.MONSTER).sized(2.9f, 2.9f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<LibrarianEntity>> LIBRARIAN = register("librarian",
			EntityType.Builder.<LibrarianEntity>of(LibrarianEntity::new, MobCategory.MONSTER).sized(0.6f, 1.6f).clientTrackingRange(10));
	/**
	 * At 5.4 blocks Longlegs is the tallest hitbox here after Neighborhood Watch at 6.0.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<LonglegsEntity>> LONGLEGS = register("longlegs",
			EntityType.Builder.<LonglegsEntity>of(LonglegsEntity::new, MobCategory.MONSTER).sized(1.2f, 5.4f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<MannequinEntity>> MANNEQUIN = register("mannequin",
			EntityType.Builder.<MannequinEntity>of(MannequinEntity::new, MobCategory.MONSTER).sized(0.6f, 1.95f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<MegAgentEntity>> MEG_AGENT = register("meg_agent",
			EntityType.Builder.<MegAgentEntity>of(MegAgentEntity::new, MobCategory.CREATURE).sized(0.6f, 1.9f).clientTrackingRange(10));
	/**
	 * MISC is used for three types here: Mr Kitty, Picnic guest and The unknown; MISC entities do
	 * not count toward the monster or creature spawn caps.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<MrKittyEntity>> MR_KITTY = register("mr_kitty",
			EntityType.Builder.<MrKittyEntity>of(MrKittyEntity::new, MobCategory.MISC).sized(0.7f, 2.1f).clientTrackingRange(10));
	/**
	 * The id neighborhood_watch is backed by WatchEntity, so the field name and the class name
	 * differ; its egg and its attribute entry both go through this field.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<WatchEntity>> NEIGHBORHOOD_WATCH = register("neighborhood_watch",
			EntityType.Builder.<WatchEntity>of(WatchEntity::new, MobCategory.MONSTER).sized(2.6f, 6.0f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<NurseEntity>> NURSE = register("nurse",
			EntityType.Builder.<NurseEntity>of(NurseEntity::new, MobCategory.MONSTER).sized(0.6f, 1.9f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<OfficeWatcherEntity>> OFFICE_WATCHER = register("office_watcher",
			EntityType.Builder.<OfficeWatcherEntity>of(OfficeWatcherEntity::new, MobCategory.MONSTER).sized(0.7f, 2.7f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<PatientEntity>> PATIENT = register("patient",
			EntityType.Builder.<PatientEntity>of(PatientEntity::new, MobCategory.MONSTER).sized(0.6f, 1.95f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<PicnicGuestEntity>> PICNIC_GUEST = register("picnic_guest",
			EntityType.Builder.<PicnicGuestEntity>of(PicnicGuestEntity::new, MobCategory.MISC).sized(0.7f, 1.2f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<PrisonGuardEntity>> PRISON_GUARD = register("prison_guard",
			EntityType.Builder.<PrisonGuardEntity>of(PrisonGuardEntity::new, MobCategory.MONSTER).sized(0.7f, 2.15f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<ResidentEntity>> RESIDENT = register("resident",
			EntityType.Builder.<ResidentEntity>of(ResidentEntity::new, MobCategory.MONSTER).sized(0.6f, 2.05f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<Scp106Entity>> SCP_106 = register("scp_106",
			EntityType.Builder.<Scp106Entity>of(Scp106Entity::new, MobCategory.MONSTER).sized(0.6f, 1.9f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<Scp939Entity>> SCP_939 = register("scp_939",
			EntityType.Builder.<Scp939Entity>of(Scp939Entity::new, MobCategory.MONSTER).sized(1.1f, 1.3f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<ScrapCrawlerEntity>> SCRAP_CRAWLER = register("scrap_crawler",
			EntityType.Builder.<ScrapCrawlerEntity>of(ScrapCrawlerEntity::new, MobCategory.MONSTER).sized(1.1f, 0.8f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<ScratcherEntity>> SCRATCHER = register("scratcher",
			EntityType.Builder.<ScratcherEntity>of(ScratcherEntity::new, MobCategory.MONSTER).sized(2.0f, 3.2f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<SentinelEntity>> SENTINEL = register("sentinel",
			EntityType.Builder.<SentinelEntity>of(SentinelEntity::new, MobCategory.MONSTER).sized(0.8f, 2.15f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<SkinStealerEntity>> SKIN_STEALER = register("skin_stealer",
			EntityType.Builder.<SkinStealerEntity>of(SkinStealerEntity::new, MobCategory.MONSTER).sized(0.6f, 2.2f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<SmilerEntity>> SMILER = register("smiler",
			EntityType.Builder.<SmilerEntity>of(SmilerEntity::new, MobCategory.MONSTER).sized(0.6f, 2.1f).clientTrackingRange(10));
	/**
	 * The id the_unknown is backed by UnknownEntity, and its attribute entry uses
	 * UnknownEntity.createAttributes, so the two must change together.
	 */
	public static final DeferredHolder<EntityType<?>, EntityType<UnknownEntity>> THE_UNKNOWN = register("the_unknown",
			EntityType.Builder.<UnknownEntity>of(UnknownEntity::new, MobCategory.MISC).sized(0.6f, 1.8f).clientTrackingRange(10));
	public static final DeferredHolder<EntityType<?>, EntityType<WretchEntity>> WRETCH = register("wretch",
			EntityType.Builder.<WretchEntity>of(WretchEntity::new, MobCategory.MONSTER).sized(0.8f, 1.2f).clientTrackingRange(10));
	/**
	 * Each egg passes a factory rather than an item; get() on the entity holder runs inside that
	 * factory, when the item is built, because at field initialisation the holder is not yet
	 * bound. Every egg therefore depends on its entity type having been registered before items
	 * are built.
	 */
	public static final DeferredItem<Item> ANIMATION_SPAWN_EGG = ITEMS.registerItem("animation_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(ANIMATION.get())));
	/**
	 * Each egg's id is the entity id plus "_spawn_egg", for example bacteria becomes
	 * bacteria_spawn_egg, and the item's model and name resources are looked up by that id.
	 */
	public static final DeferredItem<Item> BACTERIA_SPAWN_EGG = ITEMS.registerItem("bacteria_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BACTERIA.get())));
	public static final DeferredItem<Item> BELLHOP_SPAWN_EGG = ITEMS.registerItem("bellhop_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(BELLHOP.get())));
	public static final DeferredItem<Item> CHAINSAW_MAN_SPAWN_EGG = ITEMS.registerItem("chainsaw_man_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(CHAINSAW_MAN.get())));
	public static final DeferredItem<Item> CHASER_SPAWN_EGG = ITEMS.registerItem("chaser_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(CHASER.get())));
	public static final DeferredItem<Item> CLUMP_SPAWN_EGG = ITEMS.registerItem("clump_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(CLUMP.get())));
	public static final DeferredItem<Item> CRAWLER_SPAWN_EGG = ITEMS.registerItem("crawler_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(CRAWLER.get())));
	public static final DeferredItem<Item> DEATHMOTH_SPAWN_EGG = ITEMS.registerItem("deathmoth_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(DEATHMOTH.get())));
	public static final DeferredItem<Item> FACTORY_FOREMAN_SPAWN_EGG = ITEMS.registerItem("factory_foreman_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(FACTORY_FOREMAN.get())));
	public static final DeferredItem<Item> HANGER_SPAWN_EGG = ITEMS.registerItem("hanger_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(HANGER.get())));
	public static final DeferredItem<Item> HOUND_SPAWN_EGG = ITEMS.registerItem("hound_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(HOUND.get())));
	public static final DeferredItem<Item> IRRADIATED_SPAWN_EGG = ITEMS.registerItem("irradiated_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(IRRADIATED.get())));
	public static final DeferredItem<Item> KITTY_SPAWN_EGG = ITEMS.registerItem("kitty_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(KITTY.get())));
	public static final DeferredItem<Item> LAB_SPECIMEN_SPAWN_EGG = ITEMS.registerItem("lab_specimen_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(LAB_SPECIMEN.get())));
	public static final DeferredItem<Item> LIBRARIAN_SPAWN_EGG = ITEMS.registerItem("librarian_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(LIBRARIAN.get())));
	public static final DeferredItem<Item> LONGLEGS_SPAWN_EGG = ITEMS.registerItem("longlegs_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(LONGLEGS.get())));
	public static final DeferredItem<Item> MANNEQUIN_SPAWN_EGG = ITEMS.registerItem("mannequin_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(MANNEQUIN.get())));
	public static final DeferredItem<Item> MEG_AGENT_SPAWN_EGG = ITEMS.registerItem("meg_agent_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(MEG_AGENT.get())));
	public static final DeferredItem<Item> MR_KITTY_SPAWN_EGG = ITEMS.registerItem("mr_kitty_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(MR_KITTY.get())));
	public static final DeferredItem<Item> NEIGHBORHOOD_WATCH_SPAWN_EGG = ITEMS.registerItem("neighborhood_watch_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(NEIGHBORHOOD_WATCH.get())));
	public static final DeferredItem<Item> NURSE_SPAWN_EGG = ITEMS.registerItem("nurse_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(NURSE.get())));
	public static final DeferredItem<Item> OFFICE_WATCHER_SPAWN_EGG = ITEMS.registerItem("office_watcher_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(OFFICE_WATCHER.get())));
	public static final DeferredItem<Item> PATIENT_SPAWN_EGG = ITEMS.registerItem("patient_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(PATIENT.get())));
	public static final DeferredItem<Item> PICNIC_GUEST_SPAWN_EGG = ITEMS.registerItem("picnic_guest_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(PICNIC_GUEST.get())));
	public static final DeferredItem<Item> PRISON_GUARD_SPAWN_EGG = ITEMS.registerItem("prison_guard_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(PRISON_GUARD.get())));
	public static final DeferredItem<Item> RESIDENT_SPAWN_EGG = ITEMS.registerItem("resident_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(RESIDENT.get())));
	public static final DeferredItem<Item> SCP_106_SPAWN_EGG = ITEMS.registerItem("scp_106_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(SCP_106.get())));
	public static final DeferredItem<Item> SCP_939_SPAWN_EGG = ITEMS.registerItem("scp_939_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(SCP_939.get())));
	public static final DeferredItem<Item> SCRAP_CRAWLER_SPAWN_EGG = ITEMS.registerItem("scrap_crawler_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(SCRAP_CRAWLER.get())));
	public static final DeferredItem<Item> SCRATCHER_SPAWN_EGG = ITEMS.registerItem("scratcher_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(SCRATCHER.get())));
	public static final DeferredItem<Item> SENTINEL_SPAWN_EGG = ITEMS.registerItem("sentinel_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(SENTINEL.get())));
	public static final DeferredItem<Item> SKIN_STEALER_SPAWN_EGG = ITEMS.registerItem("skin_stealer_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(SKIN_STEALER.get())));
	public static final DeferredItem<Item> SMILER_SPAWN_EGG = ITEMS.registerItem("smiler_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(SMILER.get())));
	public static final DeferredItem<Item> THE_UNKNOWN_SPAWN_EGG = ITEMS.registerItem("the_unknown_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(THE_UNKNOWN.get())));
	/**
	 * Adding an entity takes three matching edits: a type holder above, an egg here, and a put in
	 * registerAttributes.
	 */
	public static final DeferredItem<Item> WRETCH_SPAWN_EGG = ITEMS.registerItem("wretch_spawn_egg",
			properties -> new SpawnEggItem(properties.spawnEgg(WRETCH.get())));

	/**
	 * Each living type registered above needs an entry from this handler, since a living entity
	 * whose type has no attribute supplier cannot be created.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() resolves here because this event is posted after entity types are registered;
		// createAttributes() returns a builder and build() turns it into the finished supplier
		// stored for that type.
		event.put(ANIMATION.get(), AnimationEntity.createAttributes().build());
		event.put(BACTERIA.get(), BacteriaEntity.createAttributes().build());
		event.put(BELLHOP.get(), BellhopEntity.createAttributes().build());
		event.put(CHAINSAW_MAN.get(), ChainsawManEntity.createAttributes().build());
		event.put(CHASER.get(), ChaserEntity.createAttributes().build());
		event.put(CLUMP.get(), ClumpEntity.createAttributes().build());
		event.put(CRAWLER.get(), CrawlerEntity.createAttributes().build());
		event.put(DEATHMOTH.get(), DeathmothEntity.createAttributes().build());
		event.put(FACTORY_FOREMAN.get(), FactoryForemanEntity.createAttributes().build());
		event.put(HANGER.get(), HangerEntity.createAttributes().build());
		event.put(HOUND.get(), HoundEntity.createAttributes().build());
		event.put(IRRADIATED.get(), IrradiatedEntity.createAttributes().build());
		event.put(KITTY.get(), KittyEntity.createAttributes().build());
		event.put(LAB_SPECIMEN.get(), LabSpecimenEntity.createAttributes().build());
		event.put(LIBRARIAN.get(), LibrarianEntity.createAttributes().build());
		event.put(LONGLEGS.get(), LonglegsEntity.createAttributes().build());
		event.put(MANNEQUIN.get(), MannequinEntity.createAttributes().build());
		event.put(MEG_AGENT.get(), MegAgentEntity.createAttributes().build());
		event.put(MR_KITTY.get(), MrKittyEntity.createAttributes().build());
		// The NEIGHBORHOOD_WATCH type takes WatchEntity's attributes, matching the class used when
		// the type was built.
		event.put(NEIGHBORHOOD_WATCH.get(), WatchEntity.createAttributes().build());
		event.put(NURSE.get(), NurseEntity.createAttributes().build());
		event.put(OFFICE_WATCHER.get(), OfficeWatcherEntity.createAttributes().build());
		event.put(PATIENT.get(), PatientEntity.createAttributes().build());
		event.put(PICNIC_GUEST.get(), PicnicGuestEntity.createAttributes().build());
		event.put(PRISON_GUARD.get(), PrisonGuardEntity.createAttributes().build());
		event.put(RESIDENT.get(), ResidentEntity.createAttributes().build());
		event.put(SCP_106.get(), Scp106Entity.createAttributes().build());
		event.put(SCP_939.get(), Scp939Entity.createAttributes().build());
		event.put(SCRAP_CRAWLER.get(), ScrapCrawlerEntity.createAttributes().build());
		event.put(SCRATCHER.get(), ScratcherEntity.createAttributes().build());
		event.put(SENTINEL.get(), SentinelEntity.createAttributes().build());
		event.put(SKIN_STEALER.get(), SkinStealerEntity.createAttributes().build());
		event.put(SMILER.get(), SmilerEntity.createAttributes().build());
		event.put(THE_UNKNOWN.get(), UnknownEntity.createAttributes().build());
		// The 35 puts match the 35 type holders one to one; a type left out here would have no
		// attributes to be created with.
		event.put(WRETCH.get(), WretchEntity.createAttributes().build());
	}

	/**
	 * One spawn table entry: creature type, weight, max pack size and
	 * minimum ticks.
	 */
	public record Spawn(Supplier<? extends EntityType<? extends Mob>> type, int weight, int max, int minTicks) {
	}

	// Spawn table for the given level name; empty for unknown levels.
	public static List<Spawn> spawnsFor(String level) {
		// A String switch compares with equals, so level names are case-sensitive and must match
		// exactly, and a null level throws NullPointerException before any case is tried. Each
		// call builds new immutable lists with List.of, so callers cannot add or remove entries.
		// The holders go straight into Spawn because DeferredHolder is a Supplier, and the Mob
		// bound on Spawn means only Mob subclasses can be listed.
		return switch (level) {
			// Scratcher is the only type listed for this level, with weight 1, a pack of at most 1
			// and minTicks of 0.
			case "the_end" -> List.of(new Spawn(ItbEntities.SCRATCHER, 1, 1, 0));
			case "the_cave" ->
					List.of(new Spawn(ItbEntities.CRAWLER, 8, 3, 0), new Spawn(ItbEntities.HOUND, 4, 1, 0));
			// Sewers has the largest table, four entries whose weights sum to 2+4+2+3 = 11, so
			// Hound's 4 is 4/11 of the total weight; Clump, SCP-106 and SCP-939 carry minTicks of
			// 1200, 2400 and 600, while Hound has 0.
			case "sewers" -> List.of(new Spawn(ItbEntities.CLUMP, 2, 1, 1200), new Spawn(ItbEntities.HOUND, 4, 2, 0),
					new Spawn(ItbEntities.SCP_106, 2, 1, 2400), new Spawn(ItbEntities.SCP_939, 3, 2, 600));
			case "subway" -> List.of(new Spawn(ItbEntities.HOUND, 5, 2, 0));
			case "dark_poolrooms" -> List.of(new Spawn(ItbEntities.CLUMP, 3, 1, 800));
			// One type can carry different numbers per level: Bacteria is weight 3 with minTicks
			// 8000 here, but weight 4 with minTicks 3600 in backrooms.
			case "dirty_backrooms" -> List.of(new Spawn(ItbEntities.BACTERIA, 3, 1, 8000),
					new Spawn(ItbEntities.SMILER, 7, 3, 0));
			case "pipe_dreams" -> List.of(new Spawn(ItbEntities.CLUMP, 2, 1, 3000),
					new Spawn(ItbEntities.DEATHMOTH, 5, 3, 0));
			case "backrooms" -> List.of(new Spawn(ItbEntities.BACTERIA, 4, 1, 3600));
			case "research_laboratory" -> List.of(new Spawn(ItbEntities.LAB_SPECIMEN, 5, 1, 900));
			case "horror_library" -> List.of(new Spawn(ItbEntities.LIBRARIAN, 5, 2, 400));
			// meg_outpost and meg_reality_portal both list MEG_AGENT, with weight and max pack of
			// 6 and 3 here against 2 and 1 in the portal level.
			case "meg_outpost" -> List.of(new Spawn(ItbEntities.MEG_AGENT, 6, 3, 0));
			case "meg_reality_portal" -> List.of(new Spawn(ItbEntities.MEG_AGENT, 2, 1, 0));
			case "kitty" -> List.of(new Spawn(ItbEntities.KITTY, 1, 1, 0));
			case "devils_mall" -> List.of(new Spawn(ItbEntities.MANNEQUIN, 8, 4, 0));
			case "office_rooms" -> List.of(new Spawn(ItbEntities.OFFICE_WATCHER, 5, 2, 400));
			case "terror_hotel" -> List.of(new Spawn(ItbEntities.BELLHOP, 5, 2, 600));
			case "central_city_hospital" -> List.of(new Spawn(ItbEntities.NURSE, 5, 2, 400),
					new Spawn(ItbEntities.PATIENT, 4, 2, 800));
			case "nuclear_power_plant" -> List.of(new Spawn(ItbEntities.DEATHMOTH, 5, 4, 0),
					new Spawn(ItbEntities.IRRADIATED, 4, 2, 600));
			case "the_field" -> List.of(new Spawn(ItbEntities.CHAINSAW_MAN, 5, 1, 900));
			// Skin stealer appears twice, as 3, 1, 1200 here and 7, 2, 900 in garages, so tuning
			// one level leaves the other unchanged.
			case "the_neighborhood" -> List.of(new Spawn(ItbEntities.SKIN_STEALER, 3, 1, 1200));
			case "city_that_never_sleeps" -> List.of(new Spawn(ItbEntities.RESIDENT, 4, 2, 0));
			case "ai_center" -> List.of(new Spawn(ItbEntities.SENTINEL, 6, 3, 0));
			case "garages" -> List.of(new Spawn(ItbEntities.SKIN_STEALER, 7, 2, 900));
			case "horror_factory" ->
					List.of(new Spawn(ItbEntities.FACTORY_FOREMAN, 4, 1, 800), new Spawn(ItbEntities.SCRAP_CRAWLER, 6, 3, 400));
			// Tightrooms weights total 4+3+3 = 10, so Hanger holds 40% of the weight and Longlegs
			// and Smiler 30% each.
			case "tightrooms" ->
					List.of(new Spawn(ItbEntities.HANGER, 4, 2, 1200), new Spawn(ItbEntities.LONGLEGS, 3, 1, 600),
							new Spawn(ItbEntities.SMILER, 3, 1, 0));
			case "prison_complex" -> List.of(new Spawn(ItbEntities.PRISON_GUARD, 6, 2, 0));
			// Unknown or misspelled names fall through to an empty immutable list rather than
			// null, so callers can iterate the result without a null check. Animation, Chaser, Mr
			// Kitty, Neighborhood Watch, Picnic guest, The unknown and Wretch appear in no table
			// here.
			default -> List.of();
		};
	}

}
