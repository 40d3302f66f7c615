package values;

import aw.Intrinsics;

/**
 * Wraps a single zv.q_2 block, which a() hands back unchanged.
 */
public final class a_2 {
    private final zv.q_2 block;

    public a_2(zv.q_2 block) {
        Intrinsics.g(block, "block");
        this.block = block;
    }

    public final zv.q_2 a() {
        return this.block;
    }
}
