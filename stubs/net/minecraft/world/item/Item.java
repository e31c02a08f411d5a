// Stand-in for Minecraft's Item: a name, and no tooltip image unless a subclass gives one.
package net.minecraft.world.item;

import java.util.Optional;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public class Item {
    private final Component name;

    public Item(Component name) {
        this.name = name;
    }

    public Component getName(ItemStack stack) {
        return name;
    }

    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
        return Optional.empty();
    }
}
