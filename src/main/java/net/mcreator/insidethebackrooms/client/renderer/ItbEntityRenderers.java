/*
 * Hooks every creature into the client. The Dist.CLIENT marker keeps both static handlers to the
 * client side, and the event bus calls them when it posts the layer-definition and
 * renderer-registration events. registerLayers pairs each model class's LAYER key with its
 * createBodyLayer factory. registerRenderers binds each ItbEntities type to a renderer factory
 * built around an animator. Nothing here passes a Model class to those renderers, so the two lists
 * are linked by nothing in this code, and keeping them in step is left to whoever edits them.
 */
package net.mcreator.insidethebackrooms.client.renderer;

import net.mcreator.insidethebackrooms.client.mesh.ItbMeshRenderer;
import net.mcreator.insidethebackrooms.client.mesh.anim.AnimationAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.BacteriaAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.ChaserAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.ClumpAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.CrawlAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.HangerAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.HumanAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.LegsAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.LonglegsAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.MothAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.QuadAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.SmilerAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.UnknownAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.WatchAnimator;
import net.mcreator.insidethebackrooms.client.mesh.anim.WretchAnimator;
import net.mcreator.insidethebackrooms.client.model.itb.ModelAnimation;
import net.mcreator.insidethebackrooms.client.model.itb.ModelBacteria;
import net.mcreator.insidethebackrooms.client.model.itb.ModelBellhop;
import net.mcreator.insidethebackrooms.client.model.itb.ModelChainsawMan;
import net.mcreator.insidethebackrooms.client.model.itb.ModelChaser;
import net.mcreator.insidethebackrooms.client.model.itb.ModelClump;
import net.mcreator.insidethebackrooms.client.model.itb.ModelCrawler;
import net.mcreator.insidethebackrooms.client.model.itb.ModelDeathmoth;
import net.mcreator.insidethebackrooms.client.model.itb.ModelFactoryForeman;
import net.mcreator.insidethebackrooms.client.model.itb.ModelHanger;
import net.mcreator.insidethebackrooms.client.model.itb.ModelHound;
import net.mcreator.insidethebackrooms.client.model.itb.ModelIrradiated;
import net.mcreator.insidethebackrooms.client.model.itb.ModelKitty;
import net.mcreator.insidethebackrooms.client.model.itb.ModelLabSpecimen;
import net.mcreator.insidethebackrooms.client.model.itb.ModelLibrarian;
import net.mcreator.insidethebackrooms.client.model.itb.ModelLonglegs;
import net.mcreator.insidethebackrooms.client.model.itb.ModelMannequin;
import net.mcreator.insidethebackrooms.client.model.itb.ModelMegAgent;
import net.mcreator.insidethebackrooms.client.model.itb.ModelMrKitty;
import net.mcreator.insidethebackrooms.client.model.itb.ModelNeighborhoodWatch;
import net.mcreator.insidethebackrooms.client.model.itb.ModelNurse;
import net.mcreator.insidethebackrooms.client.model.itb.ModelOfficeWatcher;
import net.mcreator.insidethebackrooms.client.model.itb.ModelPatient;
import net.mcreator.insidethebackrooms.client.model.itb.ModelPicnicGuest;
import net.mcreator.insidethebackrooms.client.model.itb.ModelPrisonGuard;
import net.mcreator.insidethebackrooms.client.model.itb.ModelResident;
import net.mcreator.insidethebackrooms.client.model.itb.ModelScp106;
import net.mcreator.insidethebackrooms.client.model.itb.ModelScp939;
import net.mcreator.insidethebackrooms.client.model.itb.ModelScrapCrawler;
import net.mcreator.insidethebackrooms.client.model.itb.ModelScratcher;
import net.mcreator.insidethebackrooms.client.model.itb.ModelSentinel;
import net.mcreator.insidethebackrooms.client.model.itb.ModelSkinStealer;
import net.mcreator.insidethebackrooms.client.model.itb.ModelSmiler;
import net.mcreator.insidethebackrooms.client.model.itb.ModelTheUnknown;
import net.mcreator.insidethebackrooms.client.model.itb.ModelWretch;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.neo.api.distmarker.Dist;
import net.mcreator.insidethebackrooms.neo.bus.api.SubscribeEvent;
import net.mcreator.insidethebackrooms.neo.fml.common.EventBusSubscriber;
import net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent;

/** Registers all entity layer definitions and entity renderers. */
@EventBusSubscriber(Dist.CLIENT)
public class ItbEntityRenderers {

