// Stand-in for Forge's configuration file: reads and writes "category { S:name=value }" entries in a real text file, made empty if missing.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class Configuration {
    private final File file;
    private final Map<String, Map<String, String>> categories = new LinkedHashMap<>();

    public Configuration(File file) {
        this.file = file;
    }

    public void load() {
        categories.clear();
        try {
            if (!file.exists()) {
                file.getAbsoluteFile().getParentFile().mkdirs();
                file.createNewFile();
            }
            String category = null;
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.endsWith("{")) {
                    category = line.substring(0, line.length() - 1).trim();
                } else if (line.equals("}")) {
                    category = null;
                } else if (category != null && line.startsWith("S:") && line.contains("=")) {
                    int eq = line.indexOf('=');
                    categories.computeIfAbsent(category, c -> new LinkedHashMap<>()).put(line.substring(2, eq), line.substring(eq + 1));
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Error loading " + file, e);
        }
    }

    /**
     * The comment argument is dropped here; Forge keeps it and writes it above the entry on save.
     */
    public String getString(String name, String category, String defaultValue, String comment) {
        Map<String, String> entries = categories.computeIfAbsent(String.valueOf(category), c -> new LinkedHashMap<>());
        entries.putIfAbsent(String.valueOf(name), defaultValue);
        return entries.get(String.valueOf(name));
    }

    public void save() {
        StringBuilder text = new StringBuilder();
        categories.forEach((category, entries) -> {
            text.append(category).append(" {\n");
            entries.forEach((name, value) -> text.append("    S:").append(name).append('=').append(value).append('\n'));
            text.append("}\n");
        });
        try {
            Files.write(file.toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException("Error saving " + file, e);
        }
    }
}
