package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

// Bukkit stand-in.
public class InventoryClickEvent extends Event {
	private final int slot;

	public InventoryClickEvent(Player player, int slot) {
		super(player);
		this.slot = slot;
	}
	public Player getWhoClicked() { return getPlayer(); }
	public int getSlot() { return slot; }
	/**
	 * Picks the open menu, else the player's own; Bukkit goes by the clicked slot.
	 */
	public Inventory getClickedInventory() { return getPlayer().getOpenInventory() == null ? getPlayer().getInventory() : getPlayer().getOpenInventory(); }
}
