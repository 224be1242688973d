/*
 * Tracks one pending command per sender name. confirm returns true only when the identical command
 * is already stored, and consumes it; otherwise it stores the command, replacing any earlier one,
 * and returns false.
 */
package com.plugin.coinsandpoint.util;

import java.util.HashMap;
import java.util.Map;

public final class ConfirmCache {
    private static final Map<String, String> PENDING = new HashMap<>();
    private ConfirmCache() {}

    public static boolean confirm(String sender, String command) {
        if (PENDING.remove(sender, command)) return true;
        PENDING.put(sender, command);
        return false;
    }

    public static void clear() {
        PENDING.clear();
    }
}
