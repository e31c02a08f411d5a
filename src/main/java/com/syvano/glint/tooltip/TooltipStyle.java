/*
 * Lists the tooltip colour themes: one per enchantment, plus a generic style and four rarity
 * styles. Each constant holds a path, two border colours, a background colour and a flag saying
 * whether it belongs to an enchantment. TooltipStyleHelper reads the colours to draw the tooltip
 * frame and uses the flag to build its priority list. EnchantmentIconHelper uses the same flag and
 * path to locate icon textures. fromIdentifier turns the identifier built in the constructor back
 * into its constant.
 */
package com.syvano.glint.tooltip;

import com.syvano.glint.GlintClient;

import java.util.Arrays;

import net.minecraft.resources.Identifier;

public enum TooltipStyle {
    /**
     * The arguments are path, start border colour, end border colour and background.
     * TooltipStyleHelper treats the top byte of each colour as alpha. The path matches an
     * enchantment key's path, which is how enchantments on an item are tied to a style.
     */
    AQUA_AFFINITY("aqua_affinity", 0xFF60D8F0, 0xFF217A96, 0xE0122830),
    BANE_OF_ARTHROPODS("bane_of_arthropods", 0xFFA8D96B, 0xFF58752D, 0xE0202A14),
    BINDING_CURSE("binding_curse", 0xFFDD4B76, 0xFF76233F, 0xE02D1420),
    BLAST_PROTECTION("blast_protection", 0xFFE89B5A, 0xFF8B4C26, 0xE02E1E14),
    BREACH("breach", 0xFFFF8066, 0xFF9D3B33, 0xE0311716),
    CHANNELING("channeling", 0xFF66B7FF, 0xFF2B5FA9, 0xE0132135),
    DENSITY("density", 0xFFA679FF, 0xFF593999, 0xE0211730),
    DEPTH_STRIDER("depth_strider", 0xFF4AAFC7, 0xFF276677, 0xE0102329),
    EFFICIENCY("efficiency", 0xFFFFD66E, 0xFFA97A23, 0xE02E2714),
    FEATHER_FALLING("feather_falling", 0xFFD2E8FF, 0xFF7293B0, 0xE01D2730),
    FIRE_ASPECT("fire_aspect", 0xFFFFB04A, 0xFFC54B20, 0xE0321D12),
    FIRE_PROTECTION("fire_protection", 0xFFFFC35A, 0xFFB06326, 0xE0322112),
    FLAME("flame", 0xFFFF6C3D, 0xFFA92E21, 0xE0321610),
    FORTUNE("fortune", 0xFF62D890, 0xFF237B4C, 0xE0142C1D),
    FROST_WALKER("frost_walker", 0xFFB9F4FF, 0xFF4A91AD, 0xE0162C34),
    IMPALING("impaling", 0xFF49D1BB, 0xFF26786D, 0xE0112A28),
    INFINITY("infinity", 0xFFFF8CD8, 0xFFA04482, 0xE02E1730),
    KNOCKBACK("knockback", 0xFFE8B36B, 0xFF895E2E, 0xE02B2216),
    LOOTING("looting", 0xFFB5E85D, 0xFF627B29, 0xE0222C13),
    LOYALTY("loyalty", 0xFF82AFFF, 0xFF405D9F, 0xE0152033),
    LUCK_OF_THE_SEA("luck_of_the_sea", 0xFF4FE0A7, 0xFF247D60, 0xE0112B22),
    LUNGE("lunge", 0xFFFF5E72, 0xFFA52A42, 0xE032141C),
    LURE("lure", 0xFF42D4D0, 0xFF237D7A, 0xE010292B),
    MENDING("mending", 0xFF62E6D2, 0xFF207B73, 0xE0142C30),
    MULTISHOT("multishot", 0xFFD9A0FF, 0xFF8252A6, 0xE0271932),
    PIERCING("piercing", 0xFF9AC4E6, 0xFF55778E, 0xE019252D),
    POWER("power", 0xFFF59C76, 0xFF9A4C36, 0xE02F1A16),
    PROJECTILE_PROTECTION("projectile_protection", 0xFF92A8FF, 0xFF4D5B9C, 0xE0181D32),
    PROTECTION("protection", 0xFF80B8E8, 0xFF3D638A, 0xE014202E),
    PUNCH("punch", 0xFFDC875C, 0xFF82442D, 0xE02C1A15),
    QUICK_CHARGE("quick_charge", 0xFFFF91A8, 0xFF9D4960, 0xE0301821),
    RESPIRATION("respiration", 0xFF78CBEF, 0xFF397C9A, 0xE0142731),
    RIPTIDE("riptide", 0xFF4E9DFF, 0xFF29589A, 0xE0111D32),
    SHARPNESS("sharpness", 0xFFF17878, 0xFF9E3232, 0xE02B151B),
    SILK_TOUCH("silk_touch", 0xFFC79AFF, 0xFF7044A8, 0xE0241733),
    SMITE("smite", 0xFFFFF08A, 0xFF9F8B35, 0xE02E2A14),
    SOUL_SPEED("soul_speed", 0xFF65E6E1, 0xFF277F7C, 0xE0122D2C),
    SWEEPING_EDGE("sweeping_edge", 0xFFF279A0, 0xFF97415F, 0xE02D1721),
    SWIFT_SNEAK("swift_sneak", 0xFF8FCB83, 0xFF4C7848, 0xE01B291A),
    THORNS("thorns", 0xFFE66CCB, 0xFF873D79, 0xE02C172A),
    UNBREAKING("unbreaking", 0xFFB6BCC8, 0xFF626A78, 0xE0202228),
    VANISHING_CURSE("vanishing_curse", 0xFFB85AD9, 0xFF652D7A, 0xE025152C),
    WIND_BURST("wind_burst", 0xFFA6F0D1, 0xFF4D9A80, 0xE0182D27),
    /**
     * These five pass false. That keeps them out of the icon map and out of the dominant-style
     * search, so they are picked only by the helper's fallback cases.
     */
    GENERIC("generic", 0xFFB98AFF, 0xFF624092, 0xE0221730, false),
    RARITY_COMMON("rarity_common", 0xFFA4A8AE, 0xFF5D626A, 0xE0202226, false),
    RARITY_UNCOMMON("rarity_uncommon", 0xFF4FAF67, 0xFF215B35, 0xE012261A, false),
    RARITY_RARE("rarity_rare", 0xFF68E4FF, 0xFF287A9F, 0xE0122934, false),
    RARITY_EPIC("rarity_epic", 0xFFD58CFF, 0xFF7540A6, 0xE0281933, false);

