// Stand-in for the game's start.
package net.minecraft.client.main;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.minecraft.class_304;
import net.minecraft.class_310;

public class Main {
    /**
     * Ignores args and prints key bindings instead of running the game.
     */
    public static void main(String[] args) throws Exception {
        System.setProperty("log4j2.level", "INFO");
        String movement = "key.categories.movement", multiplayer = "key.categories.multiplayer";
        class_310 client = new class_310(new class_304("key.forward", movement), new class_304("key.jump", movement),
                new class_304("key.inventory", "key.categories.inventory"),
                new class_304("key.chat", multiplayer), new class_304("key.playerlist", multiplayer));
        // In the real game, Fabric Loader reads this file and runs client entrypoints.
        try (Reader mod = new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json"))) {
            for (JsonElement entrypoint : JsonParser.parseReader(mod).getAsJsonObject()
                    .getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) Class.forName(entrypoint.getAsString()).getConstructor().newInstance())
                        .onInitializeClient();
            }
        }
        ClientLifecycleEvents.CLIENT_STARTED.invoke(client);
        for (class_304 keyBinding : client.field_1690.field_1839) {
            System.out.println(keyBinding.method_1423() + " " + keyBinding.method_1431());
        }
    }
}
