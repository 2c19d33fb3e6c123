package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

// Bukkit stand-in.
public class JavaPlugin {
	private String name;
	private File file;
	private FileConfiguration config;

	public void init(String name) {
		this.name = name;
		file = new File("plugins/" + name, "config.yml");
	}
	public void onEnable() { }
	public void onDisable() { }
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) { return false; }
	public Server getServer() { return Bukkit.getServer(); }
	public String getName() { return name; }
	public Logger getLogger() { return Logger.getLogger(name); }
	public void saveDefaultConfig() {
		if (!file.exists()) {
			file.getParentFile().mkdirs();
			try {
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}
	/**
	 * Reads only the file here, whereas Bukkit also supplies defaults from the jar's config.yml.
	 */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration(file);
		}
		return config;
	}
}
