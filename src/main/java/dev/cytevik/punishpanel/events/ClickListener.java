/*
 * Acts on clicks in the punishment panel. A view counts as the panel when its title, with colors
 * stripped, equals the stripped GUIConfig.inventory-name. Clicks on items in the top inventory are
 * cancelled, and the clicked slot is checked against each entry under Inventory in gui.yml. On a
 * match, the entry's punish-command runs from the console with %target% replaced by the name
 * PunishCommand stored for this player. The panel then closes, a confirmation is sent and a sound
 * may play.
 */
package dev.cytevik.punishpanel.events;

import dev.cytevik.punishpanel.Main;
import dev.cytevik.punishpanel.commands.PunishCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

import java.util.regex.Matcher;

public class ClickListener implements Listener {
    public Main plugin;

    public ClickListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        FileConfiguration config = plugin.getConfig();
        FileConfiguration guiConfig = plugin.getGUI();
        Player player = (Player) event.getWhoClicked();
        String invName = ChatColor.translateAlternateColorCodes('&', config.getString("GUIConfig.inventory-name"));
        // Colors are stripped on both sides so the match depends only on the visible text; any
        // inventory with the same visible title is treated as the panel.
        String invTitle = ChatColor.stripColor(invName);
        if (ChatColor.stripColor(event.getView().getTitle()).equals(invTitle)) {
            // clicks outside the window have no clicked inventory
            if (event.getClickedInventory() != null && event.getClickedInventory().equals(player.getOpenInventory().getTopInventory())) {
                if (event.getCurrentItem() != null) {
                    // Only clicks on an existing item are cancelled, so items cannot be taken out
                    // of the panel.
                    event.setCancelled(true);
                }
                if (guiConfig.contains("Inventory")) {
                    for (String key : guiConfig.getConfigurationSection("Inventory").getKeys(false)) {
                        // The slot is stored as text and parsed, so slot "13" matches a click on
                        // slot 13; a non-numeric value makes Integer.valueOf throw.
                        if (event.getSlot() == Integer.valueOf(this.plugin.getGUI().getString("Inventory." + key + ".slot"))) {
                            ConsoleCommandSender console = Bukkit.getServer().getConsoleSender();
                            // The command runs as the console, so it does not depend on the
                            // clicker's permissions. Matcher.quoteReplacement keeps any $ or \ in
                            // the name literal, because replaceAll reads its replacement with
                            // regex syntax.
                            Bukkit.dispatchCommand(console, this.plugin.getGUI().getString("Inventory." + key + ".punish-command").replaceAll("%target%", Matcher.quoteReplacement(PunishCommand.targetNames.get(player.getName()))));
                            player.closeInventory();
                            player.sendMessage(ChatColor.translateAlternateColorCodes('&', this.plugin.getConfig().getString("Messages.successfully-punished-message").replaceAll("%target%", Matcher.quoteReplacement(PunishCommand.targetNames.get(player.getName())))));
                            if (this.plugin.getConfig().getString("GUIConfig.on-punish-sound").equals("true")) {
                                player.playSound(player.getLocation(), Sound.valueOf(this.plugin.getConfig().getString("GUIConfig.punish-sound").toUpperCase()), 7, 0.3f);
                            }
                            // The first key whose slot matches wins; later entries sharing that
                            // slot never run.
                            break;
                        }
                    }
                }
            }
        }
    }
}
