/*
 * Returns a new, empty, mutable ArrayList whose element type the caller infers.
 */
package app.util.lists;

import java.util.ArrayList;

public abstract class Lists {

    public static <T> ArrayList<T> newArrayList() {
        return new ArrayList<>();
    }

}
