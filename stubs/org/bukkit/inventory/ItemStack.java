package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

// Bukkit stand-in.
public class ItemStack {
	private Material type;
	private String displayName;
	private final Map<Enchantment, Integer> enchantments = new HashMap<>();

	public ItemStack(Material type) { this.type = type; }
	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public void addUnsafeEnchantment(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }
	public int getEnchantmentLevel(Enchantment enchantment) { return enchantments.getOrDefault(enchantment, 0); }
	/**
	 * Never null here, whereas Bukkit gives null meta for AIR.
	 */
	public ItemMeta getItemMeta() { return new ItemMeta(displayName); }
	public void setItemMeta(ItemMeta meta) { displayName = meta.getDisplayName(); }
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type);
		copy.displayName = displayName;
		copy.enchantments.putAll(enchantments);
		return copy;
	}
}
