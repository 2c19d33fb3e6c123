/*
 * Builds one shared nine-slot menu titled as a freeze notice, with a red block named for admitting
 * cheating in slot 0 and a green block for entering screenshare in slot 8. The menu is kept in a
 * static field, so createInv must run before getInv returns anything but null.
 */
package me.mustafa.xcore;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InvSS {
	public static Inventory inv;
	public void createInv() {
		inv = Bukkit.createInventory(null, 9, ChatColor.RED.toString() + ChatColor.BOLD + "You have been frozen!");
		ItemStack item = new ItemStack(Material.REDSTONE_BLOCK);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.RED.toString() + ChatColor.BOLD +"Admit Cheating");
		item.setItemMeta(meta);
		inv.setItem(0, item);
		item.setType(Material.EMERALD_BLOCK);
		meta.setDisplayName(ChatColor.GREEN.toString() + ChatColor.BOLD +"Enter ScreenShare");
		item.setItemMeta(meta);
		inv.setItem(8, item);
	}
	public static Inventory getInv() {
		return inv;
	}
}
