package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft's Text (class_2561): translatable text, in the language that the launcher loads. */
public class class_2561 {
    public static final Map<String, String> LANGUAGE = new HashMap<>();
    private final String key;

    private class_2561(String key) { this.key = key; }

    public static class_2561 method_43471(String key) { return new class_2561(key); }

    public String getString() { return LANGUAGE.getOrDefault(key, key); }
}
