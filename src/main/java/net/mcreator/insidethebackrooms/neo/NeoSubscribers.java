/*
 * Wires the mod's handlers into the mod's EventBus in one static pass. register makes one
 * EventBus.add call per handler, and each call names the owning class, the handler method's name
 * as a string, the event class it listens to, an EventPriority and a method reference the bus can
 * invoke. The unconditional calls cover server, level and player events, damage and death,
 * commands, capabilities, entity attributes, setup messages, payload handlers and registry
 * entries. A second run of calls, entered only when the client flag is true, adds rendering,
 * camera, input, HUD, model, particle, sound and renderer-registration handlers from the client
 * packages. No state is kept here. The only ordering this code expresses between handlers of one
 * event is their priority, and nearly every call uses NORMAL.
 */
package net.mcreator.insidethebackrooms.neo;

import net.mcreator.insidethebackrooms.InsidethebackroomsModPlayerAnimationAPI;
import net.mcreator.insidethebackrooms.backrooms.Arcade;
import net.mcreator.insidethebackrooms.backrooms.BackroomsCommands;
import net.mcreator.insidethebackrooms.backrooms.BackroomsRules;
import net.mcreator.insidethebackrooms.backrooms.BaywalkWalk;
import net.mcreator.insidethebackrooms.backrooms.Calls;
import net.mcreator.insidethebackrooms.backrooms.CaveUnstuck;
import net.mcreator.insidethebackrooms.backrooms.ChaseHunt;
import net.mcreator.insidethebackrooms.backrooms.ChaseRules;
import net.mcreator.insidethebackrooms.backrooms.City;
import net.mcreator.insidethebackrooms.backrooms.CityLamps;
import net.mcreator.insidethebackrooms.backrooms.CreatureRules;
import net.mcreator.insidethebackrooms.backrooms.DarkPoolrooms;
import net.mcreator.insidethebackrooms.backrooms.Deaths;
import net.mcreator.insidethebackrooms.backrooms.DirtyBackrooms;
import net.mcreator.insidethebackrooms.backrooms.ElevatorRide;
import net.mcreator.insidethebackrooms.backrooms.Emotes;
import net.mcreator.insidethebackrooms.backrooms.EndLibrary;
import net.mcreator.insidethebackrooms.backrooms.EndingMechanics;
import net.mcreator.insidethebackrooms.backrooms.Endings;
import net.mcreator.insidethebackrooms.backrooms.EntitySpawner;
import net.mcreator.insidethebackrooms.backrooms.FlashlightManager;
import net.mcreator.insidethebackrooms.backrooms.Hazards;
import net.mcreator.insidethebackrooms.backrooms.Hiding;
import net.mcreator.insidethebackrooms.backrooms.IntelligentRouteSystem;
import net.mcreator.insidethebackrooms.backrooms.IntroFall;
import net.mcreator.insidethebackrooms.backrooms.ItbPlayerData;
import net.mcreator.insidethebackrooms.backrooms.KittyEvents;
import net.mcreator.insidethebackrooms.backrooms.KittyHouse;
import net.mcreator.insidethebackrooms.backrooms.KittyLights;
import net.mcreator.insidethebackrooms.backrooms.LevelTitles;
import net.mcreator.insidethebackrooms.backrooms.LevelTransitions;
import net.mcreator.insidethebackrooms.backrooms.LightsOutManager;
import net.mcreator.insidethebackrooms.backrooms.Lore;
import net.mcreator.insidethebackrooms.backrooms.MegBaseAlarm;
import net.mcreator.insidethebackrooms.backrooms.MegBasePower;
import net.mcreator.insidethebackrooms.backrooms.MegHubBase;
import net.mcreator.insidethebackrooms.backrooms.Neighborhood;
import net.mcreator.insidethebackrooms.backrooms.NoclipEntry;
import net.mcreator.insidethebackrooms.backrooms.Noise;
import net.mcreator.insidethebackrooms.backrooms.PicnicScene;
import net.mcreator.insidethebackrooms.backrooms.PoolSlide;
import net.mcreator.insidethebackrooms.backrooms.PortalUnrest;
import net.mcreator.insidethebackrooms.backrooms.Prison;
import net.mcreator.insidethebackrooms.backrooms.PrisonNight;
import net.mcreator.insidethebackrooms.backrooms.Radar;
import net.mcreator.insidethebackrooms.backrooms.Reactor;
import net.mcreator.insidethebackrooms.backrooms.Rooting;
import net.mcreator.insidethebackrooms.backrooms.RouteLock;
import net.mcreator.insidethebackrooms.backrooms.RunEvents;
import net.mcreator.insidethebackrooms.backrooms.Sanity;
import net.mcreator.insidethebackrooms.backrooms.SecretEnding;
import net.mcreator.insidethebackrooms.backrooms.SmoothLevels;
import net.mcreator.insidethebackrooms.backrooms.SpawnProtection;
import net.mcreator.insidethebackrooms.backrooms.Spectate;
import net.mcreator.insidethebackrooms.backrooms.Staircase;
import net.mcreator.insidethebackrooms.backrooms.SubwayStock;
import net.mcreator.insidethebackrooms.backrooms.SubwayTrains;
import net.mcreator.insidethebackrooms.backrooms.Suit;
import net.mcreator.insidethebackrooms.backrooms.TheUnknown;
import net.mcreator.insidethebackrooms.backrooms.TrailerTools;
import net.mcreator.insidethebackrooms.backrooms.UnknownDirector;
import net.mcreator.insidethebackrooms.backrooms.Whiteout;
import net.mcreator.insidethebackrooms.client.Adrenaline;
import net.mcreator.insidethebackrooms.client.AutoTest;
import net.mcreator.insidethebackrooms.client.CallsClient;
import net.mcreator.insidethebackrooms.client.CamcorderHand;
import net.mcreator.insidethebackrooms.client.CamcorderView;
import net.mcreator.insidethebackrooms.client.CaveSeed;
import net.mcreator.insidethebackrooms.client.CineCam;
import net.mcreator.insidethebackrooms.client.CityMist;
import net.mcreator.insidethebackrooms.client.ClientState;
import net.mcreator.insidethebackrooms.client.Cutscene;
import net.mcreator.insidethebackrooms.client.DarkPoolHud;
import net.mcreator.insidethebackrooms.client.DirtyAmbience;
import net.mcreator.insidethebackrooms.client.EmoteStopper;
import net.mcreator.insidethebackrooms.client.ExitHintOverlay;
import net.mcreator.insidethebackrooms.client.FactoryClient;
import net.mcreator.insidethebackrooms.client.FoliageHide;
import net.mcreator.insidethebackrooms.client.GrassHide;
import net.mcreator.insidethebackrooms.client.GrassLod;
import net.mcreator.insidethebackrooms.client.GrassWallModel;
import net.mcreator.insidethebackrooms.client.IndoorShadows;
import net.mcreator.insidethebackrooms.client.InteractHint;
import net.mcreator.insidethebackrooms.client.JumpscareOverlay;
import net.mcreator.insidethebackrooms.client.LevelAtmosphere;
import net.mcreator.insidethebackrooms.client.LoadingScreens;
import net.mcreator.insidethebackrooms.client.MallClient;
import net.mcreator.insidethebackrooms.client.MeshLod;
import net.mcreator.insidethebackrooms.client.NeighborhoodClient;
import net.mcreator.insidethebackrooms.client.PortalClient;
import net.mcreator.insidethebackrooms.client.PrisonHud;
import net.mcreator.insidethebackrooms.client.RadarHud;
import net.mcreator.insidethebackrooms.client.RealCamera;
import net.mcreator.insidethebackrooms.client.RootingClient;
import net.mcreator.insidethebackrooms.client.RulesClient;
import net.mcreator.insidethebackrooms.client.RunEventsClient;
import net.mcreator.insidethebackrooms.client.SanityHud;
import net.mcreator.insidethebackrooms.client.SanityVisions;
import net.mcreator.insidethebackrooms.client.ScareSounds;
import net.mcreator.insidethebackrooms.client.ShaderCheck;
import net.mcreator.insidethebackrooms.client.StreetLightModel;
import net.mcreator.insidethebackrooms.client.SubwayAnnouncer;
import net.mcreator.insidethebackrooms.client.SubwayTrainsClient;
import net.mcreator.insidethebackrooms.client.TightWallModel;
import net.mcreator.insidethebackrooms.client.UnknownPresence;
import net.mcreator.insidethebackrooms.client.ValveScroll;
import net.mcreator.insidethebackrooms.client.WhiteoutClient;
import net.mcreator.insidethebackrooms.client.lite.LiteEngine;
import net.mcreator.insidethebackrooms.client.lite.LiteSprites;
import net.mcreator.insidethebackrooms.client.mesh.ItbMesh;
import net.mcreator.insidethebackrooms.client.mesh.MeshClips;
import net.mcreator.insidethebackrooms.client.mesh.TruckRenderer;
import net.mcreator.insidethebackrooms.client.model.MeshPropModel;
import net.mcreator.insidethebackrooms.client.model.SmoothCaveModel;
import net.mcreator.insidethebackrooms.client.model.SmoothFenceModel;
import net.mcreator.insidethebackrooms.client.model.SmoothTerrainModel;
import net.mcreator.insidethebackrooms.client.model.SpiralStairModel;
import net.mcreator.insidethebackrooms.client.model.StairNumberModel;
import net.mcreator.insidethebackrooms.client.photon.AccentLights;
import net.mcreator.insidethebackrooms.client.photon.AiEvents;
import net.mcreator.insidethebackrooms.client.photon.AiFx;
import net.mcreator.insidethebackrooms.client.photon.AirBox;
import net.mcreator.insidethebackrooms.client.photon.ArcadeEvents;
import net.mcreator.insidethebackrooms.client.photon.ArcadeFx;
import net.mcreator.insidethebackrooms.client.photon.BayFx;
import net.mcreator.insidethebackrooms.client.photon.CaveFx;
import net.mcreator.insidethebackrooms.client.photon.CityEvents;
import net.mcreator.insidethebackrooms.client.photon.CityFx;
import net.mcreator.insidethebackrooms.client.photon.DarkPoolEvents;
import net.mcreator.insidethebackrooms.client.photon.DirtyFx;
import net.mcreator.insidethebackrooms.client.photon.EndEvents;
import net.mcreator.insidethebackrooms.client.photon.EndFx;
import net.mcreator.insidethebackrooms.client.photon.EntityFx;
import net.mcreator.insidethebackrooms.client.photon.FactoryEvents;
import net.mcreator.insidethebackrooms.client.photon.FieldFx;
import net.mcreator.insidethebackrooms.client.photon.GarageLeaks;
import net.mcreator.insidethebackrooms.client.photon.GrassroomsFx;
import net.mcreator.insidethebackrooms.client.photon.HospitalEvents;
import net.mcreator.insidethebackrooms.client.photon.HospitalFx;
import net.mcreator.insidethebackrooms.client.photon.HotelEvents;
import net.mcreator.insidethebackrooms.client.photon.HotelFx;
import net.mcreator.insidethebackrooms.client.photon.HubFx;
import net.mcreator.insidethebackrooms.client.photon.KittyFx;
import net.mcreator.insidethebackrooms.client.photon.LabEvents;
import net.mcreator.insidethebackrooms.client.photon.LabFx;
import net.mcreator.insidethebackrooms.client.photon.LampLights;
import net.mcreator.insidethebackrooms.client.photon.LevelGrade;
import net.mcreator.insidethebackrooms.client.photon.LevelRunFx;
import net.mcreator.insidethebackrooms.client.photon.LibraryFx;
import net.mcreator.insidethebackrooms.client.photon.MachineFx;
import net.mcreator.insidethebackrooms.client.photon.MallEvents;
import net.mcreator.insidethebackrooms.client.photon.MallFx;
import net.mcreator.insidethebackrooms.client.photon.MegFx;
import net.mcreator.insidethebackrooms.client.photon.NeighborhoodEvents;
import net.mcreator.insidethebackrooms.client.photon.NeighborhoodFx;
import net.mcreator.insidethebackrooms.client.photon.NppFx;
import net.mcreator.insidethebackrooms.client.photon.OfficeFx;
import net.mcreator.insidethebackrooms.client.photon.OutdoorEvents;
import net.mcreator.insidethebackrooms.client.photon.PartyFx;
import net.mcreator.insidethebackrooms.client.photon.PhotonSetup;
import net.mcreator.insidethebackrooms.client.photon.PicnicFx;
import net.mcreator.insidethebackrooms.client.photon.PipeDark;
import net.mcreator.insidethebackrooms.client.photon.PipeEnds;
import net.mcreator.insidethebackrooms.client.photon.PipeEvents;
import net.mcreator.insidethebackrooms.client.photon.PipeFx;
import net.mcreator.insidethebackrooms.client.photon.PoolEvents;
import net.mcreator.insidethebackrooms.client.photon.PortalFx;
import net.mcreator.insidethebackrooms.client.photon.PrisonEvents;
import net.mcreator.insidethebackrooms.client.photon.PrisonFx;
import net.mcreator.insidethebackrooms.client.photon.RestFx;
import net.mcreator.insidethebackrooms.client.photon.RfylEventFx;
import net.mcreator.insidethebackrooms.client.photon.RiftFx;
import net.mcreator.insidethebackrooms.client.photon.RunFx;
import net.mcreator.insidethebackrooms.client.photon.SewerDrips;
import net.mcreator.insidethebackrooms.client.photon.SewerFx;
import net.mcreator.insidethebackrooms.client.photon.SkylightLights;
import net.mcreator.insidethebackrooms.client.photon.StairEvents;
import net.mcreator.insidethebackrooms.client.photon.StairFx;
import net.mcreator.insidethebackrooms.client.photon.SubwayEvents;
import net.mcreator.insidethebackrooms.client.photon.SubwayFx;
import net.mcreator.insidethebackrooms.client.photon.TellFx;
import net.mcreator.insidethebackrooms.client.photon.TightFx;
import net.mcreator.insidethebackrooms.client.photon.VoidFx;
import net.mcreator.insidethebackrooms.client.renderer.ItbEntityRenderers;
import net.mcreator.insidethebackrooms.client.renderer.LoreNoteRenderer;
import net.mcreator.insidethebackrooms.client.renderer.RootsRenderer;
import net.mcreator.insidethebackrooms.client.renderer.SubmitBuffers;
import net.mcreator.insidethebackrooms.client.renderer.block.CaveRock1Renderer;
import net.mcreator.insidethebackrooms.client.renderer.block.DarkTankRenderer;
import net.mcreator.insidethebackrooms.client.renderer.block.DarkValveRenderer;
import net.mcreator.insidethebackrooms.client.renderer.block.GrassBlockCornerPart2Renderer;
import net.mcreator.insidethebackrooms.client.renderer.block.GrassBlockCornerRenderer;
import net.mcreator.insidethebackrooms.client.renderer.block.GrassBlockRenderer;
import net.mcreator.insidethebackrooms.client.renderer.block.ItbBigModelRenderer;
import net.mcreator.insidethebackrooms.client.renderer.block.PoolroomsRedSlideDownRenderer;
import net.mcreator.insidethebackrooms.client.renderer.block.PoolroomsRedSlideSideRenderer;
import net.mcreator.insidethebackrooms.client.renderer.block.PoolroomsRedSlideUpRenderer;
import net.mcreator.insidethebackrooms.client.renderer.block.StationClockRenderer;
import net.mcreator.insidethebackrooms.client.renderer.block.WallPaintingRenderer;
import net.mcreator.insidethebackrooms.client.screens.CustomHUDOverlay;
import net.mcreator.insidethebackrooms.client.secret.Finale;
import net.mcreator.insidethebackrooms.client.secret.SecretScene;
import net.mcreator.insidethebackrooms.client.suit.SuitClient;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModBlockEntities;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModEntities;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModEntityRenderers;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModKeyMappings;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModModels;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModRenderStateModifiers;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModScreens;
import net.mcreator.insidethebackrooms.init.InsidethebackroomsModTabs;
import net.mcreator.insidethebackrooms.init.ItbEntities;
import net.mcreator.insidethebackrooms.neo.bus.api.EventBus;
import net.mcreator.insidethebackrooms.network.ChangeGUITypeKeyMessage;
import net.mcreator.insidethebackrooms.network.EmoteWheelButtonMessage;
import net.mcreator.insidethebackrooms.network.InsidethebackroomsModVariables;
import net.mcreator.insidethebackrooms.network.ItbNetwork;
import net.mcreator.insidethebackrooms.network.MenuStateUpdateMessage;
import net.mcreator.insidethebackrooms.network.OpenEmoteWheelMessage;
import net.mcreator.insidethebackrooms.network.PlayPlayerAnimationMessage;
import net.mcreator.insidethebackrooms.network.ToggleFlashlightMessage;
import net.mcreator.insidethebackrooms.network.VotingStyleGUIButtonMessage;
import net.mcreator.insidethebackrooms.procedures.GUIStyleVotingProcedure;
import net.mcreator.insidethebackrooms.procedures.LooseFlashlightProcedure;
import net.mcreator.insidethebackrooms.procedures.OnCutsceneTickProcedure;
import net.mcreator.insidethebackrooms.world.dimension.BackroomsLevel0Dimension;
import net.mcreator.insidethebackrooms.world.teleporter.BackroomsLevel0Teleporter;
import net.mcreator.insidethebackrooms.world.teleporter.BackroomsLevel1Teleporter;
import net.mcreator.insidethebackrooms.world.teleporter.PoolroomsTeleporter;
import net.mcreator.insidethebackrooms.world.teleporter.TheGrassroomsTeleporter;
import net.mcreator.insidethebackrooms.world.teleporter.TheGrassroomsType2Teleporter;
import net.mcreator.insidethebackrooms.world.teleporter.TheHubTeleporter;

