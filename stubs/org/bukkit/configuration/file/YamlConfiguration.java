// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            if (file.exists()) config.root = new Yaml().load(Files.readString(file.toPath()));
        } catch (IOException exception) {
            // Throws on a read failure, where Bukkit logs it and returns an empty configuration.
            throw new UncheckedIOException(exception);
        }
        return config;
    }
}
