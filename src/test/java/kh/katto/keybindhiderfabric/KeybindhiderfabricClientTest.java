package kh.katto.keybindhiderfabric;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonSyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeybindhiderfabricClientTest {
    static final List<String> ALL = List.of("key.forward", "key.jump", "key.inventory", "key.chat", "key.playerlist");
    static final String DEFAULTS = "{\n  \"hiddenCategories\": [],\n  \"hiddenKeybinds\": [],\n  \"consoleLogs\": false\n}";
    @TempDir
    Path gameDir;

    /** Starts the stand-in game with this config file (none if null); answers the listed bindings. */
    List<String> start(String config) throws Exception {
        System.setProperty("fabric.gameDir", gameDir.toString());
        if (config != null) {
            Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("keybindhider.json"), config);
        }
        Main.main(new String[0]);
        return Arrays.stream(class_310.method_1551().field_1690.field_1839).map(class_304::method_1431).toList();
    }

    String configFile() throws Exception {
        return Files.readString(gameDir.resolve("config/keybindhider.json"));
    }

    @Test
    void firstStartWritesDefaultsAndListsEveryBinding() throws Exception {
        assertEquals(ALL, start(null));
        assertEquals(DEFAULTS, configFile());
        assertSame(KeybindhiderfabricClient.getInstance().getConfig(), ModConfig.getInstance());
    }

    @Test
    void emptyConfigKeepsDefaultsAndMalformedConfigFailsTheStart() throws Exception {
        assertEquals(ALL, start("{}"));
        assertEquals(DEFAULTS, configFile());
        assertThrows(JsonSyntaxException.class, () -> start("{"));
    }
}
