package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for Bukkit's PlayerMoveEvent (1.8 API). */
public class PlayerMoveEvent extends PlayerEvent {

	public PlayerMoveEvent(Player player) { super(player); }
}
