package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Bukkit's Objective (1.8 API). */
public class Objective {

	private final Map<String, Score> scores = new LinkedHashMap<>();
	private DisplaySlot displaySlot;
	private String displayName;

	public DisplaySlot getDisplaySlot() { return displaySlot; }
	/**
	 * Leaves another objective in the same slot, where Bukkit moves it out.
	 */
	public void setDisplaySlot(DisplaySlot displaySlot) { this.displaySlot = displaySlot; }
	public void setDisplayName(String displayName) { this.displayName = displayName; }
	public Score getScore(String entry) { return scores.computeIfAbsent(entry, key -> new Score()); }

	/** As a sidebar shows it: highest score first. */
	@Override
	public String toString() {
		List<String> lines = new ArrayList<>(scores.keySet());
		lines.sort((a, b) -> scores.get(b).getScore() - scores.get(a).getScore());
		return "\"" + displayName + "\" " + lines;
	}
}
