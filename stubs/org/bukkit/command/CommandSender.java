// Stand-in for Bukkit's CommandSender.
package org.bukkit.command;

import org.bukkit.*;

public class CommandSender {
    private final String name;

    public CommandSender(String name) { this.name = name; }
    public Server getServer() { return Bukkit.server; }
    public String getName() { return name; }
    /**
     * Prints to standard output, tagged with the sender's name.
     */
    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
