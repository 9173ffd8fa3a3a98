/*
 * Builds the five-button setup inventory and sends clicks on it to Main's spawn and location
 * helpers or to the config reload. Each button comes from a static factory that builds a fresh
 * ItemStack. The click handler recognizes a button by comparing the clicked item with a newly
 * built copy, so the factory and the handler match only while material, name and lore agree. The
 * menu itself is recognized by its config title and its null holder.
 */
package me.velratec.gui;

import java.util.ArrayList;

import me.velratec.commands.JoinVerify;
import me.velratec.main.Main;
import me.velratec.prefix.Language;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GUI implements Listener {

	public static Inventory JoinVerify(Player p){
		// Five rows of nine give 45 slots, and a slot index divided by nine gives its row. So 12
		// and 14 sit in row 1 at columns 3 and 5, 22 sits in the middle of row 2, and 30 and 32
		// repeat the first pair in row 3.
		Inventory i = Bukkit.createInventory(null, 9*5, Main.plugin.getConfig().getString("GUI.Title"));
		i.setItem(12, SetSpawn());
		i.setItem(14, SpawnTeleport());
		i.setItem(22, ReloadingFile());
		i.setItem(30 , SetVerify());
		i.setItem(32 , TeleportVerify());
		p.openInventory(i);
		return i;
	}
	
	@EventHandler
	public void onClicker(InventoryClickEvent e){
		Player p = (Player) e.getWhoClicked();
		Location pLoc = p.getLocation();
		ItemStack i = e.getCurrentItem();
		if(i == null){
			return;
		}
		Inventory top = e.getInventory();
		// Raw slots from 0 to size minus 1 belong to the top inventory, so clicks in the player's
		// own inventory below, or outside the window, are left alone.
		if(top == null || top.getHolder() != null
				|| !top.getTitle().equals(Main.plugin.getConfig().getString("GUI.Title"))
				|| e.getRawSlot() < 0 || e.getRawSlot() >= top.getSize()){
			return;
		}
		// Cancelling stops a button from being taken or moved.
		e.setCancelled(true);
		
		if(i.equals(SetSpawn())){
			p.closeInventory();
			p.sendMessage(Language.CONFIG_PREFIX + ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.SpawnSave")));
			p.playSound(pLoc, Sound.ANVIL_USE, 100, 100);
			Main.setspawn(p);
		}
		if(i.equals(SpawnTeleport())){
			p.closeInventory();
			p.sendMessage(Language.CONFIG_PREFIX + ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.SpawnTeleport")));
			p.playSound(pLoc, Sound.CHICKEN_EGG_POP, 100, 100);
			Main.spawnteleport(p);
		}
		if(i.equals(SetVerify())){
			p.closeInventory();
			p.sendMessage(Language.CONFIG_PREFIX + ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.VerifySave")));
			p.playSound(pLoc, Sound.ANVIL_USE, 100, 100);
			Main.setJV(p);
		}
		if(i.equals(TeleportVerify())){
			p.closeInventory();
			p.sendMessage(Language.CONFIG_PREFIX + ChatColor.translateAlternateColorCodes('&', Main.plugin.getConfig().getString("Messages.VerifyTeleport")));
			p.playSound(pLoc, Sound.ENDERMAN_TELEPORT, 100, 100);
			Main.JVTeleport(p);
		}
		// Each button uses a different material, so at most one branch matches a click.
		if(i.equals(ReloadingFile())){
			p.closeInventory();
			// ReloadingConfig sends its own message and sounds, so this branch adds none.
			JoinVerify.ReloadingConfig(p);
		}
	}
	
	public static ItemStack SetSpawn(){
		ItemStack s = new ItemStack(Material.EGG);
		ItemMeta meta = s.getItemMeta();
		meta.setDisplayName(Main.color("&aSet Default Spawn"));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("");
		lore.add("§8» §bClick to set!");
		meta.setLore(lore);
		s.setItemMeta(meta);
		return s;
	}
	
	public static ItemStack SpawnTeleport(){
		ItemStack s = new ItemStack(Material.EYE_OF_ENDER);
		ItemMeta meta = s.getItemMeta();
		meta.setDisplayName(Main.color("&aTeleporting to Spawn"));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("");
		lore.add("§8» §eClick to teleport!");
		meta.setLore(lore);
		s.setItemMeta(meta);
		return s;
	}
	
	public static ItemStack SetVerify(){
		ItemStack s = new ItemStack(Material.GOLD_INGOT);
		ItemMeta meta = s.getItemMeta();
		meta.setDisplayName(Main.color("&cSet Verify Location"));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("");
		lore.add("§8» §bClick to set!");
		meta.setLore(lore);
		s.setItemMeta(meta);
		return s;
	}
	
	public static ItemStack TeleportVerify(){
		ItemStack s = new ItemStack(Material.FERMENTED_SPIDER_EYE);
		ItemMeta meta = s.getItemMeta();
		meta.setDisplayName(Main.color("&cTeleport to Verify Location"));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("");
		lore.add("§8» §eClick to teleport!");
		meta.setLore(lore);
		s.setItemMeta(meta);
		return s;
	}
	
	public static ItemStack ReloadingFile(){
		ItemStack s = new ItemStack(Material.REDSTONE_COMPARATOR);
		ItemMeta meta = s.getItemMeta();
		meta.setDisplayName(Main.color("&a&lReloading file"));
		ArrayList<String> lore = new ArrayList<String>();
		lore.add("");
		lore.add("§c» §4Click to reload!");
		meta.setLore(lore);
		s.setItemMeta(meta);
		return s;
	}
}
