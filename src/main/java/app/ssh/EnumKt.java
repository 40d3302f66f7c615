/*
 * Returns the SerialName annotation value of an enum constant through EnumSerialNames, or null
 * when it has none.
 */
package app.ssh;

import kotlin.jvm.internal.Intrinsics;

public abstract class EnumKt {

    public static final String serialName(Enum<?> $this$serialName) {
        Intrinsics.checkNotNullParameter($this$serialName, "<this>");
        return EnumSerialNames.INSTANCE.getSerialName($this$serialName);
    }
}
