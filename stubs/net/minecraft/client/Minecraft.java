// Stand-in for the Minecraft client: its font and current screen, on a 430x240 GUI, and a frame drawn on demand.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;

public final class Minecraft {
    public final Font font = new Font();
    public Screen screen;

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 430, 240);
        }
    }

    /**
     * Draws the current screen with the mouse at x, y, then the tooltip it set; returns the recorded frame.
     */
    public GuiGraphicsExtractor extractFrame(int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(this);
        screen.extractRenderState(graphics, mouseX, mouseY, 0.0F);
        graphics.extractDeferredElements();
        return graphics;
    }
}
