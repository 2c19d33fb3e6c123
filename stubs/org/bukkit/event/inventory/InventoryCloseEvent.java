package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Bukkit stand-in.
public class InventoryCloseEvent extends Event {
	public InventoryCloseEvent(Player player) { super(player); }
}
