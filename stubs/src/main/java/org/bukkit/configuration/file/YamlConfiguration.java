// Stand-in for Bukkit's YamlConfiguration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private YamlConfiguration(Map<String, Object> map) { super(map == null ? new LinkedHashMap<String, Object>() : map); }

    /**
     * Read or parse errors throw here, whereas Bukkit logs them and returns an empty
     * configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        try (Reader reader = file.exists() ? Files.newBufferedReader(file.toPath()) : new StringReader("")) {
            return loadConfiguration(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        return new YamlConfiguration(new Yaml().<Map<String, Object>>load(reader));
    }
}
