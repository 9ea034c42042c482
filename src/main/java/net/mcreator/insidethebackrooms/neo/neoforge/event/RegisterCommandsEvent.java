/*
 * Carries the three values the host passes when commands are registered, so listeners can add
 * their command trees. All fields are final and set once in the constructor; the getters hand them
 * back unchanged, with no copying or checks.
 */
package net.mcreator.insidethebackrooms.neo.neoforge.event;

import com.mojang.brigadier.CommandDispatcher;

import net.mcreator.insidethebackrooms.neo.bus.api.Event;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;

/** Fired when the server's commands are registered. */
public class RegisterCommandsEvent extends Event {
	private final CommandDispatcher<CommandSourceStack> dispatcher;
	private final CommandBuildContext buildContext;
	private final Commands.CommandSelection selection;

	public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> dispatcher, CommandBuildContext buildContext,
			Commands.CommandSelection selection) {
		this.dispatcher = dispatcher;
		this.buildContext = buildContext;
		this.selection = selection;
	}

	/**
	 * Returns the dispatcher given to the constructor, so commands registered on it go straight
	 * into that dispatcher.
	 */
	public CommandDispatcher<CommandSourceStack> getDispatcher() {
		return dispatcher;
	}

	public CommandBuildContext getBuildContext() {
		return buildContext;
	}

	/**
	 * Lets a listener register a command only for some kinds of server.
	 */
	public Commands.CommandSelection getCommandSelection() {
		return selection;
	}
}
