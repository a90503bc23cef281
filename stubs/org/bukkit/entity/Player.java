// Stand-in for Bukkit's Player: a player joined to the stand-in server, typing at its console; not the real API.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
	private final String name;
	private final List<String> permissions;
	public final List<String> messages = new ArrayList<>();
	private final PlayerInventory inventory;
	private final Inventory enderChest;
	private String displayName;
	private Location location, home;
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, List<String> permissions) {
		this.name = name;
		this.permissions = permissions;
		displayName = name;
		location = getWorld().getSpawnLocation();
		inventory = new PlayerInventory(name + "'s inventory");
		enderChest = new Inventory(name + "'s ender chest", 27);
	}

	private void print(String change) {
		Bukkit.getServer().print("* " + name + " " + change);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return displayName;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
		print("display name " + displayName);
	}

	public String getPlayerListName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// Exact list membership only; in Bukkit, permissions granted by default or to operators
		// also count.
		return permissions.contains(permission);
	}

	@Override
	public void sendMessage(String message) {
		messages.add(message);
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void chat(String message) {
		getServer().dispatch(this, message.substring(1));
	}

	public boolean isOnline() {
		return getServer().getPlayerExact(name) == this;
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public World getWorld() {
		return getServer().world;
	}

	public Location getLocation() {
		return new Location(location.getX(), location.getY(), location.getZ());
	}

	public void teleport(Location location) {
		this.location = location;
		print("location " + location);
	}

	public Location getBedSpawnLocation() {
		return home;
	}

	public void setBedSpawnLocation(Location home, boolean force) {
		this.home = home;
		print("home " + home);
	}

	public void setCompassTarget(Location target) {
		print("compass target " + target);
	}

	/**
	 * Looks only straight down from the player's own block, unlike Bukkit, which follows the
	 * player's line of sight.
	 */
	public Block getTargetBlock(Set<Byte> transparent, int maxDistance) {
		Block block = getWorld().getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
		for (int i = 1; i <= maxDistance && block.getType() == Material.AIR; i++) {
			block = getWorld().getBlockAt(location.getBlockX(), location.getBlockY() - i, location.getBlockZ());
		}
		return block;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
		print("health " + health + (health == 0 ? ", dead" : ""));
	}

	public void damage(double amount) {
		setHealth(Math.max(0, health - amount));
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
		print("food " + foodLevel);
	}

	/**
	 * Empty in this stub; in Bukkit it sets how many ticks the player ignores damage.
	 */
	public void setNoDamageTicks(int ticks) {
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		print("game mode " + gameMode);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public Inventory getEnderChest() {
		return enderChest;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(0);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void openInventory(Inventory inventory) {
		print("opened " + inventory);
	}
}
