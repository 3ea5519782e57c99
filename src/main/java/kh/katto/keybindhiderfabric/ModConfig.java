/*
 * Loads a JSON settings file from the Fabric config directory into lists of hidden categories and
 * hidden key bindings plus a logging flag, then uses them to filter the client's key binding
 * array. loadConfig writes defaults if the file is absent, reads it back through Gson, copies the
 * fields into this instance and calls saveConfig, which rewrites the file and registers a
 * client-started callback. That callback replaces field_1839 with the result of
 * getAllowedKeyBindings, which reaches this config through the client singleton, so
 * onInitializeClient must have run first.
 */
package kh.katto.keybindhiderfabric;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.util.ArrayList;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_304;
import net.minecraft.class_310;

public class ModConfig {
    private ArrayList<String> hiddenCategories = new ArrayList<>();
    private ArrayList<String> hiddenKeybinds = new ArrayList<>();
    private boolean consoleLogs = false;

    public static ModConfig getInstance() {
        return KeybindhiderfabricClient.getInstance().getConfig();
    }

    public boolean isCategoryHidden(String category) {
        return hiddenCategories.contains(category);
    }

    public boolean isKeybindHidden(String keybind) {
        return hiddenKeybinds.contains(keybind);
    }

    public boolean isKeybindHidden(class_304 keyBinding) {
        // A binding is hidden if its method_1423 string is listed in hiddenCategories or its
        // method_1431 string is in hiddenKeybinds; both checks are exact, case-sensitive
        // List.contains matches.
        return (isCategoryHidden(keyBinding.method_1423()) || isKeybindHidden(keyBinding.method_1431()));
    }

    public boolean isConsoleLogsEnabled() {
        return consoleLogs;
    }

    public void loadConfig() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("keybindhider.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();

        // On first run the defaults (empty lists, logging off) are written, so the read below
        // finds a file.
        if (!Files.exists(path, LinkOption.NOFOLLOW_LINKS)) {
            saveDefaultConfig(path, gson);
        }

        try {
            // Gson fills a separate instance whose fields are copied across; keys absent from the
            // JSON keep the field initializers' defaults.
            ModConfig config = gson.fromJson(Files.readString(path), ModConfig.class);
            hiddenCategories = config.hiddenCategories;
            hiddenKeybinds = config.hiddenKeybinds;
            consoleLogs = config.consoleLogs;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Rewriting the file puts it in the pretty-printed form of the values just loaded.
        saveConfig();
    }

    public void saveConfig() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("keybindhider.json");
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        try {
            Files.writeString(path, gson.toJson(this));
            // Filter the key bindings once the client has started
            ClientLifecycleEvents.CLIENT_STARTED.register(client -> {
                client.field_1690.field_1839 = ModConfig.getAllowedKeyBindings();
            });
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private void saveDefaultConfig(Path path, Gson gson) {
        try {
            Files.writeString(path, gson.toJson(this));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static class_304[] getAllowedKeyBindings() {
        class_310 client = class_310.method_1551();
        class_304[] keyBindings = client.field_1690.field_1839;
        ArrayList<class_304> allowedKeyBindings = new ArrayList<>();

        for (class_304 keyBinding : keyBindings) {
            String category = keyBinding.method_1423();
            String translationKey = keyBinding.method_1431();

            if (ModConfig.getInstance().isConsoleLogsEnabled())
                KeybindhiderfabricClient.getInstance().getLogger().info(String.format("Checking keybind \"%s\" in category \"%s\".", translationKey, category));

            if (ModConfig.getInstance().isKeybindHidden(keyBinding)) {
                if (ModConfig.getInstance().isConsoleLogsEnabled())
                    KeybindhiderfabricClient.getInstance().getLogger().warn(String.format("Hiding keybind \"%s\" in category \"%s\".", translationKey, category));
            } else {
                allowedKeyBindings.add(keyBinding);
            }
        }

        class_304.method_1426();

        // Allowed bindings keep the order they had in the original array.
        return allowedKeyBindings.toArray(new class_304[0]);
    }
}
