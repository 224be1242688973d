// Stand-in for Bukkit's PluginCommand.
package org.bukkit.command;

import java.util.List;

import org.bukkit.entity.Player;

public class PluginCommand extends Command {
    private final String permission;
    private CommandExecutor executor;

    public PluginCommand(String permission) { this.permission = permission; }
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public void execute(CommandSender sender, String label, String[] args) {
        // Any declared permission refuses every player and lets the console through; Bukkit
        // instead checks whether the sender holds that permission.
        if (permission != null && sender instanceof Player) sender.sendMessage("§cNo permission");
        else executor.onCommand(sender, this, label, args);
    }

    public List<String> tabComplete(CommandSender sender, String label, String[] args) {
        return executor instanceof TabCompleter completer ? completer.onTabComplete(sender, this, label, args) : List.of();
    }
}
