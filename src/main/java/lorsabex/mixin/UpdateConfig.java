/*
 * Rereads the YAML settings from disk at the start of each call to the target class's sleep
 * method, so file edits apply on the next sleep.
 */
package lorsabex.mixin;

import Configs.SleepTimelapseModConfig;

import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3222.class)
public class UpdateConfig {
    @Inject(
            method = "sleep",
            at = @At("HEAD")
    )

    private void updateConfig(CallbackInfo ci) {
        SleepTimelapseModConfig.loadConfig();
    }
}
