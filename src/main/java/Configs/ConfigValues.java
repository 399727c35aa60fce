/*
 * Holds the tunable tick-rate curve and night-skip settings, with their defaults.
 */
package Configs;

public class ConfigValues {
    public int baseTickRate = 20;
    public int tickBoost = 180;
    public double growthRate = 0.01;
    public int midpoint = 50;
    public boolean shouldSkipNight = false;

}
