package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

// Bukkit stand-in.
public class Bukkit {
	static Server server;

	public static Server getServer() { return server; }
	/**
	 * Exact match here, whereas Bukkit.getPlayer also matches name prefixes.
	 */
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static Player getPlayerExact(String name) { return server.getPlayer(name); }
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(title, size); }
	public static void dispatchCommand(CommandSender sender, String line) { server.dispatchCommand(sender, line); }
	public static CommandSender getConsoleSender() { return server.console; }
	public static Server getScheduler() { return server; }
}
