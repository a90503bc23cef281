// Stand-in for Bukkit's MaterialData: an item's data value; not the real API.
package org.bukkit.material;

public class MaterialData {
	private final byte data;

	public MaterialData(byte data) {
		this.data = data;
	}

	@Override
	public String toString() {
		// Bukkit's version also names the type.
		return String.valueOf(data);
	}
}
