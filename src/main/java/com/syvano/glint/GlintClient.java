/*
 * Runs once at client start: loads saved settings through ConfigManager, then logs under the mod
 * id that initialization finished.
 */
package com.syvano.glint;

import com.syvano.glint.config.ConfigManager;

import net.fabricmc.api.ClientModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Client entry point for Glint.
 */
public final class GlintClient implements ClientModInitializer {
    public static final String MOD_ID = "glint";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitializeClient() {
        ConfigManager.load();
        LOGGER.info("Glint initialized");
    }
}
