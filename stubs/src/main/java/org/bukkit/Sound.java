package org.bukkit;

/** Stand-in for Bukkit's Sound (1.8 API). */
public enum Sound {
	/**
	 * Only four of Bukkit's many sounds.
	 */
	WOOD_CLICK, CHICKEN_EGG_POP, ANVIL_USE, ENDERMAN_TELEPORT
}
