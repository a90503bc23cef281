// Stand-in for Bukkit's Inventory: numbered slots of item stacks; not the real API.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Inventory {
	private final String title;
	protected final ItemStack[] slots;

	public Inventory(String title, int size) {
		this.title = title;
		slots = new ItemStack[size];
	}

	public ItemStack getItem(int slot) {
		return slots[slot];
	}

	/**
	 * Takes the first empty slot, never merging stacks or returning leftovers as Bukkit does.
	 */
	public void addItem(ItemStack item) {
		for (int i = 0; i < slots.length; i++) {
			if (slots[i] == null) {
				slots[i] = item;
				return;
			}
		}
	}

	public void clear() {
		Arrays.fill(slots, null);
	}

	@Override
	public String toString() {
		List<ItemStack> items = new ArrayList<>();
		for (ItemStack item : slots) {
			if (item != null) {
				items.add(item);
			}
		}
		return title + " " + items;
	}
}
