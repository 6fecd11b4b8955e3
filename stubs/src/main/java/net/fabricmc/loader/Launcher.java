package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/**
 * Stand-in for Fabric Loader's launcher: reads fabric.mod.json, loads the mod's language file, runs its
 * "main" then "client" entrypoints and starts the stand-in game. Run it with MixinAgent as -javaagent.
 */
public final class Launcher {
    public static void main(String[] args) throws Exception {
        loadMod();
        class_310.method_1551().run();
    }

    public static void loadMod() throws Exception {
        JsonObject mod = MixinAgent.modJson();
        String lang = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
        class_2561.LANGUAGE.putAll(new Gson().fromJson(
                new InputStreamReader(ClassLoader.getSystemResourceAsStream(lang), StandardCharsets.UTF_8), Map.class));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(main)).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(client)).onInitializeClient();
        }
    }

    private static Object create(JsonElement className) throws Exception {
        return Class.forName(className.getAsString()).getConstructor().newInstance();
    }
}
