/*
 * Keeps the end-of-trial navigation state in a ViewModel, so the NavigationStack and the result
 * bus outlive configuration changes of the UI that reads them through the getters.
 */
package com.server.auditor.ssh.client.ui.chooseplan.domain;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;

import com.server.auditor.ssh.client.ui.chooseplan.data.EndOfTrialRoute;
import com.server.auditor.ssh.client.ui.chooseplan.data.NavigationStack;

import app.navresult.NavResultEventBus;

public final class EndOfTrialNavViewModel extends ViewModel {
    public static final int $stable = 8;
    private final NavigationStack navigator;
    private final NavResultEventBus navResultEventBus;
    private final EndOfTrialRoute startRoute;

    public EndOfTrialNavViewModel(EndOfTrialRoute startRoute) {
        Intrinsics.checkNotNullParameter(startRoute, "startRoute");
        this.startRoute = startRoute;
        // The stack receives viewModelScope, so any coroutines it launches are cancelled when this
        // ViewModel is cleared.
        this.navigator = new NavigationStack(startRoute, ViewModelKt.getViewModelScope(this));
        this.navResultEventBus = new NavResultEventBus();
    }

    public final NavigationStack getNavigator() {
        return this.navigator;
    }

    public final NavResultEventBus getNavResultEventBus() {
        return this.navResultEventBus;
    }
}
