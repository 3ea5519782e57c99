// Stand-in for Fabric Loader: the game directory is the working directory, or -Dfabric.gameDir.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
    public static FabricLoader getInstance() {
        return new FabricLoader();
    }

    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty("fabric.gameDir", "."), "config");
        dir.toFile().mkdirs();
        return dir;
    }
}
