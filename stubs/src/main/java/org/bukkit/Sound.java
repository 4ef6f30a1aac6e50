// Stand-in for Bukkit's Sound: only the sounds that the shipped config.yml uses.
package org.bukkit;

public enum Sound {
    BLOCK_CHEST_OPEN, ENTITY_PLAYER_LEVELUP
}
