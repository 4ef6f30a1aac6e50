// Stand-in for Bukkit's FileConfiguration, also serving as its sections.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> map;
    private FileConfiguration defaults;
    private boolean copyDefaults;

    public FileConfiguration(Map<String, Object> map) { this.map = map; }
    public FileConfiguration options() { return this; }
    /**
     * Ignores deep and the defaults and gives only this map's top-level keys, unlike Bukkit.
     */
    public Set<String> getKeys(boolean deep) { return map.keySet(); }
    public void setDefaults(FileConfiguration defaults) { this.defaults = defaults; }
    public boolean contains(String path) { return get(path) != null; }

    public Object get(String path) {
        Object value = map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        Object value = get(path);
        // Nested maps or lists become text here, whereas Bukkit leaves them out.
        for (Object item : value instanceof List ? (List<?>) value : list) {
            list.add(String.valueOf(item));
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    public FileConfiguration getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new FileConfiguration((Map<String, Object>) value) : null;
    }

    public FileConfiguration copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), new Yaml(options).dump(copyDefaults && defaults != null ? merge(defaults.map, map) : map).getBytes("UTF-8"));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> merge(Map<String, Object> defaults, Map<String, Object> values) {
        Map<String, Object> out = new LinkedHashMap<>(defaults);
        for (Map.Entry<String, Object> e : values.entrySet()) {
            Object d = out.get(e.getKey());
            out.put(e.getKey(), d instanceof Map && e.getValue() instanceof Map ? merge((Map<String, Object>) d, (Map<String, Object>) e.getValue()) : e.getValue());
        }
        return out;
    }
}
