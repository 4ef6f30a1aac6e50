// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
    /**
     * Read from the classpath at construction, whereas Bukkit supplies the description through its
     * plugin loader.
     */
    private final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
    private FileConfiguration config;

    public PluginDescriptionFile getDescription() { return description; }
    public File getDataFolder() { return new File("plugins", description.getName()); }
    public InputStream getResource(String name) { return getClass().getClassLoader().getResourceAsStream(name); }
    public void onEnable() { }
    public void onDisable() { }

    public Command getCommand(String name) {
        return description.hasCommand(name) ? Bukkit.getServer().getPluginCommand(name) : null;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(getResource("config.yml"), StandardCharsets.UTF_8)));
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
