package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Bukkit stand-in.
public class PlayerDropItemEvent extends Event {
	public PlayerDropItemEvent(Player player) { super(player); }
}
