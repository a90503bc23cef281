// Stand-in for Bukkit's Location: a point in the one stand-in world; not the real API.
package org.bukkit;

public class Location {
	private double x, y, z;

	public Location(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	/**
	 * Only x, y, z; real Location also prints world, pitch and yaw.
	 */
	@Override
	public String toString() {
		return x + ", " + y + ", " + z;
	}
}
