package app.launch;

import aw.Intrinsics;

import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.synchronization.api.adapters.UnauthorizedApiResponseEvent;

import hy.m_2;

import app.utils.g_2;

/**
 * Event bus subscriber that asks for the master password whenever an API call comes back
 * unauthorized.
 */
public final class UnauthorizedResponseHandler {

    private final MainActivity mainActivity;
    private final MasterPasswordLauncher masterPasswordLaunchUseCase;

    public UnauthorizedResponseHandler(MainActivity mainActivity, MasterPasswordLauncher masterPasswordLaunchUseCase) {
        Intrinsics.g(mainActivity, "mainActivity");
        Intrinsics.g(masterPasswordLaunchUseCase, "masterPasswordLaunchUseCase");
        this.mainActivity = mainActivity;
        this.masterPasswordLaunchUseCase = masterPasswordLaunchUseCase;
    }

    /**
     * Call this and unregister as a pair, or the handler stays subscribed to the bus.
     */
    public final void register() {
        g_2.a().o(this);
    }

    public final void unregister() {
        g_2.a().q(this);
    }

    @m_2
    public final void handleUnauthorizedApiResponse(UnauthorizedApiResponseEvent event) {
        this.masterPasswordLaunchUseCase.launchIfNeeded();
    }
}
