// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private File dataFolder;
    private File configFile;
    private FileConfiguration config;

    public final void init(File dataFolder, Map<String, Map<String, String>> declared) {
        this.dataFolder = dataFolder;
        configFile = new File(dataFolder, "config.yml");
        declared.forEach((name, entry) -> commands.put(name, new PluginCommand(entry.get("permission"))));
    }

    public void onEnable() {}
    public void onDisable() {}
    public File getDataFolder() { return dataFolder; }
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
    public PluginCommand getCommand(String name) { return commands.get(name); }

    public void saveDefaultConfig() {
        dataFolder.mkdirs();
        try {
            if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public FileConfiguration getConfig() {
        // Reads only the file; Bukkit's getConfig also adds the packaged config.yml as defaults.
        if (config == null) config = YamlConfiguration.loadConfiguration(configFile);
        return config;
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
