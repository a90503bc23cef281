// Stand-in for Bukkit's World: one flat world, dirt below y 64 and air above; not the real API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.block.Block;

public class World {
	private final String name;
	private final Map<String, Block> blocks = new HashMap<>();
	private int spawnX, spawnY = 64, spawnZ;
	private long time;
	public boolean rain;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Time changes only through setTime in this stub, while a Bukkit world's time advances every
	 * tick.
	 */
	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
		Bukkit.getServer().print("* " + name + " time " + time);
	}

	public Location getSpawnLocation() {
		return new Location(spawnX, spawnY, spawnZ);
	}

	public void setSpawnLocation(int x, int y, int z) {
		spawnX = x;
		spawnY = y;
		spawnZ = z;
		Bukkit.getServer().print("* " + name + " spawn " + getSpawnLocation());
	}

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(x + "," + y + "," + z, key -> new Block(this, x, y, z, y < 64 ? Material.DIRT : Material.AIR));
	}

	public void generateTree(Location location, TreeType type) {
		Bukkit.getServer().print("* " + name + " tree " + type + " grown at " + location);
	}

	public void playEffect(Location location, Effect effect, Object data) {
		Bukkit.getServer().print("* " + name + " effect " + effect + " at " + location);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print("* " + name + " sound " + sound + " at " + location);
	}
}
