package com.syvano.glint;

import com.syvano.glint.config.ConfigManager;
import com.syvano.glint.tooltip.TooltipStyle;

import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test gets its own game directory and fresh config, and draws through the stand-in game
 * with the mixins applied.
 */
abstract class GlintTest {
    @TempDir
    Path gameDir;
    final Minecraft minecraft = new Minecraft();

    @BeforeEach
    void startGame() {
        System.setProperty("fabric.gameDir", gameDir.toString());
        ConfigManager.load();
    }

    Path configFile() {
        return gameDir.resolve("config/glint.json");
    }

    static ItemStack stack(String name, String... enchantments) {
        ItemStack stack = new ItemStack(new Item(Component.literal(name)));
        for (String path : enchantments) {
            stack.enchant(enchantment(path), 5);
        }
        return stack;
    }

    // Named after its path; levels up to V.
    static Holder<Enchantment> enchantment(String path) {
        return new Holder<>(new ResourceKey<>(Identifier.withDefaultNamespace(path)),
                new Enchantment(Component.literal(path), 5));
    }

    // The frame of a tooltip set through the ItemStack overload of setTooltipForNextFrame.
    List<String> itemTooltip(ItemStack stack) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(minecraft);
        graphics.setTooltipForNextFrame(minecraft.font, stack, 0, 0);
        graphics.extractDeferredElements();
        return graphics.draws;
    }

    // The frame of a container screen with the mouse over its one slot.
    List<String> slotTooltip(ItemStack stack) {
        minecraft.setScreen(new AbstractContainerScreen(Component.literal("Chest"), List.of(new Slot(stack, 0, 0))) { });
        return minecraft.extractFrame(8, 8).draws;
    }

    static boolean drawnIn(List<String> draws, TooltipStyle style) {
        String background = String.format("#%08X", style.background());
        return draws.stream().anyMatch(draw -> draw.startsWith("fill") && draw.endsWith(background));
    }
}
