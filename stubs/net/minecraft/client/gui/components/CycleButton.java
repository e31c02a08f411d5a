// Stand-in for Minecraft's CycleButton: "Name: value"; pressing steps to the next value, wrapping, and reports it.
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;

import net.minecraft.network.chat.Component;

public final class CycleButton<T> extends AbstractWidget {
    private final Component name;
    private final List<T> values;
    private final Function<T, Component> valueName;
    private final OnValueChange<T> onValueChange;
    private T value;

    private CycleButton(int x, int y, int width, int height, Component name, Builder<T> builder,
                        OnValueChange<T> onValueChange) {
        super(x, y, width, height);
        this.name = name;
        this.values = builder.values;
        this.valueName = builder.valueName;
        this.value = builder.initialValue;
        this.onValueChange = onValueChange;
    }

    public static <T> Builder<T> builder(Function<T, Component> valueName, T initialValue) {
        return new Builder<>(valueName, initialValue);
    }

    public static Builder<Boolean> onOffBuilder(boolean initialValue) {
        return builder((Boolean on) -> Component.literal(on ? "ON" : "OFF"), initialValue)
                .withValues(List.of(true, false));
    }

    @Override
    public Component getMessage() {
        return Component.literal(name.getString() + ": " + valueName.apply(value).getString());
    }

    @Override
    public void onPress() {
        value = values.get((values.indexOf(value) + 1) % values.size());
        onValueChange.onValueChange(this, value);
    }

    @FunctionalInterface
    public interface OnValueChange<T> {
        void onValueChange(CycleButton<T> button, T value);
    }

    public static final class Builder<T> {
        private final Function<T, Component> valueName;
        private final T initialValue;
        private List<T> values = List.of();

        private Builder(Function<T, Component> valueName, T initialValue) {
            this.valueName = valueName;
            this.initialValue = initialValue;
        }

        public Builder<T> withValues(List<T> values) {
            this.values = values;
            return this;
        }

        /**
         * No check that values were given, so a press with an empty list divides by zero and
         * throws, while Minecraft's builder throws at creation when no values were set.
         */
        public CycleButton<T> create(int x, int y, int width, int height, Component name,
                                     OnValueChange<T> onValueChange) {
            return new CycleButton<>(x, y, width, height, name, this, onValueChange);
        }
    }
}
