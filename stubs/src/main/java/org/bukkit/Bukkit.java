package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

/** Stand-in for Bukkit's Bukkit (1.8 API). */
public final class Bukkit {

	private static final World world = new World("world");
	private static final List<Player> online = new ArrayList<>();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final PluginManager pluginManager = new PluginManager();
	private static final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private static final CommandSender console = message -> System.out.println("[console] " + message);

	public static BukkitScheduler getScheduler() { return scheduler; }
	public static CommandSender getConsoleSender() { return console; }
	public static PluginManager getPluginManager() { return pluginManager; }
	public static ScoreboardManager getScoreboardManager() { return scoreboardManager; }
	/** Live: the stand-in server adds and removes players here. */
	public static Collection<Player> getOnlinePlayers() { return online; }
	public static World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public static Inventory createInventory(Object holder, int size, String title) { return new Inventory(holder, size, title); }

	/**
	 * Looks only among commands declared by loaded plug-ins, unlike Bukkit, which also has
	 * built-in server commands; anything else answers Unknown command. and gives false.
	 */
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		sender.sendMessage("Unknown command.");
		return false;
	}
}
