// Stand-in server: enables the plugin, runs input lines as commands, then disables it.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        new Server().run(new File("plugins"), new Scanner(System.in));
    }

    /**
     * Exact, case-sensitive lookup; Bukkit's getPlayer also matches a name prefix
     * case-insensitively.
     */
    public Player getPlayer(String name) { return players.get(name); }

    public void run(File plugins, Scanner input) throws Exception {
        Bukkit.server = this;
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(new File(plugins, (String) yml.get("name")), (Map<String, Map<String, String>>) yml.get("commands"));
        plugin.onEnable();
        while (input.hasNextLine()) {
            String[] words = input.nextLine().split(" ", -1);
            int at = words.length > 2 && words[1].equals("tab") ? 2 : 1;
            if (words.length <= at) continue;
            CommandSender sender = words[0].equals("console") ? new CommandSender("console") : players.computeIfAbsent(words[0], Player::new);
            String label = words[at].replaceFirst("/", "");
            PluginCommand command = plugin.getCommand(label);
            if (command == null) continue;
            String[] args = Arrays.copyOfRange(words, at + 1, words.length);
            if (at == 2) System.out.println(command.tabComplete(sender, label, args));
            else command.execute(sender, label, args);
        }
        plugin.onDisable();
    }
}
