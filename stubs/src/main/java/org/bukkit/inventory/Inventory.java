package org.bukkit.inventory;

/** Stand-in for Bukkit's Inventory (1.8 API). */
public class Inventory {

	private final Object holder;
	private final String title;
	private final ItemStack[] items;

	public Inventory(Object holder, int size, String title) {
		this.holder = holder;
		this.title = title;
		this.items = new ItemStack[size];
	}

	public Object getHolder() { return holder; }
	public String getTitle() { return title; }
	public int getSize() { return items.length; }
	public ItemStack getItem(int slot) { return items[slot]; }
	/**
	 * Keeps the very object given, where Bukkit stores a copy.
	 */
	public void setItem(int slot, ItemStack item) { items[slot] = item; }
}
