// Stand-in for Minecraft's ClientTooltipPositioner: where a tooltip goes for the mouse.
package net.minecraft.client.gui.screens.inventory.tooltip;

public interface ClientTooltipPositioner {
    int[] positionTooltip(int mouseX, int mouseY);
}
