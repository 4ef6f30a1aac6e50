// Stand-in for Bukkit's ConsoleCommandSender.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class ConsoleCommandSender implements CommandSender {
    /**
     * A record of messages that exists only in this stub and that the tests read.
     */
    public final List<String> messages = new ArrayList<>();

    public String getName() { return "CONSOLE"; }
    public boolean hasPermission(String permission) { return true; }

    public void sendMessage(String message) {
        messages.add(message);
        System.out.println(ChatColor.stripColor(message));
    }
}
