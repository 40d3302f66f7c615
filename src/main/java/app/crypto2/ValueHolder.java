package app.crypto2;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Holds one int fixed at construction; subclasses reach the private constructor through the marker
 * overload.
 */
public abstract class ValueHolder {
    private final int value;

    private ValueHolder(int value) {
        this.value = value;
    }

    public ValueHolder(int value, DefaultConstructorMarker marker) {
        this(value);
    }

    public final int getValue() {
        return this.value;
    }
}
