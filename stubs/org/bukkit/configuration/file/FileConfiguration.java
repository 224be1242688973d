// Stand-in for Bukkit's FileConfiguration, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    Map<String, Object> root = new HashMap<>();

    private Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) node = node instanceof Map<?, ?> map ? map.get(key) : null;
        return node;
    }

    public String getString(String path, String def) { return get(path) instanceof String string ? string : def; }
    public long getLong(String path, long def) { return get(path) instanceof Number number ? number.longValue() : def; }
    public int getInt(String path, int def) { return (int) getLong(path, def); }

    public Set<String> getKeys(boolean deep) { return root.keySet(); }
    /**
     * Stores the whole path as a single top-level key, unlike Bukkit, which splits it on dots into
     * sections.
     */
    public void set(String path, Object value) { root.put(path, value); }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dump(root));
    }
}
