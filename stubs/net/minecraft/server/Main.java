// Stands in for Minecraft's dedicated server: one world, driven by console lines on standard input.
package net.minecraft.server;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class Main {
    public static void main(String[] args) {
        class_3218 world = new class_3218();
        Map<String, class_3222> players = new HashMap<>();
        Scanner console = new Scanner(System.in);
        while (console.hasNext()) {
            String command = console.next(), argument = console.next();
            switch (command) {
                case "join" -> world.method_18456().add(players.computeIfAbsent(argument, class_3222::new));
                case "sleep" -> players.get(argument).sleep();
                case "wake" -> players.get(argument).sleeping = false;
                case "time" -> world.timeOfDay = Long.parseLong(argument);
                case "tick" -> {
                    for (int i = Integer.parseInt(argument); i > 0; i--) {
                        world.tick(() -> true);
                    }
                }
            }
        }
    }
}
