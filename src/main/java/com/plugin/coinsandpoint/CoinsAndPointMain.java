/*
 * Main plugin class: on enable it publishes the static instance, writes the default config if
 * absent, loads settings and obtains the EcoManager before attaching one executor per command. On
 * disable it clears ConfirmCache, shuts the economy down when one was obtained and drops the
 * static instance, so getInstance returns null after shutdown.
 */
package com.plugin.coinsandpoint;

import com.plugin.coinsandpoint.command.Currency;
import com.plugin.coinsandpoint.command.CurrencyCommand;
import com.plugin.coinsandpoint.command.MoneyCommand;
import com.plugin.coinsandpoint.command.PayCommand;
import com.plugin.coinsandpoint.config.ConfigManager;
import com.plugin.coinsandpoint.economy.EcoManager;
import com.plugin.coinsandpoint.util.ConfirmCache;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.java.JavaPlugin;

public final class CoinsAndPointMain extends JavaPlugin {
    private static CoinsAndPointMain instance;
    private EcoManager economy;

    public static CoinsAndPointMain getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        // Set first because ConfigManager.loadConfig reads the plugin through getInstance.
        instance = this;
        // Writes the bundled config only when none exists, so the load below always finds a file.
        saveDefaultConfig();
        ConfigManager.loadConfig();
        // Held in a field so onDisable can shut down the same manager.
        economy = EcoManager.getInstance();

        registerCommand("money", new MoneyCommand());
        registerCommand("coins", new CurrencyCommand(Currency.COINS));
        registerCommand("point", new CurrencyCommand(Currency.POINT));
        registerCommand("pay", new PayCommand());

        getLogger().info("CoinsAndPoint 0.1.3 已加载");
    }

    @Override
    public void onDisable() {
        ConfirmCache.clear();
        // Null when onEnable stopped early, for example when EcoManager.getInstance threw, so shutdown
        // is skipped.
        if (economy != null) {
            economy.shutdown();
            economy = null;
        }
        instance = null;
        getLogger().info("全部货币数据已保存");
    }

    /**
     * Fails enable with an exception when plugin.yml does not declare the command, rather than
     * silently leaving it without an executor.
     */
    private void registerCommand(String name, CommandExecutor executor) {
        PluginCommand command = getCommand(name);
        if (command == null) {
            throw new IllegalStateException("plugin.yml 缺少命令: " + name);
        }
        command.setExecutor(executor);
    }
}
