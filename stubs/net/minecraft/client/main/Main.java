// The example start, doing the host's part: the game (with the mixins applied by the agent) calls
// the "client" entrypoints, Mod Menu opens each "modmenu" options screen, a chest's slots are
// hovered in turn, and one tooltip is set through the ItemStack overload. Each frame is printed.
package net.minecraft.client.main;

import com.terraformersmc.modmenu.api.ModMenuApi;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class Main {
    /**
     * Ignores its arguments and runs a fixed, scripted session that prints each frame instead of
     * opening a window, while Minecraft's entry point parses them as launch options and starts the
     * game.
     */
    public static void main(String[] args) {
        Minecraft minecraft = new Minecraft();
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        for (ModMenuApi api : loader.getEntrypoints("modmenu", ModMenuApi.class)) {
            minecraft.setScreen(api.getModConfigScreenFactory().create(new Screen(Component.literal("Mods")) { }));
            print("Options screen", minecraft.extractFrame(0, 0));
        }

        ItemStack sword = stack("Diamond Sword");
        sword.enchant(enchantment("sharpness", "Sharpness", 5), 5);
        sword.enchant(enchantment("mending", "Mending", 1), 1);
        ItemStack book = stack("Enchanted Book");
        var stored = new Object2IntLinkedOpenHashMap<Holder<Enchantment>>();
        stored.put(enchantment("fortune", "Fortune", 3), 3);
        book.set(DataComponents.STORED_ENCHANTMENTS, new ItemEnchantments(stored));
        ItemStack egg = stack("Dragon Egg");
        egg.set(DataComponents.RARITY, Rarity.EPIC);
        ItemStack gem = stack("Styled Gem");
        gem.set(DataComponents.TOOLTIP_STYLE, Identifier.fromNamespaceAndPath("example", "gem"));

        List<Slot> slots = new ArrayList<>();
        for (ItemStack stack : List.of(sword, book, egg, gem)) {
            slots.add(new Slot(stack, 8 + 18 * slots.size(), 18));
        }
        minecraft.setScreen(new AbstractContainerScreen(Component.literal("Chest"), slots) { });
        for (Slot slot : slots) {
            print("Chest, hovering " + slot.getItem().getHoverName().getString(),
                    minecraft.extractFrame(slot.x + 8, slot.y + 8));
        }

        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(minecraft);
        graphics.setTooltipForNextFrame(minecraft.font, sword, 200, 120);
        graphics.extractDeferredElements();
        print("Item tooltip of the Diamond Sword", graphics);
    }

    private static ItemStack stack(String name) {
        return new ItemStack(new Item(Component.literal(name)));
    }

    private static Holder<Enchantment> enchantment(String path, String name, int maxLevel) {
        return new Holder<>(new ResourceKey<>(Identifier.withDefaultNamespace(path)),
                new Enchantment(Component.literal(name), maxLevel));
    }

    private static void print(String frame, GuiGraphicsExtractor graphics) {
        System.out.println("== " + frame);
        graphics.draws.forEach(draw -> System.out.println("  " + draw));
    }
}
