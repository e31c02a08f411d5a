// Stand-in for Minecraft's ItemStack: an item with its data components.
package net.minecraft.world.item;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class ItemStack {
    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public ItemStack(Item item) {
        this.item = item;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) components.get(type);
    }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    public <T> void set(DataComponentType<T> type, T value) {
        components.put(type, value);
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        var enchantments = new Object2IntLinkedOpenHashMap<>(
                getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY).enchantments());
        enchantments.put(enchantment, level);
        set(DataComponents.ENCHANTMENTS, new ItemEnchantments(enchantments));
    }

    public Component getHoverName() {
        // Ignores any custom name, which Minecraft's would show in place of the item's own name.
        return item.getName(this);
    }

    public Rarity getRarity() {
        // Returns the stored rarity as it is, while Minecraft raises it for an enchanted stack, so
        // an enchanted common item shows as rare.
        return getOrDefault(DataComponents.RARITY, Rarity.COMMON);
    }

    public Optional<TooltipComponent> getTooltipImage() {
        return item.getTooltipImage(this);
    }
}
