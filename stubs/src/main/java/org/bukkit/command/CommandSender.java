// Bukkit API stand-in.
package org.bukkit.command;

import java.util.*;

public class CommandSender{
	/**
	 * This list exists only in the stub; Bukkit's CommandSender keeps no sent messages.
	 */
	public final List<String> messages = new ArrayList<String>();
	private final String name;

	public CommandSender(String name){
		this.name = name;
	}

	public void sendMessage(String message){
		messages.add(message);
		System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}
}
