/*
 * Handles the jv command and the config reload that the setup menu shares. A player with the
 * permission gets a help page when there are no arguments, and the setup inventory from GUI when
 * the single argument is setup. Console senders are refused. ReloadingConfig is static so that the
 * menu's reload button can call it directly.
 */
package me.velratec.commands;

import me.velratec.gui.GUI;
import me.velratec.main.Main;
import me.velratec.prefix.Language;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class JoinVerify implements CommandExecutor {

	static int time = 3;
	private static int timer;
	
	public static void ReloadingConfig(Player p){
		Location ploc = p.getLocation();
		Bukkit.getScheduler().cancelTask(timer);
		Main.plugin.reloadConfig();
		// The message is read after reloadConfig, so its text comes from the freshly loaded file.
		p.sendMessage(Language.CONFIG_PREFIX + ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.ReloadConfig")));
		// The same click sound is played three times in one tick at the player's position.
		p.playSound(ploc, Sound.WOOD_CLICK, 0.9f, 0.9f);
		p.playSound(ploc, Sound.WOOD_CLICK, 0.9f, 0.9f);
		p.playSound(ploc, Sound.WOOD_CLICK, 0.9f, 0.9f);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// The cast needs a player, so the console is turned away first.
		if(!(sender instanceof Player)) {
			sender.sendMessage(Language.CONFIG_PREFIX + Main.color("&cOnly players can use this."));
			return true;
		}
		Player p = (Player) sender;
		if(!p.hasPermission("joinVerify.command"))  {
			 p.sendMessage(Language.CONFIG_PREFIX + Main.color("&cYou don't have permissions."));
			 // Returning false makes Bukkit also send the command's usage text.
			 return false;
		}
		if(cmd.getName().equalsIgnoreCase("jv") && p.hasPermission("JoinVerify.command")){
			//help page 
			if(args.length == 0) {
				p.sendMessage(" §8§l§m---------------▏§e§l Join§b§lVerify §8§l▏§m---------------");
				p.sendMessage("                               §8» §3§lHelp §8«");
				p.sendMessage("§8» §a/jv §bsetup only §c❤.");
				p.sendMessage("");
				p.sendMessage(" §8§l§m-------------------▏§d§l ✦ §8§l▏§m-------------------");
			}else
			 if(args.length == 1){
				//jv setup command.
				if(args[0].equalsIgnoreCase("setup") && p.hasPermission("JoinVerify.command")){
					p.playSound(p.getLocation(), Sound.CHICKEN_EGG_POP, 0.9f, 0.9f);
					p.openInventory(GUI.JoinVerify(p));
				}
			}
		}
		// Every path past the permission check returns true, so unknown arguments and argument
		// counts do nothing and show no usage text.
		return true;
	}
}
