package views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Helpers on a view's children, as the port forwarding list's rows call them when a rule's
 * progress animation ends.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void hideChildren(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            group.getChildAt(i).setVisibility(View.GONE);
        }
    }

    public static void removeChildren(ViewGroup group) {
        group.removeAllViews();
    }
}
