package lorsabex.mixin;

import Configs.SleepTimelapseModConfig;

import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.class_1309;
import net.minecraft.class_2168;
import net.minecraft.class_2561;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(net.minecraft.class_3218.class)
public abstract class SpeedUpTimeMixin {

    @Unique
    private int ticks = 0; // Track ticks server-side for sleeping players across the server

    @Unique
    private boolean resetTickSpeed = false; // Set once the tick rate has been put back to the base rate

    @Inject(at = @At("HEAD"), method = "tick")
    private void modifySleepTimerOnServer(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        // Get world (server-side)
        net.minecraft.class_3218 serverWorld = (net.minecraft.class_3218) (Object) this;
        List<class_3222> players = serverWorld.method_18456();

        boolean someoneSleeping = players.stream().anyMatch(class_1309::method_6113); // Check if any player is sleeping

        if (someoneSleeping) {
            // Counts consecutive ticks with a sleeper. This sets the position on the curve below.
            ticks++; // Increment ticks if any player is sleeping
        } else {
            ticks = 0; // Reset ticks when no one is sleeping
        }

        // Adjust the tick rate based on the sleeping status
        int adjustedTickRate;
        if (someoneSleeping) {
            // Logistic curve. With defaults, tick 1 gives round(20 + 180/(1+e^0.49)) = 88, tick 50
            // gives 110, and it levels off at 200 (baseTickRate + tickBoost).
            adjustedTickRate = (int) Math.round(SleepTimelapseModConfig.getConfig().baseTickRate +
                    (SleepTimelapseModConfig.getConfig().tickBoost / (1 + Math.exp(-SleepTimelapseModConfig.getConfig().growthRate * (ticks - SleepTimelapseModConfig.getConfig().midpoint)))));
        } else {
            adjustedTickRate = SleepTimelapseModConfig.getConfig().baseTickRate; // Reset to default when no one is sleeping
        }

        // Set the tick rate every tick while someone sleeps, and once more after everyone wakes up
        if (!resetTickSpeed || someoneSleeping) {
            class_2168 source = serverWorld.method_8503().method_3739().method_9217(); // Use the server source for command execution
            // Issued every tick while someone sleeps, because the rate follows the curve. After
            // waking, it is sent only once, at base rate.
            serverWorld.method_8503().method_3734().method_44252(source, "tick rate " + adjustedTickRate);
            // A new sleeper sets this back to false, so the next wake-up again restores base rate.
            resetTickSpeed = !someoneSleeping; // Mark the reset as done once no one is sleeping
        }

        String formattedTime = getFormattedTime(serverWorld.method_8532());

        // Apply effects or reset and display message
        for (class_3222 player : players) {
            // Sleepers get only the message. Awake players get effects only while someone sleeps.
            if (player.method_6113()) {
                // Display sleep message for sleeping players
                player.method_7353(class_2561.method_43470("⏩ Sleeping... " + formattedTime + " Target Tick Rate: " + adjustedTickRate + " TPS")
                        .method_27692(net.minecraft.class_124.field_1065), true);
            } else if (someoneSleeping) {
                // Apply effects to non-sleeping players only if someone is sleeping

                int speedEffectLevel = Math.max(0, (int)(adjustedTickRate * 0.05) - 1);

                // Apply effects with proper duration (20 ticks = 1 second)
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5904, 20, speedEffectLevel, false, false)); // Speed
                // Level is adjustedTickRate/20 - 1, floored at 0: 110 TPS gives 4. The effects are
                // reapplied each tick, so they run out shortly after everyone wakes.
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5917, 20, speedEffectLevel, false, false)); // Dig speed
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5900, 20, speedEffectLevel, false, false));

                // Display speed-up message for non-sleeping players
                player.method_7353(class_2561.method_43470("⏩ Speeding up time... " + formattedTime + " Current Tick Rate: " + adjustedTickRate + " TPS")
                        .method_27692(net.minecraft.class_124.field_1065), true);
            }
        }
    }



    // Helper method to convert ticks to formatted time (e.g., "HH:mm")
    @Unique
    private String getFormattedTime(long ticks) {
        // One day is 24000 ticks and 1000 ticks make an hour.
        long time = ticks % 24000;
        // Example: 18000 gives 1080 minutes, so hour (18+6)%24 = 0, which is "00:00". Tick 0 gives
        // "06:00".
        long totalMinutes = (time * 60) / 1000;
        long hours = (totalMinutes / 60 + 6) % 24; // +6 to align with Minecraft time
        long minutes = totalMinutes % 60;
        return String.format("%02d:%02d", hours, minutes);
    }
}
