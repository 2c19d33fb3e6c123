package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

// Bukkit stand-in.
public class PlayerQuitEvent extends Event {
	public PlayerQuitEvent(Player player, String quitMessage) {
		super(player);
		message = quitMessage;
	}
	public String getQuitMessage() { return message; }
	public void setQuitMessage(String quitMessage) { message = quitMessage; }
}
