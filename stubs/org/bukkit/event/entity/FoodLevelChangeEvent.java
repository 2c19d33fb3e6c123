package org.bukkit.event.entity;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Bukkit stand-in.
public class FoodLevelChangeEvent extends Event {
	public FoodLevelChangeEvent(Player player) { super(player); }
	public Player getEntity() { return getPlayer(); }
}
