// Stand-in for Bukkit's Block: one block of the stand-in world; not the real API.
package org.bukkit.block;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class Block {
	private final World world;
	private final int x, y, z;
	private Material type;

	public Block(World world, int x, int y, int z, Material type) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public void setTypeId(int id) {
		type = Material.getMaterial(id);
		Bukkit.getServer().print("* " + world.getName() + " block " + getLocation() + " " + type);
	}

	public Location getLocation() {
		return new Location(x, y, z);
	}
}
