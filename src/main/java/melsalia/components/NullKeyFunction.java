/*
 * Function1 that returns null for any argument, which the device list uses as its per-item content
 * type.
 */
package melsalia.components;

import kotlin.jvm.functions.Function1;

public final class NullKeyFunction implements Function1 {

    public static final NullKeyFunction instance = new NullKeyFunction();

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}
