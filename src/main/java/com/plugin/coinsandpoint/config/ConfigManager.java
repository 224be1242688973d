/*
 * Static access to the plugin config, cached by loadConfig, which must run before any getter.
 * Messages fall back to a placeholder text naming the missing key, and '&' becomes the section
 * sign.
 */
package com.plugin.coinsandpoint.config;

import com.plugin.coinsandpoint.CoinsAndPointMain;

import org.bukkit.configuration.file.FileConfiguration;

public final class ConfigManager {
    private static FileConfiguration config;
    private ConfigManager() {}

    public static void loadConfig() {
        config = CoinsAndPointMain.getInstance().getConfig();
    }

    public static String getMsg(String key) {
        return config.getString("msg." + key, "§c文本缺失: " + key).replace('&', '§');
    }

    public static long getAutoSaveMs() {
        // Floored at 1000, so a configured 500 yields 1000; 30000 when unset.
        return Math.max(1000L, config.getLong("auto-save-tick", 30000L));
    }

    public static int getRefreshTick() {
        return config.getInt("score-refresh-tick", 100);
    }

    /**
     * Writes the plugin's in-memory config back to its file.
     */
    public static void save() {
        CoinsAndPointMain.getInstance().saveConfig();
    }
}
