// Stands in for Minecraft's server: its command source and its command manager.
package net.minecraft.server;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

public class MinecraftServer {
    public class_2168 method_3739() {
        return new class_2168();
    }

    public class_2170 method_3734() {
        return new class_2170();
    }
}
