/*
 * Static shortcut that creates a kotlin Pair from two values, in the order given.
 */
package values;

import kotlin.Pair;

public abstract class b0_2 {
    public static final Pair a(Object first, Object second) {
        return new Pair(first, second);
    }
}
