/*
 * Handles /punish. A player with punishpanel.use names a target, and the command records that
 * target under the player's name in the static targetNames map. It then builds an inventory sized
 * and titled from config.yml, fills it through PunishGUI and opens it. ClickListener later reads
 * targetNames to put the target into the punishment command. GUIConfig.ignore-offline decides
 * whether the target must be online or only has to match PLAYER_NAME. Every reply text comes from
 * a Messages.* key, with & color codes translated.
 */
package dev.cytevik.punishpanel.commands;

import dev.cytevik.punishpanel.Main;
import dev.cytevik.punishpanel.util.PunishGUI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class PunishCommand implements CommandExecutor {
    /**
     * Accepts 1 to 16 letters, digits, underscores or dots: "Steve_1" matches, while "a b" or a
     * 17-character name does not. It is checked only on the offline path.
     */
    private static final Pattern PLAYER_NAME = Pattern.compile("[A-Za-z0-9_.]{1,16}");
    public Main plugin;

    public PunishCommand(Main plugin) {
        this.plugin = plugin;
    }

    /**
     * Maps sender name to target name. A later /punish by the same sender overwrites the entry,
     * and nothing here removes entries.
     */
    public static Map<String, String> targetNames = new HashMap<String, String>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        FileConfiguration config = this.plugin.getConfig();
        if (!(sender instanceof Player)) {
            // Console senders get only a message, since an inventory can only be opened for a
            // Player.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.no-console")));
            return true;
        }
        Player player = (Player) sender;
        if (player.hasPermission("punishpanel.use")) {
            if (args.length > 0) {
                // Only the exact text "false" takes the online lookup; any other value falls
                // through to the name-pattern path.
                if (config.getString("GUIConfig.ignore-offline").equals("false")) {
                    // Bukkit's getPlayer can match a partial name, which is why target.getName()
                    // rather than args[0] is stored below.
                    final Player target = Bukkit.getServer().getPlayer(args[0]);
                    if (target != null) {
                        /* Player is Online */
                        targetNames.put(player.getName(), target.getName());
                        // The size must be a valid chest size (a multiple of 9, up to 54) or
                        // Bukkit rejects it. The title set here is what ClickListener compares
                        // against to recognise the panel.
                        Inventory inv = Bukkit.createInventory(null, config.getInt("GUIConfig.inventory-size"), ChatColor.translateAlternateColorCodes('&', config.getString("GUIConfig.inventory-name")));
                        PunishGUI punishGUI = new PunishGUI(this.plugin);
                        // The map entry is written before the panel opens, so it is in place when
                        // any click arrives.
                        punishGUI.punishGUI(inv);
                        player.openInventory(inv);
                        if (config.getString("GUIConfig.open-sound").equals("true")) {
                            // The sound name is upper-cased for Sound.valueOf, so
                            // "entity_player_levelup" resolves to ENTITY_PLAYER_LEVELUP; volume is
                            // 7 and pitch 0.3.
                            player.playSound(player.getLocation(), Sound.valueOf(config.getString("GUIConfig.sound").toUpperCase()), 7, 0.3f);
                        }
                        return true;
                    }
                    // %target% is replaced with the raw argument, since no player was resolved.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.no-online").replace("%target%", args[0])));
                    return true;
                }
                // Offline mode does no player lookup; the name is stored exactly as typed once it
                // passes the pattern.
                final String target = args[0];
                if (!PLAYER_NAME.matcher(target).matches()) {
                    // Names failing the pattern reuse the no-online message.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.no-online").replace("%target%", target)));
                    return true;
                }
                targetNames.put(player.getName(), target);
                Inventory inv = Bukkit.createInventory(null, config.getInt("GUIConfig.inventory-size"), ChatColor.translateAlternateColorCodes('&', config.getString("GUIConfig.inventory-name")));
                PunishGUI punishGUI = new PunishGUI(this.plugin);
                punishGUI.punishGUI(inv);
                player.openInventory(inv);
                if (config.getString("GUIConfig.open-sound").equals("true")) {
                    player.playSound(player.getLocation(), Sound.valueOf(config.getString("GUIConfig.sound").toUpperCase()), 7, 0.3f);
                }
                return true;
            }
            // With no argument there is no target to store, so no panel opens.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.few-arguments")));
            return true;
        }
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("Messages.no-permission")));
        return true;
    }
}
