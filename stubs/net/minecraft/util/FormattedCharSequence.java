// Stand-in for Minecraft's FormattedCharSequence: text ready to draw, formatting left out.
package net.minecraft.util;

public record FormattedCharSequence(String text) {
}
