/*
 * Runs the game's start through Main.main with a config file written into a JUnit temporary game
 * directory, then checks which key bindings remain in the client's options array and what config
 * file is left on disk. A static appender copies every event of the "keybindhider" logger into
 * LOG, and each start clears it first. JSON is written with ' in place of " so it fits in Java
 * literals, and start and configFile convert in both directions.
 */
package kh.katto.keybindhiderfabric;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonSyntaxException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeybindhiderfabricClientTest {
    /**
     * The five binding keys in the order Main creates them, which is the expected result when
     * nothing is hidden.
     */
    static final List<String> ALL = List.of("key.forward", "key.jump", "key.inventory", "key.chat", "key.playerlist");
    /**
     * Pretty-printed default config with " shown as ', compared against configFile().
     */
    static final String DEFAULTS = "{\n  'hiddenCategories': [],\n  'hiddenKeybinds': [],\n  'consoleLogs': false\n}";
    /**
     * Shared by every test; start clears it.
     */
    static final List<String> LOG = new ArrayList<>();
    @TempDir
    Path gameDir;

    static {
        AbstractAppender appender = new AbstractAppender("capture", null, null, true, null) {
            public void append(LogEvent event) {
                // Lines are stored as "LEVEL message" with " turned into ', so expected lines can
                // be written with '.
                LOG.add(event.getLevel() + " " + event.getMessage().getFormattedMessage().replace('"', '\''));
            }
        };
        appender.start();
        Logger logger = (Logger) LogManager.getLogger("keybindhider");
        logger.addAppender(appender);
        // INFO is needed so the "Checking keybind" lines reach the appender, not only the WARN
        // lines.
        logger.setLevel(Level.INFO);
    }

    /** Starts the stand-in game with this config file (none if null, ' for "); answers the listed bindings. */
    List<String> start(String config) throws Exception {
        // The FabricLoader stub reads this property to find the config directory.
        System.setProperty("fabric.gameDir", gameDir.toString());
        if (config != null) {
            Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve("keybindhider.json"),
                    config.replace('\'', '"'));
        }
        LOG.clear();
        Main.main(new String[0]);
        // Reads field_1839 after the start, so any replacement of the array during startup is
        // seen.
        return Arrays.stream(class_310.method_1551().field_1690.field_1839).map(class_304::method_1431).toList();
    }

    /** The config file, ' for ". */
    String configFile() throws Exception {
        return Files.readString(gameDir.resolve("config/keybindhider.json")).replace('"', '\'');
    }

    @Test
    void firstStartWritesDefaultsAndListsEveryBinding() throws Exception {
        assertEquals(ALL, start(null));
        assertEquals(DEFAULTS, configFile());
    }

    @Test
    void emptyConfigKeepsDefaultsAndMalformedConfigFailsTheStart() throws Exception {
        assertEquals(ALL, start("{}"));
        assertEquals(DEFAULTS, configFile());
        // "{" is malformed JSON, and the exception propagates out of Main.main because Main calls
        // onInitializeClient directly.
        assertThrows(JsonSyntaxException.class, () -> start("{"));
    }

    @Test
    void hidesListedCategoriesAndKeybindsByExactMatch() throws Exception {
        // The multiplayer category removes key.chat and key.playerlist, and key.jump is removed by
        // name, which leaves forward and inventory.
        assertEquals(List.of("key.forward", "key.inventory"),
                start("{'hiddenCategories':['key.categories.multiplayer'],'hiddenKeybinds':['key.jump']}"));
        assertTrue(configFile().contains("'hiddenKeybinds': [\n    'key.jump'\n  ],"));
        assertTrue(ModConfig.getInstance().isKeybindHidden("key.jump"));
        // consoleLogs was not set, so nothing is logged.
        assertEquals(List.of(), LOG);
        // A prefix such as 'key.jum' hides nothing.
        assertEquals(ALL, start("{'hiddenKeybinds':['key.jum']}"));
    }

    @Test
    void consoleLogsTrueLogsEachCheckAndHide() throws Exception {
        start("{'hiddenKeybinds':['key.playerlist'],'consoleLogs':true}");
        // Listeners from earlier starts filter again: keep each line once.
        List<String> distinct = LOG.stream().distinct().toList();
        assertEquals(6, distinct.size());
        // The last two distinct lines are the check and the hide for key.playerlist, the fifth
        // binding in Main's order.
        assertEquals(List.of("INFO Checking keybind 'key.playerlist' in category 'key.categories.multiplayer'.",
                "WARN Hiding keybind 'key.playerlist' in category 'key.categories.multiplayer'."), distinct.subList(4, 6));
    }
}
