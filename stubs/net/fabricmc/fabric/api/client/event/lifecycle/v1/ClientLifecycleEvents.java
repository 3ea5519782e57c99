// Stand-in for Fabric API's CLIENT_STARTED event: the game calls its listeners, in order, once started.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_310;

public final class ClientLifecycleEvents {
    public static final ClientLifecycleEvents CLIENT_STARTED = new ClientLifecycleEvents();
    private final List<ClientStarted> listeners = new ArrayList<>();

    public interface ClientStarted {
        void onClientStarted(class_310 client);
    }

    public void register(ClientStarted listener) {
        listeners.add(listener);
    }

    public void invoke(class_310 client) {
        listeners.forEach(listener -> listener.onClientStarted(client));
    }
}
