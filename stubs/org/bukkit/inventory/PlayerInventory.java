// Stand-in for Bukkit's PlayerInventory: 36 slots and a helmet, slot 0 in hand; not the real API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private ItemStack helmet;

	public PlayerInventory(String title) {
		super(title, 36);
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public void setItemInHand(ItemStack item) {
		slots[0] = item;
	}

	@Override
	public String toString() {
		return super.toString() + ", helmet " + helmet;
	}
}
