package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/** Stand-in for Bukkit's JavaPlugin (1.8 API). */
public abstract class JavaPlugin {

	private static final Map<Class<?>, JavaPlugin> loaded = new HashMap<>();
	private final YamlConfiguration description = resource("plugin.yml");
	private final File configFile = new File(new File("plugins", description.getString("name")), "config.yml");
	private final Map<String, Command> commands = new HashMap<>();
	private YamlConfiguration config;

	public JavaPlugin() {
		loaded.put(getClass(), this);
	}

	private YamlConfiguration resource(String name) {
		InputStream in = getClass().getClassLoader().getResourceAsStream(name);
		return in == null ? new YamlConfiguration() : YamlConfiguration.loadConfiguration(in);
	}

	/**
	 * A class with no built instance gives null here, where Bukkit throws.
	 */
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(loaded.get(type)); }
	public void onEnable() { }
	public void onDisable() { }

	public FileConfiguration getConfig() {
		if (config == null) {
			reloadConfig();
		}
		return config;
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(configFile);
		config.addDefaults(resource("config.yml"));
	}

	public void saveConfig() {
		try {
			getConfig();
			config.save(configFile);
		} catch (IOException e) {
			Bukkit.getConsoleSender().sendMessage("Could not save " + configFile + ": " + e);
		}
	}

	/** A command declared in plugin.yml, or null. */
	public Command getCommand(String name) {
		Object declared = description.get("commands");
		// Matches the name exactly, with no aliases or lower-casing as in Bukkit.
		return declared instanceof Map && ((Map<?, ?>) declared).containsKey(name) ? commands.computeIfAbsent(name, Command::new) : null;
	}
}
