package org.bukkit.inventory.meta;

// Bukkit stand-in.
public class ItemMeta {
	private String displayName;

	public ItemMeta(String displayName) { this.displayName = displayName; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
}
