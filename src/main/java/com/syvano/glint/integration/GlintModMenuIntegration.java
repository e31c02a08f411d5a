/*
 * Gives Mod Menu a factory that opens the Glint options screen, passing the current screen as the
 * parent to return to on close.
 */
package com.syvano.glint.integration;

import com.syvano.glint.config.GlintConfigScreen;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

/**
 * Optional Mod Menu integration.
 */
public final class GlintModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return GlintConfigScreen::new;
    }
}
