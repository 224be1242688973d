/*
 * Enumerates the two currencies, each carrying its command word, self-balance message key, message
 * placeholder and largest allowed amount. Each constant binds the abstract balance, add and take
 * operations to its own EcoData accessors, while parsing and overflow-safe limit checks are
 * shared.
 */
package com.plugin.coinsandpoint.command;

import com.plugin.coinsandpoint.economy.EcoData;

public enum Currency {
    COINS("coins", "coins-self", "%coins%", Long.MAX_VALUE) {
        long balance(EcoData data) {
            return data.getCoins();
        }

        void addUnchecked(EcoData data, long amount) {
            data.addCoins(amount);
        }

        boolean take(EcoData data, long amount) {
            return data.takeCoins(amount);
        }
    },
    POINT("point", "point-self", "%point%", Integer.MAX_VALUE) {
        long balance(EcoData data) {
            return data.getPoint();
        }

        void addUnchecked(EcoData data, long amount) {
            // Reached through add only after canAdd has held the amount to Integer.MAX_VALUE or
            // less, so the int cast keeps the value.
            data.addPoint((int) amount);
        }

        boolean take(EcoData data, long amount) {
            return data.takePoint((int) amount);
        }
    };

    private final String argument;
    private final String selfMessage;
    private final String placeholder;
    private final long maxAmount;

    Currency(String argument, String selfMessage, String placeholder, long maxAmount) {
        this.argument = argument;
        this.selfMessage = selfMessage;
        this.placeholder = placeholder;
        this.maxAmount = maxAmount;
    }

    String argument() { return argument; }
    String selfMessage() { return selfMessage; }
    String placeholder() { return placeholder; }

    /**
     * Zero, negatives and values above the cap raise the same NumberFormatException as non-numeric
     * text, so callers need one catch; for POINT, "3000000000" is rejected this way.
     */
    long parseAmount(String input) {
        long amount = Long.parseLong(input);
        if (amount <= 0 || amount > maxAmount) {
            throw new NumberFormatException("Amount is outside the supported range");
        }
        return amount;
    }

    // Written as a subtraction so the check itself cannot overflow
    boolean canAdd(EcoData data, long amount) {
        // Example for POINT: balance 2147483600 and amount 100 give 2147483647 - 100 = 2147483547,
        // which is below the balance, so false.
        return amount > 0 && balance(data) <= maxAmount - amount;
    }

    boolean add(EcoData data, long amount) {
        if (!canAdd(data, amount)) {
            return false;
        }
        addUnchecked(data, amount);
        return true;
    }

    abstract long balance(EcoData data);

    abstract void addUnchecked(EcoData data, long amount);

    abstract boolean take(EcoData data, long amount);

    /**
     * Matches case-insensitively; returns null when nothing matches.
     */
    static Currency fromArgument(String input) {
        for (Currency currency : values()) {
            if (currency.argument.equalsIgnoreCase(input)) {
                return currency;
            }
        }
        return null;
    }
}
