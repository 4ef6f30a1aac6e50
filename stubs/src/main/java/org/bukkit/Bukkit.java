// Stand-in for Bukkit's Bukkit class.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    public static void setServer(Server s) { server = s; }
    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
    public static boolean dispatchCommand(CommandSender sender, String line) { return server.dispatchCommand(sender, line); }
    /**
     * Ignores the owner and accepts any size, whereas Bukkit requires a chest size that is a
     * multiple of nine.
     */
    public static Inventory createInventory(Object owner, int size, String title) { return new Inventory(size, title); }
}
