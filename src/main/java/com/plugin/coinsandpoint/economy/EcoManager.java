/*
 * Keeps each player's EcoData in memory, keyed by UUID, and mirrors it to data.yml in the plugin
 * folder. The singleton is created lazily: it loads the file once, then a daemon Timer saves at
 * the configured interval. Shutdown cancels the timer, saves a final time and clears the instance,
 * so the next getInstance reloads from disk. A player without a record gets a zero balance on
 * first lookup.
 */
package com.plugin.coinsandpoint.economy;

import com.plugin.coinsandpoint.CoinsAndPointMain;
import com.plugin.coinsandpoint.config.ConfigManager;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public final class EcoManager {
    private static EcoManager instance;
    private final Map<UUID, EcoData> players = new ConcurrentHashMap<>();
    /**
     * A daemon timer cannot keep the JVM alive, so the last write is done by shutdown, not by the
     * timer.
     */
    private final Timer timer = new Timer(true);
    private final File file = new File(CoinsAndPointMain.getInstance().getDataFolder(), "data.yml");

    private EcoManager() {
        YamlConfiguration data = YamlConfiguration.loadConfiguration(file);
        for (String id : data.getKeys(false)) {
            EcoData eco = new EcoData();
            eco.coins = data.getLong(id + ".coins", 0);
            eco.point = data.getInt(id + ".point", 0);
            players.put(UUID.fromString(id), eco);
        }
        // Used as both the first delay and the repeat period; Timer.schedule throws if the period
        // is not positive.
        long period = ConfigManager.getAutoSaveMs();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                save();
            }
        }, period, period);
    }

    public static EcoManager getInstance() {
        if (instance == null) instance = new EcoManager();
        return instance;
    }

    public EcoData getPlayerData(Player player) {
        return players.computeIfAbsent(player.getUniqueId(), id -> new EcoData());
    }

    public void shutdown() {
        timer.cancel();
        save();
        instance = null;
    }

    /**
     * Synchronized so the timer thread and shutdown never write the file at the same time. Each
     * save rebuilds the whole file from the map, and entries are never removed from the map.
     */
    private synchronized void save() {
        YamlConfiguration data = new YamlConfiguration();
        players.forEach((id, eco) -> data.set(id.toString(), Map.of("coins", eco.getCoins(), "point", eco.getPoint())));
        try {
            data.save(file);
        } catch (IOException exception) {
            CoinsAndPointMain.getInstance().getLogger().severe("数据保存失败: " + exception);
        }
    }
}
