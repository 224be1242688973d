/*
 * Runs the admin command give|take <currency> <player> <amount> against an online player's
 * EcoData. The arguments are checked first, then the same command must be sent a second time
 * through ConfirmCache before anything changes, and the reply lists every currency's new balance.
 * A wrong shape or unknown currency ends silently, while an offline target, an unparsable amount
 * or a refused change gets a message.
 */
package com.plugin.coinsandpoint.command;

import com.plugin.coinsandpoint.config.ConfigManager;
import com.plugin.coinsandpoint.economy.EcoData;
import com.plugin.coinsandpoint.economy.EcoManager;
import com.plugin.coinsandpoint.util.ConfirmCache;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public final class MoneyCommand implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Ignored silently, as in PayCommand.
        if (args.length != 4 || !args[0].equals("give") && !args[0].equals("take")) return true;
        Currency currency = Currency.fromArgument(args[1]);
        if (currency == null) return true;

        Player target = sender.getServer().getPlayer(args[2]);
        if (target == null) {
            sender.sendMessage(ConfigManager.getMsg("target-offline"));
            return true;
        }

        long amount;
        try {
            amount = currency.parseAmount(args[3]);
        } catch (NumberFormatException exception) {
            sender.sendMessage(ConfigManager.getMsg("number-error"));
            return true;
        }

        // Confirmation comes after validation, so a bad command never arms it. The key is the
        // whole argument line: in the test, take coins a 41 is replaced by take coins a 40, which
        // then runs on its second sending.
        if (!ConfirmCache.confirm(sender.getName(), String.join(" ", args))) {
            sender.sendMessage(ConfigManager.getMsg("money-confirm"));
            return true;
        }

        EcoData targetData = EcoManager.getInstance().getPlayerData(target);
        boolean give = args[0].equals("give");
        // A failed give is reported as number-error and a failed take as money-not-enough; taking
        // 11 points from a balance of 10 in the test hits the second case.
        if (!(give ? currency.add(targetData, amount) : currency.take(targetData, amount))) {
            sender.sendMessage(ConfigManager.getMsg(give ? "number-error" : "money-not-enough"));
            return true;
        }

        String message = ConfigManager.getMsg("money-success")
                .replace("%player%", target.getName())
                .replace("%num%", String.valueOf(amount));
        // Every currency's placeholder is filled, e.g. 金币 60, 点券 10 after taking 40 of 100 coins.
        for (Currency each : Currency.values()) {
            message = message.replace(each.placeholder(), String.valueOf(each.balance(targetData)));
        }
        sender.sendMessage(message);
        return true;
    }
}
