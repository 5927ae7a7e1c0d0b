/*
 * Registers both tick-driven managers and the custom sound when the mod loads, then logs a
 * message; MOD_ID also names the logger.
 */
package com.example.liminal;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LiminalMod implements ModInitializer {
	public static final String MOD_ID = "liminalhorror";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		SoundAtmosphereManager.register();
		ModSounds.register();
		GhostMobManager.register(); // ЗАПУСКАЕМ ПРИЗРАКОВ
		LOGGER.info("Лиминальная атмосфера успешно загружена. Мир пуст...");
	}
}
