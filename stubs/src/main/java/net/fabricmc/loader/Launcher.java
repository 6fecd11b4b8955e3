package net.fabricmc.loader;

import java.io.InputStreamReader;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2561;
import net.minecraft.class_310;

/** Stand-in for Fabric Loader's launcher: loads the mod that fabric.mod.json describes and starts the game. */
public final class Launcher {
    public static void main(String[] args) throws Exception {
        loadMod();
        class_310.method_1551().run();
    }

    public static void loadMod() throws Exception {
        JsonObject mod = MixinAgent.modJson();
        String lang = "assets/" + mod.get("id").getAsString() + "/lang/en_us.json";
        class_2561.LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(ClassLoader.getSystemResourceAsStream(lang)), Map.class));
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Here each entry must be a plain string and both lists must exist; Fabric Loader also
        // accepts object entries and absent lists.
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(main.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement client : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(client.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }
}
