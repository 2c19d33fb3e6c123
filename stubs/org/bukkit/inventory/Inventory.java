package org.bukkit.inventory;

import java.util.Arrays;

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
	public ItemStack[] getContents() { return copy(items); }
	public void setContents(ItemStack[] items) { this.items = copy(items); }
	public ItemStack[] getArmorContents() { return copy(armor); }
	public void setArmorContents(ItemStack[] armor) { this.armor = copy(armor); }
	public void clear() {
		items = new ItemStack[items.length];
		armor = new ItemStack[4];
	}
	public void setHeldItemSlot(int slot) { heldSlot = slot; }
	public ItemStack getItemInHand() { return items[heldSlot] == null ? new ItemStack(Material.AIR) : items[heldSlot]; }
	private static ItemStack[] copy(ItemStack[] stacks) {
		return Arrays.stream(stacks).map(stack -> stack == null ? null : stack.clone()).toArray(ItemStack[]::new);
	}
}
