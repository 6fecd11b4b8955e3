package dev.architectury.platform.forge;

import java.util.HashMap;
import java.util.Map;

import net.minecraftforge.eventbus.api.IEventBus;

/** Stand-in for Architectury's EventBuses: keeps each mod's event bus under its mod id. */
public final class EventBuses {
    public static final Map<String, IEventBus> BUSES = new HashMap<>();

    /**
     * A repeated mod id replaces the bus here; Architectury throws.
     */
    public static void registerModEventBus(String modId, IEventBus bus) { BUSES.put(modId, bus); }
}
