package org.bukkit;

// Bukkit stand-in.
public class Location {
	private final double x, y, z;

	public Location(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
	/**
	 * Prints x,y,z only; Bukkit's Location also shows world, pitch and yaw.
	 */
	public String toString() { return x + "," + y + "," + z; }
}
