/*
 * Supplies one key per grid item index for addLocalDevicesItems.
 */
package app.bonjour.presentation;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ItemKeyProvider implements Function1 {
    final List list;

    public ItemKeyProvider(List list) {
        this.list = list;
    }

    /**
     * Reads the element at item, so an index outside the list throws IndexOutOfBoundsException,
     * then returns null as the key.
     */
    public final Object itemKey(int item) {
        this.list.get(item);
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return itemKey(((Number) obj).intValue());
    }
}
