// Stands in for Minecraft's ServerPlayerEntity: lies down, and reads lines on its action bar.
package net.minecraft;

public class class_3222 extends class_1309 {
    public class_3222(String name) {
        super(name);
    }

    public void sleep() {
        sleeping = true;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println(name + " reads: " + message);
    }
}
