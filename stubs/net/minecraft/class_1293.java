// Stands in for Minecraft's StatusEffectInstance: an effect, its level and how long it lasts.
package net.minecraft;

public record class_1293(String effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
    @Override
    public String toString() {
        return effect + " level " + amplifier + " for " + duration + " ticks";
    }
}
