/*
 * Returns one ImageVector per resource id, calling the supplied parse function only on the first
 * request for an id and handing back the stored vector on every later request.
 */
package app.sessionlogs.components;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;

// Parses each icon resource once and reuses the result afterwards
public final class IconVectorCache {
    private final HashMap<Integer, androidx.compose.ui.graphics.vector.ImageVector> cache = new HashMap<>();

    public final androidx.compose.ui.graphics.vector.ImageVector getOrCreate(int resId, Function0 parse) {
        Intrinsics.checkNotNullParameter(parse, "parse");
        androidx.compose.ui.graphics.vector.ImageVector it = this.cache.get(Integer.valueOf(resId));
        // A null result from parse is stored but still reads back as missing, so that id is parsed
        // again on the next call.
        if (it == null) {
            it = (androidx.compose.ui.graphics.vector.ImageVector) parse.invoke();
            this.cache.put(Integer.valueOf(resId), it);
        }
        return it;
    }
}
