package org.bukkit.enchantments;

// Bukkit stand-in.
public class Enchantment {
	public static final Enchantment KNOCKBACK = new Enchantment();
}
