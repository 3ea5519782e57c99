/*
 * Fabric client entry point that stores itself in a static slot and loads its own ModConfig at
 * startup, giving other code reach to that config and a named logger.
 */
package kh.katto.keybindhiderfabric;

import net.fabricmc.api.ClientModInitializer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class KeybindhiderfabricClient implements ClientModInitializer {
    private final Logger logger = LogManager.getLogger("keybindhider");
    /**
     * Null until onInitializeClient runs, so getInstance returns null before then.
     */
    private static KeybindhiderfabricClient INSTANCE;
    private final ModConfig config = new ModConfig();

    @Override
    public void onInitializeClient() {
        INSTANCE = this;
        config.loadConfig();
    }

    public static KeybindhiderfabricClient getInstance() {
        return INSTANCE;
    }

    public Logger getLogger() {
        return logger;
    }

    public ModConfig getConfig() {
        return config;
    }
}
