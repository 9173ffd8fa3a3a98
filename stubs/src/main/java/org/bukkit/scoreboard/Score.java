package org.bukkit.scoreboard;

/** Stand-in for Bukkit's Score (1.8 API). */
public class Score {

	private int score;

	public int getScore() { return score; }
	public void setScore(int score) { this.score = score; }
}
