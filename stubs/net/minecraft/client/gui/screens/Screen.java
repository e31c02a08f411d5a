// Stand-in for Minecraft's Screen: a title and the widgets its init() adds; also builds an item's tooltip lines.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public abstract class Screen {
    protected final Component title;
    protected Minecraft minecraft;
    protected Font font;
    public int width;
    public int height;
    private final List<AbstractWidget> widgets = new ArrayList<>();

    protected Screen(Component title) {
        this.title = title;
    }

    public final void init(Minecraft minecraft, int width, int height) {
        this.minecraft = minecraft;
        this.font = minecraft.font;
        this.width = width;
        this.height = height;
        widgets.clear();
        init();
    }

    protected void init() {
    }

    protected <T extends AbstractWidget> T addRenderableWidget(T widget) {
        widgets.add(widget);
        return widget;
    }

    public List<AbstractWidget> children() {
        return widgets;
    }

    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
        widgets.forEach(widget -> widget.extractRenderState(graphics, font));
    }

    public void onClose() {
        minecraft.setScreen(null);
    }

    /**
     * The item's name, then one line per enchantment, stored enchantments after the others.
     */
    public static List<Component> getTooltipFromItem(Minecraft minecraft, ItemStack stack) {
        // Builds only the name and the enchantment lines, while Minecraft's takes the lines from
        // the stack's own full tooltip, which can also hold other lines such as attribute
        // modifiers.
        List<Component> lines = new ArrayList<>();
        lines.add(stack.getHoverName());
        for (var type : List.of(DataComponents.ENCHANTMENTS, DataComponents.STORED_ENCHANTMENTS)) {
            for (var entry : stack.getOrDefault(type, ItemEnchantments.EMPTY).entrySet()) {
                lines.add(Enchantment.getFullname(entry.getKey(), entry.getIntValue()));
            }
        }
        return lines;
    }
}
