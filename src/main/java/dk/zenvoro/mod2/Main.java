/*
 * Adds custom crafting recipes, writes the default config and hooks up the event listener at
 * enable, then serves a long list of player commands from one onCommand method. Each command is
 * its own if-block, matched case-insensitively on the command name, so only the block whose name
 * matches does anything. Most blocks first require the sender to be a player, then read args for a
 * target name or an option. The MOTD text comes from the plugin config, which onEnable writes
 * before any command runs, and the join listener formats the same MOTD the same way.
 */
package dk.zenvoro.mod2;

import static org.bukkit.ChatColor.*;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.TreeType;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.MaterialData;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point: Bukkit calls onEnable once at startup and onCommand for each command routed
 * to this plugin.
 */
public class Main extends JavaPlugin {
	public boolean artp = false;

	/**
	 * Built while the plugin is constructed, with a back-reference so the listener can reach
	 * getConfig; it only starts receiving events once onEnable registers it.
	 */
	private PlayerListener playerListener = new PlayerListener(this);

	public void onEnable() {

		// One blaze powder crafts six fire items. In the shaped recipes below, each shape
		// character maps to an ingredient and a space is an empty slot.
		ShapelessRecipe fire = new ShapelessRecipe(new ItemStack(Material.FIRE, 6)).addIngredient(Material.BLAZE_POWDER);
		ShapedRecipe saddle = new ShapedRecipe(new ItemStack(Material.SADDLE))
		.shape(new String[] {"***", "% %", "# #"})
		.setIngredient('*', Material.LEATHER)
		.setIngredient('#', Material.IRON_INGOT)
		.setIngredient('%', Material.STRING);
		ShapedRecipe dragonegg = new ShapedRecipe(new ItemStack(Material.DRAGON_EGG))
		.shape(new String[] {" * ", "*#*", "*%*"})
		.setIngredient('*', Material.OBSIDIAN)
		.setIngredient('#', Material.EYE_OF_ENDER)
		.setIngredient('%', Material.DIAMOND);
		ShapedRecipe bottle_of_enchanting = new ShapedRecipe(new ItemStack(Material.EXP_BOTTLE, 4))
		.shape(new String[] {" % ", "*#*", " * "})
		.setIngredient('*', Material.GOLD_NUGGET)
		.setIngredient('#', Material.GLASS_BOTTLE)
		.setIngredient('%', Material.BLAZE_POWDER);
		// The three horsearmor recipes share one shape and differ only in the '*' metal; each
		// result material is fetched by its numeric id.
		ShapedRecipe horsearmor_iron = new ShapedRecipe(new ItemStack(Material.getMaterial(417)))
		.shape(new String[] {"  *", "*#*", "* *"})
		.setIngredient('*', Material.IRON_INGOT)
		.setIngredient('#', Material.LEATHER);
		ShapedRecipe horsearmor_gold = new ShapedRecipe(new ItemStack(Material.getMaterial(418)))
		.shape(new String[] {"  *", "*#*", "* *"})
		.setIngredient('*', Material.GOLD_INGOT)
		.setIngredient('#', Material.LEATHER);
		ShapedRecipe horsearmor_dia = new ShapedRecipe(new ItemStack(Material.getMaterial(419)))
        	.shape(new String[] {"  *", "*#*", "* *"})
        	.setIngredient('*', Material.DIAMOND)
        	.setIngredient('#', Material.LEATHER);
		// Two rows are enough here, because a shaped recipe smaller than the grid can sit at any
		// offset in it.
		ShapedRecipe nametag = new ShapedRecipe(new ItemStack(Material.NAME_TAG))
		.shape(new String[] {"*#%", "## "})
		.setIngredient('*', Material.SIGN)
		.setIngredient('#', Material.WOOD)
		.setIngredient('%', Material.STRING);
		// Nothing above can be crafted until it is added here; addRecipe is called once per recipe
		// on each enable.
		getServer().addRecipe(nametag);
		getServer().addRecipe(horsearmor_iron);
		getServer().addRecipe(horsearmor_gold);
		getServer().addRecipe(horsearmor_dia);
		getServer().addRecipe(fire);
		getServer().addRecipe(saddle);
		getServer().addRecipe(dragonegg);
		getServer().addRecipe(bottle_of_enchanting);

		// saveDefaultConfig copies the bundled config.yml only when none exists on disk, so an
		// edited MOTD survives restarts; saveConfig then writes the loaded configuration back.
		saveDefaultConfig();
		saveConfig();

		PluginManager pm = getServer().getPluginManager();
		// From here on, sign, interact and join events reach PlayerListener.
		pm.registerEvents(playerListener, this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Stays null for console or command-block senders, and every block below checks it before
		// using the player.
		Player player = null;
		if (sender instanceof Player) {
			player = (Player) sender;
		}
		//place hat
		if (cmd.getName().equalsIgnoreCase("hat")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				PlayerInventory inv = player.getInventory();
				ItemStack item = player.getItemInHand();
				ItemStack hat = inv.getHelmet();
				int itemid = item.getType().getId();
				Location location = player.getLocation();
				World world = player.getWorld();
				// Only the no-argument form acts: the held item goes into the helmet slot and the
				// hand is cleared, and any old helmet is put back into the inventory through
				// addItem.
				if (args.length == 0) {
					if(hat == null) {
						inv.setHelmet(item);
						inv.setItemInHand(null);
						world.playEffect(location, Effect.MOBSPAWNER_FLAMES, null);
						// The message shows the numeric type id, not a readable material name.
						player.sendMessage(ITALIC + "" + itemid + " was set as your hat!");
					} else {
						inv.setHelmet(item);
						inv.setItemInHand(null);
						inv.addItem(hat);
						world.playEffect(location, Effect.MOBSPAWNER_FLAMES, null);
						player.sendMessage(ITALIC + "" + itemid + " was set as your hat!");
					}
				}
			}
		}
		//display help
		if (cmd.getName().equalsIgnoreCase("peterspackage")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				// Re-issues the server's help command as the player, passing on the first argument
				// only when exactly one is given.
				if (args.length == 1) {
					player.chat("/help peterspackage " + args[0]);
				} else {
					player.chat("/help peterspackage");
				}
			}
		}
		//damage player
		if (cmd.getName().equalsIgnoreCase("hit")) {
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 0){
					sender.sendMessage(RED + "Usage: /hit <player>");
				} else {
				// With pp.hit the 10 damage points go to the named player; without it, the sender
				// hits themself.
				if(player.hasPermission("pp.hit")){
					// getPlayer accepts a name prefix, so "Ste" can match an online "Steve";
					// targetname then shows the full name, or the raw argument if nobody matched.
					Player target = player.getServer().getPlayer(args[0]);
					String targetname = target != null ? target.getName() : args[0];
						if(getServer().getPlayer(args[0]) != null){
							target.damage(10.0);
							player.sendMessage(GRAY + targetname + " was hit!");
						} else {
							player.sendMessage(targetname + " is not online");
						}
				} else {
					player.damage(10.0);
					player.sendMessage(GRAY + "You were hit!");
				}
				}
			}
		}
		//print or change world time
		if (cmd.getName().equalsIgnoreCase("time")) {
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 0){
					// Reports the world clock in ticks, which runs from 0 to 23999 within a day.
					long time = player.getWorld().getTime();
					player.sendMessage(GREEN + "Current time (In ticks): " + time);
				} else {
					// Each preset sets an absolute tick value (morning 0, day 5000, noon 12000,
					// night 17000) in the sender's world only, yet the broadcast goes to every
					// online player; an unknown name changes nothing and sends no message.
					if(args[0].equalsIgnoreCase("morning")){
						World world = player.getWorld();
						world.setTime(0);
						Bukkit.broadcastMessage(GRAY + "Time set to morning!");
					}
					if(args[0].equalsIgnoreCase("day")){
						World world = player.getWorld();
						world.setTime(5000);
						Bukkit.broadcastMessage(GRAY + "Time set to day!");
					}
					if(args[0].equalsIgnoreCase("noon")){
						World world = player.getWorld();
						world.setTime(12000);
						Bukkit.broadcastMessage(GRAY + "Time set to noon!");
					}
					if(args[0].equalsIgnoreCase("night")){
						World world = player.getWorld();
						world.setTime(17000);
						Bukkit.broadcastMessage(GRAY + "Time set to night!");
					}
				}
			}
		}
		//reset player health
		if (cmd.getName().equalsIgnoreCase("heal")) {
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 0){
					sender.sendMessage(RED + "Usage: /heal <player>");
				} else {
					Player target = player.getServer().getPlayer(args[0]);
					if (target == null) {
						player.sendMessage(args[0] + " is not online");
						return false;
					}
					// Health and food go to 20, and four no-damage ticks give a short window of
					// immunity right after healing.
					target.setHealth(20D);
					target.setFoodLevel(20);
					target.setNoDamageTicks(4);
					String targetname = target.getPlayerListName();
					sender.sendMessage(GRAY + targetname + " was healed");
				}
			}
		}
		//Kill player
		if (cmd.getName().equalsIgnoreCase("kill")) {
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				// The permission is checked before the argument count, so without pp.kill even a
				// bare /kill kills the sender.
				if(player.hasPermission("pp.kill")){
					if(args.length == 0){
						sender.sendMessage(RED + "Usage: /kill <player>");
					} else {
						Player target = player.getServer().getPlayer(args[0]);
						if (target == null) {
							player.sendMessage(args[0] + " is not online");
							return false;
						}
						target.setHealth(0D);
						String targetname = target.getDisplayName();
						sender.sendMessage(GRAY + targetname + " was killed!");
						String name = player.getPlayerListName();
						// The victim sees the killer's player-list name, while the killer sees the
						// victim's display name, which may carry a rank tag.
						target.sendMessage(GRAY + "You were killed by player " + name + "!");
					}
				} else {
					player.setHealth(0D);
					player.sendMessage(GRAY + "You died!");
				}
			}
		}
		//Teleport player to home
		if (cmd.getName().equalsIgnoreCase("home")) {
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 0){
					// Home is the bed spawn location, which /sethome overwrites, so sleeping in a
					// bed also moves the home.
					Location location = player.getBedSpawnLocation();
					if(location == null){
						player.sendMessage(BLUE + "You have no home. Type /sethome to set new home");
					} else {
						player.sendMessage(GREEN + "You're now at your home!");
						player.teleport(location);
					}
				}
			}
		}
		//Send target player to their own home, or to spawn if they have none
		if (cmd.getName().equalsIgnoreCase("away")) {
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 0){
					player.sendMessage(RED + "Usage: /away <player>");
				} else {
					Player target = getServer().getPlayer(args[0]);
					if (target == null) {
						player.sendMessage(args[0] + " is not online");
						return false;
					}
					String targetname = target.getName();
					Location location = target.getBedSpawnLocation();
					World world = player.getWorld();
					// The fallback is the spawn of the sender's world, not the target's, so a
					// target in another world who has no home is moved across worlds.
					Location spawn = world.getSpawnLocation();
					if (location == null) {
						target.teleport(spawn);
					} else {
						target.teleport(location);
					}
					target.sendMessage(RED + "You were moved away");
					player.sendMessage(GREEN + targetname + " was moved away");
				}
			}
		}
		//sets home
		if (cmd.getName().equalsIgnoreCase("sethome")) {
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				Location loc = player.getLocation();
				// Passing true stores the location even though no bed is there, which lets any
				// spot act as a home.
				player.setBedSpawnLocation(loc, true);
				player.sendMessage(GREEN + "Home set. Type /home to teleport");
			}
		}
		//teleports player to spawn
		if (cmd.getName().equalsIgnoreCase("spawn")) {
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				Location location = player.getWorld().getSpawnLocation();
				player.teleport(location);
				player.sendMessage(GREEN + "You're now at spawn");
			}
		}
		//set's worlds spawn
		if (cmd.getName().equalsIgnoreCase("setspawn")) {
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				World world = player.getWorld();
				Location location = player.getLocation();
				// Spawn is stored in whole blocks: X is cast to int, while Y and Z use the block
				// getters.
				world.setSpawnLocation((int)location.getX(), location.getBlockY(), location.getBlockZ());
				player.sendMessage(GREEN + "You set the spawn");
			}
		}
		//send item on hand to target inv
		if (cmd.getName().equalsIgnoreCase("send")) {
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 0){
					player.sendMessage(RED + "Usage: /send <player>");
				} else {
					PlayerInventory inv = player.getInventory();
					// Unlike hit and heal, this lookup needs the exact name, so a partial name is
					// reported as not online.
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target == null) {
						player.sendMessage(args[0] + " is not online");
						return false;
					}
					PlayerInventory targetinv = target.getInventory();
					ItemStack item = player.getItemInHand();
					int itemcount = item.getAmount();
					int itemid = item.getType().getId();
					String targetname = target.getName();
					String name = player.getName();
					if(targetname != null){
						// The whole held stack moves: the hand is cleared, the stack is added to
						// the target's inventory, and both messages report its amount and numeric
						// id.
						inv.setItemInHand(null);
						targetinv.addItem(item);
						player.sendMessage(GREEN + 
								"You send " + itemcount + " of the item " + itemid + " to " + targetname);
						target.sendMessage(GREEN + name + " send you " + itemcount + " of the item " + itemid);
					}
				}
			}
		}
		//changes player chat prefix
		if (cmd.getName().equalsIgnoreCase("prefix")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 1){
					// Resetting the display name to the login name first stops prefixes from
					// stacking on repeated use, but it also drops the rank tag given on join.
					String name = player.getName();
					player.setDisplayName(name);
					String displayname = player.getDisplayName();
					player.setDisplayName(AQUA + "[" + args[0] + "]" + WHITE + displayname);
					player.sendMessage(GREEN + "Your prefix was set to '" + args[0] + "'");
				}  else {
					player.sendMessage(RED + "Usage: /prefix <prefix>");
				}
			}
		}
		//change player name
		if (cmd.getName().equalsIgnoreCase("name")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 1){
					// The new name is set and read back so the rank tag below can wrap it; owner
					// wins over admin, and everyone else gets the player tag, as in the join
					// handler.
					player.setDisplayName(args[0]);
					String name = player.getDisplayName();
					player.sendMessage(GREEN + "Your name was set to '" + args[0] + "'");
					if(player.hasPermission("pp.owner")){
						player.setDisplayName(ChatColor.DARK_RED + "[Owner]" + WHITE + name);
					} else if(player.hasPermission("pp.admin")){
						player.setDisplayName(ChatColor.BLUE + "[Admin]" + WHITE + name);
					} else {
						player.setDisplayName(ChatColor.YELLOW + "[Player]" + WHITE + name);
					}
				}  else {
					player.sendMessage(RED + "Usage: /name <name>");
				}
			}
		}
		//Returns current player world
		if (cmd.getName().equalsIgnoreCase("getworld")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 0){
					String playerworld = player.getWorld().getName();
					player.sendMessage(GRAY + "You are in '" + playerworld + "'");
				} else {
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target == null) {
						player.sendMessage(args[0] + " is not online");
						return false;
					}
					String targetworld = target.getWorld().getName();
					String targetname = target.getName();
					player.sendMessage(GRAY + targetname + " is in '" + targetworld + "'");
				}
			}
		}
		//Returns item in hand ID
		if (cmd.getName().equalsIgnoreCase("id")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				int id = player.getItemInHand().getType().getId();
				// The data value is appended after the numeric id in its toString form.
				MaterialData data = player.getItemInHand().getData();
				player.sendMessage(GRAY + "Your item has the id " + id + ":" + data);
			}
		}
		//Spawn's trees
		if (cmd.getName().equalsIgnoreCase("tree")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				World world = player.getWorld();
				// Takes the first non-air block along the line of sight, up to 5000 blocks away
				// (null means only air is passed through); the tree is grown at that block, even
				// though the usage path never uses it.
				Block block = player.getTargetBlock(null, 5000);
				Location location = block.getLocation();
				if(args.length == 0){
					player.sendMessage(RED + "Available tree types: TREE, JUNGLE");
				} else {
					if(args[0].equalsIgnoreCase("tree")){
						world.generateTree(location, TreeType.TREE);
					}
					if(args[0].equalsIgnoreCase("jungle")){
						world.generateTree(location, TreeType.JUNGLE);
					}
				}
			}
		}
		//Backpack (opens ender chest)
		if(cmd.getName().equalsIgnoreCase("backpack")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				player.openInventory(player.getEnderChest());
				Location loc = player.getWorld().getSpawnLocation();
				// Besides opening the ender chest, this points the player's compass at their
				// world's spawn.
				player.setCompassTarget(loc);
			}
		}
		//MOTD
		if(cmd.getName().equalsIgnoreCase("motd")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				// The config's MOTD gets three placeholders replaced: &s with the server name, &w
				// with the world name and &p with the display name, so "Hi &p on &w" becomes "Hi
				// [Player]Steve on world" for that player.
				player.sendMessage(GOLD + "MOTD: " + WHITE + getConfig().getString("MOTD")
						.replace("&s", Bukkit.getServerName())
						.replace("&w", player.getWorld().getName())
						.replace("&p", player.getDisplayName()));
			}
		}
		//invsee
		if(cmd.getName().equalsIgnoreCase("inv")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 1){
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target == null) {
						player.sendMessage(args[0] + " is not online");
						return false;
					}
					player.openInventory(target.getInventory());
				} else if(args.length == 2 && args[1].equalsIgnoreCase("enderchest")){
					Player target = Bukkit.getPlayerExact(args[0]);
					if (target == null) {
						player.sendMessage(args[0] + " is not online");
						return false;
					}
					player.openInventory(target.getEnderChest());
				} else {
					player.sendMessage(RED + "Usage: /inv <player> (enderchest)");
				}
			}
		}
		//DIE
		if(cmd.getName().equalsIgnoreCase("die")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				player.setHealth(0D);
			}
		}
		//Creative mode
		if (cmd.getName().equalsIgnoreCase("creative")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(player.hasPermission("pp.creative")){
					// Only survival flips to creative; any other mode, such as adventure, goes to
					// survival, and a player without pp.creative is always put in survival.
					if(player.getGameMode() == GameMode.SURVIVAL){
						player.setGameMode(GameMode.CREATIVE);
					} else {
						player.setGameMode(GameMode.SURVIVAL);
					}
				} else {
					player.setGameMode(GameMode.SURVIVAL);
				}
			}
		}
		//Set item name
		if (cmd.getName().equalsIgnoreCase("itemname")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				StringBuilder sb = new StringBuilder();
				// All arguments are joined with single spaces and trimmed, so /itemname Magic
				// Sword names the item "Magic Sword"; with no arguments the name becomes empty.
				for (int i = 0; i < args.length; i++) {
					sb.append(args[i]).append(" ");
				}
				String allArgs = sb.toString().trim();

				ItemStack item = player.getItemInHand();
				int itemid = item.getType().getId();
				ItemMeta imeta = item.getItemMeta();
				// Renaming is skipped when the held type id is 0, and the edited meta only takes
				// effect once setItemMeta writes it back.
				if(itemid != 0){
					imeta.setDisplayName(allArgs);
					item.setItemMeta(imeta);
				}
			}
		}
		//Location
		if (cmd.getName().equalsIgnoreCase("loc")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if(args.length == 0){
					Location playerloc = player.getLocation();
					// X and Z print with decimals while Y is the block coordinate; only home and
					// spawn are recognised as arguments, and any other single argument prints
					// nothing.
					player.sendMessage(GRAY + "Your location is, X:" + playerloc.getX() + " Y:" + playerloc.getBlockY() + " Z:" + playerloc.getZ());
				} else if(args.length == 1){
					if(args[0].equalsIgnoreCase("home")){
						Location homeloc = player.getBedSpawnLocation();
						if(homeloc == null){
							player.sendMessage(BLUE + "You have no home. Type /sethome to set new home");
						} else {
							player.sendMessage(GRAY + "Your home's location is, X:" + homeloc.getX() + " Y:" + homeloc.getY() + " Z:" + homeloc.getZ());
						}
					} else if(args[0].equalsIgnoreCase("spawn")){
						Location spawnloc = player.getWorld().getSpawnLocation();
						player.sendMessage(GRAY + "Spawn's location is, X:" + spawnloc.getX() + " Y:" + spawnloc.getY() + " Z:" + spawnloc.getZ());
					}
				}
			}
		}
		//Remove item in hand
		if (cmd.getName().equalsIgnoreCase("remove")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				PlayerInventory inv = player.getInventory();
				inv.setItemInHand(null);
			}
		}
		//Clear inventory
		if (cmd.getName().equalsIgnoreCase("clearinventory")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				PlayerInventory inv = player.getInventory();
				inv.clear();
			}
		}
		//MSG
		if(cmd.getName().equalsIgnoreCase("msg")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				if (args.length != 0){
					StringBuilder sb = new StringBuilder();
					// Starts at index 1 because args[0] is the recipient; a lone name sends an
					// empty message.
					for (int i = 1; i < args.length; i++) {
						sb.append(args[i]).append(" ");
					}
					String allArgs = sb.toString().trim();
					Player target = Bukkit.getPlayer(args[0]);
					if (target == null) {
						player.sendMessage(args[0] + " is not online");
						return false;
					}
					String targetname = target.getName();
					String name = player.getName();
					target.sendMessage(GRAY +"[" + name + "-->me] " + WHITE + allArgs);

					World world = target.getWorld();
					Location location = target.getLocation();
					// Plays the level-up sound at the recipient, at volume 15 and pitch 1, as a
					// notice.
					world.playSound(location, Sound.LEVEL_UP, 15, 1);
					player.sendMessage(GRAY + "[me-->" + targetname + "] " + WHITE + allArgs);
				} else {
					player.sendMessage(RED + "Usage: /msg <player> <message>");
				}
			}
		}
		//Toggle rain
		if(cmd.getName().equalsIgnoreCase("rain")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				// Runs the server's toggledownfall command as the player, so that command's own
				// permission applies.
				player.chat("/toggledownfall");
			}
		}
		//Coin flip: heads or tails
		if(cmd.getName().equalsIgnoreCase("coin")){
			if (player == null) {
				sender.sendMessage("this command can only be run by a player");
			} else {
				Random random = new Random();
				// The loop body runs exactly once; nextInt(2) yields 0 or 1, so number is 1 for
				// heads or 2 for tails with equal chance.
				for(int counter = 1; counter <= 1; counter++) {
					int number = 1 + random.nextInt(2);
						if (number == 1) {
							player.sendMessage(YELLOW + "HEADS!");	
						} else if (number == 2){
							player.sendMessage(YELLOW + "TAILS!");	
						}
				}
				return false;
			}
		}
		return false;
	}

	/**
	 * Passes straight through to isOnline on the given player.
	 */
	public boolean ifOnline(Player player){
		return player.isOnline();
	}
}
