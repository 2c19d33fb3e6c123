package org.bukkit.command;

import java.util.*;

// Bukkit stand-in.
public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final String name;
	private final boolean op;

	public CommandSender(String name, boolean op) { this.name = name; this.op = op; }
	public String getName() { return name; }
	/**
	 * Any permission here just follows op status.
	 */
	public boolean hasPermission(String permission) { return op; }
	public void sendMessage(String message) {
		messages.add(message);
		System.out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}
}
