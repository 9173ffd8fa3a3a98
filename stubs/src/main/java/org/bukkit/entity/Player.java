package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/** Stand-in for Bukkit's Player (1.8 API). */
public class Player implements CommandSender {

	private final String name;
	private final Set<Player> hidden = new HashSet<>();
	private Location location;
	private Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
	private Inventory openInventory;
	private boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	private void show(String text) { System.out.println("[" + name + "] " + text); }

	public String getName() { return name; }
	public String getDisplayName() { return name; }
	/** A copy: changing it moves nobody. */
	public Location getLocation() { return location.clone(); }
	@Override
	public void sendMessage(String message) { show("message: " + message); }
	/** Operators alone hold any permission: none is declared here. */
	public boolean hasPermission(String permission) { return op; }
	public void setOp(boolean op) { this.op = op; }

	public boolean teleport(Location to) {
		if (to.getWorld() == null) {
			throw new IllegalArgumentException("a location with no world cannot be teleported to");
		}
		location = to.clone();
		show("stands at " + location);
		return true;
	}

	/**
	 * Ignores the location and only prints, where Bukkit plays the sound at that spot.
	 */
	public void playSound(Location at, Sound sound, float volume, float pitch) { show("hears " + sound + " (volume " + volume + ", pitch " + pitch + ")"); }

	/**
	 * Fires no InventoryOpenEvent, unlike Bukkit.
	 */
	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		show("opens \"" + inventory.getTitle() + "\" (" + inventory.getSize() + " slots)");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				show("  slot " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	public void closeInventory() {
		if (openInventory != null) {
			show("closes \"" + openInventory.getTitle() + "\"");
		}
		openInventory = null;
	}

	/**
	 * Gives the menu itself, or null when none is open, where Bukkit gives an InventoryView that
	 * is never null.
	 */
	public Inventory getOpenInventory() { return openInventory; }

	public void hidePlayer(Player other) {
		if (other != this && hidden.add(other)) {
			show("can no longer see " + other.name);
		}
	}

	public void showPlayer(Player other) {
		if (hidden.remove(other)) {
			show("sees " + other.name + " again");
		}
	}

	public Scoreboard getScoreboard() { return scoreboard; }

	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
		Objective sidebar = scoreboard.getObjective(DisplaySlot.SIDEBAR);
		show(sidebar == null ? "sidebar: none" : "sidebar " + sidebar);
	}

	/** A cancelled move keeps the player; a handler's teleport wins. */
	public void move(Location to) {
		Location before = location;
		PlayerMoveEvent event = new PlayerMoveEvent(this);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled() && location == before) {
			location = to;
		}
	}

	/** A command when it begins with /, else chat to all. */
	public void chat(String text) {
		boolean command = text.startsWith("/");
		PlayerEvent event = command ? new PlayerCommandPreprocessEvent(this) : new PlayerChatEvent(this);
		Bukkit.getPluginManager().callEvent(event);
		if (event.isCancelled()) {
			return;
		}
		if (command) {
			Bukkit.dispatchCommand(this, text.substring(1));
		} else {
			System.out.println("[all] <" + name + "> " + text);
		}
	}
}
