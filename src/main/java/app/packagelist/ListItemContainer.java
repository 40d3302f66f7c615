/*
 * Base for list entries that stores an integer view type fixed at construction. The subclasses in
 * this package pass 0 to 3 through the public constructor, whose second argument is ignored.
 */
package app.packagelist;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItemContainer {

    public static final Marker NONE;

    private final int viewType;

    public ListItemContainer(int viewType, DefaultConstructorMarker marker) {
        this(viewType);
    }

    private ListItemContainer(int viewType) {
        this.viewType = viewType;
    }

    public final int getViewType() {
        return viewType;
    }

    public static final class Marker {
        public Marker(DefaultConstructorMarker marker) {
            this();
        }

        private Marker() {}
    }

    static {
        NONE = new Marker(null);
    }
}
