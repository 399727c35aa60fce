// Stands in for Minecraft's StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final String field_5904 = "speed", field_5917 = "haste", field_5900 = "dolphin's grace";
}
