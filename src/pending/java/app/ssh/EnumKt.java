package app.ssh;

import aw.Intrinsics;

public abstract class EnumKt {

    public static final String serialName(Enum<?> $this$serialName) {
        Intrinsics.g($this$serialName, "<this>");
        return EnumSerialNames.INSTANCE.getSerialName($this$serialName);
    }
}
