/*
 * Handles /punishreload by re-reading config.yml and gui.yml through the plugin, so later /punish
 * calls and clicks see the edited files. The console may always reload; players need
 * punishpanel.admin.reload.
 */
package dev.cytevik.punishpanel.commands;

import dev.cytevik.punishpanel.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ReloadCommand implements CommandExecutor {
    public Main plugin;

    public ReloadCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Captured before reloadConfig, so the reload message sent comes from the previously
        // loaded config.
        FileConfiguration config = this.plugin.getConfig();
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.reload-message")));
            // config.yml is reloaded first and then gui.yml; the two are independent.
            plugin.reloadConfig();
            plugin.reloadGUI();
            return true;
        }
        Player player = (Player) sender;
        if (player.hasPermission("punishpanel.admin.reload")) {
            if (args.length >= 0) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.reload-message")));
                plugin.reloadConfig();
                plugin.reloadGUI();
            }
            return true;
        }
        // Players without the permission get this message and nothing is reloaded.
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.no-permission")));
        return true;
    }
}
