// Stands in for Minecraft's CommandManager: runs a command, shown as the console shows it.
package net.minecraft;

public class class_2170 {
    public void method_44252(class_2168 source, String command) {
        System.out.println("/" + command);
    }
}
