// Stand-in for Minecraft's Enchantment: its name and highest level.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;

public record Enchantment(Component description, int maxLevel) {
    private static final String[] LEVELS = {"I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

    // The name, then the level (I to X) unless the enchantment has only level I.
    public static Component getFullname(Holder<Enchantment> enchantment, int level) {
        String name = enchantment.value().description().getString();
        if (level == 1 && enchantment.value().maxLevel() == 1) {
            return Component.literal(name);
        }
        return Component.literal(name + " " + LEVELS[level - 1]);
    }
}
