package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

/** Console stand-in for the Minecraft server: runs the plug-in at the path given on the actions typed on standard input. */
public final class Server {

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		JavaPlugin plugin = Bukkit.getPluginManager().loadPlugin(new File(args[0]));
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				act(line.trim().split(" ", 3));
			} catch (Exception e) {
				Bukkit.getConsoleSender().sendMessage("error: " + e);
			}
		}
		plugin.onDisable();
	}

	private static void act(String[] words) {
		if (words[0].equals("join")) {
			Player player = new Player(words[1], new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0));
			Bukkit.getOnlinePlayers().add(player);
			PlayerJoinEvent event = new PlayerJoinEvent(player, words[1] + " joined the game");
			Bukkit.getPluginManager().callEvent(event);
			if (event.getJoinMessage() != null) {
				System.out.println("[all] " + event.getJoinMessage());
			}
			return;
		}
		Player player = null;
		for (Player online : Bukkit.getOnlinePlayers()) {
			player = online.getName().equals(words[1]) ? online : player;
		}
		if (player == null) {
			throw new IllegalArgumentException(words[1] + " is not online");
		}
		if (words[0].equals("op")) {
			player.setOp(true);
		} else if (words[0].equals("move")) {
			String[] xyz = words[2].split(" ");
			Location to = player.getLocation();
			to.setX(Double.parseDouble(xyz[0]));
			to.setY(Double.parseDouble(xyz[1]));
			to.setZ(Double.parseDouble(xyz[2]));
			player.move(to);
		} else if (words[0].equals("chat")) {
			player.chat(words[2]);
		} else if (words[0].equals("click")) {
			Inventory top = player.getOpenInventory();
			int slot = Integer.parseInt(words[2]);
			// Slots past the menu carry no item here, where a server maps them to the player's own
			// inventory.
			InventoryClickEvent event = new InventoryClickEvent(player, top, slot, slot >= 0 && slot < top.getSize() ? top.getItem(slot) : null);
			Bukkit.getPluginManager().callEvent(event);
			if (!event.isCancelled() && event.getCurrentItem() != null) {
				top.setItem(slot, null);
				System.out.println("[" + words[1] + "] takes " + event.getCurrentItem());
			}
		} else if (words[0].equals("quit")) {
			Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(player));
			Bukkit.getOnlinePlayers().remove(player);
		} else {
			throw new IllegalArgumentException("unknown action " + words[0]);
		}
	}
}
