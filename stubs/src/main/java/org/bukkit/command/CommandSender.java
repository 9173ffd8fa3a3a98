package org.bukkit.command;

/** Stand-in for Bukkit's CommandSender (1.8 API). */
public interface CommandSender {

	void sendMessage(String message);
}
