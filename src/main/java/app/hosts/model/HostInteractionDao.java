/*
 * Declares suspending operations on host interaction records: delete by remote host id, insert a
 * list, and fetch all.
 */
package app.hosts.model;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface HostInteractionDao {
    Object deleteHostInteraction(long remoteHostId, Continuation continuation);

    Object insertHostInteractions(List list, Continuation continuation);

    Object getAllHostInteractions(Continuation continuation);
}
