// Stand-in for Bukkit's CommandSender: a player or the console; not the real API.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}
