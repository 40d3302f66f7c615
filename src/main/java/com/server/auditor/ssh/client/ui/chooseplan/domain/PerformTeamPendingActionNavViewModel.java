/*
 * Keeps the team pending-action flow's navigation state in a ViewModel: a PendingActionRouteHolder
 * and a NavResultEventBus stay alive across configuration changes for the screens that read them
 * through the getters.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.chooseplan.data.PerformTeamPendingActionRoute;

import app.navresult.NavResultEventBus;

import app.billing.plan.PendingActionRouteHolder;

public final class PerformTeamPendingActionNavViewModel extends ViewModel {
    public static final int $stable = 8;
    private final PendingActionRouteHolder navigator;
    private final NavResultEventBus navResultEventBus;
    private final PerformTeamPendingActionRoute startRoute;

    public PerformTeamPendingActionNavViewModel(PerformTeamPendingActionRoute startRoute) {
        Intrinsics.checkNotNullParameter(startRoute, "startRoute");
        this.startRoute = startRoute;
        // Passing viewModelScope bounds the holder's coroutine work to this ViewModel's lifetime;
        // each ViewModel also creates its own event bus, so results do not cross between flows.
        this.navigator = new PendingActionRouteHolder(startRoute, ViewModelKt.getViewModelScope(this));
        this.navResultEventBus = new NavResultEventBus();
    }

    public final PendingActionRouteHolder getNavigator() {
        return this.navigator;
    }

    public final NavResultEventBus getNavResultEventBus() {
        return this.navResultEventBus;
    }
}
