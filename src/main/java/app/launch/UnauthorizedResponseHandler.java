/*
 * Subscribes to the shared event bus for unauthorized API responses and reacts by asking the
 * master password launcher to open its screen if its conditions allow. register and unregister
 * must be called in pairs around the period when the handler should react; events posted while it
 * is unregistered are missed.
 */
package app.launch;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.navigation.MainActivity;
import com.server.auditor.ssh.client.synchronization.api.adapters.UnauthorizedApiResponseEvent;

import org.greenrobot.eventbus.Subscribe;

import app.utils.SharedStateHolder;

public final class UnauthorizedResponseHandler {

    private final MainActivity mainActivity;
    private final MasterPasswordLauncher masterPasswordLaunchUseCase;

    public UnauthorizedResponseHandler(MainActivity mainActivity, MasterPasswordLauncher masterPasswordLaunchUseCase) {
        Intrinsics.checkNotNullParameter(mainActivity, "mainActivity");
        Intrinsics.checkNotNullParameter(masterPasswordLaunchUseCase, "masterPasswordLaunchUseCase");
        this.mainActivity = mainActivity;
        this.masterPasswordLaunchUseCase = masterPasswordLaunchUseCase;
    }

    public final void register() {
        SharedStateHolder.getInstance().register(this);
    }

    public final void unregister() {
        SharedStateHolder.getInstance().unregister(this);
    }

    /**
     * No thread mode is given, so the bus calls this on whichever thread posts the event; the
     * event's contents are not read.
     */
    @Subscribe
    public final void handleUnauthorizedApiResponse(UnauthorizedApiResponseEvent event) {
        this.masterPasswordLaunchUseCase.launchIfNeeded();
    }
}
