/*
 * Draws item tooltips through the recording graphics stub, both through the ItemStack overload and
 * from a hovered container slot, and checks the recorded draw lines. The tests pin down which
 * style a tooltip gets: enchantment styles in precedence order, then rarity, with an item's own
 * tooltip style taking over. They also check that vanilla sprites stay when Glint has nothing to
 * change, and where a tooltip image and enchantment icons go. Finally they fix the exact colours
 * and glow outlines for each intensity. Each test starts from a fresh default config, so the flags
 * a test switches off affect only that test.
 */
package com.syvano.glint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.syvano.glint.config.ConfigManager;
import com.syvano.glint.config.GlintConfig;
import com.syvano.glint.config.TooltipStyleIntensity;
import com.syvano.glint.tooltip.TooltipStyle;

import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;

import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

import org.junit.jupiter.api.Test;

class TooltipTest extends GlintTest {
    /**
     * Keeps the text draws and the image's green fill, dropping every background and icon draw, so
     * positions in the list stand for tooltip rows.
     */
    private static List<String> rows(List<String> draws) {
        return draws.stream().filter(draw -> draw.startsWith("text") || draw.endsWith("#FF00FF00")).toList();
    }

    @Test
    void itemTooltipTakesTheFirstStyleInPrecedenceOrder() {
        // Every enchantment style, mending last.
        String[] paths = Stream.concat(Stream.of(TooltipStyle.values()).filter(style -> style.isEnchantmentStyle()
                && style != TooltipStyle.MENDING).map(TooltipStyle::path), Stream.of("mending")).toArray(String[]::new);
        assertTrue(drawnIn(itemTooltip(stack("All", paths)), TooltipStyle.MENDING));
        // SHARPNESS is expected even though fire_aspect is added first.
        assertTrue(drawnIn(itemTooltip(stack("Blade", "fire_aspect", "sharpness")), TooltipStyle.SHARPNESS));
    }

    @Test
    void itemTooltipStyleFollowsEnchantmentsThenRarityThenTheItemsOwnStyle() {
        // An enchantment with no style of its own still gives the enchanted item the GENERIC
        // style.
        assertTrue(drawnIn(itemTooltip(stack("Glimmering", "glimmer")), TooltipStyle.GENERIC));
        ItemStack egg = stack("Egg");
        egg.set(DataComponents.RARITY, Rarity.EPIC);
        // With no enchantments, the item's EPIC rarity decides the style.
        assertTrue(drawnIn(itemTooltip(egg), TooltipStyle.RARITY_EPIC));
        ConfigManager.get().enableRarityTooltipStyles = false;
        // With rarity styles off and no enchantment, nothing is left for Glint to style, so the
        // first draw is the vanilla background sprite.
        assertEquals("sprite minecraft:tooltip/background at 3,-3 size 36x28", itemTooltip(egg).get(0));

        // The item's own style wins, and a style Glint doesn't know is drawn by the game.
        for (Identifier style : List.of(Identifier.fromNamespaceAndPath("example", "gem"),
                Identifier.fromNamespaceAndPath("glint", "style/unknown"), Identifier.fromNamespaceAndPath("glint", "gem"))) {
            ItemStack gem = stack("Gem", "sharpness");
            gem.set(DataComponents.TOOLTIP_STYLE, style);
            List<String> draws = itemTooltip(gem);
            // The sprite name follows namespace:tooltip/path_background, so both glint identifiers
            // are treated as unknown styles. The sharpness on each stack would otherwise have
            // picked SHARPNESS.
            assertTrue(draws.get(0).startsWith("sprite " + style.getNamespace() + ":tooltip/" + style.getPath() + "_background"), draws.get(0));
            // No fill at all means none of Glint's colours were drawn either.
            assertFalse(draws.stream().anyMatch(draw -> draw.startsWith("fill")));
        }
    }

    @Test
    void withNothingToChangeTheGamesTooltipIsLeftAlone() {
        GlintConfig config = ConfigManager.get();
        config.enableCustomTooltipBorders = false;
        config.enableCustomTooltipBackgrounds = false;
        config.enableGlowEffect = false;
        config.enableEnchantmentIcons = false;
        assertEquals(List.of(
                "sprite minecraft:tooltip/background at 3,-3 size 84x40",
                "sprite minecraft:tooltip/frame at 3,-3 size 84x40",
                "text \"Sword\" at 12,6 #FFFFFFFF",
                "text \"sharpness V\" at 12,18 #FFFFFFFF"), itemTooltip(stack("Sword", "sharpness")));
    }

    @Test
    void slotTooltipIsStyledWithItsImageAfterTheFirstLine() {
        // A 20x20 tooltip image that marks its own row with a green fill, so the row can be found
        // among the recorded draws.
        class Picture implements TooltipComponent, ClientTooltipComponent {
            @Override
            public int getHeight(Font font) {
                return 20;
            }

            @Override
            public int getWidth(Font font) {
                return 20;
            }

            @Override
            public void extractText(GuiGraphicsExtractor graphics, Font font, int x, int y) {
                graphics.fill(x, y, x + 20, y + 20, 0xFF00FF00);
            }
        }
        ItemStack map = new ItemStack(new Item(Component.literal("Map")) {
            @Override
            public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
                return Optional.of(new Picture());
            }
        });
        map.enchant(enchantment("sharpness"), 5);
        // The slot and the direct overload reach the tooltip code separately, so both must style
        // the tooltip and place the image the same way.
        for (List<String> draws : List.of(slotTooltip(map), itemTooltip(map))) {
            assertTrue(drawnIn(draws, TooltipStyle.SHARPNESS));
            List<String> rows = rows(draws);
            // The green fill at index 1 shows the image goes right after the title line, ahead of
            // the enchantment line.
            assertTrue(rows.get(0).startsWith("text \"Map\"") && rows.get(1).endsWith("#FF00FF00")
                    && rows.get(3).startsWith("text \"sharpness V\""), rows.toString());
        }

