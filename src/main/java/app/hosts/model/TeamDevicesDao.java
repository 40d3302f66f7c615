package app.hosts.model;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Team device storage: devices are looked up by id, or observed as a Flow from observeTeamDevices.
 */
public interface TeamDevicesDao {
    Object getDevicesByIds(List list, Continuation continuation);

    Object deleteAll(Continuation continuation);

    Object getDevicesByTeamId(long id, Continuation continuation);

    Flow observeTeamDevices();
}
