// Stand-in for Bukkit's PluginDescriptionFile.
package org.bukkit.plugin;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {
    private final YamlConfiguration yml;

    /**
     * Missing name, version or main raise no error here, unlike Bukkit.
     */
    public PluginDescriptionFile(InputStream in) {
        yml = YamlConfiguration.loadConfiguration(new InputStreamReader(in, StandardCharsets.UTF_8));
    }

    public String getName() { return yml.getString("name"); }
    public String getVersion() { return yml.getString("version"); }
    public String getMain() { return yml.getString("main"); }
    public boolean hasCommand(String name) { return yml.contains("commands." + name); }
}
