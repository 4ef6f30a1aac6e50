/*
 * Fills a given inventory with the panel items described in gui.yml. Each entry under Inventory
 * becomes an item of its material, with a colored display name and optional lore, placed at its
 * configured slot. When InventoryRefill.enabled is "true", every slot still empty afterwards
 * receives the filler item, so the refill has to follow the entry placement.
 */
package dev.cytevik.punishpanel.util;

import dev.cytevik.punishpanel.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PunishGUI {
    public Main plugin;

    public PunishGUI(Main plugin) {
        this.plugin = plugin;
    }

    public void punishGUI(Inventory inv) {
        FileConfiguration guiConfig = this.plugin.getGUI();

        if (guiConfig.contains("Inventory")) {
            for (String key : guiConfig.getConfigurationSection("Inventory").getKeys(false)) {
                // The material name is upper-cased, so "diamond_sword" becomes DIAMOND_SWORD; an
                // unknown name makes Material.valueOf throw.
                ItemStack item = new ItemStack(Material.valueOf(this.plugin.getGUI().getString("Inventory." + key + ".item-slot").toUpperCase()));
                ItemMeta meta = item.getItemMeta();
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',this.plugin.getGUI().getString("Inventory." + key + ".item-name")));
                // Lore is added only when enable-lore is exactly "true".
                if (this.plugin.getGUI().getString("Inventory." + key + ".enable-lore").equals("true")) {
                    ArrayList<String> lore = new ArrayList<String>();
                    List<String> loreList = guiConfig.getStringList("Inventory." + key + ".item-lore");
                    // Each lore line gets its & codes translated separately.
                    for (int i = 0; i < loreList.size(); i++) {
                        lore.add(ChatColor.translateAlternateColorCodes('&', loreList.get(i)));
                    }
                    meta.setLore(lore);
                }
                item.setItemMeta(meta);
                // An entry whose slot matches an earlier one overwrites it in the inventory.
                inv.setItem(Integer.valueOf(guiConfig.getString("Inventory." + key + ".slot")), item);
            }
        }

        if (guiConfig.getString("InventoryRefill.enabled").equals("true")) {
            // The third argument is a data value parsed as a short from InventoryRefill.id.
            ItemStack itemRefill = new ItemStack(Material.valueOf(this.plugin.getGUI().getString("InventoryRefill.refill-item").toUpperCase()), 1, Short.valueOf(this.plugin.getGUI().getString("InventoryRefill.id")));
            ItemMeta metaRefill = itemRefill.getItemMeta();
            // Unlike the entry names, this display name is set without & translation.
            metaRefill.setDisplayName(this.plugin.getGUI().getString("InventoryRefill.item-name"));
            itemRefill.setItemMeta(metaRefill);

            // Only slots that are still null are filled, so configured entries keep their places.
            for (int i = 0; i < inv.getSize(); i++) {
                if (inv.getItem(i) == null) {
                    inv.setItem(i, itemRefill);
                }
            }
        }

    }
}
