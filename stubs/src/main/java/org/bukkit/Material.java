// Stand-in for Bukkit's Material: the names that gui.yml uses.
package org.bukkit;

public enum Material {
    BARRIER, IRON_DOOR, PAPER, GRAY_STAINED_GLASS_PANE
}
