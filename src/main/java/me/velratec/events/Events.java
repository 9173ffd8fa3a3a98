/*
 * Holds a newly joined player apart until their first move, then releases them to spawn. onJoin
 * teleports the player with Main.JVTeleport, adds them to Main.Joined and hides them from every
 * online player in both directions. The command and chat listeners cancel anything from a player
 * in Joined, Teleporting or TPSpawn. onMoveOnVerifyJoin moves the player through those sets, shows
 * them again and calls Main.spawnteleport. The three sets are static state kept in Main.
 */
package me.velratec.events;

import me.velratec.main.Main;
import me.velratec.prefix.Language;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * Holds players in three stages: Joined, then Teleporting, then TPSpawn. While in any stage a
 * player cannot chat or run commands, and stays hidden from everyone else.
 */
public class Events implements Listener {

	private int taskId;
	
	public static void Board(final Player p){
		if(Main.plugin.getConfig().getBoolean("Settings.Scoreboard")){
			ScoreboardManager manager = Bukkit.getScoreboardManager();
			// A new board on each call means the objective name jvboard is never already
			// registered on it. The player's previous board is replaced rather than edited.
			Scoreboard board = manager.getNewScoreboard();
			final Objective o = board.registerNewObjective("jvboard", "board");
			o.setDisplaySlot(DisplaySlot.SIDEBAR);
			o.setDisplayName(ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Scoreboard.DisplayName")));
			// The sidebar lists higher scores first, so Line2 shows on top and Line0 at the
			// bottom. Two lines with the same text would share one score entry.
			o.getScore(Main.color(Main.plugin.getConfig().getString("Scoreboard.Line2"))).setScore(2);
			o.getScore(Main.color(Main.plugin.getConfig().getString("Scoreboard.Line1"))).setScore(1);
			o.getScore(Main.color(Main.plugin.getConfig().getString("Scoreboard.Line0"))).setScore(0);
			p.setScoreboard(board);
		}
	}
	
	public static void RemoveBoard(Player p){
		p.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
	}
	
	@EventHandler
	public void onCommandWhenHeVerified(PlayerCommandPreprocessEvent e){
		Player p = e.getPlayer();
		if(Main.Joined.contains(p)) {
			e.setCancelled(true);
		}else
			if(Main.Teleporting.contains(p)){
				e.setCancelled(true);
			}else
				if(Main.TPSpawn.contains(p)){
					e.setCancelled(true);
				}else{
					// Setting the event to not cancelled lets a released player's command through,
					// even if an earlier listener cancelled it.
					e.setCancelled(false);
				}
	}
	
	@EventHandler
	public void onChat(PlayerChatEvent e){
		Player p = e.getPlayer();
		if(Main.Joined.contains(p)) {
			e.setCancelled(true);
		}else
			if(Main.Teleporting.contains(p)){
				e.setCancelled(true);
			}else
				if(Main.TPSpawn.contains(p)){
					e.setCancelled(true);
				}else{
					e.setCancelled(false);
				}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e){
		if(Main.plugin.getConfig().getBoolean("Messages.RemoveJoinMessage")){
			e.setJoinMessage(null);
		}
		Player p = e.getPlayer();
		// The teleport happens before the player is added to Joined. Hiding runs in both
		// directions for each online player.
		Main.JVTeleport(p);
		Main.Joined.add(p);
		for(Player All : Bukkit.getOnlinePlayers()){
			All.hidePlayer(p);
			p.hidePlayer(All);
		}
		// Both the sidebar and the join message depend on Messages.SendMessages, and Board also
		// checks Settings.Scoreboard itself.
		if(Main.plugin.getConfig().getBoolean("Messages.SendMessages")){
			Board(p);
			p.sendMessage(Language.CONFIG_PREFIX + ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.Join").replace("%player%", p.getDisplayName())));
		}
	}
	
	@EventHandler
	public void onQuitPlayer(PlayerQuitEvent e){
		Player p = e.getPlayer();
		Main.Joined.remove(p);
	}
	
	@EventHandler
	public void onMoveOnVerifyJoin(PlayerMoveEvent e){
		Player p = e.getPlayer();
		// Each move advances the player one step: Joined -> Teleporting -> TPSpawn -> spawn
		if(Main.Joined.contains(p)){
			Main.Joined.remove(p);
			Main.Teleporting.add(p);
		}
		// The checks are not chained with else, so on one move a Joined player falls through all
		// three stages. The player is moved to Teleporting, told so and moved to TPSpawn, then
		// released by the loop below.
		if(Main.Teleporting.contains(p)) {
			p.sendMessage(Language.CONFIG_PREFIX + ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.Teleporting").replace("%player%", p.getDisplayName())));
			Main.TPSpawn.add(p);
			Main.Teleporting.remove(p);
			e.setCancelled(true);
		}
		if(!Main.TPSpawn.contains(p)){
			return;
		}
		for(Player online : Bukkit.getOnlinePlayers()){
			online.showPlayer(p);
			p.showPlayer(online);
			Bukkit.getScheduler().cancelTask(taskId);
			Main.spawnteleport(p);
			// This overrides the cancellation set above, so the move itself goes through once the
			// player is released.
			e.setCancelled(false);
			Main.TPSpawn.remove(p);
			if(Main.plugin.getConfig().getBoolean("Scoreboard.Remove")){
				RemoveBoard(p);
			}
	}
  }
}
