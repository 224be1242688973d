/*
 * Replies to a player with their own balance in the currency given at construction, using that
 * currency's message key and placeholder. Console and other non-player senders get no reply.
 */
package com.plugin.coinsandpoint.command;

import com.plugin.coinsandpoint.config.ConfigManager;
import com.plugin.coinsandpoint.economy.EcoManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class CurrencyCommand implements CommandExecutor {
    private final Currency currency;

    public CurrencyCommand(Currency currency) {
        this.currency = currency;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Ignored silently, as in PayCommand.
        if (!(sender instanceof Player player)) return true;

        // Only this currency's placeholder is filled; a player with no record is created at zero
        // by getPlayerData and shown that.
        player.sendMessage(ConfigManager.getMsg(currency.selfMessage()).replace(currency.placeholder(),
                String.valueOf(currency.balance(EcoManager.getInstance().getPlayerData(player)))));
        return true;
    }
}
