/*
 * Declares suspending host operations that return through the Continuation: delete all, delete or
 * fetch by id, and insert a list.
 */
package app.hosts.model;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface HostDao {
    Object deleteAllHosts(Continuation continuation);

    Object deleteHostById(long id, Continuation continuation);

    Object getHostById(long id, Continuation continuation);

    Object insertHosts(List list, Continuation continuation);
}
