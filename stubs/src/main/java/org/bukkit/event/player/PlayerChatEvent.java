package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerChatEvent (1.8 API). */
public class PlayerChatEvent extends PlayerEvent {

	public PlayerChatEvent(Player player) { super(player); }
}