/** Adds every event handler to the EventBus; client-only handlers are added only when client is true. */
public final class NeoSubscribers {
	/**
	 * The constructor is private and empty, so NeoSubscribers cannot be instantiated. The class is
	 * final and its one working member is static, so it serves only as a home for the registration
	 * routine and holds no per-instance state.
	 */
	private NeoSubscribers() {}

	/**
	 * The client flag decides whether the second block runs. With false, only the unconditional
	 * calls happen. With true, every call in both blocks runs, so a client process gets the shared
	 * handlers plus its own. Each call passes five values in a fixed order: owner class, method
	 * name string, event class, priority and method reference. In every call in this method, the
	 * string repeats the method reference's name and the class literal matches the reference's
	 * owner, so a new line keeps the same three values in agreement.
	 */
	public static void register(boolean client) {
		// ServerTickEvent.Post is the most shared event in the unconditional block. Arcade,
		// CaveUnstuck, ChaseHunt, City, CityLamps, DarkPoolrooms, ElevatorRide, EndingMechanics,
		// Endings, EntitySpawner, Hiding, LevelTransitions and a dozen more all subscribe to it at
		// NORMAL. The Post variant fires after the server has done the tick's main work. Because
		// every one of these handlers shares a priority, the priority argument sets no order among
		// them. At the standard 20 ticks per second, each handler here is called twenty times a
		// second whether or not any player is near the content it manages.
		EventBus.add(Arcade.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Arcade::onServerTick);
		// Commands enter through RegisterCommandsEvent, which carries the command dispatcher being
		// built. IntelligentRouteSystem.onRegisterCommands listens to the same event further down,
		// so two separate classes add commands to one dispatcher at equal NORMAL priority. If both
		// ever claim the same literal, neither is ranked ahead of the other by this method.
		EventBus.add(BackroomsCommands.class, "register", net.mcreator.insidethebackrooms.neo.neoforge.event.RegisterCommandsEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BackroomsCommands::register);
		// PlayerTickEvent.Post fires once per player per tick, and in NeoForge it fires for the
		// client's own player as well as for server players. On an integrated client, handlers
		// such as BackroomsRules.onPlayerTick can therefore receive both sides' ticks, and any
		// side check is made inside the handler. With four players online on a dedicated server,
		// each player-tick handler here runs 4 × 20 = 80 times a second.
		EventBus.add(BackroomsRules.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BackroomsRules::onPlayerTick);
		EventBus.add(BackroomsRules.class, "onChangedDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BackroomsRules::onChangedDimension);
		// LivingJumpEvent has two listeners in this method, BackroomsRules.onJump and
		// Noise.onJump. In NeoForge the event is posted for every living entity that jumps, not
		// just players. Any filtering by entity kind therefore happens inside each handler.
		EventBus.add(BackroomsRules.class, "onJump", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEvent.LivingJumpEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BackroomsRules::onJump);
		EventBus.add(BackroomsRules.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BackroomsRules::onLogin);
		// BaywalkWalk lists its dimension-change handler before its tick handler, while
		// BackroomsRules lists them the other way round. The two lines of each pair target
		// different event types, which the bus dispatches separately, so swapping them within a
		// class has no effect on when either handler runs.
		EventBus.add(BaywalkWalk.class, "onChangedDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BaywalkWalk::onChangedDimension);
		EventBus.add(BaywalkWalk.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BaywalkWalk::onPlayerTick);
		// ItbPlayerData.onLogout is the one PlayerLoggedOutEvent handler given LOWEST. Every other
		// logout handler in this method stays at NORMAL: Calls, Deaths, DirtyBackrooms, Emotes,
		// Endings, Hiding, IntelligentRouteSystem, KittyHouse, LevelTransitions, Lore, Radar,
		// Rooting, Sanity, SecretEnding, Staircase and Suit. Its priority sets it apart at the
		// bottom of the ranking for this event. Raising it to NORMAL would put it level with all
		// sixteen, leaving its position relative to them to the bus alone.
		EventBus.add(ItbPlayerData.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.LOWEST, ItbPlayerData::onLogout);
		EventBus.add(Calls.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Calls::onLogout);
		EventBus.add(Calls.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Calls::onPlayerTick);
		// PlayerInteractEvent.RightClickBlock has two listeners here, Calls.onRightClick and
		// PoolSlide.onRightClick, both at NORMAL. If both act on the same click, for example by
		// cancelling it or setting a result, the priority argument gives neither one precedence.
		// In NeoForge this event is posted on both logical sides for a single click.
		EventBus.add(Calls.class, "onRightClick", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Calls::onRightClick);
		EventBus.add(CaveUnstuck.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CaveUnstuck::onServerTick);
		EventBus.add(ChaseHunt.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ChaseHunt::onServerTick);
		// EntityTickEvent.Pre fires before each ticking entity's own tick, once per entity, so
		// this handler is called far more often than ChaseHunt's server-tick handler above.
		// UnknownDirector.onEntityTick and OnCutsceneTickProcedure.onEntityTick share the event.
		// With 200 ticking entities, the three handlers together make 600 calls per tick, or
		// 12,000 a second at 20 ticks.
		EventBus.add(ChaseHunt.class, "onEntityTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.EntityTickEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ChaseHunt::onEntityTick);
		// Ten handlers in this method share PlayerRespawnEvent, all at NORMAL: ChaseRules here,
		// then Endings, KittyHouse, LevelTransitions, Sanity, SpawnProtection, Spectate, Suit,
		// InsidethebackroomsModVariables.onPlayerRespawnedSyncPlayerVariables and
		// LooseFlashlightProcedure.onPlayerRespawned. Since none of them has its own priority,
		// this method's arguments cannot make one of them see another's respawn work first.
		EventBus.add(ChaseRules.class, "onRespawn", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ChaseRules::onRespawn);
		EventBus.add(ChaseRules.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ChaseRules::onPlayerTick);
		EventBus.add(City.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, City::onServerTick);
		// City is the only ServerStoppedEvent listener, and UnknownDirector is the only
		// ServerStoppingEvent listener. In NeoForge, Stopping is posted while the server is
		// shutting down and Stopped after shutdown has finished. The two classes therefore hook
		// different points of the same shutdown, with City's handler always the later of the two.
		EventBus.add(City.class, "onServerStopped", net.mcreator.insidethebackrooms.neo.neoforge.event.server.ServerStoppedEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, City::onServerStopped);
		EventBus.add(CityLamps.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CityLamps::onServerTick);
		// Six handlers share LivingIncomingDamageEvent. Five are at NORMAL:
		// CreatureRules.onDamage, NoclipEntry.onDamage, SecretEnding.onDamage,
		// SpawnProtection.onIncomingDamage and Staircase.onIncomingDamage.
		// UnknownDirector.onIncomingDamage is at LOW, ranked below all five. In NeoForge this
		// event can be cancelled and its amount changed. Where the bus calls higher ranks first,
		// as NeoForge's does, the LOW handler sees whatever state the NORMAL ones leave.
		EventBus.add(CreatureRules.class, "onDamage", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CreatureRules::onDamage);
		// CreatureRules is the only listener for LivingKnockBackEvent, which NeoForge posts for
		// knockback applied to any living entity. Its strength and direction can be altered or the
		// event cancelled, so no other class here competes with this handler over that outcome.
		EventBus.add(CreatureRules.class, "onKnockBack", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingKnockBackEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CreatureRules::onKnockBack);
		EventBus.add(DarkPoolrooms.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, DarkPoolrooms::onServerTick);
		// Deaths does not subscribe to LivingDeathEvent in this method. Its two hooks are the
		// player tick and logout. The death event itself goes to Emotes, Hiding,
		// IntelligentRouteSystem, LevelTransitions and Rooting.
		EventBus.add(Deaths.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Deaths::onPlayerTick);
		EventBus.add(Deaths.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Deaths::onLogout);
		// DirtyBackrooms holds the shared-side hooks. DirtyAmbience and DirtyFx are registered
		// only in the client block, so on a dedicated server only this class's tick and logout
		// handlers exist.
		EventBus.add(DirtyBackrooms.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, DirtyBackrooms::onPlayerTick);
		EventBus.add(DirtyBackrooms.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, DirtyBackrooms::onLogout);
		EventBus.add(ElevatorRide.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ElevatorRide::onServerTick);
		EventBus.add(ElevatorRide.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ElevatorRide::onLogin);
		// Emotes is the only class subscribed to PlayerEvent.StartTracking, which NeoForge posts
		// on the server when a player begins tracking an entity. Its other three hooks are
		// dimension change, death and logout. LivingDeathEvent is posted for every living entity,
		// so onDeath here receives non-player deaths too.
		EventBus.add(Emotes.class, "onStartTracking", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.StartTracking.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Emotes::onStartTracking);
		EventBus.add(Emotes.class, "onChangeDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Emotes::onChangeDimension);
		EventBus.add(Emotes.class, "onDeath", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Emotes::onDeath);
		EventBus.add(Emotes.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Emotes::onLogout);
		// EndLibrary and EndingMechanics both hook PlayerLoggedInEvent at NORMAL, as do about a
		// dozen other classes down to GUIStyleVotingProcedure. The priority argument gives none of
		// these login handlers an order relative to the rest.
		EventBus.add(EndLibrary.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, EndLibrary::onLogin);
		EventBus.add(EndingMechanics.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, EndingMechanics::onLogin);
		EventBus.add(EndingMechanics.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, EndingMechanics::onServerTick);
		EventBus.add(Endings.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Endings::onServerTick);
		EventBus.add(Endings.class, "onRespawn", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Endings::onRespawn);
		EventBus.add(Endings.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Endings::onLogout);
		EventBus.add(EntitySpawner.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, EntitySpawner::onServerTick);
		// FlashlightManager has four hooks: player tick, drops, entity joins and login.
		// LivingDropsEvent is shared with Suit.onDrops at equal priority. In NeoForge the drops
		// event fires for every living entity that dies with drops, not only players.
		EventBus.add(FlashlightManager.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, FlashlightManager::onPlayerTick);
		EventBus.add(FlashlightManager.class, "onDrops", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDropsEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, FlashlightManager::onDrops);
		// EntityJoinLevelEvent is posted for every entity added to a level, not only items, and on
		// both logical sides. FlashlightManager.onItemJoin and UnknownDirector.onJoin therefore
		// each receive every join, and any narrowing to particular entity kinds happens inside
		// them.
		EventBus.add(FlashlightManager.class, "onItemJoin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityJoinLevelEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, FlashlightManager::onItemJoin);
		EventBus.add(FlashlightManager.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, FlashlightManager::onLogin);
		EventBus.add(Hazards.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Hazards::onPlayerTick);
		// Hiding and PicnicScene both subscribe to the one EntityMountEvent class. In NeoForge
		// that event is posted for both mounting and dismounting, so Hiding.onMount and
		// PicnicScene.onDismount each receive both kinds of change and read the event to tell them
		// apart.
		EventBus.add(Hiding.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Hiding::onServerTick);
		EventBus.add(Hiding.class, "onMount", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityMountEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Hiding::onMount);
		EventBus.add(Hiding.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Hiding::onLogout);
		EventBus.add(Hiding.class, "onDeath", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Hiding::onDeath);
		// IntelligentRouteSystem is the only ServerStartedEvent listener here. Its other five
		// hooks cover a player's login, logout, dimension change and death, plus command
		// registration. Together they reach it at every point where a player enters, leaves or
		// moves between levels.
		EventBus.add(IntelligentRouteSystem.class, "onServerStarted", net.mcreator.insidethebackrooms.neo.neoforge.event.server.ServerStartedEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, IntelligentRouteSystem::onServerStarted);
		EventBus.add(IntelligentRouteSystem.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, IntelligentRouteSystem::onLogin);
		EventBus.add(IntelligentRouteSystem.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, IntelligentRouteSystem::onLogout);
		EventBus.add(IntelligentRouteSystem.class, "onChangedDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, IntelligentRouteSystem::onChangedDimension);
		EventBus.add(IntelligentRouteSystem.class, "onDeath", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, IntelligentRouteSystem::onDeath);
		EventBus.add(IntelligentRouteSystem.class, "onRegisterCommands", net.mcreator.insidethebackrooms.neo.neoforge.event.RegisterCommandsEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, IntelligentRouteSystem::onRegisterCommands);
		EventBus.add(IntroFall.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, IntroFall::onPlayerTick);
		EventBus.add(KittyEvents.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, KittyEvents::onPlayerTick);
		// KittyHouse covers logout, dimension change, respawn and the player tick. The level-wide
		// work for the same area is registered separately on KittyLights, which ticks per level
		// rather than per player.
		EventBus.add(KittyHouse.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, KittyHouse::onLogout);
		EventBus.add(KittyHouse.class, "onDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, KittyHouse::onDimension);
		EventBus.add(KittyHouse.class, "onRespawn", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, KittyHouse::onRespawn);
		EventBus.add(KittyHouse.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, KittyHouse::onPlayerTick);
		// LevelTickEvent.Post fires once per level per tick. In NeoForge it fires for client
		// levels as well as server levels. KittyLights, LightsOutManager, MegBaseAlarm,
		// MegBasePower, Prison, PrisonNight and InsidethebackroomsModVariables.onWorldTick all use
		// it. With three server dimensions loaded, each of these handlers is called three times
		// per server tick, and on a client it also sees the client level's ticks.
		EventBus.add(KittyLights.class, "onLevelTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, KittyLights::onLevelTick);
		// KittyLights, LightsOutManager, MegBasePower, PrisonNight and RunEvents each pair their
		// ticking hooks with LevelEvent.Unload, giving each a point at which a level goes away.
		// The unload event is also posted for client levels, which is what MeshLod.onUnload and
		// LiteEngine.onUnload in the client block listen for.
		EventBus.add(KittyLights.class, "onLevelUnload", net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent.Unload.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, KittyLights::onLevelUnload);
		EventBus.add(LevelTitles.class, "onChangedDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelTitles::onChangedDimension);
		EventBus.add(LevelTransitions.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelTransitions::onServerTick);
		EventBus.add(LevelTransitions.class, "onDeath", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelTransitions::onDeath);
		// LevelTransitions is the only subscriber to PlayerRespawnPositionEvent. In NeoForge that
		// event is posted while the respawn location is being worked out, before the respawned
		// player entity exists. It therefore runs ahead of this class's own onRespawn on
		// PlayerRespawnEvent, and its onDeath handler comes earlier still in the same
		// death-to-respawn sequence.
		EventBus.add(LevelTransitions.class, "onRespawnPosition", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerRespawnPositionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelTransitions::onRespawnPosition);
		EventBus.add(LevelTransitions.class, "onRespawn", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelTransitions::onRespawn);
		EventBus.add(LevelTransitions.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelTransitions::onLogout);
		EventBus.add(LightsOutManager.class, "onLevelTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LightsOutManager::onLevelTick);
		// LightsOutManager mirrors KittyLights: one handler per level tick and one on level
		// unload. Both are at NORMAL, alongside the other level-tick classes, so the ranking gives
		// no order among them.
		EventBus.add(LightsOutManager.class, "onLevelUnload", net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent.Unload.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LightsOutManager::onLevelUnload);
		EventBus.add(Lore.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Lore::onLogout);
		EventBus.add(Lore.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Lore::onPlayerTick);
		// MegBaseAlarm ticks per level but has no unload hook, unlike MegBasePower on the next
		// lines, which has both.
		EventBus.add(MegBaseAlarm.class, "onLevelTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MegBaseAlarm::onLevelTick);
		EventBus.add(MegBasePower.class, "onLevelTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MegBasePower::onLevelTick);
		EventBus.add(MegBasePower.class, "onLevelUnload", net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent.Unload.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MegBasePower::onLevelUnload);
		EventBus.add(MegHubBase.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MegHubBase::onLogin);
		EventBus.add(Neighborhood.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Neighborhood::onServerTick);
		// NoclipEntry reacts only to incoming damage, so it is reached whenever any living entity
		// is about to take damage. It runs at the same NORMAL rank as CreatureRules, SecretEnding,
		// SpawnProtection and Staircase.
		EventBus.add(NoclipEntry.class, "onDamage", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, NoclipEntry::onDamage);
		EventBus.add(Noise.class, "onJump", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEvent.LivingJumpEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Noise::onJump);
		// PicnicScene pairs the mount-change event with a server tick.
		EventBus.add(PicnicScene.class, "onDismount", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityMountEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PicnicScene::onDismount);
		EventBus.add(PicnicScene.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PicnicScene::onServerTick);
		EventBus.add(PoolSlide.class, "onRightClick", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerInteractEvent.RightClickBlock.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PoolSlide::onRightClick);
		EventBus.add(PortalUnrest.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PortalUnrest::onPlayerTick);
		// Prison ticks per level without an unload hook. PrisonNight, registered next, has both a
		// level tick and an unload handler. Both are at NORMAL, so the ranking gives neither
		// precedence on the same level tick.
		EventBus.add(Prison.class, "onLevelTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Prison::onLevelTick);
		EventBus.add(PrisonNight.class, "onLevelTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PrisonNight::onLevelTick);
		EventBus.add(PrisonNight.class, "onLevelUnload", net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent.Unload.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PrisonNight::onLevelUnload);
		// Radar has a per-player tick and a logout hook on the shared side. RadarHud draws on the
		// client in the GUI Post pass.
		EventBus.add(Radar.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Radar::onPlayerTick);
		EventBus.add(Radar.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Radar::onLogout);
		EventBus.add(Reactor.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Reactor::onServerTick);
		// Rooting follows the player through tick, death, logout, login and dimension change, all
		// at NORMAL. Its client counterpart RootingClient adds six more hooks in the client block,
		// so on a client process both classes receive events.
		EventBus.add(Rooting.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Rooting::onPlayerTick);
		EventBus.add(Rooting.class, "onDeath", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDeathEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Rooting::onDeath);
		EventBus.add(Rooting.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Rooting::onLogout);
		EventBus.add(Rooting.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Rooting::onLogin);
		EventBus.add(Rooting.class, "onChangeDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Rooting::onChangeDimension);
		EventBus.add(RouteLock.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RouteLock::onLogin);
		// RouteLock is the only listener for AdvancementEvent.AdvancementEarnEvent, which NeoForge
		// posts on the server when a player earns an advancement. Together with its login and
		// dimension-change hooks, it is called at each of those three moments.
		EventBus.add(RouteLock.class, "onAdvancement", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.AdvancementEvent.AdvancementEarnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RouteLock::onAdvancement);
		EventBus.add(RouteLock.class, "onChangedDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RouteLock::onChangedDimension);
		EventBus.add(RunEvents.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RunEvents::onServerTick);
		// ChunkEvent.Load is shared by RunEvents and SubwayStock at NORMAL. NeoForge posts it for
		// freshly generated chunks as well as for chunks read back from storage. Both handlers
		// receive every load, and the priority argument puts neither first.
		EventBus.add(RunEvents.class, "onChunkLoad", net.mcreator.insidethebackrooms.neo.neoforge.event.level.ChunkEvent.Load.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RunEvents::onChunkLoad);
		EventBus.add(RunEvents.class, "onLevelUnload", net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent.Unload.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RunEvents::onLevelUnload);
		EventBus.add(Sanity.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Sanity::onServerTick);
		// Sanity.onDrink is the only subscriber to LivingEntityUseItemEvent.Finish. NeoForge posts
		// that event when any living entity completes a timed item use such as eating or drinking,
		// so the handler is also reached for non-players and for food. Sanity's other five hooks
		// cover the server tick and the player's respawn, login, dimension change and logout.
		// SanityHud and SanityVisions handle the client side further down.
		EventBus.add(Sanity.class, "onDrink", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingEntityUseItemEvent.Finish.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Sanity::onDrink);
		EventBus.add(Sanity.class, "onRespawn", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Sanity::onRespawn);
		EventBus.add(Sanity.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Sanity::onLogin);
		EventBus.add(Sanity.class, "onChangeDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Sanity::onChangeDimension);
		EventBus.add(Sanity.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Sanity::onLogout);
		// SecretEnding has hooks on the player tick, incoming damage and logout. Its damage
		// handler shares NORMAL rank with four other classes and sits above UnknownDirector's LOW
		// handler.
		EventBus.add(SecretEnding.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SecretEnding::onPlayerTick);
		EventBus.add(SecretEnding.class, "onDamage", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SecretEnding::onDamage);
		EventBus.add(SecretEnding.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SecretEnding::onLogout);
		EventBus.add(SmoothLevels.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SmoothLevels::onServerTick);
		// SpawnProtection pairs incoming damage with respawn. The respawn hook is one of ten at
		// NORMAL, so the ranking does not place it before or after the other respawn handlers.
		EventBus.add(SpawnProtection.class, "onIncomingDamage", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SpawnProtection::onIncomingDamage);
		EventBus.add(SpawnProtection.class, "onRespawn", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SpawnProtection::onRespawn);
		// Spectate hooks respawn, login and the player tick, all at NORMAL.
		EventBus.add(Spectate.class, "onRespawn", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Spectate::onRespawn);
		EventBus.add(Spectate.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Spectate::onLogin);
		EventBus.add(Spectate.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Spectate::onPlayerTick);
		// Staircase is the only LivingFallEvent listener. It also hooks incoming damage. In
		// NeoForge the fall event is posted while a landing is processed and before fall damage is
		// applied. A fall that the first handler lets through can still reach the second as a
		// damage event in the same landing.
		EventBus.add(Staircase.class, "onFall", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingFallEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Staircase::onFall);
		EventBus.add(Staircase.class, "onIncomingDamage", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Staircase::onIncomingDamage);
		EventBus.add(Staircase.class, "onPlayerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Staircase::onPlayerTick);
		EventBus.add(Staircase.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Staircase::onLogout);
		EventBus.add(SubwayStock.class, "onChunkLoad", net.mcreator.insidethebackrooms.neo.neoforge.event.level.ChunkEvent.Load.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SubwayStock::onChunkLoad);
		// SubwayTrains ticks with the server. Its client pair, SubwayTrainsClient, takes use-key
		// presses and client ticks in the client block.
		EventBus.add(SubwayTrains.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SubwayTrains::onServerTick);
		// Suit has hooks on drops, respawn and logout. LivingDropsEvent is shared with
		// FlashlightManager.onDrops and PlayerRespawnEvent with nine other handlers, all at
		// NORMAL.
		EventBus.add(Suit.class, "onDrops", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingDropsEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Suit::onDrops);
		EventBus.add(Suit.class, "onRespawn", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Suit::onRespawn);
		EventBus.add(Suit.class, "onLogout", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Suit::onLogout);
		// Suit.tabs and InsidethebackroomsModTabs.buildTabContentsVanilla both take
		// BuildCreativeModeTabContentsEvent. NeoForge posts that event once for each creative tab
		// as its contents are built, so each handler is called for every tab and chooses inside
		// itself which tabs to add to. Both sit in the unconditional block.
		EventBus.add(Suit.class, "tabs", net.mcreator.insidethebackrooms.neo.neoforge.event.BuildCreativeModeTabContentsEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Suit::tabs);
		// TheUnknown's handler is named tick rather than onServerTick, but the string here matches
		// that name, as every call in this method does.
		EventBus.add(TheUnknown.class, "tick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, TheUnknown::tick);
		EventBus.add(TrailerTools.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, TrailerTools::onServerTick);
		// UnknownDirector has five hooks across five event types: server tick, incoming damage at
		// LOW, server stopping, entity tick Pre and entity join. Of the handlers for those events,
		// only the damage one is ranked apart from the rest.
		EventBus.add(UnknownDirector.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, UnknownDirector::onServerTick);
		EventBus.add(UnknownDirector.class, "onIncomingDamage", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.living.LivingIncomingDamageEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.LOW, UnknownDirector::onIncomingDamage);
		EventBus.add(UnknownDirector.class, "onStopping", net.mcreator.insidethebackrooms.neo.neoforge.event.server.ServerStoppingEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, UnknownDirector::onStopping);
		EventBus.add(UnknownDirector.class, "onEntityTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.EntityTickEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, UnknownDirector::onEntityTick);
		EventBus.add(UnknownDirector.class, "onJoin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityJoinLevelEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, UnknownDirector::onJoin);
		// Whiteout has login, dimension-change and server-tick hooks on the shared side.
		// WhiteoutClient adds logout handling and a GUI Post draw on the client.
		EventBus.add(Whiteout.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Whiteout::onLogin);
		EventBus.add(Whiteout.class, "onChangedDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Whiteout::onChangedDimension);
		EventBus.add(Whiteout.class, "onServerTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.ServerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Whiteout::onServerTick);
		// The remaining unconditional calls target loading-time events rather than gameplay:
		// capabilities, spawn placements, entity attributes, tab contents, common setup, payload
		// handlers and registry entries. InsidethebackroomsModBlockEntities is the only
		// RegisterCapabilitiesEvent listener.
		EventBus.add(InsidethebackroomsModBlockEntities.class, "registerCapabilities", net.mcreator.insidethebackrooms.neo.neoforge.capabilities.RegisterCapabilitiesEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModBlockEntities::registerCapabilities);
		// InsidethebackroomsModEntities.init is the only RegisterSpawnPlacementsEvent listener, so
		// every spawn placement this method wires up comes from that one handler.
		EventBus.add(InsidethebackroomsModEntities.class, "init", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.RegisterSpawnPlacementsEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModEntities::init);
		// InsidethebackroomsModEntities and ItbEntities both feed EntityAttributeCreationEvent at
		// NORMAL. Nothing in this method orders them, so neither may rely on the other having put
		// its entries first.
		EventBus.add(InsidethebackroomsModEntities.class, "registerAttributes", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityAttributeCreationEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModEntities::registerAttributes);
		EventBus.add(InsidethebackroomsModTabs.class, "buildTabContentsVanilla", net.mcreator.insidethebackrooms.neo.neoforge.event.BuildCreativeModeTabContentsEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModTabs::buildTabContentsVanilla);
		EventBus.add(ItbEntities.class, "registerAttributes", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.EntityAttributeCreationEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ItbEntities::registerAttributes);
		// Seven message classes register through FMLCommonSetupEvent: ChangeGUITypeKeyMessage,
		// EmoteWheelButtonMessage, MenuStateUpdateMessage, OpenEmoteWheelMessage,
		// PlayPlayerAnimationMessage, ToggleFlashlightMessage and VotingStyleGUIButtonMessage.
		// InsidethebackroomsModVariables.init also uses that event. ItbNetwork.register instead
		// uses RegisterPayloadHandlersEvent, a separate event, so the message classes and
		// ItbNetwork run at different points of loading.
		EventBus.add(ChangeGUITypeKeyMessage.class, "registerMessage", net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ChangeGUITypeKeyMessage::registerMessage);
		EventBus.add(EmoteWheelButtonMessage.class, "registerMessage", net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, EmoteWheelButtonMessage::registerMessage);
		// InsidethebackroomsModVariables has nine hooks, more than any other class in the
		// unconditional block. These are common setup, two PlayerLoggedInEvent handlers, respawn,
		// two PlayerChangedDimensionEvent handlers, the player tick, player clone and the level
		// tick.
		EventBus.add(InsidethebackroomsModVariables.class, "init", net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModVariables::init);
		// onPlayerLoggedInSyncPlayerVariables and onPlayerLoggedIn further down both take
		// PlayerLoggedInEvent at NORMAL, so the priority gives no order inside this pair.
		EventBus.add(InsidethebackroomsModVariables.class, "onPlayerLoggedInSyncPlayerVariables", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModVariables::onPlayerLoggedInSyncPlayerVariables);
		EventBus.add(InsidethebackroomsModVariables.class, "onPlayerRespawnedSyncPlayerVariables", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModVariables::onPlayerRespawnedSyncPlayerVariables);
		// PlayerChangedDimensionEvent has thirteen listeners in this method, all at NORMAL. They
		// are BackroomsRules, BaywalkWalk, Emotes, IntelligentRouteSystem, KittyHouse,
		// LevelTitles, Rooting, RouteLock, Sanity, Whiteout, this handler,
		// onPlayerChangedDimension and BackroomsLevel0Dimension. Any order among them comes from
		// the bus, not from these arguments.
		EventBus.add(InsidethebackroomsModVariables.class, "onPlayerChangedDimensionSyncPlayerVariables", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModVariables::onPlayerChangedDimensionSyncPlayerVariables);
		// This sync handler rides PlayerTickEvent.Post, so it is called for every player on every
		// tick. With ten players, that is 200 calls a second at the standard tick rate.
		EventBus.add(InsidethebackroomsModVariables.class, "onPlayerTickUpdateSyncPlayerVariables", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.PlayerTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModVariables::onPlayerTickUpdateSyncPlayerVariables);
		// PlayerEvent.Clone is posted when the server replaces a player entity, after death and
		// when returning from the End. It carries both the old and the new entity. clonePlayer is
		// its only listener here. In NeoForge it fires before PlayerRespawnEvent for the same
		// respawn, so it runs ahead of all ten respawn handlers above.
		EventBus.add(InsidethebackroomsModVariables.class, "clonePlayer", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.Clone.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModVariables::clonePlayer);
		EventBus.add(InsidethebackroomsModVariables.class, "onPlayerLoggedIn", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModVariables::onPlayerLoggedIn);
		EventBus.add(InsidethebackroomsModVariables.class, "onPlayerChangedDimension", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModVariables::onPlayerChangedDimension);
		// onWorldTick uses LevelTickEvent.Post like KittyLights and the other per-level handlers,
		// so it is called once per loaded level each tick.
		EventBus.add(InsidethebackroomsModVariables.class, "onWorldTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.LevelTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModVariables::onWorldTick);
		// ItbNetwork.register is the only RegisterPayloadHandlersEvent listener. Any payload type
		// it declares is set up through this one handler.
		EventBus.add(ItbNetwork.class, "register", net.mcreator.insidethebackrooms.neo.neoforge.network.event.RegisterPayloadHandlersEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ItbNetwork::register);
		EventBus.add(MenuStateUpdateMessage.class, "registerMessage", net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MenuStateUpdateMessage::registerMessage);
		EventBus.add(OpenEmoteWheelMessage.class, "registerMessage", net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, OpenEmoteWheelMessage::registerMessage);
		EventBus.add(PlayPlayerAnimationMessage.class, "registerMessage", net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PlayPlayerAnimationMessage::registerMessage);
		EventBus.add(ToggleFlashlightMessage.class, "registerMessage", net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ToggleFlashlightMessage::registerMessage);
		EventBus.add(VotingStyleGUIButtonMessage.class, "registerMessage", net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLCommonSetupEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, VotingStyleGUIButtonMessage::registerMessage);
		// GUIStyleVotingProcedure, LooseFlashlightProcedure and OnCutsceneTickProcedure each hook
		// a single event: login, respawn and entity tick Pre.
		EventBus.add(GUIStyleVotingProcedure.class, "onPlayerLoggedIn", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GUIStyleVotingProcedure::onPlayerLoggedIn);
		EventBus.add(LooseFlashlightProcedure.class, "onPlayerRespawned", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LooseFlashlightProcedure::onPlayerRespawned);
		EventBus.add(OnCutsceneTickProcedure.class, "onEntityTick", net.mcreator.insidethebackrooms.neo.neoforge.event.tick.EntityTickEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, OnCutsceneTickProcedure::onEntityTick);
		// BackroomsLevel0Dimension's handler is the last of the thirteen
		// PlayerChangedDimensionEvent listeners. Its place at the end of the list gives it no
		// later rank, since all thirteen are at NORMAL.
		EventBus.add(BackroomsLevel0Dimension.class, "onPlayerChangedDimensionEvent", net.mcreator.insidethebackrooms.neo.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BackroomsLevel0Dimension::onPlayerChangedDimensionEvent);
		// RegisterEvent is posted once for each registry during loading. Each of these six
		// teleporter handlers is therefore called once per registry, and any choice of registry is
		// made inside the handler. With forty registries, the six handlers make 240 calls between
		// them. All are at NORMAL.
		EventBus.add(BackroomsLevel0Teleporter.class, "registerPointOfInterest", net.mcreator.insidethebackrooms.neo.neoforge.registries.RegisterEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BackroomsLevel0Teleporter::registerPointOfInterest);
		EventBus.add(BackroomsLevel1Teleporter.class, "registerPointOfInterest", net.mcreator.insidethebackrooms.neo.neoforge.registries.RegisterEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BackroomsLevel1Teleporter::registerPointOfInterest);
		EventBus.add(PoolroomsTeleporter.class, "registerPointOfInterest", net.mcreator.insidethebackrooms.neo.neoforge.registries.RegisterEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PoolroomsTeleporter::registerPointOfInterest);
		EventBus.add(TheGrassroomsTeleporter.class, "registerPointOfInterest", net.mcreator.insidethebackrooms.neo.neoforge.registries.RegisterEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, TheGrassroomsTeleporter::registerPointOfInterest);
		EventBus.add(TheGrassroomsType2Teleporter.class, "registerPointOfInterest", net.mcreator.insidethebackrooms.neo.neoforge.registries.RegisterEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, TheGrassroomsType2Teleporter::registerPointOfInterest);
		EventBus.add(TheHubTeleporter.class, "registerPointOfInterest", net.mcreator.insidethebackrooms.neo.neoforge.registries.RegisterEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, TheHubTeleporter::registerPointOfInterest);
		// The method reference and class literal on each line inside this block are linked only
		// when that line runs. A false flag keeps every client-package class named here from being
		// linked through this method. Anything subscribed below is absent on a run that passes
		// false, including the common LevelEvent.Load and LevelEvent.Unload handlers of CaveSeed,
		// MeshLod and LiteEngine.
		if (client) {
			// FMLClientSetupEvent has two listeners, this AnimationLoader handler and
			// PhotonSetup.onClientSetup. RegisterRenderStateModifiersEvent is likewise shared, by
			// ClientAttachments.register and
			// InsidethebackroomsModRenderStateModifiers.registerModifiers.
			EventBus.add(InsidethebackroomsModPlayerAnimationAPI.AnimationLoader.class, "onClientSetup", net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLClientSetupEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModPlayerAnimationAPI.AnimationLoader::onClientSetup);
			EventBus.add(InsidethebackroomsModPlayerAnimationAPI.ClientAttachments.class, "register", net.mcreator.insidethebackrooms.neo.neoforge.client.renderstate.RegisterRenderStateModifiersEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModPlayerAnimationAPI.ClientAttachments::register);
			// Adrenaline hooks four client events: client tick, frame Pre, FOV and camera angles.
			// Only its camera-angle handler is ranked apart from NORMAL.
			EventBus.add(Adrenaline.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Adrenaline::onClientTick);
			EventBus.add(Adrenaline.class, "onFrame", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Adrenaline::onFrame);
			EventBus.add(Adrenaline.class, "onFov", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeFov.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Adrenaline::onFov);
			// Six handlers take ViewportEvent.ComputeCameraAngles. AutoTest.orbitAngles,
			// CineCam.onAngles, ClientState.onCamera and Cutscene.angles are at NORMAL,
			// RealCamera.onAngles is at LOW, and this one is at LOWEST. Where higher ranks are
			// called first, Adrenaline.onAngles sees the yaw, pitch and roll after all five others
			// have run, and RealCamera just before it.
			EventBus.add(Adrenaline.class, "onAngles", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeCameraAngles.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.LOWEST, Adrenaline::onAngles);
			EventBus.add(AutoTest.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AutoTest::onClientTick);
			// AutoTest.Guard subscribes to the same events Cutscene does for mouse buttons,
			// scrolling, player turn, screen opening and the Pre client tick. It also adds screen
			// key presses and typed characters, which only it listens to. All are at NORMAL, so
			// when both classes act on one event neither is ranked first.
			EventBus.add(AutoTest.Guard.class, "mouse", net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent.MouseButton.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AutoTest.Guard::mouse);
			EventBus.add(AutoTest.Guard.class, "wheel", net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent.MouseScrollingEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AutoTest.Guard::wheel);
			EventBus.add(AutoTest.Guard.class, "turn", net.mcreator.insidethebackrooms.neo.neoforge.client.event.CalculatePlayerTurnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AutoTest.Guard::turn);
			EventBus.add(AutoTest.Guard.class, "screenKey", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent.KeyPressed.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AutoTest.Guard::screenKey);
			EventBus.add(AutoTest.Guard.class, "screenChar", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent.CharacterTyped.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AutoTest.Guard::screenChar);
			EventBus.add(AutoTest.Guard.class, "pause", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent.Opening.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AutoTest.Guard::pause);
			EventBus.add(AutoTest.Guard.class, "keys", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AutoTest.Guard::keys);
			// orbitAngles belongs to AutoTest itself, not to AutoTest.Guard, although it sits
			// among the Guard lines. The class literal and method reference both say AutoTest.
			EventBus.add(AutoTest.class, "orbitAngles", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeCameraAngles.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AutoTest::orbitAngles);
			EventBus.add(CallsClient.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CallsClient::onClientTick);
			EventBus.add(CallsClient.class, "onHud", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CallsClient::onHud);
			// CallsClient is the only listener for SubmitCustomGeometryEvent. It also hooks the
			// client tick and the GUI Post pass.
			EventBus.add(CallsClient.class, "onGeometry", net.mcreator.insidethebackrooms.neo.neoforge.client.event.SubmitCustomGeometryEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CallsClient::onGeometry);
			// RenderHandEvent has two listeners, CamcorderHand.onHand and Cutscene.hand, both at
			// NORMAL. In NeoForge the event is cancellable, so either can stop the hand from being
			// drawn, and neither is ranked ahead of the other.
			EventBus.add(CamcorderHand.class, "onHand", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderHandEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CamcorderHand::onHand);
			EventBus.add(CamcorderView.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CamcorderView::onClientTick);
			EventBus.add(CamcorderView.class, "onFov", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeFov.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CamcorderView::onFov);
			// RenderGuiEvent.Pre has seven handlers across five ranks. UnknownPresence.draw and
			// CustomHUDOverlay.eventHandler are at HIGHEST, SanityHud.onHud at HIGH, CineCam.onHud
			// at NORMAL, Cutscene.hud and DirtyAmbience.draw at LOW, and CamcorderView.draw at
			// LOWEST. Where higher ranks are called first, CamcorderView.draw runs last in that
			// pass.
			EventBus.add(CamcorderView.class, "draw", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.LOWEST, CamcorderView::draw);
			// LevelEvent.Load is a common event, posted for server levels as well as the client
			// level, yet CaveSeed.onLevelLoad is added only here. It is therefore registered only
			// when the flag is true, and on an integrated client it can receive loads of both
			// kinds.
			EventBus.add(CaveSeed.class, "onLevelLoad", net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent.Load.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CaveSeed::onLevelLoad);
			EventBus.add(CaveSeed.class, "onLogin", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientPlayerNetworkEvent.LoggingIn.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CaveSeed::onLogin);
			// ClientPlayerNetworkEvent.Clone is posted on the client when the local player entity
			// is replaced. CaveSeed.onRespawn and RootingClient.onRespawn both take it at NORMAL.
			EventBus.add(CaveSeed.class, "onRespawn", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientPlayerNetworkEvent.Clone.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CaveSeed::onRespawn);
			// CineCam is the only listener for RenderNameTagEvent.CanRender and for
			// RenderFrameEvent.Post. Its six hooks span name tags, the GUI Pre pass, client tick,
			// camera angles, FOV and the end of each frame.
			EventBus.add(CineCam.class, "onName", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderNameTagEvent.CanRender.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CineCam::onName);
			EventBus.add(CineCam.class, "onHud", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CineCam::onHud);
			EventBus.add(CineCam.class, "onTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CineCam::onTick);
			EventBus.add(CineCam.class, "onAngles", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeCameraAngles.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CineCam::onAngles);
			EventBus.add(CineCam.class, "onFov", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeFov.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CineCam::onFov);
			EventBus.add(CineCam.class, "onFrame", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CineCam::onFrame);
			// RegisterParticleProvidersEvent has three listeners: CityMist.providers,
			// DirtyAmbience.providers and LiteSprites.providers. Each registers during loading,
			// while CityMist's tick handler runs during play.
			EventBus.add(CityMist.class, "providers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterParticleProvidersEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CityMist::providers);
			EventBus.add(CityMist.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CityMist::onClientTick);
			// ClientState hooks screen opening, client tick and camera angles. Its angles handler
			// is one of four at NORMAL on that event.
			EventBus.add(ClientState.class, "onScreenOpening", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent.Opening.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ClientState::onScreenOpening);
			EventBus.add(ClientState.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ClientState::onClientTick);
			EventBus.add(ClientState.class, "onCamera", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeCameraAngles.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ClientState::onCamera);
			// Cutscene subscribes to twelve client events, more than any other class in this
			// method. They span client tick, hand and player rendering, block outline extraction,
			// camera angles and FOV, mouse, scroll, turn, screen opening, the Pre tick and the GUI
			// Pre pass.
			EventBus.add(Cutscene.class, "tick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::tick);
			EventBus.add(Cutscene.class, "hand", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderHandEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::hand);
			// ExtractBlockOutlineRenderStateEvent and RenderPlayerEvent.Pre each have Cutscene as
			// their only listener here. Cutscene.outline and Cutscene.self face no other handlers
			// on those events.
			EventBus.add(Cutscene.class, "outline", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ExtractBlockOutlineRenderStateEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::outline);
			EventBus.add(Cutscene.class, "self", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderPlayerEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::self);
			EventBus.add(Cutscene.class, "angles", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeCameraAngles.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::angles);
			EventBus.add(Cutscene.class, "fov", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeFov.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::fov);
			EventBus.add(Cutscene.class, "mouse", net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent.MouseButton.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::mouse);
			EventBus.add(Cutscene.class, "wheel", net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent.MouseScrollingEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::wheel);
			EventBus.add(Cutscene.class, "turn", net.mcreator.insidethebackrooms.neo.neoforge.client.event.CalculatePlayerTurnEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::turn);
			EventBus.add(Cutscene.class, "pause", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent.Opening.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::pause);
			// The keys handler uses ClientTickEvent.Pre rather than Post, so it runs at the start
			// of each client tick. RulesClient.onClientTickPre, PipeDark.onTickPre and
			// AutoTest.Guard.keys share that Pre phase at NORMAL.
			EventBus.add(Cutscene.class, "keys", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Cutscene::keys);
			// Cutscene.hud and DirtyAmbience.draw are the two LOW handlers of RenderGuiEvent.Pre.
			// They rank below CineCam.onHud at NORMAL and above CamcorderView.draw at LOWEST.
			EventBus.add(Cutscene.class, "hud", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.LOW, Cutscene::hud);
			EventBus.add(DarkPoolHud.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, DarkPoolHud::onRender);
			// DirtyAmbience hooks three events: a LOW GUI Pre draw, the client tick and
			// particle-provider registration.
			EventBus.add(DirtyAmbience.class, "draw", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.LOW, DirtyAmbience::draw);
			EventBus.add(DirtyAmbience.class, "tick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, DirtyAmbience::tick);
			EventBus.add(DirtyAmbience.class, "providers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterParticleProvidersEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, DirtyAmbience::providers);
			// EmoteStopper, like many client classes below, hooks only ClientTickEvent.Post. It is
			// called once per client tick, about twenty times a second at the normal rate, in
			// every level, and any level check happens inside it.
			EventBus.add(EmoteStopper.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, EmoteStopper::onClientTick);
			EventBus.add(ExitHintOverlay.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ExitHintOverlay::onRender);
			EventBus.add(FactoryClient.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, FactoryClient::onRender);
			// ModelEvent.ModifyBakingResult has seven listeners, all at NORMAL: FoliageHide,
			// GrassHide, GrassLod, GrassWallModel, MeshLod, StreetLightModel and TightWallModel.
			// If two of them replace the same baked model, the result depends on which runs
			// second, and the priority argument gives no order between them.
			EventBus.add(FoliageHide.class, "wrapModels", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent.ModifyBakingResult.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, FoliageHide::wrapModels);
			EventBus.add(GrassHide.class, "wrapModels", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent.ModifyBakingResult.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GrassHide::wrapModels);
			// GrassLod, GrassWallModel and MeshLod each pair ModelEvent.RegisterStandalone with
			// ModifyBakingResult. NeoForge posts the standalone registration before baking, so
			// models they register there are baked by the time their wrap handlers are called.
			EventBus.add(GrassLod.class, "registerModels", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent.RegisterStandalone.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GrassLod::registerModels);
			EventBus.add(GrassLod.class, "wrapModels", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent.ModifyBakingResult.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GrassLod::wrapModels);
			EventBus.add(GrassLod.class, "onTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GrassLod::onTick);
			EventBus.add(GrassWallModel.class, "registerModels", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent.RegisterStandalone.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GrassWallModel::registerModels);
			EventBus.add(GrassWallModel.class, "wrapModels", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent.ModifyBakingResult.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GrassWallModel::wrapModels);
			EventBus.add(IndoorShadows.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, IndoorShadows::onClientTick);
			EventBus.add(InteractHint.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InteractHint::onRender);
			EventBus.add(JumpscareOverlay.class, "onTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, JumpscareOverlay::onTick);
			// JumpscareOverlay.onRender is the only one of the fourteen RenderGuiEvent.Post
			// handlers not at NORMAL. The other thirteen are CallsClient, DarkPoolHud,
			// ExitHintOverlay, FactoryClient, InteractHint, MallClient, NeighborhoodClient,
			// PortalClient, PrisonHud, RadarHud, RootingClient, RulesClient and WhiteoutClient.
			// Where lower ranks are called later, it draws after all thirteen, so its output is
			// painted over theirs.
			EventBus.add(JumpscareOverlay.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.LOWEST, JumpscareOverlay::onRender);
			// LevelAtmosphere.Fog is the only listener for ViewportEvent.RenderFog and
			// ViewportEvent.ComputeFogColor. Fog distance and fog colour are set by this one class
			// with no competing handler here.
			EventBus.add(LevelAtmosphere.Fog.class, "onFog", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.RenderFog.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelAtmosphere.Fog::onFog);
			EventBus.add(LevelAtmosphere.Fog.class, "onFogColor", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeFogColor.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelAtmosphere.Fog::onFogColor);
			// ScreenEvent.Opening has five listeners at NORMAL: AutoTest.Guard.pause,
			// ClientState.onScreenOpening, Cutscene.pause, LoadingScreens.onOpening and
			// ShaderCheck.onScreenOpening. In NeoForge the event can be cancelled or the incoming
			// screen replaced, and the priority argument ranks none of these five ahead of the
			// others.
			EventBus.add(LoadingScreens.class, "onOpening", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent.Opening.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LoadingScreens::onOpening);
			// LoadingScreens.Transitions is the only RegisterDimensionTransitionScreenEvent
			// listener. It hooks a registration event, while LoadingScreens.onOpening above runs
			// during play.
			EventBus.add(LoadingScreens.Transitions.class, "register", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterDimensionTransitionScreenEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LoadingScreens.Transitions::register);
			EventBus.add(MallClient.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MallClient::onRender);
			// MeshLod hooks four events: standalone model registration, baking-result wrapping,
			// level unload and client tick. Its unload handler receives both client and server
			// level unloads on an integrated client.
			EventBus.add(MeshLod.class, "registerModels", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent.RegisterStandalone.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MeshLod::registerModels);
			EventBus.add(MeshLod.class, "wrapModels", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent.ModifyBakingResult.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MeshLod::wrapModels);
			EventBus.add(MeshLod.class, "onUnload", net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent.Unload.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MeshLod::onUnload);
			EventBus.add(MeshLod.class, "onTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MeshLod::onTick);
			EventBus.add(NeighborhoodClient.class, "onTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, NeighborhoodClient::onTick);
			EventBus.add(NeighborhoodClient.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, NeighborhoodClient::onRender);
			// ClientPlayerNetworkEvent.LoggingOut has two listeners, PortalClient.onLoggingOut and
			// WhiteoutClient.onLoggingOut. Each is called when the client leaves a world or
			// server.
			EventBus.add(PortalClient.class, "onLoggingOut", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientPlayerNetworkEvent.LoggingOut.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PortalClient::onLoggingOut);
			EventBus.add(PortalClient.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PortalClient::onRender);
			EventBus.add(PrisonHud.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PrisonHud::onRender);
			EventBus.add(RadarHud.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RadarHud::onRender);
			// RealCamera.onAngles is the single LOW handler of ComputeCameraAngles. It sits
			// between the four NORMAL handlers and Adrenaline's LOWEST one.
			EventBus.add(RealCamera.class, "onAngles", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ViewportEvent.ComputeCameraAngles.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.LOW, RealCamera::onAngles);
			EventBus.add(RootingClient.class, "onTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RootingClient::onTick);
			// RootingClient is the only listener for RenderLivingEvent.Pre and
			// RenderLivingEvent.Post. NeoForge posts the Post event after the Pre event for the
			// same entity render, so the two handlers bracket each living entity's drawing.
			EventBus.add(RootingClient.class, "onRenderPre", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderLivingEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RootingClient::onRenderPre);
			EventBus.add(RootingClient.class, "onRenderPost", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderLivingEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RootingClient::onRenderPost);
			// ComputeFovModifierEvent is a different event from ViewportEvent.ComputeFov, which
			// Adrenaline, CamcorderView, CineCam and Cutscene use. It adjusts the player's FOV
			// modifier from movement and effects, not the final field of view the camera renders
			// with.
			EventBus.add(RootingClient.class, "onFov", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ComputeFovModifierEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RootingClient::onFov);
			EventBus.add(RootingClient.class, "onRespawn", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientPlayerNetworkEvent.Clone.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RootingClient::onRespawn);
			EventBus.add(RootingClient.class, "onHud", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RootingClient::onHud);
			EventBus.add(RulesClient.class, "onClientTickPre", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RulesClient::onClientTickPre);
			// RulesClient is the only listener for MovementInputUpdateEvent, which NeoForge posts
			// after the local player's movement input is read each tick.
			EventBus.add(RulesClient.class, "onMovementInput", net.mcreator.insidethebackrooms.neo.neoforge.client.event.MovementInputUpdateEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RulesClient::onMovementInput);
			// InputEvent.MouseScrollingEvent has four listeners at NORMAL: AutoTest.Guard.wheel,
			// Cutscene.wheel, RulesClient.onScroll and ValveScroll.onScroll. In NeoForge it is
			// cancellable, so a handler that cancels it can stop the scroll from reaching vanilla
			// hotbar handling.
			EventBus.add(RulesClient.class, "onScroll", net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent.MouseScrollingEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RulesClient::onScroll);
			EventBus.add(RulesClient.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RulesClient::onRender);
			EventBus.add(RunEventsClient.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RunEventsClient::onClientTick);
			// SanityHud.onHud is the single HIGH handler of RenderGuiEvent.Pre. It ranks below the
			// two HIGHEST handlers and above CineCam's NORMAL one. Its inventory handler is the
			// only ScreenEvent.Render.Post listener here.
			EventBus.add(SanityHud.class, "onHud", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.HIGH, SanityHud::onHud);
			EventBus.add(SanityHud.class, "onInventory", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent.Render.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SanityHud::onInventory);
			// RenderFrameEvent.Pre has four listeners at NORMAL: Adrenaline.onFrame,
			// SanityVisions.onFrame, PipeDark.onFrame and SubmitBuffers.onFrame. They are called
			// once per rendered frame, more often than the client tick. At 120 frames per second,
			// each is called 120 times a second against twenty tick calls.
			EventBus.add(SanityVisions.class, "onFrame", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SanityVisions::onFrame);
			EventBus.add(SanityVisions.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SanityVisions::onClientTick);
			EventBus.add(ScareSounds.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ScareSounds::onClientTick);
			// ShaderCheck pairs screen opening with the client tick.
			EventBus.add(ShaderCheck.class, "onScreenOpening", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ScreenEvent.Opening.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ShaderCheck::onScreenOpening);
			EventBus.add(ShaderCheck.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ShaderCheck::onClientTick);
			EventBus.add(StreetLightModel.class, "wrapModels", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent.ModifyBakingResult.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, StreetLightModel::wrapModels);
			EventBus.add(SubwayAnnouncer.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SubwayAnnouncer::onClientTick);
			// SubwayTrainsClient is the only listener for
			// InputEvent.InteractionKeyMappingTriggered. NeoForge posts that event when the
			// attack, use or pick-block key fires, and a handler can cancel it before the vanilla
			// interaction happens.
			EventBus.add(SubwayTrainsClient.class, "onUse", net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent.InteractionKeyMappingTriggered.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SubwayTrainsClient::onUse);
			EventBus.add(SubwayTrainsClient.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SubwayTrainsClient::onClientTick);
			EventBus.add(TightWallModel.class, "wrapModels", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ModelEvent.ModifyBakingResult.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, TightWallModel::wrapModels);
			// RegisterRenderPipelinesEvent has two listeners, UnknownPresence.pipelines and
			// LevelGrade.pipelines. AddClientReloadListenersEvent has four:
			// UnknownPresence.reload, ItbMesh.reload, MeshClips.reload and
			// WallPaintingRenderer.reload.
			EventBus.add(UnknownPresence.class, "pipelines", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterRenderPipelinesEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, UnknownPresence::pipelines);
			EventBus.add(UnknownPresence.class, "reload", net.mcreator.insidethebackrooms.neo.neoforge.client.event.AddClientReloadListenersEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, UnknownPresence::reload);
			EventBus.add(UnknownPresence.class, "tick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, UnknownPresence::tick);
			// UnknownPresence.draw shares HIGHEST on RenderGuiEvent.Pre with
			// CustomHUDOverlay.eventHandler. With the two at the same top rank, the priority gives
			// neither one precedence over the other.
			EventBus.add(UnknownPresence.class, "draw", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.HIGHEST, UnknownPresence::draw);
			EventBus.add(ValveScroll.class, "onScroll", net.mcreator.insidethebackrooms.neo.neoforge.client.event.InputEvent.MouseScrollingEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ValveScroll::onScroll);
			EventBus.add(WhiteoutClient.class, "onLoggingOut", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientPlayerNetworkEvent.LoggingOut.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, WhiteoutClient::onLoggingOut);
			EventBus.add(WhiteoutClient.class, "onRender", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, WhiteoutClient::onRender);
			// LiteEngine pairs the client tick with LevelEvent.Unload. LiteSprites, next, only
			// registers particle providers.
			EventBus.add(LiteEngine.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LiteEngine::onClientTick);
			EventBus.add(LiteEngine.class, "onUnload", net.mcreator.insidethebackrooms.neo.neoforge.event.level.LevelEvent.Unload.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LiteEngine::onUnload);
			EventBus.add(LiteSprites.class, "providers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterParticleProvidersEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LiteSprites::providers);
			EventBus.add(ItbMesh.class, "reload", net.mcreator.insidethebackrooms.neo.neoforge.client.event.AddClientReloadListenersEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ItbMesh::reload);
			EventBus.add(MeshClips.class, "reload", net.mcreator.insidethebackrooms.neo.neoforge.client.event.AddClientReloadListenersEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MeshClips::reload);
			// TruckRenderer.Register is the first of seventeen
			// EntityRenderersEvent.RegisterRenderers listeners in this block. The others are
			// ItbEntityRenderers, LoreNoteRenderer.Register, RootsRenderer.Register,
			// InsidethebackroomsModEntityRenderers and twelve block renderer classes.
			EventBus.add(TruckRenderer.Register.class, "renderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, TruckRenderer.Register::renderers);
			// RegisterBlockStateModels has six listeners: MeshPropModel, SmoothCaveModel,
			// SmoothFenceModel, SmoothTerrainModel, SpiralStairModel and StairNumberModel. All
			// register during loading at NORMAL.
			EventBus.add(MeshPropModel.class, "register", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MeshPropModel::register);
			EventBus.add(SmoothCaveModel.class, "register", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SmoothCaveModel::register);
			EventBus.add(SmoothFenceModel.class, "register", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SmoothFenceModel::register);
			EventBus.add(SmoothTerrainModel.class, "register", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SmoothTerrainModel::register);
			EventBus.add(SpiralStairModel.class, "register", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SpiralStairModel::register);
			EventBus.add(StairNumberModel.class, "register", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterBlockStateModels.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, StairNumberModel::register);
			// From AccentLights on, most classes from the photon package register a single
			// ClientTickEvent.Post handler each. Each is called once per client tick in every
			// level, so a handler that should act only in certain levels decides that inside
			// itself.
			EventBus.add(AccentLights.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AccentLights::onClientTick);
			EventBus.add(AiEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AiEvents::onClientTick);
			EventBus.add(AiFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AiFx::onClientTick);
			EventBus.add(AirBox.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, AirBox::onClientTick);
			EventBus.add(ArcadeEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ArcadeEvents::onClientTick);
			EventBus.add(ArcadeFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ArcadeFx::onClientTick);
			EventBus.add(BayFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, BayFx::onClientTick);
			EventBus.add(CaveFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CaveFx::onClientTick);
			// PlaySoundEvent has six listeners at NORMAL: CaveFx, EntityFx, FieldFx, HotelFx,
			// LibraryFx and TellFx. In NeoForge the sound about to play can be replaced or cleared
			// on the event. Each listener then sees what the ones before it left, and this
			// method's priorities do not fix which comes first.
			EventBus.add(CaveFx.class, "onSound", net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CaveFx::onSound);
			EventBus.add(CityEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CityEvents::onClientTick);
			EventBus.add(CityFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CityFx::onClientTick);
			EventBus.add(DarkPoolEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, DarkPoolEvents::onClientTick);
			EventBus.add(DirtyFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, DirtyFx::onClientTick);
			EventBus.add(EndEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, EndEvents::onClientTick);
			EventBus.add(EndFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, EndFx::onClientTick);
			EventBus.add(EntityFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, EntityFx::onClientTick);
			EventBus.add(EntityFx.class, "onSound", net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, EntityFx::onSound);
			EventBus.add(FactoryEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, FactoryEvents::onClientTick);
			EventBus.add(FieldFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, FieldFx::onClientTick);
			EventBus.add(FieldFx.class, "onSound", net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, FieldFx::onSound);
			EventBus.add(GarageLeaks.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GarageLeaks::onClientTick);
			EventBus.add(GrassroomsFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GrassroomsFx::onClientTick);
			EventBus.add(HospitalEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, HospitalEvents::onClientTick);
			EventBus.add(HospitalFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, HospitalFx::onClientTick);
			EventBus.add(HotelEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, HotelEvents::onClientTick);
			EventBus.add(HotelFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, HotelFx::onClientTick);
			EventBus.add(HotelFx.class, "onSound", net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, HotelFx::onSound);
			EventBus.add(HubFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, HubFx::onClientTick);
			EventBus.add(KittyFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, KittyFx::onClientTick);
			EventBus.add(LabEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LabEvents::onClientTick);
			EventBus.add(LabFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LabFx::onClientTick);
			EventBus.add(LampLights.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LampLights::onClientTick);
			// LevelGrade pairs a per-tick handler with render-pipeline registration. It shares the
			// pipeline event with UnknownPresence.
			EventBus.add(LevelGrade.class, "tick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelGrade::tick);
			EventBus.add(LevelGrade.class, "pipelines", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterRenderPipelinesEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelGrade::pipelines);
			EventBus.add(LevelRunFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LevelRunFx::onClientTick);
			EventBus.add(LibraryFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LibraryFx::onClientTick);
			EventBus.add(LibraryFx.class, "onSound", net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LibraryFx::onSound);
			EventBus.add(MachineFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MachineFx::onClientTick);
			EventBus.add(MallEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MallEvents::onClientTick);
			EventBus.add(MallFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MallFx::onClientTick);
			EventBus.add(MegFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, MegFx::onClientTick);
			EventBus.add(NeighborhoodEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, NeighborhoodEvents::onClientTick);
			EventBus.add(NeighborhoodFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, NeighborhoodFx::onClientTick);
			EventBus.add(NppFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, NppFx::onClientTick);
			EventBus.add(OfficeFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, OfficeFx::onClientTick);
			EventBus.add(OutdoorEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, OutdoorEvents::onClientTick);
			EventBus.add(PartyFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PartyFx::onClientTick);
			// PhotonSetup.onClientSetup is the second FMLClientSetupEvent listener, beside
			// AnimationLoader.onClientSetup at the top of this block. Both are at NORMAL.
			EventBus.add(PhotonSetup.class, "onClientSetup", net.mcreator.insidethebackrooms.neo.fml.event.lifecycle.FMLClientSetupEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PhotonSetup::onClientSetup);
			EventBus.add(PicnicFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PicnicFx::onClientTick);
			// PipeDark hooks the Pre client tick and the Pre frame. Its work is split between a
			// per-tick pass and a per-frame pass, unlike the single-hook FX classes around it.
			EventBus.add(PipeDark.class, "onTickPre", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PipeDark::onTickPre);
			EventBus.add(PipeDark.class, "onFrame", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PipeDark::onFrame);
			EventBus.add(PipeEnds.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PipeEnds::onClientTick);
			EventBus.add(PipeEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PipeEvents::onClientTick);
			EventBus.add(PipeFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PipeFx::onClientTick);
			EventBus.add(PoolEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PoolEvents::onClientTick);
			EventBus.add(PortalFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PortalFx::onClientTick);
			EventBus.add(PrisonEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PrisonEvents::onClientTick);
			EventBus.add(PrisonFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PrisonFx::onClientTick);
			EventBus.add(RestFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RestFx::onClientTick);
			EventBus.add(RfylEventFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RfylEventFx::onClientTick);
			EventBus.add(RiftFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RiftFx::onClientTick);
			// RunFx, like LevelRunFx, is a plain client-tick subscriber. It is called once per
			// tick and ranked with all other Post tick handlers at NORMAL.
			EventBus.add(RunFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RunFx::onClientTick);
			EventBus.add(SewerDrips.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SewerDrips::onClientTick);
			EventBus.add(SewerFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SewerFx::onClientTick);
			EventBus.add(SkylightLights.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SkylightLights::onClientTick);
			EventBus.add(StairEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, StairEvents::onClientTick);
			EventBus.add(StairFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, StairFx::onClientTick);
			EventBus.add(SubwayEvents.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SubwayEvents::onClientTick);
			EventBus.add(SubwayFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SubwayFx::onClientTick);
			EventBus.add(TellFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, TellFx::onClientTick);
			// TellFx is the last of the six PlaySoundEvent listeners in this method. It also ticks
			// with the client like the other FX classes.
			EventBus.add(TellFx.class, "onSound", net.mcreator.insidethebackrooms.neo.neoforge.client.event.sound.PlaySoundEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, TellFx::onSound);
			EventBus.add(TightFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, TightFx::onClientTick);
			EventBus.add(VoidFx.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, VoidFx::onClientTick);
			// EntityRenderersEvent.RegisterLayerDefinitions has two listeners,
			// ItbEntityRenderers.registerLayers and
			// InsidethebackroomsModModels.registerLayerDefinitions, both at NORMAL.
			EventBus.add(ItbEntityRenderers.class, "registerLayers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ItbEntityRenderers::registerLayers);
			EventBus.add(ItbEntityRenderers.class, "registerRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ItbEntityRenderers::registerRenderers);
			EventBus.add(LoreNoteRenderer.Register.class, "renderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, LoreNoteRenderer.Register::renderers);
			EventBus.add(RootsRenderer.Register.class, "renderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, RootsRenderer.Register::renderers);
			// SubmitBuffers.onFrame is the fourth RenderFrameEvent.Pre handler, at the same NORMAL
			// rank as Adrenaline, SanityVisions and PipeDark.
			EventBus.add(SubmitBuffers.class, "onFrame", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderFrameEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SubmitBuffers::onFrame);
			// In NeoForge, EntityRenderersEvent.RegisterRenderers carries block entity renderer
			// registration as well as entity renderers. That is why these twelve block renderer
			// classes, from CaveRock1Renderer to WallPaintingRenderer, subscribe to the same event
			// as the entity renderer registrars.
			EventBus.add(CaveRock1Renderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, CaveRock1Renderer::registerBlockEntityRenderers);
			EventBus.add(DarkTankRenderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, DarkTankRenderer::registerBlockEntityRenderers);
			EventBus.add(DarkValveRenderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, DarkValveRenderer::registerBlockEntityRenderers);
			EventBus.add(GrassBlockCornerPart2Renderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GrassBlockCornerPart2Renderer::registerBlockEntityRenderers);
			EventBus.add(GrassBlockCornerRenderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GrassBlockCornerRenderer::registerBlockEntityRenderers);
			EventBus.add(GrassBlockRenderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, GrassBlockRenderer::registerBlockEntityRenderers);
			EventBus.add(ItbBigModelRenderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, ItbBigModelRenderer::registerBlockEntityRenderers);
			EventBus.add(PoolroomsRedSlideDownRenderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PoolroomsRedSlideDownRenderer::registerBlockEntityRenderers);
			EventBus.add(PoolroomsRedSlideSideRenderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PoolroomsRedSlideSideRenderer::registerBlockEntityRenderers);
			EventBus.add(PoolroomsRedSlideUpRenderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, PoolroomsRedSlideUpRenderer::registerBlockEntityRenderers);
			EventBus.add(StationClockRenderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, StationClockRenderer::registerBlockEntityRenderers);
			EventBus.add(WallPaintingRenderer.class, "registerBlockEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, WallPaintingRenderer::registerBlockEntityRenderers);
			// WallPaintingRenderer hooks both renderer registration and a client reload listener.
			// It is the only block renderer class here with two hooks.
			EventBus.add(WallPaintingRenderer.class, "reload", net.mcreator.insidethebackrooms.neo.neoforge.client.event.AddClientReloadListenersEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, WallPaintingRenderer::reload);
			// CustomHUDOverlay.eventHandler is one of the two HIGHEST handlers of
			// RenderGuiEvent.Pre, beside UnknownPresence.draw.
			EventBus.add(CustomHUDOverlay.class, "eventHandler", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderGuiEvent.Pre.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.HIGHEST, CustomHUDOverlay::eventHandler);
			// Finale and SecretScene each register one ClientTickEvent.Post handler named tick.
			// Both strings match their method names.
			EventBus.add(Finale.class, "tick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, Finale::tick);
			EventBus.add(SecretScene.class, "tick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SecretScene::tick);
			// SuitClient is the only listener for EntityRenderersEvent.AddLayers and for
			// RenderArmEvent. In NeoForge, AddLayers is posted after renderers have been built, so
			// layers added there attach to renderers that already exist.
			EventBus.add(SuitClient.class, "addLayers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.AddLayers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SuitClient::addLayers);
			EventBus.add(SuitClient.class, "arm", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RenderArmEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, SuitClient::arm);
			// InsidethebackroomsModEntityRenderers.registerEntityRenderers is the last of the
			// seventeen RegisterRenderers listeners. All are at NORMAL, so its place in this list
			// gives it no rank over the others.
			EventBus.add(InsidethebackroomsModEntityRenderers.class, "registerEntityRenderers", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterRenderers.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModEntityRenderers::registerEntityRenderers);
			// InsidethebackroomsModKeyMappings registers key mappings once through
			// RegisterKeyMappingsEvent. Its nested KeyEventListener polls those mappings on each
			// Post client tick.
			EventBus.add(InsidethebackroomsModKeyMappings.class, "registerKeyMappings", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterKeyMappingsEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModKeyMappings::registerKeyMappings);
			EventBus.add(InsidethebackroomsModKeyMappings.KeyEventListener.class, "onClientTick", net.mcreator.insidethebackrooms.neo.neoforge.client.event.ClientTickEvent.Post.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModKeyMappings.KeyEventListener::onClientTick);
			EventBus.add(InsidethebackroomsModModels.class, "registerLayerDefinitions", net.mcreator.insidethebackrooms.neo.neoforge.client.event.EntityRenderersEvent.RegisterLayerDefinitions.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModModels::registerLayerDefinitions);
			// InsidethebackroomsModRenderStateModifiers.registerModifiers shares
			// RegisterRenderStateModifiersEvent with
			// InsidethebackroomsModPlayerAnimationAPI.ClientAttachments.register at the top of
			// this block.
			EventBus.add(InsidethebackroomsModRenderStateModifiers.class, "registerModifiers", net.mcreator.insidethebackrooms.neo.neoforge.client.renderstate.RegisterRenderStateModifiersEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModRenderStateModifiers::registerModifiers);
			// InsidethebackroomsModScreens.clientLoad is the only RegisterMenuScreensEvent
			// listener and the last call in the client block, so every client handler above is
			// added before it.
			EventBus.add(InsidethebackroomsModScreens.class, "clientLoad", net.mcreator.insidethebackrooms.neo.neoforge.client.event.RegisterMenuScreensEvent.class, net.mcreator.insidethebackrooms.neo.bus.api.EventPriority.NORMAL, InsidethebackroomsModScreens::clientLoad);
		}
	}
}
