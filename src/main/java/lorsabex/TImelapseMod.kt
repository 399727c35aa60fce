/*
 * Acts as the Fabric mod entry point, which on initialization logs a startup line and then calls
 * SleepTimelapseModConfig.loadConfig.
 */
package lorsabex

import Configs.SleepTimelapseModConfig
import net.fabricmc.api.ModInitializer
import org.slf4j.LoggerFactory

object TImelapseMod : ModInitializer {
	private val logger = LoggerFactory.getLogger("Sleep Timelapse")
	override fun onInitialize() {

		logger.info("Sleep Timelapse Up and running!")

		SleepTimelapseModConfig.loadConfig()

	}

}
