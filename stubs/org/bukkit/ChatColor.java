package org.bukkit;

// Bukkit stand-in.
public enum ChatColor {
	AQUA('b'), DARK_GRAY('8'), GOLD('6'), GRAY('7'), GREEN('a'), RED('c'), BOLD('l'), STRIKETHROUGH('m');

	private final char code;

	ChatColor(char code) { this.code = code; }
	public String toString() { return "\u00a7" + code; }
	/**
	 * Lowercase codes only here, whereas Bukkit also accepts uppercase.
	 */
	public static String translateAlternateColorCodes(char altColorChar, String text) { return text.replaceAll(altColorChar + "([0-9a-fk-or])", "\u00a7$1"); }
}
