/*
 * Supplies a ViewModelLazy with a factory by asking the activity for its default
 * ViewModelProvider.Factory on each invocation; EnterpriseContinueOnDesktopScreen uses it to build
 * its view model.
 */
package com.server.auditor.ssh.client.ui.enterprise.presentation;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider implements Function0 {
    final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        this.activity = componentActivity;
    }

    @Override // zv.Function0
    public final ViewModelProvider.Factory invoke() {
        return this.activity.getDefaultViewModelProviderFactory();
    }
}
