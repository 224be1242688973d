// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    public Player(String name) { super(name); }
    /**
     * A UUID derived from the name, so the same name always maps to the same id.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(getName().getBytes()); }
}
