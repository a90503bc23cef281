/*
 * Reacts to three server events: sign edits, interactions and joins. It keeps the Main instance
 * handed over at construction so the join handler can read the MOTD from the plugin config, and it
 * runs only after Main.onEnable registers it.
 */
package dk.zenvoro.mod2;

import static org.bukkit.ChatColor.*;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerListener implements Listener {

	public Main plugin;

	public PlayerListener(Main instance) {
		plugin = instance;
	}

	//Formats tutorial and welcome signs
	@EventHandler
	public void SignEvent(SignChangeEvent event){
		Player player = event.getPlayer();
		if(player.hasPermission("pp.sign")){
			if(event.getLine(0).equalsIgnoreCase("[pp]")){
				player.sendMessage(ITALIC + "PetersPackage tutorial sign created");
				event.setLine(0, AQUA + "PetersPackage:");
				event.setLine(1, WHITE + "Type /pp, to");
				event.setLine(2, WHITE + "learn about");
				event.setLine(3, WHITE + "PetersPackage");
			} 
			if(event.getLine(0).equalsIgnoreCase("[welcome]")){
				String server = Bukkit.getServerName();
				player.sendMessage(ITALIC + "Server welcome sign created");
				event.setLine(0, BLACK + "---------------");
				event.setLine(1, WHITE + "Welcome to");
				event.setLine(2, AQUA + server);
				event.setLine(3, BLACK + "---------------");
			}
		}
	}
	//Turns targeted dirt into grass when holding a stick
	@EventHandler
	public void DirtFix(PlayerInteractEvent event){
		// Runs on every interaction, even clicks in the air, and uses the block in the player's
		// line of sight within 5 blocks rather than the event's clicked block.
		Player player = event.getPlayer();
		int itemid = player.getItemInHand().getType().getId();
		Block block = player.getTargetBlock(null, 5);
		int blocktype = block.getType().getId();
		Location location = block.getLocation();
		World world = player.getWorld();

		// Held type id 280 with target id 3 turns the block into id 2 and shows spawner flames at
		// it; any other pair leaves the world untouched.
		if (itemid == 280 && blocktype == 3){
			block.setTypeId(2);
			world.playEffect(location, Effect.MOBSPAWNER_FLAMES, null);
		}
	}
	//Adds rank title and shows MOTD on join
	@EventHandler
	public void Ownertitle(PlayerJoinEvent event){
		// The rank tag wraps the current display name, checked as owner, then admin, then everyone
		// else; the MOTD is formatted as in the motd command, and players without pp.creative are
		// put in survival on every join.
		Player player = event.getPlayer();
		String name = player.getDisplayName();
		if(player.hasPermission("pp.owner")){
			player.setDisplayName(ChatColor.DARK_RED + "[Owner]" + WHITE + name);
		} else if(player.hasPermission("pp.admin")){
			player.setDisplayName(ChatColor.BLUE + "[Admin]" + WHITE + name);
		} else {
			player.setDisplayName(ChatColor.YELLOW + "[Player]" + WHITE + name);
		}
		player.sendMessage(GOLD + "MOTD: " + WHITE + plugin.getConfig().getString("MOTD")
				.replace("&s", Bukkit.getServerName())
				.replace("&w", player.getWorld().getName())
				.replace("&p", player.getDisplayName()));

		if(!player.hasPermission("pp.creative")){
			player.setGameMode(GameMode.SURVIVAL);
		}
	}	
	
	
}
