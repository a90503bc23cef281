// Stand-in for Bukkit's Command: a plugin.yml command as the stand-in server hands it on; not the real API.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
