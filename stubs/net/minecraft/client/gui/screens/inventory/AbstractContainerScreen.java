// Stand-in for Minecraft's AbstractContainerScreen: slots, the one under the mouse, and its item's tooltip.
package net.minecraft.client.gui.screens.inventory;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen extends Screen {
    protected Slot hoveredSlot;
    private final List<Slot> slots;

    protected AbstractContainerScreen(Component title, List<Slot> slots) {
        super(title);
        this.slots = slots;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(graphics, mouseX, mouseY, partialTick);
        hoveredSlot = slots.stream()
                .filter(slot -> mouseX >= slot.x && mouseX < slot.x + 16 && mouseY >= slot.y && mouseY < slot.y + 16)
                .findFirst()
                .orElse(null);
        extractTooltip(graphics, mouseX, mouseY);
    }

    protected void extractTooltip(GuiGraphicsExtractor graphics, int x, int y) {
        // Gives a tooltip for any hovered slot, even an empty one, while Minecraft also needs the
        // slot to hold an item and the mouse to carry nothing.
        if (hoveredSlot != null) {
            ItemStack stack = hoveredSlot.getItem();
            graphics.setTooltipForNextFrame(font, getTooltipFromItem(minecraft, stack), stack.getTooltipImage(), x, y,
                    stack.get(DataComponents.TOOLTIP_STYLE));
        }
    }
}
