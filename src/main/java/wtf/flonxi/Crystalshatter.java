/*
 * Entry point that, on initialization, only writes one message to a logger named after the mod id.
 */
package wtf.flonxi;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Crystalshatter implements ModInitializer {
	public static final String MOD_ID = "crystalshatter";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Crystal Shatter initialized");
	}
}
