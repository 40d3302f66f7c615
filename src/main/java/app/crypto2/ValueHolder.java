/*
 * Sealed base carrying one integer code, read through getCode; only ValueResult and
 * CreateRawSessionLogRecordUseCase may extend it.
 */
package app.crypto2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract sealed class ValueHolder permits ValueResult, CreateRawSessionLogRecordUseCase {
    private final int value;

    private ValueHolder(int value) {
        this.value = value;
    }

    public ValueHolder(int value, DefaultConstructorMarker marker) {
        this(value);
    }

    public final int getCode() {
        return this.value;
    }
}
