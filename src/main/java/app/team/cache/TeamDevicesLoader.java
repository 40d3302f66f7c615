/*
 * Loads the devices of one team by passing the team id and the caller's coroutine Continuation to
 * TeamDevicesRepository.getDevicesByTeamId, returning its result unchanged.
 */
package app.team.cache;

import kotlin.jvm.internal.Intrinsics;

import app.connections.TeamDevicesRepository;

import kotlin.coroutines.Continuation;

public final class TeamDevicesLoader {
    private final TeamDevicesRepository teamDevicesDaoRepository;

    public TeamDevicesLoader(TeamDevicesRepository teamDevicesRepository) {
        Intrinsics.checkNotNullParameter(teamDevicesRepository, "teamDevicesDaoRepository");
        this.teamDevicesDaoRepository = teamDevicesRepository;
    }

    public final Object loadDevices(long teamId, Continuation continuation) {
        return this.teamDevicesDaoRepository.getDevicesByTeamId(teamId, continuation);
    }
}