    /**
     * This segment sits between the namespace and the style path in every identifier, and
     * fromIdentifier strips it again.
     */
    private static final String IDENTIFIER_PREFIX = "style/";

    private final String path;
    private final int borderStart;
    private final int borderEnd;
    private final int background;
    private final boolean enchantmentStyle;
    /**
     * Built once per constant. For example, SHARPNESS gets path "style/sharpness" in the mod
     * namespace.
     */
    private final Identifier identifier;

    /**
     * Used by every enchantment style, which is why the flag defaults to true here.
     */
    TooltipStyle(String path, int borderStart, int borderEnd, int background) {
        this(path, borderStart, borderEnd, background, true);
    }

    TooltipStyle(
            String path,
            int borderStart,
            int borderEnd,
            int background,
            boolean enchantmentStyle
    ) {
        this.path = path;
        this.borderStart = borderStart;
        this.borderEnd = borderEnd;
        this.background = background;
        this.enchantmentStyle = enchantmentStyle;
        // This pairs with fromIdentifier: the same prefix and path are put together here and split
        // apart there.
        this.identifier = Identifier.fromNamespaceAndPath(GlintClient.MOD_ID, IDENTIFIER_PREFIX + path);
    }

    public int borderStart() {
        return borderStart;
    }

    public int borderEnd() {
        return borderEnd;
    }

    public int background() {
        return background;
    }

    public Identifier identifier() {
        return identifier;
    }

    public String path() {
        return path;
    }

    public boolean isEnchantmentStyle() {
        return enchantmentStyle;
    }

    /**
     * Returns null when the identifier is null, has another namespace, lacks the prefix, or names
     * no style. For example, the mod namespace with "style/sharpness" gives SHARPNESS, while
     * "sharpness" with no prefix gives null.
     */
    public static TooltipStyle fromIdentifier(Identifier identifier) {
        if (identifier == null || !GlintClient.MOD_ID.equals(identifier.getNamespace())) {
            return null;
        }

        String path = identifier.getPath();
        if (!path.startsWith(IDENTIFIER_PREFIX)) {
            return null;
        }

        // For "style/fire_aspect", removing the six-character prefix leaves "fire_aspect".
        String stylePath = path.substring(IDENTIFIER_PREFIX.length());
        // Each constant has a distinct path, so at most one can match. Calling fromIdentifier on
        // style.identifier() therefore returns that same style.
        return Arrays.stream(values())
                .filter(style -> style.path.equals(stylePath))
                .findFirst()
                .orElse(null);
    }
}
