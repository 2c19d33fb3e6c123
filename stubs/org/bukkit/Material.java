package org.bukkit;

// Bukkit stand-in.
public enum Material {
	AIR, STICK, SLIME_BALL, REDSTONE_BLOCK, EMERALD_BLOCK
}
