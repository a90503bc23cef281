/*
 * Runs the plugin's main class on an in-process Server and checks its commands, listeners and
 * start-up from outside. Each test gets a fresh server on a temporary plugins folder, with alice
 * joined holding five pp permissions and bob joined with none. Input goes through server.console,
 * and results are read from a player's received messages, the server log or player and world
 * state. The helpers read only the newest entry, so each check depends on the calls just before
 * it.
 */
package dk.zenvoro.mod2;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Collections;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
	@TempDir
	File plugins;
	Server server;
	Player alice, bob;

	@BeforeEach
	void start() throws Exception {
		// start also points the static Bukkit.server at the new server, so every Bukkit static
		// call made during this test reaches it.
		server = Server.start(plugins);
		alice = server.join("alice", "pp.owner", "pp.hit", "pp.kill", "pp.sign", "pp.creative");
		bob = server.join("bob");
	}

	/**
	 * Prefixes the player's name so Server.console routes a slash line through Player.chat to
	 * dispatch with that player as sender, then returns the newest message the player received.
	 */
	String type(Player player, String line) {
		server.console(player.getName() + " " + line);
		return player.messages.get(player.messages.size() - 1);
	}

	/**
	 * Console replies, player messages and '* ' change lines all land in this one list, so the
	 * newest is whichever came last.
	 */
	String lastLog() {
		return server.log.get(server.log.size() - 1);
	}

	@Test
	void enableAddsRecipesAndConfig() {
		// addRecipe both stores and logs each recipe, so the count and the two log lines come from
		// the same calls made during start.
		assertEquals(8, server.recipes.size());
		assertTrue(server.log.contains("* recipe added: 6 x FIRE from [BLAZE_POWDER]"));
		assertTrue(server.log.contains("* recipe added: 1 x DIAMOND_HORSE_ARMOR from [  *, *#*, * *] {*=DIAMOND, #=LEATHER}"));
		// The data folder is the plugins folder plus the plugin.yml name, as Server.start builds
		// it for init.
		assertTrue(new File(plugins, "PetersPackage/config.yml").isFile());
	}

	@Test
	void joinGivesTitleMotdAndSurvival() {
		Player carol = server.join("carol", "pp.admin");
		assertEquals(DARK_RED + "[Owner]" + WHITE + "alice", alice.getDisplayName());
		assertEquals(BLUE + "[Admin]" + WHITE + "carol", carol.getDisplayName());
		assertEquals(YELLOW + "[Player]" + WHITE + "bob", bob.getDisplayName());
		// Built from bob's display name, which the join already prefixed with his title, and from
		// getServerName.
		String motd = GOLD + "MOTD: " + WHITE + "Welcome to Stand-in Server, " + bob.getDisplayName() + "! You are in world.";
		assertEquals(motd, bob.messages.get(0));
		assertEquals(motd, type(bob, "/motd"));
		assertTrue(server.log.contains("* bob game mode SURVIVAL"));
		assertFalse(server.log.contains("* alice game mode SURVIVAL"));
	}

	@Test
	void signNeedsPermission() {
		// Text after 'sign' is split on '|' and padded to four lines; the log is written after the
		// listeners ran, so it shows any rewrite.
		server.console("alice sign [pp]");
		assertEquals("* alice sign " + AQUA + "PetersPackage: | " + WHITE + "Type /pp, to | " + WHITE + "learn about | " + WHITE + "PetersPackage", lastLog());
		assertEquals(ITALIC + "PetersPackage tutorial sign created", alice.messages.get(alice.messages.size() - 1));
		server.console("alice sign [WELCOME]");
		assertTrue(lastLog().contains(WHITE + "Welcome to | " + AQUA + "Stand-in Server"));
		// bob lacks pp.sign, so '[pp]|two' stays as typed: [pp], two and two empty lines.
		server.console("bob sign [pp]|two");
		assertEquals("* bob sign [pp] | two |  | ", lastLog());
	}

	@Test
	void stickTurnsTargetedDirtToGrass() {
		// bob stands at spawn 0,64,0, which is air, so the targeted block is the dirt at 0,63,0
		// below it; a diamond in hand leaves it dirt.
		server.console("/give bob DIAMOND");
		server.console("bob click");
		assertEquals(Material.DIRT, server.world.getBlockAt(0, 63, 0).getType());
		// Emptying the hand lets the stick given next land in slot 0, the slot read as the item in
		// hand.
		server.console("bob /remove");
		server.console("/give bob STICK");
		server.console("bob click");
		assertEquals(Material.GRASS, server.world.getBlockAt(0, 63, 0).getType());
	}

	@Test
	void hatSwapsOldHatBack() {
		server.console("/give alice DIAMOND");
		server.console("/give alice DIAMOND");
		assertEquals(ITALIC + "264 was set as your hat!", type(alice, "/hat"));
		server.console("/give alice STICK");
		type(alice, "/hat");
		// The test expects the stick to become the helmet and the diamond hat to return, leaving
		// two single diamonds.
		assertEquals("alice's inventory [1 x DIAMOND, 1 x DIAMOND], helmet 1 x STICK", alice.getInventory().toString());
	}

	@Test
	void ppShowsHelpPage() {
		// The header is in Server.help's format, 8 commands per page in plugin.yml order: page 2
		// holds commands 9 to 16, so the newest message is the 16th and size - 8 is the 9th.
		assertEquals("/id: Tells the id of the item in your hand", type(alice, "/pp 2"));
		assertTrue(alice.messages.contains("--- Help: PetersPackage (page 2 of 4) ---"));
		assertEquals("/sethome: Sets your home where you stand", alice.messages.get(alice.messages.size() - 8));
	}

	@Test
	void hitNeedsPermission() {
		assertEquals(GRAY + "bob was hit!", type(alice, "/hit bob"));
		assertEquals(10.0, bob.getHealth());
		// Each command naming a player gives the same reply when that name has not joined.
		for (String line : new String[] {"/hit nobody", "/heal nobody", "/kill nobody", "/away nobody", "/send nobody",
				"/getworld nobody", "/inv nobody", "/inv nobody enderchest", "/msg nobody hi"}) {
			assertEquals("nobody is not online", type(alice, line));
		}
		assertEquals(RED + "Usage: /hit <player>", type(alice, "/hit"));
		// bob lacks pp.hit, so his /hit is expected to land on himself: from 10 he drops to 0
		// while alice keeps 20.
		assertEquals(GRAY + "You were hit!", type(bob, "/hit alice"));
		assertEquals(0.0, bob.getHealth());
		assertEquals(20.0, alice.getHealth());
	}

	@Test
	void timeTellsOrSets() {
		assertEquals(GREEN + "Current time (In ticks): 0", type(alice, "/time"));
		String[] names = {"day", "noon", "night", "morning"};
		// Paired by index with names: day 5000 ticks, noon 12000, night 17000, morning 0.
		long[] ticks = {5000, 12000, 17000, 0};
		for (int i = 0; i < 4; i++) {
			type(alice, "/time " + names[i]);
			assertEquals(ticks[i], server.world.getTime());
			// bob did not type the command, so this message reaching him shows it is broadcast.
			assertEquals(GRAY + "Time set to " + names[i] + "!", bob.messages.get(bob.messages.size() - 1));
		}
	}

	@Test
	void healAndKill() {
		type(alice, "/hit bob");
		assertEquals(GRAY + "bob was healed", type(alice, "/heal bob"));
		assertEquals(20.0, bob.getHealth());
		assertEquals(20, bob.getFoodLevel());
		assertEquals(RED + "Usage: /heal <player>", type(alice, "/heal"));
		assertEquals(GRAY + bob.getDisplayName() + " was killed!", type(alice, "/kill bob"));
		assertEquals(GRAY + "You were killed by player alice!", bob.messages.get(bob.messages.size() - 1));
		assertEquals(0.0, bob.getHealth());
		assertEquals(RED + "Usage: /kill <player>", type(alice, "/kill"));
		assertEquals(GRAY + "You died!", type(bob, "/kill alice"));
		assertEquals(20.0, alice.getHealth());
		type(alice, "/die");
		assertEquals(0.0, alice.getHealth());
	}

	@Test
	void homeSpawnAndLocation() {
		for (String line : new String[] {"/home", "/loc home"}) {
			assertEquals(BLUE + "You have no home. Type /sethome to set new home", type(alice, line));
		}
		server.console("/tp alice 5 64 7");
		type(alice, "/sethome");
		// Spawn is set at the same point as home, so later moves to either end at 5,64,7.
		type(alice, "/setspawn");
		server.console("/tp alice 1 70 1");
		// The expected reply prints Y as a whole number but X and Z with decimals.
		assertEquals(GRAY + "Your location is, X:1.0 Y:70 Z:1.0", type(alice, "/loc"));
		type(alice, "/home");
		assertEquals("5.0, 64.0, 7.0", alice.getLocation().toString());
		assertEquals(GRAY + "Your home's location is, X:5.0 Y:64.0 Z:7.0", type(alice, "/loc home"));
		assertEquals(GRAY + "Spawn's location is, X:5.0 Y:64.0 Z:7.0", type(alice, "/loc spawn"));
		server.console("/tp alice 0 64 0");
		type(alice, "/spawn");
		assertEquals("5.0, 64.0, 7.0", alice.getLocation().toString());
		server.console("/tp bob 9 64 9");
		assertEquals(GREEN + "bob was moved away", type(alice, "/away bob"));
		assertEquals("5.0, 64.0, 7.0", bob.getLocation().toString());
		assertEquals(RED + "Usage: /away <player>", type(alice, "/away"));
	}

	@Test
	void itemCommands() {
		// One stack of two diamonds fills slot 0, the hand.
		server.console("/give alice DIAMOND 2");
		assertEquals(GRAY + "Your item has the id 264:0", type(alice, "/id"));
		type(alice, "/itemname Shiny Rock");
		assertEquals("Shiny Rock", alice.getItemInHand().getItemMeta().getDisplayName());
		assertEquals(GREEN + "You send 2 of the item 264 to bob", type(alice, "/send bob"));
		assertEquals("2 x DIAMOND 'Shiny Rock'", bob.getItemInHand().toString());
		assertEquals(Material.AIR, alice.getItemInHand().getType());
		assertEquals(RED + "Usage: /send <player>", type(alice, "/send"));
		server.console("/give bob STICK");
		type(bob, "/remove");
		server.console("/give bob STICK");
		type(bob, "/send alice");
		server.console("/give bob STICK");
		type(bob, "/remove");
		// After the /remove, /send, /remove sequence one stick is left; /clearinventory then
		// leaves no items.
		assertEquals("bob's inventory [1 x STICK], helmet null", bob.getInventory().toString());
		type(bob, "/clearinventory");
		assertEquals("bob's inventory [], helmet null", bob.getInventory().toString());
	}

	@Test
	void prefixAndName() {
		type(alice, "/prefix VIP");
		assertEquals(AQUA + "[VIP]" + WHITE + "alice", alice.getDisplayName());
		assertEquals(RED + "Usage: /prefix <prefix>", type(alice, "/prefix"));
		type(alice, "/name Pete");
		assertEquals(DARK_RED + "[Owner]" + WHITE + "Pete", alice.getDisplayName());
		type(bob, "/name Bo");
		assertEquals(YELLOW + "[Player]" + WHITE + "Bo", bob.getDisplayName());
		assertEquals(RED + "Usage: /name <name>", type(bob, "/name"));
	}

	@Test
	void worldCommands() {
		assertEquals(GRAY + "You are in 'world'", type(alice, "/getworld"));
		assertEquals(GRAY + "bob is in 'world'", type(alice, "/getworld bob"));
		assertEquals(RED + "Available tree types: TREE, JUNGLE", type(alice, "/tree"));
		type(alice, "/tree jungle");
		// The tree grows at the targeted block, the dirt at 0,63,0 under alice.
		assertEquals("* world tree JUNGLE grown at 0.0, 63.0, 0.0", lastLog());
		assertEquals("Toggled downfall", type(alice, "/rain"));
		assertTrue(server.world.rain);
		// The coin side is random, so only the reply's ending is matched.
		assertTrue(type(alice, "/coin").matches(".*(HEADS|TAILS)!"));
	}

	@Test
	void inventoriesOpen() {
		type(alice, "/backpack");
		assertTrue(server.log.contains("* alice opened alice's ender chest []"));
		assertEquals("* alice compass target 0.0, 64.0, 0.0", lastLog());
		type(alice, "/inv bob");
		assertTrue(lastLog().startsWith("* alice opened bob's inventory"));
		type(alice, "/inv bob enderchest");
		assertEquals("* alice opened bob's ender chest []", lastLog());
		assertEquals(RED + "Usage: /inv <player> (enderchest)", type(alice, "/inv"));
	}

	@Test
	void creativeNeedsPermission() {
		type(alice, "/creative");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		type(alice, "/creative");
		assertEquals(GameMode.SURVIVAL, alice.getGameMode());
		bob.setGameMode(GameMode.CREATIVE);
		type(bob, "/creative");
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
	}

	@Test
	void msgIsPrivate() {
		assertEquals(GRAY + "[me-->bob] " + WHITE + "hi there", type(alice, "/msg bob hi there"));
		assertEquals(GRAY + "[alice-->me] " + WHITE + "hi there", bob.messages.get(bob.messages.size() - 1));
		// Both players stand at spawn 0,64,0, so this line does not show whose location the sound
		// used.
		assertTrue(server.log.contains("* world sound LEVEL_UP at 0.0, 64.0, 0.0"));
		assertEquals(RED + "Usage: /msg <player> <message>", type(alice, "/msg"));
	}

	@Test
	void consoleIsRefused() {
		for (String line : new String[] {"/hat", "/pp"}) {
			server.console(line);
			assertEquals("[console] this command can only be run by a player", lastLog());
		}
	}

	@Test
	void ifOnline() {
		Main main = (Main) server.plugin;
		assertTrue(main.ifOnline(bob));
		// A Player built without join is absent from the server's player map, and ifOnline is
		// expected to report false for it.
		assertFalse(main.ifOnline(new Player("ghost", Collections.emptyList())));
	}
}
