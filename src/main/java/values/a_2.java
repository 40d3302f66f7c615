package values;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a single Function3 block, which a() hands back unchanged.
 */
public final class a_2 {
    private final Function3 block;

    public a_2(Function3 block) {
        Intrinsics.checkNotNullParameter(block, "block");
        this.block = block;
    }

    public final Function3 a() {
        return this.block;
    }
}
