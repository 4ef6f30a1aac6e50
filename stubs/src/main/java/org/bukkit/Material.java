// Stand-in for Bukkit's Material: only the item types that the shipped gui.yml uses.
package org.bukkit;

public enum Material {
    BARRIER, IRON_DOOR, PAPER, GRAY_STAINED_GLASS_PANE
}
