package org.bukkit.scoreboard;

/** Stand-in for Bukkit's ScoreboardManager (1.8 API). */
public class ScoreboardManager {

	public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
