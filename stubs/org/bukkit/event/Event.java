package org.bukkit.event;

import org.bukkit.entity.Player;

// Bukkit stand-in.
public class Event {
	private final Player player;
	private boolean cancelled;
	protected String message;

	public Event(Player player) { this.player = player; }
	public Player getPlayer() { return player; }
	public boolean isCancelled() { return cancelled; }
	/**
	 * Every event can be cancelled here; in Bukkit only Cancellable ones.
	 */
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
