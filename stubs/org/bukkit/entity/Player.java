package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;

// Bukkit stand-in.
public class Player extends CommandSender {
	private final Inventory inventory = new Inventory("Inventory", 36);
	private final Set<Player> hidden = new HashSet<>();
	private Inventory openInventory;
	private Location location = new Location(0, 64, 0);
	private long playerTime;
	private float walkSpeed = 0.2f;
	private boolean flying;

	public Player(String name, boolean op) { super(name, op); }
	public Inventory getInventory() { return inventory; }
	public void updateInventory() { }
	/**
	 * Null when nothing is open, whereas Bukkit returns a view of the player's own inventory.
	 */
	public Inventory getOpenInventory() { return openInventory; }
	public void openInventory(Inventory inventory) { closeInventory(); openInventory = inventory; }
	public void closeInventory() {
		if (openInventory != null) {
			openInventory = null;
			Bukkit.getServer().callEvent(new InventoryCloseEvent(this));
		}
	}
	public void hidePlayer(Player player) {
		if (player != this) {
			hidden.add(player);
		}
	}
	public void showPlayer(Player player) { hidden.remove(player); }
	public boolean canSee(Player player) { return !hidden.contains(player); }
	public long getPlayerTime() { return playerTime; }
	public void setPlayerTime(long time, boolean relative) { playerTime = time; }
	public float getWalkSpeed() { return walkSpeed; }
	public void setWalkSpeed(float walkSpeed) { this.walkSpeed = walkSpeed; }
	public void setAllowFlight(boolean allowFlight) { flying &= allowFlight; }
	public boolean isFlying() { return flying; }
	/**
	 * No allow-flight check here, whereas Bukkit throws when flight is not allowed.
	 */
	public void setFlying(boolean flying) { this.flying = flying; }
	public void setFoodLevel(int foodLevel) { }
	public Location getLocation() { return location; }
	public void teleport(Location location) { this.location = location; }
}
