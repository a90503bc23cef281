// Stand-in for Bukkit's TreeType, not the real API.
package org.bukkit;

public enum TreeType {
	TREE, JUNGLE
}
