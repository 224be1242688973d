// Stand-in for Bukkit's StringUtil.
package org.bukkit.util;

import java.util.List;

public final class StringUtil {
    /**
     * Unlike Bukkit, which throws IllegalArgumentException for a null token, originals or
     * collection, this stub makes no null checks.
     */
    public static List<String> copyPartialMatches(String token, List<String> originals, List<String> collection) {
        for (String original : originals) {
            if (original.regionMatches(true, 0, token, 0, token.length())) collection.add(original);
        }
        return collection;
    }
}
