// Stand-in for Bukkit's Recipe, not the real API.
package org.bukkit.inventory;

public interface Recipe {
}
