package org.bukkit;

/** Stand-in for Bukkit's Material (1.8 API). */
public enum Material {
	/**
	 * Only five of Bukkit's many materials.
	 */
	EGG, EYE_OF_ENDER, GOLD_INGOT, FERMENTED_SPIDER_EYE, REDSTONE_COMPARATOR
}
