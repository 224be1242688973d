// Stand-in for Bukkit's static API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;

public final class Bukkit {
    public static Server server;

    /**
     * Players are added when they first send a line and never go offline here, unlike on a real
     * server.
     */
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
