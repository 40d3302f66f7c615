package app.alvanex;

import app.db.model.UserDeviceDbModel;

import java.util.List;

import qv.Continuation;

/**
 * Every call is asynchronous; results arrive through the continuation or the suspension marker.
 */
public interface MelsaLiaRepository2 {
    Object clearAll(Continuation continuation);

    Object getAllEntries(Continuation continuation);

    Object getCount(Continuation continuation);

    Object getFirst(Continuation continuation);

    Object insertAll(List list, Continuation continuation);

    Object observeAll(Continuation continuation);

    Object update(UserDeviceDbModel userDeviceDbModel, Continuation continuation);

    /**
     * Targets a single entry by id, unlike the table-wide updates in the ssh_id DAO.
     */
    Object updateEnabled(long id, boolean enabled, Continuation continuation);
}
