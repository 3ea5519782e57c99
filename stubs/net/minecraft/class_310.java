// Stand-in for the game's client.
package net.minecraft;

public class class_310 {
    private static class_310 instance;
    public final class_315 field_1690;

    /**
     * Takes only key bindings, unlike the game's client, which is built from run arguments.
     */
    public class_310(class_304... keyBindings) {
        field_1690 = new class_315(keyBindings);
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }
}
