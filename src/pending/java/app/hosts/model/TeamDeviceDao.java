package app.hosts.model;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Team device storage; reads are exposed only as a Flow from observeTeamDevices.
 */
public interface TeamDeviceDao {
    Object insertTeamDevices(List list, Continuation continuation);

    Object deleteAllTeamDevices(Continuation continuation);

    Object deleteTeamDeviceById(long id, Continuation continuation);

    Flow observeTeamDevices();
}
