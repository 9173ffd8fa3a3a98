package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Bukkit's Scoreboard (1.8 API). */
public class Scoreboard {

	private final List<Objective> objectives = new ArrayList<>();

	/**
	 * Ignores name and criteria, so a repeated name is accepted, where Bukkit throws.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		Objective objective = new Objective();
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives) {
			if (objective.getDisplaySlot() == slot) {
				return objective;
			}
		}
		return null;
	}

	public void clearSlot(DisplaySlot slot) {
		Objective shown = getObjective(slot);
		if (shown != null) {
			shown.setDisplaySlot(null);
		}
	}
}
