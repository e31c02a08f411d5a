// Stand-in for Mod Menu's ConfigScreenFactory: makes a mod's options screen that returns to parent.
package com.terraformersmc.modmenu.api;

import net.minecraft.client.gui.screens.Screen;

@FunctionalInterface
public interface ConfigScreenFactory<S extends Screen> {
    S create(Screen parent);
}
