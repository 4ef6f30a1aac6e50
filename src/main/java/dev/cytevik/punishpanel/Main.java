/*
 * A Bukkit plugin that, when enabled, registers the inventory click listener and the two command
 * executors, writes out default config.yml and gui.yml if they are missing, and serves gui.yml to
 * the rest of the plugin. The GUI configuration is held in guiFile and gui. getGUI loads it on
 * first use, reloadGUI reparses it from disk and layers the bundled gui.yml under it as defaults,
 * and saveGUI writes it back. Commands and the listener receive this instance, so they all share
 * the same loaded configuration.
 */
package dev.cytevik.punishpanel;

import dev.cytevik.punishpanel.commands.PunishCommand;
import dev.cytevik.punishpanel.commands.ReloadCommand;
import dev.cytevik.punishpanel.events.ClickListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    /**
     * Field initializers run while the plugin object is constructed, so the version is read once
     * and reused by both console banners.
     */
    PluginDescriptionFile pdffile = this.getDescription();
    String pluginVersion = pdffile.getVersion();
    //GUI File
    private File guiFile = null;
    /**
     * Null until getGUI or reloadGUI first parses gui.yml; getGUI treats null as "not loaded yet".
     */
    private FileConfiguration gui = null;
    //plugin enable
    @Override
    public void onEnable() {
        // The banner is printed before registration and config loading, so it appears even if a
        // later step throws.
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&bPunish&9Panel &7- &eby ExampleAuthor &7- &6v" + pluginVersion));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&aThe plugin was successfully enabled!"));
        Bukkit.getConsoleSender().sendMessage(" ");
        //registerEvents
        registerEvents();
        //registerCommands
        registerCommands();
        //loadConfig
        loadConfig();
        //load: GUI
        registerGUI();
    }
    //plugin disable
    @Override
    public void onDisable() {
        Bukkit.getConsoleSender().sendMessage(" ");
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&bPunish&9Panel &7- &eby ExampleAuthor &7- &6v" + pluginVersion));
        Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&cThe plugin was successfully disabled!"));
        Bukkit.getConsoleSender().sendMessage(" ");
    }
    //events
    public void registerEvents() {
        PluginManager pm = Bukkit.getServer().getPluginManager();
        pm.registerEvents(new ClickListener(this), this);
    }
    //commands
    public void registerCommands() {
        // Each executor gets this instance so it can read config.yml and call reloadGUI.
        getCommand("punish").setExecutor(new PunishCommand(this));
        getCommand("punishreload").setExecutor(new ReloadCommand(this));
    }
    //load config
    public void loadConfig() {
        File config = new File(this.getDataFolder(), "config.yml");
        // Defaults are copied and saved only when config.yml is absent, so an existing file is
        // never overwritten here.
        if (!config.exists()) {
            this.getConfig().options().copyDefaults(true);
            saveConfig();
        }
    }
    //register GUI
    public void registerGUI() {
        guiFile = new File(getDataFolder(), "gui.yml");
        // With no gui.yml on disk, getGUI yields an empty configuration backed by the bundled
        // defaults; copyDefaults(true) makes the save below write those default values into the
        // new file.
        if(!guiFile.exists()) {
            getGUI().options().copyDefaults(true);
            saveGUI();
        }
    }
    //save GUI
    public void saveGUI() {
        try {
            // IO failures are only printed, so callers cannot tell whether the write succeeded.
            gui.save(guiFile);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
    //GUI start
    public FileConfiguration getGUI() {
        // The first call parses the file; later calls return the cached object until reloadGUI
        // replaces it.
        if (gui == null) {
            reloadGUI();
        }
        return gui;
    }
    //GUI reload
    public void reloadGUI() {
        if (gui == null) {
            // The file path is resolved here too because getGUI may run before registerGUI has set
            // guiFile.
            guiFile = new File(getDataFolder(), "gui.yml");
        }
        // loadConfiguration gives an empty configuration when the file is absent or unreadable, so
        // lookups then fall through to the defaults set below.
        gui = YamlConfiguration.loadConfiguration(guiFile);
        try {
            Reader defConfigStream = new InputStreamReader(getResource("gui.yml"), "UTF8");
            if (defConfigStream != null) {
                YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
                // Any key missing from the disk file resolves to the value in the jar's gui.yml.
                gui.setDefaults(defConfig);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
