/*
 * Bukkit plugin entry point: on enable it loads and saves the config, prints the configured
 * prefix, registers the Events and GUI listeners and hands the jv command to JoinVerify. It also
 * keeps two saved positions, Spawn and JoinVerify, in one YAML file. setspawn and setJV copy a
 * player's position into the shared locscfg object and write it to disk, while spawnteleport and
 * JVTeleport read that object back and move the player there.
 */
package me.velratec.main;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.velratec.commands.JoinVerify;
import me.velratec.events.Events;
import me.velratec.gui.GUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * These hold Player objects, not names, and nothing in this class adds to or clears them.
	 */
	public static ArrayList<Player> Joined = new ArrayList<Player>();
	public static ArrayList<Player> Teleporting = new ArrayList<Player>();
	public static ArrayList<Player> TPSpawn = new ArrayList<Player>();
	public static Main plugin;

	//Config////////////////
	public static File getSpawnFile(){ 
		// Same path as locs, resolved against the server's working directory.
		return new File("plugins/JoinVerify/JoinVerify.yml");}

	//color///////////
	public static String color(String msg) {
		return ChatColor.translateAlternateColorCodes('&', msg);
	}
	//Config
	public static FileConfiguration getSpawnFileConfiguration(){ 
		// Reads the file from disk on every call, giving a new object separate from locscfg.
		return YamlConfiguration.loadConfiguration(getSpawnFile());}
	//LocsSetup//////
	public static File locs = new File("plugins/JoinVerify/JoinVerify.yml");
	/**
	 * Loaded once when the class initializes. The setters update this same object, so the
	 * teleports see new values without reloading.
	 */
	public static YamlConfiguration locscfg = YamlConfiguration.loadConfiguration(locs);

	
	@Override
	public void onEnable() {
		plugin = this;
		getConfig();
		// Building Other forces Language to read the prefix from this config now and print it.
		new me.velratec.prefix.Other();
		saveConfig();
		Bukkit.getConsoleSender().sendMessage(Main.color("&8[&e&lJoin&b&lVerify&8] &ahas been enabled."));
		Bukkit.getPluginManager().registerEvents(new Events(), this);
		Bukkit.getPluginManager().registerEvents(new GUI(), this);
		getCommand("jv").setExecutor(new JoinVerify());
		
	}
	
	@Override 
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(Main.color("&8[&e&lJoin&b&lVerify&8] &chas been disabled."));
	}
	
	
	public static void setspawn(Player p) {
		Location loc = p.getLocation();
		locscfg.set("Spawn.X", loc.getX());
		locscfg.set("Spawn.Y", loc.getY());
		locscfg.set("Spawn.Z", loc.getZ());
		locscfg.set("Spawn.Yaw", loc.getYaw());
		locscfg.set("Spawn.Pitch", loc.getPitch());
		locscfg.set("Spawn.World", loc.getWorld().getName());
		try {
			locscfg.save(locs);
		} catch (IOException e) {
			System.out.println("JoinVerify >> Spawn location could not be saved to JoinVerify.yml");
		}
	}
	
	public static void spawnteleport(Player p) {
		try {
			// Starts from the player's own location and overwrites every field, so only the stored
			// values count. A missing coordinate reads as 0, and any exception is logged instead
			// of thrown.
			Location loc = p.getLocation();
			loc.setX(locscfg.getDouble("Spawn.X"));
			loc.setY(locscfg.getDouble("Spawn.Y"));
			loc.setZ(locscfg.getDouble("Spawn.Z"));
			loc.setYaw((float) locscfg.getDouble("Spawn.Yaw"));
			loc.setPitch((float) locscfg.getDouble("Spawn.Pitch"));
			loc.setWorld(Bukkit.getWorld(locscfg.getString("Spawn.World")));
			p.teleport(loc);
		} catch (Exception e) {
			System.out.println("JoinVerify >> the player " + p.getName() + " could not be teleported to Spawn.");
		}
	}
	
	public static void setJV(Player p) {
		Location loc = p.getLocation();
		locscfg.set("JoinVerify.X", loc.getX());
		locscfg.set("JoinVerify.Y", loc.getY());
		locscfg.set("JoinVerify.Z", loc.getZ());
		locscfg.set("JoinVerify.Yaw", loc.getYaw());
		locscfg.set("JoinVerify.Pitch", loc.getPitch());
		locscfg.set("JoinVerify.World", loc.getWorld().getName());
		try {
			locscfg.save(locs);
		} catch (IOException e) {
			System.out.println("JoinVerify >> JoinVerify location could not be saved to JoinVerify.yml");
		}
	}
	
	/**
	 * Same steps as spawnteleport, using the JoinVerify keys.
	 */
	public static void JVTeleport(Player p) {
		try {
			Location loc = p.getLocation();
			loc.setX(locscfg.getDouble("JoinVerify.X"));
			loc.setY(locscfg.getDouble("JoinVerify.Y"));
			loc.setZ(locscfg.getDouble("JoinVerify.Z"));
			loc.setYaw((float) locscfg.getDouble("JoinVerify.Yaw"));
			loc.setPitch((float) locscfg.getDouble("JoinVerify.Pitch"));
			loc.setWorld(Bukkit.getWorld(locscfg.getString("JoinVerify.World")));
			p.teleport(loc);
		} catch (Exception e) {
			System.out.println("JoinVerify >> the player " + p.getName() + " could not be teleported to JoinVerify.");
		}
	}
	
}
