package org.bukkit.event;

/** Stand-in for Bukkit's Listener (1.8 API). */
public interface Listener {
}
