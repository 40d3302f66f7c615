/*
 * Gives the last valid index of a collection, returning 0 instead of -1 when it is empty, so size
 * 3 gives 2 and size 0 gives 0.
 */
package app.ssh;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public abstract class CollectionKt {
    public static final int lastIndex(
            Collection $this$lastIndex) {
        Intrinsics.checkNotNullParameter($this$lastIndex, "<this>");
        Integer result = $this$lastIndex.size() - 1;
        if (result < 0) {
            result = null;
        }

        Integer index = result;
        return index != null ? index : 0;
    }
}