	/**
	 * Registers 35 layer definitions, one per model class, in alphabetical order by class name.
	 * Each factory is handed over as a method reference rather than called here, so
	 * createBodyLayer runs whenever the game builds its model set, not while this event is
	 * handled.
	 */
	@SubscribeEvent
	public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions e) {
		// Each line reads the LAYER key of one model class and points it at that same class's
		// factory. A mismatched pair would bake one model's geometry under another model's key.
		e.registerLayerDefinition(ModelAnimation.LAYER, ModelAnimation::createBodyLayer);
		e.registerLayerDefinition(ModelBacteria.LAYER, ModelBacteria::createBodyLayer);
		e.registerLayerDefinition(ModelBellhop.LAYER, ModelBellhop::createBodyLayer);
		e.registerLayerDefinition(ModelChainsawMan.LAYER, ModelChainsawMan::createBodyLayer);
		e.registerLayerDefinition(ModelChaser.LAYER, ModelChaser::createBodyLayer);
		e.registerLayerDefinition(ModelClump.LAYER, ModelClump::createBodyLayer);
		e.registerLayerDefinition(ModelCrawler.LAYER, ModelCrawler::createBodyLayer);
		e.registerLayerDefinition(ModelDeathmoth.LAYER, ModelDeathmoth::createBodyLayer);
		e.registerLayerDefinition(ModelFactoryForeman.LAYER, ModelFactoryForeman::createBodyLayer);
		e.registerLayerDefinition(ModelHanger.LAYER, ModelHanger::createBodyLayer);
		e.registerLayerDefinition(ModelHound.LAYER, ModelHound::createBodyLayer);
		e.registerLayerDefinition(ModelIrradiated.LAYER, ModelIrradiated::createBodyLayer);
		e.registerLayerDefinition(ModelKitty.LAYER, ModelKitty::createBodyLayer);
		e.registerLayerDefinition(ModelLabSpecimen.LAYER, ModelLabSpecimen::createBodyLayer);
		e.registerLayerDefinition(ModelLibrarian.LAYER, ModelLibrarian::createBodyLayer);
		e.registerLayerDefinition(ModelLonglegs.LAYER, ModelLonglegs::createBodyLayer);
		e.registerLayerDefinition(ModelMannequin.LAYER, ModelMannequin::createBodyLayer);
		e.registerLayerDefinition(ModelMegAgent.LAYER, ModelMegAgent::createBodyLayer);
		e.registerLayerDefinition(ModelMrKitty.LAYER, ModelMrKitty::createBodyLayer);
		e.registerLayerDefinition(ModelNeighborhoodWatch.LAYER, ModelNeighborhoodWatch::createBodyLayer);
		e.registerLayerDefinition(ModelNurse.LAYER, ModelNurse::createBodyLayer);
		e.registerLayerDefinition(ModelOfficeWatcher.LAYER, ModelOfficeWatcher::createBodyLayer);
		e.registerLayerDefinition(ModelPatient.LAYER, ModelPatient::createBodyLayer);
		e.registerLayerDefinition(ModelPicnicGuest.LAYER, ModelPicnicGuest::createBodyLayer);
		e.registerLayerDefinition(ModelPrisonGuard.LAYER, ModelPrisonGuard::createBodyLayer);
		e.registerLayerDefinition(ModelResident.LAYER, ModelResident::createBodyLayer);
		e.registerLayerDefinition(ModelScp106.LAYER, ModelScp106::createBodyLayer);
		e.registerLayerDefinition(ModelScp939.LAYER, ModelScp939::createBodyLayer);
		e.registerLayerDefinition(ModelScrapCrawler.LAYER, ModelScrapCrawler::createBodyLayer);
		e.registerLayerDefinition(ModelScratcher.LAYER, ModelScratcher::createBodyLayer);
		e.registerLayerDefinition(ModelSentinel.LAYER, ModelSentinel::createBodyLayer);
		e.registerLayerDefinition(ModelSkinStealer.LAYER, ModelSkinStealer::createBodyLayer);
		e.registerLayerDefinition(ModelSmiler.LAYER, ModelSmiler::createBodyLayer);
		e.registerLayerDefinition(ModelTheUnknown.LAYER, ModelTheUnknown::createBodyLayer);
		e.registerLayerDefinition(ModelWretch.LAYER, ModelWretch::createBodyLayer);
	}

	/**
	 * Registers 35 renderer factories, one per entity type, again in alphabetical order. get() is
	 * called while this event is handled, so the entity types must already be registered by then.
	 * The lambdas themselves only run later, when the game creates renderers and passes in the
	 * context c.
	 */
	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers e) {
		// The four trailing arguments fill the texture, animator, shadowRadius and scale
		// parameters that LonglegsRenderer declares and hands unchanged to ItbMeshRenderer. Here
		// that means texture name "animation", shadow radius 0.45 and scale 1.0. Because the
		// animator is constructed inside the lambda, each renderer the lambda builds gets its own
		// animator rather than sharing one.
		e.registerEntityRenderer(ItbEntities.ANIMATION.get(), c -> new ItbMeshRenderer<>(c, "animation", new AnimationAnimator(), 0.45F, 1.0F));
		e.registerEntityRenderer(ItbEntities.BACTERIA.get(), c -> new ItbMeshRenderer<>(c, "bacteria", new BacteriaAnimator(), 0.4F, 1.0F));
		// HumanAnimator, LegsAnimator, QuadAnimator and CrawlAnimator take a name string, while
		// the other animators take none. On every such line except MEG_AGENT and SKIN_STEALER,
		// that string equals the texture name.
		e.registerEntityRenderer(ItbEntities.BELLHOP.get(), c -> new ItbMeshRenderer<>(c, "bellhop", new HumanAnimator("bellhop"), 0.5F, 1.0F));
		e.registerEntityRenderer(ItbEntities.CHAINSAW_MAN.get(), c -> new ItbMeshRenderer<>(c, "chainsaw_man", new HumanAnimator("chainsaw_man"), 0.6F, 1.0F));
		e.registerEntityRenderer(ItbEntities.CHASER.get(), c -> new ItbMeshRenderer<>(c, "chaser", new ChaserAnimator(), 0.8F, 1.0F));
		// Clump and Scratcher share a 1.6 shadow radius, and only Lab Specimen and Neighborhood
		// Watch go higher, at 2.0.
		e.registerEntityRenderer(ItbEntities.CLUMP.get(), c -> new ItbMeshRenderer<>(c, "clump", new ClumpAnimator(), 1.6F, 1.0F));
		// LegsAnimator is shared by CRAWLER, LAB_SPECIMEN and SCRAP_CRAWLER, and each instance
		// receives its own name string.
		e.registerEntityRenderer(ItbEntities.CRAWLER.get(), c -> new ItbMeshRenderer<>(c, "crawler", new LegsAnimator("crawler"), 0.7F, 1.0F));
		e.registerEntityRenderer(ItbEntities.DEATHMOTH.get(), c -> new ItbMeshRenderer<>(c, "deathmoth", new MothAnimator(), 0.4F, 1.0F));
		e.registerEntityRenderer(ItbEntities.FACTORY_FOREMAN.get(), c -> new ItbMeshRenderer<>(c, "factory_foreman", new HumanAnimator("factory_foreman"), 1.1F, 1.0F));
		e.registerEntityRenderer(ItbEntities.HANGER.get(), c -> new ItbMeshRenderer<>(c, "hanger", new HangerAnimator(), 0.45F, 1.0F));
		// QuadAnimator serves HOUND, KITTY and SCP_939, each with its own name string.
		e.registerEntityRenderer(ItbEntities.HOUND.get(), c -> new ItbMeshRenderer<>(c, "hound", new QuadAnimator("hound"), 0.6F, 1.0F));
		e.registerEntityRenderer(ItbEntities.IRRADIATED.get(), c -> new ItbMeshRenderer<>(c, "irradiated", new HumanAnimator("irradiated"), 0.6F, 1.0F));
		e.registerEntityRenderer(ItbEntities.KITTY.get(), c -> new ItbMeshRenderer<>(c, "kitty", new QuadAnimator("kitty"), 0.3F, 1.0F));
		e.registerEntityRenderer(ItbEntities.LAB_SPECIMEN.get(), c -> new ItbMeshRenderer<>(c, "lab_specimen", new LegsAnimator("lab_specimen"), 2.0F, 1.0F));
		e.registerEntityRenderer(ItbEntities.LIBRARIAN.get(), c -> new ItbMeshRenderer<>(c, "librarian", new HumanAnimator("librarian"), 0.5F, 1.0F));
		// LONGLEGS uses LonglegsRenderer, which only widens the culling box, so the mesh keeps
		// being drawn while the hitbox itself is just outside the view.
		e.registerEntityRenderer(ItbEntities.LONGLEGS.get(), c -> new LonglegsRenderer<>(c, "longlegs", new LonglegsAnimator(), 0.9F, 1.0F));
		e.registerEntityRenderer(ItbEntities.MANNEQUIN.get(), c -> new ItbMeshRenderer<>(c, "mannequin", new HumanAnimator("mannequin"), 0.5F, 1.0F));
		// MEG_AGENT draws the "hazmat" texture but hands "meg_agent" to its HumanAnimator, so
		// renaming either string changes only that side.
		e.registerEntityRenderer(ItbEntities.MEG_AGENT.get(), c -> new ItbMeshRenderer<>(c, "hazmat", new HumanAnimator("meg_agent"), 0.5F, 1.0F));
		e.registerEntityRenderer(ItbEntities.MR_KITTY.get(), c -> new ItbMeshRenderer<>(c, "mr_kitty", new HumanAnimator("mr_kitty"), 0.6F, 1.0F));
		e.registerEntityRenderer(ItbEntities.NEIGHBORHOOD_WATCH.get(), c -> new ItbMeshRenderer<>(c, "neighborhood_watch", new WatchAnimator(), 2.0F, 1.0F));
		e.registerEntityRenderer(ItbEntities.NURSE.get(), c -> new ItbMeshRenderer<>(c, "nurse", new HumanAnimator("nurse"), 0.5F, 1.0F));
		e.registerEntityRenderer(ItbEntities.OFFICE_WATCHER.get(), c -> new ItbMeshRenderer<>(c, "office_watcher", new HumanAnimator("office_watcher"), 0.6F, 1.0F));
		e.registerEntityRenderer(ItbEntities.PATIENT.get(), c -> new ItbMeshRenderer<>(c, "patient", new HumanAnimator("patient"), 0.5F, 1.0F));
		e.registerEntityRenderer(ItbEntities.PICNIC_GUEST.get(), c -> new ItbMeshRenderer<>(c, "picnic_guest", new HumanAnimator("picnic_guest"), 0.4F, 1.0F));
		e.registerEntityRenderer(ItbEntities.PRISON_GUARD.get(), c -> new ItbMeshRenderer<>(c, "prison_guard", new HumanAnimator("prison_guard"), 0.6F, 1.0F));
		e.registerEntityRenderer(ItbEntities.RESIDENT.get(), c -> new ItbMeshRenderer<>(c, "resident", new HumanAnimator("resident"), 0.5F, 1.0F));
		e.registerEntityRenderer(ItbEntities.SCP_106.get(), c -> new ItbMeshRenderer<>(c, "scp_106", new HumanAnimator("scp_106"), 0.6F, 1.0F));
		e.registerEntityRenderer(ItbEntities.SCP_939.get(), c -> new ItbMeshRenderer<>(c, "scp_939", new QuadAnimator("scp_939"), 0.8F, 1.0F));
		e.registerEntityRenderer(ItbEntities.SCRAP_CRAWLER.get(), c -> new ItbMeshRenderer<>(c, "scrap_crawler", new LegsAnimator("scrap_crawler"), 0.7F, 1.0F));
		// SCRATCHER is the only entry with a scale other than 1.0. Its 1.65 sits next to a 1.6
		// shadow radius.
		e.registerEntityRenderer(ItbEntities.SCRATCHER.get(), c -> new ItbMeshRenderer<>(c, "scratcher", new CrawlAnimator("scratcher"), 1.6F, 1.65F));
		e.registerEntityRenderer(ItbEntities.SENTINEL.get(), c -> new ItbMeshRenderer<>(c, "sentinel", new HumanAnimator("sentinel"), 0.6F, 1.0F));
		// SKIN_STEALER gets its own SkinStealerRenderer. Its animator name "skin_stealer_raw"
		// differs from the "skin_stealer" texture name.
		e.registerEntityRenderer(ItbEntities.SKIN_STEALER.get(), c -> new SkinStealerRenderer<>(c, "skin_stealer", new HumanAnimator("skin_stealer_raw"), 0.5F, 1.0F));
		// SMILER is the one entry with a 0.0 shadow radius.
		e.registerEntityRenderer(ItbEntities.SMILER.get(), c -> new ItbMeshRenderer<>(c, "smiler", new SmilerAnimator(), 0.0F, 1.0F));
		e.registerEntityRenderer(ItbEntities.THE_UNKNOWN.get(), c -> new ItbMeshRenderer<>(c, "the_unknown", new UnknownAnimator(), 0.5F, 1.0F));
		e.registerEntityRenderer(ItbEntities.WRETCH.get(), c -> new ItbMeshRenderer<>(c, "wretch", new WretchAnimator(), 0.6F, 1.0F));
	}
}
