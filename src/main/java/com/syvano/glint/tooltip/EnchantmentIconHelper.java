/*
 * Builds the client tooltip components for an item's tooltip lines, putting a small icon before
 * each line that names one of the item's enchantments. createComponents turns the item's
 * enchantments and stored enchantments into a map from rendered enchantment text to icon texture,
 * then checks each incoming line against that map. ICONS is built once from the
 * enchantment-flagged TooltipStyle values, each pointing to a PNG under the mod's icon texture
 * folder.
 */
package com.syvano.glint.tooltip;

import com.syvano.glint.GlintClient;
import com.syvano.glint.config.ConfigManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class EnchantmentIconHelper {
    /**
     * Keyed by the bare enchantment path such as "sharpness". The GENERIC and rarity styles are
     * never added, so they never yield an icon.
     */
    private static final Map<String, Identifier> ICONS = icons();

    private EnchantmentIconHelper() {
    }

    public static List<ClientTooltipComponent> createComponents(List<Component> lines, ItemStack stack) {
        // When icons are turned off in the config, the map is empty, so every line falls through
        // to the plain component.
        Map<String, Identifier> iconsByRenderedLine = ConfigManager.get().enableEnchantmentIcons
                ? collectRenderedLineIcons(stack) : Map.of();

        List<ClientTooltipComponent> components = new ArrayList<>(lines.size());
        for (Component line : lines) {
            // Lines are matched by their plain string, so colour and style are ignored. An icon is
            // added only when the whole line equals an enchantment's name with its level.
            Identifier icon = iconsByRenderedLine.get(line.getString());
            if (icon == null) {
                components.add(ClientTooltipComponent.create(line.getVisualOrderText()));
                continue;
            }

            components.add(new IconClientTooltipComponent(line.getVisualOrderText(), icon));
        }
        return components;
    }

    // Maps each enchantment's rendered tooltip text to its icon so tooltip lines can be matched by text.
    private static Map<String, Identifier> collectRenderedLineIcons(ItemStack stack) {
        Map<String, Identifier> iconsByRenderedLine = new LinkedHashMap<>();

        ItemEnchantments enchantments = stack.getOrDefault(
                DataComponents.ENCHANTMENTS,
                ItemEnchantments.EMPTY
        );
        addIcons(iconsByRenderedLine, enchantments);

        ItemEnchantments storedEnchantments = stack.getOrDefault(
                DataComponents.STORED_ENCHANTMENTS,
                ItemEnchantments.EMPTY
        );
        addIcons(iconsByRenderedLine, storedEnchantments);

        return iconsByRenderedLine;
    }

    private static void addIcons(
            Map<String, Identifier> iconsByRenderedLine,
            ItemEnchantments enchantments
    ) {
        for (var entry : enchantments.entrySet()) {
            // Only the key's path is compared and its namespace is ignored; a holder with no key,
            // or a path with no style, is skipped.
            Identifier icon = entry.getKey().unwrapKey()
                    .map(key -> ICONS.get(key.identifier().getPath()))
                    .orElse(null);
            if (icon == null) {
                continue;
            }

            // The key is the same name-and-level text the line gives. Stored enchantments are
            // added second, so they overwrite an equal key from the first pass.
            iconsByRenderedLine.put(
                    Enchantment.getFullname(entry.getKey(), entry.getIntValue()).getString(),
                    icon
            );
        }
    }

    private static Map<String, Identifier> icons() {
        Map<String, Identifier> icons = new HashMap<>();
        for (TooltipStyle style : TooltipStyle.values()) {
            if (style.isEnchantmentStyle()) {
                icon(icons, style.path());
            }
        }
        return Map.copyOf(icons);
    }

    private static void icon(Map<String, Identifier> icons, String path) {
        icons.put(path, Identifier.fromNamespaceAndPath(GlintClient.MOD_ID, "textures/gui/icons/" + path + ".png"));
    }
}
