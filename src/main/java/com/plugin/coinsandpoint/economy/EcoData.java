/*
 * Holds one player's coins (long) and point (int) balances. Every accessor is synchronized, and a
 * take returns false and changes nothing when the balance is below the amount.
 */
package com.plugin.coinsandpoint.economy;

// Synchronized: the auto-save thread reads what commands change.
public final class EcoData {
    /**
     * Package-private so that EcoManager can set the loaded values directly before the auto-save
     * timer starts.
     */
    long coins;
    int point;

    public synchronized long getCoins() {
        return coins;
    }

    public synchronized void addCoins(long amount) {
        coins += amount;
    }

    public synchronized boolean takeCoins(long amount) {
        if (coins < amount) return false;
        coins -= amount;
        return true;
    }

    public synchronized int getPoint() {
        return point;
    }

    public synchronized void addPoint(int amount) {
        point += amount;
    }

    public synchronized boolean takePoint(int amount) {
        if (point < amount) return false;
        point -= amount;
        return true;
    }
}
