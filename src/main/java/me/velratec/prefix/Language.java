/*
 * Holds the config's Settings.Prefix, with color codes translated once at class initialization.
 */
package me.velratec.prefix;

import me.velratec.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public final class Language {

	public static final String CONFIG_PREFIX = ChatColor.translateAlternateColorCodes('&', JavaPlugin.getPlugin(Main.class).getConfig().getString("Settings.Prefix"));

}
