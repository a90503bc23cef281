// Stand-in for Bukkit's Server and for the Minecraft server that hosts the plug-in, not the real ones: it loads the plug-in
// from plugin.yml, keeps one world and the joined players, and reads console lines (see the README) from standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public final World world = new World("world");
	public final List<String> log = new ArrayList<>();
	public final List<Recipe> recipes = new ArrayList<>();
	public final CommandSender console = message -> print("[console] " + message);
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, String> commands = new LinkedHashMap<>();
	private final Map<String, String> aliases = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private String pluginName;
	public JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		Server server = start(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			server.console(line.trim());
		}
	}

	@SuppressWarnings("unchecked")
	public static Server start(File pluginsFolder) throws ReflectiveOperationException {
		Server server = new Server();
		Bukkit.server = server;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		server.pluginName = (String) description.get("name");
		for (Map.Entry<String, Map<String, Object>> command : ((Map<String, Map<String, Object>>) description.get("commands")).entrySet()) {
			server.commands.put(command.getKey(), (String) command.getValue().get("description"));
			for (String alias : (List<String>) command.getValue().getOrDefault("aliases", Collections.emptyList())) {
				server.aliases.put(alias, command.getKey());
			}
		}
		server.plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		server.plugin.init(server, new File(pluginsFolder, server.pluginName));
		server.plugin.onEnable();
		return server;
	}

	public void print(String line) {
		System.out.println(line);
		log.add(line);
	}

	public void console(String line) {
		String[] words = line.split(" +");
		Player player = players.get(words[0]);
		if (line.startsWith("/")) {
			dispatch(console, line.substring(1));
		} else if (words[0].equals("join") && words.length > 1) {
			join(words[1], Arrays.copyOfRange(words, 2, words.length));
		} else if (player != null && words.length > 1 && words[1].startsWith("/")) {
			player.chat(line.substring(line.indexOf('/')));
		} else if (player != null && words.length > 1 && words[1].equals("sign")) {
			String text = line.substring(line.indexOf("sign") + 4).trim();
			SignChangeEvent event = new SignChangeEvent(player, Arrays.copyOf((text + "|||").split("\\|", -1), 4));
			pluginManager.callEvent(event);
			print("* " + player.getName() + " sign " + String.join(" | ", event.getLines()));
		} else if (player != null && words.length > 1 && words[1].equals("click")) {
			pluginManager.callEvent(new PlayerInteractEvent(player));
		} else {
			console.sendMessage("Unknown command");
		}
	}

	public Player join(String name, String... permissions) {
		Player player = new Player(name, Arrays.asList(permissions));
		players.put(name, player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
		return player;
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" +");
		String label = words[0].toLowerCase();
		String[] args = Arrays.copyOfRange(words, 1, words.length);
		String name = aliases.getOrDefault(label, label);
		try {
			if (commands.containsKey(name)) {
				plugin.onCommand(sender, new Command(name), label, args);
			} else if (name.equals("help")) {
				help(sender, args);
			} else if (name.equals("toggledownfall")) {
				world.rain = !world.rain;
				print("* " + world.getName() + " rain " + world.rain);
				sender.sendMessage("Toggled downfall");
			} else if (name.equals("give")) {
				ItemStack item = new ItemStack(Material.valueOf(args[1].toUpperCase()), args.length > 2 ? Integer.parseInt(args[2]) : 1);
				getPlayerExact(args[0]).getInventory().addItem(item);
				sender.sendMessage("Gave " + item + " to " + args[0]);
			} else if (name.equals("tp")) {
				getPlayerExact(args[0]).teleport(new Location(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3])));
			} else {
				sender.sendMessage("Unknown command");
			}
		} catch (RuntimeException e) {
			sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
		}
	}

	private void help(CommandSender sender, String[] args) {
		if (args.length == 0 || args.length > 2 || !args[0].equalsIgnoreCase(pluginName) || args.length == 2 && !args[1].matches("\\d+")) {
			sender.sendMessage("No help for " + String.join(" ", args) + "...");
			return;
		}
		List<String> names = new ArrayList<>(commands.keySet());
		int pages = (names.size() + 7) / 8;
		int page = Math.max(1, Math.min(pages, args.length == 2 ? Integer.parseInt(args[1]) : 1));
		sender.sendMessage("--- Help: " + pluginName + " (page " + page + " of " + pages + ") ---");
		for (String name : names.subList(page * 8 - 8, Math.min(page * 8, names.size()))) {
			sender.sendMessage("/" + name + ": " + commands.get(name));
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void addRecipe(Recipe recipe) {
		recipes.add(recipe);
		print("* recipe added: " + recipe);
	}

	/**
	 * Same as getPlayerExact in this stub, unlike Bukkit, whose getPlayer also accepts the start
	 * of an online player's name.
	 */
	public Player getPlayer(String name) {
		return getPlayerExact(name);
	}

	/**
	 * A case-sensitive map lookup here, unlike Bukkit, where getPlayerExact ignores case.
	 */
	public Player getPlayerExact(String name) {
		return players.get(name);
	}

	/**
	 * Returns nothing here; Bukkit's broadcastMessage returns the number of recipients.
	 */
	public void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public String getServerName() {
		return "Stand-in Server";
	}
}
