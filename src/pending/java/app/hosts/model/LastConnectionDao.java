package app.hosts.model;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Last connection persistence. Connections can be looked up by id, host id, or status.
 */
public interface LastConnectionDao {
    Object getAllLastConnections(Continuation continuation);

    /**
     * Takes a nullable Long id, unlike deleteLastConnectionById, which takes a primitive.
     */
    Object getLastConnectionById(Long id, Continuation continuation);

    Object getLastConnectionByHostId(long hostId, Continuation continuation);

    Object getLastConnectionsByStatus(int status, Continuation continuation);

    Flow observeLastConnections();

    Object insertLastConnection(LastConnectionDbModel lastConnectionDbModel, Continuation continuation);

    Object insertLastConnections(List list, Continuation continuation);

    Object insertLastConnectionList(List list, Continuation continuation);

    Object updateLastConnection(LastConnectionDbModel lastConnectionDbModel, Continuation continuation);

    /**
     * ids and statuses are two parallel lists; callers are expected to pass them pairwise aligned.
     */
    Object updateLastConnectionStatuses(List ids, List statuses, Continuation continuation);

    Object deleteLastConnections(List list, Continuation continuation);

    Object deleteAllLastConnections(Continuation continuation);

    Object deleteLastConnectionById(long id, Continuation continuation);

    Object getLastConnectionsByIds(List list, Continuation continuation);

    Object deleteLastConnectionsByHostId(long hostId, Continuation continuation);

    Object countLastConnections(Continuation continuation);
}
