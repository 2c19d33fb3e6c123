package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Bukkit stand-in.
public class PlayerJoinEvent extends Event {
	public PlayerJoinEvent(Player player, String joinMessage) {
		super(player);
		message = joinMessage;
	}
	public String getJoinMessage() { return message; }
	public void setJoinMessage(String joinMessage) { message = joinMessage; }
}
