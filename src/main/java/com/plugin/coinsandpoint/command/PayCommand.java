/*
 * Handles /pay with arguments currency, online player name and amount, moving that amount of the
 * chosen currency from the sender to the target. Every check runs before any balance changes:
 * currency word, target online, not paying oneself, amount in range, then whether the target could
 * hold it. The sender is debited only after the target check passes, then the target is credited
 * and both players are told. Tab completion offers currency words, then online player names other
 * than the sender.
 */
package com.plugin.coinsandpoint.command;

import com.plugin.coinsandpoint.config.ConfigManager;
import com.plugin.coinsandpoint.economy.EcoData;
import com.plugin.coinsandpoint.economy.EcoManager;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.util.StringUtil;

public final class PayCommand implements CommandExecutor, TabCompleter {
    private static final List<String> CURRENCIES = List.of("coins", "point");

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Returning true even on a bad call keeps Bukkit from printing the plugin.yml usage text.
        if (!(sender instanceof Player player) || args.length != 3) return true;

        Currency currency = Currency.fromArgument(args[0]);
        if (currency == null) return true;

        Player target = player.getServer().getPlayer(args[1]);
        if (target == null) {
            player.sendMessage(ConfigManager.getMsg("target-offline"));
            return true;
        }
        // Paying yourself is ignored without a message.
        if (target.getUniqueId().equals(player.getUniqueId())) return true;

        long amount;
        try {
            amount = currency.parseAmount(args[2]);
        } catch (NumberFormatException exception) {
            player.sendMessage(ConfigManager.getMsg("number-error"));
            return true;
        }

        EcoManager economy = EcoManager.getInstance();
        EcoData senderData = economy.getPlayerData(player);
        EcoData targetData = economy.getPlayerData(target);
        // Checked before take so a payment the target could not hold leaves both balances
        // untouched.
        if (!currency.canAdd(targetData, amount)) {
            player.sendMessage(ConfigManager.getMsg("number-error"));
            return true;
        }
        if (!currency.take(senderData, amount)) {
            player.sendMessage(ConfigManager.getMsg("pay-not-enough"));
            return true;
        }

        // Cannot fail here: canAdd passed for this amount and target, and the target differs from
        // the sender, so the debit did not change the target balance.
        currency.add(targetData, amount);
        player.sendMessage(ConfigManager.getMsg("pay-success")
                .replace("%num%", String.valueOf(amount))
                .replace("%now%", String.valueOf(currency.balance(senderData))));
        target.sendMessage(ConfigManager.getMsg("pay-target-receive")
                .replace("%player%", player.getName())
                .replace("%num%", String.valueOf(amount)));
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        // First argument completes from the two currency words.
        if (args.length == 1) return StringUtil.copyPartialMatches(args[0], CURRENCIES, new ArrayList<>());
        if (args.length == 2 && Currency.fromArgument(args[0]) != null) {
            List<String> players = new ArrayList<>();
            for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                // A console sender compares against null, so every online player is listed.
                if (!onlinePlayer.getUniqueId().equals(sender instanceof Player player ? player.getUniqueId() : null)) {
                    players.add(onlinePlayer.getName());
                }
            }
            return StringUtil.copyPartialMatches(args[1], players, new ArrayList<>());
        }
        // Third argument and unknown currencies get no suggestions.
        return List.of();
    }
}
