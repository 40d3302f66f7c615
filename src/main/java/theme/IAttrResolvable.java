package theme;

import android.content.Context;
import android.util.TypedValue;

/**
 * Resolves a theme attribute to the resource it points at in the given context's theme.
 */
public final class IAttrResolvable {
    private IAttrResolvable() {
    }

    public static int getResourceIdFromAttr(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }
}
