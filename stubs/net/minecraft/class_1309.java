// Stands in for Minecraft's LivingEntity: a name, whether it sleeps, and the effects it gets.
package net.minecraft;

public class class_1309 {
    public final String name;
    public boolean sleeping;

    public class_1309(String name) {
        this.name = name;
    }

    public boolean method_6113() {
        return sleeping;
    }

    public void method_6092(class_1293 effect) {
        System.out.println(name + " gets " + effect);
    }
}
