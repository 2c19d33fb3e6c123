package org.bukkit.inventory;

import org.bukkit.Material;

// Bukkit stand-in.
public class Inventory {
	private final String title;
	private ItemStack[] items;
	private ItemStack[] armor = new ItemStack[4];
	private int heldSlot;

	public Inventory(String title, int size) {
		this.title = title;
		items = new ItemStack[size];
	}
	public String getTitle() { return title; }
	public ItemStack getItem(int slot) { return items[slot]; }
	public void setItem(int slot, ItemStack item) { items[slot] = item == null ? null : item.clone(); }
	public ItemStack[] getContents() { return items.clone(); }
	/**
	 * Any length is accepted here, whereas Bukkit throws when the array is larger than the
	 * inventory.
	 */
	public void setContents(ItemStack[] items) { this.items = items.clone(); }
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setArmorContents(ItemStack[] armor) { this.armor = armor.clone(); }
	public void clear() {
		items = new ItemStack[items.length];
		armor = new ItemStack[4];
	}
	public void setHeldItemSlot(int slot) { heldSlot = slot; }
	public ItemStack getItemInHand() { return items[heldSlot] == null ? new ItemStack(Material.AIR) : items[heldSlot]; }
}
