// Stand-in for the game's key binding.
package net.minecraft;

public class class_304 {
    private final String translationKey;
    private final String category;

    public class_304(String translationKey, String category) {
        this.translationKey = translationKey;
        this.category = category;
    }

    public String method_1423() {
        return category;
    }

    public String method_1431() {
        return translationKey;
    }

    // The game rebuilds its key map here; the stand-in has none.
    public static void method_1426() {
    }
}
