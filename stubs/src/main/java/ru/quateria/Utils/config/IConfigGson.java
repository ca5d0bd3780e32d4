// Replacement for the Quateria library's JSON config: the @Configurable fields, read from and written to getConfigFile() with Gson.
package ru.quateria.Utils.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public interface IConfigGson {
    File getConfigFile();

    /** Reads the fields the file has, then writes the file back, so a missing file or field is filled with the defaults. */
    default void load() {
        File file = getConfigFile();
        if (file.exists()) {
            Gson gson = new Gson();
            try (Reader in = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(in).getAsJsonObject();
                for (Field field : configurableFields(this)) {
                    if (json.has(field.getName())) {
                        field.set(this, gson.fromJson(json.get(field.getName()), field.getGenericType()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        save();
    }

    default void save() {
        File file = getConfigFile();
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        JsonObject json = new JsonObject();
        try {
            for (Field field : configurableFields(this)) {
                json.add(field.getName(), gson.toJsonTree(field.get(this), field.getGenericType()));
            }
            File folder = file.getAbsoluteFile().getParentFile();
            if (folder != null) {
                folder.mkdirs();
            }
            Files.writeString(file.toPath(), gson.toJson(json), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static List<Field> configurableFields(Object config) {
        List<Field> fields = new ArrayList<>();
        for (Field field : config.getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Configurable.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
