package app.alvanex;

import java.util.List;

import qv.Continuation;

/**
 * Every method suspends; results arrive through the continuation.
 */
public interface LocalDeviceKeyRepository {
    Object clearAll(Continuation continuation);

    /**
     * Removes one key by id, while clearAll empties the whole store.
     */
    Object deleteById(long id, Continuation continuation);

    Object getAll(Continuation continuation);

    Object getCount(Continuation continuation);

    Object insertAll(List list, Continuation continuation);

    Object observeAll(Continuation continuation);
}
