/*
 * Gives a ViewModelLazy the owning activity's ViewModelStore on each invocation, so the view model
 * it creates is held in, and later fetched from, that activity's store.
 */
package com.server.auditor.ssh.client.ui.enterprise.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider implements Function0 {
    final ComponentActivity activity;

    public ViewModelStoreProvider(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override // zv.Function0
    public final ViewModelStore invoke() {
        return this.activity.getViewModelStore();
    }
}
