// Stand-in for the game's options.
package net.minecraft;

public class class_315 {
    public final class_304[] field_1839;

    public class_315(class_304[] keyBindings) {
        field_1839 = keyBindings;
    }
}
