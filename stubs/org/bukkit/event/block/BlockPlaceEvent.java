package org.bukkit.event.block;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Bukkit stand-in.
public class BlockPlaceEvent extends Event {
	public BlockPlaceEvent(Player player) { super(player); }
}
