package org.bukkit.scheduler;

/** Stand-in for Bukkit's BukkitScheduler (1.8 API). */
public class BukkitScheduler {

	/** No task is ever scheduled on the stand-in server. */
	public void cancelTask(int taskId) { }
}
