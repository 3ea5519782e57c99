// Stand-in for the game's options; field_1839 is not final, as keybindhider.accesswidener makes it.
package net.minecraft;

public class class_315 {
    public class_304[] field_1839;

    public class_315(class_304[] keyBindings) {
        field_1839 = keyBindings;
    }
}