        ItemStack stick = stack("Stick");
        // Even a plain unenchanted stick gets a rarity style in a slot, COMMON.
        assertTrue(drawnIn(slotTooltip(stick), TooltipStyle.RARITY_COMMON));
        ConfigManager.get().enableRarityTooltipStyles = false;
        // Only the vanilla sprite is checked here, with the mouse over the slot instead of at 0,0.
        assertEquals("sprite minecraft:tooltip/background at 11,-3 size 48x28", slotTooltip(stick).get(0));
    }

    @Test
    void enchantmentLinesGetIconsWhenIconsAreOn() {
        ItemStack sword = stack("Sword", "sharpness", "glimmer");
        // An icon is 8x8, drawn one pixel below its line's text, and pushes that text 11 px right,
        // from 12 to 23. The glimmer line gets no icon and stays at x 12.
        assertEquals(List.of(
                "text \"Sword\" at 12,6 #FFFFFFFF",
                "texture glint:textures/gui/icons/sharpness.png at 12,19 size 8x8 found",
                "text \"sharpness V\" at 23,18 #FFFFFFFF",
                "text \"glimmer V\" at 12,30 #FFFFFFFF"), rows(itemTooltip(sword)));

        ItemStack book = stack("Book");
        var stored = new Object2IntLinkedOpenHashMap<Holder<Enchantment>>();
        stored.put(enchantment("fortune"), 3);
        book.set(DataComponents.STORED_ENCHANTMENTS, new ItemEnchantments(stored));
        // Stored enchantments, as on a book, get icons too. The icon sits at x 20 because the slot
        // tooltip is 8 px further right than the direct one.
        assertTrue(slotTooltip(book).contains("texture glint:textures/gui/icons/fortune.png at 20,19 size 8x8 found"));

        ConfigManager.get().enableEnchantmentIcons = false;
        assertFalse(itemTooltip(sword).stream().anyMatch(draw -> draw.startsWith("texture")));
        assertFalse(slotTooltip(book).stream().anyMatch(draw -> draw.startsWith("texture")));
    }

    private List<String> background() {
        // Every non-text draw of a sharpness sword's tooltip: glow outlines first, then the fill
        // and border.
        return itemTooltip(stack("Sword", "sharpness")).stream().filter(draw -> !draw.startsWith("text")).toList();
    }

    @Test
    void styledBackgroundHasTheStyleColoursAndGlowRingsByIntensity() {
        // At NORMAL, two glow outlines one pixel apart surround the fill with alphas 0x17 and
        // 0x2E, and the fill has alpha 0xE0. The border is a top and bottom gradient between the
        // two border colours, plus a solid left and right edge.
        List<String> normal = List.of(
                "outline 6,0 size 89x34 #17F17878",
                "outline 7,1 size 87x32 #2EF17878",
                "fill 8,2 to 93,32 #E02B151B",
                "gradient 8,2 to 93,3 #FFF17878 to #FF9E3232",
                "gradient 8,31 to 93,32 #FF9E3232 to #FFF17878",
                "fill 8,3 to 9,31 #FFF17878",
                "fill 92,3 to 93,31 #FF9E3232");
        assertEquals(normal, background());

        // HIGH adds a third, outer ring one pixel further out. The ring alphas become 0x14, 0x1D
        // and 0x3B, and the fill turns opaque.
        ConfigManager.get().tooltipStyleIntensity = TooltipStyleIntensity.HIGH;
        assertEquals(List.of("outline 5,-1 size 91x36 #14F17878", "outline 6,0 size 89x34 #1DF17878",
                "outline 7,1 size 87x32 #3BF17878", "fill 8,2 to 93,32 #FF2B151B"), background().subList(0, 4));

        ConfigManager.get().enableGlowEffect = false;
        // With glow off, the outlines disappear and the fill is opaque even at NORMAL, while the
        // border draws keep their values.
        assertEquals(normal.subList(2, 7).toString().replace("#E0", "#FF"), background().toString());
    }

    @Test
    void customBordersAndBackgroundsOffUseTheVanillaColours() {
        ConfigManager.get().enableCustomTooltipBorders = false;
        ConfigManager.get().enableCustomTooltipBackgrounds = false;
        // The fill and border keep the same geometry but take vanilla's tooltip colours. The glow
        // rings ahead of them are left out of the check.
        assertEquals(List.of(
                "fill 8,2 to 93,32 #F0100010",
                "gradient 8,2 to 93,3 #FF5000FF to #FF28007F",
                "gradient 8,31 to 93,32 #FF28007F to #FF5000FF",
                "fill 8,3 to 9,31 #FF5000FF",
                "fill 92,3 to 93,31 #FF28007F"), background().subList(2, 7));
    }
}
