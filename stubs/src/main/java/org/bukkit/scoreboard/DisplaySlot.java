package org.bukkit.scoreboard;

/** Stand-in for Bukkit's DisplaySlot (1.8 API). */
public enum DisplaySlot {
	/**
	 * Bukkit also has BELOW_NAME and PLAYER_LIST.
	 */
	SIDEBAR
}
