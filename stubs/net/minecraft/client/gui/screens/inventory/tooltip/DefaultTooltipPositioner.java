// Stand-in for Minecraft's DefaultTooltipPositioner: up and right of the mouse, kept below the screen's top.
package net.minecraft.client.gui.screens.inventory.tooltip;

public final class DefaultTooltipPositioner implements ClientTooltipPositioner {
    public static final ClientTooltipPositioner INSTANCE = new DefaultTooltipPositioner();

    @Override
    public int[] positionTooltip(int mouseX, int mouseY) {
        return new int[] {mouseX + 12, Math.max(mouseY - 12, 6)};
    }
}
