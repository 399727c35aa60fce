// Stands in for Minecraft's ServerWorld: its players, its server and its time of day.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

public class class_3218 {
    private final List<class_3222> players = new ArrayList<>();
    private final MinecraftServer server = new MinecraftServer();
    public long timeOfDay;

    public List<class_3222> method_18456() {
        return players;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public long method_8532() {
        return timeOfDay;
    }

    public void tick(BooleanSupplier shouldKeepTicking) {
        timeOfDay++;
    }
}
