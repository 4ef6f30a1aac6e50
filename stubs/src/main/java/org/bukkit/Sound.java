// Stand-in for Bukkit's Sound: the names that config.yml uses.
package org.bukkit;

public enum Sound {
    BLOCK_CHEST_OPEN, ENTITY_PLAYER_LEVELUP
}
