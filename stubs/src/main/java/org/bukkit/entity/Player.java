// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class Player implements CommandSender {
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private final boolean op;
    private InventoryView view;

    public Player(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }
    /**
     * Every permission follows the op flag, unlike Bukkit's permission checks.
     */
    public boolean hasPermission(String permission) { return op; }
    /**
     * Gives null when no window is open, whereas Bukkit returns the player's own inventory view.
     */
    public InventoryView getOpenInventory() { return view; }
    public Location getLocation() { return new Location(); }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public InventoryView openInventory(Inventory inv) {
        System.out.println(name + " opens '" + ChatColor.stripColor(inv.getTitle()) + "', " + inv.getSize() + " slots:");
        for (int i = 0; i < inv.getSize(); i++) {
            System.out.println("  " + i + ": " + inv.getItem(i));
        }
        return view = new InventoryView(inv);
    }

    /**
     * Fires no InventoryCloseEvent, unlike Bukkit.
     */
    public void closeInventory() {
        view = null;
        System.out.println(name + "'s window closes");
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        System.out.println(name + " hears " + sound);
    }
}
