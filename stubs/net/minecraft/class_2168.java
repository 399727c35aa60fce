// Stands in for Minecraft's ServerCommandSource: who runs a command.
package net.minecraft;

public class class_2168 {
    public class_2168 method_9217() {
        return this;
    }
}
