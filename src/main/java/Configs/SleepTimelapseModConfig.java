/*
 * Moves settings between one shared static ConfigValues and a YAML file. loadConfig either creates
 * the file from defaults or reads it with SnakeYAML, filling each absent key with its default.
 * saveConfig writes every field as a commented "key: value" line that loadConfig can read back,
 * and callers get the result through getConfig.
 */
package Configs;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class SleepTimelapseModConfig {
    /**
     * Relative path, so the file lands in a config folder under the process working directory.
     */
    private static final File configFile = new File("config", "Sleep_Timelapse.yaml");
    private static ConfigValues config;

    public static void loadConfig() {
        if (!configFile.exists()) {
            System.out.println("Config file not found. Creating a new one.");
            config = new ConfigValues();
            // Writes the defaults just created so the file exists for editing and for later loads.
            saveConfig();
        } else {
            try (FileReader reader = new FileReader(configFile)) {
                Yaml yaml = new Yaml();
                Map<String, Object> data = yaml.load(reader);

                config = new ConfigValues();

                config.baseTickRate = (int) data.getOrDefault("baseTickRate", 20);
                // Going through Number lets a whole value such as 1, which SnakeYAML loads as
                // Integer, still become 1.0.
                config.growthRate = ((Number) data.getOrDefault("growthRate", 0.01)).doubleValue();
                config.midpoint = (int) data.getOrDefault("midpoint", 50);
                config.tickBoost = (int) data.getOrDefault("tickBoost", 180);

                config.shouldSkipNight = (boolean) data.getOrDefault("shouldSkipNight", false);

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    /**
     * Reads config's fields, so config must already be set, as loadConfig does before calling
     * this.
     */
    public static void saveConfig() {
        DumperOptions options = new DumperOptions();
        options.setIndent(2);
        options.setPrettyFlow(true);

        Yaml yaml = new Yaml(options);
        // Creates the config folder first, so FileWriter can open the file on the first run.
        configFile.getParentFile().mkdirs();

        try (FileWriter writer = new FileWriter(configFile)) {
            writer.write("# This is the config for Sleep Timelapse Mod\n");
            writer.write("# Adjust values as needed.\n\n");

            writer.write("# Default tick rate[Default:20]\n");
            writer.write("baseTickRate: " + config.baseTickRate + "\n" );

            writer.write("\n# Sigmoid growth rate (Makes a faster or slower curve)[Default:0.01]\n");
            writer.write("growthRate: " + config.growthRate + "\n");

            writer.write("\n# Midpoint for sigmoid curve[Default:50]\n");
            writer.write("midpoint: " + config.midpoint + "\n");

            writer.write("\n# Max boost (Max boost is the total tick speed - base tick speed. " +
                    "Example: 200 tick speed with 20 ticks of base speed = 180 tick boost)[Default:180]\n");
            writer.write("tickBoost: " + config.tickBoost + "\n");

            writer.write("\n# Should Skip night when all players are sleeping(Useful for slower machines where the max tick rate speed that it can handle is low[Default:false]\n");
            writer.write("shouldSkipNight: " + config.shouldSkipNight + "\n");

        }  catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Null until loadConfig has run at least once.
     */
    public static ConfigValues getConfig() {
        return config;
    }
}
