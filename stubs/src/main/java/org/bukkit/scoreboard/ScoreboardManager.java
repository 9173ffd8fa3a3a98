package org.bukkit.scoreboard;

/** Stand-in for Bukkit's ScoreboardManager (1.8 API). */
public class ScoreboardManager {

	private final Scoreboard main = new Scoreboard();

	public Scoreboard getMainScoreboard() { return main; }
	public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
